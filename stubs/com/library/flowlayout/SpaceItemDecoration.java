// Stand-in for FlowLayoutManager's SpaceItemDecoration (com.library.flowlayout), which no reachable registry serves.
package com.library.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the given space after each item, to its right and below it. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSpace, mSpace);
    }
}
