/*
 * Builds its whole view tree in code: a title row, a row of weekday headings and 42 day cells,
 * then fills the cells for the current Persian year and month. The previous and next buttons
 * change year and month through moveMonth, and showMonth redraws from those two fields. Each shown
 * cell carries its date number as its tag. selectDay turns a tapped cell's tag back into
 * selectedDate, and showSelection marks every cell whose tag equals that date. The selection
 * survives month changes, so it shows again when its month returns.
 */
package com.galnenix.users.daterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galnenix.users.R;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.util.DateModel;
import com.galnenix.users.util.PersianCalendarUtils;
import com.galnenix.users.viewholder.ItemViewHolder;

import java.util.Calendar;

/**
 * Persian (Solar Hijri) month view: a title row with previous and next buttons over a grid of day
 * cells, weeks starting on Saturday, right to left. Tapping a day selects it and calls
 * onDateSelected; it starts on today's month.
 */
public class DateRangeCalendarView extends LinearLayout {

    public interface CalendarListener {
        void onSelectionCleared();

        void onDateRangeSelected(DateModel startDate, DateModel endDate);

        /**
         * Called after each tap on a shown day, once its cell is marked, with the date parsed back
         * from the cell's tag.
         */
        void onDateSelected(DateModel date);
    }

    /**
     * Seven headings in column order, Saturday first, matching the offset showMonth gives each
     * weekday.
     */
    private static final String[] WEEK_DAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};

    /**
     * May stay null; selectDay checks before calling it.
     */
    CalendarListener calendarListener;
    CustomTextView titleView;
    // 6 weeks of 7 days; the cell of a shown day keeps its date (toDateNumber) as its tag.
    ItemViewHolder[] cells = new ItemViewHolder[42];
    // Persian year and 0-based month on show
    int year;
    /**
     * Kept in 0..11 by moveMonth, which moves the year instead.
     */
    int month;
    /**
     * Null until the first tap; showMonth does not reset it.
     */
    DateModel selectedDate;
    PersianNumberFormatter formatter = new PersianNumberFormatter();

    /**
     * All three constructors run init, so the view is built the same from code or from XML.
     */
    public DateRangeCalendarView(Context context) {
        super(context);
        init(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * titleView and every cell must exist before showMonth runs at the end, since it writes into
     * both.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        // Right to left, so the first child of each row sits on the right and cell column 0 is the
        // rightmost.
        setLayoutDirection(LAYOUT_DIRECTION_RTL);

        // Title row: in right to left order the previous month sits on the right.
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        CustomTextView previousButton = createText(context, "قبلی");
        titleView = createText(context, "");
        CustomTextView nextButton = createText(context, "بعدی");
        // Weights 1:2:1 give the title half the row's width.
        titleRow.addView(previousButton, new LayoutParams(0, dp(48), 1f));
        titleRow.addView(titleView, new LayoutParams(0, dp(48), 2f));
        titleRow.addView(nextButton, new LayoutParams(0, dp(48), 1f));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });

        LinearLayout weekRow = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            weekRow.addView(createText(context, name), new LayoutParams(0, dp(32), 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Six weeks cover any month: a month of up to 31 days starting in the last column ends by
        // cell 36 of the 42.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                RelativeLayout cell = createCell(context);
                // Each listener captures its own holder, so a tap reports the cell that was
                // tapped.
                final ItemViewHolder holder = new ItemViewHolder(cell);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDay(holder);
                    }
                });
                cells[week * 7 + i] = holder;
                row.addView(cell, new LayoutParams(0, dp(40), 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // A new DateModel gives the starting year and month.
        DateModel today = new DateModel();
        year = today.getYear();
        month = today.getMonth();
        showMonth();
    }

    /**
     * A day cell in the child order ItemViewHolder reads: the selection background, the day
     * number, an icon and a subtitle (the last two unused).
     */
    private RelativeLayout createCell(Context context) {
        RelativeLayout cell = new RelativeLayout(context);
        View background = new View(context);
        background.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_500));
        // Stays hidden until showSelection marks this cell.
        background.setVisibility(INVISIBLE);
        cell.addView(background, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        cell.addView(createText(context, ""), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setVisibility(GONE);
        cell.addView(icon);
        TextView subtitle = new TextView(context);
        subtitle.setVisibility(GONE);
        cell.addView(subtitle);
        return cell;
    }

    private CustomTextView createText(Context context, String text) {
        CustomTextView view = new CustomTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * Truncates to whole pixels, e.g. 48 at density 2.0 gives 96 and 40 at density 1.5 gives 60.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Steps of -1 or 1, as the buttons pass; e.g. month 0 with -1 becomes month 11 of the previous
     * year.
     */
    private void moveMonth(int step) {
        month += step;
        if (month < 0) {
            month = 11;
            year--;
        } else if (month > 11) {
            month = 0;
            year++;
        }
        showMonth();
    }

    private void showMonth() {
        DateModel first = new DateModel();
        first.setDate(year, month, 1);
        // The month name and year go through the formatter together.
        titleView.setText(formatter.toPersianDigits(first.getMonthName() + " " + year));

        // Saturday (7) opens the week, so it takes column 0 and Friday (6) column 6.
        int offset = first.get(Calendar.DAY_OF_WEEK) % 7;
        // After the last month (11) the next month is month 0 of the following year.
        long nextMonthStart = month == 11 ? PersianCalendarUtils.persianToDayNumber(year + 1, 0, 1)
                : PersianCalendarUtils.persianToDayNumber(year, month + 1, 1);
        // Month length is the gap between two first days as day numbers, e.g. 31 when the next
        // first is 31 later.
        int daysInMonth = (int) (nextMonthStart - PersianCalendarUtils.persianToDayNumber(year, month, 1));

        for (int i = 0; i < cells.length; i++) {
            ItemViewHolder cell = cells[i];
            // Cell i shows day i - offset + 1; with offset 3, cells 0 to 2 are blank and cell 3
            // shows day 1.
            int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                cell.layout.setVisibility(INVISIBLE);
                // Clears the old date so showSelection cannot match a blank cell.
                cell.layout.setTag(null);
                continue;
            }
            DateModel date = new DateModel();
            date.setDate(year, month, day);
            cell.layout.setVisibility(VISIBLE);
            cell.layout.setTag(ItemViewHolder.toDateNumber(date));
            cell.titleText.setText(formatter.toPersianDigits(String.valueOf(day)));
        }
        // Tags have just changed, so the marks are redrawn to match them.
        showSelection();
    }

    private void selectDay(ItemViewHolder cell) {
        // The tag holds the number toDateNumber made, and parseDate reads its decimal text.
        selectedDate = ItemViewHolder.parseDate(String.valueOf(cell.layout.getTag()));
        showSelection();
        if (calendarListener != null) {
            calendarListener.onDateSelected(selectedDate);
        }
    }

    // Marks the selected day's cell when it is in the month on show.
    private void showSelection() {
        // Integer, so a blank cell's null tag never matches and no selection leaves every cell
        // unmarked.
        Integer selected = selectedDate == null ? null : ItemViewHolder.toDateNumber(selectedDate);
        for (ItemViewHolder cell : cells) {
            boolean isSelected = selected != null && selected.equals(cell.layout.getTag());
            // Unselected cells are reset too, so an earlier mark does not linger.
            cell.leadingView.setVisibility(isSelected ? VISIBLE : INVISIBLE);
            cell.titleText.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        }
    }
}
