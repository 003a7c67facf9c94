/*
 * View contract for a registration code screen, through which a presenter reports resend time,
 * code errors and next steps.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterIdentifyCodeView extends IBaseView {
    void showIdentifyCodeSendAgainLeftTime();

    void gotoSetPasswordPage();

    void showIdentifyCodeError();

    void onModifyAccountSuccess();
}
