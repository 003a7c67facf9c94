/*
 * Declares the presenter calls of the project task search. init takes the project and company,
 * getTasks takes a keyword and a loadMore flag, and getPresenter returns a TaskFilter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project task list search screen.
 */
public interface IProjectTaskListSearchPresenter extends IPresenter {

    void onEventProjectFilter(TaskFilter mTaskFilter);

    TaskFilter getPresenter();

    void init(String mProjectId, String pCompanyId);

    void getTasks(boolean loadMore, String pKeyWords);
}
