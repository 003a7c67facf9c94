package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Pass-through to the oauth repository: sign-in with a WeChat or Xiaomi account, binding such an
 * account to the signed-in user, and the image verification code.
 */
public class OauthViewData extends BaseViewData<ThirdAuthEntity> {

    private final IOauthRepository mOauthRepository;

    @Inject
    public OauthViewData(IOauthRepository oauthRepository) {
        mOauthRepository = oauthRepository;
    }

    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        return mOauthRepository.loginWeixin(wxLoginInfo);
    }

    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return mOauthRepository.loginXiaomi(xiaomiLoginInfo);
    }

    /**
     * Calls a WeChat url (access token or user info) and gives back its raw response.
     */
    public Observable<ResponseBody> getWxAccesstoken(String url) {
        return mOauthRepository.getWxAccesstoken(url);
    }

    public Observable<Void> bindWeixin(String state, String unionId) {
        return mOauthRepository.bindWeixin(state, unionId);
    }

    public Observable<Void> bindXiaomi(String state, String openId) {
        return mOauthRepository.bindXiaomi(state, openId);
    }

    /**
     * Emits the url of a new verification code image.
     */
    public Observable<String> verifyCode() {
        return mOauthRepository.verifyCode();
    }
}
