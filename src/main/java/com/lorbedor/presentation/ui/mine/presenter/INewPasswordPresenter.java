package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for entering a new password.
 */
public interface INewPasswordPresenter extends IPresenter {

    void modifyPassword(String oldPassword, String newPassword, String newPasswordConfirm);
}
