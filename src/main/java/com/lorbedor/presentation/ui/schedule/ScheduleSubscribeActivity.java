package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Hosts one ScheduleSubscribeFragment, the page with the address for subscribing to the calendar
 * from another calendar app; it holds no presenter of its own.
 */
@RequireBundler
public class ScheduleSubscribeActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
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
    protected void setView() {
        setTitle(R.string.get_subscribe_url_title);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleSubscribeFragment().create())
                .commit();
    }
}
