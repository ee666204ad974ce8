/*
 * Binds the receiver information form. inflate builds the layout and hands it to bind, which finds
 * fifteen views under a ConstraintLayout root and fails on the first one that is absent. The seven
 * EditText inputs and the next and previous buttons stay as public fields for callers. The app
 * bar, stepper card, save-address check box, stepper frame, guideline and progress bar are checked
 * for presence only. getRoot returns the root view that the caller attaches or displays.
 */
package com.galnenix.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnenix.users.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kofigyan.stateprogressbar.StateProgressBar;

public final class ReceiverInformationBinding {
    /**
     * Kept private and reached through getRoot. It is the same view that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnPrevious;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText nationalIdInput;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText postalCodeInput;

    @NonNull
    public final EditText timeInput;

    private ReceiverInformationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull TextView btnNext, @NonNull TextView btnPrevious, @NonNull MaterialCardView cardStepper,
            @NonNull CheckBox saveAddressCheck, @NonNull EditText addressInput, @NonNull EditText nationalIdInput,
            @NonNull EditText cityInput, @NonNull EditText nameInput, @NonNull EditText phoneInput,
            @NonNull EditText postalCodeInput, @NonNull EditText timeInput, @NonNull LinearLayout stepperFrame,
            @NonNull View stepperMiddle, @NonNull StateProgressBar progressBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.addressInput = addressInput;
        this.nationalIdInput = nationalIdInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.postalCodeInput = postalCodeInput;
        this.timeInput = timeInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiverInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false because LayoutInflater would otherwise return the
        // parent, and bind needs the layout's own root to cast and search.
        View root = inflater.inflate(R.layout.fragment_receiver_information, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw here if the inflated layout lacks a required ID. By then the root
        // has already been added to parent if attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ReceiverInformationBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it names the first view that was
        // not found, and the throw below reports it.
        int id;
        // Lookups run in a fixed order, so when two views are missing only the earlier one is
        // reported, for example btnRnext before btnRpre.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnRnext;
            TextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnRpre;
            TextView btnPrevious = rootView.findViewById(id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.card_stepper;
            MaterialCardView cardStepper = rootView.findViewById(id);
            if (cardStepper == null) {
                break missingId;
            }

            id = R.id.check_save_address_g;
            CheckBox saveAddressCheck = rootView.findViewById(id);
            if (saveAddressCheck == null) {
                break missingId;
            }

            id = R.id.edittextAddressT;
            EditText addressInput = rootView.findViewById(id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.edittextCodemeliG;
            EditText nationalIdInput = rootView.findViewById(id);
            if (nationalIdInput == null) {
                break missingId;
            }

            id = R.id.edittextMahalT;
            EditText cityInput = rootView.findViewById(id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.edittext_name_girandeh;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.edittext_phone_girandeh;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.edittext_postalcode_girandeh;
            EditText postalCodeInput = rootView.findViewById(id);
            if (postalCodeInput == null) {
                break missingId;
            }

            id = R.id.edittextTimeT;
            EditText timeInput = rootView.findViewById(id);
            if (timeInput == null) {
                break missingId;
            }

            id = R.id.frame_stepper;
            LinearLayout stepperFrame = rootView.findViewById(id);
            if (stepperFrame == null) {
                break missingId;
            }

            // The guideline is bound as a plain View, so a view of any type with this ID passes
            // the check.
            id = R.id.guideline_stepper_middle;
            View stepperMiddle = rootView.findViewById(id);
            if (stepperMiddle == null) {
                break missingId;
            }

            id = R.id.your_state_progress_bar_id;
            StateProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // This is reached only when all fifteen lookups found a view.
            return new ReceiverInformationBinding((ConstraintLayout) rootView, appbar, btnNext, btnPrevious,
                    cardStepper, saveAddressCheck, addressInput, nationalIdInput, cityInput, nameInput, phoneInput,
                    postalCodeInput, timeInput, stepperFrame, stepperMiddle, progressBar);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers need no try block, and a missing view
        // fails at binding time instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
