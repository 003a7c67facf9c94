/*
 * Implements the attendance-settings repository around an ApiServiceProxy handed in at
 * construction.
 */
package com.lorbedor.data.repository.attanceconfig.impl;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

public class AttanceRepositoryImpl implements IAttanceServiceRepository {
    private final ApiServiceProxy mApiServiceProxy;

    public AttanceRepositoryImpl(ApiServiceProxy apiServiceProxy) {
        mApiServiceProxy = apiServiceProxy;
    }
}
