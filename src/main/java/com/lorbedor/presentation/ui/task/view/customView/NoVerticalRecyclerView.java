package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list shown inside a card that takes no touches itself: taps and drags go on to the card and
 * the lists around it.
 */
public class NoVerticalRecyclerView extends RecyclerView {

    public NoVerticalRecyclerView(Context context) {
        super(context);
    }

    public NoVerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoVerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
