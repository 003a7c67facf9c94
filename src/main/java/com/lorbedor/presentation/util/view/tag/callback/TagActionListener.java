package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.presentation.util.view.tag.TagView;

/**
 * Hears what happens to a tag view: deleted, added from the input, checked, put into input state,
 * and typed into.
 */
public interface TagActionListener {

    void onDeleteTag(TagView tag);

    /**
     * Returns whether the typed tag was taken.
     */
    boolean onAddTag(TagView tag, String content);

    void onChecked(TagView tag);

    void onInputState(TagView tag);

    void onInputting(String content);
}
