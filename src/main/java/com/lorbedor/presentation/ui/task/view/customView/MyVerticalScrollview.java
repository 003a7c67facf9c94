/*
 * Scroll container that reports every scroll offset change to an optional listener and, once a
 * ScaleGestureDetector is set, hands each two-finger touch to that detector instead of the normal
 * scroll handling.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ScrollView;

/**
 * 仅支持垂直滚动的ScrollView  缩放手势监听支持
 */

public class MyVerticalScrollview extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;
    private ScaleGestureDetector mScaleGestureDetector;

    public MyVerticalScrollview(Context context) {
        this(context, null);
    }

    public MyVerticalScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVerticalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards the new and previous offsets only after the base class has updated its own
        // scroll state; with no listener set nothing is reported.
        if(mOnScrollChangeListener != null) mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangeListener onScrollChangedListener) {
        mOnScrollChangeListener = onScrollChangedListener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector) {
        mScaleGestureDetector = scaleGestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Exactly two pointers are needed; one or three fingers, or no detector set, keep the
        // normal scrolling behaviour.
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Taking two-pointer events at dispatch means they never reach child views or the
        // ScrollView's own scrolling, so a pinch cannot also scroll.
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public interface OnScrollChangeListener{
        /**
         * Receives the same four values as View.onScrollChanged: current x and y, then previous x
         * and y.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
