package com.lorbedor.data.model.net.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The number of messages of a chat.
 */
public class SessionMsgCount {
    @SerializedName("count")
    public int count;
}
