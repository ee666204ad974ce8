/*
 * Binds a request detail card whose root is a CardView. bind looks up two layouts and nine text
 * views in order, and returns a binding that holds the download layout and every text view. The
 * first absent ID stops binding with a NullPointerException that names it. There is no inflate
 * method here, so callers must pass a view tree that is already inflated.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galnenix.users.R;

public final class RequestDetailBinding {
    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final TextView driverNameText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView loadDateText;

    @NonNull
    public final TextView downloadWaybillsText;

    @NonNull
    public final TextView originText;

    @NonNull
    public final TextView destinationText;

    @NonNull
    public final TextView loadNameText;

    @NonNull
    public final TextView rentText;

    /**
     * Takes the root and the driver layout along with the stored views. Neither of those two is
     * kept in a field, so callers reach them only through the view tree.
     */
    private RequestDetailBinding(@NonNull CardView rootView, @NonNull LinearLayout downloadLayout,
            @NonNull LinearLayout driverLayout, @NonNull TextView driverNameText, @NonNull TextView categoryText,
            @NonNull TextView companyText, @NonNull TextView loadDateText, @NonNull TextView downloadWaybillsText,
            @NonNull TextView originText, @NonNull TextView destinationText, @NonNull TextView loadNameText,
            @NonNull TextView rentText) {
        this.downloadLayout = downloadLayout;
        this.driverNameText = driverNameText;
        this.categoryText = categoryText;
        this.companyText = companyText;
        this.loadDateText = loadDateText;
        this.downloadWaybillsText = downloadWaybillsText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.loadNameText = loadNameText;
        this.rentText = rentText;
    }

    @NonNull
    public static RequestDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID being tried, so the throw after the block can name the one that failed.
        int id;
        missingId: {
            id = R.id.layoutDownload;
            LinearLayout downloadLayout = rootView.findViewById(id);
            if (downloadLayout == null) {
                break missingId;
            }

            // driverLayout must be present for binding to succeed, even though no field exposes
            // it.
            id = R.id.layoutDriver;
            LinearLayout driverLayout = rootView.findViewById(id);
            if (driverLayout == null) {
                break missingId;
            }

            // Each lookup searches the whole tree under rootView. If an ID is repeated deeper in
            // the card, it resolves to whichever match findViewById returns first.
            id = R.id.rowNameDriver;
            TextView driverNameText = rootView.findViewById(id);
            if (driverNameText == null) {
                break missingId;
            }

            id = R.id.rowReqCategory;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.rowReqCompany;
            TextView companyText = rootView.findViewById(id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.rowReqDateBar;
            TextView loadDateText = rootView.findViewById(id);
            if (loadDateText == null) {
                break missingId;
            }

            id = R.id.rowReqDownloadWaybills;
            TextView downloadWaybillsText = rootView.findViewById(id);
            if (downloadWaybillsText == null) {
                break missingId;
            }

            id = R.id.rowReqMabda;
            TextView originText = rootView.findViewById(id);
            if (originText == null) {
                break missingId;
            }

            id = R.id.rowReqMaghsad;
            TextView destinationText = rootView.findViewById(id);
            if (destinationText == null) {
                break missingId;
            }

            id = R.id.rowReqNameload;
            TextView loadNameText = rootView.findViewById(id);
            if (loadNameText == null) {
                break missingId;
            }

            // rowReqRent is the last check. If it is the only absent ID, all ten earlier lookups
            // have run before the exception is thrown.
            id = R.id.rowReqRent;
            TextView rentText = rootView.findViewById(id);
            if (rentText == null) {
                break missingId;
            }

            // The CardView cast runs only after all eleven lookups pass. It throws
            // ClassCastException if the root is some other view type.
            return new RequestDetailBinding((CardView) rootView, downloadLayout, driverLayout, driverNameText,
                    categoryText, companyText, loadDateText, downloadWaybillsText, originText, destinationText,
                    loadNameText, rentText);
        }
        // id here is the one left by the failing lookup, for example R.id.rowReqCompany when that
        // text view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
