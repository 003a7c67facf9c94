/*
 * Lets the pager itself take a leftward swipe on its first page when the finger went down near its
 * right edge, so the swipe turns the page instead of reaching the page content. The down position
 * is saved on ACTION_DOWN and checked on each ACTION_MOVE. Every other case goes to the parent
 * class.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class TaskMainViewPager extends ControllableScrollViewPager {

    private int mVpScrollEdgeWidth;
    private float mRawX;

    public TaskMainViewPager(Context context) {
        super(context);
    }

    public TaskMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is set only here, so a pager that is never inflated keeps 0 and the edge rule never
        // fires.
        mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRawX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // on the first page, a leftward swipe starting at the right edge is taken by the pager
                if (getCurrentItem() == 0 && ev.getRawX() < mRawX && getWidth() - mRawX < mVpScrollEdgeWidth) {
                    // Returning true takes the rest of the gesture away from the children.
                    return true;
                }
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
