package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task home screen: its companies, unread count and default project.
 */
public interface ITaskPresenter extends IPresenter {

    void updateUnreadCount();

    void getCompanyList();

    void getDefaultProjectSetting();

    void getSettings(String projectId);
}
