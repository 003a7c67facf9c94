package com.lorbedor.app.utils.model;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that hands the click to a listener, usually one that opens a screen. It draws no
 * underline and keeps the text colour; callers add a colour span of their own.
 */
public class IntentSpan extends ClickableSpan {

    private final View.OnClickListener mListener;

    public IntentSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
