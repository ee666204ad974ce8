// Stand-in for the Carto engine's LineStyleBuilder used by the Neshan map SDK (the real SDK is not served): collects values for a LineStyle.
package com.carto.styles;

import com.carto.graphics.Color;

public class LineStyleBuilder {
    private Color color = new Color((short) 0, (short) 0, (short) 0, (short) 255);
    private float width = 1f;
    private float stretchFactor = 1f;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setStretchFactor(float stretchFactor) {
        this.stretchFactor = stretchFactor;
    }

    public LineStyle buildStyle() {
        return new LineStyle(color, width, stretchFactor);
    }
}
