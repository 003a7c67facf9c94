package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Session-wide state: login, logout and the company list, passed on to every registered element.
 */
public interface IMDGlobalManager {
    void login();

    void logout(String errorMsg);

    void logout(int errorMsgRes);

    void companyListUpdate(List<Company> companyList);

    void registerEngine(IMDGlobalManagerElement mdGlobalManagerEngine);

    void unregisterEngine(IMDGlobalManagerElement imdGlobalManagerElement);

    void destroy();

    boolean isLogin();
}
