/*
 * Inflates or wraps the category-packing fragment layout and exposes its close icon, list and
 * title as final fields. inflate builds the view tree from the layout resource and always hands
 * the root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent, throwing with that ID's resource name. Callers use getRoot as the
 * content view and reach the children through the fields.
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

public final class CategoryPackingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFragment;

  @NonNull
  public final RecyclerView recyclerCategoryPacking;

  @NonNull
  public final TextView titleFragment;

  private CategoryPackingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeFragment,
      @NonNull RecyclerView recyclerCategoryPacking, @NonNull TextView titleFragment) {
    this.rootView = rootView;
    this.closeFragment = closeFragment;
    this.recyclerCategoryPacking = recyclerCategoryPacking;
    this.titleFragment = titleFragment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the view, so
    // attachment happens only through addView below. A true flag with a null parent reaches
    // addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_category_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPackingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view for the throw below.
    missingId: {
      id = R.id.closeFragment;
      ImageView closeFragment = rootView.findViewById(id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.recyclerCategoryPacking;
      RecyclerView recyclerCategoryPacking = rootView.findViewById(id);
      if (recyclerCategoryPacking == null) {
        break missingId;
      }

      id = R.id.titleFragment;
      TextView titleFragment = rootView.findViewById(id);
      if (titleFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CategoryPackingBinding((LinearLayout) rootView, closeFragment,
          recyclerCategoryPacking, titleFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
