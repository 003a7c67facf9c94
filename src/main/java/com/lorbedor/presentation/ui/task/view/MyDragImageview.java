/*
 * Image view that turns horizontal finger movement into step-by-step drag events for a listener.
 * onTouchEvent returns true for every event, so the view keeps receiving the whole gesture after
 * the down.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyDragImageview extends AppCompatImageView {
    private float mLastX;
    private float mStartX;
    private OnImageviewDragListener mOnImageviewDragListener;

    public MyDragImageview(Context context) {
        this(context, null);
    }

    public MyDragImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDragImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is used, so the positions do not shift if the view itself moves
                // while it is dragged.
                mLastX = mStartX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = event.getRawX();
                if (mOnImageviewDragListener != null) {
                    // Each move reports the distance since the previous event, not since the down.
                    // For example, raw X values of 100, then 112, then 109 report +12 and then -3.
                    mOnImageviewDragListener.onDraging(mLastX - mStartX);
                }
                mStartX = event.getRawX();
                break;
            // Only ACTION_UP ends the drag.
            case MotionEvent.ACTION_UP:
                if (mOnImageviewDragListener != null)
                    mOnImageviewDragListener.onDragEnd();
                break;
        }
        return true;
    }

    public void setOnImageviewDragListener(OnImageviewDragListener pOnImageviewDragListener) {
        mOnImageviewDragListener = pOnImageviewDragListener;
    }

    public interface OnImageviewDragListener {
        void onDraging(float pDeltaX);

        void onDragEnd();
    }
}
