/*
 * Lets the user pick which calculations to share, then writes them to the HTML file and opens
 * SharePreviewActivity on it. A fixed list of calcs and the mChecked array are matched by index.
 * mChecked is handed to CheckCalcListAdapter, written directly by the all checkbox and read by
 * writeCalcsToHtml. The export happens only when the next button is pressed. A failed write shows
 * a toast and stays on this screen.
 */
package com.mirovia.calculator.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import com.mirovia.calculator.R;
import com.mirovia.calculator.calc.AreaToLengthCalc;
import com.mirovia.calculator.calc.Calc;
import com.mirovia.calculator.calc.ImpressionsToLengthCalc;
import com.mirovia.calculator.calc.ImpressionsToTotalAreaCalc;
import com.mirovia.calculator.calc.LengthToImpressionsCalc;
import com.mirovia.calculator.calc.LengthToWeight1Calc;
import com.mirovia.calculator.calc.LengthToWeight2Calc;
import com.mirovia.calculator.calc.PricePerAreaToPricePerImpressionCalc;
import com.mirovia.calculator.calc.RollLengthCalc;
import com.mirovia.calculator.calc.RollOuterDiameterCalc;
import com.mirovia.calculator.calc.UnitWeightToYieldCalc;
import com.mirovia.calculator.calc.WeightToLength1Calc;
import com.mirovia.calculator.calc.WeightToLength2Calc;
import com.mirovia.calculator.calc.YieldToUnitWeightCalc;

import java.io.File;
import java.util.ArrayList;

public class ShareSelectActivity extends Activity {
	
	/**
	 * Holds one flag per calc, in the same order as the calcs list built in onCreate.
	 */
	boolean [] mChecked;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.share_select);
        
    	final Settings settings = new Settings (this);
    	settings.read();

    	final ArrayList <Calc> calcs = new ArrayList <Calc> ();
    	
    	// The order of these calls fixes each calc's index in mChecked and the order of the
    	// sections in the exported page.
    	calcs.add (new AreaToLengthCalc (this)); 
    	calcs.add (new ImpressionsToLengthCalc (this)); 
    	calcs.add (new ImpressionsToTotalAreaCalc (this)); 
    	calcs.add (new PricePerAreaToPricePerImpressionCalc (this)); 
    	calcs.add (new LengthToImpressionsCalc (this)); 
    	calcs.add (new WeightToLength1Calc (this)); 
    	calcs.add (new WeightToLength2Calc (this)); 
    	calcs.add (new LengthToWeight1Calc (this)); 
    	calcs.add (new LengthToWeight2Calc (this)); 
    	calcs.add (new YieldToUnitWeightCalc (this)); 
    	calcs.add (new UnitWeightToYieldCalc (this)); 
    	calcs.add (new RollLengthCalc (this)); 
    	calcs.add (new RollOuterDiameterCalc (this)); 
    	
    	
		// All flags start false. Pressing next with nothing selected writes a page with only the
		// header and the closing body tag.
		mChecked = new boolean [calcs.size()];
		for (int i = 0; i < mChecked.length; i++)
			mChecked[i] = false;
		
		// this adapter is used by both the list and the "all" checkbox
		final CheckCalcListAdapter adapter = new CheckCalcListAdapter (this, calcs, mChecked);
    	
		ListView lv = (ListView) findViewById(R.id.list);
		lv.setAdapter (adapter);
    	
    	
    	CheckBox checkAll = (CheckBox) findViewById(R.id.checkAll);
    	checkAll.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener ()
    	{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				// Overwrites every flag, including ones set one by one. notifyDataSetChanged then
				// lets the list redraw its rows from the changed array.
				for (int i = 0; i < mChecked.length; i++)
					mChecked[i] = isChecked;
				
				// inform the listview that the data has changed
				adapter.notifyDataSetChanged();
			}
    	});

    	
        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Save the new data to an html file
            	settings.read();	// make sure units are upto date
            	// writeCalcsToHtml returns false both when storage cannot be written and when
            	// writing or closing the file failed.
            	if (!settings.writeCalcsToHtml (mChecked, calcs)) {
            		Toast.makeText (ShareSelectActivity.this, R.string.shareFailed, Toast.LENGTH_LONG).show();
            		return;
            	}
            	
            	// launch the preview activity
            	final Intent intent = new Intent (ShareSelectActivity.this, SharePreviewActivity.class);
            	
            	// Passed as a string because SharePreviewActivity reads it with getString and
            	// hands it to loadUrl. The path must match the one writeCalcsToHtml writes to.
            	intent.putExtra (Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "fernhill.html")).toString());
            	
            	startActivity (intent);
            }
        });
        
    }

    /*
     * Disable search, return false
     */
    @Override
    public boolean onSearchRequested() {
        // Returning false cancels search here as well.
        return false;
    }

}
