/*
 * Draws a square, single-circle colour swatch. The size comes from the width measure spec, and the
 * colour comes from the first attribute of the TagCircleView styleable or from setCircleColor. A
 * colour of 0 switches the drawing to a gray outline ring in place of a filled disc.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TagCircleView extends View {

    @ColorInt
    private int mCircleColor = 0;

    private Paint mCirclePaint;

    private float mCircleStokeWidth;

    private float mRadius;

    public TagCircleView(Context context) {
        this(context, null);
    }

    public TagCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagCircleView);
        // Index 0 is the first attribute declared in R.styleable.TagCircleView; the default of 0
        // selects the outline style in onDraw.
        mCircleColor = typedArray.getColor(0, 0);
        mCircleStokeWidth = DisplayUtil.dp2Px(1f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored and the width is reused for both sides, so the view is always
        // square and mRadius is half its width.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        mRadius = measuredWidth / 2.0f;
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fully transparent black (0) cannot be shown as a fill, because 0 is reserved to mean "no
        // colour".
        if (mCircleColor != 0) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mCircleColor);
            canvas.drawCircle(mRadius, mRadius, mRadius, mCirclePaint);
        } else {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setColor(Color.GRAY);
            mCirclePaint.setStrokeWidth(mCircleStokeWidth);
            // The ring radius is pulled in by half the stroke width so that the stroke stays
            // inside the view; with a width of 20px and a 2px stroke, the circle is drawn at
            // radius 9 around centre (10,10).
            canvas.drawCircle(mRadius, mRadius, mRadius - mCircleStokeWidth / 2.0f, mCirclePaint);
        }
    }

    public void setCircleColor(@ColorInt int mCircleColor) {
        this.mCircleColor = mCircleColor;
        // Only invalidate is needed, because the colour does not change the size.
        invalidate();
    }
}
