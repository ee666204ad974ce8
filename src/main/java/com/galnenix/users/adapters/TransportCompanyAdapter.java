/*
 * Lists transport companies by name and, on a tap, writes the chosen company's id and name into
 * the load form held by RegistrationFragment.instance. It then pops the back stack through
 * CityFragment.instance to leave the list. Both static instances must be set while the list is
 * shown, or the click throws NullPointerException.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.R;
import com.galnenix.users.api.model.TransportCompany;
import com.galnenix.users.fragments.CityFragment;
import com.galnenix.users.binding.NameCompanyBinding;
import com.galnenix.users.registration.RegistrationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists transport companies to choose from in the load form (RegistrationFragment).
 */
public class TransportCompanyAdapter extends RecyclerView.Adapter<TransportCompanyAdapter.TransportViewHolder> {

    Context context;
    /**
     * Read by index on each bind and click; never resized here.
     */
    List<TransportCompany> companies = new ArrayList<>();

    public TransportCompanyAdapter(Context context, List<TransportCompany> companies) {
        this.context = context;
        this.companies = companies;
    }

    @NonNull
    @Override
    public TransportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_transport_company , parent,  false);
        return new TransportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransportViewHolder holder, int position) {
        // Only the name is shown; the id stays in the model until the row is tapped.
        holder.binding.nameCompany.setText(companies.get(position).getCompanyName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is written into RegistrationFragment, so that form's binding must
                // exist when a row is tapped.
                RegistrationFragment.instance.transportCompanyId = companies.get(position).getId();
                // The position is the one captured at bind time, so the id and name come from the
                // same company.
                RegistrationFragment.instance.binding.edittextselectCompany.setText(companies.get(position).getCompanyName());
                // Clearing the error removes any earlier validation message on the field now that
                // a company is chosen.
                RegistrationFragment.instance.binding.edittextselectCompany.setError(null);

                // Pops the top back-stack entry of the fragment manager that CityFragment.instance
                // belongs to.
                CityFragment.instance.getFragmentManager().popBackStack();
            }
        });

    }

    /**
     * Holds the NameCompanyBinding created once per row view.
     */
    public class TransportViewHolder extends RecyclerView.ViewHolder {

        NameCompanyBinding binding;

        public TransportViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = NameCompanyBinding.bind(itemView);
        }
    }

}
