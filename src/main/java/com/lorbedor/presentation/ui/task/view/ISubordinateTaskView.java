/*
 * Declares the subordinate task screen: companies, gantt data, the result of hiding a user and the
 * settings list.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the subordinate task screen.
 */
public interface ISubordinateTaskView extends IBaseView {

    void setCompanies(List<Company> list);

    void renderData(SubordinateTaskGanttData subordinateTaskGanttData);

    /**
     * success is a boxed Boolean and may be null, so check it with Boolean.TRUE; the
     * FolderGanttCharge tells which entry the result is for.
     */
    void userHiddenResult(Boolean success, FolderGanttCharge charge);

    /**
     * Receives settings as a whole list, separate from the gantt data passed to renderData.
     */
    void updateSettings(List<SubordniteTaskSetting> subordniteTaskSettings);
}
