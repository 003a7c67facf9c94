/*
 * Answers role contact requests by calling the IRoleService proxy with the current token from
 * GlobalEntity. The service proxy and the token are both looked up again on each call. The
 * Observable the service returns goes back to the caller unchanged.
 */
package com.lorbedor.data.repository.role.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.role.IRoleService;
import com.lorbedor.data.repository.role.IRoleRepository;

import java.util.List;

import rx.Observable;

/**
 * Roles of apps and their members.
 */
public class RoleRepositoryImpl implements IRoleRepository {
    /**
     * Source of the IRoleService proxy. The service is fetched from it per call, not at
     * construction.
     */
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public RoleRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IRoleService getRoleService() {
        return mApiServiceProxy.getProxy(IRoleService.class);
    }

    @Override
    public Observable<List<Contact>> getRoleContacts(String projectId) {
        // The token goes first and the project id second, in the order the service method takes
        // them.
        return getRoleService().getRoleContacts(getToken(), projectId);
    }
}
