/*
 * Shows the member list of a chat or group, using mType to tell which. It lets the user refresh,
 * search, open a member's contact page, accept or refuse pending join requests, and run per-member
 * actions from a bottom sheet. The injected presenter loads and changes the data and calls back
 * through the view methods. Contacts picked in the invite screen come back as event-bus events. A
 * change event is posted on destroy if the presenter reports edits.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class GroupMemberActivity extends BaseActivityV2 implements IGroupMemberView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cel)
    CommonEmptyLayout mCel;

    /**
     * Source-only int constants for mType; the values are plain ints at runtime, so other values
     * are not rejected by the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CHAT = 0;
        int GROUP = 1;
    }

    @Inject
    IGroupMemberPresenter mPresenter;

    private GroupMemberAdapter mGroupMemberAdapter;
    /**
     * Final and only ever changed in place, because this same list instance is passed to the
     * adapter in setView.
     */
    private final List<IGroupMember> mGroupMemberList = new ArrayList<>();

    /**
     * mClass and mId are not used for loading; they are only carried into the
     * EventGroupMemberChanged posted from onDestroy.
     */
    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    @Type
    int mType;

    /**
     * Used only when no GroupDetail was passed in and the presenter has none, to have the
     * presenter load the detail itself.
     */
    @Arg
    String mGroupId;

    @Arg
    GroupDetail mGroupDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void initInjector() {
        // The order matters: Dagger must set mPresenter first, Bundler.inject must then fill the
        // @Arg fields, and only after both can the passed GroupDetail be handed to the presenter.
        // Registering here means event callbacks can arrive from this point on.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        mPresenter.setGroupDetail(mGroupDetail);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void setView() {
        invalidateOptionsMenu();
        setTitle(mType == Type.CHAT ? R.string.chat_member : R.string.group_member);
        // Without a group detail, no layout manager or adapter is created, so the list callbacks
        // below must not run before setView has passed this check.
        if (mPresenter.getGroupDetail() != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter's isAdmin flag needs mType to be CHAT or GROUP and inGroupAuth to equal
            // 1. For example, GROUP with inGroupAuth 1 gives true, and any other inGroupAuth gives
            // false.
            boolean isAdmin = (mType == Type.CHAT || mType == Type.GROUP) && mPresenter.getGroupDetail().inGroupAuth == 1;
            mGroupMemberAdapter = new GroupMemberAdapter(this, mGroupMemberList, isAdmin, mPresenter.getCurrentUserId(), mType);
            mRecyclerView.setAdapter(mGroupMemberAdapter);
            // Pull-to-refresh reloads the members; bindToDestroyEvent ends the subscription when
            // the activity is destroyed.
            RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mPresenter.refreshGroupMember();
                        }
                    });
            mGroupMemberAdapter.setOnItemClickListener(new OnItemClickListener<IGroupMember>() {
                @Override
                public void onItemClick(IGroupMember data, int position) {
                    // Only GroupMemberVM items open a contact page; any other IGroupMember in the
                    // list ignores clicks.
                    if (data instanceof GroupMemberVM) {
                        Bundler.contactDetailActivity(((GroupMemberVM) data).getData().contactId)
                                .start(GroupMemberActivity.this);
                    }
                }
            });
            mGroupMemberAdapter.setPendingGroupMemberClick(new GroupMemberAdapter.OnPendingGroupMemberClickListener() {
                @Override
                public void onAgreeClick(GroupMember data, int position) {
                    mPresenter.agreeJoinGroup(data.contactId);
                }

                @Override
                public void onRefuseClick(GroupMember data, int position) {
                    mPresenter.refuseJoinGroup(data.contactId);
                }
            });

            mGroupMemberAdapter.setMoreOperateClickListener(new GroupMemberAdapter.OnGroupMemberMoreOperateClickListener() {
                @Override
                public void onMoreOperateClick(GroupMemberVM item, int position) {
                    showMoreOperate(item);
                }
            });
        }
    }

    @Override
    public void initData() {
        // With a detail available, the list is loaded and search is attached. Submit, debounced
        // text and close all go to searchGroupMember, and close passes null. Otherwise only the
        // detail is requested by mGroupId, and no member load or search is set up here.
        if (mGroupDetail != null || mPresenter.getGroupDetail() != null) {
            mRefreshLayout.postRefreshing(true);
            mPresenter.refreshGroupMember();
            addSearchCallback(new SearchCallback() {
                @Override
                public void onSearchTextSubmit(String text) {
                    mPresenter.searchGroupMember(text);
                }

                @Override
                public void onSearchTextDebounceSubmit(String text) {
                    mPresenter.searchGroupMember(text);
                }

                @Override
                public void onSearchClose() {
                    mPresenter.searchGroupMember(null);
                }
            });
        } else {
            mPresenter.initGroupDetail(mGroupId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the change event is posted. The event goes out only when the
        // presenter reports that the data changed during this screen.
        MDEventBus.getBus().unregister(this);
        if (mPresenter.isDataChanged()) {
            MDEventBus.getBus().post(new EventGroupMemberChanged(mClass, mId));
        }
        super.onDestroy();
    }

    @Override
    public void updateGroupMember(List<IGroupMember> groupMemberList) {
        // Replaces the whole list; it needs the adapter from setView, so it relies on setView
        // having found a group detail.
        mGroupMemberList.clear();
        mGroupMemberList.addAll(groupMemberList);
        mGroupMemberAdapter.notifyDataSetChanged();
        mRefreshLayout.postRefreshing(false);
        // An empty result hides the refresh layout and shows the empty layout; any non-empty
        // result reverses this.
        if (groupMemberList.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mCel.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mCel.setVisibility(View.GONE);
        }
    }

    @Override
    public void addGroupMember(List<? extends IGroupMember> groupMemberList) {
        // Appends without touching visibility, so a list that was empty stays behind the empty
        // layout until the next updateGroupMember.
        mGroupMemberList.addAll(groupMemberList);
        mGroupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreOperate(final GroupMemberVM member) {
        final BottomSheet.Builder builder = new BottomSheet.Builder(this).title(member.getData().fullName);
        // Only GROUP type gets invite and admin actions; any other type offers removal only.
        if (mType == Type.GROUP) {
            // status 2: invitation not yet accepted
            if (member.getData().groupMemberStatus == 2) {
                builder.sheet(R.id.action_re_invite, R.string.re_invite_schedule);
                builder.sheet(R.id.action_cancel_invite, R.string.cancel_invite);
            } else {
                // role 1: group admin
                if (member.getData().groupUserRole == 1) {
                    builder.sheet(R.id.action_cancel_admin, R.string.cancel_admin);
                } else {
                    builder.sheet(R.id.action_set_as_admin, R.string.set_as_admin);
                }
                builder.sheet(R.id.action_remove_member, R.string.remove_member);
            }
        } else {
            builder.sheet(R.id.action_remove_member, R.string.remove_member);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.action_remove_member:
                    // Cancelling a pending invitation uses the same presenter call as removing a
                    // member.
                    case R.id.action_cancel_invite:
                        mPresenter.removeMember(member);
                        break;
                    case R.id.action_cancel_admin:
                        mPresenter.cancelAdmin(member);
                        break;
                    case R.id.action_set_as_admin:
                        mPresenter.setAsAdmin(member);
                        break;
                    case R.id.action_re_invite:
                        mPresenter.reInvite(member);
                        break;
                }
            }
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_member, menu);
        MenuItem menuInvite = menu.findItem(R.id.menu_invite);
        // The invite item is hidden only when a detail exists, isPost and isForbidInvite are both
        // true, and inGroupAuth is not 1. For example, isPost true, isForbidInvite true and
        // inGroupAuth 0 hides it, while inGroupAuth 1 shows it.
        menuInvite.setVisible(mPresenter.getGroupDetail() == null ||
                !mPresenter.getGroupDetail().isPost ||
                !mPresenter.getGroupDetail().isForbidInvite ||
                mPresenter.getGroupDetail().inGroupAuth == 1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_invite:
                if (mPresenter.getGroupDetail() == null) {
                    break;
                }
                // Collects the GroupMember data of every current member to pass as the shield list
                // of the selection screen; non-GroupMemberVM items are skipped.
                ArrayList<GroupMember> shieldContactList = new ArrayList<>();
                for (IGroupMember groupMember : mGroupMemberList) {
                    if (groupMember instanceof GroupMemberVM) {
                        shieldContactList.add(((GroupMemberVM)groupMember).getData());
                    }
                }
                // GroupMemberActivity.class and the group id are passed here so that the result
                // events below can be matched back to this screen.
                Bundler.addressBookSelectActivity(mType == Type.GROUP ? SelectType.ADD_GROUP_MEMBER : SelectType.ADD_CHAT_MEMBER, GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)
                        .mSourceName(mPresenter.getGroupDetail().groupName)
                        .mShieldContactList(shieldContactList)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // check compares the event against this class and group id, so selections started
        // elsewhere are ignored; this reads getGroupDetail, so it expects a detail to be set.
        if (contactSelectResultEvent.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) {
            mPresenter.addMembers(contactSelectResultEvent.mSelectedContactList);
        }
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
        if (contactSingleSelectResultEvent.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) {
            mPresenter.addMemberFromInvitation(contactSingleSelectResultEvent.mSelectContact);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }
}
