// Stand-in for poovam's SquarePinField (the real library is not served): a plain EditText for the SMS code.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {

    public SquarePinField(Context context, AttributeSet attrs) {
        // Shows a plain text field, unlike the library's SquarePinField, which draws one square
        // box per digit.
        super(context, attrs);
    }
}
