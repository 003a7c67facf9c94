/*
 * Forwards each upload-info and attachment-conversion call to an IQiniuService proxy, adding the
 * current session token from GlobalEntity. The token is read when each method is called. Nothing
 * is cached.
 */
package com.lorbedor.data.repository.qiniu.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.qiniu.IQiniuService;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import java.util.List;

import rx.Observable;

public class QiNiuRepositoryImpl implements IQiNiuRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;
    public QiNiuRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity){
        mProxy = proxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<QiNiuInfo>> getQiNiuInfo(int appType){
        return mProxy.getProxy(IQiniuService.class).getQiNiuToken(mGlobalEntity.getToken(), appType);
    }

    @Override
    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url){
        return mProxy.getProxy(IQiniuService.class).convertMessageAttachment(mGlobalEntity.getToken(), url);
    }

    @Override
    public Observable<String> convertOtherAttachment(String url){
        return mProxy.getProxy(IQiniuService.class).convertOtherAttachment(mGlobalEntity.getToken(), url);
    }
}
