/*
 * Binds a layout whose single required view is the nameCompany text, checked directly without a
 * labeled block. The root must be a LinearLayout. With no inflate method, callers pass an already
 * inflated view to bind.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnenix.users.R;

public final class NameCompanyBinding {
  @NonNull
  public final TextView nameCompany;

  private NameCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView nameCompany) {
    this.nameCompany = nameCompany;
  }

  @NonNull
  public static NameCompanyBinding bind(@NonNull View rootView) {
    TextView nameCompany = rootView.findViewById(R.id.nameCompany);
    if (nameCompany == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nameCompany);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NameCompanyBinding((LinearLayout) rootView, nameCompany);
  }
}
