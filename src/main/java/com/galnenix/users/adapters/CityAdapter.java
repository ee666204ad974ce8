/*
 * Shows cities as "province,city" rows and hands a tapped city to one of three forms, chosen by
 * target, through their static instances. Each tap hides the keyboard and then pops the back stack
 * through SearchFragment.instance. That fragment and the chosen form's instance must therefore be
 * live when a row is tapped.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.R;
import com.galnenix.users.api.model.City;
import com.galnenix.users.registration.CompanyFormFragment;
import com.galnenix.users.registration.PersonalFormFragment;
import com.galnenix.users.fragments.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {


    List<City> items = new ArrayList<>();
    Context context;
    int target;

    public CityAdapter(Context context, List<City> items, int target) {
        this.context = context;
        this.items = items;
        this.target = target;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CityViewHolder h, final int position) {
        // For example, province P and city C show as "P,C"; the click handler reuses this exact
        // text.
        h.cityName.setText( items.get( position ).getProvinceName() + "," + items.get( position ).getName() );

        h.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment.instance.hideKeyboard( context, h.itemView );
                // target 1: company form, 2: personal form, otherwise the profile screen
                if (target == 1) {
                    // The company form gets the text plus the city code, map location and city id.
                    CompanyFormFragment.instance.binding.originInput.setText( h.cityName.getText() );
                    CompanyFormFragment.instance.cityCode = items.get( position ).getCodeCity();
                    CompanyFormFragment.instance.mapLocation = items.get( position ).getLatLong();
                    CompanyFormFragment.instance.cityId = items.get( position ).getId();
                } else if (target == 2) {
                    // The personal form gets the text, code and map location; no city id is set
                    // here.
                    PersonalFormFragment.instance.binding.cityInput.setText( h.cityName.getText() );
                    PersonalFormFragment.instance.cityCode = items.get( position ).getCodeCity();
                    PersonalFormFragment.instance.mapLocation = items.get( position ).getLatLong();

                } else {
                    // Any other target fills the profile screen with only the text and city id.
                    ProfileActivity.instance.binding.editextOstan.setText( h.cityName.getText() );
                    ProfileActivity.instance.cityId = items.get( position ).getId();
                }

                // Closes the search list so the chosen form shows again with its fields filled.
                SearchFragment.instance.getFragmentManager().popBackStack();
            }
        } );

    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from( context ).inflate( R.layout.row_city, parent, false );
        return new CityViewHolder( v );

    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;

        public CityViewHolder(View v) {
            super( v );
            // The row view is looked up once per holder and reused whenever the holder is rebound.
            cityName = v.findViewById( R.id.row_city_name );
        }
    }

}
