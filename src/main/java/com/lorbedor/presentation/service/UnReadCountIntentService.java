/*
 * Queued-work service with job id 1001. Its onCreate injects an UnReadCountPatch into mPatch
 * through a new DaggerPatchComponent built on the application component.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import javax.inject.Inject;

public class UnReadCountIntentService extends BaseJobIntentService {

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UnReadCountIntentService.class, 1001, work);
    }

    @Inject
    UnReadCountPatch mPatch;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs once per service instance, after super.onCreate and before any queued
        // intent is handled.
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
    }
}
