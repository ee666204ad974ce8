/*
 * Binds each LoadSummary to a tracking row showing route, parties, driver, suggested per-ton fare
 * and status title, with buttons for rating and for the map. Unlike LoadStatusAdapter, it fills
 * the same fields for every status and can take a new list through updateItems. The context must
 * be a TrackingActivity, as the rating click casts it to reach the fragment manager.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.Activity_Map;
import com.galnenix.users.Activity.TrackingActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.fragments.RatingBottomSheet;
import com.galnenix.users.binding.RequestStatusBinding;

import java.util.ArrayList;
import java.util.List;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.TrackingViewHolder> {


    Context context;
    /**
     * Replaced as a whole by updateItems; rows always read the current list.
     */
    List<LoadSummary> trackings = new ArrayList<>();
    PersianNumberFormatter converter;

    public TrackingAdapter(Context context, List<LoadSummary> trackings) {
        this.context = context;
        this.trackings = trackings;

        // Used only for the fare cell.
        converter = new PersianNumberFormatter();

    }

    @NonNull
    @Override
    public TrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_tracking, parent, false);
        return new TrackingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return trackings.size();
    }

    public void updateItems(List<LoadSummary> trackings) {
        // Swaps in the new list reference and rebinds every row, since notifyDataSetChanged
        // reports no item-level changes; passing null would make getItemCount throw.
        this.trackings = trackings;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingViewHolder holder, int position) {
        // Every field is written on each bind, so a recycled row never keeps text from its
        // previous load.
        holder.binding.rowReqNameload.setText(trackings.get(position).getLoadName());
        holder.binding.rowReqMabda.setText(trackings.get(position).getLoadingPlace());
        holder.binding.rowReqMaghsad.setText(trackings.get(position).getUnloadingPlace());
        holder.binding.rowReqDateBar.setText(trackings.get(position).getLoadingTime());
        holder.binding.rowNameFrastande.setText(trackings.get(position).getSenderName());
        holder.binding.rowNameGirandeh.setText(trackings.get(position).getRecipientName());
        holder.binding.rowNameDriver.setText(trackings.get(position).getDriverName());
        // The fare shown is the suggested per-ton value, the same one LoadStatusAdapter uses for
        // statuses other than 0, 1 and 9.
        holder.binding.rowReqRent.setText(converter.formatThousands(trackings.get(position).getSuggestedFareTon()));
        holder.binding.rowReqStatus.setText(trackings.get(position).getStatusTitle());

        holder.binding.rowAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingBottomSheet ratingBottomSheet = new RatingBottomSheet();
                Bundle bundle = new Bundle();
                // The rating sheet gets the whole load under "all_data", the key LoadStatusAdapter
                // uses too, so both screens feed RatingBottomSheet the same way.
                bundle.putSerializable("all_data", trackings.get(position));
                ratingBottomSheet.setArguments(bundle);

                // Throws ClassCastException if the context is not a TrackingActivity.
                ratingBottomSheet.show(((TrackingActivity) context).getSupportFragmentManager(), ratingBottomSheet.getTag());
            }
        });

        holder.binding.rowMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "لطفا صبر کنید", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, Activity_Map.class);
                // Activity_Map gets the load under "data_load", as it does from LoadStatusAdapter.
                intent.putExtra("data_load", trackings.get(position));
                context.startActivity(intent);
            }
        });

    }


    public class TrackingViewHolder extends RecyclerView.ViewHolder {

        RequestStatusBinding binding;

        public TrackingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RequestStatusBinding.bind(itemView);
        }
    }

}
