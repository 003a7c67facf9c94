/*
 * Sits over a list as a frame layout holding two children it builds itself: a narrow handle at the
 * end edge and a round bubble to its left. After setRecyclerView hooks a scroll listener, list
 * scrolls place the handle at scroll offset over scroll range, unless a drag is running. A touch
 * near the right edge starts a drag: the touch y, as a fraction of this view's height, picks an
 * adapter position to jump to, and the handle follows the same fraction. mIsDragging is the shared
 * state that decides whether the list or the finger drives the handle.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A handle along the right edge of a list that follows the list's position and, when dragged,
 * scrolls the list to the same proportion of its length. The scroll listener hears when a drag
 * starts and ends, so a pull-to-refresh around the list can be held off meanwhile.
 */
public class RecyclerViewFastScroller extends FrameLayout {

    /**
     * Called with true when a drag begins and with false when it ends on up or cancel.
     */
    public interface OnScrollListener {
        void onScroll(boolean isScrolling);
    }

    /**
     * An adapter that names the part of the list a row is in (its first letter), shown in a bubble
     * beside the handle while it is dragged.
     */
    public interface BubbleTextGetter {
        /**
         * A null or empty result hides the bubble.
         */
        String getTextToShowInBubble(int pos);
    }

    private final View mHandle;
    private final TextView mBubble;
    /**
     * Null until setRecyclerView; until then touches get the default FrameLayout handling.
     */
    private RecyclerView mRecyclerView;
    private OnScrollListener mOnScrollListener;
    /**
     * True from a down in the handle column until the next up or cancel.
     */
    private boolean mIsDragging;

    /**
     * Skipped while dragging, so the handle position then comes only from the finger and not from
     * the jumps scrollTo causes.
     */
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!mIsDragging) {
                updateHandlePosition();
            }
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandle = new View(context);
        GradientDrawable handleShape = new GradientDrawable();
        handleShape.setColor(Color.parseColor("#9E9E9E"));
        handleShape.setCornerRadius(DisplayUtil.dp2Px(context, 3));
        mHandle.setBackground(handleShape);
        // The handle is 6dp wide and 40dp tall at the end edge, hidden until the list is seen to
        // be scrollable.
        LayoutParams params = new LayoutParams(DisplayUtil.dp2Px(context, 6), DisplayUtil.dp2Px(context, 40));
        params.gravity = Gravity.END;
        addView(mHandle, params);
        mHandle.setVisibility(INVISIBLE);

        // The bubble is a 48dp circle (corner radius half its size), set 24dp in from the end so
        // it sits left of the handle.
        int bubbleSize = DisplayUtil.dp2Px(context, 48);
        mBubble = new TextView(context);
        GradientDrawable bubbleShape = new GradientDrawable();
        bubbleShape.setColor(Color.parseColor("#2196F3"));
        bubbleShape.setCornerRadius(bubbleSize / 2f);
        mBubble.setBackground(bubbleShape);
        mBubble.setTextColor(Color.WHITE);
        mBubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBubble.setGravity(Gravity.CENTER);
        LayoutParams bubbleParams = new LayoutParams(bubbleSize, bubbleSize);
        bubbleParams.gravity = Gravity.END;
        bubbleParams.rightMargin = DisplayUtil.dp2Px(context, 24);
        addView(mBubble, bubbleParams);
        mBubble.setVisibility(INVISIBLE);
    }

    /**
     * Detaches from the previous list first so it no longer moves the handle; the argument must be
     * non-null.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mListScrollListener);
        }
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mListScrollListener);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Only touches on the handle's column start a drag; the rest of the view lets touches through.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The drag column is four handle widths wide, e.g. 24dp for the 6dp handle;
                // returning false for a down outside it means the rest of that gesture is not
                // delivered here.
                if (event.getX() < getWidth() - mHandle.getWidth() * 4) {
                    return false;
                }
                // The drag starts on the down itself, so a plain tap in the column already jumps
                // the list.
                setDragging(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    setDragging(false);
                    return true;
                }
                return false;
            // Other actions, such as extra pointers, get the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setDragging(boolean dragging) {
        mIsDragging = dragging;
        // After a drag the handle stays visible only if the content is taller than the viewport.
        mHandle.setVisibility(dragging || canScroll() ? VISIBLE : INVISIBLE);
        if (!dragging) {
            mBubble.setVisibility(INVISIBLE);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(dragging);
        }
    }

    /**
     * A scroll range larger than the extent means the content is longer than the visible area.
     */
    private boolean canScroll() {
        return mRecyclerView != null
                && mRecyclerView.computeVerticalScrollRange() > mRecyclerView.computeVerticalScrollExtent();
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || getHeight() == 0) {
            return;
        }
        // Clamped to 0..1 because the finger can leave the view while the drag continues; e.g.
        // height 1000 and y 250 with 40 items gives proportion 0.25 and position 10, while y 1000
        // gives 40, capped to the last index 39.
        float proportion = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min(adapter.getItemCount() - 1, (int) (proportion * adapter.getItemCount()));
        mRecyclerView.scrollToPosition(position);
        setHandleY(proportion);
        if (adapter instanceof BubbleTextGetter) {
            String text = ((BubbleTextGetter) adapter).getTextToShowInBubble(position);
            mBubble.setText(text);
            mBubble.setVisibility(text == null || text.isEmpty() ? INVISIBLE : VISIBLE);
            // Centres the bubble on the handle's middle, but not above the top of this view.
            mBubble.setY(Math.max(0, mHandle.getY() + mHandle.getHeight() / 2f - mBubble.getHeight() / 2f));
        }
    }

    private void updateHandlePosition() {
        // How far the list can scroll; zero or less means everything fits, so the handle is hidden
        // and left where it is.
        int range = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        mHandle.setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range > 0) {
            // E.g. offset 300 over range 1200 puts the handle a quarter of the way down its
            // travel.
            setHandleY((float) mRecyclerView.computeVerticalScrollOffset() / range);
        }
    }

    private void setHandleY(float proportion) {
        // Travel is the view height minus the handle height, so at proportion 1 the handle's
        // bottom meets the view's bottom.
        mHandle.setY(proportion * (getHeight() - mHandle.getHeight()));
    }
}
