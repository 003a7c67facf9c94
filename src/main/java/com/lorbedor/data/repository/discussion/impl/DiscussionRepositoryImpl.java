package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

public class DiscussionRepositoryImpl implements IDiscussionRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public DiscussionRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }
}
