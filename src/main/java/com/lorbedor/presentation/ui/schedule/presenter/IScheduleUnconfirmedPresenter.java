package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the schedules still waiting for the user's answer.
 */
public interface IScheduleUnconfirmedPresenter extends IPresenter {

    void init(Class clazz, String id);

    void rejectInvitation(int position, ScheduleDetailVM vm, String rejectionReason);

    void acceptInvitation(int position, ScheduleDetailVM vm);

    void checkUserPhone();
}
