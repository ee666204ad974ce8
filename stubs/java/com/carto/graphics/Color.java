// Stand-in for the Carto engine's Color used by the Neshan map SDK (the real SDK is not served): an RGBA colour, each part 0-255.
package com.carto.graphics;

public class Color {
    private final short r, g, b, a;

    public Color(short r, short g, short b, short a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** The colour as an Android ARGB int; read by the stand-in MapView when drawing. */
    public int getARGB() {
        return android.graphics.Color.argb(a & 0xff, r & 0xff, g & 0xff, b & 0xff);
    }
}
