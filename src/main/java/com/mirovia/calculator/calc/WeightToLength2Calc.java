/*
 * Finds the linear length of a roll from its weight, its unit weight and its width, and converts
 * the three inputs between English and metric units. Dividing the weight by the mass per unit
 * length, unit weight times width, gives the length. Slot [0] is lb, lb per ream and inches with
 * feet out, and slot [1] is kg, g per m² and cm with meters out, numbered as mUnitsType is tested
 * in calculate and changeUnits.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class WeightToLength2Calc extends Calc {
    public WeightToLength2Calc(Context aContext) {//constructor. in this case only 3 parameter
        super(aContext, "com.mirovia.calc.weighttolength2",
                R.drawable.weightlength2, 3);

        //parameter 1 is weight, parameter2 is unit weight, parameter 3 is width
        paramLabels[0] = aContext.getResources().getText(R.string.weight);
        paramLabels[1] = aContext.getResources().getText(R.string.unitWeight);
        paramLabels[2] = aContext.getResources().getText(R.string.rollWidth);

        answerLabel = aContext.getResources().getText(R.string.answer);

        unitLabels[0][0] = aContext.getResources().getText(R.string.lb);
        unitLabels[0][1] = aContext.getResources().getText(R.string.lbPerReam);
        unitLabels[0][2] = aContext.getResources().getText(R.string.in);
        answerUnits[0] = aContext.getResources().getText(R.string.linearFeet);

        unitLabels[1][0] = aContext.getResources().getText(R.string.kg);
        unitLabels[1][1] = aContext.getResources().getText(R.string.gPerMeter2);
        unitLabels[1][2] = aContext.getResources().getText(R.string.cm);
        answerUnits[1] = aContext.getResources().getText(R.string.meter);

        title = aContext.getText(R.string.weightToLength2);
    };

    @Override
    String calculate () {  //Calculation specific to this activity
         try {
            double weight = Double.parseDouble(params[0].toString());  //lb or kg
            double unitWeight = Double.parseDouble(params[1].toString());  //lb/ream or g/m^2 (1g = 1x10^-3 kg)

            double width = Double.parseDouble(params[2].toString());  //inches or cm
            double answerValue;
            if (mUnitsType == 1) {  //metric: g/m2 to kg/m2, cm to m
                // Width × 0.01 turns cm into m and × 0.001 turns g into kg, giving kg per meter of
                // roll. Example: 50 kg, 80 g/m², 100 cm gives 80 × 1 × 0.001 = 0.08 kg/m, so 50 /
                // 0.08 = 625 m.
                answerValue =  ( (1.0/((unitWeight * width * .01) * 0.001)) * weight )   ;
            } else {  //a ream is 3000 square feet
                // Width / 12 is in feet, weight / unit weight is reams, × 3000 is square feet, and
                // dividing by the width gives feet. Example: 100 lb, 50 lb/ream, 12 in gives 100 /
                // 50 × 3000 / 1 = 6000 ft.
                answerValue =  ((1.0 /(unitWeight * (1.0/12.0) * width)) * weight) * (12 * 250) ;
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
        // No work when the units match; otherwise each input converts in its own try from the old
        // units, leaving unreadable text as typed.
        if (mUnitsType != newUnits) {
            if (mUnitsType == 0) {
                //kg
                try {
                    double weight_kg = Double.parseDouble(params[0].toString()) * 0.4535923699688862;
                    DecimalFormat myFormatter = new DecimalFormat("##.##", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(weight_kg);
                } catch (NumberFormatException e) {}
                //g/m2
                try {
                    double density_lbPerReam = Double.parseDouble(params[1].toString());
                    // Same factor as UnitWeightToYieldCalc, about 1.6275 g/m² per lb/ream, so 50
                    // becomes "81.4".
                    double density_gPerMeters2 = 453.5923699688862 * density_lbPerReam * 0.00358797013890324; //grams per lb, reams per m^2
                    DecimalFormat myFormatter = new DecimalFormat("#####.#", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(density_gPerMeters2);
                } catch (NumberFormatException e) {
                }
                //cm
                try {
                    double width_cm = Double.parseDouble(params[2].toString()) * 2.54;  //inches to cm
                    // Whole centimeters only; 12 in becomes 30.48 and is stored as "30", and the
                    // reverse branch turns that into 11.81, stored as "12".
                    DecimalFormat myFormatter = new DecimalFormat("####", PARAM_SYMBOLS);
                    params[2] = myFormatter.format(width_cm);
                } catch (NumberFormatException e) {}
            } else {     //is metric
                //lb
                try {
                    double weight_lb = Double.parseDouble(params[0].toString()) * 2.204622622; //kg to lb
                    DecimalFormat myFormatter = new DecimalFormat("#####.##", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(weight_lb);
                } catch (NumberFormatException e) {
                }
                //lb/ream
                try {
                    double density_gPerMeters2 = Double.parseDouble(params[1].toString());
                    // The 0.001 and 2.2046 together turn grams into pounds, about 0.6145 overall,
                    // so 81.4 g/m² becomes 50.02 and is stored as "50".
                    double density_lbPerReam = 0.001 * density_gPerMeters2 * 2.204622622 * 278.7091200000001; //lb per ream;
                    DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(density_lbPerReam);
                } catch (NumberFormatException e) {
                }
                //in
                try {
                    double width_in = Double.parseDouble(params[2].toString()) * (10.0 / 25.4);  //cm to inches
                    DecimalFormat myFormatter = new DecimalFormat("####", PARAM_SYMBOLS);
                    params[2] = myFormatter.format(width_in);
                } catch (NumberFormatException e) {}
            }
            // Set after the rewrites so the branch above chose from the old units.
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {
        Intent intent;
        // Explicit intent for this calculation's own activity screen.
        intent = new Intent(mContext, WeightToLength2CalcActivity.class);
        return intent;
    }

}
