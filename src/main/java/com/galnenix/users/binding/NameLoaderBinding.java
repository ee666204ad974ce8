/*
 * Binds the single text view nameLoader from a view the caller has already inflated; the root must
 * be a LinearLayout.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnenix.users.R;

public final class NameLoaderBinding {
  @NonNull
  public final TextView nameLoader;

  private NameLoaderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameLoader) {
    this.nameLoader = nameLoader;
  }

  @NonNull
  public static NameLoaderBinding bind(@NonNull View rootView) {
    TextView nameLoader = rootView.findViewById(R.id.nameLoader);
    if (nameLoader == null) {
      // With only one lookup no id variable is needed, and the constant itself is named when the
      // view is missing.
      String missingId = rootView.getResources().getResourceName(R.id.nameLoader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NameLoaderBinding((LinearLayout) rootView, nameLoader);
  }
}
