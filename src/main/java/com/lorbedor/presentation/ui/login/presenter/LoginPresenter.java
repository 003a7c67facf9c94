/*
 * Drives the login page: validateAndLogin checks the form and either opens the captcha or starts
 * the view's login animation, during which login runs the password or LDAP request. The user or
 * error it yields is held in mLoginUser or mLoginError until the view calls checkLoginResult,
 * which consumes it once. A WeChat or Xiaomi sign-in goes through onThirdAuth, which keeps the
 * returned state in mThirdAuthEntity; the next successful login binds it through bindThirdAccount
 * before reporting success. mNeedValCode is shared between login and validateAndLogin and routes
 * later attempts through the captcha.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Login page presenter. The password login runs while the view shows its logo animation: the
 * result is kept here and handed to the view in checkLoginResult once the animation has ended.
 * After a login the server refused, later attempts go through the captcha.
 * A WeChat or Xiaomi login yields a third-party state; the user then signs in or registers, and
 * the third-party account is bound to that user.
 */
public class LoginPresenter<T extends ILoginView> extends BasePresenter<T> implements ILoginPresenter {

    /**
     * RSA public key passed to RSA.encryptWithKey by encrypt for the account name and password
     * when the caller asks for encryption.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSuHVFu8XGZWEKWSA4TUQOWQpLGPkEN2loJMfii8mIBspk5Mc8/r+7strzUwM/WtO4nSYdauCSkf5shQnQG5VNWOSYsxNc6fRfsdHmYDMotDNv8NwFUf5WFvyT7vhVV6/JcHLxiBIRQ9Xf35BvU7Uie4ONfk7QI5MtLDdOaATeFTSA3n3XyhThNjSsWyr+HQE+SAlQvFQaHLRMKN";

    // captcha kinds sent with a captcha-checked login: the image captcha of a private deployment,
    // or the hosted captcha
    private static final String CAPTCHA_TYPE_IMAGE = "image";
    private static final String CAPTCHA_TYPE_TENCENT = "tencent";

    /**
     * Account type looked up in AccountManager by getXiaomiUserInfo to find a Xiaomi account
     * signed in on the device.
     */
    private static final String XIAOMI_ACCOUNT_TYPE = "com.xiaomi";

    /**
     * Format arguments fill the placeholders in order: app id, app secret, then the authorization
     * code.
     */
    private static final String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    /**
     * Filled with the access token and open id taken from the response of the access token
     * request.
     */
    private static final String WX_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    private final CurUserViewData mCurUserViewData;
    private final OauthViewData mOauthViewData;

    /**
     * Result of the last login held until checkLoginResult; login clears both fields at its start,
     * and at most one is set afterwards.
     */
    private CurUser mLoginUser;
    private Throwable mLoginError;
    /**
     * Third-party state from onThirdAuth, waiting to be bound to the next user who signs in;
     * bindThirdAccount sets it back to null once bound.
     */
    private ThirdAuthEntity mThirdAuthEntity;

    /**
     * Set once a password login has failed: from then on each attempt passes the captcha first.
     */
    private boolean mNeedValCode;

