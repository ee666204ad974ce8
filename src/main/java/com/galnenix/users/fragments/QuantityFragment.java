/*
 * Shows a fixed list of weights from 1 to 25 tons and writes the tapped entry into the weight
 * field (edittextVazn) of RegistrationFragment.instance. The tap also clears that field's error
 * and pops the back stack. onActivityCreated hides the keyboard left open by the form. The close
 * button pops the back stack without changing the field.
 */
package com.galnenix.users.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnenix.users.binding.SelectVaznBinding;
import com.galnenix.users.registration.RegistrationFragment;

import java.util.ArrayList;

public class QuantityFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by the listeners set up there.
     */
    private SelectVaznBinding binding;
    /**
     * Items are filled in onCreateView, emptied first so a view recreated on the same instance
     * lists them once.
     */
    ArrayList<String> items = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectVaznBinding.inflate(inflater, container, false);

        items.clear();
        // 25 entries in ascending order, so list position p holds the weight p+1; for example,
        // position 4 is "5 تن".
        items.add("1 تن");
        items.add("2 تن");
        items.add("3 تن");
        items.add("4 تن");
        items.add("5 تن");
        items.add("6 تن");
        items.add("7 تن");
        items.add("8 تن");
        items.add("9 تن");
        items.add("10 تن");
        items.add("11 تن");
        items.add("12 تن");
        items.add("13 تن");
        items.add("14 تن");
        items.add("15 تن");
        items.add("16 تن");
        items.add("17 تن");
        items.add("18 تن");
        items.add("19 تن");
        items.add("20 تن");
        items.add("21 تن");
        items.add("22 تن");
        items.add("23 تن");
        items.add("24 تن");
        items.add("25 تن");

        // simple_list_item_1 renders each string in a single TextView. The adapter wraps the same
        // items list, so adapter positions match indexes into items.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The text written is exactly the tapped entry, unit included, for example "12 تن"
                // rather than the number 12.
                RegistrationFragment.instance.binding.edittextVazn.setText(items.get(position));
                RegistrationFragment.instance.binding.edittextVazn.setError(null);
                // Popped only after the field is updated, so the form shows the new value when it
                // returns.
                getFragmentManager().popBackStack();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return binding.getRoot();
    }

}
