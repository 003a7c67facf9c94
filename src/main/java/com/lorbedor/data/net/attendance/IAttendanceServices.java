/*
 * Declares one Retrofit GET call for monthly attendance statistics over a time range, paged by
 * page_index.
 */
package com.lorbedor.data.net.attendance;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Attendance, served under the check address (NetConstant.CHECK, API + /check).
 */
public interface IAttendanceServices {

    /**
     * Returns the raw ResponseBody with no conversion, so the caller parses it and must consume or
     * close it.
     */
    @GET("check/v1/get_monthly_statistics_total")
    Observable<ResponseBody> getMonthlyStatisticsTotal(@Query("access_token") String accessToken,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("begin_time") String beginTime,
                                                       @Query("end_time") String endTime);
}
