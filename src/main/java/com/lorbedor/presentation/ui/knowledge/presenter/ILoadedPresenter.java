package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Reads and stores the lists of finished downloads and uploads.
 */
public interface ILoadedPresenter extends IPresenter {

    void getDownloaded();

    void getUploaded();

    void updateDownloadedInfoList(List<DownloadInfo> downloadInfos);

    void updateUploadedInfoList(List<UploadInfo> uploadInfos);
}
