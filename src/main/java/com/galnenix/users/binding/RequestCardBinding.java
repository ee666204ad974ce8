/*
 * Wraps a card item that the caller inflates and gives direct access to its delete icon, two
 * LinearLayout containers and its text rows. Instances come only from bind, which runs sixteen
 * lookups in a fixed order and throws on the first that returns null. A returned binding therefore
 * has all fifteen fields set, and its root was a CardView.
 */
package com.galnenix.users.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galnenix.users.R;

/**
 * Binds a card item whose root must be a CardView. btnInvoce is required by
 * bind() but is not exposed as a field.
 */
public final class RequestCardBinding {
  @NonNull
  public final ImageView deleteRequestLoad;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutDriver;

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
  public final TextView rowReqCategory;

  @NonNull
  public final TextView rowReqCompany;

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

  /**
   * Parameters follow the lookup order in bind; most are TextViews, so two rows swapped at the
   * call below would still compile and bind the wrong view to a field.
   */
  private RequestCardBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull ImageView deleteRequestLoad, @NonNull LinearLayout layoutBtn,
      @NonNull LinearLayout layoutDriver, @NonNull TextView rowAddPoint, @NonNull TextView rowMap,
      @NonNull TextView rowNameDriver, @NonNull TextView rowNameFrastande,
      @NonNull TextView rowNameGirandeh, @NonNull TextView rowReqCategory,
      @NonNull TextView rowReqCompany, @NonNull TextView rowReqDateBar,
      @NonNull TextView rowReqMabda, @NonNull TextView rowReqMaghsad,
      @NonNull TextView rowReqNameload, @NonNull TextView rowReqRent) {
    this.deleteRequestLoad = deleteRequestLoad;
    this.layoutBtn = layoutBtn;
    this.layoutDriver = layoutDriver;
    this.rowAddPoint = rowAddPoint;
    this.rowMap = rowMap;
    this.rowNameDriver = rowNameDriver;
    this.rowNameFrastande = rowNameFrastande;
    this.rowNameGirandeh = rowNameGirandeh;
    this.rowReqCategory = rowReqCategory;
    this.rowReqCompany = rowReqCompany;
    this.rowReqDateBar = rowReqDateBar;
    this.rowReqMabda = rowReqMabda;
    this.rowReqMaghsad = rowReqMaghsad;
    this.rowReqNameload = rowReqNameload;
    this.rowReqRent = rowReqRent;
  }

  @NonNull
  public static RequestCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // findViewById also checks the view it is called on, so an id set on the CardView itself would
    // satisfy a lookup just as a child would.
    missingId: {
      id = R.id.btnInvoce;
      Button btnInvoce = rootView.findViewById(id);
      if (btnInvoce == null) {
        break missingId;
      }

      id = R.id.deleteRequestLoad;
      ImageView deleteRequestLoad = rootView.findViewById(id);
      if (deleteRequestLoad == null) {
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

      // From here on every lookup is a TextView row; a view with a matching id but a type that is
      // not TextView fails when assigned, not with the missing-view message.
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

      // All sixteen views are non-null at this point; the CardView cast is the last check and
      // throws ClassCastException for any other root type.
      return new RequestCardBinding((CardView) rootView, btnInvoce, deleteRequestLoad, layoutBtn,
          layoutDriver, rowAddPoint, rowMap, rowNameDriver, rowNameFrastande, rowNameGirandeh,
          rowReqCategory, rowReqCompany, rowReqDateBar, rowReqMabda, rowReqMaghsad,
          rowReqNameload, rowReqRent);
    }
    // getResourceName turns the numeric id into its package:type/name string, so a missing rowMap
    // is reported by its name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
