/*
 * Shows the user's loads filtered by a status chosen in a spinner. Selecting a spinner item calls
 * loadLoads with its position. loadLoads shows the loading layout and requests matching loads with
 * the api key from SplashActivity.instance. On success it binds them to a new LoadStatusAdapter
 * and shows txtNull when the list is empty. loadLoads and the static instance are public, so a
 * reload can also be started from outside.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.LoadStatusAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.binding.LoadsStatusBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadsStatusActivity extends AppCompatActivity {

    public static LoadsStatusActivity instance;
    private LoadsStatusBinding binding;

    /**
     * status is the spinner position, passed as is to getLoadsStatus.
     */
    public void loadLoads(int status) {
        // The loading layout is shown on each request and hidden on its reply or failure.
        binding.layoutLoding.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Each call enqueues an independent request. If the spinner changes before a reply
        // arrives, whichever reply lands last decides the list shown.
        apiService.getLoadsStatus(SplashActivity.instance.apiKey, status).enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<LoadSummary> loads = response.body().getLoadsStatus();
                    // An empty list still gets an adapter, so the recycler drops its old rows
                    // while txtNull shows; for example, switching from 5 loads to 0 leaves no
                    // stale rows.
                    if (loads.size() > 0){
                        binding.txtNull.setVisibility(View.GONE);
                    }else {
                        binding.txtNull.setVisibility(View.VISIBLE);

                    }
                    LoadStatusAdapter adapter = new LoadStatusAdapter(LoadsStatusActivity.this, loads);
                    binding.recyclerLoadstatus.setAdapter(adapter);
                    binding.layoutLoding.setVisibility(View.GONE);
                } else {
                    // An error status and a network failure end the same way: the loading layout
                    // is hidden and the shared error toast is shown.
                    binding.layoutLoding.setVisibility(View.GONE);
                    Toast.makeText(LoadsStatusActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                binding.layoutLoding.setVisibility(View.GONE);
                Toast.makeText(LoadsStatusActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadsStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // instance is assigned here, so it is null until the first onCreate and then points at the
        // newest screen.
        instance = this;

        binding.recyclerLoadstatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A Spinner reports its initial selection through onItemSelected once it is laid out, so
        // the first load, for position 0, starts here rather than from a direct call in onCreate.
        binding.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadLoads(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
