/*
 * Binds the activity_load_registration layout and keeps the root FrameLayout and the back image
 * view. bind fails if back or framlayoutLoad is missing from the tree, and inflate routes through
 * bind after inflating without attaching.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnenix.users.R;

public final class LoadRegistrationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  private LoadRegistrationBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout framlayoutLoad, @NonNull FrameLayout framelayout) {
    this.rootView = rootView;
    this.back = back;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, which is what bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_load_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.framlayoutLoad;
      FrameLayout framlayoutLoad = rootView.findViewById(id);
      if (framlayoutLoad == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      FrameLayout framelayout = (FrameLayout) rootView;

      return new LoadRegistrationBinding(framelayout, back, framlayoutLoad, framelayout);
    }
    // id is the last value set before the break: R.id.back if that lookup failed, otherwise
    // R.id.framlayoutLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
