// Stand-in for the Carto engine's BitmapUtils used by the Neshan map SDK (the real SDK is not served): wraps an Android bitmap for marker styles.
package com.carto.utils;

import com.carto.graphics.Bitmap;

public class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
        return new Bitmap(bitmap);
    }
}
