/*
 * Callbacks to the image preview screen: open a file for editing, report a download record's path
 * for a page, and open a share view.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.io.File;

/**
 * View of the image preview.
 */
public interface IImagePreviewView extends IBaseView {

    void editFile(File file);

    void gotDownloadRecord(String filePath, int position);

    void openNormalImageShareView();

    void openKnowledgeImageShareView(Node node);
}
