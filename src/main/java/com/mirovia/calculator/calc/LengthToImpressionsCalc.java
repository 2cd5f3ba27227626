/*
 * Estimates how many impressions a roll yields from its length, the cutoff and the number across,
 * dividing the result by 1000 and labelling it MI in both unit systems. calculate reads the three
 * params and writes the formatted figure into answer. changeUnits rewrites length and cutoff in
 * place when the unit system flips and leaves the unitless count at index 2 alone.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class LengthToImpressionsCalc extends Calc {
	public LengthToImpressionsCalc(Context context) {
		super(context, "com.mirovia.calc.lengthToImpressions",R.drawable.length,3);
		paramLabels[0] = context.getResources().getText(R.string.rollLength); 		
		paramLabels[1] = context.getResources().getText(R.string.cutoff);													
		paramLabels[2] = context.getResources().getText(R.string.numAcross);								
		answerLabel = context.getResources().getText(R.string.MI);								

		unitLabels[0][0] = context.getResources().getText(R.string.feet);
		unitLabels[0][1] = context.getResources().getText(R.string.in);
		unitLabels[0][2] = "";
		answerUnits[0] = context.getResources().getText(R.string.MI);
		unitLabels[1][0] = context.getResources().getText(R.string.meter);
		unitLabels[1][1] = context.getResources().getText(R.string.cm);
		unitLabels[1][2] = "";
		answerUnits[1] = context.getResources().getText(R.string.MI);

		title = context.getText(R.string.lengthToImpressions);
	}

	@Override
	String calculate() {
		try {	
			double length = Double.parseDouble(params[0].toString());
			double cutoff = Double.parseDouble(params[1].toString());
			double numAcross =  Double.parseDouble(params[2].toString());
			double answerValue = 0.0;	
			// metric units
			if (mUnitsType == 1) {
				// Length is brought to the cutoff's unit (m × 100 = cm, ft × 12 = in), divided by
				// the cutoff to get repeats per lane, times the lanes, then divided by 1000. For
				// example, 1000 ft, 12 in and 4 across give 12 × 1000 / 12 × 4 / 1000 = 4, and 500
				// m, 25 cm and 2 across also give 4. A cutoff of 0 gives an infinite or NaN value
				// rather than NA.
				answerValue = 100.0 * length/cutoff * numAcross/1000.0;			
			} else {
				answerValue = 12.0 * length/cutoff * numAcross/1000;
			}	
			
			DecimalFormat myFormatter = new DecimalFormat("####,###,###.###");
			answer = myFormatter.format(answerValue);
		} catch (NumberFormatException e) {

			answer = "NA";
		}
		return answer.toString();
	}

	@Override
	public void changeUnits(int newUnitsType) {

		if (mUnitsType != newUnitsType) {
			// The old mUnitsType picks the direction, so it is updated only after both
			// conversions.
			if (mUnitsType == 0) {

				// convert length from ft to m and cutoff from in to cm;
				// values that cannot be parsed are left unchanged
				try {
					// For example, 1000 ft becomes 304.8 m and a 12 in cutoff becomes 30.48 cm;
					// lengths keep two decimals and cutoffs three.
					double length_m  = Double.parseDouble(params[0].toString())*Constants.METER_PER_FOOT;
					DecimalFormat myFormatter = new DecimalFormat("######.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_m);
				} catch (NumberFormatException e) {
				}
				try {
					double cutoff_cm  = Double.parseDouble(params[1].toString())*Constants.CM_PER_IN;
					DecimalFormat myFormatter = new DecimalFormat("##.###", PARAM_SYMBOLS);
					params[1] = myFormatter.format(cutoff_cm);
				} catch (NumberFormatException e) {
				}
			} else {
				// convert length from m to ft and cutoff from cm to in
				try {
					double length_ft  = Double.parseDouble(params[0].toString())*Constants.FOOT_PER_METER;
					DecimalFormat myFormatter = new DecimalFormat("######.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_ft);
				} catch (NumberFormatException e) {
				}
				try {
					double cutoff_in  = Double.parseDouble(params[1].toString())*Constants.IN_PER_CM;
					DecimalFormat myFormatter = new DecimalFormat("##.###", PARAM_SYMBOLS);
					params[1] = myFormatter.format(cutoff_in);
				} catch (NumberFormatException e) {
				}

			}
			
			mUnitsType = newUnitsType;
		}
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(mContext, LengthToImpressionsCalcActivity.class);
	}

}
