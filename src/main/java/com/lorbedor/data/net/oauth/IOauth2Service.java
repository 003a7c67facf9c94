/*
 * Declares Retrofit endpoints for OAuth2 and third-party accounts: authorization, an app-level
 * token request, third-party logins and binds, device registration, a login posted to a
 * caller-given URL, a token fetch by URL, and a verify call. Logins return ThirdAuthEntity. Binds
 * and checks return Void, which GsonResponseBodyConverter turns into null on success. device
 * returns Boolean, which that converter takes from the envelope's success flag.
 */
package com.lorbedor.data.net.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IOauth2Service {

    /**
     * A GET carrying only query parameters; any body is dropped on success because the result type
     * is Void.
     */
    @GET("oauth2/authorize")
    Observable<Void> authorize(@Query("app_key") String app_key
            , @Query("redirect_uri") String redirect_uri
            , @Query("state") String state);

    /**
     * Sends only app credentials and grant_type, with no username or password, unlike the login
     * calls on the same path.
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<Void> accessToken(@Field("app_key") String app_key
            , @Field("app_secret") String app_secret
            , @Field("grant_type") String grant_type);

    /**
     * Profile data is posted together with the app credentials; sex is sent as an int form value.
     */
    @FormUrlEncoded
    @POST("oauth2/weixin_login")
    Observable<ThirdAuthEntity> weixinLogin(@Field("openid") String openid
            , @Field("unionid") String unionid
            , @Field("nickname") String nickname
            , @Field("sex") int sex
            , @Field("headimgurl") String headimgurl
            , @Field("app_key") String app_key
            , @Field("app_secret") String app_secret);

    /**
     * Needs an existing access_token, and links the account identified by unionid to that user.
     */
    @FormUrlEncoded
    @POST("oauth2/weixin_bind")
    Observable<Void> weixinBind(@Field("access_token") String access_token
            , @Field("state") String state
            , @Field("unionid") String unionid
            , @Field("app_key") String app_key
            , @Field("app_secret") String app_secret);

    /**
     * Same shape as weixinLogin but without unionid or sex.
     */
    @FormUrlEncoded
    @POST("oauth2/xiaomi_login")
    Observable<ThirdAuthEntity> xiaomiLogin(@Field("openid") String openid
            , @Field("nickname") String nickname
            , @Field("headimgurl") String headimgurl
            , @Field("app_key") String app_key
            , @Field("app_secret") String app_secret);

    @FormUrlEncoded
    @POST("oauth2/xiaomi_bind")
    Observable<Void> xiaomiBind(@Field("access_token") String access_token
            , @Field("state") String state
            , @Field("openid") String openid
            , @Field("app_key") String app_key
            , @Field("app_secret") String app_secret);

    /**
     * notify_type, channel and source are ints written into the form as decimal text; the Boolean
     * result is true when the envelope reports success.
     */
    @FormUrlEncoded
    @POST("oauth2/device")
    Observable<Boolean> device(@Field("access_token") String access_token
            , @Field("device") String device
            , @Field("reg_id") String reg_id
            , @Field("notify_type") int notify_type
            , @Field("os_type") String os_type
            , @Field("app_version") String app_version
            , @Field("language") String language
            , @Field("channel") int channel
            , @Field("source") int source);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> youzanLogin(@Url String url
            , @Field("kdt_id") int kdt_id
            , @Field("client_id") String client_id
            , @Field("client_secret") String client_secret
            , @Field("open_user_id") String open_user_id
            , @Field("nick_name") String nick_name
            , @Field("gender") int gender
            , @Field("telephone") String telephone
            , @Field("avatar") String avatar);

    /**
     * 获取微信认证access_token
     */
    @GET
    Observable<ResponseBody> getWxAccesstoken(@Url String url);

    /**
     * Sends only the token as a query parameter; Void means success yields null and a failed
     * envelope raises an APIException.
     */
    @GET("oauth2/verifycode")
    Observable<Void> verifycode(@Query("access_token") String access_token);
}
