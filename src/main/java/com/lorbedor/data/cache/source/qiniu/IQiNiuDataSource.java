package com.lorbedor.data.cache.source.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

import rx.Observable;

/**
 * Upload tokens of the file store, kept locally until they expire.
 */
public interface IQiNiuDataSource {
    /**
     * Emits the stored token of the server type and file type, or null when there is none.
     */
    Observable<QiNiuInfo> getQiNiuInfo(int serverType, int type);

    boolean saveQiNiuInfoList(List<QiNiuInfo> list);

    boolean clearQiniuInfoList();
}
