package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

/**
 * Presenter of the file preview: download, print, save to the knowledge base and share.
 */
public interface IFilePreviewPresenter extends IPresenter {

    void downloadFileAndPrint(String url, String fileName, long fileSize);

    void downloadFile(String url, String fileName, long fileSize);

    void saveFileToKC(String fileName, String downloadUrl, long fileSize, Node node);

    void saveDownloadRecord(String key, String filepath);

    void checkDownloadRecord(String key);

    void shareFile(PreviewFile previewFile);
}
