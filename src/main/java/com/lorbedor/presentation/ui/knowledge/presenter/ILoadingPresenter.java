/*
 * Presenter contract whose two methods each pass one list of task infos on to be stored and return
 * nothing to the caller.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Stores the lists of running downloads and uploads.
 */
public interface ILoadingPresenter extends IPresenter {

    /**
     * Downloads and uploads use separate calls, each with its own info type.
     */
    void updateDownloadingInfoList(List<DownloadInfo> downloadInfos);

    void updateUploadingInfoList(List<UploadInfo> uploadInfos);
}
