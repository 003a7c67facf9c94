/*
 * Describes a file that can be previewed or downloaded, with its name, size, source URL and ids.
 */
package com.lorbedor.data.model;

import android.support.annotation.NonNull;

import java.util.UUID;

public interface IPreviewModel {
    int IMAGE_SIZE_THRESHOLD = 5 * 1024 * 1024;

    /**
     * Interface fields are implicitly static final, so this id is generated once per class load
     * and shared by every implementer.
     */
    String mUniqueId = UUID.randomUUID().toString();

    @NonNull
    String getFileName();

    long getFileSize();

    boolean isKnowledge();

    @NonNull
    String getOriginUrl();

    String getNodeId();

    String getFileId();

    boolean allowPreview();

    boolean allowDownload();
}
