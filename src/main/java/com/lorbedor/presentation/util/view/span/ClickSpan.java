/*
 * A span that forwards taps to an optional listener and paints itself in the mention blue with no
 * underline.
 */
package com.lorbedor.presentation.util.view.span;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable piece of text, drawn in the link blue without underline.
 */
public class ClickSpan extends ClickableSpan {

    private final View.OnClickListener mListener;

    public ClickSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener a tap does nothing.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(BaseColorSpan.COLOR);
        // Turns off the underline that ClickableSpan draws by default.
        ds.setUnderlineText(false);
    }
}
