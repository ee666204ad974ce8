/*
 * Holds a list row's child views by position and converts Persian dates to and from eight-digit
 * yyyymmdd numbers.
 */
package com.galnenix.users.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnenix.users.daterangepicker.customviews.CustomTextView;
import com.galnenix.users.util.DateModel;

public class ItemViewHolder {
    public RelativeLayout layout;
    public View leadingView;
    public TextView subtitleText;
    public CustomTextView titleText;
    public AppCompatImageView iconView;


    public ItemViewHolder(RelativeLayout layout) {
        this.layout = layout;
        // The children must be ordered leading view, title, icon, subtitle; any other order fails
        // the casts.
        leadingView = layout.getChildAt(0);
        titleText = (CustomTextView) layout.getChildAt(1);
        subtitleText = (TextView) layout.getChildAt(3);
        iconView = (AppCompatImageView) layout.getChildAt(2);
    }

    public static int toDateNumber(DateModel dateModel) {
        return Integer.valueOf(dateModel.getFormattedDate().replace("/", ""));
    }

    public static DateModel parseDate(String dateString) {
        DateModel date = new DateModel();

        // For example, "14000305" calls setDate(1400, 2, 5) with the month lowered to zero-based,
        // and toDateNumber turns that date back into 14000305.
        date.setDate(Integer.parseInt(dateString.substring(0, 4)), Integer.parseInt(dateString.substring(4, 6)) - 1, Integer.parseInt(dateString.substring(6, dateString.length())));

        return date;
    }
}
