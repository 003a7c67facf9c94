package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The activity hosting the registration steps; the step fragments move the flow on through it.
 */
public interface IRegisterRouteView extends IBaseView {

    void gotoInputAccountPage();

    void gotoIdentifyCodePage(String countryCode, String account, String ticket, String randstr);

    void gotoSetPasswordPage(String countryCode, String account, String identifyCode);
}
