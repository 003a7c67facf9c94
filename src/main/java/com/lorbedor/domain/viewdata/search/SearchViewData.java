package com.lorbedor.domain.viewdata.search;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

/**
 * Pass-through to the search repository for the global search.
 */
public class SearchViewData extends BaseViewData<GlobalSearch> {

    private final ISearchRepository mSearchRepository;

    @Inject
    public SearchViewData(ISearchRepository searchRepository) {
        mSearchRepository = searchRepository;
    }

    /**
     * Searches keywords among the items of searchType, within searchRange and, unless companyId
     * is null, one company.
     */
    public Observable<GlobalSearch> smartSearch(String keywords, int searchType, int searchRange, String companyId, int pageIndex, int pageSize) {
        return mSearchRepository.smartSearch(keywords, searchType, searchRange, companyId, pageIndex, pageSize);
    }
}
