package com.lorbedor.data.model.net.app;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An extension app: a native Android app or a web app.
 */
public class ExtendedApp {
    @SerializedName("app_key")
    public String appKey;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("callback_url")
    public String callbackUrl;

    @SerializedName("android_package")
    public String androidPackage;

    @SerializedName("android_activity")
    public String androidActivity;

    @SerializedName("android_download_url")
    public String androidDownloadUrl;

    /**
     * Whether the app has a native Android client to open.
     */
    public boolean applicationAvailable() {
        return !TextUtils.isEmpty(androidPackage) && !TextUtils.isEmpty(androidActivity);
    }
}
