package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the first registration step, where the user enters a mobile number.
 */
public interface IRegisterAccountView extends IBaseView {

    void showAccountExistError();

    /**
     * ticket and randstr come from the captcha check and go on with the next code request.
     */
    void gotoVerifyCodePage(String ticket, String randstr);

    void setBtnEnabled(boolean enable);

    /**
     * Shown when codes were asked for too often; errorMsg is the server's message.
     */
    void showGetOftenAction(String errorMsg);
}
