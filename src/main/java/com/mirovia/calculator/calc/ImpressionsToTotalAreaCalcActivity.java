/*
 * Creates its ImpressionsToTotalAreaCalc on first request and returns that same instance
 * afterwards.
 */
package com.mirovia.calculator.calc;

public class ImpressionsToTotalAreaCalcActivity extends CalcActivity {

	@Override
	Calc getCalcHelper() {
		if (mCalcHelper == null) {
			mCalcHelper = new ImpressionsToTotalAreaCalc(this);
		}
		return mCalcHelper;
	}
}
