/*
 * Exercises the unit conversion screen. select moves one of three spinners: unitsType picks the
 * quantity, and units1 and units2 pick the from and to units. convert types into the first field,
 * presses Done and reads the second. Results show four decimal places.
 */
package com.mirovia.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.mirovia.calculator.R;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {

	ConversionActivity activity;

	@Before
	public void open() {
		activity = Robolectric.setupActivity(ConversionActivity.class);
	}

	void select(int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// Idling the main looper runs the spinner's selection callback, so the next step sees the
		// new units.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String convert(String value) {
		EditText input = (EditText) activity.findViewById(R.id.EditText1);
		input.setText(value);
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// trim makes the comparison ignore any surrounding whitespace.
		return ((EditText) activity.findViewById(R.id.EditText2)).getText().toString().trim();
	}

	@Test
	public void convertsLengthsInTableOrder() {
		select(R.id.units1, 0);
		select(R.id.units2, 3);
		assertEquals("mil", ((Spinner) activity.findViewById(R.id.units1)).getSelectedItem());
		assertEquals("µm", ((Spinner) activity.findViewById(R.id.units2)).getSelectedItem());
		// 2 mil is 2 × 25.4 µm = 50.8 µm, shown to four places.
		assertEquals("50.8000", convert("2"));
		select(R.id.units1, 2);
		select(R.id.units2, 6);
		assertEquals("0.6096", convert("2"));
	}

	@Test
	public void convertsWeights() {
		select(R.id.unitsType, 1);
		select(R.id.units1, 0);
		select(R.id.units2, 1);
		assertEquals("kg", ((Spinner) activity.findViewById(R.id.units2)).getSelectedItem());
		assertEquals("4.5359", convert("10"));
	}

	@Test
	public void typeSwitchKeepsTheSelectionsTheNewListHas() {
		select(R.id.units1, 1);
		select(R.id.units2, 5);
		select(R.id.unitsType, 1);
		assertEquals(1, ((Spinner) activity.findViewById(R.id.units1)).getSelectedItemPosition());
		// units1 keeps position 1, while units2 goes from 5 back to 0 after the type switch.
		// Between those two units, 1 converts to 2.2046.
		assertEquals(0, ((Spinner) activity.findViewById(R.id.units2)).getSelectedItemPosition());
		assertEquals("2.2046", convert("1"));
	}

	@Test
	public void nonNumericInputLeavesTheResult() {
		select(R.id.units2, 1);
		assertEquals("0.0020", convert("2"));
		// Non-numeric input leaves the previous result in place instead of clearing it.
		assertEquals("0.0020", convert("abc"));
	}
}
