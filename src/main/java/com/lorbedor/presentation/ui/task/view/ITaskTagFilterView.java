/*
 * Contract for a tag filter screen that is tied to a filter container view and handed two lists of
 * TaskTagVM: one list to show and one of selected tags.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the task filter tag screen.
 */
public interface ITaskTagFilterView extends IBaseView {

    void setTaskFilterContainerView(ITaskFilterContainerView containerView);

    void updateTagList(List<TaskTagVM> vms);

    void setSelectedTagList(List<TaskTagVM> selectedTagList);
}
