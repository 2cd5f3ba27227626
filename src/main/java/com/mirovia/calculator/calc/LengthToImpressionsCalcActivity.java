/*
 * Creates its LengthToImpressionsCalc on first request and returns that same instance afterwards.
 */
package com.mirovia.calculator.calc;

public class LengthToImpressionsCalcActivity extends CalcActivity {

	@Override
	Calc getCalcHelper() {
		if (mCalcHelper == null) {
			mCalcHelper = new LengthToImpressionsCalc(this);
		}
		return mCalcHelper;
	}
}
