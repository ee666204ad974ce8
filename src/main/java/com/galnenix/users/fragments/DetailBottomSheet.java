/*
 * Bottom sheet that lists the detail rows of one load request. onCreateView reads a serialized
 * LoadRequest from the "modelRequest" argument and shows its load name. It then calls loadItems,
 * which requests the details by the request's load id with SplashActivity.instance.apiKey and
 * fills the recycler with a RequestDetailsAdapter. onCreate applies the no-frame bottom-sheet
 * style, and the close button dismisses the dialog.
 */
package com.galnenix.users.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.adapters.RequestDetailsAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.LoadRequest;
import com.galnenix.users.api.model.RequestDetail;
import com.galnenix.users.binding.DetailsRequestBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class DetailBottomSheet extends BottomSheetDialogFragment {



    public static DetailBottomSheet instance;
    private DetailsRequestBinding binding;
    /**
     * Set from the arguments in onCreateView; loadItems dereferences it, so loadItems is only
     * valid after the view has been created.
     */
    private LoadRequest request;

    public void loadItems(){

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The load id taken from the passed request selects which details the server returns.
        retrofit2.Call<HomeData> call = apiService.getDetailsRequestsDriver(SplashActivity.instance.apiKey,request.getIdLoad());
        call.enqueue(new retrofit2.Callback<HomeData>() {
            @Override
            public void onResponse(retrofit2.Call<HomeData> call, retrofit2.Response<HomeData> response) {

                // Unsuccessful responses leave the list empty with no message; failures show the
                // error toast.
                if (response.isSuccessful()){
                    List<RequestDetail> list = response.body().getDetailsRequests();
                    binding.recyclerDetailsReq.setAdapter(new RequestDetailsAdapter(getActivity(),list));

                }

            }

            @Override
            public void onFailure(retrofit2.Call<HomeData> call, Throwable t) {
                Toast.makeText(binding.getRoot().getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment.setStyle must be called before the dialog is created, which is why it is
        // applied in onCreate rather than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailsRequestBinding.inflate(inflater,container,false);
        // The layout manager must be in place before the asynchronous response installs the
        // adapter.
        binding.recyclerDetailsReq.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        instance = this;
        // The cast requires the caller to put a LoadRequest under "modelRequest".
        request = (LoadRequest) getArguments().getSerializable("modelRequest");


        binding.nameLoad.setText(request.getLoadName());



        binding.closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() closes the bottom-sheet dialog rather than popping a back-stack entry.
                dismiss();
            }
        });


        // Called only after request has been assigned above.
        loadItems();


        return binding.getRoot();
    }




}
