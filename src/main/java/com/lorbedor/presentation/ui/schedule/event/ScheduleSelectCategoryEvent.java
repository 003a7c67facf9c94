package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

/**
 * Result of the category picker: mScheduleCategoryVM holds the one category of a single choice,
 * mScheduleCategoryVMs the categories of a multiple choice.
 */
public class ScheduleSelectCategoryEvent {

    public ScheduleCategoryVM mScheduleCategoryVM;
    public List<ScheduleCategoryVM> mScheduleCategoryVMs;
}
