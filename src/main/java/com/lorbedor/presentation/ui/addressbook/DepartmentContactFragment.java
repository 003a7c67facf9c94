/*
 * Lists the contacts of one department for picking. Bundler injects the arguments: company id,
 * department, select mode and an optional maximum count. The presenter loads the list on start and
 * on pull-to-refresh and hands it back through updateDepartmentContact. Tapping a row passes the
 * contact to the base class's selectContact, tagged with the adapter's string. A select-all menu
 * item is shown only in mode 2 with a non-empty list and a maximum count other than 1. The
 * fragment is on the event bus for its whole lifetime, so SelectContactEvent posts re-check
 * selection state on its rows.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class DepartmentContactFragment extends BaseAddressBookFragment implements IDepartmentContactView {

    @BindView(R.id.rv_department_contact)
    RecyclerView mRvDepartmentContact;
    @BindView(R.id.rfl_department_contact)
    RefreshLayout mRflDepartmentContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    @Arg
    String mCompanyId;
    @Arg
    SelectDepartment mDepartment;
    @Arg
    int mSelectMode;
    /**
     * Optional; when absent the field keeps the int default 0, which like any value other than 1
     * still allows select-all.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;

    @Inject
    IDepartmentContactPresenter mDepartmentContactPresenter;
    Unbinder unbinder;

    private ContactAdapter mContactAdapter;
    /**
     * Backs the adapter; it is cleared and refilled in place and never replaced, because the
     * adapter was built around this same instance.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Select-all state; recomputed from the list each time the menu is built and flipped when the
     * item is chosen.
     */
    private boolean isAllSelect;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_contact;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);

        Bundler.inject(this);

        // Registered here and unregistered in onDestroy, so delivery spans the fragment's lifetime
        // rather than its view's.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mDepartmentContactPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);

        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's toString() acts as a source tag for the selection;
                // updateContactList later passes the same tag to event.check to recognise events
                // tied to this adapter.
                selectContact(contact, mContactAdapter.toString());
                // Redraws only the tapped row; updateContactList skips its full redraw when
                // event.check matches this adapter's tag.
                mContactAdapter.notifyItemChanged(position);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Disables pull-to-refresh while the fast scroller is being dragged, so the drag
                // is not taken as a refresh gesture.
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });

        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the same arguments as initData; mDepartment is dereferenced here,
                // so the department argument must have been supplied.
                mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });
    }

    @Override
    protected void initData() {
        mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);

        // Example: mode 2 with 5 contacts and no max count (0) shows the item; the same list with
        // max count 1, or mode 2 with an empty list, hides it.
        MenuItem allSelect = menu.findItem(R.id.action_select_all);
        // select mode 2 is multi-select
        if (mSelectMode == 2 && mContactList.size() != 0 && mMaxSelectableCount != 1) {
            allSelect.setVisible(true);
            isAllSelect = checkIsAllSelect();
            // Shows cancel when every selectable contact is already selected and check-all
            // otherwise.
            allSelect.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        } else {
            allSelect.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Flips the stored state and applies it to every contact through the base class's
                // selectAllContact.
                isAllSelect = !isAllSelect;
                selectAllContact(mContactList, isAllSelect);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkIsAllSelect() {
        boolean selectAll = true;
        for (Contact contact : mContactList) {
            if (!contact.isSelected && !contact.isShield) {
                selectAll = false;
                break;
            }
        }
        return selectAll;
    }

    @Override
    public void updateDepartmentContact(List<Contact> contactList) {
        // Copies into the existing list so the adapter keeps the same instance; checkContactList
        // then runs on the new rows before the adapter redraws.
        mContactList.clear();
        mContactList.addAll(contactList);
        checkContactList(mContactList);
        mContactAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh spinner once data has arrived.
        mRflDepartmentContact.postRefreshing(false);
        // Uses the incoming list's size, which equals mContactList's size after the copy, to
        // switch the empty layout on or off.
        if (contactList.size() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // Re-applies selection state to the current rows on every event; the full redraw runs only
        // when event.check on this adapter's tag returns false.
        checkContactList(mContactList);
        if (!event.check(mContactAdapter.toString()))
            mContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Posting defers setRefreshing to the layout's message queue, so it runs after work
        // already queued for that view.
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
