package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Hosts InviteContactsFragment, which invites people from the phone's address book into the source
 * given by inviteType and sourceId; there is no presenter of its own.
 */
@RequireBundler
public class InviteContactsActivity extends BaseActivityV2 {

    @Arg
    int inviteType;

    @Arg
    String sourceId;

    @Arg
    @Required(false)
    boolean isMultipleChoice = false;

    /**
     * Set when opened from the registration guide, which finishes itself; leaving this screen
     * then goes on to the home page instead of back.
     */
    @Arg
    @Required(false)
    boolean isFromGuideToContactPage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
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
        setTitle(R.string.invite_colleague);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment, Bundler.inviteContactsFragment(inviteType, sourceId)
                        .isMultipleChoice(isMultipleChoice)
                        .create())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (isSearched()) {
            hideSearch();
        } else if (isFromGuideToContactPage) {
            Bundler.newHomeActivity().start(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
