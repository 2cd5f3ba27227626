/*
 * Checks the main screen end to end: its brand bar, two tabs and options menu, and the calculator
 * list's rows with the screen each row opens. It also checks that the Units choice persists
 * through Settings and that the menu and brand bar open their screens. startedBy pops one entry
 * per call from Robolectric's started-activity queue, so each check sees the start that its action
 * just made.
 */
package com.mirovia.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.mirovia.calculator.Menus;
import com.mirovia.calculator.R;
import com.mirovia.calculator.calc.*;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	static String startedBy(Activity activity) {
		// With nothing started, getNextStartedActivity returns null and getComponent throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startsWithBrandBarTwoTabsAndMenu() {
		MainTabActivity activity = Robolectric.setupActivity(MainTabActivity.class);
		assertNotNull(activity.findViewById(R.id.brand));
		TabHost tabs = activity.getTabHost();
		// The tab tagged "calc" is current at start, and each tab's content is an intent naming
		// its activity.
		assertEquals("calc", tabs.getCurrentTabTag());
		assertEquals(CalcListActivity.class.getName(), shadowOf(shadowOf(tabs).getSpecByTag("calc"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(ConversionActivity.class.getName(), shadowOf(shadowOf(tabs).getSpecByTag("Conversions"))
				.getContentAsIntent().getComponent().getClassName());
		Menu menu = Menus.of(activity);
		// Titles are checked in menu order, not just for presence.
		String[] titles = { "Units", "Share", "Help", "About", "Quit" };
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
	}

	@Test
	public void calculatorListShowsEachCalcInOrderAndOpensItsScreen() {
		// The main screen is set up first, and rows are compared by index with its static mCalcs
		// list.
		Robolectric.setupActivity(MainTabActivity.class);
		CalcListActivity list = Robolectric.setupActivity(CalcListActivity.class);
		ListView lv = list.getListView();
		Class<?>[] screens = { AreaToLengthCalcActivity.class, ImpressionsToLengthCalcActivity.class,
				ImpressionsToTotalAreaCalcActivity.class, PricePerAreaToPricePerImpressionCalcActivity.class,
				LengthToImpressionsCalcActivity.class, WeightToLength1CalcActivity.class,
				WeightToLength2CalcActivity.class, LengthToWeight1CalcActivity.class,
				LengthToWeight2CalcActivity.class, YieldToUnitWeightCalcActivity.class,
				UnitWeightToYieldCalcActivity.class, RollLengthCalcActivity.class,
				RollOuterDiameterCalcActivity.class };
		assertEquals(screens.length, lv.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			Calc calc = MainTabActivity.mCalcs.get(i);
			// A null convertView makes the adapter inflate a fresh row for each position.
			View row = lv.getAdapter().getView(i, null, lv);
			assertEquals(calc.title, ((TextView) row.findViewById(R.id.title)).getText());
			// The icon is compared by the resource id its drawable was created from.
			assertEquals(calc.mIconId, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable())
					.getCreatedFromResId());
			// Clicking row i must start screens[i], so the list order, the mCalcs order and this
			// array must agree.
			shadowOf(lv).performItemClick(i);
			assertEquals(screens[i].getName(), startedBy(list));
		}
	}

	@Test
	public void unitsChoiceIsKeptAndCalculatorsReopenWithTheirInputs() {
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		Menus.select(main, "Units");
		// Item 1 of the Units dialog is stored as METRIC_SYSTEM, and a fresh Settings read shows
		// that it was written out.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Settings settings = new Settings(main);
		settings.read();
		assertEquals(Settings.METRIC_SYSTEM, settings.mUnitsType);

		ActivityController<AreaToLengthCalcActivity> first =
				Robolectric.buildActivity(AreaToLengthCalcActivity.class).setup();
		// A calculator opened afterwards shows metric labels without any further step.
		assertEquals("m²", ((TextView) first.get().findViewById(R.id.param1Units)).getText().toString());
		CalcActivityTest.type(first.get(), "10", "50");
		// 10 m² over 50 cm gives 20.
		assertEquals("20", CalcActivityTest.text(first.get(), R.id.answer));
		// The full teardown runs before a new instance opens, and the new instance must come back
		// with the same fields and answer.
		first.pause().stop().destroy();

		Activity again = Robolectric.setupActivity(AreaToLengthCalcActivity.class);
		assertEquals("10", CalcActivityTest.text(again, R.id.EditText01));
		assertEquals("50", CalcActivityTest.text(again, R.id.EditText02));
		assertEquals("20", CalcActivityTest.text(again, R.id.answer));
	}

	@Test
	public void menuAndBrandBarOpenTheirScreens() {
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		Menus.select(main, "Share");
		assertEquals(ShareSelectActivity.class.getName(), startedBy(main));
		Menus.select(main, "Help");
		assertEquals(HelpActivity.class.getName(), startedBy(main));
		Menus.select(main, "About");
		// About and the brand bar both open ContactActivity.
		assertEquals(ContactActivity.class.getName(), startedBy(main));
		main.findViewById(R.id.brand).performClick();
		assertEquals(ContactActivity.class.getName(), startedBy(main));
	}

	@Test
	public void quitClosesTheMainScreen() {
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		Menus.select(main, "Quit");
		// Quit finishes the main screen.
		assertTrue(main.isFinishing());
	}
}
