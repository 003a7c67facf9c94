package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Clicks in the task tag list: an existing tag row, or the row that adds the typed name as a new
 * tag.
 */
public interface TaskTagClickListener {

    void onTagItemClick(TaskTagVM taskTagVM, int position);

    void onAddNewTagClick(String newTag);
}
