package com.lorbedor.data.cache.source.preview;

import com.lorbedor.data.model.local.preview.DownloadRecord;

import rx.Observable;

/**
 * Local records of files downloaded for preview, kept by the key of the file.
 */
public interface IPreviewDataSource {
    Observable<Boolean> saveRecord(DownloadRecord downloadRecord);

    /**
     * Emits the record of the key, or null when there is none.
     */
    Observable<DownloadRecord> findRecordByKey(String key);
}
