/*
 * Resolves a scanned QR string and hands the outcome to QrScanBiz and to event-bus subscribers.
 * The text arrives as the start intent's text argument, and onCreate injects GetQrCodePatch.
 * onHandleIntent runs the patch's request through RxUtil.applyAsySchedulers. On success it passes
 * the entity, and on error null, together with the text to QrScanBiz.handleQrCodeResult and to a
 * posted HandleQrCodeResultEvent.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 获取扫码的结果，并展示
 */
@RequireBundler
public class GetQrCodeResultService extends BaseIntentService {

    @Arg public String text; //扫描的字符串

    @Inject
    GetQrCodePatch mPatch;

    public GetQrCodeResultService() {
        super(GetQrCodeResultService.class.getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread and onHandleIntent on the worker thread. The lock
        // on this guards the shared text field while either one copies an intent's argument into
        // it.
        synchronized (this) {
            Bundler.inject(this, intent);
        }
        return super.onStartCommand(intent, flags, startId);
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
    protected void onHandleIntent(Intent intent) {
        final String scanText;
        // Re-injecting from the intent being handled, under the same lock, and copying text into a
        // local ties this request to its own intent. A later start that overwrites the field
        // cannot change it.
        synchronized (this) {
            Bundler.inject(this, intent);
            scanText = text;
        }
        // The callbacks below read scanText rather than the field, so they use this intent's text
        // whenever they run.
        mPatch.execute(scanText)
                .compose(RxUtil.<InvitationQrcodeEntity>applyAsySchedulers())
                .subscribe(new Subscriber<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求出错，手机端拼数据
                        QrScanBiz.handleQrCodeResult(getBaseContext(), null, scanText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scanText, null));
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity entity) {
                        QrScanBiz.handleQrCodeResult(getBaseContext(), entity, scanText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scanText, entity));
                    }
                });
    }
}
