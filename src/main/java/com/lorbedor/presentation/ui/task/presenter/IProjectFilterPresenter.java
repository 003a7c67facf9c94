package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project filter screen.
 */
public interface IProjectFilterPresenter extends IPresenter {

    void getTaskOptionsInFolder(String folderId);

    void getTaskUnStartFinishCount(String projectId);
}
