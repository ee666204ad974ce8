/*
 * Binds the multi-step load-information form: a ConstraintLayout holding an app bar, a state
 * progress stepper, many text inputs, two checkboxes, radio groups and buttons, and next and
 * previous text buttons. inflate creates the view tree from the layout resource and delegates to
 * bind. bind resolves twenty-seven child IDs in a fixed order and throws with the resource name of
 * the first one missing. Seventeen of those views are kept in public fields. The other ten must
 * still be present for bind to succeed, and callers reach them only through getRoot.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnenix.users.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kofigyan.stateprogressbar.StateProgressBar;

public final class LoadInformationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLnext;

  @NonNull
  public final TextView btnLpre;

  @NonNull
  public final CheckBox checkboxTon;

  @NonNull
  public final CheckBox checkboxTrafic;

  @NonNull
  public final EditText edittextArzesh;

  @NonNull
  public final EditText edittextBargir;

  @NonNull
  public final EditText edittextCategory;

  @NonNull
  public final EditText edittextExtra;

  @NonNull
  public final EditText edittextHazine;

  @NonNull
  public final EditText edittextNameBar;

  @NonNull
  public final EditText edittextPacking;

  @NonNull
  public final EditText edittextTedadBasteh;

  @NonNull
  public final EditText edittextVazn;

  @NonNull
  public final EditText edittextselectCompany;

  @NonNull
  public final LinearLayout layoutPriceSazman;

  /**
   * Of the radio controls, only this group has a field. The four RadioButtons and the
   * radio_chek_safi group are looked up in bind but kept in no field, so code that needs them must
   * find them through getRoot.
   */
  @NonNull
  public final RadioGroup radioKe;

  @NonNull
  public final EditText rentBase;

  /**
   * Receives every view bind resolved, in bind's lookup order, and stores those that have public
   * fields. Many neighbouring parameters share the EditText type, so the argument order must match
   * the call in bind exactly; swapping two of them would compile and silently bind the wrong
   * inputs.
   */
  private LoadInformationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnLnext, @NonNull TextView btnLpre, @NonNull MaterialCardView cardStepper,
      @NonNull CheckBox checkboxTon, @NonNull CheckBox checkboxTrafic,
      @NonNull EditText edittextArzesh, @NonNull EditText edittextBargir,
      @NonNull EditText edittextCategory, @NonNull EditText edittextExtra,
      @NonNull EditText edittextHazine, @NonNull EditText edittextNameBar,
      @NonNull EditText edittextPacking, @NonNull EditText edittextTedadBasteh,
      @NonNull EditText edittextVazn, @NonNull EditText edittextselectCompany,
      @NonNull LinearLayout frameStepper, @NonNull View guidelineStepperMiddle,
      @NonNull LinearLayout layoutPriceSazman, @NonNull RadioGroup radioChekSafi,
      @NonNull RadioGroup radioKe, @NonNull RadioButton radioKol,
      @NonNull RadioButton radioPasKe, @NonNull RadioButton radioPishKe,
      @NonNull RadioButton radioSafi, @NonNull EditText rentBase,
      @NonNull StateProgressBar yourStateProgressBarId) {
    this.rootView = rootView;
    this.btnLnext = btnLnext;
    this.btnLpre = btnLpre;
    this.checkboxTon = checkboxTon;
    this.checkboxTrafic = checkboxTrafic;
    this.edittextArzesh = edittextArzesh;
    this.edittextBargir = edittextBargir;
    this.edittextCategory = edittextCategory;
    this.edittextExtra = edittextExtra;
    this.edittextHazine = edittextHazine;
    this.edittextNameBar = edittextNameBar;
    this.edittextPacking = edittextPacking;
    this.edittextTedadBasteh = edittextTedadBasteh;
    this.edittextVazn = edittextVazn;
    this.edittextselectCompany = edittextselectCompany;
    this.layoutPriceSazman = layoutPriceSazman;
    this.radioKe = radioKe;
    this.rentBase = rentBase;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached; addView below
    // attaches it only on request, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_load_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block. For
    // example, if appbar and btnLnext are found but btnLpre is missing, id holds R.id.btnLpre at
    // the break, the message names it, and none of the later views are searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnLnext;
      TextView btnLnext = rootView.findViewById(id);
      if (btnLnext == null) {
        break missingId;
      }

      id = R.id.btnLpre;
      TextView btnLpre = rootView.findViewById(id);
      if (btnLpre == null) {
        break missingId;
      }

      // The card, frame_stepper, the guideline and the state progress bar are not kept in fields,
      // but a layout lacking any of them still makes bind throw.
      id = R.id.card_stepper;
      MaterialCardView cardStepper = rootView.findViewById(id);
      if (cardStepper == null) {
        break missingId;
      }

      // The checkbox and EditText lookups below fix which ID is reported when several are missing:
      // the earliest in this sequence wins.
      id = R.id.checkbox_ton;
      CheckBox checkboxTon = rootView.findViewById(id);
      if (checkboxTon == null) {
        break missingId;
      }

      id = R.id.checkbox_trafic;
      CheckBox checkboxTrafic = rootView.findViewById(id);
      if (checkboxTrafic == null) {
        break missingId;
      }

      id = R.id.edittext_arzesh;
      EditText edittextArzesh = rootView.findViewById(id);
      if (edittextArzesh == null) {
        break missingId;
      }

      id = R.id.edittextBargir;
      EditText edittextBargir = rootView.findViewById(id);
      if (edittextBargir == null) {
        break missingId;
      }

      id = R.id.edittextCategory;
      EditText edittextCategory = rootView.findViewById(id);
      if (edittextCategory == null) {
        break missingId;
      }

      id = R.id.edittext_extra;
      EditText edittextExtra = rootView.findViewById(id);
      if (edittextExtra == null) {
        break missingId;
      }

      id = R.id.edittext_hazine;
      EditText edittextHazine = rootView.findViewById(id);
      if (edittextHazine == null) {
        break missingId;
      }

      id = R.id.edittext_name_bar;
      EditText edittextNameBar = rootView.findViewById(id);
      if (edittextNameBar == null) {
        break missingId;
      }

      id = R.id.edittextPacking;
      EditText edittextPacking = rootView.findViewById(id);
      if (edittextPacking == null) {
        break missingId;
      }

      id = R.id.edittext_tedad_basteh;
      EditText edittextTedadBasteh = rootView.findViewById(id);
      if (edittextTedadBasteh == null) {
        break missingId;
      }

      id = R.id.edittextVazn;
      EditText edittextVazn = rootView.findViewById(id);
      if (edittextVazn == null) {
        break missingId;
      }

      id = R.id.edittextselect_company;
      EditText edittextselectCompany = rootView.findViewById(id);
      if (edittextselectCompany == null) {
        break missingId;
      }

      id = R.id.frame_stepper;
      LinearLayout frameStepper = rootView.findViewById(id);
      if (frameStepper == null) {
        break missingId;
      }

      id = R.id.guideline_stepper_middle;
      // The guideline is fetched as a plain View, so any view type at that ID passes this check.
      View guidelineStepperMiddle = rootView.findViewById(id);
      if (guidelineStepperMiddle == null) {
        break missingId;
      }

      id = R.id.layout_price_sazman;
      LinearLayout layoutPriceSazman = rootView.findViewById(id);
      if (layoutPriceSazman == null) {
        break missingId;
      }

      id = R.id.radio_chek_safi;
      RadioGroup radioChekSafi = rootView.findViewById(id);
      if (radioChekSafi == null) {
        break missingId;
      }

      id = R.id.radio_ke;
      RadioGroup radioKe = rootView.findViewById(id);
      if (radioKe == null) {
        break missingId;
      }

      id = R.id.radio_kol;
      RadioButton radioKol = rootView.findViewById(id);
      if (radioKol == null) {
        break missingId;
      }

      id = R.id.radio_pas_ke;
      RadioButton radioPasKe = rootView.findViewById(id);
      if (radioPasKe == null) {
        break missingId;
      }

      id = R.id.radio_pish_ke;
      RadioButton radioPishKe = rootView.findViewById(id);
      if (radioPishKe == null) {
        break missingId;
      }

      id = R.id.radio_safi;
      RadioButton radioSafi = rootView.findViewById(id);
      if (radioSafi == null) {
        break missingId;
      }

      // rentBase is the only input looked up after the radio controls, so a missing radio view is
      // reported ahead of a missing rentBase.
      id = R.id.rentBase;
      EditText rentBase = rootView.findViewById(id);
      if (rentBase == null) {
        break missingId;
      }

      id = R.id.your_state_progress_bar_id;
      // The stepper comes from the StateProgressBar library; a view of another class at this ID
      // fails with ClassCastException instead of the missing-view exception.
      StateProgressBar yourStateProgressBarId = rootView.findViewById(id);
      if (yourStateProgressBarId == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order one for one. The cast requires
      // the layout's root to be a ConstraintLayout.
      return new LoadInformationBinding((ConstraintLayout) rootView, appbar, btnLnext, btnLpre,
          cardStepper, checkboxTon, checkboxTrafic, edittextArzesh, edittextBargir,
          edittextCategory, edittextExtra, edittextHazine, edittextNameBar, edittextPacking,
          edittextTedadBasteh, edittextVazn, edittextselectCompany, frameStepper,
          guidelineStepperMiddle, layoutPriceSazman, radioChekSafi, radioKe, radioKol, radioPasKe,
          radioPishKe, radioSafi, rentBase, yourStateProgressBarId);
    }
    // getResourceName gives the readable package:type/entry form of the first missing ID, so the
    // exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
