package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for the calendar home page: the unconfirmed count, the chosen categories, the
 * colleagues whose calendars to open and the subscription address.
 */
public interface ISchedulePagePresenter extends IPresenter {

    /**
     * roleType 0 shows the user's own calendar, 1 the calendar of chosen colleagues.
     */
    void init(int roleType);

    void loadUnreadCount();

    boolean hasCompanies();

    ArrayList<ScheduleCategoryVM> getSelectedCategories();

    void getScheduleSubscribeUrl();
}
