package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for entering a new password.
 */
public interface INewPasswordView extends IBaseView {

    void showPasswordFormatError();

    void showPasswordConfirmError();

    void resetFormError();

    void showModifySuccess();
}
