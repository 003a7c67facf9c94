// Stand-in for NumberProgressBar (com.bigfat.numberprogressbar), which no reachable registry serves.
// A horizontal bar: the reached part, the percentage as text, then the unreached part.
package com.bigfat.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mMax = 100;
    private float mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(0xFF2196F3);
        mReachedPaint.setStrokeWidth(2 * density);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mUnreachedPaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF2196F3);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(long max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public long getMax() {
        return mMax;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setProgress(long progress) {
        setProgress((float) progress);
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = Math.round(mProgress * 100f / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float offset = 3 * getResources().getDisplayMetrics().density;
        float reachedEnd = left + (right - left - textWidth - 2 * offset) * mProgress / mMax;
        if (reachedEnd > left) {
            canvas.drawLine(left, cy, reachedEnd, cy, mReachedPaint);
        }
        float textStart = reachedEnd + (reachedEnd > left ? offset : 0);
        canvas.drawText(text, textStart, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + offset;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, cy, right, cy, mUnreachedPaint);
        }
    }
}
