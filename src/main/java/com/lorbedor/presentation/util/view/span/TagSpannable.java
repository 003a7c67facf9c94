package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * The text of a tag, "#name#", covered by its tag span.
 */
public class TagSpannable extends SpannableString {

    public TagSpannable(String tagName) {
        super("#" + tagName + "#");
        setSpan(new TagColorSpan(tagName), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
