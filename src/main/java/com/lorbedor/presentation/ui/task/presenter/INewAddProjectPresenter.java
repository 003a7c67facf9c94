package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the new project screen, which offers the project template types.
 */
public interface INewAddProjectPresenter extends IPresenter {

    void loadTemplateType();
}
