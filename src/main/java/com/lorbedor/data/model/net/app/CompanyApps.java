/*
 * Groups the apps of one company as read by Gson, and uses the ACCOUNT_ID string as the company id
 * that marks the personal, non-company group.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyApps {
    private static final String ACCOUNT_ID = "account_id";

    @SerializedName("project_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("apps")
    public List<ExtendedApp> apps;

    public CompanyApps() {
    }

    public CompanyApps(List<ExtendedApp> apps) {
        this.apps = apps;
        this.companyId = ACCOUNT_ID;
    }

    /**
     * Keeps the id, name and admin flag of old and replaces only the app list, so old must not be
     * null.
     */
    public CompanyApps(CompanyApps old, List<ExtendedApp> extendedApps) {
        this.apps = extendedApps;
        this.companyId = old.companyId;
        this.companyName = old.companyName;
        this.isAdmin = old.isAdmin;
    }

    public boolean isPersonalApps() {
        // Calling equals on the constant makes a null companyId give false instead of throwing.
        return ACCOUNT_ID.equals(companyId);
    }
    public static boolean isPersonalApps(String companyId) {
        return ACCOUNT_ID.equals(companyId);
    }

    public boolean hasValidApps(){
        return apps != null && apps.size() > 0;
    }
}
