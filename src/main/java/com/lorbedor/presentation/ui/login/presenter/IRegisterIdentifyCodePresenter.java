package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the registration step where the user enters the code sent to them.
 */
public interface IRegisterIdentifyCodePresenter extends IPresenter {

    void sendRegisterCode(String countryCode, String account, String ticket, String randstr);

    void sendVoiceIdentifyCode(String countryCode, String account, String ticket, String randstr);

    void verifyIdentifyCode(String countryCode, String account, String identifyCode);

    /**
     * Changes the account's mobile number or email to account, confirmed by code.
     */
    void doModify(String countryCode, String account, String code);

    void sendModifyCode(String countryCode, String account, String ticket, String randstr);

    boolean isEmailAccount(String countryCode, String account);
}
