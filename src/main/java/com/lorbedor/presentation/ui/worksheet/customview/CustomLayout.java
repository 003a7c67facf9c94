/*
 * Measurement runs in two passes. Children from index 1 on are measured against the parent's own
 * specs and their widths summed. Child 0 is then measured with whatever width is left, or
 * unbounded when the parent itself is unbounded. Layout reads those measured sizes back, placing
 * each visible child left to right after the previous one and centring it in the height inside the
 * padding.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in one row, vertically centred: the first child (the control name) gets
 * the width that the following children (required mark, no-permission icon) leave, so those stay
 * visible next to a long name. Gone children take no room; callers requestLayout after changing
 * their visibility.
 */
public class CustomLayout extends ViewGroup {

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width inside horizontal padding; in UNSPECIFIED mode the spec size is no limit and
        // this value goes unused.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int othersWidth = 0;
        int maxHeight = 0;
        // The trailing children are measured first, at their own size.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts the padding but not the siblings' widths, so each trailing
            // child may claim up to the full inner width and their sum is not capped.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            othersWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int usedWidth = othersWidth;
        if (getChildCount() > 0 && getChildAt(0).getVisibility() != GONE) {
            View first = getChildAt(0);
            // Example: AT_MOST 300 with padding 10 and 10 and trailing widths 20 and 24 gives
            // available 280 and an AT_MOST 236 spec for the name; if the trailing children exceed
            // available, Math.max yields 0 rather than a negative size.
            int firstSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, available - othersWidth), MeasureSpec.AT_MOST);
            // The height spec follows the first child's own layout height, minus vertical padding,
            // in the usual ViewGroup way.
            first.measure(firstSpec, getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), first.getLayoutParams().height));
            usedWidth += first.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, first.getMeasuredHeight());
        }
        // resolveSize takes the spec size under EXACTLY, the smaller of the two under AT_MOST, and
        // usedWidth plus padding under UNSPECIFIED.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: inner height 40 and a child 16 tall give a top of paddingTop + 12; an odd
            // gap is rounded down by integer division.
            int top = getPaddingTop() + (innerHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Children sit back to back with no gap, in index order, so the name always comes
            // first.
            left += child.getMeasuredWidth();
        }
    }
}
