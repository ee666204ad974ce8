/*
 * Binds the request list layout R.layout.activity_requests, a FrameLayout root with a
 * RecyclerView, a loading layout, a text view and a toolbar. bind checks five ids in order, casts
 * the root after the first, and throws, naming the first absent id. On success the instance
 * exposes back, layoutLoading, recyclerRequest and txtNull besides the root.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class RequestsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerRequest;

  @NonNull
  public final TextView txtNull;

  private RequestsBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView recyclerRequest, @NonNull Toolbar toolbarUser,
      @NonNull TextView txtNull) {
    this.rootView = rootView;
    this.back = back;
    this.layoutLoading = layoutLoading;
    this.recyclerRequest = recyclerRequest;
    this.txtNull = txtNull;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_requests, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is named when several are missing; back, first here, is
      // reported before any other.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast before the other lookups, so a root that is not a FrameLayout fails with
      // ClassCastException even if every later view is present.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.layoutLoding;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recyclerRequest;
      RecyclerView recyclerRequest = rootView.findViewById(id);
      if (recyclerRequest == null) {
        break missingId;
      }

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

      // The first argument repeats the cast above, so it and frameLayout are one object.
      return new RequestsBinding((FrameLayout) rootView, back, frameLayout, layoutLoading,
          recyclerRequest, toolbarUser, txtNull);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
