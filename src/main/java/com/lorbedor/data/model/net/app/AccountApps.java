/*
 * Holds the three app lists that Gson parses from one JSON response: company groups under
 * "projects", personal apps under "account" and fixed apps under "top". Callers can test and clean
 * these lists. The has* methods report whether a list holds usable entries, and filterInvalid uses
 * them to choose which lists to rebuild, so it should run after parsing and before the lists are
 * read.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AccountApps {

    @SerializedName("projects")
    public List<CompanyApps> companyApps;  //企业创建的应用

    @SerializedName("account")
    public List<ExtendedApp> personalApps;  //当前用户创建的应用

    @SerializedName("top")
    public List<ExtendedApp> topApps;  //内置固定的应用

    public boolean hasPersonalApps() {
        return personalApps != null && personalApps.size() > 0;
    }

    public boolean hasTopApps() {
        return topApps != null && topApps.size() > 0;
    }

    /**
     * True as soon as one non-null group passes hasValidApps; a null list, or a list holding only
     * null or invalid groups, gives false.
     */
    public boolean hasCompanyApps() {
        boolean hasApp = false;
        if (companyApps != null) {
            for (CompanyApps apps : companyApps) {
                if (apps != null && apps.hasValidApps()) {
                    hasApp = true;
                    break;
                }
            }
        }
        return hasApp;
    }

    /**
     * Replaces each list with a new one that has no null entries, e.g. [a, null, b] becomes [a,
     * b]; company groups must also pass hasValidApps. A list the matching has* check rejects is
     * left untouched, so with no valid company group the original company list stays as it was.
     */
    public void filterInvalid() {
        if (hasPersonalApps()) {
            List<ExtendedApp> filterApps = new ArrayList<>();
            for (ExtendedApp app : personalApps) {
                if (app != null)
                    filterApps.add(app);
            }
            personalApps = filterApps;
        }

        if (hasCompanyApps()) {
            List<CompanyApps> filterApps = new ArrayList<>();
            for (CompanyApps apps : companyApps) {
                if (apps != null && apps.hasValidApps())
                    filterApps.add(apps);
            }
            companyApps = filterApps;
        }

        if (hasTopApps()) {
            List<ExtendedApp> filterApps = new ArrayList<>();
            for (ExtendedApp app : topApps) {
                if (app != null)
                    filterApps.add(app);
            }
            topApps = filterApps;
        }
    }

}
