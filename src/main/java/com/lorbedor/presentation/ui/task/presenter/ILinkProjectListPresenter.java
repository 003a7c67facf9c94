package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the link project list screen.
 */
public interface ILinkProjectListPresenter extends IPresenter {

    void setProjectId(String projectId);

    void search(String keywords);

    void setCurrentFolderId(String currentFolderId);
}
