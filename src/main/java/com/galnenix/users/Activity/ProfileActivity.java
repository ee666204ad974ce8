/*
 * Shows and edits the user's profile. onCreate shows the loading dialog and calls loadProfile,
 * whose callback fills the form, cityId, imagePath and imageLocked from the first entry the server
 * returns. Tapping the province/city field opens a SearchFragment over the form, and search input
 * and search-view results reaching this activity are passed on to that fragment's static instance.
 * Tapping the card image starts an image picker, and onActivityResult compresses its result into
 * pickedImage. The save button runs validateFields and then the city and image checks before
 * handing the trimmed values to ProfileUpdate.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnenix.users.G;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.R;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.Utils.ImageCompressor;
import com.galnenix.users.Utils.InfoDialog;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.Utils.SearchLiveo;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.ProfileInfo;
import com.galnenix.users.binding.ProfileBinding;
import com.galnenix.users.fragments.SearchFragment;
import com.galnenix.users.requests.ProfileUpdate;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements SearchLiveo.OnSearchListener {
    /**
     * Holds the city id from the loaded profile; saving is refused until it is above 0.
     */
    public int cityId = 0;
    /**
     * 0 while radioHaghighi is selected and 1 while radioHoghoghi is. It decides which fields
     * validateFields requires, and loadProfile also sets it to 1 when the loaded status is 1.
     */
    public int legalType = 0;
    /**
     * Compressed file from the image picker. It is null until an image is picked and is sent to
     * ProfileUpdate together with imagePath.
     */
    private File pickedImage = null;
    /**
     * Server path of the stored card image, or "0" when there is no stored image to keep. Saving
     * needs either this to differ from "0" or pickedImage to be set.
     */
    private String imagePath = "0";
    /**
     * Copied from the profile's getProfileComplete. When it is 1, tapping the card image shows a
     * toast instead of opening the picker.
     */
    int imageLocked = 0;
    public ProfileBinding binding;
    PersianNumberFormatter converter;
    LoadingDialog loader;
    /**
     * Set in onCreate, so it always points to the most recently created instance of this screen.
     */
    public static ProfileActivity instance;
    /**
     * Fills the form from the first profile entry; the loader is dismissed on failure and on any
     * response, an unsuccessful one with the error toast.
     */
    private void loadProfile() {
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Call<HomeData> call = api.getInfoProfile(SplashActivity.instance.apiKey);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                Toast.makeText(ProfileActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                loader.dismiss();
            }

            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()) {
                    // Only the first entry is used. An empty list leaves the form blank and only
                    // dismisses the loader.
                    List<ProfileInfo> infos = response.body().getInfoProfiles();
                    if (infos.size() > 0) {
                        if (infos.get(0).getStatus() == 1) {
                            // The Retrofit callback runs after onCreate has returned, so checking
                            // this button also fires the radio group listener set there. That
                            // listener shows the company field and switches the hints.
                            binding.radioHoghoghi.setChecked(true);
                            legalType = 1;
                            binding.editextCompanyName.setText(infos.get(0).getCompanyName());
                        }
                        binding.editextName.setText(infos.get(0).getDisplayName());
                        binding.editextCodeMali.setText(infos.get(0).getMaliCode());
                        binding.editextShenas.setText(infos.get(0).getShenashNumber());
                        binding.editextAddress.setText(infos.get(0).getAddress());
                        binding.editextMobileNumber.setText(infos.get(0).getPhoneNumber());
                        binding.editextPostalCode.setText(infos.get(0).getPostalCode());
                        // The loaded city id makes the city check on save pass for a loaded
                        // profile.
                        cityId = infos.get(0).getCityId();
                        binding.editextOstan.setText(infos.get(0).getProvinceName() + "," + infos.get(0).getCityName());
                        // A card image from the server lets the image check on save pass without
                        // picking a new image.
                        imagePath = infos.get(0).getNationalCardImage();

                        // The stored path is relative to G.baseUrl, and Picasso loads the full URL
                        // into the card preview.
                        String path = G.baseUrl + imagePath;
                        Picasso.get().load(path).into(binding.imgCartmeli);

                        imageLocked = infos.get(0).getProfileComplete();

                    }
                    loader.dismiss();
                } else {
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    loader.dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        converter = new PersianNumberFormatter();
        loader = new LoadingDialog(this);
        instance = this;

        // Long press is turned off on this field; the click listener below opens the city search
        // instead.
        binding.editextOstan.setLongClickable(false);

        // The loader is shown before the request so that every callback path can dismiss it.
        loader.show();
        loadProfile();

        binding.editextOstan.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Fragment fragment = new SearchFragment();
                Bundle args = new Bundle();

                // The fragment gets selectLayout 0 and is added over framelayoutInfo. Because it
                // is on the back stack, Back removes it and returns to the form.
                args.putInt("selectLayout", 0);
                fragment.setArguments(args);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.addToBackStack(null);
                transaction.add(R.id.framelayoutInfo, fragment);
                transaction.commit();

            }
        });

        binding.imgCartmeli.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageLocked == 1) {
                    Toast.makeText(ProfileActivity.this, "امکان ویرایش تصویر وجود ندارد", Toast.LENGTH_SHORT).show();
                } else {

                    ImagePicker.Builder picker = ImagePicker.with(ProfileActivity.this);
                    // The picked image is cropped and capped at 720 by 480 pixels. Request code
                    // 101 is the one onActivityResult checks for.
                    picker.crop();
                    picker.maxResultSize(720, 480);
                    picker.start(101);
                }
            }
        });
        binding.helperCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(ProfileActivity.this, getResources().getString(R.string.str_info_id_card)).show();
            }
        });

        binding.radioSelectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Choosing radioHaghighi clears and hides the company name field, so no stale
                // company name is sent. The hints of the name, code and shenas fields change with
                // the type.
                switch (checkedId) {
                    case R.id.radioHaghighi:
                        binding.editextCompanyName.setText("");
                        binding.textCodemeli.setVisibility(View.VISIBLE);
                        legalType = 0;
                        binding.editextName.setHint(R.string.edittextname);
                        binding.editextCodeMali.setHint(R.string.edittextname3);
                        binding.editextShenas.setHint(R.string.edittextname4);
                        binding.editextCompanyName.setVisibility(View.GONE);
                        break;
                    case R.id.radioHoghoghi:
                        binding.textCodemeli.setVisibility(View.GONE);
                        legalType = 1;
                        binding.editextName.setHint(R.string.edittextname11);
                        binding.editextCodeMali.setHint(R.string.edittextname33);
                        binding.editextShenas.setHint(R.string.edittextname44);
                        binding.editextCompanyName.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        binding.btnAddProfile.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The order of this array matters, because validateFields picks its rule by index:
                // 1 company name, 2 code, 4 mobile, 5 postal code. Reordering the array changes
                // which field gets which check.
                if (validateFields(new EditText[]{binding.editextName, binding.editextCompanyName,
                        binding.editextCodeMali, binding.editextShenas,
                        binding.editextMobileNumber, binding.editextPostalCode, binding.editextOstan, binding.editextAddress})) {
                    // editextOstan only had to be non-empty above; saving also needs a positive
                    // cityId.
                    if (cityId > 0) {
                        if (pickedImage != null || !imagePath.equals("0")) {
                            String name = binding.editextName.getText().toString().trim();
                            String companyName = binding.editextCompanyName.getText().toString().trim();
                            // Numeric fields go through converter.extractEnglishDigits after
                            // trimming. The name, company, city text and address are only trimmed.
                            String codemali = converter.extractEnglishDigits(binding.editextCodeMali.getText().toString().trim());
                            String shenashNumber = converter.extractEnglishDigits(binding.editextShenas.getText().toString().trim());
                            String phonenumber = converter.extractEnglishDigits(binding.editextMobileNumber.getText().toString().trim());
                            String postalCode = converter.extractEnglishDigits(binding.editextPostalCode.getText().toString().trim());
                            String ostan = binding.editextOstan.getText().toString().trim();
                            String address = binding.editextAddress.getText().toString().trim();
                            // An empty company name, which validateFields allows only while
                            // legalType is 0, is sent as "0".
                            if (companyName.length() < 1)
                                companyName = "0";
                            new ProfileUpdate(ProfileActivity.this, name, companyName, codemali,
                                    phonenumber, shenashNumber, postalCode, address, imagePath, cityId, pickedImage).send();
                        } else {
                            Toast.makeText(ProfileActivity.this, "لطفا عکس کارت ملی خود را انتخاب کنید.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ProfileActivity.this, "لظفا شهر/استان خود را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        binding.back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks the fields in array order and stops at the first failure, setting the error on that
     * field only and returning false. Lengths are measured on the raw, untrimmed text. Index 1
     * must be non-empty only when legalType is 1. Index 2 needs at least 10 characters when
     * legalType is 0. Index 4 needs at least 11 characters starting with "09", index 5 at least 10
     * characters, and every other index must be non-empty.
     */
    private boolean validateFields(EditText[] fields) {
        for (int i = 0; i < fields.length; i++) {
            EditText currentField = fields[i];
            // With legalType 1 this branch is skipped for index 2, so that field falls through to
            // the final non-empty check.
            if (i == 2 && legalType == 0) {
                if (currentField.getText().toString().length() < 10) {
                    currentField.setError("کد ملی معتبر وارد کنید");
                    return false;
                }
            } else if (i == 4) {
                // For example, "0912345678" has 10 characters and fails here, while "08123456789"
                // passes the length check but fails the prefix check. Because the length is
                // checked first, charAt(1) always has a character to read.
                if (currentField.getText().toString().length() < 11) {
                    currentField.setError("شماره تلفن معتبر وارد کنید");
                    return false;
                } else {
                    String phone = currentField.getText().toString();
                    // A mobile number must start with "09".
                    if (phone.charAt(0) != '0' || phone.charAt(1) != '9') {
                        currentField.setError("شماره تلفن معتبر وارد کنید");
                        return false;
                    }
                }
            } else if (i == 5) {
                if (currentField.getText().toString().length() < 10) {
                    currentField.setError("کد پستی معتبر وارد کنید");
                    return false;
                }
            } else if (i == 1) {
                if (legalType == 1) {
                    if (currentField.getText().toString().length() < 1) {
                        currentField.setError("لطفا این فیلد را پرکنید");
                        return false;
                    }
                }
            } else {
                if (currentField.getText().toString().length() < 1) {
                    currentField.setError("لطفا این فیلد را پرکنید");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen wraps its base context with ViewPumpContextWrapper.wrap.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSearchChanged(CharSequence filter) {
        // This depends on SearchFragment.instance already being set. The fragment is opened by the
        // editextOstan click.
        SearchFragment.instance.searchCities(filter.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry data and use SearchLiveo.REQUEST_CODE are forwarded to the
        // fragment's search view.
        if (data != null) {
            if (requestCode == SearchLiveo.REQUEST_CODE) {
                SearchFragment.instance.binding.searchView.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Result of the national card image picker
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The path of the returned URI is used as a file path to compress the image.
            Uri fileUri = data.getData();

            // The compressed file is what gets uploaded, while the preview below shows the picked
            // URI directly.
            pickedImage = new ImageCompressor(this, new File(fileUri.getPath())).compressImage();

            binding.imgCartmeli.setImageURI(fileUri);
            // Resetting imagePath to "0" makes the next save send the new file instead of the old
            // stored path.
            imagePath = "0";
        }
    }
}
