/*
 * Regroups the digits of an EditText with commas after each edit. afterTextChanged strips commas,
 * parses the text as a long, formats it with a US-locale pattern, and writes it back with the
 * caret at the end. The watcher has to be added to the same EditText passed to the constructor,
 * since that is the field it rewrites.
 */
package com.galnenix.users.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ThousandsSeparatorWatcher implements TextWatcher {
    EditText editText ;

    public ThousandsSeparatorWatcher(Context context, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Same mapping as PersianNumberFormatter.toEnglishDigits, except that hyphens are kept.
     */
    private String toEnglishDigits(String number0) {
        String[] persianNumbers = new String[] { "۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "٬" };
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


        return number0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detaching first stops the setText below from firing this method again; the listener is
        // re-added at the end even when parsing fails.
        editText.removeTextChangedListener(this);

        try {
            String original = s.toString();
            Long longValue;
            if (original.contains( "," )) {
                original = original.replaceAll(",", "");
            }
            // Empty text, or a value beyond the long range, throws NumberFormatException; it is
            // caught and the field is left as typed.
            longValue = Long.parseLong(original);

            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###,###,###");
            // For example, "12345" becomes "12,345".
            String formattedString = formatter.format(longValue);

            // setting text after format to EditText
            editText.setText(toEnglishDigits( formattedString ));
            editText.setSelection(editText.getText().length());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        editText.addTextChangedListener(this);
    }
}
