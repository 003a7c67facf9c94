package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

/**
 * A coloured piece of an input (a mention, a tag) that is deleted as a whole.
 */
public class BaseColorSpan extends ForegroundColorSpan {

    /** The blue of mentions and tags. */
    public static final int COLOR = 0xFF2196F3;

    public BaseColorSpan() {
        super(COLOR);
    }
}
