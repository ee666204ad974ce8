/*
 * Binds the profile form layout R.layout.activity_profile, a FrameLayout root holding text inputs,
 * a radio group with two buttons, an image and a toolbar. inflate builds the layout and passes it
 * to bind. bind looks up eighteen ids in a fixed order and throws at the first absent one, naming
 * its resource. When all are found, the private constructor stores fifteen of them as public final
 * fields alongside the private root.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galnenix.users.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileBinding {
  /**
   * The same object bind cast to FrameLayout; getRoot returns it so the caller can display or
   * attach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnAddProfile;

  @NonNull
  public final EditText editextAddress;

  @NonNull
  public final EditText editextCodeMali;

  @NonNull
  public final EditText editextCompanyName;

  @NonNull
  public final EditText editextMobileNumber;

  @NonNull
  public final EditText editextName;

  @NonNull
  public final EditText editextOstan;

  @NonNull
  public final EditText editextPostalCode;

  @NonNull
  public final EditText editextShenas;

  @NonNull
  public final TextView helperCard;

  @NonNull
  public final RoundedImageView imgCartmeli;

  @NonNull
  public final RadioButton radioHoghoghi;

  @NonNull
  public final RadioGroup radioSelectType;

  @NonNull
  public final TextView textCodemeli;

  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnAddProfile, @NonNull EditText editextAddress,
      @NonNull EditText editextCodeMali, @NonNull EditText editextCompanyName,
      @NonNull EditText editextMobileNumber, @NonNull EditText editextName,
      @NonNull EditText editextOstan, @NonNull EditText editextPostalCode,
      @NonNull EditText editextShenas, @NonNull FrameLayout frameLayout,
      @NonNull TextView helperCard, @NonNull RoundedImageView imgCartmeli,
      @NonNull LinearLayout layoutAdd, @NonNull RadioButton radioHaghighi,
      @NonNull RadioButton radioHoghoghi, @NonNull RadioGroup radioSelectType,
      @NonNull TextView textCodemeli, @NonNull Toolbar toolbarUser) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddProfile = btnAddProfile;
    this.editextAddress = editextAddress;
    this.editextCodeMali = editextCodeMali;
    this.editextCompanyName = editextCompanyName;
    this.editextMobileNumber = editextMobileNumber;
    this.editextName = editextName;
    this.editextOstan = editextOstan;
    this.editextPostalCode = editextPostalCode;
    this.editextShenas = editextShenas;
    this.helperCard = helperCard;
    this.imgCartmeli = imgCartmeli;
    this.radioHoghoghi = radioHoghoghi;
    this.radioSelectType = radioSelectType;
    this.textCodemeli = textCodemeli;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned value the inflated FrameLayout rather than the parent; a non-null
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The exception names the first missing id in this order; with editext_name and toolbar_user
      // both absent, it names editext_name.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddProfile;
      TextView btnAddProfile = rootView.findViewById(id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.editext_address;
      // Each assignment casts the found view, so a view under editext_address that is not an
      // EditText fails with ClassCastException, not with the missing-view message.
      EditText editextAddress = rootView.findViewById(id);
      if (editextAddress == null) {
        break missingId;
      }

      id = R.id.editext_code_mali;
      EditText editextCodeMali = rootView.findViewById(id);
      if (editextCodeMali == null) {
        break missingId;
      }

      id = R.id.editext_companyname;
      EditText editextCompanyName = rootView.findViewById(id);
      if (editextCompanyName == null) {
        break missingId;
      }

      id = R.id.editext_mobile_number;
      EditText editextMobileNumber = rootView.findViewById(id);
      if (editextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editext_name;
      EditText editextName = rootView.findViewById(id);
      if (editextName == null) {
        break missingId;
      }

      id = R.id.editextOstan;
      EditText editextOstan = rootView.findViewById(id);
      if (editextOstan == null) {
        break missingId;
      }

      id = R.id.editext_postal_code;
      EditText editextPostalCode = rootView.findViewById(id);
      if (editextPostalCode == null) {
        break missingId;
      }

      id = R.id.editext_shenas;
      EditText editextShenas = rootView.findViewById(id);
      if (editextShenas == null) {
        break missingId;
      }

      // The root is cast mid-sequence, so a root that is not a FrameLayout fails here before
      // helperCard and the later ids are checked, even if those views exist.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.helperCard;
      TextView helperCard = rootView.findViewById(id);
      if (helperCard == null) {
        break missingId;
      }

      id = R.id.imgCartmeli;
      RoundedImageView imgCartmeli = rootView.findViewById(id);
      if (imgCartmeli == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      // Both radio buttons are looked up from the root, not from radioSelectType, so each only has
      // to sit somewhere under the root to pass.
      id = R.id.radioHaghighi;
      RadioButton radioHaghighi = rootView.findViewById(id);
      if (radioHaghighi == null) {
        break missingId;
      }

      id = R.id.radioHoghoghi;
      RadioButton radioHoghoghi = rootView.findViewById(id);
      if (radioHoghoghi == null) {
        break missingId;
      }

      id = R.id.radioSelectType;
      RadioGroup radioSelectType = rootView.findViewById(id);
      if (radioSelectType == null) {
        break missingId;
      }

      id = R.id.text_codemeli;
      TextView textCodemeli = rootView.findViewById(id);
      if (textCodemeli == null) {
        break missingId;
      }

      // The last check; reaching the return below means all eighteen ids were found.
      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      // The first argument repeats the cast made for frameLayout, so both refer to one object.
      return new ProfileBinding((FrameLayout) rootView, back, btnAddProfile, editextAddress,
          editextCodeMali, editextCompanyName, editextMobileNumber, editextName, editextOstan,
          editextPostalCode, editextShenas, frameLayout, helperCard, imgCartmeli, layoutAdd,
          radioHaghighi, radioHoghoghi, radioSelectType, textCodemeli, toolbarUser);
    }
    // Only reachable through a break; id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
