package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for a company invitation the user can accept or refuse.
 */
public interface ICompanyInvitationView extends IBaseView {

    /**
     * Shown when the company can't be loaded; the screen closes.
     */
    void getCompanyInfoError();

    void refreshView(String name, String code);

    void refuseSuccess();

    void onRequestSettingSuccess(CompanySetting setting);
}
