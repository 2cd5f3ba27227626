/*
 * Turns a single yield entry into a unit weight by taking its reciprocal and scaling it by a
 * factor for the chosen units, English (type 0) or metric (type 1). The constructor fills the
 * inherited label arrays for each units choice. calculate reads params[0] with the current
 * mUnitsType. changeUnits rewrites params[0] using the old mUnitsType before it stores the new
 * one.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class YieldToUnitWeightCalc extends Calc {
	
	/*
	 * conversion constants
	 */
	
	static final double M2_PER_KG_TO_G_PER_METER2 = 1000.0;
	static final double IN2_PER_LB_TO_LBS_PER_REAM = Constants.IN2_PER_REAM;
			
	public YieldToUnitWeightCalc(Context context) {
		// Declares one parameter, so each units choice gets a single unit label at column 0.
		super(context, "com.mirovia.calc.yieldtounitweight",
				R.drawable.unitweightyield, 1 /* param count */);

		paramLabels[0] = context.getResources().getText(R.string.yield);
		answerLabel = context.getResources().getText(R.string.answer);

		// choice 1: english units

		unitLabels[0][0] = context.getResources().getText(R.string.in2_per_lb);
		answerUnits[0] = context.getResources().getText(R.string.lbsPerReam);
		
		// choice 2: metric units
		
		unitLabels[1][0] = context.getResources().getText(R.string.m2_per_kg);
		answerUnits[1] = context.getResources().getText(R.string.gPerMeter2);

		title = context.getText(R.string.yieldToUnitWeight);
	}

	@Override
	String calculate() {

		double yield;
		double answerValue;

		try {

			yield = Double.parseDouble(params[0].toString());

			// Metric example: a yield of 20 gives 1/20 × 1000 = 50. A yield of 0 is not caught,
			// because dividing a double by zero gives infinity rather than throwing.
			if (mUnitsType == 1) {		
				
				// metric case: contents of yield field is m2/kg
				// convert to g/m2, display
			
				answerValue = 1/yield * M2_PER_KG_TO_G_PER_METER2;
			} else {
			
				// contents of yield field is in2/lb
				// convert to lbs/ream, display
				
				answerValue = 1/yield * IN2_PER_LB_TO_LBS_PER_REAM;
			}

			// Shows at most two decimals, with grouping separators.
			DecimalFormat myFormatter = new DecimalFormat("####,###,###.##");
			answer = myFormatter.format(answerValue);

		} catch (NumberFormatException e) {
			answer = "NA";
		}
		return answer.toString();
	}

	@Override
	public void changeUnits(int newUnitsType) {
		
		double yield_in2PerLb;
		double yield_m2PerKg;
		DecimalFormat myFormatter;
		
		// If the units are unchanged, the entry stays as it is. A non-numeric entry is left
		// untouched, but mUnitsType still switches.
		if (mUnitsType != newUnitsType) {
			
			if (mUnitsType == 0) {
				try {
					
					yield_in2PerLb = Double.parseDouble(params[0].toString());
					yield_m2PerKg = 2.204622622 * yield_in2PerLb * 0.0006451600000000001;
					
					myFormatter = new DecimalFormat("#####.#", PARAM_SYMBOLS);
								
					params[0] = myFormatter.format(yield_m2PerKg);
					
				} catch (NumberFormatException e) {
					// do nothing	
				}				
			} else {
				try {
					yield_m2PerKg = Double.parseDouble(params[0].toString());
					// Round-trip example: 1000 in2/lb became 1.4 m2/kg after one-decimal
					// formatting. Here 0.4536 × 1.4 × 1550 ≈ 984.3, which shows as 984 with no
					// decimals.
					yield_in2PerLb = 0.4535923699688862 * yield_m2PerKg * 1550.0031000061997;
					myFormatter = new DecimalFormat("#######", PARAM_SYMBOLS);
					params[0] = myFormatter.format(yield_in2PerLb);
				} catch (NumberFormatException e) {
					// do nothing	
				}
				
			}
			mUnitsType = newUnitsType;
		}
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(mContext, YieldToUnitWeightCalcActivity.class);
	}
}
