/*
 * Binds an item view that the caller has already inflated and exposes its icon and title. No
 * inflate method exists, so the root is passed straight to bind. bind requires btnGProfile,
 * mainIcon and titleMain to be found and the root to be a LinearLayout, and throws otherwise.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnenix.users.R;
import com.galnenix.users.Utils.SquareRelativeLayout;

public final class MainItemBinding {
  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView titleMain;

  private MainItemBinding(@NonNull LinearLayout rootView, @NonNull SquareRelativeLayout btnGProfile,
      @NonNull ImageView mainIcon, @NonNull TextView titleMain) {
    this.mainIcon = mainIcon;
    this.titleMain = titleMain;
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnGProfile;
      SquareRelativeLayout btnGProfile = rootView.findViewById(id);
      if (btnGProfile == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = rootView.findViewById(id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.titleMain;
      TextView titleMain = rootView.findViewById(id);
      if (titleMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, even when all
      // three child views exist.
      return new MainItemBinding((LinearLayout) rootView, btnGProfile, mainIcon, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
