/*
 * Binds the splash activity layout rooted at a RelativeLayout. Besides the three-argument inflate,
 * it offers a one-argument inflate that passes no parent and no attachment. bind checks that seven
 * children exist in a fixed order: an image, an internet notice text and its layout, a loading
 * layout, a spinner and two texts. It throws with the resource name of the first one missing. Only
 * the root is kept, so the children are reachable only through getRoot.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnenix.users.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class SplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receives every child bind found, but stores only the root. The other arguments just record
   * that bind resolved them.
   */
  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chapaakLogo,
      @NonNull TextView internetConnect, @NonNull LinearLayout layoutInternet,
      @NonNull LinearLayout layoutSplashLoding, @NonNull SpinKitView spinKit,
      @NonNull TextView txtS, @NonNull TextView txtS2) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no LayoutParams from a parent.
    // Passing false keeps addView from being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID being searched, so the
    // throw after the block can name it.
    missingId: {
      id = R.id.chapaakLogo;
      ImageView chapaakLogo = rootView.findViewById(id);
      if (chapaakLogo == null) {
        break missingId;
      }

      id = R.id.internet_connect;
      TextView internetConnect = rootView.findViewById(id);
      if (internetConnect == null) {
        break missingId;
      }

      id = R.id.layout_internet;
      LinearLayout layoutInternet = rootView.findViewById(id);
      if (layoutInternet == null) {
        break missingId;
      }

      id = R.id.layout_splash_loding;
      LinearLayout layoutSplashLoding = rootView.findViewById(id);
      if (layoutSplashLoding == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // The spinner comes from the SpinKit library; another view type at this ID fails with
      // ClassCastException rather than the missing-view exception.
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_s;
      TextView txtS = rootView.findViewById(id);
      if (txtS == null) {
        break missingId;
      }

      id = R.id.txt_s2;
      TextView txtS2 = rootView.findViewById(id);
      if (txtS2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and it runs only after all seven children are
      // found.
      return new SplashBinding((RelativeLayout) rootView, chapaakLogo, internetConnect,
          layoutInternet, layoutSplashLoding, spinKit, txtS, txtS2);
    }
    // The reported name is the first missing ID in lookup order. For example, a layout lacking
    // both txt_s and txt_s2 names only txt_s.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
