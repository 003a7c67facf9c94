package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the guide where a new user picks personal, department or company use.
 */
public interface IGuideToSelectUserKindView extends IBaseView {

    /**
     * Highlights the chosen kind: 1 personal, 2 department, 3 company.
     */
    void setUserKindSelected(int userKind);

    void setNextStepEnabled(boolean enabled);

    void gotoGuideToContactPage();

    void gotoHomePage();

    void gotoCreateCompany();
}
