// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
package com.prolificinteractive.materialcalendarview.format;

/** Labels from an array of seven, Sunday first. */
public class ArrayWeekDayFormatter implements WeekDayFormatter {

    private final CharSequence[] weekDayLabels;

    public ArrayWeekDayFormatter(CharSequence[] weekDayLabels) {
        if (weekDayLabels == null || weekDayLabels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.weekDayLabels = weekDayLabels;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        return weekDayLabels[dayOfWeek - 1];
    }
}
