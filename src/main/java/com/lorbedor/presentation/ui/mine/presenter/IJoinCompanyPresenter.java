package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for joining a company by its code.
 */
public interface IJoinCompanyPresenter extends IPresenter {

    void getVerifyCodeImage();

    void queryCompanyName(String companyCode);

    void queryCompanyNameIntoNext(String companyCode);

    void nextStep(String companyCode, String verifyCode, String ticket, String randstr);
}
