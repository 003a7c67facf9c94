/*
 * Extends the preview model contract with video data: a duration and a video picture string. It
 * also redeclares the inherited accessors, and marks the file name and origin URL as @NonNull.
 */
package com.lorbedor.data;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;

public interface IPreviewVideoModel extends IPreviewModel {

    long getDuration();

    /**
     * 5 * 1024 * 1024 equals 5,242,880 bytes.
     */
    int IMAGE_SIZE_THRESHOLD = 5 * 1024 * 1024;//5M

    String getVideoPic();

    @Override
    String getNodeId();
    @Override
    long getFileSize();
    @NonNull
    @Override
    String getFileName();
    @NonNull
    @Override
    String getOriginUrl();

    @Override
    boolean isKnowledge();

    @Override
    boolean allowPreview();

    @Override
    boolean allowDownload();
}
