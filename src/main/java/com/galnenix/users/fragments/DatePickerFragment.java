/*
 * Lets the user pick a date on a DateRangeCalendarView and, in modes 1 and 2, a 24-hour time, then
 * writes the result into a registration form's time field. The "selectDate" argument sets the
 * mode. Mode 1 writes to CompanyFormFragment.instance and mode 2 to PersonalFormFragment.instance.
 * For any other value the time picker is hidden and confirming only closes the fragment. The
 * calendar listener keeps the chosen date as text in selectedDate, and the confirm button requires
 * it to be non-empty before it writes the field, clears its error and pops the back stack.
 */
package com.galnenix.users.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.galnenix.users.R;
import com.galnenix.users.daterangepicker.customviews.DateRangeCalendarView;
import com.galnenix.users.registration.CompanyFormFragment;
import com.galnenix.users.registration.PersonalFormFragment;
import com.galnenix.users.util.DateModel;

public class DatePickerFragment extends Fragment {


    DateRangeCalendarView calendarView;
    Button confirmButton;
    /**
     * 1 = company form, 2 = personal form; other values select a date with no time and write
     * nothing.
     */
    int mode;
    /**
     * The empty string means "no date chosen yet". The constructor sets it so the equals check in
     * the confirm handler never meets null.
     */
    String selectedDate;
    TimePicker timePicker;
    NestedScrollView scrollView;

    public DatePickerFragment() {
        selectedDate = "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_date, container, false);

        mode = getArguments().getInt("selectDate");

        timePicker = v.findViewById(R.id.timePicker);
        calendarView = v.findViewById(R.id.date_picker);
        confirmButton = v.findViewById(R.id.btn_date);
        scrollView = v.findViewById(R.id.nestscroll);


        timePicker.setIs24HourView(true);
        // The time picker is shown only for the two modes that write a date-and-time string.
        if (mode == 1 || mode == 2) {
            timePicker.setVisibility(View.VISIBLE);
        } else {
            timePicker.setVisibility(View.GONE);
        }

        calendarView.setCalendarListener(new DateRangeCalendarView.CalendarListener() {
            @Override
            public void onSelectionCleared() {

            }

            @Override
            public void onDateRangeSelected(DateModel startDate, DateModel endDate) {

            }

            @Override
            public void onDateSelected(DateModel d) {
                // Each tap overwrites the previous choice, so only the last tapped date is used.
                selectedDate = d.getFormattedDate();

                if (mode == 1 || mode == 2){
                    // scroll down to the time picker (FOCUS_DOWN)
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int build = Build.VERSION.SDK_INT;
                // Blocks confirmation until a date has been tapped; the fragment stays open and
                // shows a prompt toast.
                if (selectedDate.equals("")) {
                    Toast.makeText(getActivity(), "لطفا یک تاریخ انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else {

                    if (mode == 1) {

                        // getHour/getMinute exist from API 23 (M); older devices use the
                        // deprecated getCurrentHour/getCurrentMinute, which return the same
                        // values.
                        if(build >= Build.VERSION_CODES.M) {
                            // Hour and minute are joined as plain integers without zero padding,
                            // so 9:05 is appended as " 9:5" after the date text.
                            CompanyFormFragment.instance.binding.timeInput.setText(selectedDate + " " + timePicker.getHour() + ":" + timePicker.getMinute());
                        } else{
                            CompanyFormFragment.instance.binding.timeInput.setText(selectedDate + " " + timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
                        }

                        // Clears any validation error that was shown on the field before a value
                        // was chosen.
                        CompanyFormFragment.instance.binding.timeInput.setError(null);

                    } else if (mode == 2) {

                        if(build >= Build.VERSION_CODES.M) {
                            PersonalFormFragment.instance.binding.timeInput.setText(selectedDate + " " + timePicker.getHour() + ":" + timePicker.getMinute());
                        } else{
                            PersonalFormFragment.instance.binding.timeInput.setText(selectedDate + " " + timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
                        }
                        PersonalFormFragment.instance.binding.timeInput.setError(null);

                    }

                    // Runs only in the non-empty branch, so the picker closes only after a date
                    // has been accepted.
                    getFragmentManager().popBackStack();
                }
            }
        });


        // Sets the default hour after the listeners are attached; setCurrentHour, unlike setHour,
        // exists below API 23 as well.
        timePicker.setCurrentHour(12);
        return v;

    }


}
