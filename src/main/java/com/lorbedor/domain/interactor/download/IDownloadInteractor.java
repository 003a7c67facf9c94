/*
 * Declares the download operations available to callers: starting, cancelling and querying the
 * download of a task, each returned as an Observable.
 */
package com.lorbedor.domain.interactor.download;

import android.support.annotation.NonNull;

import com.lorbedor.data.repository.download.DownloadTaskModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 *  下载
 */
public interface IDownloadInteractor {

    /**
     * Interface fields are implicitly public static final, so this is a single map shared by every
     * user of the interface.
     */
    Map<DownloadTaskModel, Observable<DownloadTaskModel>> mDownloadTaskModelMap = new ConcurrentHashMap<>();

    /**
     *  下载一个文件
     */
    Observable<DownloadTaskModel> download(@NonNull DownloadTaskModel downloadTaskModel);

    /**
     *  取消下载
     */
    Observable<Boolean> cancelDownload(@NonNull DownloadTaskModel downloadTaskModel);

    /**
     *  是否正在下载
     */
    Observable<Boolean> isDownloading(@NonNull DownloadTaskModel downloadTaskModel);
}
