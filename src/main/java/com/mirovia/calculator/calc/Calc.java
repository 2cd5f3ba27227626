package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Base for one calculation. Inputs and the answer are kept as text, with labels for each unit
 * system, and saved in a private preference file named per calc.
 */
public abstract class Calc {
	public static final String DEFAULT_PARAM = "";
	static final String ANSWER_NA = "NA";
	static final String PREF_PARAM_PREFIX = "PARAM";
	static final String PREF_ANSWER = "ANSWER";
	static final String PREF_UNITS_TYPE = "UNITS_TYPE";
	// changeUnits writes params back with these, so Double.parseDouble reads them in any locale.
	static final DecimalFormatSymbols PARAM_SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);
	
	public CharSequence title; //title of this calc. used in both calc view and the calculations main list
	public String icon; //icon used for this
	public int mIconId = 0;
	int nParams; // set this in subclass 

	CharSequence[] paramLabels; //labels for parameters like cutoff diameter
	CharSequence[] params; //param string for each parameter
	CharSequence[][] unitLabels; // labels for each param in each the different units
	CharSequence answerLabel; //label for answer line in output
	CharSequence[] answerUnits; // label for the answer line in the different units
	CharSequence answer; //answer
	Context mContext;
	/**
	 * Indexes the first dimension of unitLabels and answerUnits, so only 0 and 1 are valid. It is
	 * saved with the inputs, and read() restores it.
	 */
	int mUnitsType;
	private String mPrefName; //name of preference file
	
	Calc(Context context, String prefName, int icon, int nParams) {
		mContext = context;
		mPrefName = prefName;
		this.mIconId = icon;
		this.nParams = nParams;
		params = new CharSequence[nParams];
		paramLabels = new CharSequence[nParams];
		// One row of unit labels per unit system, each row nParams long.
		unitLabels = new CharSequence[2][nParams];
		answerUnits = new CharSequence[2];
	}
	
	//this needs to be called on restore from saved state
	public void read() {
		SharedPreferences settings = mContext.getSharedPreferences(this.mPrefName, Context.MODE_PRIVATE);
		for (int i = 0; i < params.length; i++) {
			// Keys are PARAM0, PARAM1 and so on; missing keys give DEFAULT_PARAM.
			params[i] = settings.getString(PREF_PARAM_PREFIX + i, DEFAULT_PARAM);
		}
		answer = settings.getString(PREF_ANSWER, DEFAULT_PARAM);
		mUnitsType = settings.getInt(PREF_UNITS_TYPE, 0);
	}

	//stores the user input and the answer
	public void write() {
		SharedPreferences settings = mContext.getSharedPreferences(this.mPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		for (int i = 0; i < params.length; i++) {
			// Every param and the answer must be non-null here, so read() or calculate() has to
			// run first.
			editor.putString(PREF_PARAM_PREFIX + i, params[i].toString());
		}
		editor.putString(PREF_ANSWER, answer.toString());
		editor.putInt(PREF_UNITS_TYPE, mUnitsType);
		// commit() writes synchronously, and its result is ignored.
		editor.commit();
	}
	
	//method to return an html snippet  
	public String toHtml(){
		StringBuilder buffer = new StringBuilder();
		
		buffer.append("<div class=\"calc\">\n");
		buffer.append("<h1>").append(title).append("</h1>\n");
		buffer.append("<table><thead><tr>\n");
		buffer.append("<th>Parameter</th>\n");
		buffer.append("<th>Value</th>\n");
		buffer.append("<th>Units</th>\n");
		buffer.append("</tr></thead><tbody>\n");
		for (int i = 0; i < params.length; i++) {
			buffer.append("<tr>\n");
			buffer.append("<td class=\"parameter\">").append(paramLabels[i]).append("</td>\n");;
			buffer.append("<td class=\"value\">").append(params[i]).append("</td>\n");;
			String units = unitLabels[mUnitsType][i].toString();
			// A leading newline marks a squared unit. It is dropped and every "2" becomes a
			// superscript, so "\nm2" turns into "m<sup>2</sup>".
			if (units.startsWith("\n")) {
				units = units.replace("\n", "");
				units = units.replace("2", "<sup>2</sup>");
			}
			buffer.append("<td class=\"units\">").append(units).append("</td>\n");;
			buffer.append("</tr>\n");
		}
		buffer.append("<tr class=\"answer\">\n");
		buffer.append("<td class=\"parameter\">").append(answerLabel).append("</td>\n");;
		buffer.append("<td class=\"value\">").append(answer).append("</td>\n");;
		String units = answerUnits[mUnitsType].toString();
		if (units.startsWith("\n")) {
			units = units.replace("\n", "");
			units = units.replace("2", "<sup>2</sup>");
		}
		buffer.append("<td class=\"units\">").append(units).append("</td>\n");;
		buffer.append("</tr>\n");
		buffer.append("</tbody></table>\n");
		buffer.append("</div>\n");
		return buffer.toString();
	}
	
	 /**
	  * Must set answer as well as return it, because callers read the field.
	  */
	 abstract String calculate();
	 
	 /**
	  * Converts the current params into the given system and should do nothing when the system
	  * already matches.
	  */
	 public abstract void changeUnits(int units);
	 
	 public abstract Intent getViewIntent(); //return the intent to view this calc
}
