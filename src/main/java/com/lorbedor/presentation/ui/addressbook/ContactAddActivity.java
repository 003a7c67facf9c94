/*
 * Screen that hosts an invite-extend fragment in a single common container and swaps it with a
 * contact search fragment when search opens or closes. initInjector fills the presenter and the
 * inviteType argument, and initData reads both, so it relies on initInjector having run first.
 * initData creates and shows the invite fragment and registers the search callback. The callback
 * then toggles visibility between the two fragments, which share the container and are tracked by
 * tag in the support fragment manager.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class ContactAddActivity extends BaseActivityV2 {

    /**
     * Both tags include the runtime class name, so a subclass registers its fragments under
     * different tags.
     */
    private final String INVITE_EXTEND_TAG = getClass().getName() + "_invite_extend_tag";
    private final String CONTACT_SEARCH_TAG = getClass().getName() + "_contact_search_tag";

    @Arg
    int inviteType;

    @BindView(R.id.common_container)
    FrameLayout mContainer;

    @Inject
    IContactAddPresenter mContactAddPresenter;

    private ContactSearchFragment mContactSearchFragment;

    private InviteExtendFragment mInviteExtendFragment;

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onShowSearch() {
            super.onShowSearch();
            // A fragment already registered under the search tag is reused instead of creating a
            // second instance.
            if (mContactSearchFragment == null) {
                mContactSearchFragment = (ContactSearchFragment) getSupportFragmentManager().findFragmentByTag(CONTACT_SEARCH_TAG);
            }
            if (mContactSearchFragment == null) {
                mContactSearchFragment = Bundler
                        .contactSearchFragment()
                        .create();
            }

            // The fragment is added only when the tag is absent, so repeated searches just toggle
            // visibility.
            if (getSupportFragmentManager().findFragmentByTag(CONTACT_SEARCH_TAG) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.common_container, mContactSearchFragment, CONTACT_SEARCH_TAG)
                        .commit();
            }
            // mInviteExtendFragment is created in initData, so this step relies on initData having
            // completed.
            getSupportFragmentManager().beginTransaction().hide(mInviteExtendFragment).show(mContactSearchFragment).commit();
        }

        @Override
        public void onSearchClose() {
            // Closing before any search was shown leaves the invite fragment as it is.
            if (mContactSearchFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(mContactSearchFragment).show(mInviteExtendFragment).commit();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the @Arg inviteType from the launch extras into the field.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactAddPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_cooperation_friend));
    }

    @Override
    protected void initData() {
        // The fragment gets the presenter's account id, this activity's class, inviteType and
        // NORMAL mode, and is added under its own tag so it can be hidden when search opens.
        mInviteExtendFragment = Bundler.inviteExtendFragment(mContactAddPresenter.getAccountId(), getClass(), inviteType, IInviteExtendView.Mode.NORMAL).create();
        getSupportFragmentManager().beginTransaction().add(R.id.common_container, mInviteExtendFragment, INVITE_EXTEND_TAG)
                .show(mInviteExtendFragment).commit();
        addSearchCallback(mSearchCallback);
    }

}
