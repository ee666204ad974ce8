package com.galnenix.users.Utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain message dialog with a single OK button, which only closes it.
 */
public class InfoDialog {

    Context context;
    String message;

    public InfoDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null listener on the positive button still lets a tap close the dialog; nothing else
        // runs on OK.
        builder.setMessage(message)
                .setPositiveButton("تایید", null);
        AlertDialog alert = builder.create();
        alert.show();
    }
}
