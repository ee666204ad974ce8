/*
 * Looks up the views of the activity_contact_us layout once and keeps typed references to the
 * phone, address, email and extra text views and the loading layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a view inflated
 * elsewhere. bind checks seven ids in a fixed order and throws on the first one absent, and the
 * root itself must be a FrameLayout.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnenix.users.R;

public final class ContactUsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView PhoneAdak;

  @NonNull
  public final TextView addressAdakbar;

  @NonNull
  public final TextView emailAdak;

  @NonNull
  public final TextView extraAdak;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ContactUsBinding(@NonNull FrameLayout rootView, @NonNull TextView PhoneAdak,
      @NonNull TextView addressAdakbar, @NonNull ImageView back, @NonNull TextView emailAdak,
      @NonNull TextView extraAdak, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout loadingLayout, @NonNull TextView txtC) {
    this.rootView = rootView;
    this.PhoneAdak = PhoneAdak;
    this.addressAdakbar = addressAdakbar;
    this.emailAdak = emailAdak;
    this.extraAdak = extraAdak;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; parent is still passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, so attaching requires a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.PhoneAdak;
      TextView PhoneAdak = rootView.findViewById(id);
      if (PhoneAdak == null) {
        break missingId;
      }

      id = R.id.addressAdakbar;
      TextView addressAdakbar = rootView.findViewById(id);
      if (addressAdakbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emailAdak;
      TextView emailAdak = rootView.findViewById(id);
      if (emailAdak == null) {
        break missingId;
      }

      id = R.id.extraAdak;
      TextView extraAdak = rootView.findViewById(id);
      if (extraAdak == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root of any other type throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.txtC;
      TextView txtC = rootView.findViewById(id);
      if (txtC == null) {
        break missingId;
      }

      return new ContactUsBinding(framelayout, PhoneAdak, addressAdakbar, back, emailAdak,
          extraAdak, framelayout, loadingLayout, txtC);
    }
    // Reached only through a break, so id holds the first id in the sequence whose lookup returned
    // null; if both emailAdak and txtC are absent, only emailAdak is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
