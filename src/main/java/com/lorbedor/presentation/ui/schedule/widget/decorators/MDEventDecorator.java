/*
 * Shows a reminder on chosen calendar days. Callers fill a set of dates through addDate or
 * addDates, the calendar asks shouldDecorate for each day and gets a match by set membership, and
 * clearAll empties the set.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class MDEventDecorator implements DayViewDecorator {

    /**
     * The HashSet holds each day once, so adding a day that is already present changes nothing.
     */
    private final HashSet<CalendarDay> dates = new HashSet<>();

    public void addDate(CalendarDay date) {
        if (!dates.contains(date)) {
            dates.add(date);
        }
    }

    public void addDates(Collection<CalendarDay> dates) {
        for (CalendarDay date :
                dates) {
            if (!this.dates.contains(date)) {
                this.dates.add(date);
            }
        }
    }

    public void clearAll() {
        dates.clear();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setReminderVisible(true);
    }
}
