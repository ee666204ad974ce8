/*
 * A GregorianCalendar pinned to GMT that also keeps a Persian year, month and day. Every change of
 * the instant passes through the overridden set, setTimeInMillis or setTimeZone, each of which
 * recomputes the Persian fields in updateFields. The Persian setters work the other way: they
 * convert to a day number with PersianCalendarUtils and then set the instant. After any recompute,
 * month holds a zero-based value, which getFormattedDate shows as 1 to 12.
 */
package com.galnenix.users.util;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateModel extends GregorianCalendar {
    private String separator = "/";

    private int year;

    private int month;

    private int day;

    public DateModel() {
        super();
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    private void updateFields() {
        long unixValue = getTimeInMillis();

        // The constant is exactly 2,440,588 days in milliseconds, so the Unix epoch becomes day
        // number 2440588, and the integer division below drops the time of day.
        long julianMillis = (long) Math.floor(unixValue + 210866803200000L);
        long julianDayNumber = julianMillis / (60 * 60 * 24 * 1000);

        // convert the day number to a persian year, month, and day
        long persianDate = PersianCalendarUtils.dayNumberToPackedDate(julianDayNumber);

        long persianYear = persianDate >> 16;

        // The packed value holds the year from bit 16 up, the zero-based month in bits 8 to 15 and
        // the day in the low byte; e.g. year 1400, month byte 2 and day 5 mean the third month.
        int persianMonth = (int) (persianDate & 0x0000FF00) >> 8;
        int persianDay = (int) (persianDate & 0x000000FF);

        if (persianYear <= 0) {
            // the Persian calendar has no year 0
            persianYear--;
        }

        year = (int) persianYear;
        month = persianMonth;
        day = persianDay;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthName() {
        return PersianMonths.names[month];
    }

    public int getYear() {
        return year;
    }

    /**
     * persianMonth0 is zero-based. The fields set here are replaced as soon as setTimeInMillis
     * recomputes them, which leaves month zero-based again.
     */
    public void setDate(int persianYear, int persianMonth0, int persianDay) {
        int persianMonth = persianMonth0 + 1;
        this.year = persianYear;
        this.month = persianMonth;
        this.day = persianDay;

        // convert the Persian date to unix time

        if (persianYear <= 0) {
            // the Persian calendar has no year 0
            persianYear++;
        }

        long julianDayNumber = persianYear >= 0 ? PersianCalendarUtils.persianToDayNumber(persianYear,
                persianMonth0, persianDay) : PersianCalendarUtils.persianToDayNumber(persianYear,
                persianMonth0, persianDay);
        long unixTime = toMillis(julianDayNumber);
        setTimeInMillis(unixTime);
    }

    public void setDay(int day) {
        month++;
        this.day = day;
        if (year <= 0) {
            // the Persian calendar has no year 0
            year++;
        }
        long julianDayNumber = year >= 0 ? PersianCalendarUtils.persianToDayNumber(year, month - 1, day) : PersianCalendarUtils.persianToDayNumber
                (year, month - 1, day);
        setTimeInMillis(toMillis(julianDayNumber));
    }

    public void setMonth(int month) {
        this.month = month + 1;
        if (year <= 0) {
            // the Persian calendar has no year 0
            year++;
        }
        long julianDayNumber = year >= 0 ? PersianCalendarUtils.persianToDayNumber(year, this.month - 1, 1) : PersianCalendarUtils.persianToDayNumber
                (year, this.month - 1, 1);
        setTimeInMillis(toMillis(julianDayNumber));
    }

    public void setYear(int year) {
        month++;
        this.year = year;
        if (year <= 0) {
            // the Persian calendar has no year 0
            this.year++;
        }
        long julianDayNumber = this.year >= 0 ? PersianCalendarUtils.persianToDayNumber(this.year, month - 1, day) : PersianCalendarUtils.persianToDayNumber
                (this.year, month - 1, day);
        setTimeInMillis(toMillis(julianDayNumber));
    }

    /**
     * Converts a day number back to epoch milliseconds and keeps the present time of day, taken as
     * the non-negative remainder of the current instant within its day.
     */
    private long toMillis(long julianDayNumber) {
        return julianDayNumber * (60 * 60 * 24 * 1000)
                - 210866803200000L
                + PersianCalendarUtils.positiveMod(getTimeInMillis() + 210866803200000L,
                60 * 60 * 24 * 1000);
    }

    public String getFormattedDate() {
        // Because month is zero-based, a month field of 2 gives, e.g., "1400/03/05".
        return pad2(year) + separator + pad2(getMonth() + 1) + separator + pad2(day);
    }

    private String pad2(int value) {
        // Only 0 to 9 get a leading zero; larger values, such as a four-digit year, are left as
        // they are.
        if (value <= 9) {
            return "0" + value;
        } else {
            return value + "";
        }
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        String date = super.toString();
        // Drops the closing bracket of the calendar's own text and appends the Persian date inside
        // it.
        return date.substring(0, date.length() - 1)
                + ",PersianDate="
                + getFormattedDate()
                + "]";
    }

    /**
     * Each override calls super first so that updateFields reads the new instant.
     */
    @Override
    public void set(int field, int value) {
        super.set(field, value);
        updateFields();
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        updateFields();
    }

    @Override
    public void setTimeZone(TimeZone zone) {
        super.setTimeZone(zone);
        updateFields();
    }

}
