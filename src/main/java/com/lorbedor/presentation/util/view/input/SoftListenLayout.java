package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A layout that notices the soft keyboard: when the visible part of the window shrinks by more
 * than a quarter of the screen, the keyboard is taken as shown with that height; when it grows
 * back, as closed.
 */
public abstract class SoftListenLayout extends RelativeLayout {

    private final Rect mVisibleRect = new Rect();
    private boolean mIsKeyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            root.getWindowVisibleDisplayFrame(mVisibleRect);
            int screenHeight = root.getHeight();
            int keyboardHeight = screenHeight - mVisibleRect.bottom;
            if (keyboardHeight > screenHeight / 4) {
                if (!mIsKeyboardShown) {
                    mIsKeyboardShown = true;
                    OnSoftKeyboardPop(keyboardHeight);
                }
            } else if (mIsKeyboardShown) {
                mIsKeyboardShown = false;
                OnSoftKeyboardClose();
            }
        }
    };

    public SoftListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    public abstract void OnSoftKeyboardPop(int height);

    public abstract void OnSoftKeyboardClose();
}
