/*
 * Works as a nested-scrolling parent. The child's scroll deltas reach onNestedPreScroll and
 * onNestedScroll, which move this layout with scrollBy. Every move passes through the clamped
 * scrollTo, so the offset stays between 0 and the top part's measured height. Flings and
 * smoothScrollTo share one OverScroller, which computeScroll steps frame by frame. The listener
 * hears changes from onScrollChanged, and onStopNestedScroll adds one more report at the end of
 * each nested scroll.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;

/**
 * A vertical layout of a top part (id_stickynavlayout_topview), a tab indicator
 * (id_stickynavlayout_indicator) and a pager (id_stickynavlayout_viewpager). Scrolling the pager's
 * content first scrolls the top part away, so the indicator sticks at the top; scrolling back down
 * brings the top part back once the content is at its start. The pager gets the layout's height
 * minus the indicator's. The scroll listener hears every change, with isScrollFinish true once a
 * smooth scroll has ended or for a direct scroll.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Looked up by id in onFinishInflate; any of them may be null, and each use checks for that.
     */
    private View mTop;
    private View mNav;
    private View mViewPager;
    /**
     * Runs both smoothScrollTo and flings; its finished state is what the listener gets as
     * isScrollFinish.
     */
    private final OverScroller mScroller;
    private ScrollChangeListener mScrollChangeListener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
    }

    public void setMyOnScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewPager != null) {
            ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
            lp.height = getMeasuredHeight() - (mNav == null ? 0 : mNav.getMeasuredHeight());
            mViewPager.setLayoutParams(lp);
            // The layout is measured a second time with an exact height of top + indicator +
            // pager, so the content is taller than the layout by the top's height, and that excess
            // is the scroll range. Example: layout 1000, indicator 100 and top 300 give a pager of
            // 900, content of 1300 and scrolling from 0 to 300.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (mTop == null ? 0 : mTop.getMeasuredHeight()) + (mNav == null ? 0 : mNav.getMeasuredHeight()) + lp.height,
                    MeasureSpec.EXACTLY));
        }
    }

    private int getTopHeight() {
        return mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and each animation step, is clamped here to 0..top
        // height.
        super.scrollTo(x, Math.max(0, Math.min(y, getTopHeight())));
    }

    public void smoothScrollTo(int x, int y) {
        // The target is clamped before starting, so the animation never heads past the range; x is
        // passed as given.
        int target = Math.max(0, Math.min(y, getTopHeight()));
        mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), target - getScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt, mScroller.isFinished());
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Stops a running fling or smooth scroll so the new touch takes over, which also makes
        // isFinished true for the direct scrolls that follow.
        mScroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, getScrollX(), getScrollY(), getScrollX(), getScrollY(), true);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward scroll that the child could not use brings the top part back.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // This layout moves before the child: up while the top part is still visible, and down
        // only once the child is at its start. consumed[1] is the actual change after clamping, so
        // the child gets the rest. For example, with top 300, scroll 280 and dy 50, the layout
        // moves to 300, consumes 20 and leaves 30.
        boolean hideTop = dy > 0 && getScrollY() < getTopHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling while the top part still shows is taken over here and ends within 0..top
        // height; returning true keeps the child from flinging.
        if (velocityY > 0 && getScrollY() < getTopHeight()) {
            mScroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, getTopHeight());
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
