/*
 * Applies one fixed lunar-text color and size to every day cell, since shouldDecorate accepts all
 * days. Both values are captured once in the constructor and pushed through each day's facade on
 * every decorate call.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class LunarTextDecorator implements DayViewDecorator {
    private final int lunarTextColor;
    private final int lunarTextSize;
    public LunarTextDecorator(int lunarTextColor, int lunarTextSize) {
        this.lunarTextColor = lunarTextColor;
        this.lunarTextSize = lunarTextSize;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setLunarTextColor(lunarTextColor);
        view.setLunarTextSize(lunarTextSize);
    }
}
