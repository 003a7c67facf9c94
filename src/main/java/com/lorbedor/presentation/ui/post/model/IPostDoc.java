package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.data.model.IPreviewModel;

/**
 * A document attached to a post being composed: a local file that is uploaded, or a file taken
 * from the knowledge center.
 */
public interface IPostDoc extends IPreviewModel {

    /**
     * Upload progress from 0 to 1.
     */
    double getPercent();

    /**
     * 1 once the document is ready to be sent.
     */
    int getUploadStatus();

    /**
     * 1 for a local file, 2 for a knowledge-center file.
     */
    int getSourceType();
}
