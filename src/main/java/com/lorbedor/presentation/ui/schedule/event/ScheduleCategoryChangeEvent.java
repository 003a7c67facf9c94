package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

/**
 * Posted after a schedule category changes. handleType: 0 created, 1 edited, 2 deleted.
 */
public class ScheduleCategoryChangeEvent {

    public int handleType;
    public ScheduleCategoryVM scheduleCategoryVm;
}
