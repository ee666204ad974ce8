/*
 * onCreate prepares a vertically scrolling recycler and a back button, then loadHavaleList sends
 * the request. On a successful reply it shows the returned LoadDetail list through a new
 * DownloadAdapter.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.DownloadAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoadDetail;
import com.galnenix.users.binding.HavaleBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the current user's havale entries from the server, keyed by the user's api key.
 */
public class HavaleActivity extends AppCompatActivity {

    private HavaleBinding binding;

    /**
     * SplashActivity.instance must already hold the api key, so this screen relies on that static
     * having been set before it opens.
     */
    private void loadHavaleList() {
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        apiService.getHavale(SplashActivity.instance.apiKey).enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()){
                    // Each reply creates a fresh adapter, so calling this method again swaps the
                    // whole list rather than appending to it.
                    List<LoadDetail> downloads = response.body().getHavale();
                    DownloadAdapter adapter = new DownloadAdapter(HavaleActivity.this, downloads);
                    binding.recyclerHavale.setAdapter(adapter);
                    // btnLoading is hidden on a successful response or a failure; an error status
                    // leaves it showing.
                    binding.btnLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                binding.btnLoading.setVisibility(View.GONE);
                // A failure shows the shared error message string as a short toast.
                Toast.makeText(HavaleActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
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
        binding = HavaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout manager is set before the request goes out, so the adapter attached in the
        // callback can lay out its rows.
        binding.recyclerHavale.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HavaleActivity.this.finish();
            }
        });
        loadHavaleList();

    }
}
