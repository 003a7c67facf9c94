package com.lorbedor.data.repository.download;

/**
 * What one download is asked to do: fetch url into filePath, of the size given, overwriting an
 * existing file or not.
 */
public class DownloadTaskWrapper {
    private final String mUrl;
    private final String mFilePath;
    private final long mFileSize;
    private boolean mOverwriteFile;

    public DownloadTaskWrapper(String url, String filePath, long fileSize, boolean overwriteFile) {
        mUrl = url;
        mFilePath = filePath;
        mFileSize = fileSize;
        mOverwriteFile = overwriteFile;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public boolean isOverwriteFile() {
        return mOverwriteFile;
    }

    public void setOverwriteFile(boolean overwriteFile) {
        mOverwriteFile = overwriteFile;
    }
}
