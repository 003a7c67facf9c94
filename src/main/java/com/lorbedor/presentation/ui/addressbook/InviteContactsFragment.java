/*
 * Fragment that lists the phone's contacts so they can be invited. initInjector supplies the
 * presenter and reads the arguments. setView attaches an adapter that shares the mPhoneContacts
 * list. initData shows a loading dialog, requests READ_CONTACTS and registers search. If
 * permission is granted, the presenter loads contacts and hands them back through
 * showPhoneContacts. If it is denied, a placeholder appears, and tapping it asks again. In
 * multiple-choice mode a tap toggles a contact and the finish menu item sends the invitations;
 * otherwise a tap invites that contact at once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.adapter.PhoneContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class InviteContactsFragment extends BaseFragmentV2 implements IInvitePhoneContactsView{

    @Inject
    IInviteContactsPresenter mPresenter;

    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.contact_no_permission_layout)
    LinearLayout mContactNoPermissionLayout;

    /**
     * Filled by Bundler.inject; isMultipleChoice is optional and stays false when absent.
     * isMultipleChoice must be set before setView and onCreateOptionsMenu read it.
     */
    @Arg
    int inviteType;
    @Arg
    String sourceId;
    @Arg
    @Required(false)
    boolean isMultipleChoice = false;
    private PhoneContactAdapter mAdapter;

    private final static int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    /**
     * The adapter holds this same list instance, so showPhoneContacts refills it in place rather
     * than creating a new adapter.
     */
    private List<PhoneContact> mPhoneContacts = new ArrayList<>();

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Each pull-to-refresh asks for permission again, so permission revoked after the
            // first load switches the screen to the placeholder.
            loadPhoneContactsWithPermisson();
        }
    };

    private SearchCallback mSearchCallback = new SearchCallback(){

        @Override
        public void onSearchTextChanged(String value) {
            super.onSearchTextChanged(value);
            mPresenter.showSearchPhoneContacts(value);
        }

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            mPresenter.showAllPhoneContacts();
        }
    };

    private OnItemClickListener<PhoneContact> mOnItemClickListener = new OnItemClickListener<PhoneContact>() {
        @Override
        public void onItemClick(PhoneContact contact, int position) {
            // Multiple choice flips the flag on the contact object itself and redraws only that
            // row.
            if (isMultipleChoice) {
                contact.isChecked = !contact.isChecked;
                mAdapter.notifyItemChanged(position);
            } else {
                //直接邀请
                if (!TextUtils.isEmpty(sourceId)) {
                    mPresenter.invitePhoneContact(contact, sourceId, inviteType);
                }

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_invite_layout;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies this fragment's arguments into the @Arg fields, after Dagger has injected the
        // presenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // The adapter receives the isMultipleChoice value read from the arguments and the same
        // list instance held in mPhoneContacts.
        mAdapter = new PhoneContactAdapter(getActivity(), mPhoneContacts, isMultipleChoice);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCommonRecycler.setAdapter(mAdapter);
        mRflCommonLayout.setOnRefreshListener(mRefreshListener);
        mContactNoPermissionLayout.setOnClickListener(mOnClickListener);

    }
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contact_no_permission_layout:
                    loadPhoneContactsWithPermisson();
                    break;
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items so that only one of the two menus is shown, even if this runs more
        // than once.
        menu.clear();
        if (isMultipleChoice) {
            inflater.inflate(R.menu.menu_invite_contact, menu);
        } else {
            inflater.inflate(R.menu.menu_search_normal, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // Only sourceId and inviteType are passed; which contacts get invited is decided
                // inside the presenter.
                mPresenter.invitePhoneContacts(sourceId, inviteType);
                break;
            default:
                // Items this fragment does not handle return whatever the superclass reports.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void loadPhoneContactsWithPermisson() {
        // Each call makes a new subscription. On grant, the loading dialog stays open until
        // showPhoneContacts hides it.
        requestPermission(Manifest.permission.READ_CONTACTS).subscribe(new SimpleSubscriber<Permission>(){
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    loadPhoneContacts();
                } else {
                    hideLoadingDialog();
                    showNoPermission();
                }
            }
        });
    }

    private void showNoPermission() {
        mRflCommonLayout.setVisibility(View.GONE);
        mContactNoPermissionLayout.setVisibility(View.VISIBLE);
    }

    private void loadPhoneContacts() {
        mContactNoPermissionLayout.setVisibility(View.GONE);
        mRflCommonLayout.setVisibility(View.VISIBLE);
        mPresenter.loadPhoneContacts();
    }

    @Override
    protected void initData() {
        // The loading dialog is hidden in showPhoneContacts or when the permission is denied.
        showLoadingDialog();
        loadPhoneContactsWithPermisson();
        // Search text is filtered through the presenter, and clearing the search restores the full
        // list.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void showPhoneContacts(List<PhoneContact> contacts) {
        // Both the initial loading dialog and the pull-to-refresh spinner can lead here, so both
        // are dismissed.
        hideLoadingDialog();
        mRflCommonLayout.setRefreshing(false);
        mPhoneContacts.clear();
        mPhoneContacts.addAll(contacts);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void gotoHomePage() {
        // Starts the home screen, then closes this view.
        Bundler.newHomeActivity().start(getActivity());
        finishView();
    }
}
