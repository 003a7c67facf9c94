/*
 * Declares the task gantt chart screen, which receives folder gantt data and the project detail in
 * separate calls.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the task gantt chart screen.
 */
public interface ITaskGanttChartView extends IBaseView {

    /**
     * Gantt data and project detail arrive apart, so each can be drawn when it comes.
     */
    void renderData(FolderTaskGanttData folderTaskGanttData);

    void renderProjectDetail(ProjectDetail projectDetail);
}
