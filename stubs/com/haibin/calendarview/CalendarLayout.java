// Stand-in for CalendarView's CalendarLayout (com.haibin:calendarview), which no reachable registry serves.
// Holds a CalendarView and shows it either as the whole month or shrunk to the selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public boolean expand() {
        return setExpand(true);
    }

    public boolean shrink() {
        return setExpand(false);
    }

    /**
     * The switch happens at once, with no animation. The library's CalendarLayout animates
     * expanding and shrinking.
     */
    private boolean setExpand(boolean expand) {
        if (mExpand == expand) {
            return false;
        }
        mExpand = expand;
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) {
            calendarView.showWeekOnly(!expand);
        }
        return true;
    }

    private CalendarView findCalendarView() {
        if (getParent() instanceof android.view.ViewGroup) {
            android.view.ViewGroup parent = (android.view.ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof CalendarView) {
                    return (CalendarView) child;
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }
}
