/*
 * Adds a one-pixel light grey gap after each list item except the adapter's last. The gap is
 * reserved in getItemOffsets and filled in onDraw for every visible child. Any orientation value
 * other than 1 is handled as the horizontal case, which ignores leftDp and rightDp.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalteza.utils.DisplayUtil;

/**
 * A 1px divider after every item but the last. orientation 1 (vertical list) draws horizontal
 * lines, inset by leftDp and rightDp; 0 (horizontal list) draws vertical lines.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final int DIVIDER_COLOR = 0xFFE0E0E0;

    private final int mOrientation;
    private final int mLeft;
    private final int mRight;
    private final int mSize = 1;
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, 0);
    }

    public DividerItemDecoration(Context context, int orientation, int leftDp, int rightDp) {
        mOrientation = orientation;
        // leftDp and rightDp are converted to pixels once, using the given context's density.
        mLeft = DisplayUtil.dp2Px(context, leftDp);
        mRight = DisplayUtil.dp2Px(context, rightDp);
        mPaint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item is found by comparing with state.getItemCount() - 1. With 5 items,
        // position 4 gets no offset, while positions 0 to 3 get 1px below (vertical) or to the
        // right.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // The line starts just past the child's bottom margin and spans the parent's width
                // inside its padding, less the two insets.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + mLeft, top, parent.getWidth() - parent.getPaddingRight() - mRight, top + mSize, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
