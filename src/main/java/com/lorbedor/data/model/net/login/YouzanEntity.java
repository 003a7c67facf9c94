package com.lorbedor.data.model.net.login;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the Youzan login: a code (0 on success) and the token data, kept as JSON.
 */
public class YouzanEntity {
    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public JsonObject data;
}
