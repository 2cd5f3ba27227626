/*
 * Holds shared unit-conversion factors as static final doubles named TARGET_PER_SOURCE, so a value
 * in SOURCE units times the constant gives TARGET units, e.g. 12 in × CM_PER_IN = 30.48 cm. Most
 * come in reciprocal pairs, and the calculators' unit switches use one member of a pair for each
 * direction, such as CM_PER_IN for inches to centimeters and IN_PER_CM back. Many are stored as
 * rounded decimals, so a value converted one way and back can differ in its last digits.
 */
package com.mirovia.calculator.calc;

public class Constants {
	public static final String LOGTAG = "mirovia";
	public static final double IN2_PER_CM2 = 0.1550031;
	/**
	 * Equals 1 / IN2_PER_CM2 rather than 2.54 squared (6.4516), so converting in² to cm² and back
	 * returns the starting value up to floating-point rounding.
	 */
	public static final double CM2_PER_IN2 = 6.4514838735483355;
	public static final double LB_PER_G = 0.002204622622;
	/**
	 * Equals G_PER_KG / LB_PER_KG, so the gram and kilogram factors rest on the same pound
	 * definition as LB_PER_KG; KG_PER_LB below is also its reciprocal.
	 */
	public static final double G_PER_LB = 453.5923699688862;
	public static final double G_PER_KG = 1000.0;
	public static final double IN_PER_CM = 0.39370078740157477;
	public static final double CM_PER_IN = 2.54;  
	public static final double IN_PER_MM = 0.03937007874015748;
	public static final double MM_PER_IN = 25.4;
	public static final double IN_PER_MIL = 1.0/1000;
	public static final double MIL_PER_IN = 1000.0;
	public static final double IN_PER_FOOT = 12.0;
	public static final double FOOT_PER_IN = 1/12.0;
	public static final double MM_PER_METER = 1000.0;
	public static final double METER_PER_MM = 1/1000.0;
	public static final double FOOT_PER_METER = 3.280839895013123;
	public static final double FOOT_PER_MM = 0.0032808398950131233;
	public static final double FOOT_PER_CM = 0.032808398950131226;
	public static final double MM_PER_FOOT = 304.79999999999995;
	public static final double MM_PER_CM = 10.0;
	public static final double CM_PER_FOOT = 30.48;
	public static final double CM_PER_M = 100.0;
	public static final double CM_PER_MIL = 0.00254;
	public static final double CM_PER_UM = 0.0001;
	public static final double METER_PER_FOOT = .3048;
	public static final double METER_PER_IN = 0.025400000000000002;
	public static final double MIL_PER_METER = 39370.07874015748;
	public static final double MIL_PER_FOOT = 12000.0;
	public static final double MIL_PER_CM = 393.7007874015748;
	public static final double UM_PER_CM = 10000.0;
	public static final double MIL_PER_MM = 39.37007874015748;
	public static final double MIL_PER_UM = 0.03937007874015748;
	public static final double UM_PER_MIL = 25.4;
	public static final double UM_PER_IN = 25400.0;
	/**
	 * 12 inches per foot × 25400 per inch = 304800.
	 */
	public static final double UM_PER_FOOT = 12.0*25400.0;
	public static final double MM_PER_UM = 1/1000.0;
	public static final double CM_PER_MM = 1/10.0;
	public static final double FT2_PER_IN2 = 0.006944444444444444;
	public static final double M2_PER_IN2 = 0.0006451600000000001;
	public static final double IN2_PER_M2 = 1550.0031000061997;
	/**
	 * One MSI is 1000 in² here: 1000 × M2_PER_IN2 gives this 0.64516 m².
	 */
	public static final double M2_PER_MSI = 0.6451600000000001;
	public static final double MSI_PER_M2 = 1.5500031000061998;
	public static final double M2_PER_CM2 = 1.0e-4;
	public static final double FOOT_PER_UM = 3.2808398950131235e-06;
	public static final double FOOT_PER_MIL = 8.333333333333333e-05;
	public static final double METER_PER_UM = 1e-06;
	public static final double METER_PER_MIL = 2.54e-05;
	public static final double METER_PER_CM = 0.01;
	public static final double IN_PER_UM = 3.937007874015748e-05;
	public static final double IN_PER_METER = 39.370078740157474;
	public static final double MM_PER_MIL = 0.025400000000000002;
	public static final double UM_PER_METER = 1000000.0;
	public static final double UM_PER_MM = 1000.0;
	public static final double KG_PER_LB = 0.4535923699688862;
	public static final double LB_PER_KG = 2.204622622;
	public static final double KG_PER_G = .001;
	/**
	 * A ream is 3000 ft² here; IN2_PER_REAM (3000 × 144 = 432000) and M2_PER_REAM (3000 × 0.3048²)
	 * follow from it.
	 */
	public static final double FT2_PER_REAM = 1000 * 3.0;
	public static final double REAM_PER_FT2 = 0.0003333333333333333;
	public static final double FT2_PER_M2 = 10.76391041670972;
	public static final double M2_PER_REAM = 278.7091200000001;
	public static final double IN2_PER_REAM = 432000.0;
	public static final double REAM_PER_IN2 = 2.3148148148148148e-06;
	public static final double REAM_PER_M2 = 0.00358797013890324;
	public static final double IN2_PER_FT2 = 144.0;
	public static final double THOUSANDF = 1000.0;
	
}
