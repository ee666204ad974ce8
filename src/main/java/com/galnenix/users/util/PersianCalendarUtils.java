/*
 * Converts between Persian dates and day numbers using a 2820-year cycle of 1029983 days; month
 * arguments and the packed month are zero-based.
 */
package com.galnenix.users.util;

public class PersianCalendarUtils {

    /**
     * Floored remainder, which never goes negative for a positive range; e.g. positiveMod(-1,
     * 2820) is 2819.
     */
    public static long positiveMod(double value, double range) {
        return (long) (value - range * Math.floor(value / range));
    }

    public static long dayNumberToPackedDate(long dayNumber) {
        double day_diff_persian_epoch = dayNumber - persianToDayNumber(475, 0, 1);

        long days_in_Persian_cycle = positiveMod(day_diff_persian_epoch, 1029983);

        double num_cycles = Math.floor(day_diff_persian_epoch / 1029983);

        int y_dash;
        if (days_in_Persian_cycle != 1029982) {
            y_dash = (int) Math.floor(((days_in_Persian_cycle * 2816) + 1031337) / 1028522);
        } else {
            y_dash = 2820;
        }
        long persianYear = 474 + 2820 * (long) num_cycles + y_dash;

        long dayOfYear = (dayNumber + 1 - persianToDayNumber(persianYear, 0, 1));

        int month;
        // The first six months have 31 days each, 186 days in all, and the rest have 30. For
        // example, day 187 gives ceil(181 / 30) = 7, and day 186 gives ceil(186 / 31) = 6.
        if (dayOfYear > 186) {
            month = (int) Math.ceil((dayOfYear - 6) / 30.0);
        } else {
            month = (int) Math.ceil(dayOfYear / 31.0);
        }

        int day = (int) (dayNumber + 1 - persianToDayNumber(persianYear, month - 1, 1));

        return ((persianYear << 16) | ((month - 1) << 8) | day);
    }

    public static long persianToDayNumber(long persianYear, int month, int day) {
        long persianEpoch = 1948320;


        double n_years = persianYear - 474;
        long modifiedYear = positiveMod(n_years, 2820) + 474;

        return (modifiedYear - 1) * 365 +
                (long) Math.floor(((modifiedYear * 682) - 110) / 2816.0) +
                persianEpoch +
                (1029983 * (long) Math.floor(n_years / 2820.0)) +
                (month < 7 ? (31 * month) : ((30 * month) + 6)) + day;
    }

}
