/*
 * Declares the callbacks that a login screen implements so its presenter can drive it. They cover
 * filling and validating the account and password fields, showing and clearing form errors,
 * playing the loading, success and error animations, rendering the Wx login token and user info,
 * and moving to the registration or API setting page.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;

/**
 * 登录View  当前Activity/Fragment
 */
public interface ILoginView extends IBaseView {

    void setEncryptPassword(String encryptPassword);

    void showAccount(String account);

    void showPassword(String password);

    void showAccountError();

    void showPasswordError();

    void showAccountInvalid();

    void showPasswordInvalid();

    void showAccountRequired();

    void resetFormError();

    void showLoginAnim(boolean isSucceed, boolean showEnterPageAnim, String content, String errorTitle, String errorContent);

    void stopLoadingAnim();

    void showLoginValCode();

    void gotoRegisterPage();

    void showEnterPageAnim();

    void showLoginSuccess();

    void showLoginErrorAnim(Callback callback);

    void renderWxLoginAccessToken(WxLoginTokenResp resp);

    void subscribeRegisterAccountExistsError(RegisterAccountExistEvent registerAccountExistEvent);

    void renderLoginUserInfo(WxLoginUserinfoData data);

    void gotoApiSettingPage();
}
