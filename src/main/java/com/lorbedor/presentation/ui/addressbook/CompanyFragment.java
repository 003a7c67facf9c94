/*
 * Shows one company's address book as two swipeable pages under a tab strip: colleagues on page 0
 * and groups on page 1. The toolbar add action invites colleagues or creates a group, depending on
 * the page. initInjector injects the presenter, fills the Company and select-mode arguments and
 * registers on the event bus. setView then builds the child pages from those arguments, so it
 * relies on that injection having run. Invite results come back as a ContactSelectResultEvent, are
 * matched to this class and company, and are handed to the presenter. The fragment unregisters
 * from the bus in onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class CompanyFragment extends BaseAddressBookFragment implements ICompanyView {

    /**
     * Both view fields are filled by the view binder from the fragment layout and cleared again
     * when it unbinds.
     */
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    ICompanyPresenter mCompanyPresenter;
    @Arg
    Company mCompany;
    @Arg
    int mSelectMode;

    private CompanyColleagueFragment mColleagueFragment;
    private CompanyGroupFragment mGroupFragment;
    /**
     * The adapter keeps this same list reference, so its order is the page order: index 0 is
     * colleagues and index 1 is groups.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        // This fills mCompany, and setView dereferences mCompany.companyId, so an arguments bundle
        // without a company fails there.
        Bundler.inject(this);
        // This registration is paired with the unregister call in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCompanyPresenter;
    }

    @Override
    protected void setView() {
        // The add menu is offered only when isSelect reports false for mSelectMode.
        setHasOptionsMenu(!isSelect(mSelectMode));
        mColleagueFragment = Bundler.companyColleagueFragment(mCompany.companyId,mSelectMode).create();
        // The groups page always gets false, whatever mSelectMode is; only the colleagues page
        // receives the select mode.
        mGroupFragment = Bundler.companyGroupFragment(mCompany.companyId,false).create();
        // Clearing first keeps a repeated setView from appending again. Without it, a second call
        // would leave four fragments in the list.
        mFragmentList.clear();
        mFragmentList.add(mColleagueFragment);
        mFragmentList.add(mGroupFragment);
        mViewPager.setAdapter(new CompanyPagerAdapter(getChildFragmentManager(), mFragmentList));
        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilding the menu re-runs onCreateOptionsMenu, so the add item's title follows
                // the selected page.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_add, menu);
        // mViewPager may still be unbound when the menu is created. Only page 1 gets the
        // create-group title, and every other case, including a null pager, gets invite-colleague.
        if (mViewPager != null && mViewPager.getCurrentItem() == 1) {
            menu.findItem(R.id.action_add).setTitle(R.string.create_group);
        } else {
            menu.findItem(R.id.action_add).setTitle(R.string.invite_colleague);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Page 0 invites a colleague, and any other page creates a group, which matches the
            // titles set in onCreateOptionsMenu.
            if (mViewPager.getCurrentItem() == 0) {
                gotoInviteColleague();
            } else {
                gotoCreateGroup();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoInviteColleague() {
        // Both add actions are allowed only while isNormalOrFree is true. Otherwise the due dialog
        // is shown instead of starting the activity.
        if(mCompany.isNormalOrFree()){
            Bundler.addressBookSelectActivity(SelectType.INVITE_COLLEAGUE, getClass(), mCompany.companyId)
                    .mSourceName(mCompany.companyName)
                    .start(mActivity);
        }else{
            showCompanyDueDialog();
        }
    }

    @Override
    public void showCompanyDueDialog() {
        new MaterialDialog.Builder(mActivity)
                .title(R.string.notification)
                .content(R.string.project_due_tips)
                .positiveText(R.string.confirm)
                .build()
                .show();
    }

    @Override
    public void gotoCreateGroup() {
        if(mCompany.isNormalOrFree()){
            Bundler.groupCreateActivity(false)
                    .mDefaultCompany(mCompany)
                    .start(mActivity);
        }else{
            showCompanyDueDialog();
        }
    }

    @Override
    public void inviteColleagueSuccess() {
        Toastor.showToast(mActivity, R.string.invite_colleague_success);
    }

    @Subscribe
    @Override
    public void onSelectContact2InviteResult(ContactSelectResultEvent contactSelectResultEvent) {
        // Every registered subscriber receives the event, so check filters out results meant for
        // another screen or another company.
        if (contactSelectResultEvent.check(getClass(), mCompany.companyId)) {
            mCompanyPresenter.inviteColleague(mCompany.companyId, contactSelectResultEvent.mSelectedContactList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are gone.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * The adapter is a non-static inner class, so getString in getPageTitle resolves through the
     * enclosing fragment.
     */
    class CompanyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public CompanyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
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
                    title = getString(R.string.all_colleague);
                    break;
                case 1:
                    title = getString(R.string.group);
                    break;
            }
            return title;
        }
    }
}
