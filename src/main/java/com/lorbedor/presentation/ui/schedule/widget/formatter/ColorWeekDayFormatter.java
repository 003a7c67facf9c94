/*
 * Builds weekday header labels from the array given to the parent formatter and tints each whole
 * label. Saturday and Sunday get the weekend color and every other day gets the default color.
 */
package com.lorbedor.presentation.ui.schedule.widget.formatter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.util.Calendar;

public class ColorWeekDayFormatter extends ArrayWeekDayFormatter {

    private final int weekDayDefaultTextColor;
    private final int weekDayWeekendTextColor;

    public ColorWeekDayFormatter(CharSequence[] weekDayLabels, int weekDayDefaultTextColor, int weekDayWeekendTextColor) {
        super(weekDayLabels);
        this.weekDayDefaultTextColor = weekDayDefaultTextColor;
        this.weekDayWeekendTextColor = weekDayWeekendTextColor;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // dayOfWeek is compared with Calendar.SATURDAY and Calendar.SUNDAY, so it uses
        // java.util.Calendar numbering: 7 gives the weekend color and 2 the default. The span
        // covers the label from 0 to its length, and its exclusive ends leave text inserted at
        // either edge uncolored.
        SpannableString spannableString = new SpannableString(super.format(dayOfWeek));
        spannableString.setSpan(
                new ForegroundColorSpan(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY ? weekDayWeekendTextColor : weekDayDefaultTextColor),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
