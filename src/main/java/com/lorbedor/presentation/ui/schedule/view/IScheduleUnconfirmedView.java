package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View of the schedules waiting for the user's answer.
 */
public interface IScheduleUnconfirmedView extends IBaseLoadMoreView {

    void updateItemViewShow(int position);

    void showNoPhoneDialog();
}
