/*
 * Runs one background login for the current user and stores the token it returns. onCreate injects
 * mYouzanPath through a DaggerPatchComponent built on the application component. onStartCommand
 * then fills mCurUser from the intent extras before the base class handles the start, so both
 * fields are set by the time onHandleIntent runs. onHandleIntent sends the login request, parses
 * the JSON reply into YouzanEntity and saves its data as the token only when code is 0.
 */
package com.lorbedor.presentation.service.other;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.YouzanEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.service.YouzanPath;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@RequireBundler
public class YouzanIntentService extends BaseIntentService {

    @Inject
    YouzanPath mYouzanPath;
    @Arg
    CurUser mCurUser;

    public YouzanIntentService() {
        super("YouzanIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the mCurUser argument from the extras before super.onStartCommand passes the
        // intent on, so the field is filled before onHandleIntent runs.
        Bundler.inject(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // If either injection or the intent argument left its field unset, nothing is sent and no
        // token is saved.
        if (mYouzanPath == null) return;
        if (mCurUser == null) return;
        // Log the current user in to Youzan and store the returned token
        final int kdtId = 18316116;
        final String appId = "YOUR_YOUZAN_APP_ID";
        final String secret = "YOUR_YOUZAN_APP_SECRET";
        // The reply is handled in the subscriber below, not in this method, so work after the
        // request belongs in onNext.
        mYouzanPath.youzanLogin(kdtId, appId, secret, mCurUser.contactId, mCurUser.fullName, mCurUser.gender, mCurUser.mobilePhone, mCurUser.avatar)
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; an IOException here is logged and
                            // leaves the token unsaved.
                            String response = responseBody.string();
                            Gson gson = new Gson();
                            YouzanEntity youzanEntity = gson.fromJson(response, YouzanEntity.class);
                            // Only code 0 counts as success; any other code leaves the stored
                            // token unchanged.
                            if (youzanEntity.code == 0) {
                                mYouzanPath.saveYouzanToken(youzanEntity.data.toString());
                            }
                        } catch (IOException e) {
                            L.e(e);
                        }
                        // Runs whether the token was saved, the code was non-zero or reading the
                        // body failed, so the service stops once the reply is handled.
                        stopSelf();
                    }
                });
    }
}
