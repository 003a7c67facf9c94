package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Calendar;
import java.util.List;

/**
 * Presenter for the month calendar: loads the schedules of a month for the given members.
 */
public interface IScheduleCalendarPresenter extends IPresenter {

    void init(int type, List<Contact> contactList, Class clazz, String id);

    void loadMonthSchedules(Calendar calendar, boolean isClearData, int year, int month);
}
