package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the cooperation cards: schedules, tasks, posts, knowledge files and the app setting.
 */
public interface INewCooperationV5Presenter extends IPresenter {

    boolean isCompanyLoaded();

    void refreshScheduleList();

    void refreshTaskList();

    void toogleTaskStatus(Task task, int status, int position);

    void showAddTaskDialog();

    void createTask(Company company, String content);

    void refreshPostList();

    void refreshKnowledgeList();

    void getAppSetting();
}
