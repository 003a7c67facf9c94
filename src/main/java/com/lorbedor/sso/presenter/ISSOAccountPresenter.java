package com.lorbedor.sso.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the SSO screen: a signed-in user picks a company and the app named by the key gets
 * a token for it.
 */
public interface ISSOAccountPresenter extends IPresenter {
    void init(String appKey, String appSecret, String redirectUrl);

    void getToken(String companyId);
}
