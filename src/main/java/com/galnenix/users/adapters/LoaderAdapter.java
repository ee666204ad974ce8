/*
 * Binds each LoaderItem's group name into a row through NameLoaderBinding and routes a tap to the
 * registration screen. The tap touches RegistrationFragment.instance and
 * ItemListFragment.instance, so both must be live while the list is on screen.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.binding.NameLoaderBinding;
import com.galnenix.users.api.model.LoaderItem;
import com.galnenix.users.registration.RegistrationFragment;
import com.galnenix.users.fragments.ItemListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists loader groups. A tap stores the group, calls requestRentBase, and then closes the list.
 */
public class LoaderAdapter extends RecyclerView.Adapter<LoaderAdapter.LoaderViewHolder> {
    /**
     * Holds the caller's list by reference; the initializer is replaced in the constructor.
     */
    List<LoaderItem> items = new ArrayList<>();
    Context context;

    public LoaderAdapter(Context context, List<LoaderItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final LoaderViewHolder h, final int position) {
        // Only the group name is shown; the id is read when the row is tapped.
        h.binding.nameLoader.setText( items.get( position ).getGroupName() );

        h.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistrationFragment.instance.binding.edittextBargir.setText( items.get( position ).getGroupName() );
                // The group id is stored in loaderCode, and requestRentBase runs right after it
                // is set.
                RegistrationFragment.instance.loaderCode = items.get( position ).getId();
                RegistrationFragment.instance.requestRentBase();
                // Popping comes last, after requestRentBase has been called on the registration
                // fragment, which is still behind this list.
                ItemListFragment.instance.getFragmentManager().popBackStack();
            }
        } );

    }

    @Override
    public LoaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from( context ).inflate( R.layout.row_loader, parent, false );
        return new LoaderViewHolder( v );
    }

    public class LoaderViewHolder extends RecyclerView.ViewHolder {

        NameLoaderBinding binding;

        public LoaderViewHolder(View v) {

            super( v );
            // Each holder binds its view once; onBindViewHolder then only reads
            // binding.nameLoader.
            binding = NameLoaderBinding.bind( v );
        }
    }
}
