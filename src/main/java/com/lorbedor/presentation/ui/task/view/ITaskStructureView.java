/*
 * Callbacks on the task structure screen; one of them takes the Task that the screen is redrawn
 * from.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the task structure screen.
 */
public interface ITaskStructureView extends IBaseView {

    void scrollSubTaskTop();

    void refreshView(Task task);

    void renderIsSubtaskInto();

    void removeSubTask();

    void showToast();
}
