package com.lorbedor.data.model.net.login;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

/**
 * The answer to a login through another platform whose account is not bound yet: the state and
 * platform ids to bind it with once the user has an account.
 */
public class ThirdAuthEntity implements IsNull {
    /** 1 WeChat, 2 Xiaomi. */
    @SerializedName("platform_type")
    public int platformType;

    @SerializedName("state")
    public String state;

    @SerializedName("unionid")
    public String unionId;

    @SerializedName("openid")
    public String openId;

    @Override
    public boolean isNull() {
        return TextUtils.isEmpty(state);
    }
}
