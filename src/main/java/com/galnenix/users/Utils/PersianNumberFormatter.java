/*
 * Converts numbers between ASCII and Persian digits and builds display text. formatThousands
 * groups a number with commas and returns ASCII digits. formatPersianDateTime turns a "date time"
 * string into year, month name, day and optional hour:minute through PersianDate, and returns
 * Persian digits.
 */
package com.galnenix.users.Utils;

import java.text.DecimalFormat;

public class PersianNumberFormatter {

    /**
     * Input must be a plain long in text form; commas, blanks or empty text make parseLong throw.
     * For example, "1234567" formats to "1,234,567", and toEnglishDigits then maps back any
     * Persian digits or separator the default locale may produce.
     */
    public String formatThousands(String input){
        Long number = Long.parseLong(input);
        DecimalFormat decimalFormat = new DecimalFormat( "###,###,###,###,###" );
        return toEnglishDigits(decimalFormat.format( number ));
    }

    // target 0 returns the date with its time, any other value only the date
    public String formatPersianDateTime(String inputDate, int target){
        String[] monthNames={
                "فروردین","اردیبهشت","خرداد","تیر","مرداد",
                "شهریور","مهر","آبان","آذر","دی","بهمن","اسفند",
        };


        // Expects the date and time separated by whitespace. The date must be three '-' separated
        // numbers and the time at least hour and minute split by ':'; fewer parts throw
        // ArrayIndexOutOfBoundsException.
        String[] parts= inputDate.split("\\s+");
        String[] part=parts[0].split( "\\-" );
        PersianDate pDate= new PersianDate();
        String[] time= parts[1].split( "\\:" );

        pDate.setDate(Integer.parseInt( part[0] ),Integer.parseInt( part[1] ),Integer.parseInt( part[2] ));
         // getMonth() is taken as 1 to 12 and indexes monthNames by month minus 1. Seconds, if
         // present, are never shown.
         String text = toPersianDigits(pDate.getYear()+" "+monthNames[pDate.getMonth()-1]+" "+pDate.getDay()+" "+"ساعت "+time[0]+":"+time[1]);
         String date = toPersianDigits(pDate.getYear()+" "+monthNames[pDate.getMonth()-1]+" "+pDate.getDay());

         if (target==0)
             return text;
         else
             return date;
    }


    /**
     * Maps each Persian digit to ASCII, maps the Persian thousands separator to a comma, and
     * deletes every '-', so a minus sign is dropped too.
     */
    public String toEnglishDigits(String number0) {
        String[] persianNumbers = new String[] { "۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "٬","-" };
        number0 = number0.replace(persianNumbers[0], "0");
        number0 = number0.replace(persianNumbers[1], "1");
        number0 = number0.replace(persianNumbers[2], "2");
        number0 = number0.replace(persianNumbers[3], "3");
        number0 = number0.replace(persianNumbers[4], "4");
        number0 = number0.replace(persianNumbers[5], "5");
        number0 = number0.replace(persianNumbers[6], "6");
        number0 = number0.replace(persianNumbers[7], "7");
        number0 = number0.replace(persianNumbers[8], "8");
        number0 = number0.replace(persianNumbers[9], "9");
        number0 = number0.replace( persianNumbers[10],",");
        number0 = number0.replace( persianNumbers[11],"");

        return number0;
    }


    public  String extractEnglishDigits(String fa) {
        // Persian digits are converted first, then only ASCII digits are kept.
        return toEnglishDigits( fa ).replaceAll("[^0-9]", "");

    }


    /**
     * Reverse mapping: ASCII digits become Persian digits and commas become the Persian separator;
     * any other character is left as it is.
     */
    public String toPersianDigits(String number0) {
        String[] persianNumbers = new String[] { "0","1", "2", "3", "4", "5", "6", "7", "8", "9" , ","};
        number0 = number0.replace(persianNumbers[0], "۰");
        number0 = number0.replace(persianNumbers[1], "۱");
        number0 = number0.replace(persianNumbers[2], "۲");
        number0 = number0.replace(persianNumbers[3], "۳");
        number0 = number0.replace(persianNumbers[4], "۴");
        number0 = number0.replace(persianNumbers[5], "۵");
        number0 = number0.replace(persianNumbers[6], "۶");
        number0 = number0.replace(persianNumbers[7], "۷");
        number0 = number0.replace(persianNumbers[8], "۸");
        number0 = number0.replace(persianNumbers[9], "۹");
        number0 = number0.replace( persianNumbers[10],"٬");

        return number0;
    }
}
