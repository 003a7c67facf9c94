package com.lorbedor.data.model.net.contact;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a friend request: 0 added, 1 waiting for approval, 2 cannot be added.
 */
public class AddFriendResult {
    @SerializedName("resultType")
    public int mResutlType;
}
