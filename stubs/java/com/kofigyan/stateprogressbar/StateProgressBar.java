// Stand-in for Kofi Gyan's StateProgressBar (the real library is not served): a plain horizontal ProgressBar.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class StateProgressBar extends ProgressBar {

    public StateProgressBar(Context context, AttributeSet attrs) {
        // Draws a plain horizontal bar, unlike the library's StateProgressBar, which draws
        // numbered state circles.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
