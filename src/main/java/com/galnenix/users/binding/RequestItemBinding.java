/*
 * Binds a request list row rooted in a CardView. It checks a button and seven text views in a
 * fixed order and fails on the first absent ID. bind is the only entry point and takes a view tree
 * that is already inflated.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galnenix.users.R;

/**
 * Holds the views of a request row. The invoice button is checked in bind but is not exposed.
 */
public final class RequestItemBinding {
    @NonNull
    public final TextView acceptText;

    @NonNull
    public final TextView bargirText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView driverNameText;

    @NonNull
    public final TextView rentText;

    @NonNull
    public final TextView rejectText;

    /**
     * The root and invoiceButton are taken but discarded. Only the seven text fields
     * are stored.
     */
    private RequestItemBinding(@NonNull CardView rootView, @NonNull Button invoiceButton,
            @NonNull TextView acceptText, @NonNull TextView bargirText, @NonNull TextView companyText,
            @NonNull TextView dateText, @NonNull TextView driverNameText, @NonNull TextView rentText,
            @NonNull TextView rejectText) {
        this.acceptText = acceptText;
        this.bargirText = bargirText;
        this.companyText = companyText;
        this.dateText = dateText;
        this.driverNameText = driverNameText;
        this.rentText = rentText;
        this.rejectText = rejectText;
    }

    @NonNull
    public static RequestItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID whose lookup returned null.
        int id;
        missingId: {
            // The invoice button comes first, so a row layout without it fails before any text
            // view is looked up.
            id = R.id.btnInvoce;
            Button invoiceButton = rootView.findViewById(id);
            if (invoiceButton == null) {
                break missingId;
            }

            id = R.id.rowReqAccept;
            TextView acceptText = rootView.findViewById(id);
            if (acceptText == null) {
                break missingId;
            }

            id = R.id.rowReqBargir;
            TextView bargirText = rootView.findViewById(id);
            if (bargirText == null) {
                break missingId;
            }

            // rowReqCompany is also an ID in the detail card layout. Each binding searches only
            // its own root, so the two lookups do not clash.
            id = R.id.rowReqCompany;
            TextView companyText = rootView.findViewById(id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.rowReqDate;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.rowReqNameDriver;
            TextView driverNameText = rootView.findViewById(id);
            if (driverNameText == null) {
                break missingId;
            }

            id = R.id.rowReqRent;
            TextView rentText = rootView.findViewById(id);
            if (rentText == null) {
                break missingId;
            }

            id = R.id.rowReqreject;
            TextView rejectText = rootView.findViewById(id);
            if (rejectText == null) {
                break missingId;
            }

            // The CardView cast comes after the eight lookups. A root of another type throws
            // ClassCastException only once every ID has been found.
            return new RequestItemBinding((CardView) rootView, invoiceButton, acceptText, bargirText, companyText,
                    dateText, driverNameText, rentText, rejectText);
        }
        // If the button is missing, id still equals R.id.btnInvoce here and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
