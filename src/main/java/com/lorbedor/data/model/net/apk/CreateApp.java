package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

/**
 * An app just created in the app library.
 */
public class CreateApp {
    @SerializedName("appId")
    public String appId;

    @SerializedName("iconUrl")
    public String iconUrl;
}
