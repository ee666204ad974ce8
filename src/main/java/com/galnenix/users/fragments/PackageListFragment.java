/*
 * Serves two pickers from one screen, selected by the "select_db" argument. When it is 0 the title
 * reads as a category selection, and any other value reads as a packaging selection. The same
 * value goes into the getCategoryPacking request and into CategoryAdapter, so the server and the
 * adapter both know which kind of list is shown. onCreateView reads the argument before
 * loadPackages runs, and the close button pops the back stack.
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
import com.galnenix.users.adapters.CategoryAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.CategoryPacking;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.binding.CategoryPackingBinding;

import java.util.List;

public class PackageListFragment extends Fragment {

    public static PackageListFragment instance;
    private CategoryPackingBinding binding;
    /**
     * 0 selects categories and any other value selects packaging. It is assigned once from the
     * arguments and used by both the request and the adapter.
     */
    int selectDb;

    /**
     * Runs asynchronously; on a failed or unsuccessful response the recycler is left without an
     * adapter, and a failure shows the error toast.
     */
    public void loadPackages(){
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // selectDb is sent to the server so it returns the matching kind of list.
        retrofit2.Call<HomeData> call = apiService.getCategoryPacking(SplashActivity.instance.apiKey,selectDb);
        call.enqueue(new retrofit2.Callback<HomeData>() {
            @Override
            public void onResponse(retrofit2.Call<HomeData> call, retrofit2.Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<CategoryPacking> list = response.body().getCategoriesPacking();
                    // The adapter also receives selectDb, so a tapped row can be handled according
                    // to whether it is a category or a packaging entry.
                    binding.recyclerCategoryPacking.setAdapter(new CategoryAdapter(getActivity(),list,selectDb));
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

        binding = CategoryPackingBinding.inflate(inflater,container,false);
        // Must be read before loadPackages below, because the request is built from this value.
        selectDb = getArguments().getInt("select_db");
        instance = this;

        binding.recyclerCategoryPacking.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));

        loadPackages();

        binding.closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // For example, select_db 0 gives the category title, and 1 (or any non-zero value) gives
        // the packaging title.
        if (selectDb == 0){
            binding.titleFragment.setText("انتخاب دسته بندی");
        }else{
            binding.titleFragment.setText("انتخاب بسته بندی");
        }


        return binding.getRoot();
    }
}
