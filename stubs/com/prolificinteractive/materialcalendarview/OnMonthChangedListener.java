// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
