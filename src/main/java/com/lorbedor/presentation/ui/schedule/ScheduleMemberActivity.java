/*
 * Screen that shows how many members joined a schedule and hosts ScheduleMemberFragment in one
 * container. Bundler.inject fills mScheduleDetailVM from the launch arguments, setView puts joined
 * and total counts in the title, and initData creates the fragment with the same VM and places it
 * in the container. No presenter is attached.
 */
package com.lorbedor.presentation.ui.schedule;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * <p>show schedule member join</p>
 */
@RequireBundler
public class ScheduleMemberActivity extends BaseActivityV2 {

    /**
     * Set by Bundler.inject; stays null when the argument is missing, and setView then shows 0 for
     * both counts.
     */
    @Arg
    ScheduleDetailVM mScheduleDetailVM;

    @BindView(R.id.common_container)
    FrameLayout mCommonContainer;

    private ScheduleMemberFragment mMemberFragment;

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
        // A VM with 3 joined of 10 members passes 3 and 10 as the two format arguments of the
        // title string.
        setTitle(getString(R.string.schedule_member_count_percent_title, mScheduleDetailVM != null ? mScheduleDetailVM.getJoinMemberCount() : 0, mScheduleDetailVM != null ? mScheduleDetailVM.getAllMembersCount() : 0));
    }

    @Override
    protected void initData() {
        mMemberFragment = Bundler.scheduleMemberFragment(mScheduleDetailVM).create();
        // replace removes any fragment already in the container, so the view holds a single member
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mMemberFragment).commit();
    }
}
