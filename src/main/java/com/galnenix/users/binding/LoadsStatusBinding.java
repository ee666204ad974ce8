/*
 * Keeps typed references to the activity_loads_status views: the back icon, a loading layout, a
 * recycler view, a spinner and the txtNull text view. inflate inflates the layout unattached, adds
 * it to parent when asked, then hands the root to bind. bind checks six ids in sequence,
 * toolbar_user among them, and requires a LinearLayout root.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class LoadsStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutLoding;

  @NonNull
  public final RecyclerView recyclerLoadstatus;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView txtNull;

  private LoadsStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutLoding, @NonNull RecyclerView recyclerLoadstatus,
      @NonNull Spinner spinnerStatus, @NonNull Toolbar toolbarUser, @NonNull TextView txtNull) {
    this.rootView = rootView;
    this.back = back;
    this.layoutLoding = layoutLoding;
    this.recyclerLoadstatus = recyclerLoadstatus;
    this.spinnerStatus = spinnerStatus;
    this.txtNull = txtNull;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the inflated root itself; with true it would
    // return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.activity_loads_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Order matters only for the report: with back present and spinnerStatus missing, the
    // exception names spinnerStatus even if later ids are also absent.
    missingId: {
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

      id = R.id.recyclerLoadstatus;
      RecyclerView recyclerLoadstatus = rootView.findViewById(id);
      if (recyclerLoadstatus == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = rootView.findViewById(id);
      if (spinnerStatus == null) {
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

      // Reached only when all six lookups succeeded, so every public field is non-null as
      // annotated.
      return new LoadsStatusBinding((LinearLayout) rootView, back, layoutLoding, recyclerLoadstatus,
          spinnerStatus, toolbarUser, txtNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
