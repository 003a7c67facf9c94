package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project file screen.
 */
public interface IProjectFilePresenter extends IPresenter {

    void setFolderId(String folderId);
}
