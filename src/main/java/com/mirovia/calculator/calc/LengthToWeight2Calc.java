/*
 * Estimates roll weight from length, width and unit weight (weight per area): pounds from lb per
 * ream in imperial mode, kilograms from g/m² in metric mode. calculate turns the roll size into
 * the unit weight's area unit, multiplies by the unit weight and stores the formatted result in
 * answer. changeUnits rewrites all three params in place when the unit system flips. The structure
 * mirrors LengthToWeight1Calc, with multiplication in place of division.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class LengthToWeight2Calc extends Calc {
	
	public LengthToWeight2Calc(Context context) {
		super(context, "com.mirovia.calc.lengthtoweight2", R.drawable.lengthweight2, 3);
		
    	paramLabels[0] = context.getResources().getText(R.string.rollLength);
    	paramLabels[1] = context.getResources().getText(R.string.unitWeight);
    	paramLabels[2] = context.getResources().getText(R.string.rollWidth);
    	answerLabel = context.getResources().getText(R.string.answer);
    	
    	unitLabels[0][0] = context.getResources().getText(R.string.feet);
    	unitLabels[0][1] = context.getResources().getText(R.string.lbPerReam);
    	unitLabels[0][2] = context.getResources().getText(R.string.in);
    	answerUnits[0] = context.getResources().getText(R.string.lb);
    	
    	unitLabels[1][0] = context.getResources().getText(R.string.meter);
    	unitLabels[1][1] = context.getResources().getText(R.string.g_per_m2);
    	unitLabels[1][2] = context.getResources().getText(R.string.cm);
    	answerUnits[1] = context.getResources().getText(R.string.kg);    	
		
     	title = context.getText(R.string.lengthToWeight2);
	}

	@Override
	String calculate() {
		try {	
			// weight = roll area * unit weight
			double length = Double.parseDouble(params[0].toString());
			double unitWeight = Double.parseDouble(params[1].toString());
			double width =  Double.parseDouble(params[2].toString());
			// Metric: 1000 m × 100 cm × 0.01 = 1000 m², × 80 g/m² = 80000 g, × KG_PER_G = 80 kg.
			// Imperial: 12 × 3000 ft × 12 in = 432000 in², which is exactly one ream, so 50
			// lb/ream gives 50 lb.
			double answerValue;	
			// metric units
			if (mUnitsType == 1) {
				answerValue = length * width * Constants.METER_PER_CM * unitWeight *Constants.KG_PER_G;			
			} else {
				answerValue = 12.0 * length * width * Constants.REAM_PER_IN2 * unitWeight;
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
			// The old mUnitsType selects the direction, so the assignment below has to come last.
			if (mUnitsType == 0) {

				// convert length from ft to m, unit weight from lb/ream to g/m2 and width from in to cm;
				// values that cannot be parsed are left unchanged
				try {
					double length_m  = Double.parseDouble(params[0].toString())*Constants.METER_PER_FOOT;
					DecimalFormat myFormatter = new DecimalFormat("#####.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_m);
				} catch (NumberFormatException e) {
				}
				try {
					double unitWeight_lbPerReam = Double.parseDouble(params[1].toString());
					// Grams per pound times reams per m²: 50 lb/ream × 453.592 × 0.003588 ≈ 81.374
					// g/m², kept to three decimals.
					double unitWeight_gPerM2 = Constants.G_PER_LB * unitWeight_lbPerReam * Constants.REAM_PER_M2;
					
					DecimalFormat myFormatter = new DecimalFormat("##.###", PARAM_SYMBOLS);
					params[1] = myFormatter.format(unitWeight_gPerM2);
				} catch (NumberFormatException e) {
				}
				try {
					double width_cm  = Double.parseDouble(params[2].toString())*Constants.CM_PER_IN;
					DecimalFormat myFormatter = new DecimalFormat("####", PARAM_SYMBOLS);
					// The width is rounded to a whole number: 12 in becomes 30.48 → 30 cm, and 30
					// cm comes back as 11.81 → 12 in.
					params[2] = myFormatter.format(width_cm);
				} catch (NumberFormatException e) {
				}

			} else {
				// convert length from m to ft, unit weight from g/m2 to lb/ream and width from cm to in
				try {
					double length_ft  = Double.parseDouble(params[0].toString())*Constants.FOOT_PER_METER;
					DecimalFormat myFormatter = new DecimalFormat("#####.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_ft);
				} catch (NumberFormatException e) {
				}
				try {
					double unitWeight_gPerM2  = Double.parseDouble(params[1].toString());
	
					// Pounds per gram times m² per ream reverses the forward step: 81.374 g/m²
					// gives about 50.0001, stored as 50 because one decimal is kept.
					double unitWeight_lbPerReam = Constants.LB_PER_G * unitWeight_gPerM2 *Constants.M2_PER_REAM;	
					DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
					params[1] = myFormatter.format(unitWeight_lbPerReam);
				} catch (NumberFormatException e) {
				}
				try {
					double width_in  = Double.parseDouble(params[2].toString())*Constants.IN_PER_CM;
					DecimalFormat myFormatter = new DecimalFormat("####", PARAM_SYMBOLS);
					params[2] = myFormatter.format(width_in);
				} catch (NumberFormatException e) {
				}
			}
			
			mUnitsType = newUnitsType;
		}
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(mContext, LengthToWeight2CalcActivity.class);
	}
}
