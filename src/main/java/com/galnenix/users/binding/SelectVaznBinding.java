/*
 * Binds a small panel rooted in a LinearLayout that holds a close image, a list and a title.
 * inflate builds the layout, and bind checks the three views in order. The close image and the
 * list become public fields and getRoot returns the root. The title must exist but is not stored.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnenix.users.R;

public final class SelectVaznBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ListView listView;

    private SelectVaznBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull ListView listView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectVaznBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts to
        // LinearLayout. Attaching to the parent is then done by hand with addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_vazn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectVaznBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeFragment;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.listview_c;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // The title lookup is last, so a layout missing both the list and the title reports
            // listview_c.
            id = R.id.titleFragment;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new SelectVaznBinding((LinearLayout) rootView, closeButton, listView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
