package com.lorbedor.presentation.ui.worksheet.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the chips of a flow layout apart: each item gets the given gap to its right and below
 * it, so neighbouring chips and wrapped rows don't touch.
 */
public class FlowItemRightBottomDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public FlowItemRightBottomDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSpace, mSpace);
    }
}
