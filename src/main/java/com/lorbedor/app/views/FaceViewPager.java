/*
 * An outer ViewPager whose pages each hold an inner ViewPager with id id_view_pager_face_child. On
 * a horizontal drag, it takes over the gesture when the inner pager is already at the edge in that
 * direction, so the outer pager turns the page instead. x stores the raw X position from
 * ACTION_DOWN, and each ACTION_MOVE compares against it. All other cases fall through to
 * ViewPager's own interception logic.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorbedor.R;

public class FaceViewPager extends ViewPager {
    private int mVpScrollTouchSlop;
    private int mVpScrollEdgeWidth;

    public FaceViewPager(Context context) {
        this(context, null);
    }

    public FaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps up to 10 pages attached on each side of the current one; these attached children
        // are what getCurrentPageView and getChildCount see.
        setOffscreenPageLimit(10);
        mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        // The threshold is 5px below the system touch slop, so this check can claim a drag before
        // ViewPager's own slop is reached.
        mVpScrollTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() - 5;
    }

    private View getCurrentPageView() {
        // center is in scroll coordinates, so it falls inside the visible page's bounds. For
        // example, with scrollX 1080 and width 1080, center 1620 lies in the child laid out from
        // 1080 to 2160. Decor views are skipped, and null is returned if no child covers the
        // center.
        int center = getScrollX() + getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor
                    && child.getLeft() <= center && center < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    float x;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the reference point does not shift while the
                // pager scrolls.
                x = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger has moved right by at least the threshold and a previous page exists.
                // For example, with a threshold of 11, a down at 300 and a move to 315 gives 15 >=
                // 11, so the inner pager is checked.
                if (getCurrentItem() > 0 && ev.getRawX() - x >= mVpScrollTouchSlop) {//可能是向左滑动，ViewPager列表向左滑动
                    // The current page is the child view laid out under the visible area.
                    View page = getCurrentPageView();
                    if (page != null) {
                        View view = page.findViewById(R.id.id_view_pager_face_child);
                        if (view != null && view instanceof ViewPager) {
                            ViewPager vpChild = (ViewPager) view;
                            if (vpChild.getCurrentItem() == 0) {  //当前页是第一页
                                return true;
                            }
                        }
                    }
                }
                // The upper bound is getChildCount(), the number of attached children, and this
                // side uses a strict comparison.
                if (getCurrentItem() < getChildCount() - 1 && x - ev.getRawX() > mVpScrollTouchSlop) {//可能是向右滑动，ViewPager列表向右滑动
                    View page = getCurrentPageView();
                    if (page != null) {
                        View view = page.findViewById(R.id.id_view_pager_face_child);
                        if (view != null && view instanceof ViewPager) {
                            ViewPager vpChild = (ViewPager) view;
                            //当前页是最后一页
                            return vpChild.getCurrentItem() == vpChild.getAdapter().getCount() - 1;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
