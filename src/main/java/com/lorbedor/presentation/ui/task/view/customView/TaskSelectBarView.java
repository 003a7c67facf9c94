/*
 * Draws a horizontal track with a round thumb that snaps to six positions, progress 0 to 5, placed
 * at the two ends and at each fifth of the width between. onMeasure fixes the height to the thumb
 * size and derives the step width; refreshLeftByProgress turns progress into the thumb's left
 * edge, which onDraw paints from. Dragging moves the thumb freely and reports the nearest position
 * each time it changes; release snaps the thumb to that position. setProgress places the thumb
 * without notifying.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.dalteza.utils.DisplayUtil;

/**
 * 进度条，分 5 段，可拖动选择
 */
public class TaskSelectBarView extends View {
    private Paint mPaint;
    /**
     * Thumb diameter and also the view's fixed height.
     */
    private int mSeekBtnHeight;
    private int mProgressHeight;
    private int mProgress = 0;
    private int mRadius;
    /**
     * mTop and mBottom centre the track band vertically: with a 20dp thumb and 4dp track it spans
     * 8dp to 12dp.
     */
    private int mTop;
    private int mBottom;
    /**
     * X of the thumb's left edge; drawing and drag tracking both work from it.
     */
    private int mBtnMarLeft;
    /**
     * One fifth of the width, the distance between neighbouring positions.
     */
    private int mKeDu;
    private float mLastX;
    private float mStartX;
    private float mDistX;
    /**
     * Last progress reported or set; the listener fires only for a progress that differs from it.
     */
    private int lastSelect;
    private final Context mContext;
    private onProgressChangeListener mOnProgressChangeListener;

    public TaskSelectBarView(Context context) {
        this(context, null);
    }

