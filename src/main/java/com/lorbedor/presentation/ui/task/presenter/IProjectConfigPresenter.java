package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project config screen.
 */
public interface IProjectConfigPresenter extends IPresenter {

    void updateStageConfig(String folderId, int stageConfig);
}
