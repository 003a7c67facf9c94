package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;

/**
 * Presenter of the image preview: save to the knowledge base or the phone, edit, open and share.
 */
public interface IImagePreviewPresenter extends IPresenter {

    void saveImageToKC(String fileName, String downloadUrl, long fileSize, Node node);

    void saveImageToLocal(String downloadUrl, String fileName);

    void saveImageToLocalAndEdit(String downloadUrl, String fileName);

    void openImage(String downloadUrl, String fileName);

    void shareImage(PreviewImage previewImage);

    void checkDownloadRecord(String key, int position);

    void checkDownloadRecord(List<PreviewImage> imageList);
}
