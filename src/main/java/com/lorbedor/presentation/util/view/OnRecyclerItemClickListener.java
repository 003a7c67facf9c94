/*
 * Detects single taps among the touch events a RecyclerView passes to its item-touch listeners,
 * finds the row under each tap and hands that row's view holder to the subclass's onItemClick.
 * Both touch callbacks feed one gesture detector, and interception is declined, so scrolling and
 * the rows' own touch handling carry on unchanged.
 */
package com.lorbedor.presentation.util.view;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on a RecyclerView's rows into onItemClick with the row's view holder; added with
 * addOnItemTouchListener.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Built once and tied to the RecyclerView given to the constructor, so an instance should be
     * added only to that same list.
     */
    private final GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(final RecyclerView recyclerView) {
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap point is in the RecyclerView's own coordinates; a tap in a gap between
                // rows or below the last row finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                    return true;
                }
                return false;
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false lets the list keep the gesture while the detector still sees every
        // event.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    /**
     * Nothing to do, since this listener does not intercept.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
