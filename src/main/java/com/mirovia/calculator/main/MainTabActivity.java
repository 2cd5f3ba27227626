/*
 * Main screen: builds the shared calculator list, then hosts two tabs, the calculator list and the
 * unit converter, under a clickable brand bar. The options menu opens the units dialog, sharing,
 * help or contact screens, or quits. Units choices go through a Settings object that is read at
 * creation and written on each pick. The share dialog collects checked calculators, has Settings
 * write them to HTML, and opens a preview.
 */
package com.mirovia.calculator.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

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

public class MainTabActivity extends TabActivity {

    /**
     * Menu item ids, matched in onOptionsItemSelected.
     */
    private final static int MENU_UNITS_ID = 1;
    private final static int MENU_SHARE_ID = 2;
    private final static int MENU_HELP_ID = 3;
    private final static int MENU_ABOUT_ID = 4;
    private final static int MENU_QUIT_ID = 5;
    
    /**
     * Dialog ids passed to showDialog and built in onCreateDialog.
     */
    private final static int DIALOG_UNITS_ID = 0;
    
    private final static int DIALOG_SHARE_ID = 1;
    
    /**
     * This is static so CalcListActivity can read it. It is rebuilt on every onCreate and stays
     * null until the first one.
     */
    static ArrayList<Calc> mCalcs;
            
    private Settings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        // The order of additions fixes the list positions used by the calculator tab and by the
        // share dialog's checkbox indices.
        mCalcs = new ArrayList<Calc>();
        
        mCalcs.add(new AreaToLengthCalc(this));
        mCalcs.add(new ImpressionsToLengthCalc(this));
        mCalcs.add(new ImpressionsToTotalAreaCalc(this));
        mCalcs.add(new PricePerAreaToPricePerImpressionCalc(this));
               
        mCalcs.add(new LengthToImpressionsCalc(this));
        
        mCalcs.add(new WeightToLength1Calc(this));
        mCalcs.add(new WeightToLength2Calc(this));
        mCalcs.add(new LengthToWeight1Calc(this));
        mCalcs.add(new LengthToWeight2Calc(this));
        
        mCalcs.add(new YieldToUnitWeightCalc(this));
        mCalcs.add(new UnitWeightToYieldCalc(this));

