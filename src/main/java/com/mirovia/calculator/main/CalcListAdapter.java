/*
 * Feeds a ListView one row per Calc from the list given at construction. getView reuses the
 * recycled row when the ListView passes one, and otherwise inflates mLayout. It then fills the
 * row's icon and title. Subclasses choose another layout through the package-private constructor,
 * and that layout must still contain R.id.icon and R.id.title.
 */
package com.mirovia.calculator.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.calculator.R;
import com.mirovia.calculator.calc.Calc;

import java.util.ArrayList;

/**
 * One row a Calc, with its icon and title, in list order: a row's position is the calc's index.
 */
public class CalcListAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Holds the caller's list itself rather than a copy, so calcs added to or removed from it
	 * change getCount and the positions on the next layout.
	 */
	ArrayList<Calc> mCalcs;
	int mLayout;

	public CalcListAdapter(Context context, ArrayList<Calc> calcs) {
		// Plain rows use the icon-and-title layout.
		this(context, calcs, R.layout.icontitle_item);
	}

	/**
	 * Lets a subclass swap the row layout while keeping the same binding of icon and title.
	 */
	CalcListAdapter(Context context, ArrayList<Calc> calcs, int layout) {
		mContext = context;
		mCalcs = calcs;
		mLayout = layout;
	}

	@Override
	public int getCount() {
		return mCalcs.size();
	}

	@Override
	public Object getItem(int position) {
		return mCalcs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id names a calc only while the list order stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing false uses the parent for layout parameters without attaching the row,
			// because the ListView attaches what getView returns.
			row = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
		}
		// Both views are set on every call, because a reused row still shows the calc it showed
		// before.
		Calc calc = mCalcs.get(position);
		((ImageView) row.findViewById(R.id.icon)).setImageResource(calc.mIconId);
		((TextView) row.findViewById(R.id.title)).setText(calc.title);
		return row;
	}
}
