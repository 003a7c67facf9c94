// Stand-in for CalendarView (com.haibin:calendarview), which no reachable registry serves.
// A week-day header over one month's grid of days (six weeks, from Sunday), with the marks set
// through setSchemeDate; a day is selected by a tap or by scrolling to it, and listeners are told.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final MonthView mMonthView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final List<Integer> mUnWeekList = new ArrayList<>();
    private OnCalendarSelectListener mSelectListener;
    private OnViewChangeListener mViewChangeListener;
    private int mMinKey = Integer.MIN_VALUE;
    private int mMaxKey = Integer.MAX_VALUE;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private boolean mHideLunar;
    private boolean mWeekOnly;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only the attributes that FrameLayout itself reads take effect here. The library's
     * CalendarView also reads its own XML attributes, such as colours, day height and week start.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView day = new TextView(context);
            day.setText(weekdays[i]);
            day.setGravity(Gravity.CENTER);
            day.setTextColor(0xFF999999);
            weekBar.addView(day, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = new DefaultMonthView(context);
        content.addView(mMonthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = day(java.util.Calendar.getInstance());
        mSelected = today;
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && mSelected != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    /** Days outside minYear-minMonth-minDay to maxYear-maxMonth-maxDay (a day of -1 meaning the month's last) are out of range. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = (minYear * 100 + minMonth) * 100 + Math.max(minDay, 1);
        mMaxKey = (maxYear * 100 + maxMonth) * 100 + (maxDay < 0 ? 31 : maxDay);
        refresh();
    }

    /** The days of the week (digits 0 Sunday to 6) that are not working days. */
    public void setUnWeekStr(String unWeek) {
        mUnWeekList.clear();
        if (unWeek != null) {
            for (char c : unWeek.toCharArray()) {
                if (c >= '0' && c <= '6' && !mUnWeekList.contains(c - '0')) {
                    mUnWeekList.add(c - '0');
                }
            }
        }
        refresh();
    }

    public void setHideLunar(boolean hideLunar) {
        mHideLunar = hideLunar;
        refresh();
    }

    /** Marks, keyed by Calendar.toString() of their day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), smoothScroll);
    }

    /**
     * smoothScroll is ignored and the month is swapped at once. The library's CalendarView pages
     * to the month with an animation when asked to.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(year, month - 1, day);
        Calendar calendar = day(target);
        if (!isInRange(calendar)) {
            return;
        }
        select(calendar, false);
    }

    boolean isInRange(Calendar calendar) {
        int key = (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
        return key >= mMinKey && key <= mMaxKey;
    }

    void showWeekOnly(boolean weekOnly) {
        mWeekOnly = weekOnly;
        refresh();
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(!weekOnly);
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        mShownYear = calendar.getYear();
        mShownMonth = calendar.getMonth();
        refresh();
        mSelected = findShown(calendar);
        refresh();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private Calendar findShown(Calendar calendar) {
        for (Calendar item : mMonthView.mItems) {
            if (item.isSameDay(calendar)) {
                return item;
            }
        }
        return calendar;
    }

    /**
     * One month is laid out and redrawn in place, with no pages to swipe between months. The
     * library's CalendarView holds its months in a view pager.
     */
    private void refresh() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(mShownYear, mShownMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = day(cursor);
            calendar.setCurrentMonth(calendar.getMonth() == mShownMonth);
            Calendar marks = mSchemes.get(calendar.toString());
            if (marks != null) {
                calendar.setScheme(marks.getScheme());
                calendar.setSchemeColor(marks.getSchemeColor());
                calendar.setSchemes(marks.getSchemes());
                calendar.mLastCalendar = marks.mLastCalendar;
            }
            items.add(calendar);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        Calendar selected = mSelected;
        if (selected != null) {
            for (Calendar item : items) {
                if (item.isSameDay(selected)) {
                    selected = item;
                }
            }
        }
        mSelected = selected;
        mMonthView.setup(this, items, selected, mUnWeekList, mWeekOnly);
    }

    private Calendar day(java.util.Calendar source) {
        Calendar calendar = new Calendar();
        calendar.setYear(source.get(java.util.Calendar.YEAR));
        calendar.setMonth(source.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(source.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(source.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(calendar.getYear() == now.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && calendar.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        ChineseCalendar chinese = new ChineseCalendar(source.getTime());
        Calendar lunar = new Calendar();
        lunar.setYear(chinese.get(ChineseCalendar.EXTENDED_YEAR));
        lunar.setMonth(chinese.get(ChineseCalendar.MONTH) + 1);
        lunar.setDay(chinese.get(ChineseCalendar.DAY_OF_MONTH));
        calendar.setLunarCalendar(lunar);
        // Only lunar month and day names are given here. The library can show a festival or solar
        // term in this text instead.
        calendar.setLunar(mHideLunar ? "" : lunar.getDay() == 1 ? LUNAR_MONTHS[lunar.getMonth() - 1] : LUNAR_DAYS[lunar.getDay() - 1]);
        return calendar;
    }

    /** Day number, lunar day below it, and a dot in the mark's colour under days with marks. */
    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar) {
            int color = calendar.getSchemes() != null && !calendar.getSchemes().isEmpty()
                    ? calendar.getSchemes().get(0).getShcemeColor() : calendar.getSchemeColor();
            mSchemePaint.setColor(color != 0 ? color : 0xFF2196F3);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            boolean active = calendar.isCurrentMonth() && isInRange(calendar);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine - mItemHeight / 8f,
                    calendar.isCurrentDay() ? mCurDayTextPaint : active ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (calendar.getLunar() != null && !calendar.getLunar().isEmpty()) {
                canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 6f,
                        active ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
        }
    }
}
