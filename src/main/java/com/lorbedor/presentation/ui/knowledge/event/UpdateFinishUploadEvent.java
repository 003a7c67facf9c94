package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

/**
 * Carries the whole list of finished uploads, newest first.
 */
public class UpdateFinishUploadEvent {
    public ArrayList<UploadInfo> mUploadInfos;
}
