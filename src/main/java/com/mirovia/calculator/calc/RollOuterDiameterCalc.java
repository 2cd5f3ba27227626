/*
 * Finds a roll's outer diameter from the material length, the core outer diameter and the
 * thickness, and converts those inputs between English and metric units. The material's end-on
 * area, length times thickness, is added to the core's circle, and the diameter of a circle with
 * that total area is the answer. Slot [0] labels are feet, inches and mils with an inch answer,
 * and slot [1] labels are meters, cm and micrometers with a cm answer, matching the mUnitsType
 * values the methods test.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class RollOuterDiameterCalc extends Calc {
    public RollOuterDiameterCalc(Context aContext) { //properties for 3 parameter calculation
        super(aContext, "com.mirovia.calc.rollouterdiameter",
                R.drawable.rolldiameter, 3);

        //parameter 1 is roll length, parameter 2 is core diameter, parameter 3 is thickness in mils
        paramLabels[0] = aContext.getResources().getText(R.string.rollLength);
        paramLabels[1] = aContext.getResources().getText(R.string.coreOuterDiameter);
        paramLabels[2] = aContext.getResources().getText(R.string.materialThickness);

        answerLabel = aContext.getResources().getText(R.string.answer);

        unitLabels[0][0] = aContext.getResources().getText(R.string.feet);
        unitLabels[0][1] = aContext.getResources().getText(R.string.in);
        unitLabels[0][2] = aContext.getResources().getText(R.string.mils);
        answerUnits[0] = aContext.getResources().getText(R.string.in);

        unitLabels[1][0] = aContext.getResources().getText(R.string.meter);
        unitLabels[1][1] = aContext.getResources().getText(R.string.cm);
        unitLabels[1][2] = aContext.getResources().getText(R.string.um);
        answerUnits[1] = aContext.getResources().getText(R.string.cm);

        title = aContext.getText(R.string.rollOuterDiameter);
    }

    @Override
    String calculate () {  //Calculation specific to this activity
        try {
            double rollLength = Double.parseDouble(params[0].toString());  //English: feet,  Metric: meters
            double coreOR = Double.parseDouble(params[1].toString()) / 2;
            double coreArea = Math.PI * (coreOR * coreOR);  //same formula for english or metric

            double thick = Double.parseDouble(params[2].toString());   //English in mils, Metric in um
            // Both length and thickness are moved into the diameter's unit, cm or inches, before
            // multiplying, so their product is an area in the same unit as coreArea.
            if (mUnitsType == 1) {  //metric just add 0s
                rollLength = rollLength * 100;  //convert meters to cm
                thick = thick * .0001; //convert um to cm
            } else {
                rollLength = rollLength * 12;  //from feet to inches
                thick = thick * .001;  //from mils to inches
            }

            double totalArea = (rollLength * thick + coreArea);
            // Inverts area = π r² and doubles the radius. Example: 1000 ft, 3 in core, 2 mils
            // gives 12000 × 0.002 = 24, plus 7.07 is 31.07 in², so 2 × √(31.07 / π) ≈ 6.29, shown
            // as "6.3".
            double answerValue = 2 * Math.sqrt((totalArea) / Math.PI);

            // One decimal with thousands grouping in the default locale.
            DecimalFormat myFormatter = new DecimalFormat("####,###,###.#");
            answer = myFormatter.format(answerValue);
        } catch (NumberFormatException e) {
            answer = "NA";
        }

        return answer.toString();
    }

    @Override
    public void changeUnits(int newUnits) {
        // No change when the units match; otherwise the old units choose the direction, and each
        // input converts in its own try so unreadable text is left alone.
        if (mUnitsType != newUnits) {
            if (mUnitsType == 0) {
                try {
                    double rollLength_m = Double.parseDouble(params[0].toString()) * 0.3048; //feet to meters
                    DecimalFormat myFormatter = new DecimalFormat("#####.#", PARAM_SYMBOLS);
                    // Example: 1000 ft becomes 304.8 m; the reverse branch rounds to whole feet,
                    // so 304.8 m returns as "1000".
                    params[0] = myFormatter.format(rollLength_m);
                } catch (NumberFormatException e) {}
                try {
                    double coreOD_cm = Double.parseDouble(params[1].toString()) * 2.54; //inches to cm
                    DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(coreOD_cm);
                } catch (NumberFormatException e) {}
                try {
                    double thick_um = Double.parseDouble(params[2].toString()) * 25.4; //mil to micrometers
                    DecimalFormat myFormatter = new DecimalFormat("###", PARAM_SYMBOLS);
                    // Whole micrometers, the same rounding used for thickness in the roll length
                    // calculation.
                    params[2] = myFormatter.format(thick_um);
                } catch (NumberFormatException e) {}
            } else {  //metric
                try {
                    double rollLength_feet = Double.parseDouble(params[0].toString()) * 3.280839895013123; //meters to feet
                    DecimalFormat myFormatter = new DecimalFormat("#######", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(rollLength_feet);
                } catch (NumberFormatException e) {}
                try {
                    double coreOD_in = Double.parseDouble(params[1].toString()) * (1.0/2.54); //cms to in
                    DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(coreOD_in);
                } catch (NumberFormatException e) {}
                try {
                    double thick_mil = Double.parseDouble(params[2].toString()) * (1.0/25.4); //micrometers to mil
                    DecimalFormat myFormatter = new DecimalFormat("###.#", PARAM_SYMBOLS);
                    params[2] = myFormatter.format(thick_mil);
                } catch (NumberFormatException e) {}
            }
            // Set after the rewrites so the branch above saw the old units.
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {
        Intent intent;
        // Explicit intent for this calculation's own activity screen.
        intent = new Intent(mContext, RollOuterDiameterCalcActivity.class);
        return intent;
    }
}
