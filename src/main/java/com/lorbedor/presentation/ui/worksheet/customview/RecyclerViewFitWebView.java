/*
 * A WebView that decides, gesture by gesture, whether it or a scrolling ancestor handles the
 * touch. onInterceptTouchEvent works on the grandparent, found through getParent().getParent(). It
 * lets the grandparent take the gesture back once a move turns steeply vertical. onTouchEvent
 * works on the direct parent. It gives the gesture up when the page can't scroll further in the
 * finger's direction. The views need at least two levels of ancestors before any touch arrives.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dalteza.assist.L;

public class RecyclerViewFitWebView extends WebView {
    /**
     * Raw screen Y of the latest ACTION_DOWN, written by onTouchEvent and compared against in
     * isMoveUp.
     */
    private int downY;
    /**
     * The two most recent touch points seen by onInterceptTouchEvent; each move shifts new into
     * old before reading the event.
     */
    public float newX ;
    public float newY ;
    public float oldX;
    public float oldY;

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Starts by blocking interception by the grandparent, then lifts the block again on a move
     * that is mostly vertical.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                newX = ev.getX();
                newY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);

                oldX = newX;
                oldY = newY;
                newX = ev.getX();
                newY = ev.getY();
                float X = Math.abs(oldX - newX);
                float Y = Math.abs(oldY - newY);
                // 1.73 is close to tan 60°, so the move must be steeper than about 60° from
                // horizontal: X=10, Y=20 gives 17.3 < 20 and the grandparent may intercept; X=10,
                // Y=15 keeps it blocked.
                if (X * 1.73 < Y) {
                    // 上下滑动
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
        }
        return super.onInterceptTouchEvent(ev);


}
    /**
     * True when the event's raw Y lies below the down point, that is, the finger has travelled
     * down the screen since ACTION_DOWN.
     */
    public boolean isMoveUp(MotionEvent motionEvent) {
        int moveY = (int) motionEvent.getRawY();
        return moveY > downY;
    }


    /**
     * On ACTION_UP the grandparent's block is lifted; on moves the direct parent's block follows
     * the scroll limits, then the WebView handles the event as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            downY = (int) event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().getParent().requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // canScrollVertically(-1) is false once the content can't scroll up any further, so
            // !isTop below is the at-top case; (1) does the same for the bottom.
            boolean isTop = canScrollVertically(-1);
            boolean isBottom = canScrollVertically(1);
            L.d("到达顶部："+isTop+"     到达底部："+isBottom);
            if (!isTop) {
                if (isMoveUp(event)) {
                    L.d("到达顶部，继续往上滑，交给recyclerview");
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                else {
                    L.d("到达顶部，往下滑，没有交给recyclerview");
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (!isBottom) {
                if (!isMoveUp(event)) {
                    L.d("到达底部，继续往下滑，交给recyclerview");
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                else {
                    L.d("到达底部，往上滑，没有交给recyclerview");
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                // Content can scroll both ways, so the WebView keeps the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

}
