/*
 * Declares the presenter calls of the subordinate task screen. The gantt fetch takes a project, a
 * list of SubordniteTaskSetting items, a month range and a search date. Other calls load
 * companies, set a FolderGanttCharge hidden and refresh a project's company setting.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the subordinate task screen.
 */
public interface ISubordinatePresenter extends IPresenter {

    void getSubordinateTaskGantt(String projectId, ArrayList<SubordniteTaskSetting> settings, String rangeMonth, String searchDate);

    void getCompanies();

    void setUserHidden(String projectId, FolderGanttCharge charge);

    void refreshCompanySetting(String mProjectid);
}
