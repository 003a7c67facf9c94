/*
 * Handles third-party sign-in, account binding, device registration and verify-code addressing.
 * Calls that act for a signed-in user send the session token from the global entity, while the two
 * third-party login calls send none. The bind and login calls also add the app key and secret from
 * the app parameters. Service instances come from the API proxy on each call.
 */
package com.lorbedor.data.repository.oauth.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.oauth.IOauth2Service;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import okhttp3.ResponseBody;

import rx.Observable;

public class OauthRepositoryImpl implements IOauthRepository {

    ApiServiceProxy mProxy;

    GlobalEntity mGlobalEntity;

    /**
     * Supplies the app key and secret added to bind and login requests.
     */
    IAppParam mAppParam;

    /**
     * Supplies the host address that verifyCode builds on.
     */
    IAppUrl mAppUrl;

    public OauthRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl appUrl) {
        mProxy = serviceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    public String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * 绑定微信
     */
    @Override
    public Observable<Void> bindWeixin(String state, String unionid) {
        return getOauth2Service().weixinBind(getToken(), state, unionid, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        // No token is sent here, since this call signs the user in from the provider's profile
        // fields.
        return getOauth2Service().weixinLogin(wxLoginInfo.openid, wxLoginInfo.unionid,
                wxLoginInfo.nickname, wxLoginInfo.sex, wxLoginInfo.headimgurl, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<Void> bindXiaomi(String state, String openId) {
        return getOauth2Service().xiaomiBind(getToken(), state, openId, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return getOauth2Service().xiaomiLogin(xiaomiLoginInfo.openId, xiaomiLoginInfo.nickname, xiaomiLoginInfo.headimgurl, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    private IOauth2Service getOauth2Service() {
        return mProxy.getProxy(IOauth2Service.class);
    }

    /**
     * 通知设备
     */
    @Override
    public Observable<Boolean> device(String deviceName, String osType, String appVersion, String language, int notifyType, int channel, int source) {
        // The argument order differs from this method's own: a null goes third and notifyType
        // comes before osType, so the positions must match the service signature.
        return getOauth2Service().device(mGlobalEntity.getToken(), deviceName, null, notifyType, osType, appVersion, language, channel, source);
    }

    @Override
    public Observable<String> verifyCode() {
        // No request is made; the Observable simply emits the built URL.
        String address = mAppUrl.getHttpHostAddress();
        // Ensures exactly one slash before the path, so host "h" or "h/" both give
        // "h/oauth2/verifycode?access_token=" followed by the token.
        if (!address.endsWith("/")) {
            address += "/";
        }
        String url = address + "oauth2/verifycode?access_token=" + mGlobalEntity.getToken();
        return Observable.just(url);
    }

    @Override
    public Observable<ResponseBody> youzanLogin(int mdKdtId, String clientId, String clientSecret, String mdOpenUserId, String userName, int gender, String phone, String photo) {
        // Sends to a fixed absolute sign-on address instead of the configured host, and returns
        // the raw response body.
        return getOauth2Service().youzanLogin("https://uic.youzan.com/sso/open/login", mdKdtId, clientId, clientSecret, mdOpenUserId, userName, gender, phone, photo);
    }

    @Override
    public Observable<ResponseBody> getWxAccesstoken(String url) {
        // The caller supplies the full request URL.
        return getOauth2Service().getWxAccesstoken(url);
    }
}
