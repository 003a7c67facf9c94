package com.lorbedor.presentation.util.view.tag.callback;

/**
 * Hears the text typed into a tag group's input, to search the tags.
 */
public interface TagSearchCallback {

    void onSearchChanged(String text);

    void onSearchClear();
}
