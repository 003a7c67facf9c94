/*
 * Hosts the list of unconfirmed schedule invitations. The three optional arguments are injected
 * from the launching intent and then passed unchanged into a new fragment placed in the common
 * container, which does the loading and handling.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleUnconfirmedActivity extends BaseActivityV2 {

    @Arg @Required(false) Class clazz;
    @Arg @Required(false) String id;
    @Arg @Required(false) String mScheduleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        // Fills clazz, id and mScheduleId from the intent extras; initData forwards these fields,
        // so they must be set before it runs.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound at this level; the hosted fragment holds its own.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.schedule_unconfirm));
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, Bundler.scheduleUnconfirmedFragment().mScheduleId(mScheduleId).clazz(clazz).id(id).create()).commit();
    }
}
