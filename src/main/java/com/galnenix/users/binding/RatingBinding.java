/*
 * Binds the rating fragment layout: a submit button, a close icon, a name text and a rating bar
 * under a LinearLayout root. inflate creates the view tree from the layout resource and always
 * ends in bind. bind resolves the four children in a fixed order and throws with the resource name
 * of the first one that is absent. Each resolved child is kept in a public field, and getRoot
 * returns the root for use as the content view.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnenix.users.R;

public final class RatingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRating;

  @NonNull
  public final ImageView closeFragment;

  @NonNull
  public final TextView nameDriver;

  @NonNull
  public final RatingBar ratingUser;

  private RatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddRating,
      @NonNull ImageView closeFragment, @NonNull TextView nameDriver,
      @NonNull RatingBar ratingUser) {
    this.rootView = rootView;
    this.btnAddRating = btnAddRating;
    this.closeFragment = closeFragment;
    this.nameDriver = nameDriver;
    this.ratingUser = ratingUser;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent; addView below attaches it only when requested, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search. For example, if the button and close icon are
    // found but nameDriver is not, the break leaves id as R.id.nameDriver, and the rating bar is
    // never searched.
    missingId: {
      id = R.id.btnAddRating;
      Button btnAddRating = rootView.findViewById(id);
      if (btnAddRating == null) {
        break missingId;
      }

      id = R.id.closeFragment;
      ImageView closeFragment = rootView.findViewById(id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.nameDriver;
      TextView nameDriver = rootView.findViewById(id);
      if (nameDriver == null) {
        break missingId;
      }

      id = R.id.ratingUser;
      // findViewById infers RatingBar from the assignment, so another view type at this ID raises
      // ClassCastException rather than the missing-view exception.
      RatingBar ratingUser = rootView.findViewById(id);
      if (ratingUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RatingBinding((LinearLayout) rootView, btnAddRating, closeFragment, nameDriver,
          ratingUser);
    }
    // getResourceName turns the ID into its package:type/entry name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
