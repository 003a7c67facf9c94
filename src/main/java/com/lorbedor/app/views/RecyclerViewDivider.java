/*
 * Reserves space below list items in getItemOffsets and paints a line of the same thickness into
 * it in onDraw; both use hasDivider to decide which positions get one. Every setting is copied
 * from the Builder into final fields when build runs, so changing the Builder afterwards does not
 * alter a divider already made. Any style value other than 1 behaves as the line style.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalteza.utils.DisplayUtil;

/**
 * Divider of a vertical list, built with Builder: thickness (dp, default 1px), colour, left margin
 * (dp) and the number of trailing items that get no divider. Style 0 draws below each item; style
 * 1 also puts one above the first item, so the list reads as separated blocks.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static final int STYLE_LINE = 0;
    public static final int STYLE_BLOCK = 1;
    private static final int DEFAULT_COLOR = 0xFFE0E0E0;

    private final int mStyle;
    private final int mSize;
    private final int mMarginLeft;
    private final int mEndSkipCount;
    private final Paint mPaint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        mStyle = builder.style;
        mSize = builder.size;
        mMarginLeft = builder.marginLeft;
        mEndSkipCount = builder.endSkipCount;
        mPaint.setColor(builder.color);
    }

    /** A 1px light grey line under every item. */
    public static RecyclerViewDivider getDefaultDivider(Context context) {
        return new Builder(context).build();
    }

    private boolean hasDivider(int position, int itemCount) {
        // Example: 10 items with endSkipCount 2 give dividers to positions 0 to 7 and none to 8
        // and 9. With the default of 0, even the last item gets one. A view whose position is
        // NO_POSITION never gets one.
        return position != RecyclerView.NO_POSITION && position < itemCount - mEndSkipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // In block style the first item also gets mSize pixels of top offset, and onDraw paints
        // the extra line there.
        int top = mStyle == STYLE_BLOCK && position == 0 ? mSize : 0;
        outRect.set(0, top, 0, hasDivider(position, state.getItemCount()) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines start after the parent's left padding plus the margin and end at its right
        // padding; there is no right inset.
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int bottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            if (hasDivider(position, state.getItemCount())) {
                c.drawRect(left, bottom, right, bottom + mSize, mPaint);
            }
            if (mStyle == STYLE_BLOCK && position == 0) {
                // The extra line is painted in the mSize pixels just above the first item's top
                // margin.
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                c.drawRect(left, top - mSize, right, top, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int style = STYLE_LINE;
        /**
         * The default thickness is 1 pixel, not 1dp; only setSize converts from dp.
         */
        private int size = 1;
        private int color = DEFAULT_COLOR;
        private int marginLeft;
        private int endSkipCount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** Thickness in dp. */
        public Builder setSize(float sizeDp) {
            this.size = DisplayUtil.dp2Px(context, sizeDp);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            // The resource colour is resolved at once with the Builder's context.
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Left inset in dp. */
        public Builder setMarginLeft(float marginLeftDp) {
            this.marginLeft = DisplayUtil.dp2Px(context, marginLeftDp);
            return this;
        }

        /** How many items at the end of the list get no divider. */
        public Builder setEndSkipCount(int endSkipCount) {
            this.endSkipCount = endSkipCount;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
