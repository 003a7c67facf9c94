/*
 * Lets a ViewPager have its touch paging turned on and off at run time through one flag that is
 * checked on every touch event.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setScrollEnabled(false)); pages can still be
 * changed in code.
 */
public class ControllableScrollViewPager extends ViewPager {

    private boolean mScrollEnabled = true;

    public ControllableScrollViewPager(Context context) {
        super(context);
    }

    public ControllableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return mScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, super is not called, so the pager neither intercepts touches
        // from its pages nor tracks or consumes a drag; setCurrentItem still works.
        return mScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollEnabled && super.onTouchEvent(ev);
    }
}
