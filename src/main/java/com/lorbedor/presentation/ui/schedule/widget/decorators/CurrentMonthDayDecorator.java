package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Colours the days of the shown month, and their lunar text, so they stand out from the days of
 * the neighbouring months in the grid.
 */
public class CurrentMonthDayDecorator implements DayViewDecorator {

    private final int textColor;
    private final int lunarTextColor;

    public CurrentMonthDayDecorator(int textColor, int lunarTextColor) {
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        return day.getMonth() == firstViewDay.getMonth()
                && day.getYear() == firstViewDay.getYear();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
