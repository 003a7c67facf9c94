/*
 * Implements the upgrade contract by forwarding each call unchanged to IUpgradeService taken from
 * ApiServiceProxy. No state is kept beyond the proxy.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.upgrade.IUpgradeService;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpgradeRepositoryImpl implements IUpgradeRepository {
    private final ApiServiceProxy mApiServiceProxy;

    @Inject
    public UpgradeRepositoryImpl(ApiServiceProxy apiServiceProxy) {
        mApiServiceProxy = apiServiceProxy;
    }

    @Override
    public Observable<UpgradeInfo> checkUpgrade(String channel, int versionCode, String appkey) {
        // The service is looked up from the proxy on every call and its Observable is returned as
        // is, so any request error reaches the subscriber untouched.
        return mApiServiceProxy.getProxy(IUpgradeService.class).checkUpgrade(channel, versionCode, appkey);
    }

    @Override
    public Observable<ResponseBody> getPrivateApiInfo(String url) {
        return mApiServiceProxy.getProxy(IUpgradeService.class).getPrivateApiInfo(url);
    }
}
