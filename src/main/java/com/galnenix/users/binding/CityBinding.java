/*
 * Binds the city search fragment layout: a custom search widget, a toggle icon, a results list, a
 * progress bar and an empty-result text, all inside a FrameLayout root. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves each child by ID in a fixed
 * order and, on the first one it cannot find, throws naming that resource. Callers take getRoot as
 * the content view and work with the children through the public fields.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.Utils.SearchLiveo;

public final class CityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SearchLiveo searchView;

  @NonNull
  public final ImageView showSearch;

  @NonNull
  public final TextView txtNull;

  private CityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ProgressBar progressBarSearch, @NonNull RecyclerView recyclerSearch,
      @NonNull SearchLiveo searchView, @NonNull ImageView showSearch, @NonNull TextView txtNull) {
    this.rootView = rootView;
    this.progressBarSearch = progressBarSearch;
    this.recyclerSearch = recyclerSearch;
    this.searchView = searchView;
    this.showSearch = showSearch;
    this.txtNull = txtNull;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching still builds the parent's kind of layout
    // parameters for the root. Attaching then happens only through addView, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a FrameLayout fails with
    // ClassCastException before any child is searched.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    // If progressBarSearch and recyclerSearch are found but searchView is not, the break leaves id
    // set to R.id.searchView, and the exception message names that resource. Views after it are
    // never searched.
    missingId: {
      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = rootView.findViewById(id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerSearch;
      RecyclerView recyclerSearch = rootView.findViewById(id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      // findViewById infers SearchLiveo from the assignment, so a view of another type at this ID
      // fails with ClassCastException, not the missing-view exception.
      SearchLiveo searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.showSearch;
      ImageView showSearch = rootView.findViewById(id);
      if (showSearch == null) {
        break missingId;
      }

      id = R.id.txtNull;
      TextView txtNull = rootView.findViewById(id);
      if (txtNull == null) {
        break missingId;
      }

      return new CityBinding((FrameLayout) rootView, root, progressBarSearch, recyclerSearch,
          searchView, showSearch, txtNull);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form, so the
    // message shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
