/*
 * Declares the upload-info and attachment-conversion operations, each returned as an Observable.
 */
package com.lorbedor.data.repository.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import rx.Observable;

public interface IQiNiuRepository {
    Observable<List<QiNiuInfo>> getQiNiuInfo(int appType);
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url);
    Observable<String> convertOtherAttachment(String url);
}
