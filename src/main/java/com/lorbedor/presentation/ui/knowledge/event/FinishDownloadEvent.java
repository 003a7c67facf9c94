package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

/**
 * Posted when one download has finished.
 */
public class FinishDownloadEvent {
    public DownloadInfo mDownloadInfo;
}
