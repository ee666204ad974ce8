/*
 * Lists the loads returned by getLoadsStatus and filters them as the user types. loadTrackings
 * keeps a full copy of the response in allItems and binds a TrackingAdapter. The text watcher on
 * editextStatus builds a filtered list from allItems and passes it to adapter.updateItems, so
 * allItems must always hold the unfiltered list.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.TrackingAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.binding.TrackingBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingActivity extends AppCompatActivity {
    private TrackingBinding binding;
    /**
     * Unfiltered copy of the last successful response. Filtering always starts from this list,
     * never from the adapter's current items.
     */
    List<LoadSummary> allItems=new ArrayList<>();
    TrackingAdapter adapter;
    public void loadTrackings() {
      // Clearing the copy and detaching the adapter first removes old rows and old filter results
      // while the new request runs.
      allItems.clear();
      binding.recyclerLoadstracking.setAdapter(null);

        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        // 4 is passed to getLoadsStatus as the status.
        Call<HomeData> call = api.getLoadsStatus(SplashActivity.instance.apiKey,4);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                binding.layoutLoding.setVisibility(View.GONE);
                Toast.makeText(TrackingActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()) {
                    List<LoadSummary> loads = response.body().getLoadsStatus();
                    if (loads.size() > 0) {
                        binding.txtNull.setVisibility(View.GONE);
                    } else {
                        binding.txtNull.setVisibility(View.VISIBLE);
                    }
                     adapter = new TrackingAdapter(TrackingActivity.this, loads);
                    binding.recyclerLoadstracking.setAdapter(adapter);

                    // allItems is filled only after adapter has been created, so a non-empty
                    // allItems means adapter is set.
                    allItems.addAll(loads);
                    binding.layoutLoding.setVisibility(View.GONE);
                }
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
        binding = TrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerLoadstracking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadTrackings();

        binding.editextStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                List<LoadSummary> filtered = new ArrayList();
                // This guard also keeps the adapter from being used before the first successful
                // response. Matching is a case-sensitive substring search on the load name or the
                // tracking code. Empty text matches every item and restores the full list. For
                // example, typing "12" keeps the loads whose name or code contains "12".
                if (allItems.size() > 0) {
                    for (LoadSummary item : allItems) {
                        if (item.getLoadName().contains(s) || item.getTrackingCode().contains(s))
                            filtered.add(item);
                    }
                    adapter.updateItems(filtered);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
