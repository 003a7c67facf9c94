/*
 * Declares the Retrofit calls for signing up a new account: fetching country codes, sending a
 * register code to an account, and creating the account from that code. Each method returns an
 * RxJava 1 Observable, so no request is sent until it is subscribed, and HTTP failures arrive
 * through onError.
 */
package com.lorbedor.data.net.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Registration of new accounts.
 */
public interface IRegisterService {

    /**
     * GET with only the token in the query string; token t1 gives
     * v1/register/get_country_code?access_token=t1, resolved under the base URL.
     */
    @GET("v1/register/get_country_code")
    Observable<List<CountryCode>> getCountryCode(@Query("access_token") String accessToken);

    /**
     * is_first is a boxed Boolean, so a null argument leaves that key out of the form body, while
     * the int type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/register/send_register_code")
    Observable<Boolean> sendRegisterCode(@Field("access_token") String accessToken,
                                         @Field("account") String account,
                                         @Field("is_first") Boolean isFirst,
                                         @Field("type") int type);

    /**
     * Carries the same fields as sendRegisterCode plus ticket and randstr, posted to a separate
     * path.
     */
    @FormUrlEncoded
    @POST("v1/register/new_send_register_code")
    Observable<Boolean> newSendRegisterCode(@Field("access_token") String accessToken,
                                            @Field("account") String account,
                                            @Field("is_first") Boolean isFirst,
                                            @Field("type") int type,
                                            @Field("ticket") String ticket,
                                            @Field("randstr") String randstr);

    /**
     * account_id, code, full_name and password all go as form fields in the POST body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("v1/register/register_account")
    Observable<Boolean> registerAccount(@Field("access_token") String accessToken,
                                        @Field("account_id") String accountId,
                                        @Field("code") String code,
                                        @Field("full_name") String fullName,
                                        @Field("password") String password);
}
