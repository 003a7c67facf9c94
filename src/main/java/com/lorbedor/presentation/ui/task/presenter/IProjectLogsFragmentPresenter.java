/*
 * Declares the presenter calls of the project logs screen: resetting the page, fetching a
 * project's logs within a company, and reading the ProjectLog list and whether more remain.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the project logs screen.
 */
public interface IProjectLogsFragmentPresenter extends IPresenter {

    void initPage();

    void getLogData(String companyId, String projectId);

    boolean getHasMore();

    List<ProjectLog> getLogs();
}
