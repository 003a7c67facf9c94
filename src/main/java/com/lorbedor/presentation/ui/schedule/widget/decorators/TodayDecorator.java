/*
 * Day decorator for the calendar grid: shouldDecorate picks the cell whose date equals today, and
 * decorate gives it an oval background plus the day and lunar text colours fixed at construction.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today with a filled circle behind the day, and its own day and lunar text colours.
 */
public class TodayDecorator implements DayViewDecorator {

    private final int backgroundColor;
    private final int textColor;
    private final int lunarTextColor;

    public TodayDecorator(int backgroundColor, int textColor, int lunarTextColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        // Compares with today's date on every call and ignores firstViewDay, so today is marked
        // even when it shows as a day of a neighbouring month.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // An OvalShape fills the drawable's bounds, so the background is a true circle only when
        // the cell is square.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(backgroundColor);
        view.setBackgroundDrawable(circle);
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
