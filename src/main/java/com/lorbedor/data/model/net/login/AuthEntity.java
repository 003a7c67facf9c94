package com.lorbedor.data.model.net.login;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The login of the current account: its tokens, stored as the single row with id 1.
 */
public class AuthEntity extends BaseModel implements IsNull {
    /** The id of the account that is logged in. */
    @SerializedName("account_id")
    public String curUserId;

    public int id = 1;

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("expires_in")
    public String expires_in;

    @SerializedName("refresh_token")
    public String refresh_token;

    @SerializedName("session_id")
    public String sessionID;

    public AuthEntity() {
    }

    @Override
    public boolean isNull() {
        return TextUtils.isEmpty(access_token);
    }
}
