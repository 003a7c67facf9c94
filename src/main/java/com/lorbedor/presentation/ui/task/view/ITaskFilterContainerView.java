/*
 * Declares the task filter container, which holds the TaskFilter, switches between its pages,
 * passes tag choices along and reports confirmation to a listener of TaskFilterFragment's type.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;

import java.util.List;

/**
 * View contract for the task filter container screen.
 */
public interface ITaskFilterContainerView extends IBaseView {

    /**
     * Takes the listener type nested in TaskFilterFragment, which is told through onConfirm below.
     */
    void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener onConfirmButtonClickListener);

    void onConfirm(TaskFilter taskFilter);

    void gotoTagPage(List<TaskTagVM> selectedTagVMList);

    /**
     * Its boolean result is the only answer any navigation call here gives back, telling whether
     * it moved to a previous page.
     */
    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    /**
     * Paired with onTagCanceled, the same pair ITaskFilterView declares, so tag choices can be
     * passed between container and page.
     */
    void onTagSelected(TaskTagVM tagVM);

    void onTagCanceled(TaskTagVM tagVM);
}
