/*
 * Callbacks of the schedule search screen: show the ScheduleDetail results or an empty state, and
 * report a successful member add for a schedule.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View of the schedule search.
 */
public interface IScheduleSearchView extends IBaseView {

    void showNoSearchData();

    void loadSchedule(ArrayList<ScheduleDetail> scheduleDateLists);

    void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM);
}
