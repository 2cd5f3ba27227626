/*
 * Creates its ImpressionsToLengthCalc on first request and returns that same instance afterwards.
 */
package com.mirovia.calculator.calc;

public class ImpressionsToLengthCalcActivity extends CalcActivity {

	@Override
	Calc getCalcHelper() {
		if (mCalcHelper == null) {
			mCalcHelper = new ImpressionsToLengthCalc(this);
		}
		return mCalcHelper;
	}
}
