/*
 * Binds the request-details fragment layout: a close icon, a name text and a details list under a
 * LinearLayout root. inflate creates the view tree from the layout resource and delegates to bind.
 * bind checks the three children in order and throws with the resource name of the first one it
 * cannot find. The binding holds every checked child in a public field, and getRoot returns the
 * root for use as the content view.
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

public final class DetailsRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFragment;

  @NonNull
  public final TextView nameLoad;

  @NonNull
  public final RecyclerView recyclerDetailsReq;

  private DetailsRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeFragment,
      @NonNull TextView nameLoad, @NonNull RecyclerView recyclerDetailsReq) {
    this.rootView = rootView;
    this.closeFragment = closeFragment;
    this.nameLoad = nameLoad;
    this.recyclerDetailsReq = recyclerDetailsReq;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view joins it through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_details_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsRequestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the last attempted ID in id, so a null lookup can break out and let
    // the code after the block report exactly which view is missing.
    missingId: {
      id = R.id.closeFragment;
      ImageView closeFragment = rootView.findViewById(id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.nameLoad;
      TextView nameLoad = rootView.findViewById(id);
      if (nameLoad == null) {
        break missingId;
      }

      id = R.id.recyclerDetailsReq;
      RecyclerView recyclerDetailsReq = rootView.findViewById(id);
      if (recyclerDetailsReq == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // three children exist.
      return new DetailsRequestBinding((LinearLayout) rootView, closeFragment, nameLoad,
          recyclerDetailsReq);
    }
    // For example, a layout without nameLoad reaches here with id equal to R.id.nameLoad, and the
    // message ends with that entry's readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
