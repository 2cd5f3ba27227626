/*
 * Lists every calculator in the static MainTabActivity.mCalcs list. Tapping one opens the activity
 * named by that calculator's view intent.
 */
package com.mirovia.calculator.main;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class CalcListActivity extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mCalcs is filled in MainTabActivity.onCreate, which must run before this tab is built.
		// List positions index that same list.
		setListAdapter(new CalcListAdapter(this, MainTabActivity.mCalcs));
		ListView lv = getListView();
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When clicked, get view intent and spawn new activity
				Intent intent = MainTabActivity.mCalcs.get(position).getViewIntent();
				// A calculator with no view intent shows a short toast instead of starting
				// anything.
				if (intent != null) {
					startActivity(intent);
				} else {
					Toast.makeText(CalcListActivity.this, "Not Implemented", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@Override
	
	// short-circuit search
	
	public boolean onSearchRequested() {
	  return false;
	}
}
