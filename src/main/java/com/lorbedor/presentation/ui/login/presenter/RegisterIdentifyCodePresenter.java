/*
 * Backs the verify-code page. It resends registration or account-change codes, checks an entered
 * registration code, and saves a changed email or phone to the stored local user. Registration
 * calls always send countryCode + account. Account-change calls go through buildAccount, which
 * treats an empty country code as an email and sends the account alone. The two registration
 * resend subscribers and the modify resend subscriber ignore their results, so a resend never
 * changes the page.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class RegisterIdentifyCodePresenter extends BasePresenter<IRegisterIdentifyCodeView> implements IRegisterIdentifyCodePresenter {

    RegisterViewData mRegisterViewData;
    PassportViewData mPassportViewData;

    public RegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        this.mRegisterViewData = registerViewData;
        this.mPassportViewData = passportViewData;
    }

    /**
     * Starts the view's resend countdown before the request is made, so it runs even if the
     * request later fails. The third argument is 0; the voice variant passes 1.
     */
    public void sendRegisterCode(String countryCode, String account, String ticket, String randstr) {
        mView.showIdentifyCodeSendAgainLeftTime();
        mRegisterViewData.sendRegisterCode(countryCode + account, true, 0, ticket, randstr).compose(RxUtil.<Boolean>applyAsySchedulers()).compose(RxUtil.<Boolean>error(mView)).compose(this.<Boolean>bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    /**
     * Same request as sendRegisterCode but with 1 as the third argument. It does not restart the
     * countdown.
     */
    public void sendVoiceIdentifyCode(String countryCode, String account, String ticket, String randstr) {
        mRegisterViewData.sendRegisterCode(countryCode + account, true, 1, ticket, randstr)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent()).subscribe(new Subscriber<Boolean>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    /**
     * Registers with the code and null name and password. Any emitted value, true or false, opens
     * the set-password page, and any error is shown as a wrong code.
     */
    public void verifyIdentifyCode(String countryCode, String account, String identifyCode) {
        mRegisterViewData.registerAccount(countryCode + account, identifyCode, null, null)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.gotoSetPasswordPage();
                    }
                });
    }

    public void doModify(final String countryCode, final String account, String code) {
        // The local user is saved in doOnNext, which runs before the subscriber's onNext.
        // Listeners to UserProfileUpdateEvent therefore see the updated user.
        mPassportViewData.modifyAccount(buildAccount(countryCode, account), code).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CurUser user = getCurUser();
                // Stores the bare account, without the country code, in email or mobilePhone, even
                // though the server received buildAccount's joined form.
                if (isEmailAccount(countryCode, account)) {
                    user.email = account;
                } else {
                    user.mobilePhone = account;
                }
                user.save();
            }
        }).compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                        mView.onModifyAccountSuccess();
                    }
                });
    }

    private String buildAccount(String countryCode, String account) {
        if (isEmailAccount(countryCode, account)) {
            return account;
        }
        return countryCode + account;
    }

    /**
     * Unlike RegisterAccountPresenter.sendModifyCode, this does no empty check and never moves
     * pages. It only restarts the countdown and requests a new code.
     */
    public void sendModifyCode(String countryCode, String account, String ticket, String randstr) {
        mView.showIdentifyCodeSendAgainLeftTime();
        mPassportViewData.sendNewCaptcha(buildAccount(countryCode, account), ticket, randstr)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    public boolean isEmailAccount(String countryCode, String account){
        // TextUtils.isEmpty is true for null or "", so any such country code selects the email
        // path.
        return TextUtils.isEmpty(countryCode);
    }
}
