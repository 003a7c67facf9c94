/*
 * Declares the join-company screen's callbacks: show the found company, report a missing company
 * or refused joining, load a verify-code image, and advance with the setting.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IJoinCompanyView extends IBaseView {
    void showCompanyNotExistDialog();

    void showCompany(CompanySetting companySetting);

    void loadVerifyCodeImage(String imageUrl);

    void nextStep(CompanySetting companySetting);

    void showNotAllowJoinDialog();

}
