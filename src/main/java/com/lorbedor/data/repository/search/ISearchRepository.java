/*
 * Declares the paged, filtered keyword search as an RxJava Observable of GlobalSearch.
 */
package com.lorbedor.data.repository.search;

import com.lorbedor.data.model.net.search.GlobalSearch;

import rx.Observable;

public interface ISearchRepository {
    Observable<GlobalSearch> smartSearch(String keywords, int searchType, int searchRange, String companyId, int pageIndex, int pageSize);
}