    public LoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
    }

    /**
     * Checks run in order and stop at the first failure: empty account, account format, empty
     * password. An LDAP login skips the email or phone format check.
     */
    @Override
    public void validateAndLogin(String account, String password) {
        mView.resetFormError();
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        if (TextUtils.isEmpty(account)) {
            mView.showAccountRequired();
        } else if (!isLdapLogin && !StringUtil.isEmail(account) && !StringUtil.isPhoneNumber(account)) {
            mView.showAccountInvalid();
        } else if (TextUtils.isEmpty(password)) {
            mView.showPasswordInvalid();
        } else if (mNeedValCode) {
            // the captcha result starts the login animation, which then calls login()
            mView.showLoginValCode();
        } else {
            mView.showLoginAnim(true, true, "", "", "");
        }
    }

    /**
     * Clearing both results first keeps checkLoginResult from showing the outcome of an earlier
     * attempt. Empty input sets an error and stops the animation without any request.
     */
    @Override
    public void login(final String account, String password, boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr) {
        mLoginUser = null;
        mLoginError = null;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mLoginError = new IllegalArgumentException("account or password is empty");
            mView.stopLoadingAnim();
            return;
        }
        // Each flag decides whether that value goes through RSA encryption or is sent as given.
        final String name = isEncryptName ? encrypt(account) : account;
        final String encryptPassword = isEncryptPassword ? encrypt(password) : password;
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);

        Observable<CurUser> login;
        // A captcha ticket selects the captcha-checked request; with LDAP enabled in preferences
        // this gives four possible requests.
        if (TextUtils.isEmpty(ticket)) {
            login = isLdapLogin
                    ? mCurUserViewData.loginLdap(name, encryptPassword, util().preferenceManager())
                    : mCurUserViewData.login(name, encryptPassword, util().preferenceManager());
        } else {
            // A private deployment uses the image captcha, any other build the hosted one.
            String captchaType = OemTypeEnumBiz.isPrivate() ? CAPTCHA_TYPE_IMAGE : CAPTCHA_TYPE_TENCENT;
            login = isLdapLogin
                    ? mCurUserViewData.loginLdapValidate(name, encryptPassword, ticket, randStr, captchaType, util().preferenceManager())
                    : mCurUserViewData.loginValidate(name, encryptPassword, ticket, randStr, captchaType, util().preferenceManager());
        }

        // The account and password are saved before binding, and the user is emitted only once
        // bindThirdAccount completes, so a failed bind ends in onError even though the login
        // itself succeeded.
        login.flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final CurUser curUser) {
                        // A null user becomes an error so onNext never receives null.
                        if (curUser == null) {
                            return Observable.error(new IllegalStateException("login returned no user"));
                        }
                        // Saves the account as typed, not the encrypted name; showLastLoginAccount
                        // reads it back.
                        util().preferenceManager().put("last_login_account", account);
                        // Saves the password in the form sent to the server, between a fixed
                        // prefix and suffix.
                        util().preferenceManager().put("last_login_account_pwd", "skdf" + encryptPassword + "mdana");
                        return bindThirdAccount().map(new Func1<Boolean, CurUser>() {
                            @Override
                            public CurUser call(Boolean aBoolean) {
                                return curUser;
                            }
                        });
                    }
                })
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .subscribe(new Subscriber<CurUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException turns on the captcha; other errors leave
                        // mNeedValCode as it is, and nothing in this class resets it.
                        if (e instanceof APIException) {
                            mNeedValCode = true;
                        }
                        mLoginError = e;
                        mView.stopLoadingAnim();
                    }

                    @Override
                    public void onNext(CurUser curUser) {
                        // Stores the user for checkLoginResult, marks the app as logged in, and
                        // hands the sent password form to the view.
                        mLoginUser = curUser;
                        util().globalManager().login();
                        mView.setEncryptPassword(encryptPassword);
                        mView.stopLoadingAnim();
                    }
                });
    }

    /**
     * Binds the WeChat or Xiaomi account that started this login to the user just signed in.
     */
    private Observable<Boolean> bindThirdAccount() {
        // With no pending third-party state the login goes on at once.
        if (mThirdAuthEntity == null || mThirdAuthEntity.isNull()) {
            return Observable.just(true);
        }
        Observable<Void> bind;
        // Platform type 1 binds by union id, type 2 by open id; any other value skips binding and
        // leaves mThirdAuthEntity in place.
        if (mThirdAuthEntity.platformType == 1) {
            bind = mOauthViewData.bindWeixin(mThirdAuthEntity.state, mThirdAuthEntity.unionId);
        } else if (mThirdAuthEntity.platformType == 2) {
            bind = mOauthViewData.bindXiaomi(mThirdAuthEntity.state, mThirdAuthEntity.openId);
        } else {
            return Observable.just(true);
        }
        return bind.map(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                // Removing the sticky event keeps the registration flow from binding the same
                // state again, and clearing the field stops the next login from rebinding.
                MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
                mThirdAuthEntity = null;
                return true;
            }
        });
    }

    @Override
    public void checkLoginResult(boolean isJustForAuthorize) {
        // A stored user wins over an error. Each result is cleared before use, so a second call,
        // or a call while login is still running, does nothing.
        if (mLoginUser != null) {
            CurUser user = mLoginUser;
            mLoginUser = null;
            // In authorize-only mode the user goes out in a LoginAuthEvent and the page closes
            // instead of showing success.
            if (isJustForAuthorize) {
                MDEventBus.getBus().post(new LoginAuthEvent(user));
                mView.finishView();
            } else {
                mView.showLoginSuccess();
            }
        } else if (mLoginError != null) {
            final Throwable error = mLoginError;
            mLoginError = null;
            // The error message appears only after the view's error animation calls back.
            mView.showLoginErrorAnim(new Callback() {
                @Override
                public Object execute() {
                    mView.showError(error);
                    return null;
                }
            });
        }
    }

    @Override
    public void showLastLoginAccount() {
        // Shows the account saved by the last successful login, if any.
        String account = util().preferenceManager().get("last_login_account", "");
        if (!TextUtils.isEmpty(account)) {
            mView.showAccount(account);
        }
    }

    @Override
    public void getWxAcceccToken(String code, String appId, String appSecret) {
        // Fills the token URL and parses the response body into WxLoginTokenResp before handing it
        // to the view.
        mOauthViewData.getWxAccesstoken(String.format(WX_ACCESS_TOKEN_URL, appId, appSecret, code))
                .map(new Func1<ResponseBody, WxLoginTokenResp>() {
                    @Override
                    public WxLoginTokenResp call(ResponseBody responseBody) {
                        return parse(responseBody, WxLoginTokenResp.class);
                    }
                })
                .compose(this.<WxLoginTokenResp>bindToDestroyEvent())
                .compose(RxUtil.<WxLoginTokenResp>common(mView))
                .subscribe(new SimpleSubscriber<WxLoginTokenResp>() {
                    @Override
                    public void onNext(WxLoginTokenResp wxLoginTokenResp) {
                        mView.renderWxLoginAccessToken(wxLoginTokenResp);
                    }
                });
    }

    @Override
    public void getWxUserInfo(WxLoginTokenResp wxLoginTokenResp) {
        // Reuses the same fetch with the user info URL, so it needs the token and open id from an
        // earlier getWxAcceccToken result.
        mOauthViewData.getWxAccesstoken(String.format(WX_USER_INFO_URL, wxLoginTokenResp.accessToken, wxLoginTokenResp.openid))
                .map(new Func1<ResponseBody, WxLoginUserinfoData>() {
                    @Override
                    public WxLoginUserinfoData call(ResponseBody responseBody) {
                        return parse(responseBody, WxLoginUserinfoData.class);
                    }
                })
                .compose(this.<WxLoginUserinfoData>bindToDestroyEvent())
                .compose(RxUtil.<WxLoginUserinfoData>common(mView))
                .subscribe(new SimpleSubscriber<WxLoginUserinfoData>() {
                    @Override
                    public void onNext(WxLoginUserinfoData data) {
                        mView.renderLoginUserInfo(data);
                    }
                });
    }

    @Override
    public void login(WxLoginInfo wxLoginInfo) {
        onThirdAuth(mOauthViewData.loginWeixin(wxLoginInfo));
    }

    /**
     * Uses the Xiaomi account signed in on the device; without one the user is told to sign in to
     * Xiaomi first.
     */
    @Override
    public void getXiaomiUserInfo() {
        // Only the first matching device account is used; with none, a message is shown and no
        // request is sent.
        Account[] accounts = AccountManager.get(mView.context()).getAccountsByType(XIAOMI_ACCOUNT_TYPE);
        if (accounts.length == 0) {
            mView.showMsg(R.string.login_xiaomi_account_missing);
            return;
        }
        Account account = accounts[0];
        onThirdAuth(mOauthViewData.loginXiaomi(new XiaomiLoginInfo(account.name, account.name, "")));
    }

    /**
     * Keeps the third-party state for binding after the next login here, and posts it sticky so
     * that registration binds it too; then offers registration.
     */
    private void onThirdAuth(Observable<ThirdAuthEntity> thirdLogin) {
        // A null or empty state is ignored, so the register page opens only for a usable state.
        // Posting it sticky lets a subscriber that registers later still receive it.
        thirdLogin.compose(this.<ThirdAuthEntity>bindToDestroyEvent())
                .compose(RxUtil.<ThirdAuthEntity>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<ThirdAuthEntity>() {
                    @Override
                    public void onNext(ThirdAuthEntity thirdAuthEntity) {
                        if (thirdAuthEntity != null && !thirdAuthEntity.isNull()) {
                            mThirdAuthEntity = thirdAuthEntity;
                            MDEventBus.getBus().postSticky(thirdAuthEntity);
                            mView.gotoRegisterPage();
                        }
                    }
                });
    }

    /**
     * The body is always closed in finally; an IOException is wrapped unchecked so that, inside an
     * Rx map, it reaches the subscriber's onError.
     */
    private static <R> R parse(ResponseBody responseBody, Class<R> cls) {
        try {
            return new Gson().fromJson(responseBody.string(), cls);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        } finally {
            responseBody.close();
        }
    }

    private static String encrypt(String value) {
        try {
            return RSA.encryptWithKey(PUBLIC_KEY, value);
        } catch (Exception e) {
            return value;
        }
    }
}
