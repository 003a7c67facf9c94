/*
 * Declares Retrofit endpoints for account access: password and LDAP logins, each with a variant
 * that also sends ticket, randstr and captchatype, plus token refresh, logout and two raw-body
 * fetches. Under GsonResponseBodyConverter, AuthEntity results are first tried as a direct parse,
 * logout's Void becomes null on success, and ResponseBody methods receive the unread body.
 */
package com.lorbedor.data.net.login;

import com.lorbedor.data.model.net.login.AuthEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ILoginService {

    /**
     * String constants meant for the grant_type form field, which login, loginValidate and
     * refreshToken all send.
     */
    class GrantType {
        public static final String PASSWORD = "password";
        public static final String REFRESH_TOKEN = "refresh_token";
    }

    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> loginValidate(@Field("app_key") String app_key
            , @Field("app_secret") String app_secret
            , @Field("grant_type") String grant_type
            , @Field("username") String username
            , @Field("password") String password
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype);

    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> login(@Field("app_key") String app_key
            , @Field("app_secret") String app_secret
            , @Field("grant_type") String grant_type
            , @Field("username") String username
            , @Field("password") String password);

    /**
     * Unlike the access_token calls, this endpoint is sent no app_secret and no grant_type.
     */
    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdap(@Field("app_key") String app_key
            , @Field("username") String username
            , @Field("password") String password);

    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdapValidate(@Field("app_key") String app_key
            , @Field("username") String username
            , @Field("password") String password
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype);

    /**
     * Shares oauth2/access_token with login; the request differs only in its grant_type value and
     * a refresh_token field in place of username and password.
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> refreshToken(@Field("app_key") String app_key
            , @Field("app_secret") String app_secret
            , @Field("grant_type") String grant_type
            , @Field("refresh_token") String refresh_token);

    /**
     * Typed as ResponseBody, so the caller parses and closes the response itself.
     */
    @GET("oauth2/rn_login")
    Observable<ResponseBody> rnLogin(@Query("access_token") String accessToken, @Query("project_id") String projectId);

    /**
     * A POST with no form body; the token travels in the query string.
     */
    @POST("v1/passport/log_out")
    Observable<Void> logout(@Query("access_token") String accessToken);

    @Headers("Accept: application/json")
    @GET
    Observable<ResponseBody> getPrivateInfo(@Url String url);
}
