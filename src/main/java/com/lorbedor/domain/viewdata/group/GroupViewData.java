/*
 * Exposes group operations to the view layer as RxJava Observables, built on a remote group
 * repository plus local group and chat data sources. Many methods forward a call straight to the
 * repository. The joined-group list is read from the local source, and it is refreshed by fetching
 * remotely, storing the result and re-reading it. Several list methods flatten the list and
 * re-collect it with toSortedList. operateGroup and editGroupChatName also update local session
 * data, stored group data or the caller's object as a side effect.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GroupViewData extends BaseViewData<Group> {

    /**
     * The repository handles network group calls. The two data sources below hold the stored group
     * rows and chat sessions that refreshMyJoinedGroups and operateGroup update.
     */
    private final IGroupRepository mGroupRepository;
    private final IGroupDataSource mGroupDataSource;
    private final IChatDataSource mChatDataSource;

    @Inject
    public GroupViewData(IGroupRepository groupRepository,
                         IGroupDataSource groupDataSource,
                         IChatDataSource chatDataSource) {
        mGroupRepository = groupRepository;
        mGroupDataSource = groupDataSource;
        mChatDataSource = chatDataSource;
    }

    /**
     * Reads the stored joined groups, flattens them and re-collects them with toSortedList. That
     * sorts by the elements' natural order and emits only after the local Observable completes. An
     * empty stored list yields an empty list.
     */
    public Observable<List<Group>> getMyJoinedGroups() {
        return mGroupDataSource.getMyJoinedGroups()
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    /**
     * Fetches joined groups remotely and writes them into the local source only when the list is
     * non-null and non-empty. The update's Boolean is ignored. Each remote emission is followed by
     * a re-read through getMyJoinedGroups, so callers get the sorted local copy. An empty remote
     * answer leaves stored rows untouched and still returns them.
     */
    public Observable<List<Group>> refreshMyJoinedGroups() {
        return mGroupRepository.getMyJoinedGroups()
                .map(new Func1<List<Group>, Boolean>() {
                    @Override
                    public Boolean call(List<Group> groups) {
                        return groups != null && groups.size() > 0
                                ? mGroupDataSource.updateGroups(groups)
                                : false;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(Boolean aBool) {
                        return getMyJoinedGroups();
                    }
                });
    }

    public Observable<List<Group>> getJoinedGroup(String companyId) {
        return mGroupRepository.getJoinedGroups(companyId);
    }

    /**
     * Same flatten-and-sort pattern as getMyJoinedGroups, applied to one page of remote members
     * filtered by keywords.
     */
    public Observable<List<GroupMember>> getGroupMembers(String groupId, String keywords, int pageIndex, int pageSize) {
        return mGroupRepository.getGroupMembers(groupId, keywords, pageIndex, pageSize)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> members) {
                        return Observable.from(members);
                    }
                })
                .toSortedList();
    }

    /**
     * Requests members with the fixed paging arguments -1 and 20. Each member's initial is then
     * filled from its fullName via PinYinUtil before sorting, so every member in the emitted list
     * has initial set.
     */
    public Observable<List<GroupMember>> getCompanyGroupMembers(String groupId) {
        return mGroupRepository.getCompanyGroupMembers(groupId, -1, 20)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> members) {
                        return Observable.from(members);
                    }
                })
                .map(new Func1<GroupMember, GroupMember>() {
                    @Override
                    public GroupMember call(GroupMember member) {
                        member.initial = PinYinUtil.getInitial(member.fullName);
                        return member;
                    }
                })
                .toSortedList();
    }

    public Observable<GroupDetail> createGroup(Group group) {
        return mGroupRepository.createGroup(group);
    }

    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return mGroupRepository.getGroupDetail(groupId);
    }

    /**
     * Loads company groups with the fixed arguments 4, true, -1 and 20 and sorts them like
     * getMyJoinedGroups. Nothing is written to the local group source here.
     */
    public Observable<List<Group>> refreshAllGroup(String companyId) {
        return mGroupRepository.getCompanyGroups(companyId, 4, true, -1, 20)
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    public Observable<Boolean> applyJoinGroup(String groupId) {
        return mGroupRepository.applyJoinGroup(groupId);
    }

    public Observable<Boolean> editGroupPush(String groupId, boolean isPush) {
        return mGroupRepository.editGroupPush(groupId, isPush);
    }

    public Observable<Boolean> editGroup(Group group) {
        return mGroupRepository.editGroup(group);
    }

    /**
     * After the remote rename, the passed GroupDetail is updated in place only when the emitted
     * value is true. Anyone holding that object then sees the new name without a reload. The
     * Boolean passes through unchanged.
     */
    public Observable<Boolean> editGroupChatName(final GroupDetail group, final String newName) {
        return mGroupRepository.editGroupChatName(group.groupId, newName)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean)
                            group.groupName = newName;
                    }
                });
    }

    public Observable<List<Group>> getCommonGroupList() {
        return mGroupRepository.getCommonGroups();
    }

    /**
     * Calls exitGroup with operateType, then for each emitted value clears local state based on
     * operateType alone. Type 0 removes only the chat session. Types 2 and 3 remove both the
     * stored group and its session. Any other value leaves local data alone.
     */
    public Observable<Boolean> operateGroup(final String groupId, final int operateType) {
        return mGroupRepository.exitGroup(groupId, operateType)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        switch (operateType) {
                            case 0:
                                mChatDataSource.deleteSession(groupId);
                                break;
                            case 2:
                            case 3:
                                mGroupDataSource.delete(groupId);
                                mChatDataSource.deleteSession(groupId);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean enable) {
        return mGroupRepository.editGroupNeedApprove(groupId, enable);
    }

    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean enable) {
        return mGroupRepository.editGroupForbidInvite(groupId, enable);
    }

    public Observable<Void> chatToPostGroup(final String groupId, String projectId) {
        return mGroupRepository.chatToPostGroup(groupId, projectId);
    }

    /**
     * Queries only the local group source, so results depend on what has been stored locally, for
     * example by refreshMyJoinedGroups.
     */
    public Observable<List<Group>> searchJoinGroup(String keyword) {
        return mGroupDataSource.searchJoinGroup(keyword);
    }

    public Observable<Boolean> editGroupAbout(String groupId, String groupAbout) {
        return mGroupRepository.editGroupAbout(groupId, groupAbout);
    }

    public Observable<Boolean> editGroupAvatar(String groupId, String groupAvatarUrl) {
        return mGroupRepository.editGroupAvatar(groupId, groupAvatarUrl);
    }

    public Observable<Boolean> editGroupForbidSpeak(String groupId, boolean muteAll) {
        return mGroupRepository.editGroupForbidSpeak(groupId, muteAll);
    }
}
