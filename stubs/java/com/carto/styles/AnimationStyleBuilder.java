// Stand-in for the Carto engine's AnimationStyleBuilder used by the Neshan map SDK (the real SDK is not served): collects values for an AnimationStyle.
package com.carto.styles;

public class AnimationStyleBuilder {
    private AnimationType fadeAnimationType;
    private AnimationType sizeAnimationType;
    private float phaseInDuration;
    private float phaseOutDuration;

    public void setFadeAnimationType(AnimationType type) {
        this.fadeAnimationType = type;
    }

    public void setSizeAnimationType(AnimationType type) {
        this.sizeAnimationType = type;
    }

    public void setPhaseInDuration(float seconds) {
        this.phaseInDuration = seconds;
    }

    public void setPhaseOutDuration(float seconds) {
        this.phaseOutDuration = seconds;
    }

    public AnimationStyle buildStyle() {
        return new AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration);
    }
}
