/*
 * Builds the load details step and sends the whole registration. Picker screens fill the category,
 * packing, company, loader and weight fields, while radio and checkbox listeners set the int codes
 * kept in fields. On next, every input must be non-empty. Per-ton contracts then go straight to a
 * confirmation dialog, and other contracts must first offer at least the rent base. Confirming
 * calls submitRegistration, which reads the sender and recipient forms through their static
 * instances and sends a single LoadRegistration, while requestRentBase starts an AddressLookup
 * from both forms' locations when the per-ton box is unchecked.
 */
package com.galnenix.users.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.Utils.ThousandsSeparatorWatcher;
import com.galnenix.users.fragments.CityFragment;
import com.galnenix.users.fragments.ItemListFragment;
import com.galnenix.users.fragments.PackageListFragment;
import com.galnenix.users.fragments.QuantityFragment;
import com.galnenix.users.binding.LoadInformationBinding;
import com.galnenix.users.binding.ReceiverInformationBinding;
import com.galnenix.users.binding.SenderInformationBinding;
import com.galnenix.users.requests.AddressLookup;
import com.galnenix.users.requests.LoadRegistration;

/**
 * Final form of the load registration; its previous button returns to tab 2, the tab the sender
 * form's next button opens.
 */
public class RegistrationFragment extends Fragment {

    /**
     * Reassigned on every onCreateView.
     */
    public static RegistrationFragment instance;
    public LoadInformationBinding binding;

    /**
     * Created with each view and applied to the numeric text read from all three forms before it
     * is parsed or sent.
     */
    private PersianNumberFormatter numberFormatter;

    /**
     * Plain int codes copied into the LoadRegistration request; all start at 0 and the listeners
     * in this class and the pickers' adapters set them.
     */
    public int categoryId = 0;
    public int packingId = 0;
    /**
     * Recomputed on each submit from checkboxTrafic: 1 if checked, otherwise 0.
     */
    public int agreeConfirmed = 0;
    /**
     * 0 for radio_pas_ke and 1 for radio_pish_ke; stays 0 if neither is ever picked.
     */
    public int deliveryOption = 0;
    /**
     * 1 while the per-ton checkbox is checked; the next button uses it to skip the rent base
     * comparison.
     */
    public int contractType = 0;
    /**
     * Passed both to AddressLookup in requestRentBase and to LoadRegistration on submit.
     */
    public int loaderCode = 0;
    /**
     * Sent as it stands in the request, next to loaderCode.
     */
    public int transportCompanyId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoadInformationBinding.inflate(inflater, container, false);
        instance = this;
        numberFormatter = new PersianNumberFormatter();

        // disable long click on specific fields
        binding.edittextCategory.setLongClickable(false);
        binding.edittextPacking.setLongClickable(false);
        binding.edittextBargir.setLongClickable(false);
        binding.edittextVazn.setLongClickable(false);

        // apply thousands separator watchers for monetary fields
        binding.edittextArzesh.addTextChangedListener(new ThousandsSeparatorWatcher(getActivity(), binding.edittextArzesh));
        // Both monetary fields get thousands separators as the user types, which is why the next
        // button strips commas before parseInt.
        binding.edittextHazine.addTextChangedListener(new ThousandsSeparatorWatcher(getActivity(), binding.edittextHazine));

