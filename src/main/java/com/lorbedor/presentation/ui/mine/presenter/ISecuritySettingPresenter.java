/*
 * Contract for a presenter that sends an email verification message and loads initial data.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISecuritySettingPresenter extends IPresenter {

    void sendEmailVerifyMsg(String ticket, String randstr);

    void initData();
}
