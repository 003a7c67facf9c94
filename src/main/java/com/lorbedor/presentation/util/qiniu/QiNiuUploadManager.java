/*
 * Implements the upload interface by delegation to the injected IQiNiuUploader, adding the stored
 * Application as the context argument of each upload; the token expiry check is forwarded
 * unchanged.
 */
package com.lorbedor.presentation.util.qiniu;

import android.app.Application;
import android.support.annotation.Nullable;

import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Hands uploads to the Qiniu uploader with the application as context, so callers need no
 * context of their own.
 */
public class QiNiuUploadManager implements IQiNiuUploadManager {

    private final Application mApplication;
    private final IQiNiuUploader mQiNiuUploader;

    public QiNiuUploadManager(Application application, IQiNiuUploader qiNiuUploader) {
        mApplication = application;
        mQiNiuUploader = qiNiuUploader;
    }

    @Override
    public Observable<QiNiuUploadResult> upload(QiNiuUploadInfo qiNiuUploadInfo, @Nullable UpCancellationSignal upCancellationSignal) {
        // The cancellation signal is passed through as given, null included, and the uploader's
        // observable is returned as is, with no scheduling added here.
        return mQiNiuUploader.upload(mApplication, qiNiuUploadInfo, upCancellationSignal);
    }

    @Override
    public void checkTokenExpires() {
        mQiNiuUploader.checkTokenExpires();
    }
}