        binding.edittextCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageListFragment fragment = new PackageListFragment();
                Bundle bundle = new Bundle();
                // The category field passes 0 under select_db and the packing field passes 1, so
                // the same list fragment serves both fields.
                bundle.putInt("select_db", 0);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                // Added over this form with a back-stack entry, so back closes the picker and
                // leaves the values already entered in place.
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.edittextPacking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageListFragment fragment = new PackageListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("select_db", 1);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.edittextselectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityFragment fragment = new CityFragment();
                Bundle bundle = new Bundle();
                // Reads cityId from the sender form, so CompanyFormFragment's view must already
                // have been created; the value is 0 until something assigns it.
                bundle.putInt("id_city", CompanyFormFragment.instance.cityId);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.btnLpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without any validation and keeps what was typed here.
                LoadRegistrationActivity.instance.selectTab(2);
            }
        });

        binding.edittextBargir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the list pickers, the loader and weight screens receive no arguments.
                ItemListFragment fragment = new ItemListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.edittextVazn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuantityFragment fragment = new QuantityFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fromelayoutLoadReg, fragment);
                transaction.commit();
            }
        });

        binding.radioKe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change deliveryOption; any other id leaves the previous
                // value in place.
                switch (checkedId) {
                    case R.id.radio_pas_ke:
                        deliveryOption = 0;
                        break;
                    case R.id.radio_pish_ke:
                        deliveryOption = 1;
                        break;
                }
            }
        });

        binding.checkboxTon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means per-ton pricing: the price suggestion layout is hidden and the fee
                // hint changes. Unchecking restores both and sets contractType back to 0.
                if (isChecked) {
                    contractType = 1;
                    // hide price suggestion layout and update hint
                    binding.layoutPriceSazman.setVisibility(View.GONE);
                    binding.edittextHazine.setHint("کرایه به ازای هر تن (تومان)");
                } else {
                    contractType = 0;
                    binding.layoutPriceSazman.setVisibility(View.VISIBLE);
                    binding.edittextHazine.setHint("کرایه پیشنهادی(تومان)");
                }
                // Runs after either branch so the hint keeps color_hint whichever text was just
                // set.
                binding.edittextHazine.setHintTextColor(getResources().getColor(R.color.color_hint));
            }
        });

        // default hint for hazine
        binding.edittextHazine.setHint("کرایه پیشنهادی(تومان)");
        // Matches the unchecked branch, because contractType starts at 0 and the listener fires
        // only when the box changes.
        binding.edittextHazine.setHintTextColor(getResources().getColor(R.color.color_hint));

        binding.btnLnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rentBase is in this list, so it must hold text even for per-ton loads, where its
                // value is never compared.
                EditText[] allInputs = {
                        binding.edittextNameBar, binding.edittextCategory, binding.edittextPacking,
                        binding.edittextTedadBasteh, binding.edittextVazn, binding.edittextBargir,
                        binding.edittextArzesh, binding.rentBase, binding.edittextHazine
                };

                if (validateRequired(allInputs)) {
                    // Per-ton contracts skip the price check and go straight to the confirmation
                    // dialog.
                    if (contractType == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("به منظور استفاده از برنامه لازم است قوانین را مطالعه نمایید.تایید شما به معنای پذیرش قوانین می باشد.\n" +
                                "تقاضای شما پس از بررسی کارشناسان منتشر خواهد شد");
                        builder.setNegativeButton("مطالعه قوانین", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), RegulationActivity.class);
                                startActivity(intent);
                            }
                        });
                        builder.setPositiveButton("ثبت نهایی", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitRegistration();
                            }
                        });
                        builder.create();
                        builder.show();
                    } else {
                        // Example: a fee shown as 1,500,000 becomes 1500000 once the commas are
                        // removed. The rent base text also loses its whitespace and unit word.
                        // Both must end up as plain digits within int range (at most
                        // 2,147,483,647), or parseInt throws.
                        int offeredValue = Integer.parseInt(
                                numberFormatter.extractEnglishDigits(binding.edittextHazine.getText().toString()).replace(",", ""));
                        int suggestedValue = Integer.parseInt(
                                numberFormatter.extractEnglishDigits(binding.rentBase.getText().toString()).replace(",", "")
                                        .replaceAll("\\s+", "").replace("تومان", ""));

                        // Example: offering 1,200,000 against a rent base of 1,500,000 shows the
                        // toast and no dialog; equal amounts pass on to confirmation.
                        if (offeredValue < suggestedValue) {
                            Toast.makeText(getActivity(),
                                    "کرایه پیشنهادی شما(تومان):نمی تواند کمتر از کرایه مصوب باشد", Toast.LENGTH_SHORT).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("به منظور استفاده از برنامه لازم است قوانین را مطالعه نمایید.تایید شما به معنای پذیرش قوانین می باشد.\n" +
                                    "تقاضای شما پس از بررسی کارشناسان منتشر خواهد شد");
                            builder.setNegativeButton("مطالعه قوانین", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // no-op
                                }
                            });
                            // The positive buttons of the two dialogs are the only callers of
                            // submitRegistration.
                            builder.setPositiveButton("ثبت نهایی", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitRegistration();
                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    }
                }
            }
        });

        return binding.getRoot();
    }

    private void submitRegistration() {
        // determine agreement
        agreeConfirmed = (binding.checkboxTrafic.isChecked()) ? 1 : 0;

        // The request gets the literal "0" unless the extra field holds more than two characters.
        // For example, "ab" sends "0" and "abc" sends "abc".
        String extraInfo = "0";
        if (binding.edittextExtra.length() > 2) {
            extraInfo = binding.edittextExtra.getText().toString();
        }

        // Reads the other two tabs through their static instances, so both forms must have created
        // their views. Their current text is what gets sent.
        SenderInformationBinding senderBinding = CompanyFormFragment.instance.binding;
        ReceiverInformationBinding receiverBinding = PersonalFormFragment.instance.binding;

        // Names, origin, city and addresses go out as text, while phone, IDs, postal codes,
        // prices, times and codes pass through numberFormatter first.
        String senderName = senderBinding.nameInput.getText().toString().trim();
        String senderNationalId = numberFormatter.extractEnglishDigits(senderBinding.nationalIdInput.getText().toString().trim());
        String senderPhone = numberFormatter.extractEnglishDigits(senderBinding.phoneInput.getText().toString().trim());
        String senderPostalCode = numberFormatter.extractEnglishDigits(senderBinding.postalCodeInput.getText().toString().trim());
        String senderTime = numberFormatter.toEnglishDigits(senderBinding.timeInput.getText().toString().trim());
        String senderOrigin = senderBinding.originInput.getText().toString();
        // City codes come from the forms' cityCode fields, not from any visible input.
        String senderCityCode = numberFormatter.extractEnglishDigits(CompanyFormFragment.instance.cityCode);
        String receiverCityCode = numberFormatter.extractEnglishDigits(PersonalFormFragment.instance.cityCode);
        String senderAddress = senderBinding.addressInput.getText().toString().trim();

        String receiverName = receiverBinding.nameInput.getText().toString().trim();
        String receiverNationalId = numberFormatter.extractEnglishDigits(receiverBinding.nationalIdInput.getText().toString().trim());
        String receiverPhone = numberFormatter.extractEnglishDigits(receiverBinding.phoneInput.getText().toString().trim());
        String receiverPostalCode = numberFormatter.extractEnglishDigits(receiverBinding.postalCodeInput.getText().toString().trim());
        String receiverCity = receiverBinding.cityInput.getText().toString().trim();
        String receiverAddress = receiverBinding.addressInput.getText().toString().trim();

        String packageName = binding.edittextNameBar.getText().toString().trim();
        String weight = binding.edittextVazn.getText().toString();
        String offeredPrice = numberFormatter.extractEnglishDigits(binding.edittextHazine.getText().toString().trim());
        String goodsValue = numberFormatter.extractEnglishDigits(binding.edittextArzesh.getText().toString().trim());
        String deliveryTime = numberFormatter.toEnglishDigits(receiverBinding.timeInput.getText().toString().trim());

        // These are the same mapLocation strings that gate each form's address map.
        String senderCoordinates = numberFormatter.toEnglishDigits(CompanyFormFragment.instance.mapLocation);
        String receiverCoordinates = numberFormatter.toEnglishDigits(PersonalFormFragment.instance.mapLocation);

        // Argument order must match LoadRegistration's constructor exactly. Most arguments are
        // Strings, so swapping two of them still compiles but sends the values in the wrong slots.
        // Weight drops the تن word, and the package count goes through parseInt, which throws
        // unless the text converts to plain digits.
        LoadRegistration loadRegistration = new LoadRegistration(
                getActivity(),
                senderName, senderNationalId, senderPhone, senderPostalCode, senderTime,
                senderOrigin, senderCityCode, receiverCityCode, senderAddress,
                receiverName, receiverNationalId, receiverPhone, receiverPostalCode,
                receiverCity, receiverAddress,
                packageName, extraInfo, weight.replace("تن", ""), offeredPrice, goodsValue,
                deliveryTime, senderCoordinates, receiverCoordinates,
                packingId, categoryId,
                Integer.parseInt(numberFormatter.toEnglishDigits(binding.edittextTedadBasteh.getText().toString())),
                loaderCode, transportCompanyId, agreeConfirmed, contractType, deliveryOption
        );

        // Sending is left to LoadRegistration; this method neither waits for nor checks a result.
        loadRegistration.send();
    }

    /**
     * Checks only for non-empty text. The first empty input gets the message, and the scan stops
     * there.
     */
    private boolean validateRequired(EditText[] inputs) {
        for (int i = 0; i < inputs.length; i++) {
            EditText input = inputs[i];
            if (input.getText().toString().length() < 1) {
                input.setError("لطفا این فیلد را پرکنید");
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the rent base only when the per-ton checkbox is unchecked; otherwise it does
     * nothing.
     */
    public void requestRentBase() {
        // Skipping the lookup for per-ton loads matches the next button, which skips the rent base
        // comparison when contractType is 1.
        if (!binding.checkboxTon.isChecked()) {
            // Uses the sender's cityCode and both forms' map locations, so both forms must exist.
            // loaderCode is passed at its current value, which is 0 if nothing has set it.
            AddressLookup lookup = new AddressLookup(
                    getActivity(),
                    CompanyFormFragment.instance.cityCode,
                    CompanyFormFragment.instance.mapLocation,
                    PersonalFormFragment.instance.mapLocation,
                    loaderCode
            );
            lookup.send();
        }
    }
}
