package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

/**
 * The token an extension app is opened with.
 */
public class AppAuthEntity {
    @SerializedName("access_token")
    public String accessToken;
}
