/*
 * Contract for the package-install check and the media-scan request, implemented by AppUtilImpl.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.support.annotation.NonNull;

public interface IAppUtil {
    boolean checkAppInstalled(String packageName);
    void notifyMediaToScan(@NonNull Context context, @NonNull String filePath);
}
