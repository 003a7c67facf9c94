package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the list of tasks that belong to no project.
 */
public interface IUnlinkedTasksView extends IBaseView {

    void scrollToTop();

    void addData();
}
