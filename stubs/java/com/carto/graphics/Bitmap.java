// Stand-in for the Carto engine's Bitmap used by the Neshan map SDK (the real SDK is not served): wraps an Android bitmap.
package com.carto.graphics;

public class Bitmap {
    final android.graphics.Bitmap androidBitmap;

    /** Made by com.carto.utils.BitmapUtils. */
    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }

    /** The wrapped Android bitmap (may be null if the source could not be decoded). */
    public android.graphics.Bitmap getAndroidBitmap() {
        return androidBitmap;
    }
}
