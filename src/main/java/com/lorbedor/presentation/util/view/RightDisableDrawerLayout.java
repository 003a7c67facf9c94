/*
 * Keeps the drawer layout from intercepting gestures that start within 20 dp of its right edge, so
 * those touches go to its children. The choice is made on ACTION_DOWN and kept in a field for the
 * rest of the gesture.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

public class RightDisableDrawerLayout extends DrawerLayout {

    /**
     * 20 dp in pixels, for example 60 px at a display density of 3.
     */
    private final float mEdgeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

    // 按下位置不在右侧边缘内时才响应手势
    private boolean mRespondTouch;

    public RightDisableDrawerLayout(Context context) {
        this(context, null);
    }

    public RightDisableDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDisableDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: width 1080 and a down at rawX 1050 give 30, which is not more than 60,
                // so the whole gesture skips interception.
                mRespondTouch = getWidth() - ev.getRawX() > mEdgeSize;
                break;
        }
        // When mRespondTouch is false, super is not even asked, so the drawer's own interception
        // logic sees none of these events.
        return mRespondTouch && super.onInterceptTouchEvent(ev);
    }
}
