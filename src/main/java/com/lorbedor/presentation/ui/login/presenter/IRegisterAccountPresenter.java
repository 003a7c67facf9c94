package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the first registration step.
 */
public interface IRegisterAccountPresenter extends IPresenter {

    void sendRegisterCode(String countryCode, String account, String ticket, String randstr);

    /**
     * Sends a code to a new mobile number when the account's number is being changed.
     */
    void sendModifyCode(String countryCode, String account, String ticket, String randstr);
}
