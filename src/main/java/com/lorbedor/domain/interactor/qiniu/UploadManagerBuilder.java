/*
 * Builds and starts a single Qiniu upload through one process-wide UploadManager. The manager is
 * created lazily on first use and reads MyQiniuZone at that moment, so MyQiniuZone.init must run
 * before the first upload; later changes never reach the cached manager. Callers set the
 * completion and progress handlers, then call build, which starts the upload.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.assist.L;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;

public class UploadManagerBuilder {

    private static final String TAG = UploadManagerBuilder.class.getSimpleName();
    /**
     * volatile lets the double-checked lock below publish a fully built manager to other threads.
     */
    private static volatile UploadManager sUploadManagerInstance;
    private Application mApplication;
    private String mFilePath;
    private String mToken;
    private String mTargetPath;
    private UpCompletionHandler mCompletionHandler;
    private UpProgressHandler mProgressHandler;
    private UpCancellationSignal mUpCancellationSignal;

    public UploadManagerBuilder(Application app, String filePath, String token, String targetPath, UpCancellationSignal upCancellationSignal) {
        mApplication = app;
        mFilePath = filePath;
        mToken = token;
        mTargetPath = targetPath;
        mUpCancellationSignal = upCancellationSignal;
    }

     public static UploadManager getUploaderInstance(Application application) {
        if (sUploadManagerInstance == null) {
            synchronized (UploadManager.class) {
                if (sUploadManagerInstance == null) {
                    // Resumable-upload records are kept under the app cache directory.
                    String fileRecorderDir = application.getCacheDir() + "/LorbedorUpload";

                    Configuration configuration = null;
                    try {
                        L.d("七牛是否是私有部署:" + MyQiniuZone.getInstance().needUserZone + "  地址是:" + NetConstant.PrivateQiniuUp);
                        // HTTPS is used only for a private deployment whose address contains
                        // https. The zone is null when the private deployment is off, or when its
                        // address is empty or a bare scheme.
                        configuration = new Configuration.Builder()
                                .useHttps(MyQiniuZone.getInstance().needUserZone && MyQiniuZone.getInstance().isHttps())
                                .recorder(new FileRecorder(fileRecorderDir), new KeyGenerator() {
                                    // The record key is the upload key plus the reversed absolute
                                    // path, e.g. key k and file /a/b give k_._b/a/, so the same
                                    // key used for different files gets separate records.
                                    @Override
                                    public String gen(String key, File file) {
                                        // 断点续传记录的key: 上传key + 反转的文件路径
                                        return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                                    }
                                })
                                .zone(MyQiniuZone.getInstance().needUserZone ? MyQiniuZone.getInstance().getZone() : null)
                                .build();
                        sUploadManagerInstance = new UploadManager(configuration);
                    } catch (IOException e) {
                        L.e(TAG, "创建七牛上传服务失败: " + e.getMessage());
                        e.printStackTrace();
                        // If the recorder cannot be created, the manager is built without resume
                        // records but with the same HTTPS and zone settings.
                        sUploadManagerInstance = new UploadManager(new Configuration.Builder()
                                .useHttps(MyQiniuZone.getInstance().needUserZone && MyQiniuZone.getInstance().isHttps())
                                .zone(MyQiniuZone.getInstance().needUserZone ? MyQiniuZone.getInstance().getZone() : null)
                                .build());
                    }

                }
            }
        }

        return sUploadManagerInstance;
    }

    public UploadManagerBuilder completeHandle(UpCompletionHandler completionHandler) {
        mCompletionHandler = completionHandler;
        return this;
    }

    public UploadManagerBuilder progressHandle(UpProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
        return this;
    }

    public void build() {
        // Starts the upload on the shared manager with no extra params or MIME type and with CRC
        // checking off; the handlers and cancellation signal come from this builder.
        getUploaderInstance(mApplication).put(mFilePath, mTargetPath, mToken, mCompletionHandler,
                new UploadOptions(null, null, false, mProgressHandler, mUpCancellationSignal));
    }
}
