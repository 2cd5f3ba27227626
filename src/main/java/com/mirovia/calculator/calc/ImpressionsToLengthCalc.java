/*
 * Computes the roll length that a run of impressions needs: the first input is scaled by 1000,
 * times the area of one impression, over the roll width, giving feet or meters. calculate reads
 * params and writes the formatted result into answer. changeUnits rewrites the area and width
 * entries in place when the unit system flips, so the next calculate sees them in the new units.
 * Index 0 of unitLabels and answerUnits holds the inch/foot labels and index 1 the
 * centimeter/meter labels.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class ImpressionsToLengthCalc extends Calc {
	public ImpressionsToLengthCalc(Context context) {
		super(context, "com.mirovia.calc.impressionstolength",R.drawable.length,3);
		
		paramLabels[0] = context.getResources().getText(R.string.impressions); 		
		paramLabels[1] = context.getResources().getText(R.string.impressionArea);													
		paramLabels[2] = context.getResources().getText(R.string.rollWidth);								
		answerLabel = context.getResources().getText(R.string.answer);								

		unitLabels[0][0] = context.getResources().getText(R.string.mi);
		unitLabels[0][1] = context.getResources().getText(R.string.in2);
		unitLabels[0][2] = context.getResources().getText(R.string.in);
		answerUnits[0] = context.getResources().getText(R.string.linearFeet);
		unitLabels[1][0] = context.getResources().getText(R.string.mi);
		unitLabels[1][1] = context.getResources().getText(R.string.cm2);
		unitLabels[1][2] = context.getResources().getText(R.string.cm);
		answerUnits[1] = context.getResources().getText(R.string.linearMeter);
		title = context.getText(R.string.impressionsToLength);
	}

	@Override
	String calculate() {
		try {	
			double mi = Double.parseDouble(params[0].toString());
			double area = Double.parseDouble(params[1].toString());
			double width =  Double.parseDouble(params[2].toString());
			// Area over width is a length in the inputs' own unit, e.g. 2, 24 in² and 12 in give
			// 1000 × 2 × 24 / 12 = 4000 in, shown as 333.33 ft; 2, 100 cm² and 25 cm give 8000 cm,
			// shown as 80 m. Only parse errors become NA, so a width of 0 gives an infinite value
			// instead.
			double answerValue = 1000.0*mi*area/width;	
			// metric units
			if (mUnitsType == 1) {
				answerValue *= Constants.METER_PER_CM;	
			} else {
				answerValue *= Constants.FOOT_PER_IN;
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

		// The branch is picked from the old mUnitsType, so the assignment at the end must stay
		// last; the impression figure at index 0 has no unit and is never rewritten.
		if (mUnitsType != newUnitsType) {
			if (mUnitsType == 0) {

				// convert area from in2 to cm2 and width from in to cm;
				// values that cannot be parsed are left unchanged
				try {
					double area_cm2  = Double.parseDouble(params[1].toString())*Constants.CM2_PER_IN2; 
					DecimalFormat myFormatter = new DecimalFormat("##.####", PARAM_SYMBOLS);
					// The stored value keeps at most four decimals, e.g. 24 in² becomes 154.8356
					// cm², which converts back to 24.
					params[1] = myFormatter.format(area_cm2);
				} catch (NumberFormatException e) {
				}
				try {
					double width_cm  = Double.parseDouble(params[2].toString())*Constants.CM_PER_IN;
					DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
					params[2] = myFormatter.format(width_cm);
				} catch (NumberFormatException e) {
				}
			} else {
				// convert area from cm2 to in2 and width from cm to in
				try {
					double area_in2  = Double.parseDouble(params[1].toString())*Constants.IN2_PER_CM2; 
					DecimalFormat myFormatter = new DecimalFormat("##.####", PARAM_SYMBOLS);
					params[1] = myFormatter.format(area_in2);
				} catch (NumberFormatException e) {
				}
				try {
					double width_in  = Double.parseDouble(params[2].toString())*Constants.IN_PER_CM;
					DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
					params[2] = myFormatter.format(width_in);
				} catch (NumberFormatException e) {
				}
			}
			
			mUnitsType = newUnitsType;
		}
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(mContext, ImpressionsToLengthCalcActivity.class);
	}

}
