// Stand-in for the Carto engine's MarkerStyle used by the Neshan map SDK (the real SDK is not served): a marker's bitmap, size and animation.
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class MarkerStyle {
    private final float size;
    private final Bitmap bitmap;
    private final AnimationStyle animationStyle;

    MarkerStyle(float size, Bitmap bitmap, AnimationStyle animationStyle) {
        this.size = size;
        this.bitmap = bitmap;
        this.animationStyle = animationStyle;
    }

    /** Width in density-independent pixels. */
    public float getSize() {
        return size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }
}
