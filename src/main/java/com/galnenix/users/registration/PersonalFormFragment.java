/*
 * Builds the recipient step of the load registration tabs and follows the same pattern as the
 * sender form. Picker and map screens fill its city, time and address fields. Its buttons move on
 * to tab 3 after validation, or back to tab 1 without any check. Every picker is added above this
 * form in R.id.fromelayoutLoadReg with a back-stack entry. RegistrationFragment reads the static
 * instance, its binding, cityCode and mapLocation at submit time and for the rent base lookup, so
 * this fragment's view has to exist before either of them runs.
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
import com.galnenix.users.binding.ReceiverInformationBinding;
import com.galnenix.users.map.LocationMapFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * PersonalFormFragment - Collects Load Recipient Information
 * 
 * This fragment is used in the load registration flow to collect information
 * about the person receiving the load delivery (recipient).
 * 
 */
public class PersonalFormFragment extends Fragment {

    /**
     * Public so RegistrationFragment can read the recipient name, IDs, phone, city, address and
     * time directly from these views.
     */
    public ReceiverInformationBinding binding;
    /**
     * Read only by RegistrationFragment, which runs it through extractEnglishDigits to build the
     * request's receiver city code.
     */
    public String cityCode = "";
    /**
     * Must be longer than five characters before the address map opens; it is also sent, after
     * digit conversion, as the receiver coordinates and passed to the rent base lookup.
     */
    public String mapLocation = "";

    /**
     * Replaced each time onCreateView runs, so it always points at the fragment whose view was
     * built last.
     */
    public static PersonalFormFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReceiverInformationBinding.inflate(inflater, container, false);
        instance = this;

        binding.cityInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment fragment = new SearchFragment();
                Bundle bundle = new Bundle();
                // 2 identifies this form to the shared SearchFragment; the sender form passes 1
                // under the same key.
                bundle.putInt("selectLayout", 2);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Because add leaves this form in place, the back-stack entry lets back dismiss
                // the picker and reveal the form unchanged.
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
                // The sender form passes 1 to the same DatePickerFragment under this key.
                bundle.putInt("selectDate", 2);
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
                // With the default empty mapLocation the length is 0 and the snackbar shows; a
                // value of six or more characters goes to the map under location_map.
                if (mapLocation.length() > 5) {

                    LocationMapFragment fragment = new LocationMapFragment();
                    Bundle bundle = new Bundle();
                    // 1 marks the recipient form; the sender form uses 0.
                    bundle.putInt("select_layout", 1);
                    bundle.putString("location_map", mapLocation);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null);
                    fragment.setArguments(bundle);
                    transaction.add(R.id.fromelayoutLoadReg, fragment);
                    transaction.commit();
                } else {

                    Snackbar snackbar = Snackbar
                            .make(binding.getRoot(), "ابتدا محل بارگیری بار را انتخاب کنید", Snackbar.LENGTH_LONG);
                    // Laid out right to left to suit the message text.
                    snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    snackbar.show();
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateFields picks its rule by array position: 1 is checked as a phone, 2 and
                // 3 need ten characters, and the rest only need text. Keep this order if fields
                // are added.
                EditText[] requiredFields = new EditText[]{
                        binding.nameInput,
                        binding.phoneInput,
                        binding.nationalIdInput,
                        binding.postalCodeInput,
                        binding.timeInput,
                        binding.cityInput,
                        binding.addressInput
                };

                if (validateFields(requiredFields)) {
                    // Nothing is saved on the way forward; RegistrationFragment reads these inputs
                    // later through binding.
                    LoadRegistrationActivity.instance.selectTab(3);
                }
            }
        });

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back runs no validation, so partly filled fields stay as they are.
                LoadRegistrationActivity.instance.selectTab(1);
            }
        });

        return binding.getRoot();
    }

    /**
     * Holds the same rules as the sender form's validator, as a separate copy, so a change to one
     * leaves the other unchanged. It returns at the first failing field.
     */
    private boolean validateFields(EditText[] fields) {
        for (int i = 0; i < fields.length; i++) {
            EditText field = fields[i];
            String errorMessage = null;

            if (i == 1) {
                // Phone number validation
                String phone = field.getText().toString();
                // Example: a 10-character entry gets the phone message. With 11 or more
                // characters, the first two must be 0 then 9. Because the length is checked first,
                // charAt(1) stays in range.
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
