/*
 * Turns a roll's area and width into a length of material in one of two unit systems, and converts
 * both inputs in place when the system changes. The constructor fills the label arrays that Calc
 * sizes for two params. calculate reads params, and changeUnits rewrites them, and both branch on
 * mUnitsType.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class AreaToLengthCalc extends Calc {

	public AreaToLengthCalc(Context context) {
		super(context, "com.mirovia.calc.areatolength", R.drawable.length, 2);
		
		//paramLabels
		int index = 0;
		paramLabels[index++] = context.getResources().getText(R.string.area);
		paramLabels[index++] = context.getResources().getText(R.string.rollWidth);
		answerLabel = context.getResources().getText(R.string.answer);
		//unitLabels
		//MIL_IN2
		index = 0;
		unitLabels[0][index++] = context.getResources().getText(R.string.milInSq);
		unitLabels[0][index++] = context.getResources().getText(R.string.in);
		//answer units
		answerUnits[0] = context.getResources().getText(R.string.linearFeet);
		//M2_CM
		index = 0;
		unitLabels[1][index++] = context.getResources().getText(R.string.m2);
		unitLabels[1][index++] = context.getResources().getText(R.string.cm);
		//answer units
		answerUnits[1] = context.getResources().getText(R.string.meter);
		
		title = context.getText(R.string.areaToLength);

	}
	
	//ft = (1,000 in^2) / (widthIn*12)
	//m = (10,000 cm^2) / (widthCm*100)
	String calculate() { 
		try {
			// An empty or non-numeric entry throws here and the answer becomes NA. A zero width
			// does not throw but divides to Infinity or NaN.
			double area = Double.parseDouble(params[0].toString());
			double width = Double.parseDouble(params[1].toString());
			double answ;
			// Type 1 example: area 10 and width 50 give 10 / 0.5 = 20. Type 0 example: area 6 and
			// width 10 give 6 / 10 * 1000 / 12 = 50.
			if (mUnitsType == 1)
				answ = area / (0.01 * width);
			else
				answ = ((area / width) * 1000.0) / 12.0;
			// Uses the default locale's symbols and keeps at most two decimals, so the answer is
			// display text and is never parsed back.
			DecimalFormat myFormatter = new DecimalFormat("####,###,###.##");
			answer = myFormatter.format(answ);	
		} catch (NumberFormatException nfe) {
			answer = ANSWER_NA;
		} 
		
		return answer.toString();
	}
	
	//convert from/to MIL_IN2 and M2_CM
	public void changeUnits(int unitsType) {
		if (mUnitsType != unitsType) {
			if (mUnitsType == 0) {
				try {
					double area_mSq = Double.parseDouble(params[0].toString()) * 0.6451600000000001;
					// Rounds to a whole number: an area of 10 becomes 6.4516 and is stored as 6,
					// while a width of 10 becomes 25.4.
					DecimalFormat myFormatter = new DecimalFormat("######", PARAM_SYMBOLS);
					params[0] = myFormatter.format(area_mSq);
				} catch (NumberFormatException nfe) {
					//leave it
				} 
				try {
					double width_cm = Double.parseDouble(params[1].toString()) * 2.54;
					DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
					params[1] = myFormatter.format(width_cm);
				} catch (NumberFormatException nfe) {
					//leave it
				} 
			}
			else {
				try {
					double area_msi = Double.parseDouble(params[0].toString()) * 1.5500031000061998;
					DecimalFormat myFormatter = new DecimalFormat("######", PARAM_SYMBOLS);
					params[0] = myFormatter.format(area_msi);
				} catch (NumberFormatException nfe) {
					//leave it
				} 
				try {
					double width_in = Double.parseDouble(params[1].toString()) * 0.39370078740157477;
					DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
					params[1] = myFormatter.format(width_in);
				} catch (NumberFormatException nfe) {
					//leave it
				} 
			}
			// Set even when neither param parsed, so unparseable text stays as it was but the unit
			// system still switches.
			mUnitsType = unitsType;
		}
	}
	
	public Intent getViewIntent() {
		return new Intent(this.mContext, AreaToLengthCalcActivity.class);
	}
}
