/*
 * Declares what a file preview screen needs from its presenter: starring a node, loading and
 * writing back the downloaded-file list, reading the loaded copy of it, and getting the
 * downloading, uploading and uploaded lists as observables for the caller to subscribe to.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IKcFilePreviewPresenter extends IPresenter {
    void starFile(String nodeId, boolean isStar);
    void getDownloadedInfoList();
    List<DownloadInfo> getLocalDownloadedInfos();

    Observable<List<DownloadInfo>> getDownloadingInfoList();
    Observable<List<UploadInfo>> getUploadedInfoList();
    Observable<List<UploadInfo>> getUploadingInfoList();
    void updateDownloadedInfoList(List<DownloadInfo> downloadedInfos);
}
