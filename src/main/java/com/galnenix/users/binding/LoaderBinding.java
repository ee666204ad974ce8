/*
 * Binds the loader fragment layout under a LinearLayout root, exposing a close icon and a list.
 * inflate creates the view tree from the layout resource and passes it to bind. bind requires
 * three children in a fixed order (close icon, list, title) and throws with the resource name of
 * the first one missing. Callers use getRoot as the content view and the two fields for the
 * children.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;

public final class LoaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFragment;

  @NonNull
  public final RecyclerView recyclerLoader;

  private LoaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeFragment,
      @NonNull RecyclerView recyclerLoader, @NonNull TextView titleFragment) {
    this.rootView = rootView;
    this.closeFragment = closeFragment;
    this.recyclerLoader = recyclerLoader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens through addView
    // below when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the throw while id still names the
    // view that was being searched.
    missingId: {
      id = R.id.closeFragment;
      ImageView closeFragment = rootView.findViewById(id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.recyclerLoader;
      RecyclerView recyclerLoader = rootView.findViewById(id);
      if (recyclerLoader == null) {
        break missingId;
      }

      // The title view is required: a layout without it makes bind throw, though the binding holds
      // no field for it.
      id = R.id.titleFragment;
      TextView titleFragment = rootView.findViewById(id);
      if (titleFragment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails with ClassCastException
      // after all three lookups succeed.
      return new LoaderBinding((LinearLayout) rootView, closeFragment, recyclerLoader,
          titleFragment);
    }
    // The message reports the first missing ID in lookup order, so a layout lacking both the list
    // and the title names only the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
