/*
 * Finds the length of material wound on a roll from the roll and core outer diameters and the
 * material thickness, and converts the three typed inputs between English and metric units. The
 * material's end-on area is the roll circle minus the core circle, and dividing it by the
 * thickness unrolls it into a length. The constructor labels slot [0] as inches, inches and mils
 * with feet as the answer, and slot [1] as cm, cm and micrometers with meters, matching the
 * mUnitsType values that calculate and changeUnits test.
 */
package com.mirovia.calculator.calc;

import android.content.Context;
import android.content.Intent;

import com.mirovia.calculator.R;

import java.text.DecimalFormat;

public class RollLengthCalc extends Calc {

    public RollLengthCalc(Context aContext) { //properties for the 3 parameter calculation
        super(aContext, "com.mirovia.calc.rolllength", R.drawable.rolllength, 3);

        //parameter 1 is roll outer diameter in inches, parameter 2 is core outer diameter in inches, parameter 3 is thickness in mils
        paramLabels[0] = aContext.getResources().getText(R.string.rollOuterDiameter);
        paramLabels[1] = aContext.getResources().getText(R.string.coreOuterDiameter);
        paramLabels[2] = aContext.getResources().getText(R.string.materialThickness);

        answerLabel = aContext.getResources().getText(R.string.answer);

        unitLabels[0][0] = aContext.getResources().getText(R.string.in);
        unitLabels[0][1] = aContext.getResources().getText(R.string.in);
        unitLabels[0][2] = aContext.getResources().getText(R.string.mils);
        answerUnits[0] = aContext.getResources().getText(R.string.linearFeet);

        unitLabels[1][0] = aContext.getResources().getText(R.string.cm);
        unitLabels[1][1] = aContext.getResources().getText(R.string.cm);
        unitLabels[1][2] = aContext.getResources().getText(R.string.um);
        answerUnits[1] = aContext.getResources().getText(R.string.linearMeter);

        title = aContext.getText(R.string.rollLength);

    }

    @Override
    String calculate () {  //Calculation specific to this activity
        try {
            // Diameters are halved to radii; the thickness is brought into the same length unit as
            // the diameters before dividing.
            double rollOR = Double.parseDouble(params[0].toString()) / 2;
            double thick;
            if (mUnitsType == 1) {  //metric thickness is converted to cm for formula
                thick = Double.parseDouble(params[2].toString()) * .0001; //micrometers to cm
            } else {
                thick = Double.parseDouble(params[2].toString()) * .001; //mils to inches
            }
            double coreOR = Double.parseDouble(params[1].toString()) / 2;
            double coreArea = Math.PI * (coreOR * coreOR);
            double totalArea = Math.PI * (rollOR * rollOR);
            double matArea = totalArea - coreArea;
            // Example: roll 20 in, core 3 in, 2 mils gives π × (100 − 2.25) ≈ 307.09 in², / 0.002
            // ≈ 153,545 in, then / 12 ≈ 12,795.45 ft.
            double answerValue = matArea / thick;
            if (mUnitsType == 1) {  //from cm to meters
                answerValue = answerValue * 0.01;
            } else {  //from inches to feet
                answerValue = answerValue * (1.0/12.0);
            }
            DecimalFormat myFormatter = new DecimalFormat("####,###,###.##");
            answer = myFormatter.format(answerValue);
        } catch (NumberFormatException e) {
            answer = "NA";
        }

        return answer.toString();
    }


    @Override
    public void changeUnits (int newUnits) {
        // Skips work when the units are unchanged; otherwise the old units pick the direction and
        // each input converts in its own try, so unreadable text stays as typed.
        if (mUnitsType != newUnits) {
            if (mUnitsType == 0) {
                try {
                    double rollOD_cm = Double.parseDouble(params[0].toString()) * 2.54; //inches to cm
                    DecimalFormat myFormatter = new DecimalFormat("#####.#", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(rollOD_cm);
                } catch (NumberFormatException e) {}
                try {
                    double coreOD_cm = Double.parseDouble(params[1].toString()) * 2.54; //inches to cm
                    DecimalFormat myFormatter = new DecimalFormat("##.#", PARAM_SYMBOLS);
                    params[1] = myFormatter.format(coreOD_cm);
                } catch (NumberFormatException e) {}
                try {
                    double thick_um = Double.parseDouble(params[2].toString()) * 25.4; //mil to micrometers
                    DecimalFormat myFormatter = new DecimalFormat("###", PARAM_SYMBOLS);
                    // Whole micrometers only, so 2 mils becomes 50.8 and is shown as "51".
                    params[2] = myFormatter.format(thick_um);
                } catch (NumberFormatException e) {}
            } else {  //metric
                try {
                    double rollOD_in = Double.parseDouble(params[0].toString()) * (1.0 / 2.54); //cms to in
                    // Rounds to whole inches, so 51 cm becomes 20.08 and is stored as "20";
                    // repeated toggles can therefore drift from the value first typed.
                    DecimalFormat myFormatter = new DecimalFormat("#######", PARAM_SYMBOLS);
                    params[0] = myFormatter.format(rollOD_in);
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
            // Updated last so the branch above reflects the units the old text was in.
            mUnitsType = newUnits;
        }
    }

    @Override
    public Intent getViewIntent() {  //this method returns the correct specific intent for the calculation
        Intent intent;
        // Explicit intent opening this calculation's own activity screen.
        intent = new Intent(mContext, RollLengthCalcActivity.class);
        return intent;
    }

}
