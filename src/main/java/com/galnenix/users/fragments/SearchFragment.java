/*
 * Searches cities by text and lists the matches through CityAdapter. A progress bar is shown while
 * a request runs, and a label appears when nothing matches. The "selectLayout" argument goes both
 * into the getCity request and into the adapter, so the same screen can serve different callers.
 * onCreateView configures the SearchLiveo bar, and the show button rebuilds it. Nothing in this
 * class calls searchCities; the method is public and reachable through the static instance.
 */
package com.galnenix.users.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.Utils.SearchLiveo;
import com.galnenix.users.adapters.CityAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.City;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.binding.CityBinding;

import java.util.List;

public class SearchFragment extends Fragment {

    /**
     * Public, unlike the other fields, so other classes holding instance can reach the views.
     */
    public CityBinding binding;
    /**
     * Read from the arguments in onCreateView; searchCities sends it with every query and gives it
     * to each new adapter.
     */
    int selectLayout;
    public static SearchFragment instance;


    public void searchCities(String query){
        // Shown before the request starts; both callbacks hide it, so it never stays visible after
        // a reply or a failure.
        binding.progressBarSearch.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        retrofit2.Call<HomeData> call = apiService.getCity(SplashActivity.instance.apiKey,query,selectLayout);
        call.enqueue(new retrofit2.Callback<HomeData>() {
            @Override
            public void onResponse(retrofit2.Call<HomeData> call, retrofit2.Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<City> list = response.body().getCities();
                    // Each successful query replaces the previous results completely.
                    binding.recyclerSearch.setAdapter(new CityAdapter(getActivity(),list,selectLayout));

                    // For example, a query with no matches returns an empty list, so the label
                    // becomes visible while the recycler shows nothing.
                    if (list.size() > 0) {
                        binding.txtNull.setVisibility(View.GONE);
                    }else{
                        binding.txtNull.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for unsuccessful responses too; those leave the previous results and label
                // unchanged.
                binding.progressBarSearch.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(retrofit2.Call<HomeData> call, Throwable t) {
                // A network failure hides the progress bar, shows the error toast and keeps the
                // earlier results on screen.
                binding.progressBarSearch.setVisibility(View.GONE);
                Toast.makeText(binding.getRoot().getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * Works with any view attached to the window, because only its window token is needed.
     */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CityBinding.inflate(inflater, container, false);


        binding.recyclerSearch.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));

        // Must be set before any search runs, because searchCities reads it for the request and
        // the adapter.
        selectLayout = getArguments().getInt("selectLayout");
        instance = this;


        // Both branches run the same setup, so selectLayout does not change how the search bar
        // looks here.
        if (selectLayout == 1 || selectLayout == 2) {
            binding.searchView.setActivity(getActivity());
            binding.searchView.setMode(2);
            binding.searchView.applyDefaults();
            binding.searchView.setTintColor(R.color.purple_500);
            binding.searchView.setBarColor(R.color.purple_500);
            binding.searchView.build();
            binding.searchView.setSearchListener(new SearchLiveo.SearchListener() {

                @Override
                public void onSearchHidden() {
                    // When the search bar is hidden, the status bar is set back to purple_500.
                    binding.searchView.setStatusBarColor(R.color.purple_500);
                }
            });
        }else{
            binding.searchView.setActivity(getActivity());
            binding.searchView.setMode(2);
            binding.searchView.applyDefaults();
            binding.searchView.setTintColor(R.color.purple_500);
            binding.searchView.setBarColor(R.color.purple_500);
            binding.searchView.build();
            binding.searchView.setSearchListener(new SearchLiveo.SearchListener() {
                @Override
                public void onSearchHidden() {
                    binding.searchView.setStatusBarColor(R.color.purple_500);
                }
            });
        }

        // The show button rebuilds the bar with purple_700 and does not call applyDefaults again,
        // so other settings carry over from the setup above.
        binding.showSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchView.setActivity(getActivity());
                binding.searchView.setMode(2);
                binding.searchView.setBarColor(R.color.purple_700);
                binding.searchView.build();
            }
        });







        return binding.getRoot();
    }
}
