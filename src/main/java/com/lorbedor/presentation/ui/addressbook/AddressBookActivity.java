/*
 * Shows one address-book page inside the fl_fragment container, choosing the fragment from the
 * mPageType argument. The @Arg fields are filled by Bundler.inject in initInjector. initData then
 * reads them through startPage, so injection must happen before initData. Back presses first close
 * an open search in a MyGroupFragment, then pop the fragment back stack, and only then fall back
 * to the default behaviour.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.List;

@RequireBundler
public class AddressBookActivity extends BaseActivityV2 {

    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;

    /**
     * Same id as the bound mFlFragment view, so fragments are placed in that container.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;
    @Arg
    int mPageType;
    /**
     * The remaining three arguments are optional. When absent they keep their Java defaults: null
     * for mCompany and mGroupId, false for the permission flag.
     */
    @Arg
    @Required(false)
    Company mCompany;
    @Arg
    @Required(false)
    String mGroupId;
    @Arg
    @Required(false)
    boolean hasGroupOperatePermission;
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
        mFragmentManager = getSupportFragmentManager();
        startPage();
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launching intent's extras, which startPage depends on.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter.
        return null;
    }

    private void startPage() {
        Fragment fragment = null;
        // Page types map to fragments, for example 2 shows the group list titled my_group. Type 4,
        // any unlisted value, or type 3 with a null mCompany leaves fragment null, so the
        // container stays empty.
        switch (mPageType) {
            case 0:
                fragment = Bundler.addressBookFragment(0).create();
                break;
            case 1:
                fragment = Bundler.myContactFragment(0).create();
                setTitle(R.string.contact);
                break;
            case 2:
                fragment = Bundler.myGroupFragment(0).create();
                setTitle(R.string.my_group);
                break;
            case 3:
                if (mCompany != null) {
                    // Company pages hide the shadow view and use the company name as the title.
                    setShadowViewVisible(false);
                    setTitle(mCompany.companyName);
                    fragment = Bundler.companyFragment(0, mCompany).create();
                }
                break;
            case 5:
                fragment = Bundler.groupMemberSelectFragment(mGroupId, hasGroupOperatePermission, 0).create();
                break;
        }
        if (fragment != null) {
            // replace removes whatever fragment is already in the container. The transaction is
            // not added to the back stack, so back does not return to an empty container.
            mFragmentManager.beginTransaction().replace(FRAGMENT_CONTAINER_ID, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            // Only the last entry of the fragment list is checked for an open search.
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof MyGroupFragment
                    && ((MyGroupFragment) fragment).isSearched()) {
                ((MyGroupFragment) fragment).hideSearch();
                // The back press is consumed by closing the search, so neither the back stack nor
                // the activity is affected.
                return;
            }
        }
        // The default back handling, which may finish the activity, runs only when there was no
        // back-stack entry to pop.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
