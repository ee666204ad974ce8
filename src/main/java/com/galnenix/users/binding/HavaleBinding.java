/*
 * Holds typed references to the activity_havale views: the back icon, a loading layout and a
 * recycler view. Both inflate overloads funnel into bind, which requires back, btnLoading,
 * recyclerHavale and toolbar_user to be present and the root to be a LinearLayout.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class HavaleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnLoading;

  @NonNull
  public final RecyclerView recyclerHavale;

  private HavaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnLoading, @NonNull RecyclerView recyclerHavale,
      @NonNull Toolbar toolbarUser) {
    this.rootView = rootView;
    this.back = back;
    this.btnLoading = btnLoading;
    this.recyclerHavale = recyclerHavale;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HavaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HavaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind casts; the
    // addView call below does any attaching.
    View root = inflater.inflate(R.layout.activity_havale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HavaleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Lookups run in order and stop at the first null, so each call reports at most one missing
    // id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      LinearLayout btnLoading = rootView.findViewById(id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.recyclerHavale;
      RecyclerView recyclerHavale = rootView.findViewById(id);
      if (recyclerHavale == null) {
        break missingId;
      }

      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, so no binding
      // is returned in that case.
      return new HavaleBinding((LinearLayout) rootView, back, btnLoading, recyclerHavale,
          toolbarUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
