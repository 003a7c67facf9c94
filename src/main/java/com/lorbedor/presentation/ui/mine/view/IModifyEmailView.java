package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The activity hosting the steps that change the account's email.
 */
public interface IModifyEmailView extends IBaseView {

    void gotoPasswordVerifyPage();

    void gotoEmailBindPage();

    void gotoCaptchaVerifyPage(String email);

    void showBackConfirmDialog();
}
