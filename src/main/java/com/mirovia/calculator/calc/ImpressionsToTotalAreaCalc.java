/*
 * Multiplies the impression figure by the area of one impression to get the total area, in MSI or
 * square meters. calculate parses both params and writes the formatted result into answer.
 * changeUnits converts only the area entry in place when the unit system flips, then records the
 * new mUnitsType.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class ImpressionsToTotalAreaCalc extends Calc {
	public ImpressionsToTotalAreaCalc(Context context) {
		super(context, "com.mirovia.calc.impressionstototalarea",R.drawable.length,2);
		
		paramLabels[0] = context.getResources().getText(R.string.impressions); 		
		paramLabels[1] = context.getResources().getText(R.string.impressionArea);													
		answerLabel = context.getResources().getText(R.string.answer);								

		unitLabels[0][0] = context.getResources().getText(R.string.mi);
		unitLabels[0][1] = context.getResources().getText(R.string.in2);
		answerUnits[0] = context.getResources().getText(R.string.MSI);
		unitLabels[1][0] = context.getResources().getText(R.string.mi);
		unitLabels[1][1] = context.getResources().getText(R.string.cm2);
		answerUnits[1] = context.getResources().getText(R.string.m2);
		title = context.getText(R.string.impressionsToTotalArea);
	}

	@Override
	String calculate() {
		try {	
			double mi = Double.parseDouble(params[0].toString());
			double area = Double.parseDouble(params[1].toString());
			// The metric branch applies the factor 1000 and converts cm² to m², e.g. 5 and 1000
			// cm² give 1000 × 5000 × 0.0001 = 500 m². The imperial product is left as is because
			// one MSI is 1000 in² (see Constants.M2_PER_MSI): 5 and 200 in² give 1,000.
			double answerValue = mi*area;	
			// metric units
			if (mUnitsType == 1) {
				answerValue = 1000.0 * answerValue* Constants.M2_PER_CM2;	
			} 

			DecimalFormat myFormatter = new DecimalFormat("####,###,###.##");
			answer = myFormatter.format(answerValue);
		} catch (NumberFormatException e) {

			answer = "NA";
		}
		return answer.toString();
	}

	@Override
	public void changeUnits(int newUnitsType) {

		if (mUnitsType != newUnitsType) {
			// The test and branch read the old mUnitsType, so the assignment stays after them; the
			// impression figure at index 0 is left unchanged.
			if (mUnitsType == 0) {

				// convert area from in2 to cm2; values that cannot be parsed are left unchanged
				try {
					double area_cm2  = Double.parseDouble(params[1].toString())*Constants.CM2_PER_IN2; 
					DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
					params[1] = myFormatter.format(area_cm2);
				} catch (NumberFormatException e) {
				}
			} else {
				// convert area from cm2 to in2
				try {
					double area_in2  = Double.parseDouble(params[1].toString())*Constants.IN2_PER_CM2; 
					DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
					params[1] = myFormatter.format(area_in2);
				} catch (NumberFormatException e) {
				}
			}
			
			mUnitsType = newUnitsType;
		}
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(mContext, ImpressionsToTotalAreaCalcActivity.class);
	}

}
