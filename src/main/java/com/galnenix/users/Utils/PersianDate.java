package com.galnenix.users.Utils;

import com.galnenix.users.util.DateModel;

/**
 * Converts a Gregorian date to the Persian calendar through DateModel; the month is 1-based both
 * ways.
 */
public class PersianDate {

    private final DateModel date = new DateModel();

    /**
     * Takes a Gregorian year, 1-based month and day, e.g. setDate(2024, 3, 20) gives 1403/1/1.
     */
    public void setDate(int year, int month, int day) {
        // DateModel recomputes its Persian fields on every set, so clear first: each step of
        // set(year, month, day) then stays a valid date (day 1) until the day itself is set.
        date.clear();
        // DateModel takes a 0-based month, so March (3) is passed as 2.
        date.set(year, month - 1, day);
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        // Adds 1 back, so Farvardin reads as month 1 and not 0, as setDate expects.
        return date.getMonth() + 1;
    }

    public int getDay() {
        return date.getDay();
    }
}
