/*
 * Contract for starting a download that emits Progress, and for cancelling one by url and file
 * name.
 */
package com.lorbedor.data.repository.download;

import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;

public interface IDownloadRepository {

    /**
     * Interface fields are implicitly static final, so every implementation shares this one
     * unsynchronized HashSet.
     */
    Set<String> executingTasks = new HashSet<>();

    Observable<Progress> download(@NonNull String url, @NonNull String fileName, long fileSize, boolean overwriteFile);

    Observable<Boolean> cancelDownload(@NonNull String url, @NonNull String fileName);
}
