/*
 * Declares the picture preview contract, with the same starring and transfer-list calls as the
 * file preview one, plus getLocalDownloadedInfoList as a second reader of the loaded downloaded
 * list next to getLocalDownloadedInfos.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IKcPicPreviewPresenter extends IPresenter {
    void starFile(String nodeId, boolean isStar);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void getDownloadedInfoList();

    List<DownloadInfo> getLocalDownloadedInfoList();

    void updateDownloadedInfoList(List<DownloadInfo> downloadedInfos);

    List<DownloadInfo> getLocalDownloadedInfos();
    Observable<List<UploadInfo>> getUploadedInfoList();
    Observable<List<UploadInfo>> getUploadingInfoList();
}
