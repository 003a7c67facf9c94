/*
 * Extends GridLayoutManager in two ways. A span lookup gives header positions the full span count
 * and items one span. An item decoration draws a copy of the current section's header over the top
 * of the list. The adapter reference is taken when the manager is attached to a window and
 * replaced when the adapter changes; the decoration reads it on every frame. The pinned copy is a
 * separate view holder made by the adapter and bound and laid out by hand; it is never added to
 * the RecyclerView.
 */
package com.lorbedor.presentation.util.view.recyclerview.layoutmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays out a StickyHeaderGridAdapter in spanCount columns: each section header takes a whole row,
 * the items fill the columns. The header of the section at the top stays pinned there, drawn over
 * the list, until the next section's header pushes it up.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    private StickyHeaderGridAdapter mAdapter;
    private final PinnedHeaderDecoration mDecoration = new PinnedHeaderDecoration();

    public StickyHeaderGridLayoutManager(int spanCount) {
        super((Context) null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The bound check keeps isHeader from throwing past the end while the counts
                // change.
                return mAdapter != null && position < mAdapter.getItemCount() && mAdapter.isHeader(position)
                        ? getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Any other adapter leaves mAdapter as it was.
        if (view.getAdapter() instanceof StickyHeaderGridAdapter) {
            mAdapter = (StickyHeaderGridAdapter) view.getAdapter();
        }
        // Removing first keeps the decoration from being added twice when the manager is attached
        // again.
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        mAdapter = newAdapter instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) newAdapter : null;
        // Dropping the cached holder makes the next draw create one from the new adapter.
        mDecoration.mPinned = null;
    }

    /**
     * Draws the current section's header over the top of the list.
     */
    private class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
        /**
         * The pinned holder is kept while the same header position and view type stay on top.
         */
        private RecyclerView.ViewHolder mPinned;
        private int mPinnedPosition = RecyclerView.NO_POSITION;
        private int mPinnedType;

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mAdapter == null || parent.getChildCount() == 0) {
                return;
            }
            // The adapter position of the first visible child is the top row.
            int top = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (top == RecyclerView.NO_POSITION) {
                return;
            }
            int headerPosition = top;
            // This walks back to the nearest header at or above the top row. For sections of one
            // header and four items, a top row of 3 walks back to header 0.
            while (headerPosition > 0 && !mAdapter.isHeader(headerPosition)) {
                headerPosition--;
            }
            if (!mAdapter.isHeader(headerPosition)) {
                return;
            }
            int type = mAdapter.getItemViewType(headerPosition);
            // A new holder is made only when the pinned header or its type changes, but it is
            // rebound on every frame.
            if (mPinnedPosition != headerPosition || mPinned == null || mPinnedType != type) {
                mPinned = mAdapter.onCreateViewHolder(parent, type);
                mPinnedPosition = headerPosition;
                mPinnedType = type;
            }
            mAdapter.onBindViewHolder((StickyHeaderGridAdapter.ViewHolder) mPinned, headerPosition);
            View header = mPinned.itemView;
            // The header is measured at exactly the list width, with whatever height it asks for.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // The next header on screen pushes the pinned one up by their overlap. For example,
            // with a 48px header and the next header's top at 30, the offset is -18.
            int offset = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && position != RecyclerView.NO_POSITION && mAdapter.isHeader(position)) {
                    if (child.getTop() < header.getHeight()) {
                        offset = child.getTop() - header.getHeight();
                    }
                    break;
                }
            }
            // Translating inside save and restore keeps later drawing on the canvas from being
            // shifted.
            c.save();
            c.translate(0, offset);
            header.draw(c);
            c.restore();
        }
    }
}
