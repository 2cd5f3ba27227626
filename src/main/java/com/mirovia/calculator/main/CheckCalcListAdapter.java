/*
 * Adds a check box to each calc row and keeps it in step with a boolean array that the caller
 * owns. getView sets the box from mChecked[position] and writes each tap back to the same slot.
 * The caller reads the choices from the array it passed in.
 */
package com.mirovia.calculator.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mirovia.calculator.R;
import com.mirovia.calculator.calc.Calc;

import java.util.ArrayList;

/**
 * A CalcListAdapter whose rows also have a check box, showing and setting checked[position].
 */
public class CheckCalcListAdapter extends CalcListAdapter {

	/**
	 * This is the caller's array, not a copy. Its length must be at least the calc count, or
	 * getView fails for the later rows.
	 */
	boolean[] mChecked;

	public CheckCalcListAdapter(Context context, ArrayList<Calc> calcs, boolean[] checked) {
		super(context, calcs, R.layout.checkicontitle_item);
		mChecked = checked;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		CheckBox check = (CheckBox) row.findViewById(R.id.check);
		// a recycled row still holds the listener of the position it showed before
		check.setOnCheckedChangeListener(null);
		// The state is set while no listener is attached, so showing a row's stored state never
		// writes into the array.
		check.setChecked(mChecked[position]);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// position is captured for each bind, so a tap lands in the slot of the row as it
				// is shown now.
				mChecked[position] = isChecked;
			}
		});
		return row;
	}
}
