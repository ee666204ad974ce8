/*
 * Shows a RequestDetail per row with two names, the requested fare grouped by commas, and the
 * creation time as Persian date text. Reject and accept buttons each send a RequestAction for the
 * row. The constructor stores the adapter in the static instance, replacing any earlier one.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.requests.RequestAction;
import com.galnenix.users.binding.RequestItemBinding;
import com.galnenix.users.api.model.RequestDetail;

import java.util.ArrayList;
import java.util.List;

public class RequestDetailsAdapter extends RecyclerView.Adapter<RequestDetailsAdapter.RequestViewHolder> {

    List<RequestDetail> items = new ArrayList<>(  );
    Context context;
    public static RequestDetailsAdapter instance;
    PersianNumberFormatter formatter;

    public RequestDetailsAdapter(Context context, List<RequestDetail> items){
        this.context = context;
        this.items = items;
        formatter = new PersianNumberFormatter(  );
        instance = this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes by index and rebinds all rows, so click listeners capture fresh positions; an index
     * outside the list throws.
     */
    public void removeItem(int position){
        items.remove( position );
       notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RequestViewHolder h, final int position) {

        // The view names differ from the data: dateText holds the driver name, driverNameText the
        // bargir name, and companyText the creation time.
        h.binding.dateText.setText( items.get( position ).getDriverName() );
        h.binding.driverNameText.setText( items.get( position ).getBargirName() );
        // The fare must be a plain long in text form, or formatThousands throws.
        h.binding.rentText.setText( formatter.formatThousands( items.get( position ).getRequestedFare() ) );
        // Target 0 keeps the hour and minute; createdAt must have a time part after a space.
        h.binding.companyText.setText( formatter.formatPersianDateTime( items.get( position ).getCreatedAt(),0 ) );
        h.binding.rejectText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejectText tap sends action 0 and an acceptText tap sends action 1, both with
                // the same row position.
                RequestAction requestAction = new RequestAction( context,items.get( position ).getIdSelection(),0,position );
                requestAction.send();
            }
        } );
        h.binding.acceptText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestAction requestAction = new RequestAction( context,items.get( position ).getIdSelection(),1,position );
                requestAction.send();
            }
        } );
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from( context ).inflate( R.layout.row_details_request,parent,false );
        return new RequestViewHolder(v) ;
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder{

        RequestItemBinding binding ;

        public RequestViewHolder(View v) {
            super( v );
            binding = RequestItemBinding.bind( v );
        }
    }
}
