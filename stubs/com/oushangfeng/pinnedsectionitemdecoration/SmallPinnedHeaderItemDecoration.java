// Stand-in for PinnedSectionItemDecoration's SmallPinnedHeaderItemDecoration (com.oushangfeng), which no reachable registry serves.
// Keeps the current section's header sub-view (the view with the given id inside the items whose
// view type is the header type) pinned at the top of the list, pushed up by the next header.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SmallPinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mPinnedViewId;
    private final int mHeaderType;
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    private SmallPinnedHeaderItemDecoration(Builder builder) {
        mPinnedViewId = builder.mPinnedViewId;
        mHeaderType = builder.mHeaderType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeaderType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (mHeaderHolder == null || mHeaderPosition != headerPosition) {
            mHeaderHolder = adapter.createViewHolder(parent, mHeaderType);
            adapter.bindViewHolder(mHeaderHolder, headerPosition);
            mHeaderPosition = headerPosition;
            View header = mHeaderHolder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        View pinned = mHeaderHolder.itemView.findViewById(mPinnedViewId);
        if (pinned == null) {
            return;
        }
        int pinnedHeight = pinned.getHeight();
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == mHeaderType) {
                if (child.getTop() < pinnedHeight) {
                    offset = child.getTop() - pinnedHeight;
                }
                break;
            }
        }
        int save = c.save();
        c.translate(parent.getPaddingLeft() + pinned.getLeft(), parent.getPaddingTop() + offset);
        c.clipRect(0, 0, pinned.getWidth(), pinnedHeight);
        pinned.draw(c);
        c.restoreToCount(save);
    }

    /**
     * The Builder here takes only the pinned view id and the header view type. The library's
     * Builder can also set a click listener for the pinned header, which this stub does not offer,
     * so the pinned header only draws and handles no taps.
     */
    public static class Builder {
        private final int mPinnedViewId;
        private final int mHeaderType;

        public Builder(int pinnedViewId, int headerType) {
            mPinnedViewId = pinnedViewId;
            mHeaderType = headerType;
        }

        public SmallPinnedHeaderItemDecoration create() {
            return new SmallPinnedHeaderItemDecoration(this);
        }
    }
}
