/*
 * Lists the driver requests fetched with SplashActivity.instance.apiKey in a vertical
 * RecyclerView. onCreate sets the layout manager and calls loadRequests. On a successful response,
 * that method binds a new RequestsAdapter and shows or hides the empty-list text.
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
import com.galnenix.users.adapters.RequestsAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoadRequest;
import com.galnenix.users.binding.RequestsBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestsActivity extends AppCompatActivity {
    private RequestsBinding binding;
    /**
     * Static reference to the most recently created screen. Since loadRequests is public, other
     * classes can use it to reload the list.
     */
    public static RequestsActivity instance;
    /**
     * A failure hides the loading layout with the error toast. On success the adapter is replaced
     * each time.
     */
    public void loadRequests() {
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Call<HomeData> call = api.getDriverRequests(SplashActivity.instance.apiKey);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                binding.layoutLoading.setVisibility(View.GONE);
                Toast.makeText(RequestsActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()) {
                    List<LoadRequest> requests = response.body().getRequests();
                    // txtNull is shown only for an empty list. The adapter is still replaced in
                    // that case, so old rows are cleared.
                    if (requests.size() > 0) {
                        binding.txtNull.setVisibility(View.GONE);
                    } else {
                        binding.txtNull.setVisibility(View.VISIBLE);
                    }
                    binding.recyclerRequest.setAdapter(new RequestsAdapter(RequestsActivity.this,requests));
                    binding.layoutLoading.setVisibility(View.GONE);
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
        binding = RequestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance=this;
        // The layout manager is set before loadRequests so that the adapter set in the callback
        // can lay out its rows.
        binding.recyclerRequest.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadRequests();

        binding.back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


}
