/*
 * Roll outer diameter screen; builds its Calc helper on first request and then reuses it.
 */
package com.mirovia.calculator.calc;

public class RollOuterDiameterCalcActivity extends CalcActivity {

    @Override
    Calc getCalcHelper() {
        if (mCalcHelper == null) {
            mCalcHelper = new RollOuterDiameterCalc(this);
        }
        return mCalcHelper;
    }

}
