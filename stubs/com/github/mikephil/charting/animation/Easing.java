/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * the easing curves chart animations run through.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }

    private Easing() {
    }

    /** Maps the linear progress t (0..1) through the easing curve. */
    public static float apply(EasingOption option, float t) {
        switch (option) {
            case EaseInOutQuad:
            default:
                return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
    }
}
