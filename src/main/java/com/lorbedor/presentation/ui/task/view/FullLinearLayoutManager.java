/*
 * Measures a vertical RecyclerView as the sum of all its rows, so it can sit inside a ScrollView
 * at full height. onMeasure gets each adapter position from the recycler, measures it with
 * unbounded height, adds the heights and vertical margins, and keeps the widest row. It then adds
 * padding, and an EXACTLY width spec overrides the computed width.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical layout for a list placed inside a ScrollView: with auto measure off it measures every
 * row, so the list is as tall as all its rows and the ScrollView does the scrolling.
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int width = 0;
        // heightSpec is never read, so the result is the full content height whatever the parent
        // allows.
        int height = 0;
        // Every position is measured, so the cost grows with the item count. With zero items the
        // loop is skipped and the size is just the padding.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The width spec is the parent's spec less padding and horizontal margins, applied to
            // the row's own width parameter such as MATCH_PARENT.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + params.leftMargin + params.rightMargin, params.width);
            // Measuring against an UNSPECIFIED spec of size 0 lets a WRAP_CONTENT row take its
            // natural height instead of being clipped to the space left.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin, params.height);
            view.measure(childWidthSpec, childHeightSpec);
            width = Math.max(width, view.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            // Heights add up. For example, rows of 40, 60 and 50 px, each with 8 px top and bottom
            // margins, give 150 + 48 = 198 before padding.
            height += view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Recycling after measuring returns the view to the pool, so rows fetched here can be
            // reused during layout.
            recycler.recycleView(view);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // With an EXACTLY width the parent's size wins. Under AT_MOST or UNSPECIFIED, the widest
        // row plus padding is used, even past an AT_MOST limit.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }
}
