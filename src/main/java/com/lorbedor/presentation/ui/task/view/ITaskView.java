package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the task home screen: the user's companies, the default project of the
 * subordinate view, and that project's followed members.
 */
public interface ITaskView extends IBaseView {

    void loadCompanies(List<Company> companies);

    /**
     * No default project is set, so the screen goes to the page that asks for one.
     */
    void intoEmptyActivity();

    void setProjectId(String projectId);

    void isSubordniteEmpty(List<SubordniteTaskSetting> subordniteTaskSettings);

    /**
     * Takes the filter chosen on the task list, so the screen keeps it for its other pages.
     */
    void setTaskFilter(TaskFilter taskFilter);
}
