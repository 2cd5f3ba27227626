/*
 * Converts a number typed in the first field between two units chosen by spinners and writes the
 * result to the second field. A type spinner picks length or weight and swaps both unit spinners
 * to the matching list. Edit actions and unit selections lead to convert, which multiplies the
 * input by a factor from a 7×7 length table or a 2×2 weight table. Both tables are indexed
 * [from][to] by spinner position, so their order must follow the order of the unit array
 * resources.
 */
package com.mirovia.calculator.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirovia.calculator.R;

public class ConversionActivity extends Activity {

	/**
	 * These equal positions in the unitsType spinner, because the selected position is stored
	 * directly as mConversionType.
	 */
	static final int LENGTH_CONVERSION = 0;
	static final int WEIGHT_CONVERSION = 1;
		
    EditText mEditText1;
    EditText mEditText2;
    
    Spinner mUnits1;
    Spinner mUnits2;
    
    /**
     * convert reads this to pick a table. Any value other than WEIGHT_CONVERSION falls back to the
     * length table.
     */
    int mConversionType = LENGTH_CONVERSION; // default to length conversion
    
    	// length conversion factors, indexed [from units][to units]
    static final double[][] LENGTH_CONV_TABLE = {
	{1.0, 0.001, 8.333333333333333e-05, 25.4, 0.025400000000000002, 0.00254, 2.54e-05},
	{1000.0, 1.0, 0.08333333333333333, 25400.0, 25.4, 2.54, 0.025400000000000002},
	{12000.0, 12.0, 1.0, 304800.0, 304.79999999999995, 30.48, 0.3048},
	{0.03937007874015748, 3.937007874015748e-05, 3.2808398950131235e-06, 1.0, 0.001, 0.0001, 1e-06},
	{39.37007874015748, 0.03937007874015748, 0.0032808398950131233, 1000.0, 1.0, 0.1, 0.001},
	{393.7007874015748, 0.39370078740157477, 0.032808398950131226, 10000.0, 10.0, 1.0, 0.01},
	{39370.07874015748, 39.370078740157474, 3.280839895013123, 1e6, 1000.0, 100.0, 1.0}
	};
     
