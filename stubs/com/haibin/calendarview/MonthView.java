// Stand-in for CalendarView's MonthView (com.haibin:calendarview), which no reachable registry serves.
// Draws a month as a grid of days, seven columns wide, through hooks that subclasses fill in, and
// reports a tapped day to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    protected final Paint mCurMonthLunarTextPaint = new Paint();
    protected final Paint mOtherMonthLunarTextPaint = new Paint();
    protected final Paint mSchemePaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();
    protected final Paint mSchemeTextPaint = new Paint();
    protected final Paint mSchemeLunarTextPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected final Paint mSelectedLunarTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected final Paint mCurDayLunarTextPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Days of the week (0 Sunday to 6) that the view is set not to count as working days. */
    protected List<Integer> mUnWeekList = new ArrayList<>();
    protected List<Calendar> mItems = new ArrayList<>();

    private CalendarView mCalendarView;
    private Calendar mSelected;
    private int mRows = 6;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
        }
        for (Paint paint : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint,
                mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(10 * density);
        }
        // Colours, text sizes and the 56 dp day height are fixed here. The library's MonthView
        // takes them from the CalendarView's XML attributes.
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFBBBBBB);
        mSchemeTextPaint.setColor(0xFF333333);
        mSelectTextPaint.setColor(0xFF333333);
        mCurDayTextPaint.setColor(0xFF2196F3);
        mCurMonthLunarTextPaint.setColor(0xFF999999);
        mOtherMonthLunarTextPaint.setColor(0xFFDDDDDD);
        mSchemeLunarTextPaint.setColor(0xFF999999);
        mSelectedLunarTextPaint.setColor(0xFF999999);
        mCurDayLunarTextPaint.setColor(0xFF2196F3);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFF2196F3);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.argb(0x30, 0x21, 0x96, 0xF3));
        mItemHeight = Math.round(56 * context.getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Draws the selected day's background; returns whether the scheme is still to be drawn. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the marks of a day; lastCalendar is the same day under the previous marks, or null. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected void onDrawSchemeText(Canvas canvas, Calendar calendar, int x, int y, boolean isFirstColumn) {
    }

    protected void onDrawBackGround(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /** Columns in a row. */
    protected int getItemRowCount() {
        return 7;
    }

    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /** The days this view shows. */
    protected List<Calendar> getItems() {
        return mItems;
    }

    void setup(CalendarView calendarView, List<Calendar> items, Calendar selected, List<Integer> unWeekList, boolean weekOnly) {
        mCalendarView = calendarView;
        mSelected = selected;
        mUnWeekList = unWeekList;
        if (weekOnly && selected != null) {
            int index = Math.max(0, items.indexOf(selected));
            int start = index - index % 7;
            mItems = new ArrayList<>(items.subList(start, start + 7));
        } else {
            mItems = items;
        }
        mRows = mItems.size() / 7;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / getItemRowCount();
        setMeasuredDimension(width, mItemHeight * mRows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.isSameDay(mSelected);
            onDrawBackGround(canvas, calendar, x, y);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y, calendar.mLastCalendar);
                onDrawSchemeText(canvas, calendar, x, y, i % 7 == 0);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = ((int) event.getY() / mItemHeight) * 7 + Math.min(6, (int) event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size() && mCalendarView != null) {
                mCalendarView.onDayClicked(mItems.get(index));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
