package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.presentation.ui.post.model.PostFilter;

/**
 * Asks the post lists to reload with this filter.
 */
public class UpdatePostEvent {
    public PostFilter mFilter;

    public UpdatePostEvent(PostFilter filter) {
        mFilter = filter;
    }
}
