// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
package com.prolificinteractive.materialcalendarview;

/** Styles the days it chooses. */
public interface DayViewDecorator {
    /** Whether to style day, in the month whose first day is firstViewDay. */
    boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay);

    void decorate(DayViewFacade view);
}
