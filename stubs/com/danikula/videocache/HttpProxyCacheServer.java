// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no reachable registry serves.
// Keeps the cache's layout (one file per URL, named by the URL's MD5, in video-cache/) and answers
// whether a URL is fully cached there; it runs no local proxy.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File mCacheRoot;
    private final int mMaxCacheFilesCount;

    private HttpProxyCacheServer(File cacheRoot, int maxCacheFilesCount) {
        mCacheRoot = cacheRoot;
        mMaxCacheFilesCount = maxCacheFilesCount;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    File cacheFile(String url) {
        String extension = "";
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        if (dot > slash && url.length() - dot <= 5) {
            extension = url.substring(dot);
        }
        return new File(mCacheRoot, md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File mCacheRoot;
        private int mMaxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            mCacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            // The count is only stored and nothing in this stub deletes cached files, unlike the
            // library, which trims the cache folder to this many files.
            mMaxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(mCacheRoot, mMaxCacheFilesCount);
        }
    }
}
