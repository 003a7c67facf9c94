package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * An industry a worksheet template is meant for.
 */
public class IndustryEntity {
    @SerializedName("industryId")
    public String mIndustryId;

    @SerializedName("name")
    public String mIndustryName;
}
