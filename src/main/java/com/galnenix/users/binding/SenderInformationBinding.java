/*
 * Binds the sender information form, the counterpart of the receiver form with its own IDs.
 * inflate builds the layout, and bind finds fourteen views under a ConstraintLayout root and stops
 * at the first missing one. It exposes the next button and seven inputs. The app bar, stepper
 * card, save-address check box, stepper frame, guideline and progress bar must exist but are not
 * kept. Unlike the receiver binding, it has no previous button.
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

public final class SenderInformationBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, so after inflate it is the inflated
     * layout itself, not the parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText nationalIdInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText originInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText postalCodeInput;

    @NonNull
    public final EditText timeInput;

    private SenderInformationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull TextView btnNext, @NonNull MaterialCardView cardStepper, @NonNull CheckBox saveAddressCheck,
            @NonNull EditText addressInput, @NonNull EditText nationalIdInput, @NonNull EditText nameInput,
            @NonNull EditText originInput, @NonNull EditText phoneInput, @NonNull EditText postalCodeInput,
            @NonNull EditText timeInput, @NonNull LinearLayout stepperFrame, @NonNull View stepperMiddle,
            @NonNull StateProgressBar progressBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.addressInput = addressInput;
        this.nationalIdInput = nationalIdInput;
        this.nameInput = nameInput;
        this.originInput = originInput;
        this.phoneInput = phoneInput;
        this.postalCodeInput = postalCodeInput;
        this.timeInput = timeInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SenderInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning the parent, so bind always receives
        // the layout's root. When the flag is true, addView then attaches it.
        View root = inflater.inflate(R.layout.fragment_sender_information, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a view already added to parent in the step above stays attached.
        return bind(root);
    }

    @NonNull
    public static SenderInformationBinding bind(@NonNull View rootView) {
        // Carries the current lookup's ID out of the labeled block so the exception can name it.
        int id;
        missingId: {
            // appbar, card_stepper, frame_stepper, guideline_stepper_middle and
            // your_state_progress_bar_id are the same IDs the receiver binding checks, so both
            // layouts must define each of them.
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnFnext;
            TextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.card_stepper;
            MaterialCardView cardStepper = rootView.findViewById(id);
            if (cardStepper == null) {
                break missingId;
            }

            id = R.id.check_save_address_f;
            CheckBox saveAddressCheck = rootView.findViewById(id);
            if (saveAddressCheck == null) {
                break missingId;
            }

            id = R.id.edittextAddressMabda;
            EditText addressInput = rootView.findViewById(id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.edittextCodemeliF;
            EditText nationalIdInput = rootView.findViewById(id);
            if (nationalIdInput == null) {
                break missingId;
            }

            id = R.id.edittextNameF;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            // originInput is the one input this form has that the receiver form lacks. The
            // receiver form has a separate city input instead.
            id = R.id.edittextOriginbar;
            EditText originInput = rootView.findViewById(id);
            if (originInput == null) {
                break missingId;
            }

            id = R.id.edittextPhoneF;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.edittext_postalcode_bargiri;
            EditText postalCodeInput = rootView.findViewById(id);
            if (postalCodeInput == null) {
                break missingId;
            }

            id = R.id.edittextTimebar;
            EditText timeInput = rootView.findViewById(id);
            if (timeInput == null) {
                break missingId;
            }

            id = R.id.frame_stepper;
            LinearLayout stepperFrame = rootView.findViewById(id);
            if (stepperFrame == null) {
                break missingId;
            }

            // Any view type that carries this ID passes, since it is read as a plain View.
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

            // The ConstraintLayout cast happens only after all fourteen lookups succeed. A root of
            // another type then throws ClassCastException.
            return new SenderInformationBinding((ConstraintLayout) rootView, appbar, btnNext, cardStepper,
                    saveAddressCheck, addressInput, nationalIdInput, nameInput, originInput, phoneInput,
                    postalCodeInput, timeInput, stepperFrame, stepperMiddle, progressBar);
        }
        // Example: if edittextPhoneF is missing, id holds R.id.edittextPhoneF and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
