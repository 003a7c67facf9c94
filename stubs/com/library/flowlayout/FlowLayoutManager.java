// Stand-in for FlowLayoutManager (com.library.flowlayout), which no reachable registry serves.
// Lays items out left to right, wrapping to a new row when one does not fit, and scrolls vertically.
package com.library.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final List<Rect> mFrames = new ArrayList<>();
    private int mContentHeight;
    private int mOffsetY;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        mFrames.clear();
        int itemCount = getItemCount();
        if (itemCount == 0) {
            mContentHeight = 0;
            mOffsetY = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        // Every item is fetched, measured and added as a child here, whether it is in view or not,
        // and scrolling only shifts these children; the library's FlowLayoutManager lays out only
        // the items in view and recycles the others as it scrolls.
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            mFrames.add(new Rect(x, y, x + w, y + h));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        mOffsetY = Math.max(0, Math.min(mOffsetY, mContentHeight - getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            Rect frame = mFrames.get(i);
            layoutDecorated(getChildAt(i), frame.left, frame.top - mOffsetY, frame.right, frame.bottom - mOffsetY);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(mOffsetY + dy, maxOffset));
        int scrolled = target - mOffsetY;
        mOffsetY = target;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
