package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Hears tags added to or removed from a tag group.
 */
public interface TagGroupChangeListener {

    void onTagAdded(TaskTagVM taskTagVM);

    void onTagRemove(TaskTagVM taskTagVM);
}
