/*
 * Lazily creates one WeightToLength2Calc helper on first request, then keeps returning it.
 */
package com.mirovia.calculator.calc;

public class WeightToLength2CalcActivity extends CalcActivity {

	@Override
	Calc getCalcHelper() {
		
		if (mCalcHelper == null) {
			mCalcHelper = new WeightToLength2Calc(this);
		}	
		return mCalcHelper;
	}
}
