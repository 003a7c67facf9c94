/*
 * Holds the grouped response that Gson fills: marked, alone and external apps as flat HomeApp
 * lists, and valid and expired projects as HomeProjectApps lists, each with a has check.
 */
package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeAppsData {
    /**
     * Each list starts empty, so a key missing from the JSON leaves an empty list; an explicit
     * JSON null replaces the list with null, which the has checks guard against.
     */
    @SerializedName("markedApps")
    public ArrayList<HomeApp> markedApps = new ArrayList<>();
    @SerializedName("validProject")
    public ArrayList<HomeProjectApps> validProject = new ArrayList<>();
    @SerializedName("aloneApps")
    public ArrayList<HomeApp> aloneApps = new ArrayList<>();
    @SerializedName("externalApps")
    public ArrayList<HomeApp> externalApps = new ArrayList<>();
    @SerializedName("expireProject")
    public ArrayList<HomeProjectApps> expireProject = new ArrayList<>();

    public boolean hasMark() {
        return markedApps != null && !markedApps.isEmpty() && markedApps.size() > 0;
    }

    public boolean hasExternal() {
        return externalApps != null && !externalApps.isEmpty() && externalApps.size() > 0;
    }

    public boolean hasValid() {
        return validProject != null && !validProject.isEmpty() && validProject.size() > 0;
    }

    public boolean hasAlone() {
        return aloneApps != null && !aloneApps.isEmpty() && aloneApps.size() > 0;
    }

    public boolean hasExpire() {
        return expireProject != null && !expireProject.isEmpty() && expireProject.size() > 0;
    }
}
