/*
 * Fetches the loader items available for the current API key and lists them vertically through
 * LoaderAdapter. onCreateView sets the layout manager, publishes the static instance, starts
 * loadItems and wires the close button to pop the back stack. No arguments are read, so every
 * instance shows the same server list.
 */
package com.galnenix.users.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.LoaderAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoaderItem;
import com.galnenix.users.binding.LoaderBinding;

import java.util.List;

public class ItemListFragment extends Fragment {

    public static ItemListFragment instance;
    private LoaderBinding binding;



    /**
     * Public and reachable through instance, so it can be called again to refresh the list; each
     * successful call installs a new adapter. binding must already be set.
     */
    public void loadItems(){

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Only the API key is sent; the result does not depend on any state of this fragment.
        retrofit2.Call<HomeData> call = apiService.getLoader(SplashActivity.instance.apiKey);
        call.enqueue(new retrofit2.Callback<HomeData>() {
            @Override
            public void onResponse(retrofit2.Call<HomeData> call, retrofit2.Response<HomeData> response) {

                // Unsuccessful responses are ignored, leaving the list empty; failures show the
                // error toast.
                if (response.isSuccessful()){
                    List<LoaderItem> list = response.body().getLoaders();
                    // The whole list is replaced rather than merged with earlier results.
                    binding.recyclerLoader.setAdapter(new LoaderAdapter(getActivity(),list));

                }

            }

            @Override
            public void onFailure(retrofit2.Call<HomeData> call, Throwable t) {
                Toast.makeText(binding.getRoot().getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoaderBinding.inflate(inflater,container,false);
        instance = this;
        // Set before loadItems so the response can attach its adapter directly.
        binding.recyclerLoader.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));

        loadItems();

        binding.closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing pops the top back-stack entry and leaves the hosting activity in place.
                getFragmentManager().popBackStack();
            }
        });

        return binding.getRoot();
    }
}
