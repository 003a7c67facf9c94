/*
 * Retrofit declarations for version checks: a raw JSON fetch from a caller-supplied URL and a form
 * POST returning parsed upgrade info.
 */
package com.lorbedor.data.net.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IUpgradeService {

    @GET
    @Headers("Accept: application/json")
    Observable<ResponseBody> getPrivateApiInfo(@Url String url);

    @FormUrlEncoded
    @POST("https://updates.example/getversiondetail")
    Observable<UpgradeInfo> checkUpgrade(@Field("channel") String channel, @Field("version_code") int versionCode, @Field("appkey") String appkey);
}
