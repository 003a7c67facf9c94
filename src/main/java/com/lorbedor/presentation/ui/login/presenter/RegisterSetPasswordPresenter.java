/*
 * Finishes registration. It submits the code, name and password, logs in with RSA-encrypted
 * credentials, and records the last login locally. If a third-party auth is pending, it binds that
 * before routing to the home page or the user-kind page. A pending auth arrives as a sticky
 * ThirdAuthEntity on the event bus. The presenter registers for it in resume and drops it in
 * pause, so binding only happens if resume ran before register. Encryption failures fall back to
 * plain values, so login is still attempted.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class RegisterSetPasswordPresenter extends BasePresenter<IRegisterSetPasswordView> implements IRegisterSetPasswordPresenter {

    /**
     * Set only by the sticky bus event. Null means a plain registration with nothing to bind.
     */
    private ThirdAuthEntity mThirdAuthEntity;

    RegisterViewData mRegisterViewData;
    CurUserViewData mCurUserViewData;
    OauthViewData mOauthViewData;

    public RegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        this.mRegisterViewData = registerViewData;
        this.mCurUserViewData = curUserViewData;
        this.mOauthViewData = oauthViewData;
    }

    @Override
    public void resume() {
        super.resume();
        // Registering here delivers any ThirdAuthEntity already posted as sticky, even one posted
        // before this presenter existed.
        MDEventBus.getBus().register(this);
    }

    @Subscribe(sticky = true)
    public void onSubscribeThirdAuthEntity(ThirdAuthEntity thirdAuthEntity){
        mThirdAuthEntity = thirdAuthEntity;
    }

    @Override
    public void pause() {
        super.pause();
        if (mThirdAuthEntity != null) {
            // Clears the sticky event so later registrations do not receive it again. The field
            // itself keeps its value.
            MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
        }
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void register(final String countryCode, final String account, final String identifyCode, final String name, final String password) {
        // A false registration result skips login and flows on as false. Errors from either step
        // bypass onNext entirely.
        mRegisterViewData.registerAccount(countryCode + account, identifyCode, name, password)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean success) {
                        return success ? executeUserLogin(account, password) : Observable.just(false);
                    }
                })
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Global login state is switched on first. The stored user's
                            // selectScale then chooses the user-kind page over home.
                            util().globalManager().login();
                            if (getCurUser().selectScale) {
                                mView.gotoUserKindSelectPage();
                            } else {
                                mView.gotoHomePage();
                            }
                        } else {
                            mView.showRegisterError();
                        }
                    }
                });
    }

    private Observable<Boolean> executeUserLogin(final String account, final String password) {
        // Name and password are encrypted separately with the same key string. Either one falls
        // back to its plain text if encryption throws.
        String encyptName;
        String encryptPassword;
        try {
            encyptName = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", account);
        } catch (Exception e) {
            encyptName = account;
        }
        try {
            encryptPassword = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", password);
        } catch (Exception e) {
            encryptPassword = password;
        }

        // A final copy is needed because encryptPassword is reassigned in the catch, and the
        // anonymous Func1 below can only capture final locals.
        final String finalEncryptPassword = encryptPassword;
        return mCurUserViewData.login(encyptName, encryptPassword, util().preferenceManager()).flatMap(new Func1<CurUser, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(CurUser curUser) {
                // A null user becomes false, which makes register show showRegisterError.
                if (curUser == null) {
                    return Observable.just(false);
                }
                util().preferenceManager().put("last_login_account", account);
                // The account is saved in plain form, while the password is saved encrypted with
                // fixed strings before and after it.
                util().preferenceManager().put("last_login_account_pwd", "skdf" + finalEncryptPassword + "mdana");
                if (mThirdAuthEntity != null) {
                    // Type 1 binds through bindWeixin with unionId, and type 2 through bindXiaomi
                    // with openId. Each completion maps to true. Any other type skips binding and
                    // returns true.
                    if (mThirdAuthEntity.platformType == 1) {
                        return mOauthViewData.bindWeixin(mThirdAuthEntity.state, mThirdAuthEntity.unionId).map(new Func1<Void, Boolean>() {
                            @Override
                            public Boolean call(Void aVoid) {
                                return true;
                            }
                        });
                    } else if (mThirdAuthEntity.platformType == 2) {
                        return mOauthViewData.bindXiaomi(mThirdAuthEntity.state, mThirdAuthEntity.openId).map(new Func1<Void, Boolean>() {
                            @Override
                            public Boolean call(Void aVoid) {
                                return true;
                            }
                        });
                    }
                }
                return Observable.just(true);
            }
        });
    }
}
