package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the common project list: a company's hidden projects, its archived
 * projects, or the projects of one directory.
 */
public interface ICommonProjectPresenter extends IPresenter {

    void getHiddenProject(String companyId);

    void getFieldProject(String companyId);

    void getProjectDirectoryById(String folderId, String companyId);
}
