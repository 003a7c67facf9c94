package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the last registration step: name and password, then sign-in.
 */
public interface IRegisterSetPasswordView extends IBaseView {

    void showRegisterError();

    void gotoUserKindSelectPage();

    void gotoHomePage();

    void gotoContactGuidePage();
}
