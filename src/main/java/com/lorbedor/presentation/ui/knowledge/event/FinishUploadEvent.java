package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

/**
 * Posted when one upload has finished.
 */
public class FinishUploadEvent {
    public UploadInfo mUploadInfo;
}
