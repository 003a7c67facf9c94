/*
 * Shows the contacts of one department in a list. initInjector fills the two launch arguments and
 * the presenter, and setView and initData both read mDepartment and mPresenter, so they depend on
 * it having run first. setView wires the list with its pinned headers, the fast scroller and
 * pull-to-refresh. The first load and every refresh call getDepartContacts with the same project
 * id, department name and department id. The presenter answers through renderData, which clears
 * and refills mContactList in place, and through the loading callbacks, which turn the refresh
 * spinner on and off.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class DepartmentContactListActivity extends BaseActivityV2 implements IDepartmentContactListView {

    @Inject IDepartmentContactListPresenter mPresenter;

    @BindView(R.id.rv_department_contact) RecyclerView mRvDepartmentContact;
    @BindView(R.id.fast_scroller) RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.rfl_department_contact) RefreshLayout mRflDepartmentContact;
    @BindView(R.id.layout_empty) CommonEmptyLayout mLayoutEmpty;

    /**
     * Filled from the launching Intent by Bundler.inject; setView, initData and the refresh
     * listener dereference it without a null check, so the screen must be started with a
     * department.
     */
    @Arg SelectDepartment mDepartment;
    @Arg String mProjectId;

    private ContactAdapter mContactAdapter;
    /**
     * Never reassigned: it is the list handed to the adapter, renderData clears and refills it,
     * and the click listener indexes into it by position.
     */
    private List<Contact> mContactList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_contact_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mDepartment.departmentName);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(this));
        // The view with id tv_initial in each item is used as the pinned section header while the
        // list scrolls.
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(this, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The contact id is read from mContactList at the clicked position, not from the
                // contact argument passed to the listener.
                Bundler.contactDetailActivity(mContactList.get(position).contactId)
                        .start(DepartmentContactListActivity.this);
            }
        });
        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is switched off while the fast scroller is being dragged and
                // switched back on when dragging stops.
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });
        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the initial request unchanged; the results come back through
                // renderData.
                mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(ContactStamp contactStamp) {
        // A null stamp, a null contact list and an empty list all show the empty layout. In those
        // cases mContactList keeps its old entries, but the RecyclerView is hidden.
        if (contactStamp != null && contactStamp.contacts != null && contactStamp.contacts.size() != 0) {
            mRvDepartmentContact.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mContactList.clear();
            mContactList.addAll(contactStamp.contacts);
            mContactAdapter.notifyDataSetChanged();
        } else {
            mRvDepartmentContact.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // The spinner change is posted to the view's message queue, so it runs on the UI thread
        // after the current work rather than inside this call.
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(false);
            }
        });
    }
}
