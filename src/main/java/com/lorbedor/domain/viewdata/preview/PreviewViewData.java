package com.lorbedor.domain.viewdata.preview;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

/**
 * Remembers where previewed files were downloaded, so a file already on the device opens without
 * a new download.
 */
public class PreviewViewData extends BaseViewData<DownloadRecord> {

    private final IPreviewDataSource mPreviewDataSource;

    @Inject
    public PreviewViewData(IPreviewDataSource previewDataSource) {
        mPreviewDataSource = previewDataSource;
    }

    public Observable<Boolean> saveRecord(DownloadRecord downloadRecord) {
        return mPreviewDataSource.saveRecord(downloadRecord);
    }

    /**
     * Emits the record of the key, or null when the file was never downloaded.
     */
    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mPreviewDataSource.findRecordByKey(key);
    }
}
