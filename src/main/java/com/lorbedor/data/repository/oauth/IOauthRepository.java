/*
 * Declares sign-in and account-binding calls for third-party logins, device registration, a
 * verification code request, and two calls that return raw HTTP bodies. Each result is an RxJava 1
 * Observable.
 */
package com.lorbedor.data.repository.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IOauthRepository {
    Observable<Void> bindWeixin(String state, String unionid);
    Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo);
    Observable<Void> bindXiaomi(String state, String openId);
    Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo);
    Observable<Boolean> device(String deviceName, String osType, String appVersion, String language, int notifyType, int channel, int source);
    Observable<String> verifyCode();
    Observable<ResponseBody> youzanLogin(int mdKdtId, String clientId, String clientSecret, String mdOpenUserId, String userName, int gender, String phone, String photo);
    /**
     * Like youzanLogin, returns an unparsed OkHttp ResponseBody that the caller must read and
     * close.
     */
    Observable<ResponseBody> getWxAccesstoken(String url);
}
