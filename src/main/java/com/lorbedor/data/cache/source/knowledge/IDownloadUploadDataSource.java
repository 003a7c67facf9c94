/*
 * Contract for the knowledge download and upload lists, each kept in a pending and a finished
 * form, with an Observable read and an Observable update for each of the four lists.
 */
package com.lorbedor.data.cache.source.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;

import java.util.List;

import rx.Observable;

public interface IDownloadUploadDataSource {
    Observable<List<DownloadInfo>> getDownloadInfoList();
    Observable<List<DownloadInfo>> getDownloadedInfoList();
    /**
     * Writes all four list files in one call and returns nothing, unlike the update methods, which
     * each take one file and report a Boolean.
     */
    void save(DownloadInfoFile downloadInfoFile, UploadInfoFile uploadInfoFile, UploadedInfoFile uploadedInfoFile, DownloadedInfoFile downloadedInfoFile);
    Observable<List<UploadInfo>> getUploadInfoList();
    Observable<List<UploadInfo>> getUploadedInfoList();
    Observable<Boolean> updateUploadInfoList(UploadInfoFile uploadInfoFile);
    Observable<Boolean> updateUploadedInfoList(UploadedInfoFile uploadedInfoFile);
    Observable<Boolean> updateDownloadInfoList(DownloadInfoFile downloadInfoFile);
    Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile infoList);
}
