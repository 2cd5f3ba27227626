/*
 * Creates its LengthToWeight1Calc on first request and returns that same instance afterwards.
 */
package com.mirovia.calculator.calc;

public class LengthToWeight1CalcActivity extends CalcActivity {
	@Override
	Calc getCalcHelper() {
		if (mCalcHelper == null) {
			mCalcHelper = new LengthToWeight1Calc(this);
		}
		return mCalcHelper;
	}
}
