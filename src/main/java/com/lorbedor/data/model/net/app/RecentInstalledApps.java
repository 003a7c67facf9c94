/*
 * Holds recently installed apps and a total count, both filled by Gson.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 最近安装应用集合
 */
public class RecentInstalledApps {

    @SerializedName("count")
    public int count;

    @SerializedName("apps")
    public List<ExtendedApp> mRecentApps;

    /**
     * For example, a count of 3 with 5 apps gives false.
     */
    public boolean isValid(){
        return mRecentApps!=null && mRecentApps.size() > 0 && count >= mRecentApps.size();
    }
}
