package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the screen that picks a member to see the tasks worked on with them.
 */
public interface ISelectWorkingMemberActivityPresenter extends IPresenter {

    void initData(boolean showMyCompany, String myCompanyName);
}
