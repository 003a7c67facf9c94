/*
 * Declares the group operations the data layer offers: reading a group and lists of groups, paging
 * members, creating and editing groups, and managing membership, admins and settings. Every method
 * hands back an RxJava 1 Observable, so callers subscribe for the result or the error and can
 * chain or schedule these calls like any other stream. Calls that only change state answer with
 * Boolean or Void instead of the changed object.
 */
package com.lorbedor.data.repository.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import rx.Observable;

public interface IGroupRepository {
    Observable<GroupDetail> getGroupDetail(String groupId);
    Observable<List<Group>> getMyJoinedGroups();
    Observable<List<Group>> getJoinedGroups(String companyId);
    Observable<List<Group>> getMyCreatedGroups();
    Observable<List<Group>> getCreatedGroups(String contactId, String companyId);
    /**
     * The order comes from sortType and ascending together, and the slice returned comes from
     * pageIndex and pageSize together.
     */
    Observable<List<Group>> getCompanyGroups(String companyId, int sortType, boolean ascending, int pageIndex, int pageSize);
    /**
     * searchContent narrows the members before paging, so the same pageIndex can return different
     * members for different search text.
     */
    Observable<List<GroupMember>> getGroupMembers(String groupId, String searchContent, int pageIndex, int pageSize);
    Observable<List<GroupMember>> getCompanyGroupMembers(String groupId, int pageIndex, int pageSize);
    Observable<GroupDetail> createGroup(Group groupData);
    /**
     * Creates the group from account ids alone, while createGroup takes a whole Group; both answer
     * with the resulting GroupDetail.
     */
    Observable<GroupDetail> createDiscussionGroup(List<String> accountIds);
    Observable<Boolean> editGroup(Group group);
    Observable<Boolean> editGroupChatName(String groupId, String groupNiceName);
    Observable<Boolean> exitGroup(String groupId, int type);
    Observable<Boolean> addGroupAdmin(String groupId, String contactId);
    Observable<Boolean> removeGroupMembers(String groupId, String contactId);
    Observable<Boolean> removeGroupAdminRole(String groupId, String accountId);
    /**
     * One agree flag decides for every contact in contactIds, so accepting some and rejecting
     * others takes separate calls.
     */
    Observable<Boolean> handleJoinGroup(String groupId, List<String> contactIds, boolean agree);
    /**
     * An Observable of Void can only carry null, so completion or error is the only useful signal
     * from this call.
     */
    Observable<Void> chatToPostGroup(String groupId, String projectId);
    Observable<Boolean> applyJoinGroup(String groupId);
    Observable<Boolean> editGroupPush(String groupId, boolean isPush);
    Observable<List<Group>> getCommonGroups();
    Observable<Boolean> editGroupNeedApprove(String groupId, boolean isEditing);
    Observable<Boolean> editGroupForbidInvite(String groupId, boolean isEditing);
    Observable<Boolean> editGroupAbout(String groupId, String about);
    Observable<Boolean> editGroupAvatar(String groupId, String avatar);
    Observable<Boolean> editGroupForbidSpeak(String groupId, boolean isEditing);
}
