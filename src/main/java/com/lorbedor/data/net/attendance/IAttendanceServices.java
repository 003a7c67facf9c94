package com.lorbedor.data.net.attendance;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Attendance, served under the check address (NetConstant.CHECK, API + /check).
 */
public interface IAttendanceServices {

    @GET("check/v1/get_monthly_statistics_total")
    Observable<ResponseBody> getMonthlyStatisticsTotal(@Query("user_id") String userId,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("project_id") String projectId,
                                                       @Query("year_month") String yearMonth);
}
