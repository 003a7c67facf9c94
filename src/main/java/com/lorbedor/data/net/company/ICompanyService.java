/*
 * Declares the Retrofit endpoints for company data: the companies of the account, their
 * departments, work locations and jobs, lookups by code or id, joining, creating or refusing a
 * company, and company-level settings. Every method takes access_token as its first parameter,
 * which is what lets ProxyHandler's retry replace it by value after a token refresh. GET methods
 * send their parameters in the query string; the FormUrlEncoded POST methods send them as form
 * fields.
 */
package com.lorbedor.data.net.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Companies, their settings, members and departments.
 */
public interface ICompanyService {

    /**
     * Takes only the token; there is no company filter.
     */
    @GET("v1/company/get_company_list")
    Observable<List<Company>> getCompanyList(@Query("access_token") String accessToken);

    /**
     * Returns department names as plain strings; getDepartmentListWithId returns CompanyDepartment
     * objects for the same company, for when a department_id must be sent.
     */
    @GET("v1/company/get_department_list")
    Observable<List<String>> getDepartmentList(@Query("access_token") String accessToken,
                                               @Query("company_id") String companyId);

    @GET("v1/company/get_department_list_with_id")
    Observable<List<CompanyDepartment>> getDepartmentListWithId(@Query("access_token") String accessToken,
                                                                @Query("company_id") String companyId);

    /**
     * Plain location names; getWorkLocationListWithId returns CompanyWorkSite objects instead.
     */
    @GET("v1/company/get_work_location_list")
    Observable<List<String>> getWorkLocationList(@Query("access_token") String accessToken,
                                                 @Query("company_id") String companyId);

    @GET("v1/company/get_work_location_list_with_id")
    Observable<List<CompanyWorkSite>> getWorkLocationListWithId(@Query("access_token") String accessToken,
                                                                @Query("company_id") String companyId);

    /**
     * Looks up a company by its code and returns the same CompanySetting type as getCompanyById.
     */
    @GET("v1/company/get_company_by_code")
    Observable<CompanySetting> getCompanyByCode(@Query("access_token") String accessToken,
                                                @Query("company_code") String companyCode);

    /**
     * cap_ticket and cap_randstr are sent with the code as given; joinCompanyByCode takes the same
     * pair.
     */
    @GET("v1/company/check_verify_code")
    Observable<Boolean> checkVerifyCode(@Query("access_token") String accessToken,
                                        @Query("company_id") String companyId,
                                        @Query("code") String code,
                                        @Query("cap_ticket") String capTicket,
                                        @Query("cap_randstr") String capRandstr);

    /**
     * Department and job go both as text and as ids (department_id, job_id), which the WithId
     * lists and getCompanyJobs supply; Retrofit leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("v1/company/join_company_by_code")
    Observable<Boolean> joinCompanyByCode(@Field("access_token") String accessToken,
                                          @Field("company_id") String companyId,
                                          @Field("code") String code,
                                          @Field("name") String name,
                                          @Field("work_location") String workLocation,
                                          @Field("department") String department,
                                          @Field("job") String job,
                                          @Field("job_number") String jobNumber,
                                          @Field("work_phone") String workPhone,
                                          @Field("cap_ticket") String capTicket,
                                          @Field("cap_randstr") String capRandstr,
                                          @Field("job_id") String jobId,
                                          @Field("department_id") String departmentId);

    @GET("v1/company/get_company_by_id")
    Observable<CompanySetting> getCompanyById(@Query("access_token") String accessToken,
                                              @Query("company_id") String companyId);

    /**
     * Declared Void, so callers only learn whether the call completed or failed.
     */
    @FormUrlEncoded
    @POST("v1/company/refuse_company_invitation")
    Observable<Void> refuseCompanyInvitation(@Field("access_token") String accessToken,
                                             @Field("company_id") String companyId);

    /**
     * Joins by company id with the same profile fields as joinCompanyByCode, minus the code and
     * the cap_ticket and cap_randstr pair.
     */
    @FormUrlEncoded
    @POST("v1/company/join_company_by_id")
    Observable<Boolean> joinCompanyById(@Field("access_token") String accessToken,
                                        @Field("company_id") String companyId,
                                        @Field("name") String name,
                                        @Field("work_location") String workLocation,
                                        @Field("department") String department,
                                        @Field("job") String job,
                                        @Field("job_number") String jobNumber,
                                        @Field("work_phone") String workPhone,
                                        @Field("job_id") String jobId,
                                        @Field("department_id") String departmentId);

    @GET("v1/company/get_create_company_url")
    Observable<CompanyCreate> getCreateCompanyUrl(@Query("access_token") String accessToken);

    /**
     * Returns the new company as a Company entity, the same type getCompanyList yields.
     */
    @FormUrlEncoded
    @POST("v1/company/create_company")
    Observable<Company> createCompany(@Field("access_token") String accessToken,
                                      @Field("company_name") String companyName,
                                      @Field("job") String job,
                                      @Field("email") String email);

    /**
     * The boolean is_vip is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("v1/company/preengage_consultant")
    Observable<Void> preengageConsultant(@Field("access_token") String accessToken,
                                         @Field("consultant_id") String consultantId,
                                         @Field("is_vip") boolean isVip);

    /**
     * wifi is one form field, so the caller must put the whole configuration into a single string.
     */
    @FormUrlEncoded
    @POST("v1/company/upload_attance_config")
    Observable<Void> uploadAttanceConfig(@Field("access_token") String accessToken,
                                         @Field("company_id") String companyId,
                                         @Field("wifi") String wifi);

    /**
     * Paged by page_index and page_size; the result type is ArrayList rather than List, and that
     * is the type the response is converted to.
     */
    @GET("v1/company/get_company_jobs")
    Observable<ArrayList<CompanyJob>> getCompanyJobs(@Query("access_token") String accessToken,
                                                     @Query("company_id") String companyId,
                                                     @Query("page_index") int pageIndex,
                                                     @Query("page_size") int pageSize);

    /**
     * Retrofit's built-in converter handles ResponseBody before GsonConverterFactory, so this body
     * comes back unparsed and the caller reads it.
     */
    @GET("v1/company/get_app_setting")
    Observable<ResponseBody> getAppSetting(@Query("access_token") String accessToken);
}
