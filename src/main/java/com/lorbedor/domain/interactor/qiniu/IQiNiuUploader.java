package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;
import android.support.annotation.Nullable;

import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads a local file to Qiniu and checks whether the cached upload tokens have expired.
 */
public interface IQiNiuUploader {

    /**
     * 上传文件
     *
     * @param app 上下文
     * @param qiNiuUploadInfo  上传信息
     * @param upCancellationSignal 中断上传的信号
     * */
    Observable<QiNiuUploadResult> upload(Application app, QiNiuUploadInfo qiNiuUploadInfo, @Nullable UpCancellationSignal upCancellationSignal);

    /**
     * 手动校验token
     *
     * */
    void checkTokenExpires();
}
