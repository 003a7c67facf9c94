package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for entering the email to bind.
 */
public interface IBindEmailView extends IBaseView {

    void gotoNextStep();

    void showEmailFormatError();
}
