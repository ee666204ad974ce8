/*
 * Shows contact details fetched from the server. onCreate inflates the view binding, wires the
 * back arrow to finish, then calls loadContactInfo. Its Retrofit callback fills in the address,
 * email and phone and an optional HTML extra from the first ContactInfo returned, then hides the
 * loading overlay.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnenix.users.R;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.ContactInfo;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.binding.ContactUsBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Contact_Us extends AppCompatActivity {

    private ContactUsBinding binding;

    /**
     * The request is enqueued asynchronously, and Retrofit on Android delivers its callbacks on
     * the main thread, so they may touch binding directly. Only element 0 of the returned list is
     * shown; any further entries are ignored.
     */
    private void loadContactInfo() {
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        apiService.getBazargahInfo().enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<ContactInfo> contactInfoList = response.body().getInfoAdak();
                    binding.addressAdakbar.setText(contactInfoList.get(0).getAddress());
                    binding.emailAdak.setText(contactInfoList.get(0).getEmail());
                    binding.PhoneAdak.setText(contactInfoList.get(0).getPhone());
                    // The string "0" marks no extra text, and then extraAdak keeps its layout
                    // text. Any other value is parsed as HTML, so tags such as <b> render as
                    // styled text.
                    if (!contactInfoList.get(0).getExtra().equals("0"))
                        binding.extraAdak.setText(Html.fromHtml(contactInfoList.get(0).getExtra()));
                    binding.loadingLayout.setVisibility(View.GONE);
                } else {
                    // A failure or an error status hides the overlay too, with the error toast.
                    binding.loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(Activity_Contact_Us.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                binding.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(Activity_Contact_Us.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity here wraps its base context through ViewPumpContextWrapper.wrap before the framework attaches
        // it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before loadContactInfo runs, because its callbacks read it.
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back view is looked up by id rather than through the binding; tapping it just closes
        // the screen.
        ImageView back= findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadContactInfo();

    }
}
