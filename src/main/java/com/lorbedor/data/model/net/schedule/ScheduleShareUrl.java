package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

/**
 * The link a schedule is shared with.
 */
public class ScheduleShareUrl {
    @SerializedName("share_url")
    public String shareUrl;
}
