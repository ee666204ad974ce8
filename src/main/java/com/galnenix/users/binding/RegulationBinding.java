/*
 * Binds the regulation screen layout R.layout.activity_regulation, a FrameLayout root holding a
 * nested scroll view, a radio group of two buttons, text views, a loading layout and a toolbar.
 * bind checks nine ids in order, casting the root as frameLayout after the first, and stops at the
 * first absent id with an exception that names it. A complete layout yields an instance exposing
 * back, loadingLayout, radioGroup and textGhavanin besides the root.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.galnenix.users.R;

public final class RegulationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textGhavanin;

  private RegulationBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout loadingLayout,
      @NonNull NestedScrollView nestScroll, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull TextView textGhavanin, @NonNull TextView titleReg,
      @NonNull Toolbar toolbarUser) {
    this.rootView = rootView;
    this.back = back;
    this.loadingLayout = loadingLayout;
    this.radioGroup = radioGroup;
    this.textGhavanin = textGhavanin;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_regulation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // With several ids absent, the exception names the earliest here, so back is reported before
      // the rest.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Cast right after the back lookup, so a root of another type fails with ClassCastException
      // once back has been found, before any later id is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      // radio_1 and radio_2 are searched from the root, not from radio_group, so passing only
      // needs them somewhere under the root.
      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_ghavanin;
      TextView textGhavanin = rootView.findViewById(id);
      if (textGhavanin == null) {
        break missingId;
      }

      id = R.id.title_reg;
      TextView titleReg = rootView.findViewById(id);
      if (titleReg == null) {
        break missingId;
      }

      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      // The first argument and frameLayout are the same root; this second cast cannot fail once
      // the earlier one passed.
      return new RegulationBinding((FrameLayout) rootView, back, frameLayout, loadingLayout,
          nestScroll, radio1, radio2, radioGroup, textGhavanin, titleReg, toolbarUser);
    }
    // Reached only by a break; id is that of the lookup returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
