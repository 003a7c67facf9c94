/*
 * Declares the project logs screen, which asks for data through loadData and refreshData and
 * receives logs as lists.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project logs screen.
 */
public interface IProjectLogsFragmentView extends IBaseView {

    void loadData();

    /**
     * Receives logs as a list to be added to those the view already shows.
     */
    void addProjectLogs(List<ProjectLog> projectLogs);

    void refreshData();
}
