/*
 * Turns a price per area and an impression area into a dollar answer, and rewrites both typed
 * inputs when the user toggles between English and metric units. Label arrays are indexed by units
 * system, 0 English and 1 metric, the same numbering that calculate and changeUnits test on
 * mUnitsType. mUnitsType changes only inside changeUnits, right after the inputs are converted, so
 * calculate reads text written for the units it branches on.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class PricePerAreaToPricePerImpressionCalc extends Calc {
    public PricePerAreaToPricePerImpressionCalc(Context aContext) { //properties for 2 parameter calculation
         super(aContext, "com.mirovia.calc.pricePerAreaToPricePerImpression",
               R.drawable.length, 2);

         //parameter 1 is price per area, parameter 2 is impression area
         paramLabels[0] = aContext.getResources().getText(R.string.pricePerArea);
         paramLabels[1] = aContext.getResources().getText(R.string.impressionArea);

         answerLabel = aContext.getResources().getText(R.string.answer);
         unitLabels[0][0] = aContext.getResources().getText(R.string.pricePerMsi);
         unitLabels[0][1] = aContext.getResources().getText(R.string.in2);
         answerUnits[0] = aContext.getResources().getText(R.string.pricePerImpression);

         unitLabels[1][0] = aContext.getResources().getText(R.string.pricePerM2);
         unitLabels[1][1] = aContext.getResources().getText(R.string.cm2);
         answerUnits[1] = aContext.getResources().getText(R.string.pricePerImpression);

         title = aContext.getText(R.string.pricePerAreaToPricePerImpression);
     }

    @Override
    String calculate () {  //Calculation specific to this activity
        try {
            double pricePerArea = Double.parseDouble(params[0].toString()) ;
            double impArea = Double.parseDouble(params[1].toString());
            double answerValue;

            if (mUnitsType == 1) {  //metric = cm2 which is 0.0001 of m2, we want price per 1000
                // Example: 2 per m² and 50 cm² give 2 × 50 × 0.0001 × 1000 = 10, shown as "$10";
                // the English branch uses the bare product, so 2 and 50 give "$100".
                answerValue = pricePerArea * impArea * 0.0001 * 1000;
            } else {
                answerValue =  pricePerArea * impArea;
            }

            // Groups thousands and keeps at most two decimals in the default locale, so 1234.567
            // becomes "1,234.57".
            DecimalFormat myFormatter = new DecimalFormat ("####,###,###.##");
            answer = "$" + myFormatter.format( answerValue);
        } catch (NumberFormatException e) {
            answer = "NA";
        }

        return answer.toString();
    }

    @Override
    public void changeUnits(int newUnits  ) {
        if (mUnitsType != newUnits) {
            // Branches on the old units, and any value but 0 counts as metric; each input has its
            // own try, so an unreadable one stays as typed while the other still converts.
            if (mUnitsType == 0) {
                try {
                    // Example: 1 becomes 1.55, and 10 in² below becomes "64.515".
                    double pricePerArea_m2 = Double.parseDouble(params[0].toString()) * 1.5500031000061998; //from price per msi
                    // PARAM_SYMBOLS and no grouping separator give text that Double.parseDouble
                    // can read back; rounding to two decimals means toggling twice may not restore
                    // the typed value.
                    DecimalFormat myFormatter = new DecimalFormat ("######.##", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(pricePerArea_m2);
                } catch (NumberFormatException e) {}
                try {
                    double area_cm2 = Double.parseDouble(params[1].toString()) * 6.4514838735483355; //from inches^2 to cm2
                    DecimalFormat myFormatter = new DecimalFormat ("##.###", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(area_cm2);
                } catch (NumberFormatException e) {}
            } else {  //metric
                try {
                    double pricePerArea_msi = Double.parseDouble(params[0].toString()) * 0.6451600000000001; //from price per m2
                    DecimalFormat myFormatter = new DecimalFormat ("######.##", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(pricePerArea_msi);
                } catch (NumberFormatException e) {}
                try {
                    double area_in2 = Double.parseDouble(params[1].toString()) * 0.1550031; //from cm2 to inches^2
                    DecimalFormat myFormatter = new DecimalFormat ("##.###", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(area_in2);
                } catch (NumberFormatException e) {}
            }
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {
         Intent intent;
        intent = new Intent(mContext, PricePerAreaToPricePerImpressionCalcActivity.class);
        return intent;
    }

}
