package com.lorbedor.data.exception.download;

/**
 * Reported by a download that was cancelled before it finished.
 */
public class DownloadCanceledException extends Exception {

    public DownloadCanceledException() {
        super();
    }

    public DownloadCanceledException(String message) {
        super(message);
    }
}
