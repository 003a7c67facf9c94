package com.lorbedor.presentation.util.view.span;

/**
 * A mention: the span covers "@" followed by mText. Once the covered text no longer reads so, the
 * span is dropped.
 */
public class BaseAtSpan extends BaseColorSpan {

    public final String mText;

    public BaseAtSpan(String text) {
        mText = text;
    }
}
