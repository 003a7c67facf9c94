/*
 * Saves and looks up DownloadRecord rows through the shared DbHelper, matching on the mKey column,
 * as the database side of the preview data source.
 */
package com.lorbedor.data.cache.db.preview;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.local.preview.DownloadRecord_Table;

import rx.Observable;

public class PreviewDataSourceDb implements IPreviewDataSource {
    DbHelper mDbHelper;

    public PreviewDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<Boolean> saveRecord(DownloadRecord downloadRecord) {
        // One record per key: an earlier download of the same file is replaced.
        mDbHelper.delete(DownloadRecord.class, DownloadRecord_Table.mKey.eq(downloadRecord.mKey));
        // The delete and the save both run as soon as saveRecord is called, not on subscription;
        // Observable.just only carries the result already computed.
        return Observable.just(mDbHelper.save(DownloadRecord.class, downloadRecord));
    }

    @Override
    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mDbHelper.selectSingle(DownloadRecord.class, DownloadRecord_Table.mKey.eq(key));
    }
}
