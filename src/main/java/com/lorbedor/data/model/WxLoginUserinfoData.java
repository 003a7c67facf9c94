/*
 * The WeChat user profile, filled by Gson from the keys named in each field's annotation.
 */
package com.lorbedor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat user profile returned after a WeChat login.
 */
public class WxLoginUserinfoData {
    @SerializedName("openid")
    public String openid;

    @SerializedName("unionid")
    public String unionid;

    @SerializedName("nickname")
    public String nickname;

    /**
     * An int, so Gson leaves it at 0 when the key is missing from the answer.
     */
    @SerializedName("sex")
    public int sex;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("headimgurl")
    public String headimgurl;

    @SerializedName("language")
    public String language;
}
