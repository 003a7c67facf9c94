/*
 * Declares one Retrofit call that sends a keyword search as a form-encoded POST and parses the
 * reply into a single GlobalSearch object.
 */
package com.lorbedor.data.net.search;

import com.lorbedor.data.model.net.search.GlobalSearch;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Search across the account's data.
 */
public interface ISearchService {

    /**
     * search_type, search_range, page_index and page_size are ints, so they are always in the
     * body. keywords or company_id are left out when null.
     */
    @FormUrlEncoded
    @POST("v1/search/smart_search")
    Observable<GlobalSearch> smartSearch(@Field("access_token") String accessToken,
                                         @Field("keywords") String keywords,
                                         @Field("search_type") int searchType,
                                         @Field("search_range") int searchRange,
                                         @Field("company_id") String companyId,
                                         @Field("page_index") int pageIndex,
                                         @Field("page_size") int pageSize);
}
