// Stand-in for the Carto engine's AnimationStyle used by the Neshan map SDK (the real SDK is not served): how a marker appears (fade and size curves, phase-in/out seconds).
package com.carto.styles;

public class AnimationStyle {
    private final AnimationType fadeAnimationType;
    private final AnimationType sizeAnimationType;
    private final float phaseInDuration;
    private final float phaseOutDuration;

    AnimationStyle(AnimationType fade, AnimationType size, float phaseIn, float phaseOut) {
        this.fadeAnimationType = fade;
        this.sizeAnimationType = size;
        this.phaseInDuration = phaseIn;
        this.phaseOutDuration = phaseOut;
    }

    public AnimationType getFadeAnimationType() {
        return fadeAnimationType;
    }

    public AnimationType getSizeAnimationType() {
        return sizeAnimationType;
    }

    /** Seconds. */
    public float getPhaseInDuration() {
        return phaseInDuration;
    }

    /** Seconds. */
    public float getPhaseOutDuration() {
        return phaseOutDuration;
    }
}
