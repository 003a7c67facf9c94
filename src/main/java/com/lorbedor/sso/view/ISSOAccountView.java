/*
 * What the SSO presenter shows: the signed-in user's avatar, name and company, the company list,
 * the login page, and the authorisation result.
 */
package com.lorbedor.sso.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISSOAccountView extends IBaseView {
    void showCompanies(List<Company> companies);

    void launchLoginPage();

    void showUserAvatar(String icon);

    void showUserName(String userName);

    void showCompany(String company);

    void showAuthorizeSuccess(AppAuthEntity entity);

    void showAuthorizeFail();
}
