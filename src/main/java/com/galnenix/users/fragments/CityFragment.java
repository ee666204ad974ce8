/*
 * Shows the transport companies of one city in a vertical list. onCreateView reads the city id
 * from the "id_city" argument before it calls loadTransportCompanies. That method sends an
 * asynchronous Retrofit request built from the id and SplashActivity.instance.apiKey, and installs
 * a TransportCompanyAdapter when a successful response arrives. The static instance field is
 * reassigned on every view creation, so it refers to the fragment whose view was created most
 * recently. The close button pops the back stack.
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

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.TransportCompanyAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.TransportCompany;
import com.galnenix.users.binding.TransportCompaniesBinding;

import java.util.List;

public class CityFragment extends Fragment {

    /**
     * Assigned in onCreateView; both network callbacks read it, so a request must not be started
     * before the view exists.
     */
    private TransportCompaniesBinding binding;
    private int cityId;
    public static CityFragment instance;

    /**
     * Requests transport companies for cityId; failures leave the list
     * empty and show the error toast.
     */
    private void loadTransportCompanies(){

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The request depends on cityId, so onCreateView must assign it before this call.
        retrofit2.Call<HomeData> call = apiService.getTransportCompanies(SplashActivity.instance.apiKey,cityId);
        call.enqueue(new retrofit2.Callback<HomeData>() {
            @Override
            public void onResponse(retrofit2.Call<HomeData> call, retrofit2.Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<TransportCompany> list = response.body().getTransportCompanies();
                    // Each successful response replaces the whole adapter, so calling this method
                    // again rebuilds the list rather than appending to it.
                    binding.recyclerView.setAdapter(new TransportCompanyAdapter(getActivity(),list));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HomeData> call, Throwable t) {
                Toast.makeText(binding.getRoot().getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is non-null here because onCreateView has already returned the inflated root;
        // this closes any keyboard still open from the previous screen.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TransportCompaniesBinding.inflate(inflater,container,false);
        instance = this;
        // Read before loadTransportCompanies runs below; if the bundle lacks the key, getInt
        // returns 0 and that id is sent.
        cityId = getArguments().getInt("id_city");

        // The layout manager is installed now so the adapter can be attached directly when the
        // asynchronous response arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));


        loadTransportCompanies();

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry instead of finishing the activity.
                getFragmentManager().popBackStack();
            }
        });

        return binding.getRoot();
    }
}
