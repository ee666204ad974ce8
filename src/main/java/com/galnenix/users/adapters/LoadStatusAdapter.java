/*
 * Binds each LoadSummary to a request card, choosing which controls appear from the load's status.
 * Statuses 0 and 9 get a delete button handled by DeleteClickListener and ConfirmDeleteListener,
 * which reach back into this adapter's package-private context and loads. Every card also opens a
 * rating bottom sheet and a map screen for its load. The context must be a LoadsStatusActivity,
 * since the rating click casts it to get the fragment manager.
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
import com.galnenix.users.Activity.LoadsStatusActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.fragments.RatingBottomSheet;
import com.galnenix.users.binding.RequestCardBinding;

import java.util.ArrayList;
import java.util.List;

public class LoadStatusAdapter extends RecyclerView.Adapter<LoadStatusAdapter.LoadViewHolder> {

    /**
     * Used to inflate rows, build the delete dialog and start the map screen.
     */
    Context context;
    List<LoadSummary> loads = new ArrayList<>();
    /**
     * Turns fare numbers into the display text for rowReqNameload.
     */
    PersianNumberFormatter converter;

    public LoadStatusAdapter(Context context, List<LoadSummary> loads) {
        this.context = context;
        // Holds the caller's list, not a copy, so the caller's changes show after a notify call.
        this.loads = loads;

        converter = new PersianNumberFormatter();
    }

    @NonNull
    @Override
    public LoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_loads_status,parent,false);
        return new LoadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return loads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LoadViewHolder holder, int position) {
        // These text fields are filled from the same getters whatever the status; only the fare
        // and the optional sections differ below.
        holder.binding.rowReqMaghsad.setText(loads.get(position).getLoadName());
        holder.binding.rowReqCategory.setText(loads.get(position).getCategoryName());
        holder.binding.rowReqDateBar.setText(loads.get(position).getLoadingPlace());
        holder.binding.rowReqMabda.setText(loads.get(position).getUnloadingPlace());
        holder.binding.rowReqCompany.setText(loads.get(position).getLoadingTime());
        holder.binding.rowNameFrastande.setText(loads.get(position).getSenderName());
        holder.binding.rowNameGirandeh.setText(loads.get(position).getRecipientName());

        // A recycled card may show another status's delete button, driver or buttons; the
        // branches below show only what this load's status allows.
        holder.binding.deleteRequestLoad.setVisibility(View.GONE);
        holder.binding.layoutBtn.setVisibility(View.GONE);
        holder.binding.layoutDriver.setVisibility(View.GONE);

        // Loads with status 0 or 9 can still be deleted by the user
        if (loads.get(position).getStatus() == 0 || loads.get(position).getStatus() == 9) {
            holder.binding.deleteRequestLoad.setVisibility(View.VISIBLE);
            // The listener keeps this bind's position, which is the index ConfirmDeleteListener
            // later reads from loads.
            holder.binding.deleteRequestLoad.setOnClickListener(new DeleteClickListener(this, position));
            holder.binding.rowReqNameload.setText(converter.formatThousands(loads.get(position).getTotalFare()));
        } else if (loads.get(position).getStatus() == 5 || loads.get(position).getStatus() == 6){
            holder.binding.layoutBtn.setVisibility(View.VISIBLE);
            holder.binding.layoutDriver.setVisibility(View.VISIBLE);
            holder.binding.rowNameDriver.setText(loads.get(position).getDriverName());
            holder.binding.rowReqNameload.setText(converter.formatThousands(loads.get(position).getSuggestedFareTon()));
        } else if (loads.get(position).getStatus() == 1) {
            holder.binding.layoutDriver.setVisibility(View.GONE);
            holder.binding.rowReqNameload.setText(converter.formatThousands(loads.get(position).getTotalFare()));
        } else {
            holder.binding.layoutBtn.setVisibility(View.GONE);
            holder.binding.deleteRequestLoad.setVisibility(View.GONE);
            holder.binding.rowNameDriver.setText(loads.get(position).getDriverName());
            holder.binding.rowReqNameload.setText(converter.formatThousands(loads.get(position).getSuggestedFareTon()));
        }

        holder.binding.rowAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingBottomSheet ratingBottomSheet = new RatingBottomSheet();
                Bundle bundle = new Bundle();
                // The whole LoadSummary goes into the sheet under "all_data", so it must be
                // Serializable, which putSerializable checks at compile time.
                bundle.putSerializable("all_data", loads.get(position));
                ratingBottomSheet.setArguments(bundle);

                // Throws ClassCastException if the adapter was built with any other kind of
                // context.
                ratingBottomSheet.show(((LoadsStatusActivity) context).getSupportFragmentManager(), ratingBottomSheet.getTag());
            }
        });

        holder.binding.rowMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "لطفا صبر کنید", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, Activity_Map.class);
                // Activity_Map receives the full load under "data_load".
                intent.putExtra("data_load", loads.get(position));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Wraps the generated RequestCardBinding, bound once when the holder is created rather than on
     * every bind.
     */
    public class LoadViewHolder extends RecyclerView.ViewHolder {

        RequestCardBinding binding;

        public LoadViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RequestCardBinding.bind(itemView);
        }
    }

}
