/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the easing curves of chart animations. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** A curve an animation follows: it maps elapsed time 0..1 to progress 0..1. */
    public enum EasingOption implements TimeInterpolator {
        EaseInOutQuad;

        @Override
        public float getInterpolation(float t) {
            // Quadratic: speeds up over the first half, slows down over the second.
            if (t < 0.5f) {
                return 2f * t * t;
            }
            float u = 1f - t;
            return 1f - 2f * u * u;
        }
    }
}
