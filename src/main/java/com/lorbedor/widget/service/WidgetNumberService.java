/*
 * Background job that refreshes number-chart widgets. For each widget id in the intent, it reads
 * the saved JSON configuration, fetches the report detail for the configured component and renders
 * it with UpdateNumberWidget. Each widget's size options arrive as a Bundle extra keyed by its id
 * and are passed through so the widget can pick its layout. As in the custom-button service,
 * Bundler binds the ids under a lock, and a latch makes each fetch finish before the next widget
 * starts.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Subscriber;

@RequireBundler
public class WidgetNumberService extends BaseJobIntentService {

    @Arg
    int[] appWidgetIds;

    /**
     * Set by the Dagger component in onCreate, before any work is handled.
     */
    @Inject WidgetDataLoadPatch mWidgetDataLoadPatch;

    private AppWidgetManager appWidgetManager;

    public static void enqueueWork(Context context, Intent work) {
        // Fixed job id for this class, separate from the custom-button service's 100002.
        enqueueWork(context, WidgetNumberService.class, 100001, work);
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
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        synchronized (this) {
            Bundler.inject(this, intent);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final int[] ids;
        synchronized (this) {
            Bundler.inject(this, intent);
            ids = appWidgetIds;
        }

        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(this);
        }
        L.d("组件onHandleWork:" + (ids == null ? 0 : ids.length));
        if (ids != null && ids.length > 0) {
            for (int appWidgetId : ids) {
                // The extra key is the prefix plus the id, so id 42 reads
                // "WidgetNumberOptionsBundle42". A null result makes UpdateNumberWidget fall back
                // to the size saved in preferences.
                Bundle bundle = intent.getBundleExtra("WidgetNumberOptionsBundle" + appWidgetId);
                String configJson = util().preferenceManager().get("Widget_number_chart_configure_info" + appWidgetId, "");
                if (!TextUtils.isEmpty(configJson)) {
                    WidgetConfigureInfo configureInfo = new Gson().fromJson(configJson, WidgetConfigureInfo.class);
                    L.d("组件onHandleWork:" + configureInfo.toString());
                    // The login check comes before the component check, so a logged-out widget
                    // shows the login message even with no component configured.
                    if (TextUtils.isEmpty(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId())) {
                        new UpdateNumberWidget(this, appWidgetId, appWidgetManager, null, configureInfo.mWorkSheetId, bundle, false);
                        continue;
                    }
                    // An empty component value leaves the widget untouched.
                    if (!TextUtils.isEmpty(configureInfo.mComponentValue)) {
                        // The latch keeps the worker thread here until the asynchronous fetch
                        // ends, since the job counts as done once onHandleWork returns.
                        final CountDownLatch latch = new CountDownLatch(1);
                        mWidgetDataLoadPatch.getNumerDetail(configureInfo.mComponentValue)
                                .compose(RxUtil.applyAsySchedulers())
                                .subscribe(new Subscriber<WorkSheetReportDetail>() {

                                    @Override
                                    public void onCompleted() {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        L.d("组件onError" + e.getMessage());
                                        // A failed fetch passes a null detail, which
                                        // UpdateNumberWidget shows as a load failure.
                                        new UpdateNumberWidget(WidgetNumberService.this, appWidgetId, appWidgetManager, null, configureInfo.mWorkSheetId, bundle, true);
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                                        L.d("组件WorkSheetReportDetail");
                                        // Each emitted detail renders a new UpdateNumberWidget;
                                        // completion only releases the latch.
                                        new UpdateNumberWidget(WidgetNumberService.this, appWidgetId, appWidgetManager, workSheetReportDetail, configureInfo.mWorkSheetId, bundle,true);
                                    }
                                });
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag so code further up can still see it.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        }
    }

}
