/*
 * Shows a modal alert with a Persian message asking the user to turn on location. The confirm
 * button opens the system location settings screen, and the other button just cancels the dialog.
 */
package com.galnenix.users.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class LocationServiceDialog {

    Context context;
    public LocationServiceDialog(Context context){
        this.context=context;
    }
    public void showLocationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("لطفا ارتباط مکان یاب گوشی را روشن کنید")
                .setCancelable(false)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
