/*
 * Each size getter and each clean method passes one app directory to one of two recursive helpers.
 * getFolderSize sums file lengths through all subdirectories, and deleteContents empties a tree
 * depth-first.
 */
package com.lorbedor.app.utils;

import android.content.Context;

import java.io.File;

/**
 * Sizes and clears the app's own storage: the internal cache, the external cache and the files
 * directory. Directories themselves stay; only what they hold goes.
 */
public class DataCleanUtil {

    public static long getInternalCacheSize(Context context) {
        return getFolderSize(context.getCacheDir());
    }

    public static long getExternalCacheSize(Context context) {
        return getFolderSize(context.getExternalCacheDir());
    }

    public static long getFilesSize(Context context) {
        return getFolderSize(context.getFilesDir());
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static long getFolderSize(File file) {
        // Returns 0 for a null directory, which getExternalCacheDir can return, and for a missing
        // one.
        if (file == null || !file.exists()) return 0;
        // Only plain files add bytes; directory entries add nothing themselves.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // The directory passed in is never deleted, only what it holds.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. The
            // delete result is ignored, so undeletable files stay without notice.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }
}
