/*
 * Queued work that stops the polling manager reached through the base service's util(), then calls
 * stopSelf.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lorbedor.presentation.service.common.BaseJobIntentService;

public class StopPollingService extends BaseJobIntentService {

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1002 is this service's own among the services here.
        enqueueWork(context, StopPollingService.class, 1002, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        util().pollingManager().stop();
        stopSelf();
    }
}
