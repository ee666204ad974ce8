/*
 * Shows a bottom-anchored, full-width dialog holding a TimePicker and reports the chosen hour and
 * minute, or a cancel, to an OnTimeSelectedListener. The constructor configures the window,
 * inflates the layout and wires both buttons. The picker's change listener keeps hour and minute
 * current, and the confirm button hands those two fields to the listener before dismissing.
 * showWithCurrentTime seeds the fields with the current time, so confirming without moving the
 * picker still reports the time of opening.
 */
package com.galnenix.users.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.galnenix.users.R;
import com.galnenix.users.daterangepicker.customviews.CustomTextView;

import java.util.Calendar;

public class TimePickerDialog extends Dialog {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);

        void onCancel();
    }

    private int hour;
    private int minute;
    private CustomTextView cancelButton, confirmButton;

    private String title;
    private CustomTextView titleView;
    private OnTimeSelectedListener listener;
    private TimePicker timePicker;

    public TimePickerDialog(Context context, String title, OnTimeSelectedListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        // requestWindowFeature has to come before setupTimePicker calls setContentView, because
        // Android rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setupTimePicker();
        setupButtons();
        // The width and height are applied to a copy of the current window attributes, so the
        // gravity and background set above are kept.
        final WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        final Window window = this.getWindow();
        wlp.copyFrom(window.getAttributes());
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    private void setupTimePicker() {
        setContentView(R.layout.dialog_time_picker);
        timePicker = findViewById(R.id.timePicker);
        titleView = findViewById(R.id.timeTitle);
        cancelButton = findViewById(R.id.timeCancel);
        confirmButton = findViewById(R.id.timeConfirm);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // hour and minute change only here and in showWithCurrentTime, so confirm reports
                // whichever of the two ran last.
                hour = hourOfDay;
                TimePickerDialog.this.minute = minute;

            }
        });
        titleView.setText(title);
    }

    private void setupButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and either button still dismisses the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                TimePickerDialog.this.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelected(hour, minute);
                }
                TimePickerDialog.this.dismiss();
            }
        });

    }

    public void showWithCurrentTime() {
        hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        minute = Calendar.getInstance().get(Calendar.MINUTE);
        TimePickerDialog.this.show();
    }

}
