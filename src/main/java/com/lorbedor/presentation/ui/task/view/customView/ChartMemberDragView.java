/*
 * Draws a drag handle: a thin gray line down the left edge, broken by a white tab 48dp tall that
 * is centred vertically and rounded on its right corners, with two short grip lines in the middle.
 * Touches are turned into incremental horizontal distances for a listener, followed by a drag-end
 * signal. The view consumes every touch event, so it keeps the whole gesture once a finger lands
 * on it.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class ChartMemberDragView extends View {
    private Paint mPaint;
    /**
     * Tab height, set once in init; onDraw centres the tab vertically using this value.
     */
    private int mDragBtnHeight;
    private int mDragBtnWidth;
    /**
     * Corner radius of the tab's two right-hand corners.
     */
    private int mRadius;

    private float mLastX;
    /**
     * Reset to the latest raw X after each move, so it holds the previous event's position rather
     * than the gesture's starting point.
     */
    private float mStartX;
    private OnImageviewDragListener mOnImageviewDragListener;

    public ChartMemberDragView(Context context) {
        this(context, null);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the default measurement, so the size comes from the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        mDragBtnHeight = DisplayUtil.dp2Px(48);
        mDragBtnWidth = DisplayUtil.dp2Px(16);
        mRadius = DisplayUtil.dp2Px(4);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resets colour, width and style, because the end of the previous onDraw left the shared
        // paint at width 2 and FILL style.
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        // 左边画线
        canvas.drawLine(0, 0, 0, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, 0, getMeasuredHeight(), mPaint);
        // 上边画线
        canvas.drawLine(0, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        // 下边画线
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        // 右边画线
        canvas.drawLine(getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius, getWidth(), (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);
        // 上边圆角
        RectF mTopRightRect = new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2);
        // Sweeping from 270 to 360 degrees traces the top-right quarter circle of the tab outline.
        canvas.drawArc(mTopRightRect, 270, 90, false, mPaint);
        // 下边圆角
        RectF mBottomRightRect = new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2, getWidth(), (getMeasuredHeight() + mDragBtnHeight) / 2);
        // Sweeping from 0 to 90 degrees traces the bottom-right quarter circle.
        canvas.drawArc(mBottomRightRect, 0, 90, false, mPaint);
        // 填充
        mPaint.setColor(ResUtil.getColorRes(R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        // Fills the tab after the outline; the second rectangle stops 1 px short of the right
        // edge, so the right outline stays visible.
        canvas.drawRect(0, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        canvas.drawRect(getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius, getWidth() - 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);
        // 上边圆角
        RectF mTopRightRect1 = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + 1, getWidth() - 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2 - 1);
        // 下边圆角
        RectF mBottomRightRect1 = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2 + 1, getWidth() - 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - 1);
        // These arcs are inset 1 px and use the centre, so they fill the rounded corners without
        // covering their outline arcs.
        canvas.drawArc(mTopRightRect1, 270, 90, true, mPaint);
        canvas.drawArc(mBottomRightRect1, 0, 90, true, mPaint);
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(2);
        // 线条
        canvas.drawLine(getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 + 16, mPaint);
        canvas.drawLine(getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 + 16, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the values do not shift if the listener
                // moves this view during the drag.
                mStartX = event.getRawX();
                mLastX = mStartX;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = event.getRawX();
                if (mOnImageviewDragListener != null) {
                    // Reports only the distance since the previous event; raw X values of 100, 104
                    // and 110 give 4 and then 6.
                    mOnImageviewDragListener.onDraging(mLastX - mStartX);
                }
                mStartX = event.getRawX();
                break;
            // A cancel is treated like a release, so listeners always get onDragEnd.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mOnImageviewDragListener != null) {
                    mOnImageviewDragListener.onDragEnd();
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the later move and up
        // events coming to this view.
        return true;
    }

    public void setOnImageviewDragListener(OnImageviewDragListener onImageviewDragListener) {
        mOnImageviewDragListener = onImageviewDragListener;
    }

    /**
     * onDraging gets per-event deltas in pixels; onDragEnd marks the end of a gesture.
     */
    public interface OnImageviewDragListener {
        void onDraging(float dis);
        void onDragEnd();
    }
}
