/*
 * Maps video file paths to thumbnail files kept in a disk LRU cache under the app's cache
 * directory. hashKeyForDisk turns each path into an MD5 hex key, and saveKey,
 * getVideoThumbnailPath and removeCache all go through that key. A thumbnail written through
 * saveKey's editor is therefore found later by the same path. The single instance opens the cache
 * once in its constructor. If no directory is found or opening fails, mDiskLruCache stays null,
 * and later calls end in their catch blocks: saveKey returns null, the lookup returns "", and
 * removeCache returns false.
 */
package com.lorbedor.presentation.util.video;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoThumbnailCacheUtil {
    private DiskLruCache mDiskLruCache;
    private static volatile VideoThumbnailCacheUtil instance = null;

    private VideoThumbnailCacheUtil(Context context){
        try {
            File cacheDir = getDiskCacheDir(context, "videoThumbanil");
            if (cacheDir != null) {
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // With a value count of 1, each key holds one file, read back as index 0. Least
                // recently used entries are evicted once the total passes 20 MiB (20 * 1024 * 1024
                // = 20,971,520 bytes).
                mDiskLruCache = DiskLruCache.open(cacheDir, 1045, 1, 20 * 1024 * 1024);
            }
        } catch (IOException e) {
            L.e(e);
        }
    }

    /**
     * The cache directory comes from the first call's context; later calls ignore their argument.
     */
    public static VideoThumbnailCacheUtil getInstance(Context context){
        if (instance == null){
            synchronized (VideoThumbnailCacheUtil.class){
                if (instance == null){
                    instance = new VideoThumbnailCacheUtil(context);
                }
            }
        }
        return instance;
    }

    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;
        try {
            // External cache is used when mounted or built in and available; otherwise internal
            // cache. Any exception leaves cachePath null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                if (context.getExternalCacheDir() != null) {
                    cachePath = context.getExternalCacheDir().getPath();
                } else if (context.getCacheDir() != null) {
                    cachePath = context.getCacheDir().getPath();
                }
            } else {
                if (context.getCacheDir() != null) {
                    cachePath = context.getCacheDir().getPath();
                }
            }
        } catch (Exception e) {
        }

        // A null or empty path gives null. The constructor checks for null before creating
        // directories.
        return TextUtils.isEmpty(cachePath) ? null : new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Returns an editor for the path's key, or null when edit throws. Writing and committing
     * through the editor is up to the caller, followed by flush to persist the journal.
     */
    public DiskLruCache.Editor saveKey(String filePath){
        String key = hashKeyForDisk(filePath);
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(key);
        } catch (Exception e) {
            L.e(e);
        }
        return editor;
    }

    public void flush() {
        try {
            mDiskLruCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVideoThumbnailPath(String filePath){
        String key = hashKeyForDisk(filePath);
        String videoThumbnail = "";
        try {
            // get returns null when there is no entry for the key. getFile then throws a
            // NullPointerException, which is caught and leaves the result as "".
            DiskLruCache.Value snapshot = mDiskLruCache.get(key);
            videoThumbnail = snapshot.getFile(0).getAbsolutePath();
        } catch (Exception e) {
            L.e(e);
        }
        return videoThumbnail;
    }

    /**
     * MD5 of the string's default-charset bytes yields 16 bytes, which become 32 lowercase hex
     * characters. If MD5 is not available, the decimal String.hashCode is used instead.
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Reports true whenever remove does not throw, including when the key had no entry.
     */
    public boolean removeCache(String filePath){
        String key = hashKeyForDisk(filePath);
        boolean result;
        try {
            mDiskLruCache.remove(key);
            result = true;
        } catch (Exception e) {
            L.e(e);
            result = false;
        }
        return result;
    }

    @NonNull
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a signed byte to 0..255. For example, byte -1 gives "ff", and
            // byte 10 gives "a", which the check below pads to "0a".
            String hex = Integer.toHexString(bytes[i] & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
