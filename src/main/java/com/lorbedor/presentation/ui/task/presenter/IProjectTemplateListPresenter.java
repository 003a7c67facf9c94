package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the list of project templates of one template type.
 */
public interface IProjectTemplateListPresenter extends IPresenter {

    void getTemplates(String templateTypeId);
}
