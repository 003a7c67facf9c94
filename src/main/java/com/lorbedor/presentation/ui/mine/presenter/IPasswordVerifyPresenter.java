package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for confirming the current password.
 */
public interface IPasswordVerifyPresenter extends IPresenter {

    void checkPassword(String password);
}
