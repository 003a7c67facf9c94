/*
 * Declares the presenter of the day-by-day list, started with a list type, a role type and the
 * members whose schedules are shown. Loading begins at a start date and can then extend later or
 * earlier from what is already loaded.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the day-by-day schedule list.
 */
public interface IScheduleDateListPresenter extends IPresenter {

    void init(int listType, int roleType, List<Contact> contactList);

    void loadAllSchedules(Date initialStartDate);

    void loadMoreSchedules();

    void loadBeforeSchedules();

    void addMembers(ScheduleDetailVM vm, ArrayList<Contact> arrayList);
}
