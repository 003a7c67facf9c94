package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for confirming the current password.
 */
public interface IPasswordVerifyView extends IBaseView {

    void showPasswordError();

    void verifySuccess(String password);
}
