/*
 * Declares the search screen's presenter: schedules are searched by keywords, and members picked
 * for a found schedule are added through its detail model.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for searching schedules.
 */
public interface IScheduleSearchPresenter extends IPresenter {

    void searchSchedule(String keyWords);

    void addMembers(ScheduleDetailVM vm, ArrayList<Contact> members);
}
