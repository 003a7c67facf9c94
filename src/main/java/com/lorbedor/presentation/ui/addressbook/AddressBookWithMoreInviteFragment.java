/*
 * Shows two swipeable pages under a tab strip: an address book list and a page of other invite
 * ways. Its arguments are injected by Bundler in initInjector(), and setView() then uses
 * mSelectType, mSourceId, mClass and mSourceName to create both child fragments, map the select
 * type to a numeric page source for the invite page, and choose the starting page. Page changes
 * toggle the host's search menu item and selected bottom view through mFragmentListener.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class AddressBookWithMoreInviteFragment extends BaseAddressBookFragment {

    /**
     * Package-visible fields so the generated bundler can write the parsed arguments into them;
     * mSourceName may be absent.
     */
    @Arg
    int mSelectType;
    @Arg
    String mSourceId;
    @Arg
    Class mClass;
    @Arg
    @Required(false)
    String mSourceName;

    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;
    /**
     * List shared with PagerAdapter by reference; its order fixes the tab order, address book
     * first.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private AddressBookFragment mAddressBookFragment;
    private InviteExtendFragment mInviteExtendFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_with_more_invite;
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
        // Only when inviting colleagues does the address book page receive mSourceId as its
        // current company id.
        if (mSelectType == SelectType.INVITE_COLLEAGUE) {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType)
                    .mCurrentCompanyId(mSourceId)
                    .create();
        } else {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType)
                    .create();
        }

        // Map the select type to the page source passed to the invite page
        int pageSource = 0;
        // Select types not listed keep pageSource 0. For example, ADD_GROUP_MEMBER and
        // ADD_CHAT_MEMBER both map to 1, and INVITE_COLLEAGUE maps to 4.
        switch (mSelectType) {
            case SelectType.ADD_GROUP_MEMBER:
            case SelectType.ADD_CHAT_MEMBER:
                pageSource = 1;
                break;
            case SelectType.ADD_MEMBER_FOR_TASK:
                pageSource = 2;
                break;
            case SelectType.ADD_MEMBER_FOR_PROJECT:
                pageSource = 6;
                break;
            case SelectType.ADD_MEMBER_FOR_KNOWLEDGE:
                pageSource = 3;
                break;
            case SelectType.ADD_MEMBER_FOR_SCHEDULE:
                pageSource = 5;
                break;
            case SelectType.INVITE_COLLEAGUE:
                pageSource = 4;
                break;
        }
        mInviteExtendFragment = Bundler.inviteExtendFragment(mSourceId, mClass, pageSource, IInviteExtendView.Mode.INVITE)
                .sourceName(mSourceName)
                .create();
        mFragments.add(mAddressBookFragment);
        mFragments.add(mInviteExtendFragment);

        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // Opens on the invite page, index 1, and hides search and the bottom view there, matching
        // what onPageSelected does for a non-zero page.
        if (mSelectType == SelectType.INVITE_COLLEAGUE) {
            mViewPager.setCurrentItem(1);
            if (mFragmentListener != null) {
                mFragmentListener.setSearchMenuItemVisible(false);
                mFragmentListener.showSelectedBottomView(false);
            }
        }
        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);
        // Page 0 shows search and the bottom view and every other page hides them. This runs only
        // on page changes, not for the starting page.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mFragmentListener != null) {
                    mFragmentListener.showSelectedBottomView(position == 0);
                    mFragmentListener.setSearchMenuItemVisible(position == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.address_book);
                    break;
                case 1:
                    title = getString(R.string.more_invite_way);
                    break;
            }
            return title;
        }
    }
}
