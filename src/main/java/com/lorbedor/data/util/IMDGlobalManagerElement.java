package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * A part of the app that follows the session: registered with IMDGlobalManager, it is told of
 * login, logout and a new company list.
 */
public interface IMDGlobalManagerElement {
    void onLogin();

    void onLogout(String errorMsg);

    void onCompanyListUpdate(List<Company> companyList);
}
