/*
 * Draws one weekday label, centered in its cell, using the holiday color for Saturday and Sunday
 * and the normal color otherwise. setWeekDay stores a Calendar weekday constant, and DayStyle maps
 * it to the label text on each draw. The text size and colors are read from resources, the size on
 * every draw and the colors once through the ButterKnife binding.
 */
package com.lorbedor.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.utils.DayStyle;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class CalendarHeaderView extends View {
    private final Paint mPaint = new Paint();
    private final RectF mRect = new RectF();
    private int mWeekDay;
    @BindColor(R.color.calendar_header_normal_text)
    int headerNormalTextColor;
    @BindColor(R.color.calendar_header_holiday_text)
    int headerHolidayTextColor;
    public CalendarHeaderView(final Context context, final int iWidth, final int iHeight) {
        super(context);
        // The value is -1 until setWeekDay supplies a Calendar day constant.
        this.mWeekDay = -1;
        this.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));
        ButterKnife.bind(this);

    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.mRect.set(0F, 0F, this.getWidth(), this.getHeight());
        this.mRect.inset(1.0F, 1.0F);
        this.drawDayHeader(canvas);
    }

    private void drawDayHeader(final Canvas canvas) {
        this.mPaint.setTypeface(null);
        final int iTextSize = (int) this.getResources().getDimension(R.dimen.sp_text_size_small);
        this.mPaint.setTextSize(iTextSize);
        this.mPaint.setAntiAlias(true);
        final String sDayName = DayStyle.getWeekDayName(this.mWeekDay);
        // Compared against Calendar.SATURDAY (7) and Calendar.SUNDAY (1), so mWeekDay must use
        // Calendar's numbering.
        if (this.mWeekDay == Calendar.SATURDAY || this.mWeekDay == Calendar.SUNDAY) {
            this.mPaint.setColor(headerHolidayTextColor);
        } else {
            this.mPaint.setColor(headerNormalTextColor);
        }
        final int iPosX = (int) this.mRect.left + ((int) this.mRect.width() >> 1) - ((int) this.mPaint.measureText(sDayName) >> 1);
        // Vertically centers the text: height minus half the spare space, minus the font bottom,
        // then drawn 5px lower. For a height of 40, a text height of 20 and a bottom of 4, this
        // gives 40 - 10 - 4 = 26, so the text is drawn at 31.
        final int iPosY = (int) (this.getHeight() - (this.getHeight() - this.getTextHeight()) / 2 - this.mPaint.getFontMetrics().bottom);
        canvas.drawText(sDayName, iPosX, iPosY + 5, this.mPaint);
    }

    private int getTextHeight() {
        // ascent() is negative, so negating it and adding descent gives the full text height.
        return (int) (-this.mPaint.ascent() + this.mPaint.descent());
    }

    public void setWeekDay(final int weekDay) {
        this.mWeekDay = weekDay;
    }
}
