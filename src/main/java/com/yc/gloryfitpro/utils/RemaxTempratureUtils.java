package com.yc.gloryfitpro.utils;

/**
 * Temperature figures: Celsius to Fahrenheit, and rounding for display.
 */
public class RemaxTempratureUtils {
    private static RemaxTempratureUtils instance;

    private RemaxTempratureUtils() {
    }

    public static synchronized RemaxTempratureUtils getInstance() {
        if (instance == null) {
            instance = new RemaxTempratureUtils();
        }
        return instance;
    }

    /** Whole degrees Fahrenheit, rounded: 20 °C is 68 °F, 37 °C is 99 °F. */
    public int celsiusToFahrenheit(int celsius) {
        return Math.round(celsiusToFahrenheit((float) celsius));
    }

    /** Degrees Fahrenheit: 37.0 °C is 98.6 °F. */
    public float celsiusToFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    /** The value rounded half up to scale decimals (36.65 to 1 decimal is 36.7), as RemaxUtils rounds. */
    public float roundingToFloat(int scale, double value) {
        return RemaxUtils.roundingToFloat(scale, value);
    }
}
