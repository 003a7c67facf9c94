/*
 * Lets a user find a company by its code and go on to join it. queryCompanyName stores the found
 * setting in mSetting. nextStep later checks a verify code and uses that stored setting to decide
 * whether joining by project code is allowed, so queryCompanyName must have succeeded before
 * nextStep is called. queryCompanyNameIntoNext skips the verify code and hands the fetched setting
 * straight to the view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

public class JoinCompanyPresenter<T extends IJoinCompanyView> extends BasePresenter<T> implements IJoinCompanyPresenter {

    CompanyViewData mCompanyViewData;
    OauthViewData mOauthViewData;
    /**
     * Holds the last company found by queryCompanyName. nextStep relies on it, and it is
     * cleared when a later lookup fails.
     */
    private CompanySetting mSetting;

    public JoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void getVerifyCodeImage() {
        // Fetches a verify-code image URL for the view; nothing else in this presenter uses the
        // result.
        mOauthViewData.verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String imageUrl) {
                        (mView).loadVerifyCodeImage(imageUrl);
                    }
                });
    }

    @Override
    public void queryCompanyName(String companyCode) {
        L.d("queryCompanyName -> " + companyCode);
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    // A failed lookup shows no company and clears mSetting.
                    @Override
                    public void onError(Throwable e) {
                        mSetting = null;
                        (mView).showCompany(null);
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        (mView).showCompany(companySetting);
                        // The setting is stored after the view is updated, so nextStep uses
                        // whichever lookup succeeded last.
                        mSetting = companySetting;
                    }
                });
    }

    /**
     * Unlike queryCompanyName, this path leaves mSetting unchanged and advances without a
     * verify-code check. A failed lookup both clears the shown company and shows the not-exist
     * dialog.
     */
    @Override
    public void queryCompanyNameIntoNext(String companyCode) {
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        (mView).showCompany(null);
                        (mView).showCompanyNotExistDialog();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        (mView).showCompany(companySetting);
                        (mView).nextStep(companySetting);
                    }
                });
    }

    @Override
    public void nextStep(String companyCode, String verifyCode, String ticket, String randstr) {
        // A missing lookup, or a setting with a null or empty companyId, stops here with the
        // not-exist dialog, and no verify-code request is sent.
        if (mSetting == null || TextUtils.isEmpty(mSetting.companyId)) {
            (mView).showCompanyNotExistDialog();
            return;
        }
        mCompanyViewData.checkVerifyCode(companyCode, verifyCode, ticket, randstr)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // mSetting is read when the response arrives, not when the request was
                        // sent. Only allowProjectcodeJoin decides the outcome: true passes the
                        // stored setting to the view's nextStep, and false shows the not-allowed
                        // dialog.
                        if (mSetting.setting.allowProjectcodeJoin) {
                            (mView).nextStep(mSetting);
                        } else {
                            (mView).showNotAllowJoinDialog();
                        }
                    }
                });
    }
}
