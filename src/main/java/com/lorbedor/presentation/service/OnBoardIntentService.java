/*
 * Fetches the user's onboarding status and caches five flags in user preferences. onCreate injects
 * the OnBoardPatch through a new DaggerPatchComponent before any work is handled. onHandleWork
 * skips the request when all five onboard_* keys already exist; otherwise it runs the patch with
 * RxUtil.applyAsySchedulers. Each returned flag is merged into preferences. A sticky
 * OnBoardStatusUpdateEvent is posted on both result and error, so listeners hear back either way.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class OnBoardIntentService extends BaseJobIntentService {

    @Inject
    OnBoardPatch mOnBoardPatch;

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1000 is this service's own; the other services here use 1001, 1002 and 1009.
        enqueueWork(context, OnBoardIntentService.class, 1000, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built from the application component here, so mOnBoardPatch is set
        // before onHandleWork can run.
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The server is asked again while even one of the five keys is missing.
        if (checkOnboardExists()) {
            L.e("OnBoardIntentService: Skip request onboard status");
        } else {
            mOnBoardPatch.execute()
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new SimpleSubscriber<OnboardStatus>() {
                        @Override
                        public void onNext(OnboardStatus onboardStatus) {
                            // Flags only ever go from false to true: a stored true with
                            // isCreateGroup false stays true, while a stored false or missing key
                            // takes the server's value.
                            updateIfNotTrue("onboard_group_created", onboardStatus.isCreateGroup);
                            updateIfNotTrue("onboard_task_created", onboardStatus.isCreateTask);
                            updateIfNotTrue("onboard_share_folder_created", onboardStatus.isCreateKc);
                            updateIfNotTrue("onboard_schedule_created", onboardStatus.isCreateCalendar);
                            updateIfNotTrue("onboard_work_sheet_created", onboardStatus.isCreateWorkShet);
                            MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The same event is posted on failure, so anything waiting on it is
                            // not left without a signal.
                            MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                        }
                    });
        }
    }

    private void updateIfNotTrue(String key, boolean value) {
        IPreferenceManager sp = util().preferenceManager();
        // uGet treats a missing key as false, so the first successful fetch writes all five keys
        // and checkOnboardExists passes from then on.
        if (!sp.uGet(key, false)) {
            sp.uPut(key, value);
        }
    }

    private boolean checkOnboardExists() {
        IPreferenceManager sp = util().preferenceManager();
        return sp.uContains("onboard_group_created") &&
                sp.uContains("onboard_task_created") &&
                sp.uContains("onboard_share_folder_created") &&
                sp.uContains("onboard_schedule_created") &&
                sp.uContains("onboard_work_sheet_created");
    }
}
