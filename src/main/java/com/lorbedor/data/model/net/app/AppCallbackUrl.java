package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

/**
 * The address an extension app without native client is opened at.
 */
public class AppCallbackUrl {
    @SerializedName("url")
    public String url;
}
