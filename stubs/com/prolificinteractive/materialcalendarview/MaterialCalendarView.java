// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview) in the version with lunar dates and reminder dots, which no reachable registry serves (the served 1.4.3 has neither).
// One month at a time: a row of week-day labels over six weeks of days, each with its lunar date
// and the styling its decorators give it. A tap selects a day; a horizontal swipe changes month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.icu.util.ChineseCalendar;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Draws the week-day row and a six-week grid straight onto one View with Canvas calls, asking
 * every decorator about every shown day on each draw. This differs from the library's widget,
 * which pages months in a ViewPager under a title bar with arrow buttons: this stub has no child
 * views and changes month only by a swipe or by calls.
 */
public class MaterialCalendarView extends View {

    public static final int SHOW_NONE = 0;
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;
    public static final int SHOW_DEFAULTS = SHOW_DECORATED_DISABLED;
    public static final int SHOW_ALL = SHOW_OTHER_MONTHS | SHOW_OUT_OF_RANGE | SHOW_DECORATED_DISABLED;

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final List<DayViewDecorator> mDecorators = new ArrayList<>();
    private final Paint mDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWeekDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarDay mCurrentMonth;
    private CalendarDay mSelected;
    private OnDateSelectedListener mDateListener;
    private OnMonthChangedListener mMonthListener;
    private WeekDayFormatter mWeekDayFormatter;
    private int mShowOtherDates = SHOW_DEFAULTS;
    private int mSelectionColor = 0xFF2196F3;
    private int mTileHeight;
    private int mWeekDayHeight;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mWeekDayBottomLineColor;
    private boolean mTopbarVisible = true;
    private float mDownX;
    private float mDownY;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTileHeight = Math.round(44 * density);
        mWeekDayHeight = Math.round(32 * density);
        mDatePaint.setTextAlign(Paint.Align.CENTER);
        mDatePaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        mDatePaint.setColor(0xDE000000);
        mWeekDayPaint.setTextAlign(Paint.Align.CENTER);
        mWeekDayPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mWeekDayPaint.setColor(0x8A000000);
        mLunarPaint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        mCurrentMonth = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        final String[] names = new DateFormatSymbols().getShortWeekdays();
        mWeekDayFormatter = new WeekDayFormatter() {
            @Override
            public CharSequence format(int dayOfWeek) {
                return names[dayOfWeek];
            }
        };
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mMonthListener = listener;
    }

    public void addDecorators(DayViewDecorator... decorators) {
        mDecorators.addAll(Arrays.asList(decorators));
        invalidate();
    }

    public void addDecorator(DayViewDecorator decorator) {
        mDecorators.add(decorator);
        invalidate();
    }

    public void removeDecorators() {
        mDecorators.clear();
        invalidate();
    }

    /** Decorators are asked again on the next draw. */
    public void invalidateDecorators() {
        invalidate();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        mWeekDayFormatter = formatter;
        invalidate();
    }

    public void setShowOtherDates(int showOtherDates) {
        mShowOtherDates = showOtherDates;
        invalidate();
    }

    public void setSelectionColor(int color) {
        mSelectionColor = color;
        invalidate();
    }

    /**
     * Only the flag is stored: this stub draws no top bar, while the library shows or hides its
     * month title and arrow buttons.
     */
    public void setTopbarVisible(boolean visible) {
        mTopbarVisible = visible;
    }

    public boolean getTopbarVisible() {
        return mTopbarVisible;
    }

    public void setTileHeight(int height) {
        mTileHeight = height;
        requestLayout();
    }

    public void setWeekDayHeight(int height) {
        mWeekDayHeight = height;
        requestLayout();
    }

    public void setCalendarPadding(int left, int right) {
        mPaddingLeft = left;
        mPaddingRight = right;
        invalidate();
    }

    public void setWeekDayBottomLineColor(int color) {
        mWeekDayBottomLineColor = color;
        invalidate();
    }

    public void setDateTextAppearance(int resId) {
        applyAppearance(resId, mDatePaint);
    }

    public void setWeekDayTextAppearance(int resId) {
        applyAppearance(resId, mWeekDayPaint);
    }

    private void applyAppearance(int resId, Paint paint) {
        TextView probe = new TextView(getContext());
        probe.setTextAppearance(resId);
        paint.setTextSize(probe.getTextSize());
        paint.setColor(probe.getCurrentTextColor());
        invalidate();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return mCurrentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        CalendarDay month = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        if (!month.equals(mCurrentMonth)) {
            mCurrentMonth = month;
            invalidate();
            if (mMonthListener != null) {
                mMonthListener.onMonthChanged(this, mCurrentMonth);
            }
        }
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public CalendarDay getSelectedDate() {
        return mSelected;
    }

    public List<CalendarDay> getSelectedDates() {
        // At most one day is ever selected here, while the library also offers multiple and range
        // selection modes.
        return mSelected == null ? Collections.<CalendarDay>emptyList() : Collections.singletonList(mSelected);
    }

    public void setSelectedDate(CalendarDay day) {
        mSelected = day;
        invalidate();
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(CalendarDay.from(calendar));
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void clearSelection() {
        setSelectedDate((CalendarDay) null);
    }

    public void goToPrevious() {
        Calendar calendar = mCurrentMonth.getCalendar();
        calendar.add(Calendar.MONTH, -1);
        setCurrentDate(calendar);
    }

    public void goToNext() {
        Calendar calendar = mCurrentMonth.getCalendar();
        calendar.add(Calendar.MONTH, 1);
        setCurrentDate(calendar);
    }

    /** The 42 days shown, from the Sunday on or before the 1st. */
    private List<CalendarDay> days() {
        Calendar cursor = mCurrentMonth.getCalendar();
        // The grid always starts on Sunday, while the library lets the first day of the week be
        // set.
        cursor.add(Calendar.DAY_OF_MONTH, -(cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        List<CalendarDay> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            days.add(CalendarDay.from(cursor));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private float tileWidth() {
        return (getWidth() - mPaddingLeft - mPaddingRight) / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mWeekDayHeight + mTileHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tile = tileWidth();
        for (int i = 0; i < 7; i++) {
            float cx = mPaddingLeft + tile * (i + 0.5f);
            canvas.drawText(mWeekDayFormatter.format(Calendar.SUNDAY + i).toString(), cx,
                    mWeekDayHeight / 2f - (mWeekDayPaint.descent() + mWeekDayPaint.ascent()) / 2, weekDayPaint(i));
        }
        if (mWeekDayBottomLineColor != 0) {
            mShapePaint.setColor(mWeekDayBottomLineColor);
            canvas.drawRect(0, mWeekDayHeight - 1, getWidth(), mWeekDayHeight, mShapePaint);
        }
        List<CalendarDay> days = days();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            boolean inMonth = day.getMonth() == mCurrentMonth.getMonth();
            // Only SHOW_OTHER_MONTHS has an effect in this stub. It has no minimum or maximum date
            // and no disabled days, so SHOW_OUT_OF_RANGE and SHOW_DECORATED_DISABLED change
            // nothing, unlike in the library.
            if (!inMonth && (mShowOtherDates & SHOW_OTHER_MONTHS) == 0) {
                continue;
            }
            float left = mPaddingLeft + tile * (i % 7);
            float top = mWeekDayHeight + mTileHeight * (i / 7);
            drawDay(canvas, day, inMonth, left, top, tile);
        }
    }

    private Paint weekDayPaint(int column) {
        CharSequence label = mWeekDayFormatter.format(Calendar.SUNDAY + column);
        Paint paint = new Paint(mWeekDayPaint);
        // Of a spanned label only its foreground color is used, with the last span winning, for
        // the whole label; the library shows the label with all its spans.
        if (label instanceof android.text.Spanned) {
            for (ForegroundColorSpan span : ((android.text.Spanned) label).getSpans(0, label.length(), ForegroundColorSpan.class)) {
                paint.setColor(span.getForegroundColor());
            }
        }
        return paint;
    }

    private void drawDay(Canvas canvas, CalendarDay day, boolean inMonth, float left, float top, float tile) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : mDecorators) {
            if (decorator.shouldDecorate(day, mCurrentMonth)) {
                decorator.decorate(facade);
            }
        }
        float cx = left + tile / 2;
        float cy = top + mTileHeight / 2f;
        float radius = Math.min(tile, mTileHeight) / 2f - 2;
        if (facade.backgroundDrawable != null) {
            Drawable background = facade.backgroundDrawable;
            background.setBounds(Math.round(left), Math.round(top), Math.round(left + tile), Math.round(top + mTileHeight));
            background.draw(canvas);
        }
        boolean selected = day.equals(mSelected);
        if (selected) {
            mShapePaint.setColor(mSelectionColor);
            canvas.drawCircle(cx, cy, radius, mShapePaint);
        }
        Paint datePaint = new Paint(mDatePaint);
        for (Object span : facade.spans) {
            if (span instanceof ForegroundColorSpan) {
                datePaint.setColor(((ForegroundColorSpan) span).getForegroundColor());
            } else if (span instanceof StyleSpan) {
                // Any StyleSpan, whatever its style, only makes the text bold here; the library
                // applies the span itself, so an italic span would give italic text.
                datePaint.setFakeBoldText(true);
            }
        }
        if (selected) {
            datePaint.setColor(0xFFFFFFFF);
        }
        if (!inMonth) {
            datePaint.setAlpha(datePaint.getAlpha() / 3);
        }
        canvas.drawText(String.valueOf(day.getDay()), cx, cy, datePaint);
        mLunarPaint.setTextSize(facade.lunarTextSize != null ? facade.lunarTextSize : datePaint.getTextSize() * 0.6f);
        mLunarPaint.setColor(selected ? 0xFFFFFFFF : facade.lunarTextColor != null ? facade.lunarTextColor : 0x8A000000);
        if (!inMonth) {
            mLunarPaint.setAlpha(mLunarPaint.getAlpha() / 3);
        }
        canvas.drawText(lunar(day), cx, cy + mLunarPaint.getTextSize() * 1.2f, mLunarPaint);
        if (facade.reminderVisible) {
            mShapePaint.setColor(facade.reminderColor);
            canvas.drawCircle(cx, top + mTileHeight - facade.reminderRadius * 2f, facade.reminderRadius, mShapePaint);
        }
    }

    private static String lunar(CalendarDay day) {
        ChineseCalendar chinese = new ChineseCalendar(day.getDate());
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        return lunarDay == 1 ? LUNAR_MONTHS[chinese.get(ChineseCalendar.MONTH)] : LUNAR_DAYS[lunarDay - 1];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    if (dx > 0) {
                        goToPrevious();
                    } else {
                        goToNext();
                    }
                    return true;
                }
                onTap(event.getX(), event.getY());
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (y < mWeekDayHeight || x < mPaddingLeft || x >= getWidth() - mPaddingRight) {
            return;
        }
        int row = (int) ((y - mWeekDayHeight) / mTileHeight);
        int column = (int) ((x - mPaddingLeft) / tileWidth());
        if (row > 5 || column > 6) {
            return;
        }
        CalendarDay day = days().get(row * 7 + column);
        boolean inMonth = day.getMonth() == mCurrentMonth.getMonth();
        if (!inMonth && (mShowOtherDates & SHOW_OTHER_MONTHS) == 0) {
            return;
        }
        mSelected = day;
        if (!inMonth) {
            setCurrentDate(day);
        }
        invalidate();
        if (mDateListener != null) {
            mDateListener.onDateSelected(this, day, true);
        }
    }
}
