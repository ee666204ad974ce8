/*
 * Builds the sender step of the multi-tab load registration. It inflates the sender form, opens
 * picker and map screens for the fields that are filled by selection, and moves to tab 2 only
 * after every field passes validateFields. Each picker is added over the container
 * R.id.fromelayoutLoadReg with a back-stack entry. The static instance, together with binding,
 * cityCode, mapLocation and cityId, is shared state that RegistrationFragment reads for its
 * company picker, rent base lookup and final request, so this view must be created before those
 * run.
 */
package com.galnenix.users.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.R;
import com.galnenix.users.fragments.DatePickerFragment;
import com.galnenix.users.fragments.SearchFragment;
import com.galnenix.users.binding.SenderInformationBinding;
import com.galnenix.users.map.LocationMapFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * CompanyFormFragment - Collects Load Sender/Company Information
 * 
 * This fragment is used in the load registration flow to collect information
 * about the person or company sending the load (shipper/origin).
 * 
 */
public class CompanyFormFragment extends Fragment {

    /**
     * Public because RegistrationFragment reads the sender's name, IDs, phone, time, origin and
     * address straight from these views when submitting.
     */
    public SenderInformationBinding binding;
    /**
     * Starts empty; RegistrationFragment passes it to the rent base lookup and, through
     * extractEnglishDigits, into the request as the sender city code.
     */
    public String cityCode = "";
    /**
     * Gates the address map, which opens only when this holds more than five characters;
     * RegistrationFragment also sends it as the sender coordinates.
     */
    public String mapLocation = "";
    /**
     * Handed to CityFragment as id_city by RegistrationFragment's company field; stays 0 until
     * something assigns it.
     */
    public int cityId = 0;

    /**
     * Reassigned on every onCreateView, so readers elsewhere get the fragment whose view was
     * created most recently.
     */
    public static CompanyFormFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SenderInformationBinding.inflate(inflater, container, false);
        instance = this;

        // These three fields open pickers or a map on click, so turning off long click keeps the
        // text selection and paste menu from opening on them.
        binding.originInput.setLongClickable(false);
        binding.timeInput.setLongClickable(false);
        binding.addressInput.setLongClickable(false);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters because validateFields chooses its rule by index: position 1 must
                // stay the phone, 2 the national ID and 3 the postal code, while every other
                // position only has to be non-empty.
                EditText[] requiredFields = new EditText[]{
                        binding.nameInput,
                        binding.phoneInput,
                        binding.nationalIdInput,
                        binding.postalCodeInput,
                        binding.timeInput,
                        binding.originInput,
                        binding.addressInput
                };

                if (validateFields(requiredFields)) {
                    // The tab numbers follow the forms' buttons: this form moves to 2, and
                    // PersonalFormFragment goes back to 1 and on to 3.
                    LoadRegistrationActivity.instance.selectTab(2);
                }
            }
        });

        binding.originInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment fragment = new SearchFragment();
                Bundle bundle = new Bundle();
                // PersonalFormFragment opens the same SearchFragment with 2 under this key, so
                // this value is what separates the two callers.
                bundle.putInt("selectLayout", 1);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Using add rather than replace, plus the back-stack entry, keeps this form
                // underneath, so back removes the picker and shows the form with its text intact.
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.timeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment fragment = new DatePickerFragment();
                Bundle bundle = new Bundle();
                // The recipient form passes 2 under the same key to the same DatePickerFragment.
                bundle.putInt("selectDate", 1);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.addressInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the default empty mapLocation has length 0 and shows the snackbar; a
                // string of six or more characters opens the map and is handed over as
                // location_map.
                if (mapLocation.length() > 5) {
                    LocationMapFragment fragment = new LocationMapFragment();
                    Bundle bundle = new Bundle();
                    // 0 marks the sender form here; the recipient form passes 1 under
                    // select_layout.
                    bundle.putInt("select_layout", 0);
                    bundle.putString("location_map", mapLocation);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null);
                    fragment.setArguments(bundle);
                    transaction.add(R.id.fromelayoutLoadReg, fragment);
                    transaction.commit();
                } else {
                    Snackbar snackbar = Snackbar
                            .make(binding.getRoot(), "ابتدا محل بارگیری بار را انتخاب کنید", Snackbar.LENGTH_LONG);
                    // The message is right-to-left text, so the snackbar's layout direction is set
                    // to match it.
                    snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    snackbar.show();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Stops at the first field that fails and sets the message on that field alone; true means
     * every field passed its rule.
     */
    private boolean validateFields(EditText[] fields) {
        for (int i = 0; i < fields.length; i++) {
            EditText field = fields[i];
            String errorMessage = null;

            if (i == 1) {
                // Phone number validation
                String phone = field.getText().toString();
                // The length check runs first, so charAt(1) is only reached with at least 11
                // characters. Example: "0912345678" has 10 characters and gets the phone message,
                // while "09123456789" has 11 and starts with 0 then 9, so it passes.
                if (phone.length() < 11) {
                    errorMessage = "شماره تلفن معتبر وارد کنید";
                } else if (phone.charAt(0) != '0' || phone.charAt(1) != '9') {
                    return false;
                }
            } else if (i == 2) {
                // National ID validation
                if (field.getText().toString().length() < 10) {
                    errorMessage = "کد ملی معتبر وارد کنید";
                }
            } else if (i == 3) {
                // Postal code validation
                if (field.getText().toString().length() < 10) {
                    errorMessage = "کد پستی معتبر وارد کنید";
                }
            } else {
                // Required field validation
                if (field.getText().toString().length() < 1) {
                    errorMessage = "لطفا این فیلد را پرکنید";
                }
            }

            if (errorMessage != null) {
                field.setError(errorMessage);
                return false;
            }
        }
        return true;
    }
}
