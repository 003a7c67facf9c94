package com.lorbedor.presentation.util.qiniu;

import android.support.annotation.Nullable;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads files to Qiniu on behalf of the application. The observable reports the progress and,
 * last, the stored key of the file.
 */
public interface IQiNiuUploadManager {

    Observable<QiNiuUploadResult> upload(QiNiuUploadInfo qiNiuUploadInfo, @Nullable UpCancellationSignal upCancellationSignal);

    /**
     * Checks the cached upload tokens and drops the expired ones.
     */
    void checkTokenExpires();
}
