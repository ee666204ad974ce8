// Stand-in for the Carto engine's LineStyle used by the Neshan map SDK (the real SDK is not served): a line's colour, width and stretch factor.
package com.carto.styles;

import com.carto.graphics.Color;

public class LineStyle {
    private final Color color;
    private final float width;
    private final float stretchFactor;

    LineStyle(Color color, float width, float stretchFactor) {
        this.color = color;
        this.width = width;
        this.stretchFactor = stretchFactor;
    }

    public Color getColor() {
        return color;
    }

    /** Width in density-independent pixels. */
    public float getWidth() {
        return width;
    }

    public float getStretchFactor() {
        return stretchFactor;
    }
}
