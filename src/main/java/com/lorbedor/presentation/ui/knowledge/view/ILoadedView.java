/*
 * Callbacks for the page of finished tasks: a request for the delete dialog, and one load callback
 * for each list type.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the finished downloads and uploads.
 */
public interface ILoadedView extends IBaseView {

    void showDeleteTaskDialog();

    /**
     * Downloads and uploads arrive through separate callbacks, each with its own info type.
     */
    void loadDownloadedData(List<DownloadInfo> done);

    void loadUploadedData(List<UploadInfo> done);
}
