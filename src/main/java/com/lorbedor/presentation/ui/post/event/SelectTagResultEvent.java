package com.lorbedor.presentation.ui.post.event;

/**
 * The tag picked or typed in the tag picker.
 */
public class SelectTagResultEvent {
    public String mTagName;

    public SelectTagResultEvent(String tagName) {
        mTagName = tagName;
    }
}
