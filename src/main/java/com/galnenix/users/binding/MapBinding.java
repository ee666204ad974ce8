/*
 * Binds the map screen layout R.layout.activity_map, whose root is a RelativeLayout. The layout
 * holds a map view, a toolbar, a progress bar and several text views. bind looks up twelve ids in
 * order and throws at the first one absent. Only when all are present does it build an instance.
 * The constructor keeps the root, so getRoot is the one accessor, and bind succeeding shows that
 * the layout holds every listed view with the expected type.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galnenix.users.R;

import org.neshan.mapsdk.MapView;

public final class MapBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView editextProfileLeftPelak, @NonNull TextView editextProfileRightPelak,
      @NonNull TextView editextProfileSerPelak, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout layoutPelak, @NonNull MapView map, @NonNull ProgressBar slackLoading,
      @NonNull TextView spinnerProfileSpElefba, @NonNull TextView textNameDriver,
      @NonNull TextView textNull, @NonNull Toolbar toolbarUser) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the inflated view itself; a non-null parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // If several ids are missing, the exception names the earliest in this order, so back is
      // reported before any other.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.editext_profile_left_pelak;
      TextView editextProfileLeftPelak = rootView.findViewById(id);
      if (editextProfileLeftPelak == null) {
        break missingId;
      }

      id = R.id.editext_profile_right_pelak;
      TextView editextProfileRightPelak = rootView.findViewById(id);
      if (editextProfileRightPelak == null) {
        break missingId;
      }

      id = R.id.editext_profile_ser_pelak;
      TextView editextProfileSerPelak = rootView.findViewById(id);
      if (editextProfileSerPelak == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layout_pelak;
      LinearLayout layoutPelak = rootView.findViewById(id);
      if (layoutPelak == null) {
        break missingId;
      }

      id = R.id.map;
      // The assignment casts to the Neshan MapView class; a view of another class under R.id.map
      // fails with ClassCastException instead of a break.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.slack_loading;
      ProgressBar slackLoading = rootView.findViewById(id);
      if (slackLoading == null) {
        break missingId;
      }

      id = R.id.spinner_profile_sp_elefba;
      TextView spinnerProfileSpElefba = rootView.findViewById(id);
      if (spinnerProfileSpElefba == null) {
        break missingId;
      }

      id = R.id.text_name_driver;
      TextView textNameDriver = rootView.findViewById(id);
      if (textNameDriver == null) {
        break missingId;
      }

      id = R.id.text_null;
      TextView textNull = rootView.findViewById(id);
      if (textNull == null) {
        break missingId;
      }

      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast happens only after all twelve lookups succeed.
      return new MapBinding((RelativeLayout) rootView, back, editextProfileLeftPelak,
          editextProfileRightPelak, editextProfileSerPelak, layoutMap, layoutPelak, map,
          slackLoading, spinnerProfileSpElefba, textNameDriver, textNull, toolbarUser);
    }
    // Reached only by a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
