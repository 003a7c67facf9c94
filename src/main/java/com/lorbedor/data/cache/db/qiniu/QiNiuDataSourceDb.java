/*
 * Database side of the upload token source: reads one QiNiuInfo by server type and file type, and
 * replaces or clears stored ones, all through DbHelper.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.QiNiuInfo_Table;

import java.util.List;

import rx.Observable;

public class QiNiuDataSourceDb implements IQiNiuDataSource {
    DbHelper mDbHelper;

    public QiNiuDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<QiNiuInfo> getQiNiuInfo(int serverType, int type) {
        return mDbHelper.selectSingle(QiNiuInfo.class, QiNiuInfo_Table.serverType.eq(serverType), QiNiuInfo_Table.type.eq(type));
    }

    @Override
    public boolean saveQiNiuInfoList(List<QiNiuInfo> list) {
        // A null list returns false and leaves stored rows untouched; an empty one deletes nothing
        // and hands an empty list to save.
        if (list == null) {
            return false;
        }
        // A new token replaces the stored one of the same server type and file type.
        for (QiNiuInfo info : list) {
            // Every delete runs before the single save, so entries of the new list never remove
            // each other.
            mDbHelper.delete(QiNiuInfo.class, QiNiuInfo_Table.serverType.eq(info.serverType), QiNiuInfo_Table.type.eq(info.type));
        }
        return mDbHelper.save(QiNiuInfo.class, list);
    }

    @Override
    public boolean clearQiniuInfoList() {
        return mDbHelper.delete(QiNiuInfo.class);
    }
}
