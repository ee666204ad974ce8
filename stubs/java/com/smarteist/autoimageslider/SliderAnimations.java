// Stand-in for smarteist autoimageslider's SliderAnimations (the real library is not served): the page-change transition.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /** The new page fades in. */
    SIMPLETRANSFORMATION
}
