// Stand-in for the Carto engine's AnimationType used by the Neshan map SDK (the real SDK is not served): easing curves for marker animations.
package com.carto.styles;

public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING;

    /** Eases t (0..1) along this curve. */
    public float apply(float t) {
        if (t <= 0f) return 0f;
        if (t >= 1f) return 1f;
        if (this == ANIMATION_TYPE_SMOOTHSTEP) {
            return t * t * (3f - 2f * t);
        }
        // damped spring: overshoots 1 and settles
        return (float) (1.0 - Math.exp(-6.0 * t) * Math.cos(3.0 * Math.PI * t));
    }
}
