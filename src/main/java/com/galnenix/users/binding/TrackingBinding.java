/*
 * Binds the load-tracking activity layout: a back icon, a status text input, a loading layout, a
 * tracking list, a toolbar and an empty-result text inside a LinearLayout root. It offers a
 * one-argument inflate with no parent alongside the general three-argument form, and both end in
 * bind. bind looks up six child IDs in order and throws with the resource name of the first one
 * missing. It keeps every child except the toolbar in a public field, and callers use getRoot as
 * the content view.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class TrackingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editextStatus;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutLoding;

  @NonNull
  public final RecyclerView recyclerLoadstracking;

  @NonNull
  public final TextView txtNull;

  /**
   * Takes all six children in bind's lookup order; toolbarUser is accepted but not stored, so
   * callers reach the toolbar through getRoot.
   */
  private TrackingBinding(@NonNull LinearLayout rootView, @NonNull EditText editextStatus,
      @NonNull ImageView back, @NonNull LinearLayout layoutLoding,
      @NonNull RecyclerView recyclerLoadstracking, @NonNull Toolbar toolbarUser,
      @NonNull TextView txtNull) {
    this.rootView = rootView;
    this.editextStatus = editextStatus;
    this.back = back;
    this.layoutLoding = layoutLoding;
    this.recyclerLoadstracking = recyclerLoadstracking;
    this.txtNull = txtNull;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root, and false means addView is
    // never called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. For example, if the status input, back icon and loading
    // layout are found but the list is not, the break leaves id as R.id.recyclerLoadstracking, and
    // the toolbar and empty text are never searched.
    missingId: {
      id = R.id.EditextStatus;
      EditText editextStatus = rootView.findViewById(id);
      if (editextStatus == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutLoding;
      LinearLayout layoutLoding = rootView.findViewById(id);
      if (layoutLoding == null) {
        break missingId;
      }

      id = R.id.recyclerLoadstracking;
      RecyclerView recyclerLoadstracking = rootView.findViewById(id);
      if (recyclerLoadstracking == null) {
        break missingId;
      }

      // The toolbar must exist for bind to succeed, even though the binding keeps no field for it.
      // findViewById infers the androidx Toolbar type from the assignment.
      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      id = R.id.txtNull;
      TextView txtNull = rootView.findViewById(id);
      if (txtNull == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails with
      // ClassCastException after all lookups pass.
      return new TrackingBinding((LinearLayout) rootView, editextStatus, back, layoutLoding,
          recyclerLoadstracking, toolbarUser, txtNull);
    }
    // getResourceName converts the first missing ID to its package:type/entry name, so the
    // exception names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
