package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

/**
 * Presenter contract for the colleague task list screen.
 */
public interface IColleagueTaskListPresenter extends IStarTaskListPresenter {

    void setColleague(Contact colleague);

    void setCompany(Company company);

    void setSubordinate(boolean isSubordinate);
}
