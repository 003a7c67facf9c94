/*
 * Runs smart search by passing the caller's filters to the ISearchService proxy, with the current
 * token from GlobalEntity put first. The proxy and the token are looked up again on each call.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.search.ISearchService;
import com.lorbedor.data.repository.search.ISearchRepository;

import rx.Observable;

/**
 * Search across the account's data.
 */
public class SearchRepositoryImpl implements ISearchRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public SearchRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Fetched from the proxy on each call instead of being held in a field.
     */
    private ISearchService getSearchService() {
        return mApiServiceProxy.getProxy(ISearchService.class);
    }

    @Override
    public Observable<GlobalSearch> smartSearch(String keywords, int searchType, int searchRange, String companyId, int pageIndex, int pageSize) {
        // The arguments go through unchanged, in the order the service expects. The repository
        // neither checks them nor pages the results itself.
        return getSearchService().smartSearch(getToken(), keywords, searchType, searchRange, companyId, pageIndex, pageSize);
    }
}
