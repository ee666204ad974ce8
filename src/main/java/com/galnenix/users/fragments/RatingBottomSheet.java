/*
 * Bottom sheet for rating the driver of a load. onCreateView reads a LoadSummary from the
 * "all_data" argument and shows the driver's name. On submit, it sends the star rating with the
 * driver id and load id through PointsRegistration. A zero rating shows a toast instead of sending
 * anything.
 */
package com.galnenix.users.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.binding.RatingBinding;
import com.galnenix.users.requests.PointsRegistration;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatingBottomSheet extends BottomSheetDialogFragment {

    private RatingBinding binding;
    public static RatingBottomSheet instance;
    /**
     * The initial empty object is replaced in onCreateView by the summary passed in the arguments.
     */
    private LoadSummary details = new LoadSummary();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RatingBinding.inflate(inflater,container,false);

        Bundle args = getArguments();
        instance = this;
        details = (LoadSummary) args.getSerializable("all_data");
        binding.nameDriver.setText("راننده: " + details.getDriverName());

        binding.btnAddRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast drops the fraction, so 3.5 stars is sent as 3 and a half-star rating of
                // 0.5 becomes 0 and is rejected below.
                int rate = (int) binding.ratingUser.getRating();
                if (rate > 0 ){
                    // The click only starts the send; this handler itself does not dismiss the
                    // sheet.
                    new PointsRegistration(getActivity(),details.getDriverId(),details.getIdLoad(),rate).send();
                }else{
                    Toast.makeText(getActivity(), "لطفا امتیاز خود را ثبت کنید.", Toast.LENGTH_SHORT).show();
                }


            }
        });


        binding.closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending a rating.
                dismiss();
            }
        });

        return binding.getRoot();


    }
}
