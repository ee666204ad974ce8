/*
 * Lazily loads one typeface from the app assets and hands the same instance to every caller.
 */
package com.galnenix.users.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class FontCache {

	private static String fontName = "VazirRegular";

	private static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<String, Typeface>();

	public static Typeface getTypeface(  Context context) {
		// Holding the lock across the check and the put loads the asset at most once, even when
		// first calls run concurrently.
		synchronized(typefaceCache) {
			if (! typefaceCache.containsKey(fontName)) {
				Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
				typefaceCache.put(fontName,t);
				return t;
			}
			return typefaceCache.get(fontName);

		}
	}
}
