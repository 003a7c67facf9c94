package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The activity hosting the steps that change the account's mobile number.
 */
public interface IModifyMobileView extends IBaseView {

    void gotoPasswordVerifyPage();

    void gotoMobileBindPage();

    void gotoCaptchaVerifyPage(String countryCode, String account);

    void showBackConfirmDialog();
}
