package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the login page.
 */
public interface ILoginPresenter extends IPresenter {

    /**
     * Checks the form and, when it is valid, starts the login animation that leads to login.
     */
    void validateAndLogin(String account, String password);

    /**
     * isEncryptName and isEncryptPassword say whether the values still have to be encrypted;
     * ticket and randStr come from the captcha check, empty when there was none.
     */
    void login(String account, String password, boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr);

    void login(WxLoginInfo wxLoginInfo);

    void getWxAcceccToken(String code, String appId, String appSecret);

    void getWxUserInfo(WxLoginTokenResp wxLoginTokenResp);

    void getXiaomiUserInfo();

    void showLastLoginAccount();

    /**
     * Called when the login animation has ended: goes on to home, or reports the result of a
     * login made only to authorize.
     */
    void checkLoginResult(boolean isJustForAuthorize);
}