     // weight conversion factors, indexed [from units][to units]
         static final double[][] WEIGHT_CONV_TABLE = {
 	{1.0, 0.4535923699688862},
 	{2.204622622, 1.0},
 	};
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conversion);       
        
        // Its adapter lists the conversion types. Its listener, set last in this method, swaps the
        // unit lists.
        final Spinner unitsType = (Spinner) findViewById(R.id.unitsType);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        		this, R.array.unitsType, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitsType.setAdapter(adapter);
        
        mEditText1 = (EditText) findViewById(R.id.EditText1);
        
        mEditText1.setText("");
        
        // Any editor action, such as the keyboard's done key, hides the keyboard and converts.
        // Returning true marks the action as consumed.
        mEditText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        	@Override
        	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        		
        		InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(mEditText1.getWindowToken(), 0);
        		
        		convert();
        		return true;
        	}
        });
        
        // Both unit spinners start with the length list, to match the default LENGTH_CONVERSION
        // type.
        mUnits1 = (Spinner) findViewById(R.id.units1);
        adapter = ArrayAdapter.createFromResource(
        		this, R.array.conversionLength, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUnits1.setAdapter(adapter);
        
        mUnits1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	// Changing a unit reconverts the current input straight away. With empty or
            	// non-numeric input, convert leaves the output alone.
            	convert();
            	
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                
                // focus can be set back to EditText
                // e.g. spinner is 1st field on screen.
                
                // so remove soft input 
                imm.hideSoftInputFromWindow(mEditText1.getWindowToken(), 0);

            }

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        });
        
        mEditText2 = (EditText) findViewById(R.id.EditText2);
        mEditText2.setText("");
        
        mUnits2 = (Spinner) findViewById(R.id.units2);
        adapter = ArrayAdapter.createFromResource(
        		this, R.array.conversionLength, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUnits2.setAdapter(adapter);
        
        mUnits2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	convert();
            	
            	// focus can be set back to EditText
            	// e.g. spinner is 1st field on screen.
            	
            	// so remove soft input 
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText1.getWindowToken(), 0);
            	
            }

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        });  
        
        unitsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        	@Override
        	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        		
        		// The position itself becomes the conversion type, so this works only while the
        		// type list keeps length at 0 and weight at 1.
        		mConversionType = position;
        		        		
        		// keep the spinner selections wherever possible
        		// when the user changes between conversion types
        		
        		int index1 = mUnits1.getSelectedItemPosition();
        		// Both selections are read before setAdapter replaces the lists, so they can be
        		// restored below.
        		int index2 = mUnits2.getSelectedItemPosition();
        		ArrayAdapter<CharSequence> adapter;
        		
        		switch (mConversionType) {
        		case WEIGHT_CONVERSION :
        		
		    		adapter = ArrayAdapter.createFromResource(
		    			ConversionActivity.this,
		    		        R.array.conversionWeight, android.R.layout.simple_spinner_item);
		    		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);       		    	
		    		mUnits1.setAdapter(adapter);
		    		// Both unit spinners share one adapter instance for the new list.
		    		mUnits2.setAdapter(adapter);
        		
		    		break;
        		default :
       		    	adapter = ArrayAdapter.createFromResource(
			    		ConversionActivity.this,
			    		    R.array.conversionLength, android.R.layout.simple_spinner_item);
			    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);       		    	
			    	mUnits1.setAdapter(adapter);
			    	mUnits2.setAdapter(adapter);
        		}
        		
        		// A saved position is restored only if the new list is long enough. For example,
        		// index 5 is kept only when the list has at least six items.
        		if (index1 < adapter.getCount()) mUnits1.setSelection(index1, true);
        		if (index2 < adapter.getCount()) mUnits2.setSelection(index2, true);

        	}
        	@Override
        	public void onNothingSelected(AdapterView<?> parent) {		
        	}        	
        });
    }
    
    @Override
    public void onPause() {
        	
    	// hide soft input from both edit fields
    	
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText1.getWindowToken(), 0);
        
        imm.hideSoftInputFromWindow(mEditText2.getWindowToken(), 0);
        
        super.onPause();
    }
    
	/**
	 * Reads the input text and both unit positions, then writes input × factor to the second
	 * field. Example: row 0, column 3 holds 25.4, so an input of 2 gives 50.8, printed with %17.4f
	 * as 50.8000 padded on the left to 17 characters.
	 */
	private void convert() {				
		
    	// retrieve input from edit text box
    	String input = mEditText1.getText().toString();
    		
    	// get the index of the units to convert from
    	int unitsIndex1 = mUnits1.getSelectedItemPosition();
    	// get the index of the units to convert to
    	int unitsIndex2 = mUnits2.getSelectedItemPosition();   	
    			
    	try {
    		
    		double outputValue;
    		
    		// Empty or non-numeric text throws here and is caught below, which leaves the second
    		// field unchanged.
    		double inputValue = Double.parseDouble(input);
    		
    		switch (mConversionType) {
    		case WEIGHT_CONVERSION :
    			// The weight table has two rows and two columns, so the weight unit list must
    			// offer no more than two positions, in table order.
    			outputValue = WEIGHT_CONV_TABLE[unitsIndex1][unitsIndex2] * inputValue;
    			break;
    		default :
    			outputValue = LENGTH_CONV_TABLE[unitsIndex1][unitsIndex2] * inputValue;    			
    		}
    			    	
    		// format with 4 decimal places
    		
     		String output = String.format("%17.4f",outputValue);
    		mEditText2.setText(output);
    	} catch (NumberFormatException e) {
    		// do nothing 	
    	}
	}
	
	@Override
	
	// short-circuit search
	
	public boolean onSearchRequested() {
	  // Returning false stops the search key from opening a search.
	  return false;
	}
}
