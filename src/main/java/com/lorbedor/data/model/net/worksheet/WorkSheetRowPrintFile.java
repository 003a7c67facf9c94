/*
 * Adapts a file path and file name to IPreviewModel so they can be handed to code that previews or
 * downloads files. The other answers are fixed: size 0, download and preview allowed, not
 * knowledge, and no node or file id.
 */
package com.lorbedor.data.model.net.worksheet;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;

public class WorkSheetRowPrintFile implements IPreviewModel{
    private final String mFilePath;
    private final String mFileName;

    public WorkSheetRowPrintFile(String mFilePath, String mFileName) {
        this.mFilePath = mFilePath;
        this.mFileName = mFileName;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // The stored path is returned as the origin URL. Nothing in the constructor enforces the
        // @NonNull promise.
        return mFilePath;
    }

    @NonNull
    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public long getFileSize() {
        // The size is always reported as 0, since the object stores only a path and a name.
        return 0;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }
}
