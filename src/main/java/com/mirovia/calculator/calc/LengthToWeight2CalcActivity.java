/*
 * Creates its LengthToWeight2Calc on first request and returns that same instance afterwards.
 */
package com.mirovia.calculator.calc;

public class LengthToWeight2CalcActivity extends CalcActivity {
	@Override
	Calc getCalcHelper() {
		if (mCalcHelper == null) {
			mCalcHelper = new LengthToWeight2Calc(this);
		}
		return mCalcHelper;
	}
}
