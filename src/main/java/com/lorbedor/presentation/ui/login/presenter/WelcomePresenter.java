/*
 * Decides where the start screen goes next. initData asks CurUserViewData whether a user is signed
 * in, off the main thread, and bound to the presenter's destroy event; true goes to home, and
 * false, null or an error go to the login page.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

/**
 * Start screen presenter: a signed-in user goes on to home, anyone else to the login page.
 */
public class WelcomePresenter<T extends IWelcomeView> extends BasePresenter<T> implements IWelcomePresenter {

    private final CurUserViewData mUserViewData;

    @Inject
    public WelcomePresenter(CurUserViewData userViewData) {
        mUserViewData = userViewData;
    }

    @Override
    public void initData() {
        mUserViewData.isCurUserLogin()
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isLogin) {
                        // A null value is treated as not signed in.
                        if (isLogin != null && isLogin) {
                            mView.gotoHomePage();
                        } else {
                            mView.gotoLoginPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the default error handling the user still leaves the start screen,
                        // for the login page.
                        super.onError(e);
                        mView.gotoLoginPage();
                    }
                });
    }
}
