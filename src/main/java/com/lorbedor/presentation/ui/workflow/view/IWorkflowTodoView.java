/*
 * Contract through which the to-do list gets its pending count, a first or further page of items
 * with a hasMore flag, and a load-more failure.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View of the workflow to-do list.
 */
public interface IWorkflowTodoView extends IBaseView {

    void loadTodoCount(int todoCount);

    void loadData(ArrayList<WorkflowTodoEntity> todoList, boolean hasMore);

    void loadMoreData(ArrayList<WorkflowTodoEntity> todoList, boolean hasMore);

    void loadMoreError(Throwable e);
}
