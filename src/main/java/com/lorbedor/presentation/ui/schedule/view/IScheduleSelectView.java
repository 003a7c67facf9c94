package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the schedule picker; its title follows the month of the list it shows.
 */
public interface IScheduleSelectView extends IBaseView, IScheduleTitleView {
}
