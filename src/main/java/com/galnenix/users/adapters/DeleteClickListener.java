/*
 * Shows a confirmation dialog when a deletable load's delete button is tapped. The positive button
 * hands off to ConfirmDeleteListener, which reads this object's adapter and position.
 */
package com.galnenix.users.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    /**
     * Row index fixed when LoadStatusAdapter bound the card.
     */
    final int position;
    final LoadStatusAdapter adapter;

    DeleteClickListener(LoadStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("آیا می خواهید از لیست سفارشات شما حذف شود؟");
        // Passing this lets the confirm handler reach the adapter's context and its list of loads.
        builder.setPositiveButton("حذف", new ConfirmDeleteListener(this));
        builder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
