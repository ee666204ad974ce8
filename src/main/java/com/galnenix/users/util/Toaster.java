/*
 * Process-wide singleton that shows short toasts centered on the screen instead of at the default
 * position.
 */
package com.galnenix.users.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Toaster {


    private static final Toaster INSTANCE = new Toaster();

    private Toaster() {
    }

    public static Toaster getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String message) {

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }



}
