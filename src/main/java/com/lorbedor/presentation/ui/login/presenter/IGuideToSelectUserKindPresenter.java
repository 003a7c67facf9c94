package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the guide where a new user picks personal, department or company use.
 */
public interface IGuideToSelectUserKindPresenter extends IPresenter {

    /**
     * userKind: 1 personal, 2 department, 3 company.
     */
    void selectUserKind(int userKind);

    void gotoNextPage();
}
