/*
 * Declares one GET that sends only the token and returns the reply as a raw Gson JsonObject, so
 * the caller reads the fields itself.
 */
package com.lorbedor.data.net.share;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The ambassador programme.
 */
public interface IAmbassadorService {

    @GET("v1/ambassador/get_spread_url")
    Observable<JsonObject> getSpreadUrl(@Query("access_token") String accessToken);
}
