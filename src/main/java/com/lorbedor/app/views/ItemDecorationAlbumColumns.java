package com.lorbedor.app.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid of spanCount columns: gutter pixels between neighbouring
 * columns and between rows, none on the outer edges.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private final int mGutter;
    private final int mSpanCount;

    public ItemDecorationAlbumColumns(int gutterPx, int spanCount) {
        mGutter = gutterPx;
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        outRect.left = column * mGutter / mSpanCount;
        outRect.right = mGutter - (column + 1) * mGutter / mSpanCount;
        outRect.top = position >= mSpanCount ? mGutter : 0;
    }
}
