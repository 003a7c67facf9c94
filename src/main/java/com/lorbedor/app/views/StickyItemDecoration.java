package com.lorbedor.app.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Section headers for a vertical list from a StickyHeaderAdapter: the first item of each section
 * (where the header id changes) gets room above it and its header drawn there, and the header of
 * the section at the top stays pinned until the next section's header pushes it up. Positions
 * whose header id is empty get no header. One header holder is reused for all drawing.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    private RecyclerView.ViewHolder mHeader;

    public StickyItemDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    private boolean isSectionStart(int position) {
        String id = mAdapter.getHeaderId(position);
        return !TextUtils.isEmpty(id) && (position == 0 || !id.equals(mAdapter.getHeaderId(position - 1)));
    }

    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, int position) {
        if (mHeader == null) {
            mHeader = mAdapter.onCreateHeaderViewHolder(parent);
        }
        mAdapter.onBindHeaderViewHolder(mHeader, position);
        View header = mHeader.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isSectionStart(position)) {
            outRect.top = bindHeader(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || TextUtils.isEmpty(mAdapter.getHeaderId(position))) {
                continue;
            }
            if (i == 0) {
                // The pinned header of the top section, pushed up by the next section start.
                View header = bindHeader(parent, position);
                int height = header.getMeasuredHeight();
                int top = Math.max(parent.getPaddingTop(), child.getTop() - height);
                if (i + 1 < count) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isSectionStart(nextPosition)) {
                        top = Math.min(top, next.getTop() - 2 * height);
                    }
                }
                draw(c, header, left, top);
            } else if (isSectionStart(position)) {
                View header = bindHeader(parent, position);
                draw(c, header, left, child.getTop() - header.getMeasuredHeight());
            }
        }
    }

    private static void draw(Canvas c, View header, int left, int top) {
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }
}
