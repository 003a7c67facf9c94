/*
 * Shows a group's members as a selectable contact list, loading them through the injected
 * presenter, which answers through updateGroupMemberForSelect or updateGroupMemberFailed. The
 * adapter, pinned initial headers, swipe refresh and fast scroller are set up only when
 * isSelect(mSelectMode) holds, and the same check gates the first load. Selection state lives on
 * the Contact objects in mGroupMemberSelectList, which the adapter shares by reference, so changes
 * made through selectContact, selectAllContact or checkContactList appear after a notify call. The
 * fragment joins the event bus while being injected and leaves it in onDestroy, so
 * SelectContactEvent posts in between re-sync this list.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.IPresenter;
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

import rx.functions.Action1;

@RequireBundler
public class GroupMemberSelectFragment extends BaseAddressBookFragment implements IGroupMemberSelectView {

    @BindView(R.id.rv_group_member)
    RecyclerView mRvGroupMember;
    @BindView(R.id.rfl_group_member)
    RefreshLayout mRflGroupMember;

    @Inject
    IGroupMemberSelectPresenter mGroupMemberPresenter;

    /**
     * Tracks whether every selectable member is chosen; it is recomputed each time the menu is
     * built and flipped by the select-all item.
     */
    private boolean isAllSelect = false;
    @Arg String mGroupId;

    @Arg boolean hasOperatePermission;
    @Arg int mSelectMode;   //选择模式
    /**
     * Optional, so it stays 0 when the caller never sets it, and 0 counts as "not 1" in
     * onCreateOptionsMenu.
     */
    @Arg @Required(false) int mMaxSelectableCount; //最大可选数量
    /**
     * Shared by reference with mContactAdapter; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current members.
     */
    private List<Contact> mGroupMemberSelectList = new ArrayList<>();
    private ContactAdapter mContactAdapter;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_new;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent addressBookComponent = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        // Dagger fills mGroupMemberPresenter, then Bundler fills the @Arg fields from the
        // arguments, so both must run before anything reads the presenter, mSelectMode or
        // mGroupId.
        addressBookComponent.inject(this);
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; updateContactList receives SelectContactEvent
        // posts only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupMemberPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvGroupMember.setLayoutManager(new LinearLayoutManager(mActivity));
        if (isSelect(mSelectMode)) {
            // Headers stick to the view with id tv_initial in each row.
            mRvGroupMember.addItemDecoration(
                    new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());

            mContactAdapter = new ContactAdapter(mActivity, mGroupMemberSelectList, true);
            mRvGroupMember.setAdapter(mContactAdapter);
            // Each pull-to-refresh reloads the group; the subscription ends on the destroy event
            // so it cannot reach the presenter after the fragment is gone.
            RxSwipeRefreshLayout.refreshes(mRflGroupMember)
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void refresh) {
                            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
                        }
                    });

            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    // The adapter's toString is passed as a source tag, and updateContactList
                    // later checks incoming events against the same tag; only the tapped row is
                    // redrawn here.
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                }
            });
            mFastScroller.setRecyclerView(mRvGroupMember);
            // While the fast scroller is dragged the refresh layout is disabled so the drag cannot
            // start a refresh; the null check covers a callback arriving after the views are
            // unbound.
            mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
                @Override
                public void onScroll(boolean scrolling) {
                    if (mRflGroupMember != null)
                        mRflGroupMember.setEnabled(!scrolling);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The spinner stays on until updateGroupMemberForSelect or updateGroupMemberFailed turns
        // it off.
        mRflGroupMember.postRefreshing(true);
        if (isSelect(mSelectMode)) {
            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
        }
    }

    @Override
    public void updateGroupMemberForSelect(List<Contact> groupMemberList) {
        // Clears and refills rather than reassigning so the adapter's reference stays valid;
        // checkContactList then runs on the new Contact objects before the redraw.
        mGroupMemberSelectList.clear();
        mGroupMemberSelectList.addAll(groupMemberList);
        checkContactList(mGroupMemberSelectList);
        //重新创建options menu来显示全选
        mActivity.invalidateOptionsMenu();
        mContactAdapter.notifyDataSetChanged();
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem allSelectItem = menu.findItem(R.id.action_select_all);
        // Select all appears only in mode 2 when more than one member may be picked: a max of 5 or
        // the default 0 shows it, a max of 1 hides it. The title reads cancel when everything is
        // already selected.
        if (mSelectMode == 2 && mMaxSelectableCount != 1) {
            allSelectItem.setVisible(true);
            isAllSelect = checkIsAllSelect();
            allSelectItem.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        } else {
            allSelectItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Flips the state computed when the menu was last built, then applies it to every
                // member through selectAllContact.
                isAllSelect = !isAllSelect;
                selectAllContact(mGroupMemberSelectList, isAllSelect);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean checkIsAllSelect() {
        //判断是否全选
        if (mGroupMemberSelectList.size() > 0) {
            for (Contact contact : mGroupMemberSelectList) {
                if (!contact.isSelected && !contact.isShield) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateGroupMemberFailed() {
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; from here on no SelectContactEvent reaches this fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent selectContactEvent) {
        //重新检查列表选中状态
        checkContactList(mGroupMemberSelectList);
        // The full redraw runs only when check against this adapter's tag returns false; a tapped
        // row was already redrawn by the click handler.
        if (!selectContactEvent.check(mContactAdapter.toString()) )
            mContactAdapter.notifyDataSetChanged();
    }
}
