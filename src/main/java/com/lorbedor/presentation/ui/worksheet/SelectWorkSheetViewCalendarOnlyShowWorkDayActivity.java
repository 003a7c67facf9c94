/*
 * Shows a fixed layout for the calendar view's workdays-only option, with no presenter, no data
 * loading and no view setup; initInjector only runs Bundler.inject, and this class declares no
 * arguments for it to fill.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * 日历视图仅显示工作日
 */
@SuppressWarnings("all")
@RequireBundler
public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivity extends BaseActivityV2 {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_only_show_workday;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {

    }

}
