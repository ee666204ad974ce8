/*
 * Wraps the views of the login layout in one object with typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds R.layout.activity_login and hands the
 * root to bind. bind looks up ten child views by id, stops at the first one that is absent and
 * throws an exception naming it. Only a complete set reaches the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.galnenix.users.R;
import com.poovam.pinedittextfield.SquarePinField;

public final class LoginBinding {
  /**
   * Root of the layout as given to bind, after its cast to RelativeLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginApp;

  @NonNull
  public final TextView btnRuls;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView numberUser;

  @NonNull
  public final EditText phoneUser;

  @NonNull
  public final SquarePinField squareField;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginApp, @NonNull TextView btnRuls, @NonNull TextView changeNumber,
      @NonNull CountdownView countDown, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutLogin, @NonNull TextView numberUser, @NonNull EditText phoneUser,
      @NonNull SquarePinField squareField) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginApp = btnLoginApp;
    this.btnRuls = btnRuls;
    this.changeNumber = changeNumber;
    this.countDown = countDown;
    this.layoutCode = layoutCode;
    this.layoutLogin = layoutLogin;
    this.numberUser = numberUser;
    this.phoneUser = phoneUser;
    this.squareField = squareField;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false here, so a non-null parent only supplies layout params and
    // the returned value is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the earliest is reported;
      // with btnLoginApp and squareField both absent, the message names btnLoginApp.
      id = R.id.btnLogin;
      // findViewById searches the root and its descendants, and the assignment casts the result,
      // so a view of another type under this id fails with ClassCastException instead of the
      // missing-view message.
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginApp;
      TextView btnLoginApp = rootView.findViewById(id);
      if (btnLoginApp == null) {
        break missingId;
      }

      id = R.id.btnRuls;
      TextView btnRuls = rootView.findViewById(id);
      if (btnRuls == null) {
        break missingId;
      }

      id = R.id.changeNumber;
      TextView changeNumber = rootView.findViewById(id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.countDown;
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      LinearLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.numberUser;
      TextView numberUser = rootView.findViewById(id);
      if (numberUser == null) {
        break missingId;
      }

      id = R.id.phoneUser;
      EditText phoneUser = rootView.findViewById(id);
      if (phoneUser == null) {
        break missingId;
      }

      id = R.id.squareField;
      SquarePinField squareField = rootView.findViewById(id);
      if (squareField == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all ten lookups have passed.
      return new LoginBinding((RelativeLayout) rootView, btnLogin, btnLoginApp, btnRuls,
          changeNumber, countDown, layoutCode, layoutLogin, numberUser, phoneUser, squareField);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the numeric id to its resource name so the exception names the view, for example
    // "com.galnenix.users:id/btnLogin".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