    public TaskSelectBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskSelectBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        mSeekBtnHeight = DisplayUtil.dp2Px(mContext, 20);
        mProgressHeight = DisplayUtil.dp2Px(mContext, 4);
        mRadius = DisplayUtil.dp2Px(mContext, 2);
        mTop = (mSeekBtnHeight - mProgressHeight) / 2;
        mBottom = (mSeekBtnHeight + mProgressHeight) / 2;
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.gray));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mSeekBtnHeight);
        if (width == 0) {
            // Before a width is known, estimates it from the screen width minus 16dp on each side,
            // e.g. (1080 - 2*48) / 5 = 196 at 3x density.
            mKeDu = (DisplayUtil.getScreenWidthPixel(mContext) - DisplayUtil.dp2Px(mContext, 16) * 2) / 5;
        } else {
            mKeDu = width / 5;
        }
        // Repositions the thumb now that the step width is known.
        refreshLeftByProgress();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.gray));
        // Grey track across the full width.
        RectF oval = new RectF(0, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(oval, mRadius, mRadius, mPaint);

        mPaint.setColor(getResources().getColor(R.color.blue_lorbedor_sky));
        // Blue filled part from the left edge up to the thumb.
        RectF oval3 = new RectF(0, mTop, mBtnMarLeft, mBottom);// 设置个新的长方形
        canvas.drawRoundRect(oval3, mRadius, mRadius, mPaint);

        mPaint.setColor(getResources().getColor(R.color.blue_lorbedor_sky));
        // Blue thumb circle, the full height of the view.
        RectF oval4 = new RectF(mBtnMarLeft, 0, mBtnMarLeft + mSeekBtnHeight, getHeight());
        canvas.drawOval(oval4, mPaint);

        mPaint.setColor(getResources().getColor(R.color.white));
        // White inner circle inset by a quarter of the diameter on each side, e.g. 5 to 15 for a
        // 20px thumb, leaving a blue ring.
        RectF oval5 = new RectF(mBtnMarLeft + mSeekBtnHeight / 4, mSeekBtnHeight / 4 + 0, mBtnMarLeft + mSeekBtnHeight / 4 * 3, getHeight() - mSeekBtnHeight / 4);
        canvas.drawOval(oval5, mPaint);

    }

    /**
     * Values above 5 are ignored. Setting lastSelect too means this call fires no listener and the
     * next drag reports only a real change.
     */
    public void setProgress(int progress) {
        if (progress <= 5) {
            this.mProgress = progress;
            lastSelect = progress;
            refreshLeftByProgress();
        }
    }

    /**
     * Ends are pinned so the thumb stays inside the view; otherwise the thumb is centred on its
     * tick. With width 500 and a 20px thumb, progress 2 gives 2*100-10 = 190, a centre of 200.
     */
    private void refreshLeftByProgress() {
        if (mProgress == 0) {
            mBtnMarLeft = 0;
        } else if (mProgress == 5) {
            mBtnMarLeft = getMeasuredWidth() - mSeekBtnHeight;
        } else {
            mBtnMarLeft = mProgress * mKeDu - mSeekBtnHeight / 2;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        if (x < 0) {// 不允许小于0
            x = 0;
        }
        if (x > getMeasuredWidth()) {// 不允许大于最大值
            x = getMeasuredWidth();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Jumps the thumb to the tapped spot, snapped, and stops the parent from
                // intercepting so a scrolling container cannot take the drag.
                mStartX = mLastX = event.getX();
                setSelectByLeft(mStartX);
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = event.getX();
                mDistX = mLastX - mStartX;
                // Movement is applied as the change since the last event, and mStartX advances by
                // the whole pixels applied after each move. This keeps the thumb from accumulating
                // the total offset more than once.
                mBtnMarLeft += (int) mDistX;
                if (mBtnMarLeft <= 0) {
                    mBtnMarLeft = 0;
                }
                if (mBtnMarLeft > getMeasuredWidth() - mSeekBtnHeight) {
                    mBtnMarLeft = getMeasuredWidth() - mSeekBtnHeight;
                }
                // Progress comes from the thumb centre; setMoveLeft does not snap, so the thumb
                // keeps following the finger.
                float center = mBtnMarLeft + mSeekBtnHeight / 2;
                mStartX += (int) mDistX;
                setMoveLeft(center);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Snaps to the nearest position on release or cancel and lets the parent intercept
                // again.
                center = mBtnMarLeft + mSeekBtnHeight / 2;
                setSelectByLeft(center);
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Maps the thumb centre to a position without moving the thumb. With width 500, a centre below
     * 50 gives 0, above 450 gives 5, and otherwise (center-50)/100+1, so 120 gives 1 and 200 gives
     * 2; each position owns a 100px band around its tick.
     */
    private void setMoveLeft(float center) {
        if (center < getWidth() / 10) {
            mProgress = 0;
        } else if (center > (getWidth() - getWidth() / 10)) {
            mProgress = 5;
        } else {
            mProgress = (int) ((center - getWidth() / 10) / (getWidth() / 5)) + 1;
        }
        invalidate();
        if (mOnProgressChangeListener != null && mProgress != lastSelect) {
            mOnProgressChangeListener.onProgressChange(mProgress);
        }
        lastSelect = mProgress;

    }

    /**
     * Same mapping as setMoveLeft, then moves the thumb onto the tick of the result.
     */
    private void setSelectByLeft(float center) {
        if (center < getWidth() / 10) {
            mProgress = 0;
        } else if (center > (getWidth() - getWidth() / 10)) {
            mProgress = 5;
        } else {
            mProgress = (int) ((center - getWidth() / 10) / (getWidth() / 5)) + 1;
        }
        refreshLeftByProgress();
        invalidate();
        if (mOnProgressChangeListener != null && mProgress != lastSelect) {
            mOnProgressChangeListener.onProgressChange(mProgress);
        }
        lastSelect = mProgress;
    }

    public void setOnProgressChangeListener(onProgressChangeListener mOnProgressChangeListener) {
        this.mOnProgressChangeListener = mOnProgressChangeListener;
    }

    public interface onProgressChangeListener {

        /**
         * Receives the new progress, 0 to 5, from both dragging and snapping.
         */
        void onProgressChange(int progress);

        void onDragEnd(int progress);
    }
}
