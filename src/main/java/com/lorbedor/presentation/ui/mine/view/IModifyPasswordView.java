package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The activity hosting the steps that change the password.
 */
public interface IModifyPasswordView extends IBaseView {

    void gotoVerifyPasswordPage();

    /**
     * oldPassword is the verified current password.
     */
    void gotoNewPasswordPage(String oldPassword);

    void showBackConfirmDialog();
}
