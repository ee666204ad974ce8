package com.galnenix.users.util;

import android.content.Context;
import android.graphics.Typeface;

import d.d.g_2;

public class FontCache {

	private static String fontName = "VazirRegular";

	private static final g_2<String, Typeface> typefaceCache = new g_2<String, Typeface>();

	public static Typeface getTypeface(  Context context) {
		// The lock makes the asset load happen once per process. Later calls return the cached
		// Typeface and ignore the context.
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
