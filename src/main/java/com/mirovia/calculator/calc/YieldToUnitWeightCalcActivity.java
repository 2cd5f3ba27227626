/*
 * Lazily creates one YieldToUnitWeightCalc helper on first request and reuses it afterward.
 */
package com.mirovia.calculator.calc;

public class YieldToUnitWeightCalcActivity extends CalcActivity {

	@Override
	Calc getCalcHelper() {
		
		if (mCalcHelper == null) {
			mCalcHelper = new YieldToUnitWeightCalc(this);
		}
			
		return mCalcHelper;
	}
}
