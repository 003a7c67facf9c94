/*
 * Presenter contract of seven void methods, each keyed by a providerId string: one initializes
 * colleagues and six refresh separate views, so results surface through side effects.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyColleaguePresenter extends IPresenter {

    void initAllColleague(String providerId);

    void refreshAllColleague(String providerId);

    void refreshAllRole(String providerId);

    void refreshSubordinate(String providerId);

    void refreshDepartmentName(String providerId);

    void refreshGroup(String providerId);

    void refreshDepartment(String providerId);
}
