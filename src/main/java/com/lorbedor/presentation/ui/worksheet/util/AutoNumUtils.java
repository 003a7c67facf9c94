package com.lorbedor.presentation.ui.worksheet.util;

/**
 * Formats the numbers of an auto-number field.
 */
public class AutoNumUtils {

    /**
     * Pads code with leading zeros to num digits, e.g. ("1", 4) gives "0001". A code already as
     * long as num, or a num below 1, comes back unchanged.
     */
    public static String autoGenericCode(String code, int num) {
        if (code == null) {
            code = "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = code.length(); i < num; i++) {
            builder.append('0');
        }
        return builder.append(code).toString();
    }
}