        mCalcs.add(new RollLengthCalc(this));
        mCalcs.add(new RollOuterDiameterCalc(this));
                
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.brand);
		// Tapping the brand bar opens the contact screen, the same one the About menu item opens.
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainTabActivity.this, ContactActivity.class);
				startActivity(intent);
			}
		});		
		
        final TabHost tabHost = getTabHost();
        
        // list of calculators by title
      
        Intent intent = new Intent().setClass(this, CalcListActivity.class);
        // Each tab runs a whole activity from an intent, with a custom indicator view inflated
        // from a layout.
        TabHost.TabSpec spec = tabHost.newTabSpec("calc").setContent(intent);
               
        View view = LayoutInflater.from(this).inflate(R.layout.calc_tab, null);
        spec.setIndicator(view);
        tabHost.addTab(spec);
        

        intent = new Intent().setClass(this, ConversionActivity.class);
         spec = tabHost
                .newTabSpec("Conversions").setContent(intent);
        
         view = LayoutInflater.from(this).inflate(R.layout.conv_tab, null);
        spec.setIndicator(view);
        
        tabHost.addTab(spec);

        TabWidget tw = getTabWidget();
        // This runs after both tabs are added, so every indicator gets the tab background.
        for (int i = 0; i < tw.getChildCount(); i++) {
           View v = tw.getChildAt(i);
           v.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_background));
        }

        tabHost.setCurrentTab(0);

        settings = new Settings(this);
        // Loads saved settings now, because the units dialog reads settings.mUnitsType to
        // preselect its item.
        settings.read();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        menu.add(0, MENU_UNITS_ID, 0, R.string.menuUnits)
        	.setIcon(android.R.drawable.ic_menu_preferences);
        
        menu.add(0, MENU_SHARE_ID, 0, R.string.menuShare)
    		.setIcon(android.R.drawable.ic_menu_share);
            
        menu.add(0, MENU_HELP_ID, 0, R.string.help)
        	.setIcon(android.R.drawable.ic_menu_help);
        
        menu.add(0, MENU_ABOUT_ID, 0, R.string.about)
        	.setIcon(android.R.drawable.ic_menu_info_details);

        menu.add(0, MENU_QUIT_ID, 0, R.string.menuQuit)
        	.setIcon(android.R.drawable.ic_lock_power_off);
        
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	Intent intent;
    	
        switch (item.getItemId()) 
        {
          case MENU_UNITS_ID:
              // onCreateDialog builds the units dialog on first request.
              showDialog(DIALOG_UNITS_ID);
              break;
          case MENU_SHARE_ID:
        	  intent = new Intent(this, ShareSelectActivity.class);
              startActivity(intent);
              break;
          case MENU_HELP_ID:
        	  intent = new Intent(this, HelpActivity.class);
              startActivity(intent);
              break;
          case MENU_ABOUT_ID:
        	  intent = new Intent(this, ContactActivity.class);
              startActivity(intent);
              break;
          case MENU_QUIT_ID:
              // Quitting only finishes this activity.
              finish();
              break;
        }
        
        // Every item is reported as handled, including ids not matched above.
        return true;
    }
     
    @Override
    protected Dialog onCreateDialog(int id) 
    {
        // Stays null, and is returned as null, for any id not handled below.
        Dialog dialog = null;
        
        AlertDialog.Builder builder;
        CharSequence[] items;
        
        switch (id) 
        {
        case DIALOG_UNITS_ID:

        	items = getResources().getTextArray(R.array.units);
        
            builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getText(R.string.select));
                        
            // systemToUnitsItem maps the stored units value to the list position to preselect.
            // unitsItemToSystem maps a picked position back to a stored value.
            builder.setSingleChoiceItems(
            		items,
            		Settings.systemToUnitsItem[settings.mUnitsType], 
            		new DialogInterface.OnClickListener() {
                
            			@Override
            			public void onClick(DialogInterface dialog, int item) 
            			{
            				settings.mUnitsType = Settings.unitsItemToSystem[item];
            			
            				// persist the chosen units
            				settings.write();
               
               				// Closing the dialog right after a pick makes this a one-tap chooser.
               				dialog.cancel();
            			}
            });

            dialog = builder.create();
            break;
            
        case DIALOG_SHARE_ID:
        	
        	// The dialog labels are the calculator titles, in list position order.
        	items = new CharSequence[mCalcs.size()];
        	for (int i=0; i<mCalcs.size(); i++) {
        		items[i] = mCalcs.get(i).title;
        	}
        	// One flag per calculator, in mCalcs order: the click listener updates it and the OK
        	// button reads it. Android keeps a managed dialog after its first build, so these
        	// flags carry over between showings.
        	final boolean[] checked = new boolean[items.length];
        	for (int i=0; i<checked.length; i++) {
        		checked[i] = false;
        	}
         
            // set up a dialog with a multiselect list

            builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getText(R.string.select));
            
            // Null initial states show every box unchecked, which matches the all-false array.
            builder.setMultiChoiceItems(items, null,
            		new DialogInterface.OnMultiChoiceClickListener() {           	
            			@Override
            			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        					checked[which] = isChecked;
        						            			
            			}
            		});

            builder.setPositiveButton(getText(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
            			@Override
            			public void onClick(DialogInterface dialog, int which) {
                    		dialog.dismiss();
                    		
                    		// reload the latest settings before sharing
                    		settings.read();
                                               		
                    	    // Receives the flags and the same list they index. settings.read runs
                    	    // first, so the HTML uses the latest saved settings.
                    	    settings.writeCalcsToHtml(checked, mCalcs);
                    			
                    	    Intent intent = new Intent(MainTabActivity.this, SharePreviewActivity.class);
                		    // The preview gets the file as a URI string under EXTRA_STREAM, built
                		    // from a fixed sdcard path.
                		    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(
                            		new File("/sdcard/mirovia.html")).toString());
                            
                            startActivity(intent);
            			}
            		});

            builder.setNegativeButton(getText(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
        						@Override
        						public void onClick(DialogInterface dialog, int which) {
        							dialog.dismiss();
        						}
            		});

            dialog = builder.create();
            break;
       }
        return dialog;
    }
}
