/*
 * Answers the positive button of the delete dialog by sending a LoadStatusUpdate with the id of
 * the load at the DeleteClickListener's row.
 */
package com.galnenix.users.adapters;

import android.content.DialogInterface;

import com.galnenix.users.requests.LoadStatusUpdate;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The load is looked up by index when the button is pressed, not when the dialog was
        // built.
        new LoadStatusUpdate(deleteListener.adapter.context, deleteListener.adapter.loads.get(deleteListener.position).getIdLoad()).send();

    }
}
