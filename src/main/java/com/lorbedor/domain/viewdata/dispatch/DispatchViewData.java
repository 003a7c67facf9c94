package com.lorbedor.domain.viewdata.dispatch;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Hands a file on to another place (a chat, a post, a task): converts the file's url into an
 * attachment of that place, and gives the upload tokens for new files.
 */
public class DispatchViewData extends BaseViewData<String> {

    private final IQiNiuRepository mQiNiuRepository;

    @Inject
    public DispatchViewData(IQiNiuRepository qiNiuRepository) {
        mQiNiuRepository = qiNiuRepository;
    }

    /**
     * Upload tokens for the given app type.
     */
    public Observable<List<QiNiuInfo>> getQiniuInfos(int appType) {
        return mQiNiuRepository.getQiNiuInfo(appType);
    }

    /**
     * Converts the file at url into a chat message file.
     */
    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url) {
        return mQiNiuRepository.convertMessageAttachment(url);
    }

    /**
     * Converts the file at url into an attachment for a post or a task; emits the new url.
     */
    public Observable<String> convertOtherAttachment(String url) {
        return mQiNiuRepository.convertOtherAttachment(url);
    }
}
