/*
 * Shared screen for a calculator with one to three inputs, where the subclass's getCalcHelper
 * supplies the Calc that holds inputs, answer and labels. onCreate picks a layout from the param
 * count, restores saved values, binds each input to its label and units views, then applies the
 * global unit system. Every recalculation copies the edit fields into the Calc, runs it, shows the
 * answer and saves everything to preferences. Unit changes convert the Calc's params before
 * pushing them back into the fields.
 */
package com.mirovia.calculator.calc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.calculator.R;
import com.mirovia.calculator.main.Settings;
import com.mirovia.calculator.main.ShareSelectActivity;

public abstract class CalcActivity extends Activity {

	static final int DIALOG_UNITS_ID  = 0;
	private static final int MENU_UNITS_ID  = Menu.FIRST;
	private static final int MENU_SHARE_ID  = Menu.FIRST + 1;
	private static final int MENU_CLEAR_ID  = Menu.FIRST + 2;
	EditText[] mEditText;
	TextView[] mLabels;
	TextView[] mUnits;
	TextView mAnswerView;
	TextView mAnswerUnits;
	Settings mSettings;
	Calc mCalcHelper;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//create the appropriate helper
		getCalcHelper();
		
		//check nParams and set layout
		switch(mCalcHelper.nParams) {
		// Only one, two or three params have a layout, and the view ids looked up below come from
		// whichever layout is set here.
		case 1: setContentView(R.layout.param1_answer1); break;
		case 2: setContentView(R.layout.param2_answer1); break;
		case 3: setContentView(R.layout.param3_answer1); break;
		}
		
        // Settings carries the unit system chosen for all calculators, which is applied at the end
        // of onCreate.
        mSettings = new Settings(this);
        mSettings.read();
        
        //read in the calc settings - this will get the params saved from prefs
        mCalcHelper.read();
        
