package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the select working member screen.
 */
public interface ISelectWorkingMemberActivityPresenter extends IPresenter {

    void initData(boolean showMyCompany, String myCompanyName);
}
