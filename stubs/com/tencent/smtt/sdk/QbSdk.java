// Stand-in for the TBS web view SDK's QbSdk (com.tencent.tbs:tbssdk). The served SDK reaches its
// maker's hosts to fetch its X5 kernel and file reader, which no run may do. This plain stand-in loads
// no kernel (the stand-in WebView runs on the platform's) and has no file reader: canOpenFile answers
// false, so callers fall back to their other ways of opening a file.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> sSettings = new HashMap<>();

    public static synchronized void initTbsSettings(Map<String, Object> settings) {
        sSettings.putAll(settings);
    }

    /** No X5 kernel is loaded: the callback hears that web views run on the platform's. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onViewInitFinished(false);
                }
            });
        }
    }

    /** Answers on the main thread, as the SDK does; there is no file reader, so no file can open. */
    public static void canOpenFile(Context context, String filePath, final ValueCallback<Boolean> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveValue(false);
            }
        });
    }

    /** There is no file reader: nothing opens and the result is -1. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams,
                                     ValueCallback<String> callback) {
        return -1;
    }
}
