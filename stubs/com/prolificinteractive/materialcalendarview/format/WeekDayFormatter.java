// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
package com.prolificinteractive.materialcalendarview.format;

/** The label of a day of the week (Calendar.SUNDAY to Calendar.SATURDAY). */
public interface WeekDayFormatter {
    CharSequence format(int dayOfWeek);
}
