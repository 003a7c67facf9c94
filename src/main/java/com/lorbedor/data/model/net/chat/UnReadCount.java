package com.lorbedor.data.model.net.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Unread chat messages of the account.
 */
public class UnReadCount {
    @SerializedName("count")
    public int count;
}
