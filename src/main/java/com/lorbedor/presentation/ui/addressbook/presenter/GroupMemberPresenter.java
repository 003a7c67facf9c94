/*
 * Drives a group's member screen: it loads the group detail, lists and searches members, and sends
 * admin, removal, join-approval and invitation actions to the view-data layers. Each result goes
 * back to the view through IGroupMemberView callbacks. initGroupDetail or setGroupDetail must run
 * before any other action, because every server call reads the group id from the cached
 * mGroupDetail. Each successful change sets mIsDataChanged, which the presenter's owner can read
 * through isDataChanged.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberPresenter<T extends IGroupMemberView> extends BasePresenter<T> implements IGroupMemberPresenter {

    private final GroupViewData mGroupViewData;
    private final GroupMemberViewData mGroupMemberViewData;
    private final InvitationViewData mInvitationViewData;
    /**
     * Current search filter, passed to every member reload; it starts as null, so reloads before
     * any search pass a null keyword.
     */
    private String mKeywords;
    /**
     * Set to true after each successful join decision, role change, removal or addition; nothing
     * in this class sets it back to false.
     */
    private boolean mIsDataChanged;
    /**
     * Filled by initGroupDetail or setGroupDetail; the action methods below dereference it without
     * a null check, so it must be loaded first.
     */
    private GroupDetail mGroupDetail;

    public GroupMemberPresenter(GroupViewData groupViewData,
                                GroupMemberViewData groupMemberViewData,
                                InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mGroupMemberViewData = groupMemberViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }

    @Override
    public void setGroupDetail(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
    }

    @Override
    public void initGroupDetail(String groupId) {
        // The detail is stored before setView and initData are called, so getGroupDetail already
        // returns the new detail during those view calls.
        mGroupViewData.getGroupDetail(groupId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mGroupDetail = groupDetail;
                        mView.setView();
                        mView.initData();
                    }
                });
    }

    @Override
    public void refreshGroupMember() {
        // Reloads the members of the cached group, filtered by the stored keywords, and hands the
        // resulting list to the view.
        mGroupMemberViewData.getAllGroupMembersWithRole(mGroupDetail.groupId, mKeywords)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> allGroupMembers) {
                        mView.updateGroupMember(allGroupMembers);
                    }
                });
    }

    @Override
    public void searchGroupMember(String keywords) {
        // TextUtils.equals also treats two nulls as equal. With mKeywords "ab", a search for "ab"
        // does nothing, while "abc" is stored and triggers a reload; a null search on a fresh
        // presenter does not reload.
        if (!TextUtils.equals(keywords, mKeywords)) {
            mKeywords = keywords;
            refreshGroupMember();
        }
    }

    @Override
    public void agreeJoinGroup(String accountId) {
        // The Boolean from handleJoinGroup is ignored; the reload and the changed flag run in
        // onCompleted, which under the Rx contract is not called once the stream has errored.
        mGroupMemberViewData.handleJoinGroup(mGroupDetail.groupId, accountId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        refreshGroupMember();
                        mIsDataChanged = true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void refuseJoinGroup(String accountId) {
        // Same flow as agreeJoinGroup, but passes false to handleJoinGroup for a rejection.
        mGroupMemberViewData.handleJoinGroup(mGroupDetail.groupId, accountId, false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        refreshGroupMember();
                        mIsDataChanged = true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void setAsAdmin(GroupMemberVM groupMemberVM) {
        // The call itself emits the updated member list, which goes straight to the view without a
        // second reload through refreshGroupMember.
        mGroupMemberViewData.moveMemberToAdmin(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> allGroupMembers) {
                        mView.updateGroupMember(allGroupMembers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void cancelAdmin(GroupMemberVM groupMemberVM) {
        mGroupMemberViewData.moveAdminToMember(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> allGroupMembers) {
                        mView.updateGroupMember(allGroupMembers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void removeMember(GroupMemberVM groupMemberVM) {
        mGroupMemberViewData.removeGroupMember(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> iGroupMembers) {
                        mView.updateGroupMember(iGroupMembers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void addMembers(final List<Contact> members) {
        // A null or empty selection returns before any request is made, and the changed flag is
        // left alone.
        if (members == null || members.isEmpty()) {
            return;
        }

        final List<String> membersId = new ArrayList<>();
        for (Contact contact : members) {
            membersId.add(contact.contactId);
        }
        // All contacts are invited in one request, and they are turned into rows only after it
        // succeeds. For example, three contacts give three ids in the request and three
        // GroupMemberVM rows passed to addGroupMember.
        mInvitationViewData.inviteUserByAccountIds(mGroupDetail.groupId, 1, membersId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        List<GroupMemberVM> groupMembers = new ArrayList<>();
                        GroupMemberVM groupMemberVM;
                        for (Contact contact : members) {
                            GroupMember groupMember = new GroupMember(contact);
                            groupMemberVM = new GroupMemberVM();
                            groupMemberVM.setData(groupMember);
                            groupMembers.add(groupMemberVM);
                        }
                        mView.addGroupMember(groupMembers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // Adds a single contact to the view as a one-item list, without any server call, and marks
        // the data as changed.
        List<GroupMemberVM> groupMembers = new ArrayList<>();
        GroupMemberVM groupMemberVM;
        GroupMember groupMember = new GroupMember(contact);
        groupMemberVM = new GroupMemberVM();
        groupMemberVM.setData(groupMember);
        groupMembers.add(groupMemberVM);
        mView.addGroupMember(groupMembers);
        mIsDataChanged = true;
    }

    @Override
    public String getCurrentUserId() {
        return getCurUserAccountId();
    }

    @Override
    public boolean isDataChanged() {
        return mIsDataChanged;
    }

    @Override
    public void reInvite(GroupMemberVM memberVM) {
        // Sends a single-id invitation for a member who is already listed. On success it only
        // shows a message and leaves the list and the changed flag untouched.
        List<String> accountIds = new ArrayList<>();
        accountIds.add(memberVM.getData().contactId);
        mInvitationViewData.inviteUserByAccountIds(mGroupDetail.groupId, 1, accountIds)
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.invite_ok));
                    }
                });
    }
}
