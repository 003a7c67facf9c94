/*
 * Lists contacts either for browsing or, in select mode, for picking friends, and keeps the list
 * in step with filter and search events from the app bus. The mSelectMode argument, chosen when
 * the fragment is created, decides the first load, whether pull-to-refresh works and what a row
 * tap does. Presenter results come back through update for plain loads and through
 * showSearchResult for keyword searches; both refill the shared list, toggle the empty-state
 * views, scroll to the top and stop the refresh spinner. Filter and keyword events set
 * mContactFilter and mKeyword, and updateContact uses those two to choose between a filtered load
 * and a search.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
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
public class MyContactFragment extends BaseAddressBookFragment implements IMyContactView {

    @BindView(R.id.rv_my_contact)
    RecyclerView mRvMyContact;
    @BindView(R.id.rfl_my_contact)
    RefreshLayout mRflMyContact;
    @BindView(R.id.btn_add_contact)
    Button mBtnAddContact;
    @BindView(R.id.view_empty_contact)
    LinearLayout mViewEmptyContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.cep_no_friend)
    View mViewEmptyFriends;
    @BindView(R.id.tv_empty_search_result)
    TextView mTvEmptySearchResult;
    @Inject
    IMyContactPresenter mMyContactPresenter;
    /**
     * A required argument, read from the fragment's arguments by Bundler.inject; isSelect tests it
     * throughout to choose between select and browse behaviour.
     */
    @Arg
    @Required
    int mSelectMode;


    private LinearLayoutManager mLayoutManager;
    private ContactAdapter mContactAdapter;
    /**
     * The instance passed to the adapter's constructor; update and showSearchResult clear and
     * refill it rather than assigning a new list.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Null until the first ContactFilterEvent arrives. In filterContactList, null means all
     * contacts; in a search, it means no project id.
     */
    private ContactFilter mContactFilter;
    /**
     * The last keyword from a SearchContactEvent; an empty or null value means no search is
     * active.
     */
    private String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contacts;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent addressBookComponent = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        addressBookComponent.inject(this);
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive events only
        // while the fragment is registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mMyContactPresenter;
    }

    @Override
    protected void setView() {
        // The click subscription is tied to the destroy event, so it ends with the fragment.
        RxViewUtil.clicks(mBtnAddContact)
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> Bundler.contactAddActivity(0).start(mActivity));

        mLayoutManager = new LinearLayoutManager(mActivity);
        mRvMyContact.setLayoutManager(mLayoutManager);
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mRvMyContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());

        // In select mode a tap selects the contact and redraws only that row; otherwise it opens
        // the contact's detail screen by contactId. The adapter's string form is passed along, and
        // updateContactList later checks the event against that same value.
        mContactAdapter.setOnContactItemClickListener((OnContactItemClickListener) (position, contact) -> {
            if (isSelect(mSelectMode)) {
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            } else {
                Bundler.contactDetailActivity(contact.contactId).start(mActivity);
            }
        });
        mRvMyContact.setAdapter(mContactAdapter);
        // Pull-to-refresh is active only in select mode, where each pull asks the presenter to
        // reload friends.
        if (isSelect(mSelectMode)) {
            mRflMyContact.setEnabled(true);
            RxSwipeRefreshLayout.refreshes(mRflMyContact)
                    .subscribe(aVoid -> mMyContactPresenter.refreshMyFriend());
        } else {
            mRflMyContact.setEnabled(false);
        }

        mFastScroller.setRecyclerView(mRvMyContact);

        mRvMyContact.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The view unbinder sets this field to null, so this check skips hiding the
                // keyboard once the views are released.
                if (mRvMyContact != null){
                    // Any scroll state change, including the start of a drag, hides the keyboard.
                    KeyBoardUtils.hideKeyboard(mRvMyContact);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the spinner before the first load; update or showSearchResult turns it off when
        // results arrive.
        mRflMyContact.postRefreshing(true);
        initContact();
    }

    @Override
    public void initContact() {
        // Select mode starts with friends only; browse mode starts with every contact.
        if (isSelect(mSelectMode)) {
            mMyContactPresenter.initMyFriend();
        } else {
            mMyContactPresenter.initAllContact();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void update(List<Contact> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        // A plain load clears any earlier empty-search-result message.
        mTvEmptySearchResult.setVisibility(View.GONE);
        // In select mode the empty-friends view replaces the empty-contacts view, and in browse
        // mode the reverse. For example, an empty result in select mode shows cep_no_friend and
        // hides the list.
        if (isSelect(mSelectMode)) {
            checkContactList(mContactList);
            mViewEmptyContact.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mViewEmptyFriends.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyFriends.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        } else {
            mViewEmptyFriends.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mViewEmptyContact.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyContact.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }
        // The list content was replaced, so the view goes back to the first row.
        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // Runs checkContactList on the current list for every selection event. The full redraw
        // happens only when event.check returns false for this adapter's string form, which is the
        // same value the click handler passes to selectContact.
        checkContactList(mContactList);
        if (!event.check(mContactAdapter.toString())) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override
    public void filterContactList(ContactFilterEvent event) {
        // Stores the new filter, then reapplies it through updateContact together with any active
        // keyword.
        mContactFilter = event.mContactFilter;
        updateContact();
    }

    @Subscribe
    @Override
    public void onSearchContact(SearchContactEvent event) {
        mKeyword = event.mKeyword;
        updateContact();
    }

    private void updateContact() {
        // With no keyword this is a plain filtered load; otherwise the search is scoped by a
        // project id taken from the filter. For example, COMPANY with a company gives that
        // company's companyId and FRIEND gives "project_mine"; ALL, COMPANY with no company, or no
        // filter at all give null.
        if (TextUtils.isEmpty(mKeyword)) {
            filterContactList();
        } else {
            String projectId = null;
            if (mContactFilter != null) {
                switch (mContactFilter.getType()) {
                    case ContactFilter.Type.FRIEND:
                        projectId = "project_mine";
                        break;
                    case ContactFilter.Type.COMPANY:
                        if (mContactFilter.getCompany() != null) {
                            projectId = mContactFilter.getCompany().companyId;
                        }
                        break;
                    default:
                        break;
                }
            }
            mMyContactPresenter.searchContact(mKeyword, projectId);
        }
    }

    @Override
    public void filterContactList() {
        // With no filter, all contacts are loaded. A COMPANY filter whose company is null makes no
        // presenter call, so the list and spinner stay as they were.
        if (mContactFilter != null) {
            switch (mContactFilter.getType()) {
                case ContactFilter.Type.ALL:
                    mMyContactPresenter.initAllContact();
                    break;
                case ContactFilter.Type.FRIEND:
                    mMyContactPresenter.initMyFriend();
                    break;
                case ContactFilter.Type.COMPANY:
                    if (mContactFilter.getCompany() != null) {
                        mMyContactPresenter.initCompanyContact(mContactFilter.getCompany().companyId);
                    }
                    break;
                default:
                    break;
            }
        } else {
            mMyContactPresenter.initAllContact();
        }
    }

    @Override
    public void showSearchResult(List<Contact> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        // Empty-state views are adjusted only in browse mode; in select mode they keep whatever
        // update last set. For example, zero hits in browse mode show the empty-search-result text
        // and hide the list.
        if (!isSelect(mSelectMode)) {
            mViewEmptyFriends.setVisibility(View.GONE);
            mViewEmptyContact.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mTvEmptySearchResult.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mTvEmptySearchResult.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }

        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, so no further bus events reach the destroyed
        // fragment.
        MDEventBus.getBus().unregister(this);
    }
}
