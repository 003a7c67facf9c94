package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for picking jobs of a company.
 */
public interface ISelectJobPresenter extends IPresenter {
    void getCompanyJobs(String projectId);
}
