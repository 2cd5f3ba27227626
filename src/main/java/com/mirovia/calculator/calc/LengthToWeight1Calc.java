/*
 * Estimates roll weight by dividing the roll's area by the material's yield (area per unit
 * weight), giving pounds or kilograms. calculate parses length, yield and width from params and
 * stores the formatted weight in answer. changeUnits rewrites all three entries in place when the
 * unit system flips, so the next calculate sees them in the new units. Each conversion rounds its
 * result, so switching back and forth can shift the inputs slightly.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class LengthToWeight1Calc extends Calc {
	public LengthToWeight1Calc(Context context) {
		super(context, "com.mirovia.calc.lengthtoweight1", R.drawable.lengthweight, 3);
		
    	paramLabels[0] = context.getResources().getText(R.string.rollLength);
    	paramLabels[1] = context.getResources().getText(R.string.yield);
    	paramLabels[2] = context.getResources().getText(R.string.rollWidth);
    	answerLabel = context.getResources().getText(R.string.answer);
    	
    	unitLabels[0][0] = context.getResources().getText(R.string.feet);
    	unitLabels[0][1] = context.getResources().getText(R.string.in2_per_lb);
    	unitLabels[0][2] = context.getResources().getText(R.string.in);
    	answerUnits[0] = context.getResources().getText(R.string.lb);
    	
    	unitLabels[1][0] = context.getResources().getText(R.string.meter);
    	unitLabels[1][1] = context.getResources().getText(R.string.m2_per_kg);
    	unitLabels[1][2] = context.getResources().getText(R.string.cm);
    	answerUnits[1] = context.getResources().getText(R.string.kg);    	
		
     	title = context.getText(R.string.lengthToWeight1);
    }
    
	@Override
	String calculate() {
		try {	
			// weight = roll area / yield
			double length = Double.parseDouble(params[0].toString());
			double yield = Double.parseDouble(params[1].toString());
			double width =  Double.parseDouble(params[2].toString());
			// Metric: m × cm × 0.01 = m², over m²/kg gives kg, e.g. 100 m × 50 cm = 50 m², / 25 =
			// 2 kg. Imperial: ft × 12 × in = in², over in²/lb gives lb, e.g. 12 × 1000 × 10 /
			// 20000 = 6 lb. Only parse errors become NA; a yield of 0 gives an infinite value.
			double answerValue;	
			// metric units
			if (mUnitsType == 1) {
				answerValue = length * width * Constants.METER_PER_CM / yield;			
			} else {
				answerValue = 12.0 * length * width / (yield);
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
			// The direction comes from the old mUnitsType, so the assignment at the end must stay
			// after all three conversions.
			if (mUnitsType == 0) {

				// convert length from ft to m, yield from in2/lb to m2/kg and width from in to cm;
				// values that cannot be parsed are left unchanged
				try {
					double length_m  = Double.parseDouble(params[0].toString())*Constants.METER_PER_FOOT;
					DecimalFormat myFormatter = new DecimalFormat("#####.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_m);
				} catch (NumberFormatException e) {
				}
				try {
					double yield_in2Perlb  = Double.parseDouble(params[1].toString());
					// Going from per pound to per kilogram multiplies by LB_PER_KG: 20000 in²/lb ×
					// 0.00064516 × 2.204622622 ≈ 28.4467, stored as 28.45 m²/kg.
					double yield_m2PerKg  = yield_in2Perlb * Constants.LB_PER_KG * Constants.M2_PER_IN2;
					DecimalFormat myFormatter = new DecimalFormat("##.##", PARAM_SYMBOLS);
					params[1] = myFormatter.format(yield_m2PerKg);
				} catch (NumberFormatException e) {
				}
				try {
					double width_cm  = Double.parseDouble(params[2].toString())*Constants.CM_PER_IN;
					DecimalFormat myFormatter = new DecimalFormat("####", PARAM_SYMBOLS);
					// Width is rounded to a whole number, e.g. 10 in → 25.4 → 25 cm, which
					// converts back to 9.84 → 10 in.
					params[2] = myFormatter.format(width_cm);
				} catch (NumberFormatException e) {
				}

			} else {
				// convert length from m to ft, yield from m2/kg to in2/lb and width from cm to in
				try {
					double length_ft  = Double.parseDouble(params[0].toString())*Constants.FOOT_PER_METER;
					DecimalFormat myFormatter = new DecimalFormat("#####.##", PARAM_SYMBOLS);
					params[0] = myFormatter.format(length_ft);
				} catch (NumberFormatException e) {
				}
				try {
					double yield_m2PerKg  = Double.parseDouble(params[1].toString());
					double yield_in2Perlb = Constants.KG_PER_LB * yield_m2PerKg * Constants.IN2_PER_M2;
					// Only one decimal is kept, and the earlier rounding carries through, so 28.45
					// m²/kg comes back as 20002.3 rather than the original 20000 in²/lb.
					DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
					params[1] = myFormatter.format(yield_in2Perlb);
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
		return new Intent(mContext, LengthToWeight1CalcActivity.class);
	}
}
