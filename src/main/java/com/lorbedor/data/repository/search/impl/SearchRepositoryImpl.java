package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.search.ISearchRepository;

public class SearchRepositoryImpl implements ISearchRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public SearchRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }
}
