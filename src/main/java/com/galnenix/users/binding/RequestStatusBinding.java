/*
 * Wraps an already inflated card item and exposes eleven of its text rows, including rowReqStatus.
 * bind looks up fifteen ids in a fixed order and throws on the first that is absent. It builds the
 * binding only when all are found and the root is a CardView. No inflate method exists, so the
 * caller supplies the inflated view.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galnenix.users.R;

public final class RequestStatusBinding {
  @NonNull
  public final TextView rowAddPoint;

  @NonNull
  public final TextView rowMap;

  @NonNull
  public final TextView rowNameDriver;

  @NonNull
  public final TextView rowNameFrastande;

  @NonNull
  public final TextView rowNameGirandeh;

  @NonNull
  public final TextView rowReqDateBar;

  @NonNull
  public final TextView rowReqMabda;

  @NonNull
  public final TextView rowReqMaghsad;

  @NonNull
  public final TextView rowReqNameload;

  @NonNull
  public final TextView rowReqRent;

  @NonNull
  public final TextView rowReqStatus;

  /**
   * Parameters follow the lookup order in bind, and most are TextViews, so swapping two at the
   * call site would compile and put the wrong row in a field.
   */
  private RequestStatusBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutDriver,
      @NonNull TextView rowAddPoint, @NonNull TextView rowMap, @NonNull TextView rowNameDriver,
      @NonNull TextView rowNameFrastande, @NonNull TextView rowNameGirandeh,
      @NonNull TextView rowReqCompany, @NonNull TextView rowReqDateBar,
      @NonNull TextView rowReqMabda, @NonNull TextView rowReqMaghsad,
      @NonNull TextView rowReqNameload, @NonNull TextView rowReqRent, @NonNull TextView rowReqStatus) {
    this.rowAddPoint = rowAddPoint;
    this.rowMap = rowMap;
    this.rowNameDriver = rowNameDriver;
    this.rowNameFrastande = rowNameFrastande;
    this.rowNameGirandeh = rowNameGirandeh;
    this.rowReqDateBar = rowReqDateBar;
    this.rowReqMabda = rowReqMabda;
    this.rowReqMaghsad = rowReqMaghsad;
    this.rowReqNameload = rowReqNameload;
    this.rowReqRent = rowReqRent;
    this.rowReqStatus = rowReqStatus;
  }

  @NonNull
  public static RequestStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A layout missing any of the fifteen ids, rowReqCompany included, makes every bind call on it
    // throw.
    missingId: {
      id = R.id.btnInvoce;
      Button btnInvoce = rootView.findViewById(id);
      if (btnInvoce == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutDriver;
      LinearLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.rowAddPoint;
      TextView rowAddPoint = rootView.findViewById(id);
      if (rowAddPoint == null) {
        break missingId;
      }

      id = R.id.rowMap;
      TextView rowMap = rootView.findViewById(id);
      if (rowMap == null) {
        break missingId;
      }

      id = R.id.rowNameDriver;
      TextView rowNameDriver = rootView.findViewById(id);
      if (rowNameDriver == null) {
        break missingId;
      }

      id = R.id.rowNameFrastande;
      TextView rowNameFrastande = rootView.findViewById(id);
      if (rowNameFrastande == null) {
        break missingId;
      }

      id = R.id.rowNameGirandeh;
      TextView rowNameGirandeh = rootView.findViewById(id);
      if (rowNameGirandeh == null) {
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

      // Last lookup: reaching the exception from here means the first fourteen ids were all found.
      id = R.id.rowReqStatus;
      TextView rowReqStatus = rootView.findViewById(id);
      if (rowReqStatus == null) {
        break missingId;
      }

      // All fifteen lookups passed; the CardView cast is the final requirement and throws
      // ClassCastException for another root type.
      return new RequestStatusBinding((CardView) rootView, btnInvoce, layoutBtn, layoutDriver,
          rowAddPoint, rowMap, rowNameDriver, rowNameFrastande, rowNameGirandeh, rowReqCompany,
          rowReqDateBar, rowReqMabda, rowReqMaghsad, rowReqNameload, rowReqRent, rowReqStatus);
    }
    // id keeps the value set just before the failing lookup, so the message names that view, for
    // example rowMap when it is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
