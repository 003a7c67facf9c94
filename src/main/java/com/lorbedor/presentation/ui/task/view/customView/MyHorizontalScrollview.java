/*
 * A HorizontalScrollView that reports every scroll change to one optional listener. Once it is
 * given a ScaleGestureDetector, it sends events with exactly two pointers to that detector instead
 * of the normal scroll handling. Events with one, three or more pointers, and every event while no
 * detector is set, keep the default behaviour.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

/**
 * 仅支持水平滚动的ScrollView  缩放手势监听支持
 */

public class MyHorizontalScrollview extends HorizontalScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;
    private ScaleGestureDetector mScaleGestureDetector;

    public MyHorizontalScrollview(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener runs after the base class has updated the scroll position, and it gets the
        // new and old offsets.
        if(mOnScrollChangeListener != null) mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Only one listener is kept; a later call replaces it and null removes it.
     */
    public void setOnScrollChangedListener(OnScrollChangeListener onScrollChangedListener) {
        mOnScrollChangeListener = onScrollChangedListener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector) {
        mScaleGestureDetector = scaleGestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Two-finger events go to the scale detector, so pinching zooms instead of scrolling.
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Routing here as well keeps two-finger events from reaching child views, and the
        // detector's return value becomes the dispatch result.
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public interface OnScrollChangeListener{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
