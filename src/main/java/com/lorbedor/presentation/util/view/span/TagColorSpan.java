package com.lorbedor.presentation.util.view.span;

/**
 * A tag in a post, "#name#".
 */
public class TagColorSpan extends BaseColorSpan {

    public final String mTagName;

    public TagColorSpan(String tagName) {
        mTagName = tagName;
    }
}
