/*
 * Hosts the member-picking flow for a task: after injection, the presenter's initData delivers
 * companies to loadCompanies. That method shows either the member picker for a single company or a
 * company list. A pick from that list arrives as a CompanySelectEvent on MDEventBus and swaps in
 * the member picker for that company. mFragmentStack mirrors what the container shows, so
 * onBackPressed can step back to the list before the activity finishes. The bus registration in
 * setView is matched by the unregister in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectWorkingMemberActivity extends BaseActivityV2 implements ISelectWorkingMemberActivityView {

    @Inject
    ISelectWorkingMemberActivityPresenter mPresenter;

    /**
     * Origin screen class, read from the launch arguments and passed on to every
     * SelectWorkingMemberFragment this activity creates.
     */
    @Arg
    Class mFromClass;

    /**
     * The top entry is what the container currently shows; onBackPressed pops it and puts the one
     * below back in the container.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();

    /**
     * Simple class name, used with the class itself to pair CompanySelectEvents with this screen.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_working_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Fills the @Arg field mFromClass from the launch arguments, which later fragment creation
        // reads.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so company-selection events reach this
        // screen only while it exists.
        MDEventBus.getBus().register(this);
        resetTitle();
    }

    private void resetTitle() {
        setTitle(getString(R.string.select_person));
    }

    @Override
    protected void initData() {
        mPresenter.initData(true, null);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSelectFinish(EventTaskSelectWorkingWithMe event){

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // Only events whose check matches this class and TAG are handled; this is the same pair
        // given to CompanyListFragment in loadCompanies, so selections meant for other screens are
        // ignored.
        if (event.check(SelectWorkingMemberActivity.class, TAG)) {
            // The friends' company gets a fixed title instead of its own name.
            if (event.mCompany.isMyFriendCompany()) {
                setTitle(getString(R.string.personal_project_with_friend));
            } else {
                setTitle(event.mCompany.companyName);
            }

            SelectWorkingMemberFragment fragment = Bundler
                    .selectWorkingMemberFragment(event.mCompany, mFromClass)
                    .create();
            // Unlike the add in loadCompanies, replace removes the company list from the
            // container; the list stays in mFragmentStack so back can restore it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with several companies the stack is [list, picker]; back pops the picker,
        // restores the title and re-shows the list. With one entry, the activity closes normally.
        if (mFragmentStack.size() > 1) {
            mFragmentStack.pop();
            resetTitle();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragmentStack.peek()).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadCompanies(List<Company> companies) {
        // An empty list leaves the container blank and the stack empty.
        if (companies.size() == 0) {
            return;
        }

        // A single company skips the list and shows its picker directly, so the stack has one
        // entry and back finishes the activity.
        if (companies.size() == 1) {
            SelectWorkingMemberFragment fragment = Bundler
                    .selectWorkingMemberFragment(companies.get(0), mFromClass)
                    .create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }

        if (companies.size() > 1) {
            // The raw ArrayList cast requires the presenter to pass an ArrayList; any other List
            // type throws ClassCastException here.
            CompanyListFragment fragment = Bundler
                    .companyListFragment(SelectWorkingMemberActivity.class, TAG, (ArrayList) companies)
                    .create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }
    }
}
