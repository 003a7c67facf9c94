/*
 * A custom View that draws mStarCount stars from one shared path and fills each one up to the
 * current mark using a clip. Touch input is handled only after setCanEdit(true). markAt turns the
 * touch x into a mark, setStarMark clamps it and may round it, and the listener hears the result
 * only when the finger lifts.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分控件 A row of stars showing a mark from 0 to the star count. When editing is allowed, touching
 * or dragging along the row sets the mark; in integer mode the mark is rounded up to whole stars.
 */
public class StarBar extends View {
    private static final int DEFAULT_STAR_COUNT = 5;
    private static final int COLOR_EMPTY = Color.parseColor("#E0E0E0");
    private static final int COLOR_FILLED = Color.parseColor("#FFC107");

    private int mStarCount = DEFAULT_STAR_COUNT;
    /**
     * Kept between 0 and mStarCount by setStarMark.
     */
    private float mStarMark;
    private boolean mIntegerMark;
    private boolean mCanEdit;
    private final float mStarSize;
    private final float mStarSpace;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private OnStarChangeListener mOnStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = 24 * density;
        mStarSpace = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
        buildStarPath();
    }

    /**
     * A five-pointed star fitting a square of mStarSize, top-left at 0,0.
     */
    private void buildStarPath() {
        float radius = mStarSize / 2;
        float inner = radius * 0.4f;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : inner;
            // Ten points, 36 degrees apart and starting straight up at -90, alternate between the
            // outer radius and an inner radius of 0.4 of it.
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (radius + r * Math.cos(angle));
            float y = (float) (radius + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars at density 2 are 48 px wide with 16 px gaps, so 5*48 + 4*16 = 304 px plus
        // padding.
        int width = (int) (mStarCount * mStarSize + Math.max(0, mStarCount - 1) * mStarSpace)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            canvas.save();
            canvas.translate(left, getPaddingTop());
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // The filled part covers the whole star below the mark and a share of the star the
            // mark ends in, e.g. 2.5 fills two stars and half of the third.
            float fill = Math.min(1f, Math.max(0f, mStarMark - i));
            if (fill > 0) {
                // The clip lives inside the save and restore, so it does not carry over to the
                // next star.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                mPaint.setColor(COLOR_FILLED);
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanEdit) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag. There is no break, so
                // ACTION_DOWN goes on to set the mark the same way a move does.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                updateMark(markAt(event.getX()), false);
                return true;
            case MotionEvent.ACTION_UP:
                updateMark(markAt(event.getX()), true);
                return true;
            // A cancelled gesture keeps the last mark shown but never calls the listener.
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The mark under x: the stars left of x plus the share of the star x is in.
     */
    private float markAt(float x) {
        float pos = x - getPaddingLeft();
        float step = mStarSize + mStarSpace;
        // At density 2 with no left padding the step is 64. So x = 150 gives index 2 and (150 -
        // 128) / 48 ≈ 0.46, a mark of about 2.46; x = 55 lies in the gap after the first star and
        // clamps to 1.
        int index = (int) (pos / step);
        float inStar = Math.min(1f, Math.max(0f, (pos - index * step) / mStarSize));
        return index + inStar;
    }

    private void updateMark(float mark, boolean notify) {
        setStarMark(mark);
        if (notify && mOnStarChangeListener != null) {
            mOnStarChangeListener.onStarChange(mStarMark);
        }
    }

    public void setStarMark(float mark) {
        float value = Math.min(mStarCount, Math.max(0f, mark));
        // In integer mode 2.46 becomes 3, so any touch inside a star counts that star whole.
        mStarMark = mIntegerMark ? (float) Math.ceil(value) : value;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setStarCount(int starCount) {
        mStarCount = Math.max(0, starCount);
        requestLayout();
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        // Takes effect on the next setStarMark; the current mark is not rounded again.
        mIntegerMark = integerMark;
    }

    public void setCanEdit(boolean canEdit) {
        // While this is false, onTouchEvent hands every event to the View default.
        mCanEdit = canEdit;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
