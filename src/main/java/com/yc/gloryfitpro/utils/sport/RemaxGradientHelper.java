package com.yc.gloryfitpro.utils.sport;

/**
 * Colours of a workout track by speed: slow points red, fast ones green, through orange and
 * yellow. Hues are fractions of the colour circle (0 red, 1/3 green).
 */
public class RemaxGradientHelper {

    /** From this speed on (tenths of m/s, 6 m/s) a point is fully green. */
    private static final int FAST_SPEED = 60;
    private static final float GREEN_HUE = 1f / 3f;

    private final int steps;
    private final int startColor;
    private final int endColor;

    /** A gradient of steps colours from startColor to endColor. */
    public RemaxGradientHelper(int steps, int startColor, int endColor) {
        this.steps = steps;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The hue of a point with this speed (tenths of m/s). */
    public static float getHbySpeed(int speed) {
        if (speed <= 0) {
            return 0f;
        }
        return GREEN_HUE * Math.min(speed, FAST_SPEED) / FAST_SPEED;
    }

    /** Hue (0..1), saturation and brightness (0..1) as red, green and blue (0..255). */
    public static int[] hsb2rgb(float hue, float saturation, float brightness) {
        float h = (hue - (float) Math.floor(hue)) * 6f;
        int sector = (int) Math.floor(h) % 6;
        float f = h - (float) Math.floor(h);
        float p = brightness * (1 - saturation);
        float q = brightness * (1 - saturation * f);
        float t = brightness * (1 - saturation * (1 - f));
        float r;
        float g;
        float b;
        switch (sector) {
            case 0:
                r = brightness; g = t; b = p;
                break;
            case 1:
                r = q; g = brightness; b = p;
                break;
            case 2:
                r = p; g = brightness; b = t;
                break;
            case 3:
                r = p; g = q; b = brightness;
                break;
            case 4:
                r = t; g = p; b = brightness;
                break;
            default:
                r = brightness; g = p; b = q;
                break;
        }
        return new int[]{Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)};
    }
}
