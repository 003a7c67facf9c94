package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project custom config screen.
 */
public interface IProjectCustomConfigPresenter extends IPresenter {

    void updateTemplateScope(String folderId, boolean templateScope);
}
