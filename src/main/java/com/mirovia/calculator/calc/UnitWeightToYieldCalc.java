/*
 * Converts a unit weight into yield, the area per unit of mass, and rewrites the single input when
 * the user toggles units. Slot [0] maps lb per ream to in² per lb and slot [1] maps g per m² to m²
 * per kg, indexed by the same mUnitsType that calculate and changeUnits test.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class UnitWeightToYieldCalc extends Calc{
    public UnitWeightToYieldCalc(Context aContext) { //properties for this 1 parameter calculation
        super(aContext, "com.mirovia.calc.unitweighttoyield",
              R.drawable.unitweightyield, 1);

        //parameter 1 is unit weight
        paramLabels[0] = aContext.getResources().getText(R.string.unitWeight);
        answerLabel = aContext.getResources().getText(R.string.answer);
        unitLabels[0][0] =  aContext.getResources().getText(R.string.lbPerReam);
        answerUnits[0] = aContext.getResources().getText(R.string.in2_per_lb);

        unitLabels[1][0] =  aContext.getResources().getText(R.string.gPerMeter2);
        answerUnits[1] = aContext.getResources().getText(R.string.m2_per_kg);

        title = aContext.getText(R.string.unitWeightToYield);
    }

    @Override
    String calculate () {  //Calculation specific to this activity
        try {
            double unitWeight = Double.parseDouble(params[0].toString());
            double answerValue;

            if (mUnitsType == 1) {   //metric: g/m2 to m2/kg
                // Example: 80 g/m² gives 1000 / 80 = 12.5 m²/kg.
                answerValue =  (1.0/unitWeight) * (1000);  //one gram is 0.001kg  m2 per gram = 1000 m2/kg
            } else {    //English: lb/ream to in2/lb
                // Example: 50 lb/ream gives 432000 / 50 = 8640 in²/lb, shown as "8,640"; 432,000
                // in² equals the 3000 ft² ream used in WeightToLength2Calc.
                answerValue =  (1.0/unitWeight) * (432000);  //a ream is 432,000 inches2
            }

            DecimalFormat myFormatter = new DecimalFormat ("####,###,###.##");
            answer = myFormatter.format( answerValue);
        } catch (NumberFormatException e) {
            answer = "NA";
        }

        return answer.toString();
    }

    @Override
    public void changeUnits(int newUnits) {
        if (mUnitsType != newUnits) {
            if (mUnitsType == 0) {
                try {
                    double unitWeight_lbPerReam = Double.parseDouble(params[0].toString());
                    // About 1.6275 g/m² per lb/ream, so 50 becomes 81.37 and is stored as "81.4".
                    double unitWeight_gPerM2 = 453.5923699688862 * unitWeight_lbPerReam * 0.00358797013890324; //grams per lb, reams per m^2
                    DecimalFormat myFormatter = new DecimalFormat("#####.#", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(unitWeight_gPerM2);
                } catch (NumberFormatException e) {
                }
            } else {     //is metric
                try {
                    double unitWeight_gPerM2 = Double.parseDouble(params[0].toString());
                    // About 0.6145 lb/ream per g/m², so 81.4 becomes 50.02 and is stored as a
                    // whole "50".
                    double unitWeight_lbPerReam = 0.002204622622 * unitWeight_gPerM2 * 278.7091200000001; //to pounds and then per ream
                    DecimalFormat myFormatter = new DecimalFormat("#######", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(unitWeight_lbPerReam);
                } catch (NumberFormatException e) {
                }
            }
            // Set after the input is rewritten, so the branch above chose the direction from the
            // old units.
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {
        Intent intent;
        intent = new Intent(mContext, UnitWeightToYieldCalcActivity.class);
        return intent;
    }

}
