package com.galnenix.users.util;

/**
 * Twelve names: any index outside 0 to 11 throws.
 */
public class PersianMonths {

    /**
     * Persian month names indexed by the 0-based month DateModel keeps (0 is Farvardin).
     */
    public static String[] names = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
    };
}
