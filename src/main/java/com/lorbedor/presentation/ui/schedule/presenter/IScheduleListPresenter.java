/*
 * Declares the presenter of a member schedule list, started with a role type and the contacts
 * whose schedules are listed. Schedules can be loaded from a start date, checked for conflicts
 * within a begin and end time, or filtered by a keyword.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Date;
import java.util.List;

/**
 * Presenter for the schedule list of one or more members.
 */
public interface IScheduleListPresenter extends IPresenter {

    void init(int roleType, List<Contact> contactList);

    void loadAllSchedules(Date startDate);

    void loadOnlySchedules(Date startDate);

    void loadConflictSchedules(Date beginTime, Date endTime);

    void search(String keyword);
}
