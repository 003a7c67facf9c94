/*
 * Draws a single calendar day cell: a round background for the selected day or today, the day
 * number near the top, the lunar text near the bottom, and a small dot for days with a record.
 * setData fills the date and state flags; until it runs, mDate and mLunar are null, so onDraw
 * skips both texts. Each onDraw recomputes mRect and then draws the background, number and bottom
 * text in that order, all using that shared rectangle and the reused paints. Colors come from the
 * ButterKnife binding in the constructor. Touch release events are forwarded to an optional
 * OnItemClick listener.
 */
package com.lorbedor.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.model.Lunar;
import com.dalteza.utils.DisplayUtil;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class CalendarDayView extends View {
    private static String TAG = CalendarDayView.class.getSimpleName();
    /**
     * These pixel sizes are computed once, at class load, from LorbedorApp.getContext(), so that
     * context must already exist when this class is first touched.
     */
    private static final int dp1 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 1);
    private static final int dp3 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 3);
    private static final int reminderRadius = DisplayUtil.dp2Px(LorbedorApp.getContext(), 2);
    /**
     * mPtBg is shared by the background circle and the reminder dot, so a style set for one
     * carries over to the other.
     */
    private final Paint mPtBg = new Paint();
    private final Paint mPtNumber = new Paint();
    private final Paint mPtBottomText = new Paint();
    private final RectF mRect = new RectF();
    private Lunar mLunar;
    private String mDate;
    private int mYear;
    private int mMonth;
    private int mDay;
    private boolean mIsToday;
    private boolean mIsHoliday;
    private boolean mIsActiveMonth;
    private boolean mIsSelected;
    private final int textSizeNumber;
    private final int textSizeBottom;
    private OnItemClick itemClick;
    private boolean mHasRecord;
    @BindColor(R.color.calendar_day_current_month_text)
    int dayCurrentMonthText;
    @BindColor(R.color.calendar_day_normal_month_text)
    int dayNormalMonthText;
    @BindColor(R.color.calendar_day_holiday_text)
    int dayHolidayText;
    @BindColor(R.color.calendar_day_today_text)
    int dayTodayText;
    @BindColor(R.color.calendar_day_current_month_bottom_text)
    int dayCurrentMonthBottomText;
    @BindColor(R.color.calendar_day_normal_month_bottom_text)
    int dayNormalMonthBottomText;
    @BindColor(R.color.calendar_day_today_bottom_text)
    int dayTodayBottomText;
    @BindColor(R.color.calendar_day_today_bg)
    int todayBgColor;
    @BindColor(R.color.calendar_day_select_bg)
    int selectedDayBgColor;
    @BindColor(R.color.calendar_reminder)
    int reminderColor;
    public CalendarDayView(final Context context, final int iWidth, final int iHeight) {
        super(context);
        // Fills the @BindColor fields through the generated binder; every draw method reads them.
        ButterKnife.bind(this);
        this.setFocusable(true);
        this.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));
        // Text sizes are given in sp and converted to pixels once per view.
        this.textSizeNumber = DisplayUtil.sp2Px(LorbedorApp.getContext(), 17);
        this.textSizeBottom = DisplayUtil.sp2Px(LorbedorApp.getContext(), 11);
        this.mPtBg.setAntiAlias(true);
        this.mPtNumber.setTextSize(this.textSizeNumber);
        this.mPtNumber.setTypeface(null);
        this.mPtNumber.setAntiAlias(true);
        this.mPtNumber.setShader(null);
        this.mPtNumber.setUnderlineText(false);
        this.mPtBottomText.setTextSize(this.textSizeBottom);
        this.mPtBottomText.setTypeface(null);
        this.mPtBottomText.setAntiAlias(true);
        this.mPtBottomText.setShader(null);
        this.mPtBottomText.setUnderlineText(false);
    }

    /**
     * clear() zeroes the time so dates compare by day only.
     */
    public Calendar getDate() {
        final Calendar calDate = Calendar.getInstance();
        calDate.clear();
        calDate.set(Calendar.YEAR, this.mYear);
        calDate.set(Calendar.MONTH, this.mMonth);
        calDate.set(Calendar.DAY_OF_MONTH, this.mDay);
        return calDate;
    }

    /**
     * isToday and isHoliday are unboxed when assigned, so passing null throws
     * NullPointerException. The active-month test compares only the month number, not the year.
     */
    public void setData(final int year, final int month, final int day, final Boolean isToday, final Boolean isHoliday,
                        final int activeMonth, final boolean hasRecord, final boolean isSelected) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        this.mLunar = new Lunar(year, month, day);
        this.mDate = Integer.toString(this.mDay);
        this.mIsActiveMonth = (this.mMonth == activeMonth);
        this.mIsToday = isToday;
        this.mIsHoliday = isHoliday;
        this.mHasRecord = hasRecord;
        this.mIsSelected = isSelected;

        mPtBottomText.measureText(this.mLunar.toString());
        mPtNumber.measureText(this.mDate);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The rect spans the full width, is trimmed by dp3 at the top and bottom, then inset 1px
        // on every side; for a 100x120 view with dp3 = 9 it becomes (1, 10, 99, 110).
        this.mRect.set(0F, dp3, this.getWidth(), this.getHeight() - dp3);
        this.mRect.inset(1.0F, 1.0F);
        this.drawDayView(canvas);
        if (!TextUtils.isEmpty(this.mDate)) {
            this.drawDayNumber(canvas);
        }
        if (mLunar != null) {
            this.drawDaBottomText(canvas);
        }
    }

    private void drawDayView(final Canvas canvas) {
        final int iPosX = this.getWidth() / 2;
        final int iPosY = this.getHeight() / 2;
        float rx;
        // In a tall cell the radius is half the width; otherwise it is half the trimmed rect
        // height. For example, 120 wide by 100 high with dp3 = 9 gives a rect height of 80 and a
        // radius of 40.
        if (this.getWidth() < this.getHeight()) {
            rx = this.getWidth() / 2;
        } else {
            rx = this.mRect.height() / 2;
        }
        // fully transparent white
        this.mPtBg.setColor(0x00FFFFFF);
        // Today is checked last, so its color wins over the selected color. With neither flag set,
        // the circle is still drawn, but fully transparent.
        if (this.mIsSelected) {
            this.mPtBg.setColor(selectedDayBgColor);
        }
        if (this.mIsToday) {
            this.mPtBg.setColor(todayBgColor);
        }
        canvas.drawCircle(iPosX, iPosY, rx, this.mPtBg);
        this.mPtBg.setStrokeWidth(0);

        // The dot appears only on plain days, so it never sits on a colored circle.
        if (this.mHasRecord && !this.mIsSelected && !this.mIsToday) {
            drawReminder(canvas, reminderColor);
        }
    }

    public void drawDayNumber(final Canvas canvas) {
        // Centers the text horizontally: rect left, plus half the rect width, minus half the text
        // width, all truncated to int. With left 1, width 98 and a text width of 20, x = 1 + 49 -
        // 10 = 40.
        final int iPosX = (int) this.mRect.left + ((int) this.mRect.width() >> 1) - ((int) this.mPtNumber.measureText(this.mDate) >> 1);
        // The baseline sits 11dp below the rect top plus half the text height (descent minus
        // ascent).
        final int iPosY = (int) ((this.mRect.top + dp1 * 11) + (this.mPtNumber.getFontMetrics().descent - this.mPtNumber.getFontMetrics().ascent) / 2F);
        // Later checks override earlier ones, so the precedence is today, then inactive month,
        // then holiday, then the default current-month color.
        this.mPtNumber.setColor(dayCurrentMonthText);
        if (this.mIsHoliday) {
            this.mPtNumber.setColor(dayHolidayText);
        }
        if (!this.mIsActiveMonth) {
            this.mPtNumber.setColor(dayNormalMonthText);
        }
        if (this.mIsToday) {
            this.mPtNumber.setColor(dayTodayText);
        }
        canvas.drawText(this.mDate, iPosX, iPosY, this.mPtNumber);
    }

    private void drawDaBottomText(final Canvas canvas) {
        final int iPosX = (int) this.mRect.left + ((int) this.mRect.width() >> 1) - ((int) this.mPtBottomText.measureText(this.mLunar.toString()) >> 1);
        // The baseline is placed half the full glyph height (bottom minus top), plus dp3, above
        // the view's bottom edge.
        final int iPosY = (int) (this.getHeight() - (this.mPtBottomText.getFontMetrics().bottom - this.mPtBottomText
                .getFontMetrics().top) / 2F - dp3);
        // Precedence is today, then inactive month, then the current-month default.
        this.mPtBottomText.setColor(dayCurrentMonthBottomText);
        if (!this.mIsActiveMonth) {
            this.mPtBottomText.setColor(dayNormalMonthBottomText);
        }
        if (this.mIsToday) {
            this.mPtBottomText.setColor(dayTodayBottomText);
        }
        canvas.drawText(this.mLunar.toString(), iPosX, iPosY, this.mPtBottomText);
    }

    public void drawReminder(final Canvas canvas, final int color) {
        // This style stays set on mPtBg for later background circles.
        this.mPtBg.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mPtBg.setColor(color);
        // The dot is centered horizontally, and its top edge touches the rect top.
        canvas.drawCircle(this.mRect.right - this.mRect.width() / 2, this.mRect.top + reminderRadius, reminderRadius, this.mPtBg);
    }

    public void setItemClick(final OnItemClick onItemClick) {
        itemClick = onItemClick;
    }

    public void doItemClick() {
        if (itemClick != null) {
            itemClick.OnClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean rtn = false;
        // Returning true on ACTION_DOWN keeps the gesture coming to this view. The click fires on
        // every ACTION_UP that reaches it, and all other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rtn = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rtn = true;
            doItemClick();
        }
        return rtn;
    }

    public interface OnItemClick {
        void OnClick(CalendarDayView v);
    }
}
