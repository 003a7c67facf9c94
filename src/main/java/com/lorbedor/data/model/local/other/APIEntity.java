package com.lorbedor.data.model.local.other;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A server address offered on the API setting screen, and whether it is the one in use.
 */
public class APIEntity {
    @SerializedName("url")
    public String url;

    @SerializedName("isUsing")
    public boolean isUsing;

    public APIEntity() {
    }

    public APIEntity(String url) {
        this.url = url;
    }

    /**
     * Two entries are the same address when their urls are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof APIEntity)) return false;
        return TextUtils.equals(url, ((APIEntity) o).url);
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
