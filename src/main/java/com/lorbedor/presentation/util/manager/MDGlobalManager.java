/*
 * Keeps a login flag and a lazily created list of listeners, and passes login, logout and
 * company-list events to each listener in the order they registered. An event reaches nobody until
 * registerEngine has been called at least once. destroy drops the list, so later events are
 * ignored until a new registration creates a fresh list. isLogin reports the flag set by the most
 * recent login or logout call.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;

import java.util.ArrayList;
import java.util.List;

public class MDGlobalManager implements IMDGlobalManager {

    private boolean mIsLogin;
    private Context mContext;
    private List<IMDGlobalManagerElement> mManagerEngines;

    public MDGlobalManager(Context context) {
        mContext = context;
    }

    @Override
    public void login() {
        mIsLogin = true;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement managerEngine : mManagerEngines) {
                managerEngine.onLogin();
            }
        }
    }

    @Override
    public void logout(String errorMsg) {
        mIsLogin = false;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement managerEngine : mManagerEngines) {
                managerEngine.onLogout(errorMsg);
            }
        }
    }

    @Override
    public void logout(int errorMsgRes) {
        // Resolves the string resource through the stored context and then delegates, so listeners
        // always receive plain text.
        logout(mContext.getString(errorMsgRes));
    }

    @Override
    public void companyListUpdate(List<Company> companyList) {
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement managerEngine : mManagerEngines) {
                managerEngine.onCompanyListUpdate(companyList);
            }
        }
    }

    @Override
    public void registerEngine(IMDGlobalManagerElement mdGlobalManagerEngine) {
        // The list is created on first registration. Duplicates are not checked, so a listener
        // registered twice gets every event twice.
        if (mManagerEngines == null) mManagerEngines = new ArrayList<>();
        mManagerEngines.add(mdGlobalManagerEngine);
    }

    @Override
    public void unregisterEngine(IMDGlobalManagerElement imdGlobalManagerElement) {
        // List.remove drops only the first matching entry, so a listener registered twice needs
        // two unregister calls.
        if (mManagerEngines != null) mManagerEngines.remove(imdGlobalManagerElement);
    }

    @Override
    public void destroy() {
        if (mManagerEngines != null) mManagerEngines.clear();
        // The list is set back to null so the next registerEngine starts a fresh list. The login
        // flag is left as it is.
        mManagerEngines = null;
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }
}
