/*
 * Binds the main screen layout, whose root is a DrawerLayout, into typed fields. inflate builds
 * R.layout.activity_main and passes the root to bind. bind checks eleven ids in a fixed order,
 * casts the root itself as the drawer, and wraps the layoutMenu view in a nested MenuItemBinding.
 * The first absent id ends binding with an exception naming it. Otherwise the private constructor
 * fills ten public fields besides the private root, and one of those fields is the root again.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderView;

import ru.nikartm.support.ImageBadgeView;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnMenuOpen;

  @NonNull
  public final LinearLayout createProfile;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageBadgeView imgReqcounter;

  /**
   * Holds the nested binding built from the view found under R.id.layoutMenu, not that view
   * itself.
   */
  @NonNull
  public final MenuItemBinding layoutMenu;

  @NonNull
  public final LinearLayout layoutReletive;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerLoadsMain;

  @NonNull
  public final RecyclerView recyclerMain;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnMenuOpen,
      @NonNull TextView btnstatusProfile, @NonNull LinearLayout createProfile,
      @NonNull DrawerLayout drawerLayout, @NonNull SliderView imageSlider,
      @NonNull ImageBadgeView imgReqcounter, @NonNull RoundedImageView imgSlider,
      @NonNull MenuItemBinding layoutMenu, @NonNull LinearLayout layoutReletive,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView recyclerLoadsMain,
      @NonNull RecyclerView recyclerMain) {
    this.rootView = rootView;
    this.btnMenuOpen = btnMenuOpen;
    this.createProfile = createProfile;
    this.drawerLayout = drawerLayout;
    this.imageSlider = imageSlider;
    this.imgReqcounter = imgReqcounter;
    this.layoutMenu = layoutMenu;
    this.layoutReletive = layoutReletive;
    this.loadingLayout = loadingLayout;
    this.recyclerLoadsMain = recyclerLoadsMain;
    this.recyclerMain = recyclerMain;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the inflated view rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which id the exception names when several are missing; btnMenuOpen, checked
      // first, is reported ahead of all the others.
      id = R.id.btnMenuOpen;
      ImageView btnMenuOpen = rootView.findViewById(id);
      if (btnMenuOpen == null) {
        break missingId;
      }

      id = R.id.btnstatusProfile;
      TextView btnstatusProfile = rootView.findViewById(id);
      if (btnstatusProfile == null) {
        break missingId;
      }

      id = R.id.createProfile;
      LinearLayout createProfile = rootView.findViewById(id);
      if (createProfile == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a DrawerLayout
      // fails with ClassCastException even when every later view exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imgReqconnter;
      ImageBadgeView imgReqcounter = rootView.findViewById(id);
      if (imgReqcounter == null) {
        break missingId;
      }

      id = R.id.img_slider2;
      RoundedImageView imgSlider = rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      View layoutMenu;
      id = R.id.layoutMenu;
      layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      // The menu view is wrapped only after it is found non-null; anything MenuItemBinding.bind
      // throws leaves this method unchanged, as nothing here catches it.
      MenuItemBinding binding_layoutMenu = MenuItemBinding.bind(layoutMenu);

      id = R.id.layout_reletive;
      LinearLayout layoutReletive = rootView.findViewById(id);
      if (layoutReletive == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLoadsMain;
      RecyclerView recyclerLoadsMain = rootView.findViewById(id);
      if (recyclerLoadsMain == null) {
        break missingId;
      }

      id = R.id.recyclerMain;
      RecyclerView recyclerMain = rootView.findViewById(id);
      if (recyclerMain == null) {
        break missingId;
      }

      // The first argument and drawerLayout are the same root; this cast repeats the one above and
      // cannot fail once that one has passed.
      return new MainBinding((DrawerLayout) rootView, btnMenuOpen, btnstatusProfile, createProfile,
          drawerLayout, imageSlider, imgReqcounter, imgSlider, binding_layoutMenu, layoutReletive,
          loadingLayout, recyclerLoadsMain, recyclerMain);
    }
    // Only a break reaches here, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
