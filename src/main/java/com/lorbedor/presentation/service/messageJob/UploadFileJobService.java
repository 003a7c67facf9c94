/*
 * Lets the framework job scheduler wake the file-upload job queue by handing it the upload-file
 * JobManager kept on the LorbedorApp singleton.
 */
package com.lorbedor.presentation.service.messageJob;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.lorbedor.app.common.LorbedorApp;

public class UploadFileJobService extends FrameworkJobSchedulerService {

    @NonNull
    @Override
    protected JobManager getJobManager() {
        return LorbedorApp.getInstance().getUploadFileManager();
    }
}