        //set title
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mCalcHelper.title);
        
        //set image icon (otherwise it is blank)
        ImageView icon = (ImageView) findViewById(R.id.icon);
        icon.setImageResource(mCalcHelper.mIconId);
        
        mAnswerView = (TextView) findViewById(R.id.answer);

        mEditText = new EditText[mCalcHelper.nParams];
        mLabels = new TextView[mCalcHelper.nParams];
		mUnits = new TextView[mCalcHelper.nParams];
        
        //map views 
        for (int i= 0; i <mCalcHelper.nParams;i++) {
        	int labelId;
        	int editTextId;
        	int unitsId;
        	// Position 0 falls to the default branch, so params map to the first, second and third
        	// rows in order.
        	switch (i) {
        		case 1:
        			labelId = R.id.param2;
        			editTextId = R.id.EditText02;
        			unitsId = R.id.param2Units;
        			break;
        		case 2:
        			labelId = R.id.param3;
        			editTextId = R.id.EditText03;
        			unitsId = R.id.param3Units;
        			break;
        		default: 
        			labelId = R.id.param1;
        			editTextId = R.id.EditText01;
        			unitsId = R.id.param1Units;
        			break;
        	}
        	mEditText[i] = (EditText)findViewById(editTextId);
        	
        	mEditText[i].setText(mCalcHelper.params[i]);
        	
        	//attach edit action listener to hide input method
        	final int idx = i;
        	mEditText[i].setOnEditorActionListener(new TextView.OnEditorActionListener(){

				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					//hide input method
				    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(mEditText[idx].getWindowToken(), 0);
				    
				    // Returning true marks the action consumed after recalculating, which also
				    // saves the inputs.
				    calculate(); //update answer 
					return true;
				}
        		
        	});
        	
        	//labels
        	mLabels[i] = (TextView)findViewById(labelId);
        	mLabels[i].setText(mCalcHelper.paramLabels[i]);
        	mUnits[i] = (TextView)findViewById(unitsId);
        }
        
        mAnswerView = (TextView)findViewById(R.id.answer);
        mAnswerUnits = (TextView)findViewById(R.id.answerUnits);
        mAnswerView.setText(mCalcHelper.answer);
        
        // Calc.read restored the calc's own last unit system, so params are converted only when
        // the global choice differs. This call also sets the units labels and recalculates.
        changeUnits(mSettings.mUnitsType);
        
	}
	 
	void setParamViews() {
		for (int i= 0; i <mCalcHelper.nParams;i++) {
			mEditText[i].setText(mCalcHelper.params[i]);
		}
	}

	void clearParamViews() {
		for (int i= 0; i <mCalcHelper.nParams;i++) {
			mEditText[i].setText("");
		}
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Recomputes from the current field text each time the screen returns, so the shown and
	    // saved answer match the fields.
	    calculate();
	}
	
	@Override
	public boolean onSearchRequested(){
		 // Returning false keeps the search key from opening search on this screen.
		 return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_UNITS_ID, 0, R.string.menuUnits).setIcon(android.R.drawable.ic_menu_preferences);
		menu.add(0, MENU_SHARE_ID, 0, R.string.menuShare).setIcon(android.R.drawable.ic_menu_share);
		menu.add(0, MENU_CLEAR_ID, 0, R.string.clear).setIcon(R.drawable.clear);
	    return true;
	}
    
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)  {
		boolean handled = true;
		switch (item.getItemId()) {
		case MENU_UNITS_ID: 
			showDialog(DIALOG_UNITS_ID);
			break;
		case MENU_CLEAR_ID:
			// Empty fields fail to parse, so the answer becomes NA and the empty inputs are saved.
			clearParamViews();
			calculate();
			break;
		case MENU_SHARE_ID: 
			Intent intent = new Intent(this, ShareSelectActivity.class);
			startActivity(intent);
			break;
		default:
			handled = false;
		}

		return handled;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    switch(id) {
	    case DIALOG_UNITS_ID:
	        final CharSequence[] items = getResources().getTextArray(R.array.units);
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(getResources().getText(R.string.select));
	        // Settings maps between its unit-system value and the item's position in the units
	        // list, one table each way.
	        builder.setSingleChoiceItems(items, Settings.systemToUnitsItem[mSettings.mUnitsType],  new DialogInterface.OnClickListener() {
	        	
	            public void onClick(DialogInterface dialog, int item) {
	            	mSettings.mUnitsType = Settings.unitsItemToSystem[item];
	            	changeUnits(mSettings.mUnitsType);
	            	dialog.cancel();
	            	
	            }
	        });
	        AlertDialog alert = builder.create();
	        dialog = alert;
	        break;
	    default:
	        dialog = null;
	    }
	    return dialog;
	}

	//calculate based on current params
	void calculate() {
        //grab the new params
		for (int i= 0; i <mCalcHelper.nParams;i++) {
			// Params are taken from the fields first because Calc.calculate only reads its own
			// params.
			mCalcHelper.params[i] = mEditText[i].getText().toString();
        }
        //calculate
        mCalcHelper.calculate();
        
		//update view
        mAnswerView.setText(mCalcHelper.answer);
		//store the params
		mCalcHelper.write();
    }
	
	/**
	 * Labels are set first, then the Calc converts the params it holds from the last read or
	 * calculate. Text typed since then is replaced by setParamViews before calculate reads it
	 * back. unitsType must be 0 or 1 to index the label arrays.
	 */
	void changeUnits(int unitsType) {
		for (int i= 0; i <mCalcHelper.nParams;i++) {
			mUnits[i].setText(mCalcHelper.unitLabels[unitsType][i]);
        }
		mAnswerUnits.setText(mCalcHelper.answerUnits[unitsType]);
		mCalcHelper.changeUnits(unitsType);
		setParamViews();
		calculate();
	}
	
	/**
	 * Subclasses must also store the result in mCalcHelper, since onCreate ignores the return
	 * value and reads the field.
	 */
	abstract Calc getCalcHelper();
}
