/*
 * Adapts group operations to remote calls. Each method reads the current session token from the
 * shared global entity, gets a group service from the API proxy and returns that service's
 * Observable, so no request runs until a caller subscribes. The token and the service are looked
 * up again on every call rather than cached, so a token change takes effect for the next method
 * invoked. Only group creation, group editing and join handling reshape their input before
 * sending. The push setting goes through a separate webchat service instead of the group service.
 */
package com.lorbedor.data.repository.group.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.group.IGroupService;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.Observable;

public class GroupRepositoryImpl implements IGroupRepository {

    /**
     * Supplies service implementations; it is asked for a service type on every call.
     */
    ApiServiceProxy mProxy;

    /**
     * Holds the session token that getToken reads.
     */
    GlobalEntity mGlobalEntity;

    public GroupRepositoryImpl(
            ApiServiceProxy apiServiceProxy,
            GlobalEntity globalEntity) {
        mProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read when a repository method is invoked, not when its Observable is later subscribed.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IGroupService getGroupService() {
        return mProxy.getProxy(IGroupService.class);
    }

    @Override
    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return getGroupService().getGroupDetail(getToken(), groupId);
    }

    /**
     * 获取自己加入的公共群
     */
    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        return getGroupService().getAccountJoinedGroups(getToken(), null, null);
    }

    /**
     * 获取自己加入的企业群
     */
    @Override
    public Observable<List<Group>> getJoinedGroups(String companyId) {
        // These fixed values sit where getCompanyGroups passes -1, sortType, ascending, pageIndex
        // and pageSize. So this call sends 1 where that one sends -1, with sort type 4, ascending
        // true, page index -1 and page size 20.
        return getGroupService().getProjectGroups(getToken(), companyId, 1,
                4, true, -1, 20);
    }

    @Override
    public Observable<List<Group>> getMyCreatedGroups() {
        // Same service call as getCreatedGroups, with both the contact id and the company id set
        // to null.
        return getGroupService().getMyCreatedGroups(getToken(), null, null);
    }

    @Override
    public Observable<List<Group>> getCreatedGroups(String contactId, String companyId) {
        return getGroupService().getMyCreatedGroups(getToken(), contactId, companyId);
    }

    @Override
    public Observable<List<Group>> getCompanyGroups(String companyId, int sortType, boolean ascending, int pageIndex, int pageSize) {
        // The third argument is fixed at -1 here, while getJoinedGroups passes 1 in the same
        // place.
        return getGroupService().getProjectGroups(getToken(), companyId, -1, sortType, ascending, pageIndex, pageSize);
    }

    @Override
    public Observable<List<GroupMember>> getGroupMembers(String groupId, String searchContent, int pageIndex, int pageSize) {
        return getGroupService().getGroupMembers(getToken(), groupId, searchContent, pageIndex, pageSize);
    }

    @Override
    public Observable<List<GroupMember>> getCompanyGroupMembers(String groupId, int pageIndex, int pageSize) {
        return getGroupService().getProjectGroupMembers(getToken(), groupId, pageIndex, pageSize);
    }

    @Override
    public Observable<GroupDetail> createGroup(Group groupData) {
        // A null group makes no request; the Observable emits a single null detail instead of an
        // error.
        if (groupData != null) {
            return getGroupService().createGroup(getToken(), groupData.groupName, groupData.about,
                    groupData.companyId, groupData.avatar);
        } else {
            return Observable.just(null);
        }
    }

    @Override
    public Observable<GroupDetail> createDiscussionGroup(List<String> accountIds) {
        // The account id list is flattened into one string by CollectionUtil before sending.
        return getGroupService().createDiscussionGroup(getToken(), CollectionUtil.toString(accountIds));
    }

    @Override
    public Observable<Boolean> editGroup(Group group) {
        // A null group makes no request and emits false.
        if (group != null) {
            return getGroupService().editGroup(getToken(), group.groupId, group.groupName, group.about,
                    group.avatar);
        } else {
            return Observable.just(false);
        }
    }

    @Override
    public Observable<Boolean> editGroupChatName(String groupId, String groupNiceName) {
        return getGroupService().editGroupName(getToken(), groupId, groupNiceName);
    }

    @Override
    public Observable<Boolean> exitGroup(String groupId, int type) {
        return getGroupService().exitGroup(getToken(), groupId, type);
    }

    @Override
    public Observable<Boolean> addGroupAdmin(String groupId, String contactId) {
        return getGroupService().addGroupAdmin(getToken(), groupId, contactId);
    }

    @Override
    public Observable<Boolean> removeGroupMembers(String groupId, String contactId) {
        // One service call covers both plain members and admins, so the same contact id works for
        // either.
        return getGroupService().removeGroupUserOrAdmin(getToken(), groupId, contactId);
    }

    @Override
    public Observable<Boolean> removeGroupAdminRole(String groupId, String accountId) {
        return getGroupService().removeGroupAdminRole(getToken(), groupId, accountId);
    }

    @Override
    public Observable<Boolean> handleJoinGroup(String groupId, List<String> contactIds, boolean agree) {
        // Joins the ids with commas: ["a","b"] becomes "a,b", while a null or empty list sends an
        // empty string.
        StringBuilder sb = new StringBuilder();
        if (contactIds != null) {
            for (String id : contactIds) {
                sb.append(id).append(",");
            }
            // Drops the trailing comma left by the loop; the length check keeps an empty list from
            // deleting out of an empty builder.
            if (sb.length() > 0) {
                sb = sb.deleteCharAt(sb.length() - 1);
            }
        }
        return getGroupService().passOrRefuseUserJoinGroup(getToken(), groupId, sb.toString(), agree);
    }

    @Override
    public Observable<Void> chatToPostGroup(String groupId, String projectId) {
        return getGroupService().chatToPostGroup(getToken(), groupId, projectId);
    }

    @Override
    public Observable<Boolean> applyJoinGroup(String groupId) {
        return getGroupService().applyJoinGroup(getToken(), groupId);
    }

    @Override
    public Observable<Boolean> editGroupPush(String groupId, boolean isPush) {
        // Uses the webchat service rather than the group service, with the flag first, a fixed
        // true third argument and the group id last.
        return mProxy.getProxy(IWebchatService.class).setSingleOrAllGroupPush(getToken(), isPush, true, groupId);
    }

    @Override
    public Observable<List<Group>> getCommonGroups() {
        // Passes a fixed 20 as the service's second argument.
        return getGroupService().getMentionedGroup(getToken(), 20);
    }

    @Override
    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean isEditing) {
        return getGroupService().editGroupApproval(getToken(), groupId, isEditing);
    }

    @Override
    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean isEditing) {
        return getGroupService().editGroupForbidInvite(getToken(), groupId, isEditing);
    }

    @Override
    public Observable<Boolean> editGroupAbout(String groupId, String about) {
        return getGroupService().editGroupAbout(getToken(), groupId, about);
    }

    @Override
    public Observable<Boolean> editGroupAvatar(String groupId, String avatar) {
        return getGroupService().editGroupAvatar(getToken(), groupId, avatar);
    }

    @Override
    public Observable<Boolean> editGroupForbidSpeak(String groupId, boolean isEditing) {
        return getGroupService().editGroupForbidSpeak(getToken(), groupId, isEditing);
    }
}
