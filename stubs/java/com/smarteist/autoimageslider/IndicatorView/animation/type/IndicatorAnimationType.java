// Stand-in for smarteist autoimageslider's IndicatorAnimationType (the real library is not served): how the page-indicator dots show the current page.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /** The current page's dot is drawn larger than the others. */
    SCALE_DOWN
}
