/*
 * Declares the download dialog entry points that DownloadDialogUtilImpl implements, plus a
 * callback through which showDialog reports that the user has acted on or dismissed its dialog.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;

public interface IDownloadDialogUtil {

    interface IDownloadDialogUtilDialogClickCallBack {
        void dialogClick();
    }

    Dialog showDownloadDialog(@NonNull Activity activity,
                              @NonNull String url, @NonNull String fileName, final long fileSize, final boolean canBackDownload);

    void showDialog(final @NonNull Activity activity, final IDownloadDialogUtilDialogClickCallBack callBack);

}
