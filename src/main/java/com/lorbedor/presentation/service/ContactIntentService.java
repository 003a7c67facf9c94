/*
 * Runs a contact sync each time the service is started. onCreate injects ContactPatch through a
 * Dagger PatchComponent built on the application component, so the field is set before any intent
 * is handled. onHandleIntent skips the sync when there is no current user id and otherwise
 * subscribes to executeUpdate. It posts EventUpdateProjectList only when the result is true.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Observer;

/**
 * 联系人同步服务
 */
public class ContactIntentService extends BaseIntentService {

    @Inject
    ContactPatch mContactPatch;

    public ContactIntentService() {
        super(ContactIntentService.class.getName());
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
        // With a null or empty current user id the intent is dropped without syncing.
        if(!TextUtils.isEmpty(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId())) {
            // No scheduler is applied here, so the thread the callbacks run on depends on what
            // executeUpdate returns.
            mContactPatch.executeUpdate().subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    L.e(e);
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        L.d("联系人同步成功");
                        // Only a true result posts the event. A false result or an error ends with
                        // no event, so listeners refresh only after a sync that succeeded.
                        MDEventBus.getBus().post(new EventUpdateProjectList());
                    } else {
                        L.e("联系人同步失败");
                    }
                }
            });
        }
    }
}
