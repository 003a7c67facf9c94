/*
 * Draws one anti-aliased filled circle inside the padded area; setCircleColor changes the paint
 * and asks for a redraw.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in the colour of a schedule's category, as large as the smaller side of the
 * view and centred in it.
 */
public class CircleView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill style makes the circle solid rather than an outline.
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The diameter is the smaller inner side: a 48x32 view with 4 px padding all round gives
        // 40x24 inside, radius 12, centred at (24, 16).
        float radius = Math.min(width, height) / 2.0f;
        canvas.drawCircle(getPaddingLeft() + width / 2.0f, getPaddingTop() + height / 2.0f, radius, mCirclePaint);
    }

    public void setCircleColor(@ColorInt int color) {
        mCirclePaint.setColor(color);
        // invalidate makes onDraw run again with the new colour; until a colour is set, the Paint
        // default, black, is used.
        invalidate();
    }
}
