package com.galnenix.users.daterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnenix.users.util.FontCache;

/**
 * TextView drawn in the app's font, loaded once through FontCache.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        // Applied after super has read the attributes, so it replaces any typeface they set; every
        // constructor does the same.
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The layout editor has no app assets to load the font from.
        if (!isInEditMode()) {
            setTypeface(FontCache.getTypeface(context));
        }
    }
}
