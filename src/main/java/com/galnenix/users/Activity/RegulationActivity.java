/*
 * Shows one of two rule texts fetched from the server. onCreate requests type 1, and the radio
 * group requests type 1 or 2 when the selection changes. Each response message is rendered as HTML
 * into textGhavanin, and the loading layout is shown while each request is in flight.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnenix.users.R;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.binding.RegulationBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegulationActivity extends AppCompatActivity {
    private RegulationBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegulationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The first text is requested directly because the listener below only reacts to later
        // selection changes.
        loadRegulation(1);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1:
                        loadRegulation(1);
                        break;
                    case R.id.radio_2:
                        loadRegulation(2);
                        break;
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * Each switch starts a new request. On failure or an unsuccessful response the loading layout
     * is hidden and the error toast shown.
     */
    private void loadRegulation(int type) {
        // Made visible at the start of every request, so switching types shows the loading layout
        // again until that request ends.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Call<ApiResponse> call = api.getRules(type);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.i("hashmap", "onFailure: " + t.toString());
                binding.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(RegulationActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    String mess = response.body().getMessage();
                    // Html.fromHtml turns the HTML markup in the message into styled text for the
                    // TextView.
                    binding.textGhavanin.setText(Html.fromHtml(mess));
                    binding.loadingLayout.setVisibility(View.GONE);
                } else {
                    Log.i("hashmap", "response: " + response.code());
                    binding.loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(RegulationActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

}
