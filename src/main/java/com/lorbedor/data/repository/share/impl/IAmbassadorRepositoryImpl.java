/*
 * Fetches a share URL for the current user. The current token is sent through a service taken from
 * ApiServiceProxy, and the JSON reply is reduced to its url string. Any parsing failure reaches
 * subscribers as an APIException on the returned Observable instead of as a value.
 */
package com.lorbedor.data.repository.share.impl;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.share.IAmbassadorService;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import rx.Observable;
import rx.functions.Func1;

public class IAmbassadorRepositoryImpl implements IAmbassadorRepository {
    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    public IAmbassadorRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                     GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<String> getAmbassadorSpreadUrl() {
        return getServer().getSpreadUrl(mGlobalEntity.getToken()).map(new Func1<JsonObject, String>() {
            @Override
            public String call(JsonObject jsonObject) {
                // A missing url field makes get return null, so getAsString throws. That case and
                // an empty value both land in the catch, which throws a fresh unchecked
                // APIException with the same message, so the map step ends the stream with
                // onError.
                String url = "";
                try {
                    url = jsonObject.get("url").getAsString();
                    if (TextUtils.isEmpty(url)) {
                        throw new APIException("数据转换出错");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new APIException("数据转换出错");
                }
                return url;
            }
        });
    }

    /**
     * The service is looked up from the proxy on every call rather than kept in a field.
     */
    private IAmbassadorService getServer(){
        return mApiServiceProxy.getProxy(IAmbassadorService.class);
    }
}
