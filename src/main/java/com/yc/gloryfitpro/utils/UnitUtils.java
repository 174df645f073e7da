package com.yc.gloryfitpro.utils;

/**
 * Metric/imperial conversions. Values are stored metric (cm, kg, m); these turn them into what an
 * imperial screen shows and back.
 */
public class UnitUtils {
    /** Miles in one kilometre. */
    private static final float MILE_PER_KM = 0.6213712f;
    /** Centimetres in one inch. */
    private static final float CM_PER_INCH = 2.54f;
    /** Pounds in one kilogram. */
    private static final float POUND_PER_KG = 2.2046226f;

    /** km to miles, unrounded, e.g. 10 gives 6.213712. */
    public static float kmToMile2(float km) {
        return km * MILE_PER_KM;
    }

    /** km to miles, unrounded (same as kmToMile2; older name kept by the step and plan screens). */
    public static float kmToMale(float km) {
        return km * MILE_PER_KM;
    }

    /** Miles to km, unrounded, e.g. 1 gives 1.609344. */
    public static float mileToKm(float mile) {
        return mile / MILE_PER_KM;
    }

    /** cm to whole inches, rounded, e.g. 75 gives 30. */
    public static int cmToInch(int cm) {
        return RemaxUtils.roundingToInt(cm / CM_PER_INCH);
    }

    /**
     * cm to feet and inches as text: feet, ', inches, ", e.g. 170 gives 5'7" (66.9 inches rounded to
     * 67 = 5 feet 7).
     */
    public static String cmToFoot(int cm) {
        int inches = RemaxUtils.roundingToInt(cm / CM_PER_INCH);
        return (inches / 12) + "'" + (inches % 12) + "\"";
    }

    /** Feet and inches (as digits) to whole cm, rounded, e.g. "5", "7" gives 170. */
    public static int footToCm(String feet, String inch) {
        int f = Integer.parseInt(feet.trim());
        int i = Integer.parseInt(inch.trim());
        return RemaxUtils.roundingToInt((f * 12 + i) * CM_PER_INCH);
    }

    /** Whole kg to whole pounds, rounded, e.g. 20 gives 44. */
    public static int kgToPound(int kg) {
        return RemaxUtils.roundingToInt(kg * POUND_PER_KG);
    }

    /** kg to pounds, truncated to the whole part, e.g. 255.9 gives 564 (564.16). */
    public static int kgToPoundInt(float kg) {
        return (int) (kg * POUND_PER_KG);
    }

    /** kg to pounds, unrounded. */
    public static float kgToPoundFloat(float kg) {
        return kg * POUND_PER_KG;
    }

    /** Pounds to kg, unrounded. */
    public static float poundToKgFloat(float pound) {
        return pound / POUND_PER_KG;
    }
}
