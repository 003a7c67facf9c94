/*
 * Background job that refreshes custom-button widgets. For each widget id in the intent, it reads
 * that widget's saved JSON configuration, fetches the configured page and passes the matching
 * component to UpdateCustomBtnWidget. Dependencies are injected in onCreate, and Bundler binds the
 * ids from the intent extras before each job. onHandleWork blocks on a latch for each widget, so
 * each widget's fetch ends before the next one starts.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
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
public class WidgetCustomBtnService extends BaseJobIntentService {

    /**
     * Filled by Bundler from the "app_widget_ids" extra; left unchanged when that extra is
     * missing.
     */
    @Arg
    int[] appWidgetIds;

    @Inject
    WidgetDataLoadPatch mWidgetDataLoadPatch;

    private AppWidgetManager appWidgetManager;

    /**
     * Each service class has its own fixed job id: this one uses 100002 and the number service
     * uses 100001.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WidgetCustomBtnService.class, 100002, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection runs here, so mWidgetDataLoadPatch is set before onHandleWork runs.
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Both this method and onHandleWork write the shared appWidgetIds field, so both do it
        // under the same lock.
        synchronized (this) {
            Bundler.inject(this, intent);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The ids are copied to a local under the lock, so a later start command cannot replace
        // the array during the loop.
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
                // The preference key is the fixed prefix plus the widget id. A widget with no
                // saved configuration is skipped without any update.
                String configJson = util().preferenceManager().get("Widget_custom_btn_configure_info" + appWidgetId, "");
                if (!TextUtils.isEmpty(configJson)) {
                    WidgetConfigureInfo configureInfo = new Gson().fromJson(configJson, WidgetConfigureInfo.class);
                    L.d("组件onHandleWork:" + configureInfo.toString());

                    // An empty component value also skips the widget without an update.
                    if (!TextUtils.isEmpty(configureInfo.mComponentValue)) {
                        String appId = configureInfo.mAppId;
                        String worksheetId = configureInfo.mWorkSheetId;
                        String componentId = configureInfo.mComponentValue;

                        // With no current user id, the widget is drawn logged out and no fetch is
                        // made.
                        if (TextUtils.isEmpty(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId())) {
                            new UpdateCustomBtnWidget(this, appWidgetId, appWidgetManager, null, false);
                            continue;
                        }

                        // The latch holds this worker thread until the asynchronous fetch ends.
                        // The job counts as done once onHandleWork returns.
                        final CountDownLatch latch = new CountDownLatch(1);
                        mWidgetDataLoadPatch.getPage(worksheetId)
                                .compose(RxUtil.applyAsySchedulers())
                                .subscribe(new Subscriber<CustomPageData>() {

                                    @Override
                                    public void onCompleted() {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the widget gets a null component with the
                                        // logged-in flag, and then the latch is released.
                                        new UpdateCustomBtnWidget(WidgetCustomBtnService.this, appWidgetId, appWidgetManager, null, true);
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onNext(CustomPageData customPageData) {
                                        // If the page has no component with the configured id,
                                        // this widget is not updated.
                                        CustomPageData.CustomPageComponent customPageComponent = getComponentFromCustomPage(customPageData, componentId);
                                        if (customPageComponent != null) {
                                            new UpdateCustomBtnWidget(WidgetCustomBtnService.this, appWidgetId, appWidgetManager, customPageComponent, true);
                                        }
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

    /**
     * Linear search by id. Returns null for a null page, a null or empty component list, or no
     * match; the first match wins.
     */
    private CustomPageData.CustomPageComponent getComponentFromCustomPage(CustomPageData customPageData, String componentId) {
        if (customPageData == null || customPageData.components == null || customPageData.components.size() <= 0) {
            return null;
        }
        for (CustomPageData.CustomPageComponent component : customPageData.components) {
            if (component.id.equals(componentId)) {
                return component;
            }
        }
        return null;
    }

}
