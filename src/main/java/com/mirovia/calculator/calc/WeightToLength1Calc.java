/*
 * Finds the linear length of a roll from its weight, its yield and its width, and converts all
 * three inputs between English and metric units. Weight times yield gives the roll's area, and
 * dividing by width unrolls that area into a length. Slot [0] uses lb, in² per lb and inches with
 * feet out; slot [1] uses kg, m² per kg and cm with meters out, numbered as mUnitsType is tested
 * in calculate and changeUnits.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class WeightToLength1Calc extends Calc {
    public WeightToLength1Calc(Context aContext) { //properties for 3 parameter calculation
        super(aContext, "com.mirovia.calc.weighttolength1",
              R.drawable.weightlength1, 3);

        //parameter 1 is weight, parameter2 is yield, parameter 3 is width
        paramLabels[0] = aContext.getResources().getText(R.string.weight);
        paramLabels[1] = aContext.getResources().getText(R.string.yield);
        paramLabels[2] = aContext.getResources().getText(R.string.rollWidth);

        answerLabel = aContext.getResources().getText(R.string.answer);

        unitLabels[0][0] = aContext.getResources().getText(R.string.lb);
        unitLabels[0][1] = aContext.getResources().getText(R.string.in2_per_lb);
        unitLabels[0][2] = aContext.getResources().getText(R.string.in);
        answerUnits[0] = aContext.getResources().getText(R.string.linearFeet);

        unitLabels[1][0] = aContext.getResources().getText(R.string.kg);
        unitLabels[1][1] = aContext.getResources().getText(R.string.m2_per_kg);
        unitLabels[1][2] = aContext.getResources().getText(R.string.cm);
        answerUnits[1] = aContext.getResources().getText(R.string.meter);

        title = aContext.getText(R.string.weightToLength1);
    }

    @Override
    String calculate () {  //Calculation specific to this activity
        try {
            double weight = Double.parseDouble(params[0].toString());
            double yield = Double.parseDouble(params[1].toString());  //in2Perlb or m2Perkg

            double width = Double.parseDouble(params[2].toString()) ;  //inches or cm
            double answerValue;
            if (mUnitsType == 1) {  //metric  m2perkg. cm, answer in meters
                // kg × m²/kg is m², and dividing by cm gives meters / 100, so × 100 gives meters.
                // Example: 5 kg, 12.5 m²/kg, 50 cm gives 62.5 / 50 × 100 = 125 m.
                answerValue =  ( (weight * yield) / width) * 100; //width from cm to m
            } else {
                // lb × in²/lb is in², divided by inches gives inches, then / 12 gives feet.
                // Example: 10 lb, 8640 in²/lb, 12 in gives 86400 / 12 = 7200 in, so 600 ft.
                answerValue =  ((weight * yield) / width) * (1.0/12.0);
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
        // Idle when the units match; otherwise the old units choose the direction and each input
        // converts in its own try, so unreadable text stays as typed.
        if (mUnitsType != newUnits) {
            if (mUnitsType == 0) {
                //kg
                try {
                    double weight_kg = Double.parseDouble(params[0].toString()) * 0.4535923699688862;
                    DecimalFormat myFormatter = new DecimalFormat("#####.####", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(weight_kg);
                } catch (NumberFormatException e) {}
                //m2/kg
                try {
                    double yield_in2Perlb = Double.parseDouble(params[1].toString());
                    // Pounds per kg times in²/lb times m² per in²; for example 8640 in²/lb becomes
                    // about 12.29 m²/kg.
                    double yield_m2PerKg = 2.204622622 * yield_in2Perlb * 0.0006451600000000001;
                    DecimalFormat myFormatter = new DecimalFormat("##.####", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(yield_m2PerKg);
                } catch (NumberFormatException e) {
                }
                //cm
                try {
                    double width_cm = Double.parseDouble(params[2].toString()) * 2.54;  //inches to cm
                    DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
                    params[2] = myFormatter.format(width_cm);
                } catch (NumberFormatException e) {}
            } else {     //is metric
                //lb
                try {
                    double weight_lb = Double.parseDouble(params[0].toString()) * 2.204622622; //kg to lb
                    DecimalFormat myFormatter = new DecimalFormat("#####.####", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(weight_lb);
                } catch (NumberFormatException e) {
                }
                //in2Perlb
                try {
                    double yield_m2PerKg = Double.parseDouble(params[1].toString());
                    // The inverse of the English-to-metric yield factor above, so 12.29 m²/kg
                    // returns to about 8640 in²/lb.
                    double yield_in2Perlb = 0.4535923699688862 * yield_m2PerKg * 1550.0031000061997;  //kg per lb, in2 per m2
                    DecimalFormat myFormatter = new DecimalFormat("##.####", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(yield_in2Perlb);
                } catch (NumberFormatException e) {
                }
                //in
                try {
                    // 10 / 25.4 equals 1 / 2.54, the centimeter-to-inch factor.
                    double width_in = Double.parseDouble(params[2].toString()) * (10.0 / 25.4);  //cm to inches
                    DecimalFormat myFormatter = new DecimalFormat("####.###", PARAM_SYMBOLS);
                    params[2] = myFormatter.format(width_in);
                } catch (NumberFormatException e) {}
            }
            // Updated after all three inputs, so the branch above used the old units.
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {
        Intent intent;
        // Explicit intent for this calculation's own activity screen.
        intent = new Intent(mContext, WeightToLength1CalcActivity.class);
        return intent;
    }

}
