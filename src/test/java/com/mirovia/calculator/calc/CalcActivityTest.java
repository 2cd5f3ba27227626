/*
 * Drives every calculator screen through Robolectric. Each test stores a unit system in Settings,
 * starts the screen, types into its fields, presses Done on the last field, and reads the answer
 * with its unit label. Other tests use the Units, Clear and Share menus. Settings must be written
 * before setupActivity, because the screen shows the units stored when it opens. type and text are
 * also used by the main-package tests.
 */
package com.mirovia.calculator.calc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.mirovia.calculator.Menus;
import com.mirovia.calculator.R;
import com.mirovia.calculator.main.Settings;
import com.mirovia.calculator.main.ShareSelectActivity;

/**
 * Each calculator screen, typed into and answered in both unit systems; expected answers are
 * worked out by hand from each formula.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

	/**
	 * Input field ids in screen order; type and shown index into this array, so a screen takes at
	 * most three values.
	 */
	static final int[] FIELDS = { R.id.EditText01, R.id.EditText02, R.id.EditText03 };

	/**
	 * Here 0 gives English units and 1 gives metric, as the expected unit labels in the tests
	 * show.
	 */
	static void useUnits(int system) {
		Settings settings = new Settings(RuntimeEnvironment.getApplication());
		settings.mUnitsType = system;
		settings.write();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types the values into the fields and presses Done on the last one. */
	public static void type(Activity activity, String... values) {
		// At least one value is needed: with none, field stays null and onEditorAction fails, and
		// more than three run past FIELDS.
		EditText field = null;
		for (int i = 0; i < values.length; i++) {
			field = (EditText) activity.findViewById(FIELDS[i]);
			field.setText(values[i]);
		}
		// Done is sent only on the last field, and answers are read right after it.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** Opens the calculator in the given unit system, types the values and returns answer and units. */
	static String answer(Class<? extends CalcActivity> screen, int system, String... values) {
		useUnits(system);
		Activity activity = Robolectric.setupActivity(screen);
		type(activity, values);
		// Answer and unit label are joined by one space, so one expected string such as "100
		// linear ft" checks both.
		return text(activity, R.id.answer) + " " + text(activity, R.id.answerUnits);
	}

	@Test
	public void areaToLength() {
		// 12 MSI is 12000 in², and 12000 in² / 10 in = 1200 in, which is 100 ft. In metric, 10 m²
		// / 50 cm = 10 / 0.5 = 20 m.
		assertEquals("100 linear ft", answer(AreaToLengthCalcActivity.class, 0, "12", "10"));
		assertEquals("20 m", answer(AreaToLengthCalcActivity.class, 1, "10", "50"));
	}

	@Test
	public void impressionsToLength() {
		assertEquals("208.33 linear ft", answer(ImpressionsToLengthCalcActivity.class, 0, "5", "10", "20"));
		assertEquals("25 linear m", answer(ImpressionsToLengthCalcActivity.class, 1, "5", "10", "20"));
	}

	@Test
	public void impressionsToTotalArea() {
		assertEquals("50 MSI", answer(ImpressionsToTotalAreaCalcActivity.class, 0, "5", "10"));
		assertEquals("5 m²", answer(ImpressionsToTotalAreaCalcActivity.class, 1, "5", "10"));
	}

	@Test
	public void pricePerAreaToPricePerImpression() {
		assertEquals("$10 $/MI", answer(PricePerAreaToPricePerImpressionCalcActivity.class, 0, "2.5", "4"));
		assertEquals("$10 $/MI", answer(PricePerAreaToPricePerImpressionCalcActivity.class, 1, "2", "50"));
	}

	@Test
	public void lengthToImpressions() {
		assertEquals("4 MI", answer(LengthToImpressionsCalcActivity.class, 0, "1000", "12", "4"));
		assertEquals("4 MI", answer(LengthToImpressionsCalcActivity.class, 1, "300", "30", "4"));
	}

	@Test
	public void weightToLength1() {
		assertEquals("8,333.33 linear ft", answer(WeightToLength1CalcActivity.class, 0, "100", "20000", "20"));
		assertEquals("3,000 m", answer(WeightToLength1CalcActivity.class, 1, "50", "30", "50"));
	}

	@Test
	public void weightToLength2() {
		assertEquals("30,000 linear ft", answer(WeightToLength2CalcActivity.class, 0, "500", "50", "12"));
		assertEquals("2,500 m", answer(WeightToLength2CalcActivity.class, 1, "100", "80", "50"));
	}

	@Test
	public void lengthToWeight1() {
		assertEquals("12 lb", answer(LengthToWeight1CalcActivity.class, 0, "1000", "20000", "20"));
		assertEquals("20 kg", answer(LengthToWeight1CalcActivity.class, 1, "1000", "25", "50"));
	}

	@Test
	public void lengthToWeight2() {
		assertEquals("50 lb", answer(LengthToWeight2CalcActivity.class, 0, "3000", "50", "12"));
		assertEquals("40 kg", answer(LengthToWeight2CalcActivity.class, 1, "1000", "80", "50"));
	}

	@Test
	public void yieldToUnitWeight() {
		assertEquals("20 lb/ream", answer(YieldToUnitWeightCalcActivity.class, 0, "21600"));
		assertEquals("50 g/m²", answer(YieldToUnitWeightCalcActivity.class, 1, "20"));
	}

	@Test
	public void unitWeightToYield() {
		assertEquals("8,640 in²/lb", answer(UnitWeightToYieldCalcActivity.class, 0, "50"));
		assertEquals("12.5 m²/kg", answer(UnitWeightToYieldCalcActivity.class, 1, "80"));
	}

	@Test
	public void rollLength() {
		// π(5² - 1.5²) in² / 0.002 in / 12; π(15² - 5²) cm² / 0.005 cm / 100
		assertEquals("2,977.97 linear ft", answer(RollLengthCalcActivity.class, 0, "10", "3", "2"));
		// Metric: π × 200 = 628.32 cm², / 0.005 = 125663.7 cm, / 100 = 1,256.64 m.
		assertEquals("1,256.64 linear m", answer(RollLengthCalcActivity.class, 1, "30", "10", "50"));
	}

	@Test
	public void rollOuterDiameter() {
		// 2√((12000 × 0.002 + π 1.5²) / π); 2√((10000 × 0.005 + π 5²) / π)
		assertEquals("6.3 in", answer(RollOuterDiameterCalcActivity.class, 0, "1000", "3", "2"));
		// 50 + 78.54 = 128.54, / π = 40.92, √ = 6.40, × 2 = 12.79, shown as 12.8.
		assertEquals("12.8 cm", answer(RollOuterDiameterCalcActivity.class, 1, "100", "10", "50"));
	}

	@Test
	public void blankOrNonNumericFieldGivesNA() {
		// A blank field and a non-numeric field both give NA, while the unit label still shows.
		assertEquals("NA linear ft", answer(AreaToLengthCalcActivity.class, 0, "12", ""));
		assertEquals("NA lb", answer(LengthToWeight1CalcActivity.class, 0, "1000", "x", "20"));
	}

	@Test
	public void unitsMenuRelabelsConvertsAndRecomputes() {
		Activity activity = toMetric(AreaToLengthCalcActivity.class, "12", "10");
		// 12 MSI is 7.74 m², kept whole; 10 in is 25.4 cm; 8 / 0.254 = 31.5 m
		assertEquals("8", text(activity, R.id.EditText01));
		assertEquals("25.4", text(activity, R.id.EditText02));
		assertEquals("m²", text(activity, R.id.param1Units));
		assertEquals("cm", text(activity, R.id.param2Units));
		assertEquals("31.5 m", text(activity, R.id.answer) + " " + text(activity, R.id.answerUnits));
	}

	@Test
	public void unitsSwitchUnderACommaLocaleWritesFieldsThatStillParse() {
		// The default locale is switched to German and restored in finally, so later tests format
		// as before even if an assertion fails.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// Converted fields keep a decimal point; only the answer shows the locale's comma.
			assertEquals("8 25.4 31,5", shown(toMetric(AreaToLengthCalcActivity.class, "12", "10"), 2));
			assertEquals("5 64.5148 50.8 63,5",
					shown(toMetric(ImpressionsToLengthCalcActivity.class, "5", "10", "20"), 3));
			// The single-field calculator converts 1000 to 1.4 with a point and answers 714,29
			// with a comma.
			assertEquals("1.4 714,29", shown(toMetric(YieldToUnitWeightCalcActivity.class, "1000"), 1));
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** Types the values in English units and picks metric from the Units menu. */
	static Activity toMetric(Class<? extends CalcActivity> screen, String... values) {
		// Starting in English units makes the menu pick a real switch to metric.
		useUnits(0);
		Activity activity = Robolectric.setupActivity(screen);
		type(activity, values);
		Menus.select(activity, "Units");
		// Item 1 of the Units dialog is metric. Picking it relabels the fields, converts their
		// text and recomputes the answer in place.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		return activity;
	}

	/** The first fields' text and the answer, space-separated. */
	static String shown(Activity activity, int fields) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < fields; i++) {
			shown.append(text(activity, FIELDS[i])).append(' ');
		}
		return shown.append(text(activity, R.id.answer)).toString();
	}

	@Test
	public void clearEmptiesTheFields() {
		useUnits(0);
		Activity activity = Robolectric.setupActivity(AreaToLengthCalcActivity.class);
		type(activity, "12", "10");
		// Clear empties both fields, and the answer falls back to NA, the same as for blank input.
		Menus.select(activity, "Clear");
		assertEquals("", text(activity, R.id.EditText01));
		assertEquals("", text(activity, R.id.EditText02));
		assertEquals("NA", text(activity, R.id.answer));
	}

	@Test
	public void shareMenuOpensTheShareSelection() {
		Activity activity = Robolectric.setupActivity(RollLengthCalcActivity.class);
		Menus.select(activity, "Share");
		// Share on a calculator starts ShareSelectActivity.
		assertEquals(ShareSelectActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
