/*
 * Backs a group settings screen. It loads and caches a GroupDetail, and it runs exit, disband and
 * several per-flag edits through GroupViewData. It also handles member invitations, the invite QR
 * link, renaming, converting a chat to a group and starting a new group chat. After a successful
 * server call it updates the cached detail or reloads it, and it notifies the view. Changes that
 * matter beyond this screen are posted to the MDEventBus as group-removed, renamed, converted or
 * chat-list-reload events. setGroupId must be called before initData, addMembers, getQRCode or
 * convertToGroup, since those read mGroupId.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class GroupSettingPresenter<T extends IGroupSettingView> extends BasePresenter<T> implements IGroupSettingPresenter {

    private final GroupViewData mGroupViewData;
    private final ChatViewData mChatViewData;
    private final InvitationViewData mInvitationViewData;
    /**
     * Used by initData, addMembers, getQRCode, convertToGroup and the rename event; exit, disband
     * and the flag edits take their own groupId argument instead.
     */
    private String mGroupId;
    /**
     * Null until initData succeeds or setGroupDetail is called. isPost and the exit/disband events
     * check for null, but the flag edits, addMembers, addMemberFromInvitation and editGroupName
     * dereference it directly, so it must be loaded before those run.
     */
    private GroupDetail mGroupDetail;

    public GroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mChatViewData = chatViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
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
    public boolean isPost() {
        // Returns false while no detail has been loaded.
        return mGroupDetail != null && mGroupDetail.isPost;
    }

    @Override
    public void initData() {
        // On success this replaces the cached detail and asks the view to redraw the page.
        mGroupViewData.getGroupDetail(mGroupId).compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mGroupDetail = groupDetail;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void exitGroup(final String groupId) {
        // Calls operateGroup with code 3. Success tells the view and posts EventRemovedFromGroup
        // with the cached group name, or null if no detail was loaded. A stream error is routed to
        // exitGroupFailed instead.
        mGroupViewData.operateGroup(groupId, 3)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.exitGroupFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.exitGroupSucceed();
                        MDEventBus.getBus().post(new EventRemovedFromGroup(groupId, mGroupDetail != null ? mGroupDetail.groupName : null));
                    }
                });
    }

    @Override
    public void disbandGroup(final String groupId) {

        // Same flow as exitGroup, with operateGroup code 2 and the disband callbacks.
        mGroupViewData.operateGroup(groupId, 2)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.disbandGroupFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.disbandGroupSucceed();
                        MDEventBus.getBus().post(new EventRemovedFromGroup(groupId, mGroupDetail != null ? mGroupDetail.groupName : null));
                    }
                });


    }

    @Override
    public void editPush(final String groupId, final boolean isPush) {
        // The cached push flag changes only after the server confirms, and before the view is
        // told. So editMuteNotificationsSucceed already sees the new value through getGroupDetail.
        mGroupViewData.editGroupPush(groupId, isPush)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editMuteNotificationsFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mGroupDetail.isPushNotice = isPush;
                        mView.editMuteNotificationsSucceed();
                    }
                });
    }

    @Override
    public void editGroupNeedApprove(String groupId, final boolean isNeedApprove) {
        // Here the view is notified first and the cached isApproval is set afterwards, so during
        // editNeedApproveSucceed getGroupDetail still holds the old value.
        mGroupViewData.editGroupNeedApprove(groupId, isNeedApprove)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editNeedApproveFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editNeedApproveSucceed();
                        mGroupDetail.isApproval = isNeedApprove;
                    }
                });
    }

    @Override
    public void editGroupForbidInvite(String groupId, final boolean isForbidInvite) {
        // Same order as the approval edit: the view callback runs before the cached isForbidInvite
        // is updated.
        mGroupViewData.editGroupForbidInvite(groupId, isForbidInvite)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editInvitePermissionFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editInvitePermissionSucceed();
                        mGroupDetail.isForbidInvite = isForbidInvite;
                    }
                });
    }

    @Override
    public void createChat(List<Contact> users) {

        // A null or empty selection returns without creating anything.
        if (users == null || users.isEmpty()) {
            return;
        }

        final List<Contact> members = users;
        List<String> userIds = new ArrayList<>();
        for (Contact contact : members) {
            userIds.add(contact.contactId);
        }
        // Creates a group chat from the contacts' ids. On success it first posts
        // EventChatListReload and then opens the chat for the returned group.
        mChatViewData.createGroupForChat(userIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        MDEventBus.getBus().post(new EventChatListReload());
                        // A locally stored session for the new group id is preferred. Only when
                        // none exists is a minimal GROUP session built from the returned detail,
                        // with ispost false and the push flag copied over.
                        Session session = util().socketManager().getSessionFromLocal(groupDetail.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = groupDetail.groupId;
                            session.name = groupDetail.groupName;
                            session.type = Session.Type.GROUP;
                            session.avatar = groupDetail.avatar;
                            session.ispost = false;
                            session.ispush = groupDetail.isPushNotice;
                        }
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void addMembers(final List<Contact> members) {

        if (members == null || members.isEmpty()) {
            return;
        }

        final List<String> membersId = new ArrayList<>();
        for (Contact contact : members) {
            membersId.add(contact.contactId);
        }
        // Invites into mGroupId. On success each contact becomes a GroupMember, is appended to the
        // cached members, and raises userCount by the same number. For example, two contacts turn
        // a userCount of 5 into 7 and add two entries.
        mInvitationViewData.inviteUserByAccountIds(mGroupId, 1, membersId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        List<GroupMember> groupMembers = new ArrayList<>();
                        GroupMember groupMember;
                        for (Contact contact : members) {
                            groupMember = new GroupMember(contact);
                            groupMembers.add(groupMember);
                        }
                        // The member list may be null in a loaded detail, so it is created on
                        // first use.
                        if (mGroupDetail.mMembers == null) {
                            mGroupDetail.mMembers = new ArrayList<>();
                        }
                        mGroupDetail.userCount += groupMembers.size();
                        mGroupDetail.mMembers.addAll(groupMembers);
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // A local-only update for one accepted contact: it appends a member and adds 1 to
        // userCount, with no server call.
        GroupMember groupMember = new GroupMember(contact);
        if (mGroupDetail.mMembers == null) {
            mGroupDetail.mMembers = new ArrayList<>();
        }
        mGroupDetail.userCount++;
        mGroupDetail.mMembers.add(groupMember);
        mView.updatePage();
    }

    @Override
    public void getQRCode() {
        // The string returned for the invite link is passed to the view to display as the group QR
        // code.
        mInvitationViewData.getInviteLink(mGroupId, 1, 3)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        mView.showGroupQrcode(url);
                    }
                });
    }

    @Override
    public void convertToGroup(Company company) {
        // A company whose id equals "project_mine" is sent as a null company id; any other company
        // sends its own id. onNext reloads the detail through initData, and onCompleted posts
        // EventChatConvertToGroup.
        mGroupViewData.chatToPostGroup(mGroupId, company.companyId.equals("project_mine") ? null : company.companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        MDEventBus.getBus().post(new EventChatConvertToGroup());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        initData();
                    }
                });
    }

    @Override
    public void editGroupName(final String name) {
        // The old name is captured before the request so that the rename event can carry both the
        // old and the new name, plus the current user's contactId and avatar.
        final String oldName = mGroupDetail.groupName;
        mGroupViewData.editGroupChatName(mGroupDetail, name)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updatePage();
                        EventGroupRenamed.UserEntity userEntity = new EventGroupRenamed.UserEntity(getCurUser().contactId, getCurUser().avatar);
                        MDEventBus.getBus().post(new EventGroupRenamed(oldName, name, mGroupId, userEntity));
                    }
                });
    }

    @Override
    public void editGroupForbidSpeak(String groupId, final boolean isForbidSpeak) {
        // Same pattern as the other flag edits: editForbidSpeakSucceed runs before the cached
        // isForbidSpeak is updated, so the view still sees the old flag during that callback.
        mGroupViewData.editGroupForbidSpeak(groupId, isForbidSpeak)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editForbidSpeakFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editForbidSpeakSucceed();
                        mGroupDetail.isForbidSpeak = isForbidSpeak;
                    }
                });
    }
}
