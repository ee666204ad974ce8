/*
 * Wraps a view tree whose root is a LinearLayout and exposes its one required TextView. bind looks
 * that text view up by ID and fails at once if it is absent.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnenix.users.R;

public final class CategoryNameBinding {
    @NonNull
    public final TextView categoryName;

    private CategoryNameBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName) {
        this.categoryName = categoryName;
    }

    @NonNull
    public static CategoryNameBinding bind(@NonNull View rootView) {
        int id = R.id.nameCatPak;
        TextView categoryName = rootView.findViewById(id);
        if (categoryName == null) {
            // getResourceName turns the numeric ID into its full resource name, so the exception
            // says which view the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CategoryNameBinding((LinearLayout) rootView, categoryName);
    }
}
