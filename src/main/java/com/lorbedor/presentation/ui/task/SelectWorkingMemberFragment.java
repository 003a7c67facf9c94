/*
 * Shows the members that can be picked for one company in a ViewPager. initData asks the presenter
 * for data, and the view callbacks loadCompleteData (two tabs) and loadOnlyMemberData (one page,
 * tab strip hidden) build the child fragments. Each callback wraps its pages and titles in a
 * BasePagerAdapter on the child fragment manager and attaches the pager to the tab layout.
 * mCompany and mFromClass arrive as arguments and are passed on to every child page.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectWorkingMemberFragment extends BaseFragmentV2 implements ISelectWorkingMemberView{

    @Inject
    ISelectWorkingMemberPresenter mPresenter;

    @Arg
    Company mCompany;

    @Arg
    Class mFromClass;

    @BindView(R.id.stl)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.vp)
    ViewPager mViewPager;

    private BasePagerAdapter mAdapter;
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by page index; titles[1] is set only in loadCompleteData, so in the single-page
     * case it stays null.
     */
    private String[] titles = new String[2];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_working_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        titles[0] = getString(R.string.work_with_me);
        // The constant is compared first, so a null companyId does not throw. Null, empty and
        // "project_mine" take the member-only request; any other id also requests subordinates.
        if ("project_mine".equals(mCompany.companyId) || TextUtils.isEmpty(mCompany.companyId)) {
            mPresenter.getWorkingWithMe();
        } else {
            mPresenter.getWorkingWithMeAndSubordinate(mCompany.companyId);
        }
    }

    @Override
    public void loadCompleteData(List<Contact> contacts, TeamWorkMemberCollection teamWorkMember) {
        mTabLayout.setWhiteTabStyle();
        titles[1] = getString(R.string.my_subordinate);
        // Page order matters: index 0 is the working-with list and index 1 the subordinate list,
        // matching titles[0] and titles[1]. The raw ArrayList cast needs contacts to be an
        // ArrayList.
        mFragments.add(Bundler.workingWithListFragment(mCompany, teamWorkMember, mFromClass).create());
        mFragments.add(Bundler.subordinateFragment(mCompany, mFromClass).list((ArrayList) contacts).create());

        mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void loadOnlyMemberData() {
        mTabLayout.setVisibility(View.GONE);
        // Reads the presenter's stored response, since this callback receives no data parameter.
        mFragments.add(Bundler.workingWithListFragment(mCompany, mPresenter.getResponse(), mFromClass).create());
        mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }
}
