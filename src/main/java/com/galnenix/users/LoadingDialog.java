/*
 * Wraps a Dialog that shows the loading layout, with show and dismiss passing straight through.
 * Cancelling it, for example with the back button, finishes the activity given to the constructor,
 * while dismiss closes only the dialog and leaves that activity running.
 */
package com.galnenix.users;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingDialog {
    Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.NewDialog);
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(true);
        // The cast means the context passed in must be an AppCompatActivity, otherwise cancelling
        // throws ClassCastException.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((AppCompatActivity) context).finish();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
