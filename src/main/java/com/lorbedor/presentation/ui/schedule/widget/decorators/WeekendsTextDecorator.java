/*
 * Recolors Saturday and Sunday cells of the shown month. shouldDecorate copies each day into one
 * shared Calendar to read its weekday, and decorate adds a text color span and sets the lunar text
 * color.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Highlight weekend days of the shown month
 */
public class WeekendsTextDecorator implements DayViewDecorator {

    /**
     * Reused on every shouldDecorate call instead of allocating per day; its contents mean
     * something only right after copyTo in that same call.
     */
    private final Calendar calendar = Calendar.getInstance();

    private final int textColor;
    private final int lunarTextColor;

    public WeekendsTextDecorator(int textColor, int lunarTextColor) {
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Month and year must both match firstViewDay, so a weekend day from another month in the
        // grid stays uncolored, and the same month of another year does not match.
        return day.getMonth() == firstViewDay.getMonth()
                && day.getYear() == firstViewDay.getYear()
                && (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
