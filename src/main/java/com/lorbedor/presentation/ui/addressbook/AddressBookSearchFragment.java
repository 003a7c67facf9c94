/*
 * Shows keyword search results for either groups or contacts, chosen by the mSelectType argument,
 * and lets the user select entries. Search text from the host reaches mSearchCallback, which asks
 * the injected presenter to search. The presenter answers through updateSearchContactResult or
 * updateSearchGroupResult, which refill the backing list and switch between the list and the
 * empty-result view. Selection events on MDEventBus come back to updateContactList and
 * updateGroupList to refresh the shown marks. mSelectType must be set by Bundler.inject in
 * initInjector before setView reads it, since it decides which single adapter is created.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AddressBookSearchFragment extends BaseAddressBookFragment implements
        IAddressbookSearchView {

    @Inject
    IAddressbookSearchPresenter mSearchPresenter;

    @BindView(R.id.rv_searched_contact)
    RecyclerView mRvSearchedResult;

    @BindView(R.id.tv_empty_search_result)
    View mEmptySearchResultView;

    /**
     * Read from the fragment arguments by Bundler.inject; setView builds only the adapter for this
     * mode, so the other adapter stays null.
     */
    @Arg
    int mSelectType;

    private ContactAdapter mContactAdapter;

    private GroupAdapter mGroupAdapter;

    /**
     * Kept as a single instance and refilled in place, since setView hands this same list to the
     * ContactAdapter.
     */
    private ArrayList<Contact> mSearchedContactList = new ArrayList<>();

    private ArrayList<Group> mSearchedGroupList = new ArrayList<>();

    /**
     * Connects the host's search box to this fragment: text changes start a presenter search,
     * clearing empties the shown results, and closing pops the back stack.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String value) {
            // select types 10 and 15 search groups, all others search contacts
            if (mSelectType == SelectType.AT_GROUP ||
                    mSelectType == SelectType.SELECT_MY_GROUP) {
                mSearchPresenter.searchGroupByKeyword(value);
            } else {
                mSearchPresenter.searchContactByKeyword(value);
            }
        }

        @Override
        public void onSearchClear() {
            if (mSelectType == SelectType.AT_GROUP ||
                    mSelectType == SelectType.SELECT_MY_GROUP) {
                mSearchedGroupList.clear();
                mGroupAdapter.notifyDataSetChanged();
            } else {
                mSearchedContactList.clear();
                mContactAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSearchClose() {
            // Pops only when this fragment's user-visible hint is set, so an instance not marked
            // visible leaves the back stack untouched.
            if (getUserVisibleHint()) {
                mActivity.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_search;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        // Dagger sets mSearchPresenter first, then Bundler.inject sets mSelectType; registering on
        // the bus last means events arrive only after both fields are in place.
        component.inject(this);
        Bundler.inject(this);

        // Paired with the unregister in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSearchPresenter;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    protected void setView() {
        mRvSearchedResult.setLayoutManager(new LinearLayoutManager(mActivity));
        if (mSelectType == SelectType.AT_GROUP ||
                mSelectType == SelectType.SELECT_MY_GROUP) {
            mGroupAdapter = new GroupAdapter(mActivity, mSearchedGroupList, false);
            mRvSearchedResult.setAdapter(mGroupAdapter);
            mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int position, Group group) {
                    // The adapter's toString is passed with the selection and is the same value
                    // updateGroupList later gives to SelectGroupEvent.check, which decides whether
                    // this adapter refreshes.
                    selectGroup(group, mGroupAdapter.toString());
                    mGroupAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mContactAdapter = new ContactAdapter(mActivity, mSearchedContactList, false);
            mRvSearchedResult.setAdapter(mContactAdapter);
            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    selectContact(contact, mContactAdapter.toString());
                    // Contact mode redraws only the tapped row, while group mode above redraws the
                    // whole list.
                    mContactAdapter.notifyItemChanged(position);
                }
            });
        }
        // Every scroll state change hides the soft keyboard attached to the result list.
        mRvSearchedResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                KeyBoardUtils.hideKeyboard(mRvSearchedResult);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initData() {
        // Registers the callback with the base class; from then on typed text drives the
        // presenter.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void updateSearchContactResult(List<Contact> contactList) {
        mSearchedContactList.clear();
        mSearchedContactList.addAll(contactList);
        // Runs the base-class checkContactList over the fresh results before the adapter redraws
        // them.
        checkContactList(mSearchedContactList);
        mContactAdapter.notifyDataSetChanged();
        // A keyword with zero matches arrives as an empty list, which hides the list and shows
        // mEmptySearchResultView; a later search with one match restores the list.
        if (contactList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent selectContactEvent) {
        // mContactAdapter is null in group mode, so this subscriber ignores contact events there.
        if (mContactAdapter != null && !selectContactEvent.check(mContactAdapter.toString())) {
            checkContactList(mSearchedContactList);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSearchGroupResult(List<Group> groups) {
        mSearchedGroupList.clear();
        mSearchedGroupList.addAll(groups);
        // Runs the base-class checkGroupList over the fresh results before the adapter redraws
        // them.
        checkGroupList(mSearchedGroupList);
        mGroupAdapter.notifyDataSetChanged();
        if (groups.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // mGroupAdapter is null in contact mode, so this subscriber ignores group events there.
        if (mGroupAdapter != null && !selectGroupEvent.check(mGroupAdapter.toString())) {
            checkGroupList(mSearchedGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus delivery that initInjector started, so neither subscriber is called after
        // the view is gone.
        MDEventBus.getBus().unregister(this);
    }
}
