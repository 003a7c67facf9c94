/*
 * Persists download and upload queues in the database. There are four record types: pending
 * downloads, finished downloads, pending uploads and finished uploads. Each is stored as one row
 * with id 1 whose content field holds the whole list as JSON. The getters select that row and
 * parse content with Gson into a typed list. A missing row is emitted as null. The update methods
 * and save overwrite whole records.
 */
package com.lorbedor.data.cache.db.knowledge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadInfoFile_Table;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile_Table;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadInfoFile_Table;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile_Table;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DownloadUploadDataSourceDb implements IDownloadUploadDataSource {

    private DbHelper mHelper;

    public DownloadUploadDataSourceDb(DbHelper helper) {
        mHelper = helper;
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        // Only the row with id 1 is read, so the whole download list is expected to live in that
        // single record.
        return mHelper.selectSingle(DownloadInfoFile.class, DownloadInfoFile_Table.id.eq(1))
                .flatMap(new Func1<DownloadInfoFile, Observable<List<DownloadInfo>>>() {
                    @Override
                    public Observable<List<DownloadInfo>> call(DownloadInfoFile downloadInfoFile) {
                        List<DownloadInfo> list;
                        if (downloadInfoFile != null) {
                            Gson gson = new Gson();
                            // An anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds DownloadInfo objects instead of untyped maps.
                            list = gson.fromJson(downloadInfoFile.content, new TypeToken<List<DownloadInfo>>() {
                            }.getType());
                        } else {
                            // A missing row yields null instead of an empty list, and
                            // Observable.just passes that null downstream.
                            list = null;
                        }
                        return Observable.just(list);
                    }
                });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {

        // Finished downloads are parsed into the same DownloadInfo element type as pending ones,
        // only from a separate table.
        return mHelper.selectSingle(DownloadedInfoFile.class, DownloadedInfoFile_Table.id.eq(1))
                .flatMap(new Func1<DownloadedInfoFile, Observable<List<DownloadInfo>>>() {
                    @Override
                    public Observable<List<DownloadInfo>> call(DownloadedInfoFile downloadedInfoFile) {
                        List<DownloadInfo> list;
                        if (downloadedInfoFile != null) {
                            Gson gson = new Gson();
                            list = gson.fromJson(downloadedInfoFile.content, new TypeToken<List<DownloadInfo>>() {
                            }.getType());
                        } else {
                            list = null;
                        }
                        return Observable.just(list);
                    }
                });
    }

    @Override
    public void save(DownloadInfoFile downloadInfoFile, UploadInfoFile uploadInfoFile, UploadedInfoFile uploadedInfoFile, DownloadedInfoFile downloadedInfoFile) {
        // Each argument is saved on its own and nulls are skipped, so a caller can persist any
        // subset of the four records in one call.
        if (downloadInfoFile != null) {
            mHelper.save(downloadInfoFile);
        }
        if (uploadInfoFile != null) {
            mHelper.save(uploadInfoFile);
        }
        if (uploadedInfoFile != null) {
            mHelper.save(uploadedInfoFile);
        }
        if (downloadedInfoFile != null) {
            mHelper.save(downloadedInfoFile);
        }
    }

    @Override
    public Observable<List<UploadInfo>> getUploadInfoList() {
        // Works like getDownloadInfoList, but reads the pending-upload record and parses it into
        // UploadInfo elements.
        return mHelper.selectSingle(UploadInfoFile.class, UploadInfoFile_Table.id.eq(1))
                .flatMap(new Func1<UploadInfoFile, Observable<List<UploadInfo>>>() {
                    @Override
                    public Observable<List<UploadInfo>> call(UploadInfoFile uploadInfoFile) {
                        List<UploadInfo> list;
                        if (uploadInfoFile != null) {
                            Gson gson = new Gson();
                            list = gson.fromJson(uploadInfoFile.content, new TypeToken<List<UploadInfo>>() {
                            }.getType());
                        }else {
                            // As with downloads, no stored record means a null list is emitted.
                            list = null;
                        }
                        return Observable.just(list);
                    }
                });
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        // Reads the finished-upload record with id 1 and parses its JSON into UploadInfo elements.
        return mHelper.selectSingle(UploadedInfoFile.class, UploadedInfoFile_Table.id.eq(1))
                .flatMap(new Func1<UploadedInfoFile, Observable<List<UploadInfo>>>() {
                    @Override
                    public Observable<List<UploadInfo>> call(UploadedInfoFile uploadedInfoFile) {
                        List<UploadInfo> list;
                        if (uploadedInfoFile != null) {
                            Gson gson = new Gson();
                            list = gson.fromJson(uploadedInfoFile.content, new TypeToken<List<UploadInfo>>() {
                            }.getType());
                        } else {
                            list = null;
                        }
                        return Observable.just(list);
                    }
                });
    }

    @Override
    public Observable<Boolean> updateUploadInfoList(UploadInfoFile uploadInfoFile) {
        // Observable.just takes an already computed value, so the save runs when this method is
        // called, not when someone subscribes.
        return Observable.just(mHelper.save(uploadInfoFile));

    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(UploadedInfoFile uploadedInfoFile) {
        // The save happens at call time, and the Observable only carries its boolean result.
        return Observable.just(mHelper.save(uploadedInfoFile));
    }

    @Override
    public Observable<Boolean> updateDownloadInfoList(DownloadInfoFile downloadInfoFile) {
        // The whole download record is written back, replacing the list stored in its content.
        return Observable.just(mHelper.save(downloadInfoFile));
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile infoList) {
        // Saves the finished-download record immediately, as the other update methods do.
        return Observable.just(mHelper.save(infoList));
    }
}
