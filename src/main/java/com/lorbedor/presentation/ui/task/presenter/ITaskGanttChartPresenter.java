package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task gantt chart screen.
 */
public interface ITaskGanttChartPresenter extends IPresenter {

    void getFolderTaskGantt(String folderId);

    void getProjectDetailById(String projectId);
}
