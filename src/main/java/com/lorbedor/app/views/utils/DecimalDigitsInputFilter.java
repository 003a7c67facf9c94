package com.lorbedor.app.views.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only what keeps the field a decimal number with at most the given number of digits
 * after the point, e.g. with 2: "12.34" but not "12.345".
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int mDigitsAfterPoint;

    public DecimalDigitsInputFilter(int digitsAfterPoint) {
        mDigitsAfterPoint = digitsAfterPoint;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return result.matches("-?\\d*(\\.\\d{0," + mDigitsAfterPoint + "})?") ? null : "";
    }
}
