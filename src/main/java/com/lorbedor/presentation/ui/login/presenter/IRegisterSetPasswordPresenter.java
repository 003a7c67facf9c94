package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the last registration step.
 */
public interface IRegisterSetPasswordPresenter extends IPresenter {

    void register(String countryCode, String account, String identifyCode, String name, String password);
}
