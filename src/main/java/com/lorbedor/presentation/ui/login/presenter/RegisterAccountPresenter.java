/*
 * Drives the first step of signing up or changing an account, where the account is a country code
 * joined directly to the number. It asks the backend to send a verification code and, on a true
 * result, moves the view to the verify-code page. Registration goes through RegisterViewData and
 * account changes go through PassportViewData. Each request is bound to the presenter's destroy
 * event before its scheduler and view transformers are applied.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class RegisterAccountPresenter extends BasePresenter<IRegisterAccountView> implements IRegisterAccountPresenter {

    RegisterViewData mRegisterViewData;
    PassportViewData mPassportViewData;

    public RegisterAccountPresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
        this.mRegisterViewData = registerViewData;
    }

    /**
     * Joins countryCode and account with no separator, so "86" and "13800000000" are sent as
     * "8613800000000". The third argument is 0 here, while sendVoiceIdentifyCode in
     * RegisterIdentifyCodePresenter passes 1 for the same call.
     */
    public void sendRegisterCode(String countryCode, final String account, final String ticket, final String randstr) {
        mRegisterViewData.sendRegisterCode(countryCode + account, true, 0, ticket, randstr)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            // The same ticket and randstr that went with the request are handed on
                            // to the verify page.
                            mView.gotoVerifyCodePage(ticket, randstr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 70003 shows the account-exists message and posts
                        // RegisterAccountExistEvent with the bare account, without the country
                        // code, for bus subscribers.
                        if (e instanceof APIException && ((APIException) e).errorCode == 70003) {
                            mView.showAccountExistError();
                            MDEventBus.getBus().post(new RegisterAccountExistEvent(account));
                        } else if (e instanceof APIException && ((APIException) e).errorCode == 10111) {
                            // For error code 10111 the server's own errorMsg is shown instead of a
                            // generic error.
                            mView.showGetOftenAction(((APIException) e).errorMsg);
                        } else {
                            mView.showError(e);
                        }
                        // The button is re-enabled on every error path, but the success path
                        // leaves it alone.
                        mView.setBtnEnabled(true);
                    }
                });
    }

    public void sendModifyCode(String countryCode, String account, String ticket, String randstr) {
        // Returns without a request or any view feedback when either part is null or empty.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(account))
            return;
        mPassportViewData.sendNewCaptcha(countryCode + account, ticket, randstr)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aVoid) {
                        if (aVoid) {
                            // Empty strings replace ticket and randstr because this flow does not
                            // forward them.
                            mView.gotoVerifyCodePage("", "");
                        }
                    }
                });

    }
}
