/*
 * Lazily creates one AreaToLengthCalc for this screen and reuses it.
 */
package com.mirovia.calculator.calc;

public class AreaToLengthCalcActivity extends CalcActivity {
	Calc getCalcHelper() {
        if (mCalcHelper == null)
        	mCalcHelper = new AreaToLengthCalc(this);
        return mCalcHelper;
	}
}
