/*
 * Callbacks to the file preview screen: download progress and outcome, with a separate completion
 * for printing, a found or missing download record, and which share view to open.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the file preview.
 */
public interface IFilePreviewView extends IBaseView {

    void updateDownloadProgress(int progress);

    void downloadFailed();

    void downloadComplete(String filepath);

    void downloadCompletePrint(String filepath);

    void notFindDownload();

    void gotDownloadRecord(DownloadRecord record);

    void openNormalFileShareView();

    void openKnowledgeFileShareView(Node node);
}
