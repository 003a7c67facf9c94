/*
 * Drives the account-picker screen. With a signed-in user, init shows that user and loads the
 * stored companies. Otherwise it opens the login page and waits for a LoginAuthEvent on the event
 * bus, which either loads companies from the server or closes the screen. Picking a company calls
 * getToken, which requests an app token for the stored app key and that company and hands the
 * result to the view. The presenter registers with the bus in its constructor and unregisters only
 * in destroy, so destroy must be called to stop event delivery.
 */
package com.lorbedor.sso.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.sso.view.ISSOAccountView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

public class SSOAccountPresenter extends BasePresenter<ISSOAccountView> implements ISSOAccountPresenter {

    private ApplicationViewData mApplicationViewData;

    private CompanyViewData mCompanyViewData;

    /**
     * Set by init; getToken sends nothing until this holds a non-empty value.
     */
    private String mAppkey;

    public SSOAccountPresenter(ApplicationViewData applicationViewData, CompanyViewData companyViewData) {
        mApplicationViewData = applicationViewData;
        mCompanyViewData = companyViewData;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(String appKey, String appSecret, String redirectUrl) {
        // Stored before the login check, so a token request made after a later login still has the
        // key.
        mAppkey = appKey;
        // With no signed-in user the login page is launched; the list is then loaded from the
        // server when a LoginAuthEvent arrives.
        if (!getCurUser().isNull()) {
            mView.showUserAvatar(getCurUser().avatar);
            mView.showUserName(getCurUser().fullName);
            fetchCompanyList(mCompanyViewData.getCompanies());
        } else {
            mView.launchLoginPage();
        }
    }

    /**
     * Shared by both load paths. Binding to the destroy event ties the subscription's lifetime to
     * the presenter's destroy event, and each emitted list is handed to the view as it arrives.
     */
    private void fetchCompanyList(Observable<List<Company>> companyList) {
        companyList.compose(bindToDestroyEvent()).compose(RxUtil.<List<Company>>applyAsySchedulers()).subscribe(new Subscriber<List<Company>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Company> companies) {
                mView.showCompanies(companies);
            }
        });
    }

    @Override
    public void getToken(String companyId) {
        // TextUtils.isEmpty covers both null and "", so before init no request is made and the
        // view receives no callback.
        if (!TextUtils.isEmpty(mAppkey)) {
            mApplicationViewData.getAppToken(mAppkey, companyId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<AppAuthEntity>common(mView))
                    .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                        @Override
                        public void onNext(AppAuthEntity authEntity) {
                            mView.showAuthorizeSuccess(authEntity);
                        }
                    });
        }
    }

    @Subscribe
    public void suscribeLoginSuccessEvent(LoginAuthEvent successEvent) {
        if (successEvent != null) {
            if (!successEvent.mCurUser.isNull()) {
                mView.showUserName(successEvent.mCurUser.fullName);
                mView.showUserAvatar(successEvent.mCurUser.avatar);
                // a user who just signed in has no organisations stored yet
                fetchCompanyList(mCompanyViewData.refreshCompanies());
            } else if (successEvent.isCanceled) {
                mView.finishView();
            }
        }
    }

    @Override
    public void destroy() {
        // The base destroy runs first, then unregistering stops the bus from delivering login
        // events to a destroyed view.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
