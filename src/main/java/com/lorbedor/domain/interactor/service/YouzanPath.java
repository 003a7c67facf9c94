package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Signs the current user in to the Youzan shop and keeps the token it gives for the user.
 */
public class YouzanPath {

    /**
     * User preference under which the Youzan token (JSON of access token and cookie) is kept.
     */
    public static final String KEY_YOUZAN_TOKEN = "youzan_token";

    private final IOauthRepository mOauthRepository;
    private final IPreferenceManager mPreferenceManager;

    @Inject
    public YouzanPath(IOauthRepository oauthRepository, IPreferenceManager preferenceManager) {
        mOauthRepository = oauthRepository;
        mPreferenceManager = preferenceManager;
    }

    public Observable<ResponseBody> youzanLogin(int kdtId, String clientId, String clientSecret, String openUserId, String userName, int gender, String phone, String photo) {
        return mOauthRepository.youzanLogin(kdtId, clientId, clientSecret, openUserId, userName, gender, phone, photo);
    }

    public void saveYouzanToken(String token) {
        mPreferenceManager.uPut(KEY_YOUZAN_TOKEN, token);
    }
}
