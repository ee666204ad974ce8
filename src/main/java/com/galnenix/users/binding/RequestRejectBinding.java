/*
 * Wraps a card item that the caller has inflated and exposes nine text rows, including
 * rowReqDetails and rowReqreject. bind looks up ten ids in order, starting with btnInvoce. It
 * either returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galnenix.users.R;

/**
 * Binds a card item whose root must be a CardView. btnInvoce must exist even
 * though only the other rows are kept as fields.
 */
public final class RequestRejectBinding {
  @NonNull
  public final TextView rowReqCategory;

  @NonNull
  public final TextView rowReqCompany;

  @NonNull
  public final TextView rowReqDateBar;

  @NonNull
  public final TextView rowReqDetails;

  @NonNull
  public final TextView rowReqMabda;

  @NonNull
  public final TextView rowReqMaghsad;

  @NonNull
  public final TextView rowReqNameload;

  @NonNull
  public final TextView rowReqRent;

  @NonNull
  public final TextView rowReqreject;

  /**
   * Arguments arrive in lookup order; nine of them are TextViews, so two rows passed in swapped
   * positions would not be caught by the compiler.
   */
  private RequestRejectBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull TextView rowReqCategory, @NonNull TextView rowReqCompany,
      @NonNull TextView rowReqDateBar, @NonNull TextView rowReqDetails,
      @NonNull TextView rowReqMabda, @NonNull TextView rowReqMaghsad,
      @NonNull TextView rowReqNameload, @NonNull TextView rowReqRent,
      @NonNull TextView rowReqreject) {
    this.rowReqCategory = rowReqCategory;
    this.rowReqCompany = rowReqCompany;
    this.rowReqDateBar = rowReqDateBar;
    this.rowReqDetails = rowReqDetails;
    this.rowReqMabda = rowReqMabda;
    this.rowReqMaghsad = rowReqMaghsad;
    this.rowReqNameload = rowReqNameload;
    this.rowReqRent = rowReqRent;
    this.rowReqreject = rowReqreject;
  }

  @NonNull
  public static RequestRejectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each lookup searches the whole tree under rootView, so a row nested at any depth inside the
    // card is still found.
    missingId: {
      id = R.id.btnInvoce;
      Button btnInvoce = rootView.findViewById(id);
      if (btnInvoce == null) {
        break missingId;
      }

      id = R.id.rowReqCategory;
      TextView rowReqCategory = rootView.findViewById(id);
      if (rowReqCategory == null) {
        break missingId;
      }

      id = R.id.rowReqCompany;
      TextView rowReqCompany = rootView.findViewById(id);
      if (rowReqCompany == null) {
        break missingId;
      }

      id = R.id.rowReqDateBar;
      TextView rowReqDateBar = rootView.findViewById(id);
      if (rowReqDateBar == null) {
        break missingId;
      }

      id = R.id.rowReqDetails;
      TextView rowReqDetails = rootView.findViewById(id);
      if (rowReqDetails == null) {
        break missingId;
      }

      id = R.id.rowReqMabda;
      TextView rowReqMabda = rootView.findViewById(id);
      if (rowReqMabda == null) {
        break missingId;
      }

      id = R.id.rowReqMaghsad;
      TextView rowReqMaghsad = rootView.findViewById(id);
      if (rowReqMaghsad == null) {
        break missingId;
      }

      id = R.id.rowReqNameload;
      TextView rowReqNameload = rootView.findViewById(id);
      if (rowReqNameload == null) {
        break missingId;
      }

      id = R.id.rowReqRent;
      TextView rowReqRent = rootView.findViewById(id);
      if (rowReqRent == null) {
        break missingId;
      }

      // Last lookup: if it fails, every earlier id was found, so the exception names rowReqreject.
      id = R.id.rowReqreject;
      TextView rowReqreject = rootView.findViewById(id);
      if (rowReqreject == null) {
        break missingId;
      }

      // The cast succeeds only for a CardView root; any other root type throws ClassCastException
      // even though every child lookup passed.
      return new RequestRejectBinding((CardView) rootView, btnInvoce, rowReqCategory,
          rowReqCompany, rowReqDateBar, rowReqDetails, rowReqMabda, rowReqMaghsad,
          rowReqNameload, rowReqRent, rowReqreject);
    }
    // id still holds the value set just before the failing lookup, which is how the message picks
    // the right view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
