/*
 * The WeChat token answer; Gson maps each JSON key to the field annotated with it.
 */
package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat access token answer.
 */
public class WxLoginTokenResp {
    @SerializedName("access_token")
    public String accessToken;

    /**
     * Missing numeric keys leave these int fields at 0, the field default.
     */
    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("openid")
    public String openid;

    @SerializedName("scope")
    public String scope;

    @SerializedName("unionid")
    public String unionid;

    /**
     * A successful answer that carries no errcode reads as 0 here.
     */
    @SerializedName("errcode")
    public int errcode;

    @SerializedName("errmsg")
    public String errmsg;
}
