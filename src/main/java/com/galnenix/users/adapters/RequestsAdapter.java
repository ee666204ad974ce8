/*
 * Binds each LoadRequest to a request row showing its fare and fields, with two actions: a tap on
 * rowReqDateBar opens DetailBottomSheet for the request, and the reject control sends a
 * RequestAction. The context must be a RequestsActivity because the detail click casts it to reach
 * the fragment manager.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.api.model.LoadRequest;
import com.galnenix.users.fragments.DetailBottomSheet;
import com.galnenix.users.binding.RequestRejectBinding;
import com.galnenix.users.requests.RequestAction;

import java.util.ArrayList;
import java.util.List;

public class RequestsAdapter extends RecyclerView.Adapter<RequestsAdapter.RequestViewHolder> {

    Context context;
    List<LoadRequest> requests = new ArrayList<>();
    /**
     * Formats getTotalFare for rowReqNameload.
     */
    PersianNumberFormatter converter;

    public RequestsAdapter(Context context, List<LoadRequest> requests) {
        this.context = context;
        // Keeps the caller's list; getItemCount and every bind read it by index.
        this.requests = requests;

        converter = new PersianNumberFormatter();
    }

    @NonNull
    @Override
    public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without attaching, as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.row_request, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        holder.binding.rowReqMaghsad.setText(requests.get(position).getLoadName());
        holder.binding.rowReqCategory.setText(requests.get(position).getCategory());
        holder.binding.rowReqDetails.setText(requests.get(position).getLoadingPlace());
        holder.binding.rowReqMabda.setText(requests.get(position).getUnloadingPlace());
        holder.binding.rowReqCompany.setText(requests.get(position).getLoadingTime());
        holder.binding.rowReqNameload.setText(converter.formatThousands(requests.get(position).getTotalFare()));

        // Only rowReqDateBar opens the detail sheet; the listener keeps the request index from
        // this bind.
        holder.binding.rowReqDateBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailBottomSheet detailBottomSheet = new DetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putSerializable("modelRequest", requests.get(position));
                detailBottomSheet.setArguments(bundle);

                // Throws ClassCastException when the adapter's context is not a RequestsActivity.
                detailBottomSheet.show(((RequestsActivity) context).getSupportFragmentManager(), detailBottomSheet.getTag());

            }
        });

        // The reject request is sent straight away, with no confirmation dialog like the one the
        // delete flow uses.
        holder.binding.rowReqreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The load's id goes out with action code 2 and the row position taken at bind
                // time.
                new RequestAction(context, requests.get(position).getIdLoad(), 2, position).send();

            }
        });
    }

    /**
     * Binding built once per holder from the row_request view.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        RequestRejectBinding binding;

        public RequestViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RequestRejectBinding.bind(itemView);
        }
    }
}
