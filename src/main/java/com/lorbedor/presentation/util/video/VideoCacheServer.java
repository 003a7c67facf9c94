/*
 * Keeps one process-wide holder that builds an HttpProxyCacheServer from the application context
 * on first use and caps it at 20 cached files. Callers get the holder through getInstance and then
 * the shared proxy through getProxy.
 */
package com.lorbedor.presentation.util.video;

import android.app.Application;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheServer {
    private static volatile VideoCacheServer instance;
    private final Application mApplication;
    private HttpProxyCacheServer proxy;

    private VideoCacheServer(Application application){
        this.mApplication = application;
    }

    /**
     * Only the first call's Application is stored. Later calls return that same instance and
     * ignore their argument.
     */
    public static VideoCacheServer getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoCacheServer.class){
                if (instance == null){
                    instance = new VideoCacheServer(application);
                }
            }
        }
        return instance;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(mApplication.getApplicationContext())
                .maxCacheFilesCount(20)
                .build();
    }

    public HttpProxyCacheServer getProxy(){
        // Built on the first call and reused after that, so every caller shares one proxy and one
        // file-count limit.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

}
