/*
 * Declares the Retrofit endpoints for the signed-in account under v1/passport. They cover password
 * and account changes with verification codes, profile and card updates, settings, unread counts
 * and project email binding. GET methods send the access token and arguments as query parameters,
 * and @FormUrlEncoded POST methods send them as form fields. Calls return RxJava Observables that
 * make the request on subscription and share no state, and each one needs the caller's access
 * token.
 */
package com.lorbedor.data.net.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The signed-in account: password, profile, settings.
 */
public interface IPassportService {

    /**
     * The three password values go to the server as separate form fields. The interface does not
     * compare the new and confirm values itself.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_pwd")
    Observable<Boolean> updatePassportPwd(@Field("access_token") String accessToken,
                                          @Field("old_password") String oldPassword,
                                          @Field("new_password") String newPassword,
                                          @Field("confirm_password") String confirmPassword);

    /**
     * The new account and authCode go in one form body, and any check that the code matches is
     * left to the server.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_account")
    Observable<Void> updatePassportAccount(@Field("access_token") String accessToken,
                                           @Field("account") String account,
                                           @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("v1/passport/send_verify_code")
    Observable<Boolean> sendVerifyCode(@Field("access_token") String accessToken,
                                       @Field("account") String account);

    /**
     * Differs from sendVerifyCode only by its path and by the added ticket and randstr fields. A
     * null value in either of those two is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/passport/new_send_verify_code")
    Observable<Boolean> newSendVerifyCode(@Field("access_token") String accessToken,
                                          @Field("account") String account,
                                          @Field("ticket") String ticket,
                                          @Field("randstr") String randstr);

    /**
     * gender is a primitive int and is always sent. Each null String field is omitted, so only the
     * non-null profile values appear in the request.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_detail")
    Observable<Void> updatePassportDetail(@Field("access_token") String accessToken,
                                          @Field("full_name") String fullName,
                                          @Field("gender") int gender,
                                          @Field("company") String company,
                                          @Field("profession") String profession,
                                          @Field("birthday") String birthday,
                                          @Field("avatar_url") String avatarUrl);

    @GET("v1/passport/get_user_card")
    Observable<Company.CompanyCard> getUserCard(@Query("access_token") String accessToken,
                                                @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("v1/passport/update_user_card")
    Observable<Void> updateUserCard(@Field("access_token") String accessToken,
                                    @Field("company_id") String companyId,
                                    @Field("company_name") String companyName,
                                    @Field("department") String department,
                                    @Field("work_phone") String workPhone,
                                    @Field("work_location") String workLocation,
                                    @Field("job") String job,
                                    @Field("job_number") String jobNumber);

    /**
     * timeZone is an int passed as given in the query, and its unit and range are set by the
     * server.
     */
    @GET("v1/passport/get_un_read_count")
    Observable<UnReadCount> getUnReadCount(@Query("access_token") String accessToken,
                               @Query("time_zone") int timeZone);

    @FormUrlEncoded
    @POST("v1/passport/add_passport_scale")
    Observable<Void> addPassportScale(@Field("access_token") String accessToken,
                                      @Field("scale_id") int scaleId);

    /**
     * settingType selects the setting and checked turns it on or off, so one endpoint covers each
     * setting type passed.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_setting")
    Observable<Void> updatePassportSetting(@Field("access_token") String accessToken,
                                           @Field("setting_type") int settingType,
                                           @Field("checked") boolean checked);

    @GET("v1/passport/get_project_email_is_verify")
    Observable<EmailVerfyData> getProjectEmailIsVerify(@Query("access_token") String accessToken);

    /**
     * Two overloads share this path: this one posts only the token, and the next adds ticket and
     * randstr. The request sent depends on which overload the caller invokes.
     */
    @FormUrlEncoded
    @POST("v1/passport/send_project_bind_email")
    Observable<Boolean> sendProjectBindEmail(@Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("v1/passport/send_project_bind_email")
    Observable<Boolean> sendProjectBindEmail(@Field("access_token") String accessToken,
                                             @Field("ticket") String ticket,
                                             @Field("randstr") String randstr);

    @GET("v1/passport/get_passport_detail")
    Observable<CurUser> getPassportDetail(@Query("access_token") String accessToken);
}
