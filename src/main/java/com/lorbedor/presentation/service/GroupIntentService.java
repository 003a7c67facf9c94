/*
 * Runs a group sync each time the service is started. onCreate injects GroupPatch through a Dagger
 * PatchComponent built on the application component before any intent is handled. Unlike
 * ContactIntentService, onHandleIntent subscribes to executeUpdate without checking for a current
 * user. It posts no event for any outcome, passing the result only to L.d or L.e.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Observer;

/**
 * 群组同步服务
 */
public class GroupIntentService extends BaseIntentService {

    @Inject
    GroupPatch mGroupPatch;

    public GroupIntentService() {
        super(GroupIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    private void inject() {
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mGroupPatch.executeUpdate().subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result and an error both end the sync with no retry.
                if (aBoolean) {
                    L.d("群组同步成功");
                } else {
                    L.e("群组同步失败");
                }
            }
        });
    }
}
