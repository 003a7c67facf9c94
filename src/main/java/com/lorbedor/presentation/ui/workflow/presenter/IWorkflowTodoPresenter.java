package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the workflow to-do list.
 */
public interface IWorkflowTodoPresenter extends IPresenter {

    void getTodoList(boolean isRead, boolean isLoadMore);
}
