/*
 * Keeps the chosen unit system in private SharedPreferences and exports selected calculations as
 * one XHTML page at the root of external storage. read loads mUnitsType, write stores it back, and
 * writeCalcToHtml passes it to each calc before rendering, so read must run before an export to
 * use the current units. writeCalcsToHtml writes the header from htmlHeader, then the HTML of each
 * enabled calc, then a closing body tag. calcEnable and calcs are matched by index.
 */
package com.mirovia.calculator.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.mirovia.calculator.calc.Calc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class Settings {
		
	/**
	 * read and write both use this name, so they always work on the same preference store.
	 */
	public static final String PREFS_NAME = "com.mirovia.calc.prefs";

	public static final String PREF_UNITS = "PREF_UNITS";
	/**
	 * Equal to AMERICAN_SYSTEM, so when no unit system has been saved yet, read gives the American
	 * system.
	 */
	public static final int PREF_UNITS_DEFAULT = 0;

	public static final int AMERICAN_SYSTEM = 0;
	public static final int METRIC_SYSTEM = 1;
	public static final String DEFAULT_PARAM = "";
	public static final String DEFAULT_ANSWER = "NA";
	
	/**
	 * Both tables map each index to itself: list item 0 is system 0 and item 1 is system 1.
	 */
	public static final int [] unitsItemToSystem = new int [] { 0, 1 };
	public static final int [] systemToUnitsItem = new int [] { 0, 1 };


	// current unit type from the preferences
	public int mUnitsType;
	public int mLastUnits;
	
	Context mContext;
	
	//-----------------------------------------
	public Settings (Context context)
	{
		mContext = context;
	}
	
	//-----------------------------------------
	// read data from SharedPreferences
	// -----------------
	// If the preference is not found, PREF_UNITS_DEFAULT is used.
	public void read () {
		SharedPreferences settings = mContext.getSharedPreferences (PREFS_NAME, 
				Context.MODE_PRIVATE);

		mUnitsType = settings.getInt (PREF_UNITS, PREF_UNITS_DEFAULT);
	}

	//-----------------------------------------
	// Write data into SharedPreferences.
	public void write () {
		// data is saved here
		SharedPreferences settings = mContext.getSharedPreferences (PREFS_NAME, 
				Context.MODE_PRIVATE);

		// object needed to modify values
		SharedPreferences.Editor editor = settings.edit();

		// write data to editor
		editor.putInt (PREF_UNITS, mUnitsType);
		// save data
		editor.commit();
	}

	//--------------------------------------
	public static void writeToXml (Context context)
	{
	}

	//--------------------------------------
	// Returns false when the file could not be written.
	public boolean writeCalcsToHtml (boolean [] calcEnable, ArrayList<Calc> calcs)
	{
		try {
			File root = Environment.getExternalStorageDirectory();

			// When external storage cannot be written, no file is created and the method falls
			// through to return false.
			if (root.canWrite()) {
				File htmlfile = new File(root, "fernhill.html");
				FileWriter fileWriter = new FileWriter(htmlfile);
				PrintWriter out = new PrintWriter(fileWriter);

				out.println (htmlHeader());

				// The loop runs over calcEnable, so calcs needs at least as many entries.
				// calcs.get(i) throws IndexOutOfBoundsException otherwise, and this method does
				// not catch it. A null entry is skipped by writeCalcToHtml.
				for (int i = 0; i < calcEnable.length; i++)
					if (calcEnable[i])
						writeCalcToHtml (out, calcs.get(i));

				out.println("</body>");

				// PrintWriter does not throw IOExceptions, so a failed write shows up only through
				// checkError. Closing first flushes the buffered text, so errors from that flush
				// are counted too.
				out.close();
				fileWriter.close();
				return !out.checkError();
			}
		} catch (IOException e) {
			// Reached when the FileWriter cannot open the file. The failure is logged and the
			// method returns false.
			Log.e("fernhill", "Could not write file " + e.getMessage());
		}
		return false;
	}

	//--------------------------------------
	public void writeCalcToHtml (PrintWriter out, Calc calc)
	{
		// Skip missing calcs.
		if (calc != null)
		{
			// Reloads the calc's stored values and converts them to the unit system last read into
			// mUnitsType, so the page shows the units the user chose.
			calc.read();
			calc.changeUnits (mUnitsType);

			out.println (calc.toHtml());
		}
	}
	
	// Build the html header, including the CSS
	static String htmlHeader ()
	{
		// Returns everything up to and including the opening body tag. writeCalcsToHtml finishes
		// the page.
		StringBuilder sb = new StringBuilder();
		
		// Put html header into stringbuffer.
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<!-- Jane Doe, Example Co, 2010/04/12 -->\n");
		sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" " +
				"\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"> " +
		"<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>\n");
		sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n");
		sb.append("<title>Fernhill Calculations</title>\n");
		sb.append("<style type=\"text/css\">");
		
		// CSS
		sb.append("body{\n");
		sb.append("font-size:70%;\n"); 
		sb.append("color:#000000;\n"); 
		sb.append("background-color:white;\n"); 
		sb.append(" margin:0px;\n");   
		sb.append("overflow:auto;\n"); 
		sb.append("}\n");
		sb.append("body,p,h1,h2,h3,h4,table,td,th,ul,ol,textarea,input{\n"); 
		sb.append("    font-family:verdana,helvetica,arial,sans-serif;}\n"); 
		sb.append("h1 {font-size:160%; margin-top:0px; margin-bottom:5px; font-weight:normal}\n");
		sb.append("div.calc {clear:left; margin-top:10px; margin-bottom:20px; margin-left:10px; }\n"); 
		sb.append("table {border-collapse: collapse; border: thin solid black; width:215px; background-color:#EFF4F8;}\n");
		sb.append("th {border: thin dotted gray; padding:4px; text-align:center; background-color:#444444; color:#EFF4F8}\n");
		sb.append("td {border: thin dotted gray; padding:4px; text-align:center; color:#985833}\n");
		// Rows of class answer get a double top border, which sets them apart from the rows above.
		sb.append("tr.answer {border-top-style:double}\n");
		
		sb.append("</style></head><body>\n");
		
		return sb.toString();
	}
	
}
