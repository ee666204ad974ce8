/*
 * Binds a panel rooted in a LinearLayout that holds a close image, a RecyclerView and a title,
 * either through inflate or through bind on an existing tree. It follows the same pattern as the
 * select panel, with a RecyclerView where that one has a ListView. The close image and the
 * recycler are public fields. The title must exist but is not kept.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class TransportCompaniesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    private TransportCompaniesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportCompaniesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the root handed to bind is the LinearLayout itself. addView then
        // attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_transport_companies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportCompaniesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeFragment;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // A view with this ID that is not a RecyclerView passes the null check but throws
            // ClassCastException at this assignment.
            id = R.id.recyclerCompany;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleFragment;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new TransportCompaniesBinding((LinearLayout) rootView, closeButton, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
