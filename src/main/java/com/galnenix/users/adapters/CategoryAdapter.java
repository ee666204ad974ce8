/*
 * Lists CategoryPacking names in a RecyclerView and turns a tap into a selection on the
 * registration screen. The row's name and id go into RegistrationFragment.instance, as the
 * category or the packing depending on target. The list screen is then closed through
 * PackageListFragment.instance's fragment manager, so both static instances must be set while the
 * list is shown.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.binding.CategoryNameBinding;
import com.galnenix.users.api.model.CategoryPacking;
import com.galnenix.users.registration.RegistrationFragment;
import com.galnenix.users.fragments.PackageListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {


    List<CategoryPacking> items= new ArrayList<>();
    Context context;
    int target ;

    public CategoryAdapter(Context context, List<CategoryPacking> items, int target){
        this.context=context;
        // The caller's list is kept by reference, so the field initializer is replaced and later
        // changes to that list show after a notify call.
        this.items=items;
        this.target = target;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder h, final int position) {
        h.binding.categoryName.setText( items.get( position ).getName() );
        h.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // target 0 fills the category, any other value the packing
                if (target == 0){

                    RegistrationFragment.instance.binding.edittextCategory.setText( items.get( position ).getName() );
                    RegistrationFragment.instance.categoryId= items.get( position ).getId();

                }else {

                    RegistrationFragment.instance.binding.edittextPacking.setText( items.get( position ).getName() );
                    RegistrationFragment.instance.packingId= items.get( position ).getId();
                }

                // Popping the back stack returns to the registration screen, which now holds the
                // chosen name in its text field and the id in categoryId or packingId.
                PackageListFragment.instance.getFragmentManager().popBackStack();
            }
        } );
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate( R.layout.row_cat_pak,parent,false);
        return new CategoryViewHolder(v);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        CategoryNameBinding binding;

        public CategoryViewHolder(View v){
            super(v);
            binding = CategoryNameBinding.bind(v);
        }
    }
}
