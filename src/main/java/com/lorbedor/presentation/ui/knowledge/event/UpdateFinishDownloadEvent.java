package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

import java.util.ArrayList;

/**
 * Carries the whole list of finished downloads, newest first.
 */
public class UpdateFinishDownloadEvent {
    public ArrayList<DownloadInfo> mDownloadInfos;
}
