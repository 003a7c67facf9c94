/*
 * Answers whether a package is installed by scanning the device's installed-package list through
 * the stored context. It also asks the media scanner to index a given file path.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

public class AppUtilImpl implements IAppUtil{

    private final Context mContext;

    public AppUtilImpl(Context context){
        mContext = context;
    }

    /**
     * 检查是否安装某应用
     *
     * @param packageName 应用的包名
     */
    public boolean checkAppInstalled(String packageName) {
        // A null name skips the scan and returns false; otherwise the first exact match in the
        // list returns true.
        if (packageName != null) {
            PackageManager pm = mContext.getPackageManager();
            List<PackageInfo> infos = pm.getInstalledPackages(0);
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通知图库更新
     */
    public void notifyMediaToScan(@NonNull Context context, @NonNull String filePath){
        // TextUtils.isEmpty is true for null or "", so no scan is requested for either.
        if (TextUtils.isEmpty(filePath)){
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}
