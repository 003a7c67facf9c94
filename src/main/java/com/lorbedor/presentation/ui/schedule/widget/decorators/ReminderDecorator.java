/*
 * Gives every day cell the same reminder color and radius, because shouldDecorate accepts all
 * days. MDEventDecorator in this package turns the reminder on for its own dates; this class only
 * sets how the reminder looks.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class ReminderDecorator implements DayViewDecorator {
    private final int reminderColor;
    private final int reminderRadius;

    public ReminderDecorator(int reminderColor, int reminderRadius) {
        this.reminderColor = reminderColor;
        this.reminderRadius = reminderRadius;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setReminderColor(reminderColor);
        view.setReminderRadius(reminderRadius);
    }
}
