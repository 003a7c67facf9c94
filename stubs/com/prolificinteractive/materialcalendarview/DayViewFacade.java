// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The styling that decorators give a day: background, text spans, lunar text and reminder dot. */
public class DayViewFacade {

    Drawable backgroundDrawable;
    final List<Object> spans = new ArrayList<>();
    Integer lunarTextColor;
    Integer lunarTextSize;
    int reminderColor = 0xFFFF0000;
    int reminderRadius = 3;
    boolean reminderVisible;

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setLunarTextColor(int color) {
        lunarTextColor = color;
    }

    /** Size in pixels. */
    public void setLunarTextSize(int size) {
        lunarTextSize = size;
    }

    public void setReminderColor(int color) {
        reminderColor = color;
    }

    /** Radius in pixels. */
    public void setReminderRadius(int radius) {
        reminderRadius = radius;
    }

    public void setReminderVisible(boolean visible) {
        reminderVisible = visible;
    }
}
