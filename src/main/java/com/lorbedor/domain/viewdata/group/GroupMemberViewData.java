/*
 * Loads a group's members through IGroupRepository. For the role-aware view, it sorts them into
 * four role buckets held in public fields and flattens those into one list with section headers.
 * Admin changes and member removals call the repository first; when it reports success, they move
 * the affected GroupMemberVM between buckets and rebuild the flattened list. These edits expect
 * the buckets to have been filled by an earlier getAllGroupMembersWithRole call on the same
 * instance, because List.remove looks the view model up by equals in the current buckets. A call
 * that fails its preconditions, or gets false from the repository, emits null instead of a list.
 */
package com.lorbedor.domain.viewdata.group;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GroupMemberViewData extends BaseViewData<GroupMember> {

    /**
     * The four buckets are filled by convertListIntoGroup and edited in place by the admin and
     * removal methods; they are public, so outside code sees the same list objects.
     */
    public final List<IGroupMember> mGroupUnAuditedMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupOwnerMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupAdminMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupMembers = new CopyOnWriteArrayList<>();
    /**
     * parseListWithHeader rebuilds and returns this list itself rather than a copy, so every
     * flattened list this class hands out is this one object and is rewritten by the next rebuild.
     */
    public List<IGroupMember> mTotalGroupMembers = new ArrayList<>();

    private IGroupRepository mGroupRepository;

    @Inject
    public GroupMemberViewData(IGroupRepository mGroupRepository) {
        this.mGroupRepository = mGroupRepository;
    }

    /**
     * Returns plain view models without buckets or headers and leaves the buckets untouched; the
     * -1 and 1 are passed unchanged to the repository.
     */
    public Observable<List<GroupMemberVM>> getAllGroupMembers(String groupId, String kecords) {
        return mGroupRepository.getGroupMembers(groupId, kecords, -1, 1).compose(VMUtil.<GroupMember, GroupMemberVM>toVMList(GroupMemberVM.class));
    }

    public Observable<List<IGroupMember>> getAllGroupMembersWithRole(String groupId, String kecords) {
        // Classification and flattening run inside flatMap, so the buckets change only when the
        // repository emits, once for each emitted list.
        return mGroupRepository.getGroupMembers(groupId, kecords, -1, 1).flatMap(new Func1<List<GroupMember>, Observable<List<IGroupMember>>>() {
            @Override
            public Observable<List<IGroupMember>> call(List<GroupMember> groupMemberList) {
                convertListIntoGroup(groupMemberList);
                return Observable.just(parseListWithHeader());
            }
        });
    }

    public Observable<List<Contact>> getAllGroupMembersNoAudited(String groupId, String kecords) {
        // Passes 20 instead of 1 as the last repository argument and does not touch the buckets.
        return mGroupRepository.getGroupMembers(groupId, kecords, -1, 20).flatMap(new Func1<List<GroupMember>, Observable<List<Contact>>>() {
            @Override
            public Observable<List<Contact>> call(List<GroupMember> groupMembers) {
                List<Contact> contactList = new ArrayList<>();
                // A null or empty result yields an empty list, not null.
                if (groupMembers != null && groupMembers.size() > 0) {
                    for (GroupMember gm : groupMembers) {
                        if (gm.groupMemberStatus != 0) {//过滤掉未审核
                            // Each kept GroupMember is added directly as a Contact, without
                            // wrapping it in a view model.
                            contactList.add(gm);
                        }
                    }
                }
                return Observable.just(contactList);
            }
        });
    }

    /**
     * Clearing first makes each call a full replacement. The checks run in order, so a status-0
     * member lands in the unaudited bucket whatever its role. For example, a creator with role 1
     * and status 1 goes to owners, the same creator with role 0 goes to plain members, and a
     * non-creator with role 1 goes to admins.
     */
    private void convertListIntoGroup(List<GroupMember> groupMemberList) {
        mGroupUnAuditedMembers.clear();
        mGroupOwnerMembers.clear();
        mGroupMembers.clear();
        mGroupAdminMembers.clear();
        for (GroupMember groupMember : groupMemberList) {
            if (groupMember.groupMemberStatus == 0) {//未审核
                mGroupUnAuditedMembers.add(getGroupMemberVM(groupMember));
            } else if (groupMember.isCreateUser && groupMember.groupUserRole == 1) {//群主
                mGroupOwnerMembers.add(getGroupMemberVM(groupMember));
            } else if (1 == groupMember.groupUserRole) {//管理员
                mGroupAdminMembers.add(getGroupMemberVM(groupMember));
            } else {//普通人员
                mGroupMembers.add(getGroupMemberVM(groupMember));
            }
        }
    }

    /**
     * Headers appear only when there are unaudited members: the unaudited header, those members,
     * then a members header before the rest. Owners, admins and plain members always follow in
     * that order. For example, one unaudited member, one owner and two admins give header,
     * unaudited, header, owner, admin, admin. With no unaudited members, the result is just owner,
     * admin, admin.
     */
    private List<IGroupMember> parseListWithHeader() {
        mTotalGroupMembers.clear();
        if (mGroupUnAuditedMembers.size() > 0) {
            GroupMemberHeader unAuditedHeader = new GroupMemberHeader();
            unAuditedHeader.role = "未审核";
            mTotalGroupMembers.add(unAuditedHeader);
            mTotalGroupMembers.addAll(mGroupUnAuditedMembers);
            GroupMemberHeader memberHeader = new GroupMemberHeader();
            memberHeader.role = "成员";
            mTotalGroupMembers.add(memberHeader);
        }
        if (mGroupOwnerMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupOwnerMembers);
        }
        if (mGroupAdminMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupAdminMembers);
        }
        if (mGroupMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupMembers);
        }
        return mTotalGroupMembers;
    }

    private GroupMemberVM getGroupMemberVM(GroupMember groupMember) {
        // Each call wraps the record in a fresh view model, so after every reload the buckets hold
        // new objects.
        return VMUtil.toVM(groupMember, GroupMemberVM.class);
    }

    public Observable<List<IGroupMember>> moveAdminToMember(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember member = groupMemberVM.getData();
        // Requires a non-null record, a non-empty contactId and role 1; anything else emits null
        // without calling the repository. On success the view model is removed from both the admin
        // and owner buckets, since a role-1 member can sit in either. Its role is then set to 0 on
        // the wrapped record, and it is appended to the end of the plain members.
        return member != null && !TextUtils.isEmpty(member.contactId) && 1 == member.groupUserRole ?
                mGroupRepository.removeGroupAdminRole(groupId, member.contactId).flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                    @Override
                    public Observable<List<IGroupMember>> call(Boolean status) {
                        if (status) {
                            mGroupAdminMembers.remove(groupMemberVM);
                            mGroupOwnerMembers.remove(groupMemberVM);
                            member.groupUserRole = 0;
                            mGroupMembers.add(groupMemberVM);
                            return Observable.just(parseListWithHeader());
                        }
                        // A false status leaves the buckets and the role unchanged and emits null.
                        return Observable.just(null);
                    }
                }) : Observable.just(null);
    }

    public Observable<List<IGroupMember>> removeGroupMember(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember member = groupMemberVM.getData();
        // Only a non-null record and a non-empty contactId are required; unlike the admin moves,
        // the role is not checked before the repository call.
        return member != null && !TextUtils.isEmpty(member.contactId) ?
                mGroupRepository.removeGroupMembers(groupId,member.contactId)
                        .flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                            @Override
                            public Observable<List<IGroupMember>> call(Boolean status) {
                                if (status) {
                                    // A role-1 member is removed from the admin and owner lists;
                                    // any member is also removed from the unaudited list.
                                    mGroupUnAuditedMembers.remove(groupMemberVM);
                                    if (member.groupUserRole == 1) {//管理员
                                        mGroupAdminMembers.remove(groupMemberVM);
                                        mGroupOwnerMembers.remove(groupMemberVM);
                                    } else {
                                        // The role is read as it is now, so a member demoted
                                        // earlier by moveAdminToMember is looked up among plain
                                        // members.
                                        mGroupMembers.remove(groupMemberVM);
                                    }
                                    return Observable.just(parseListWithHeader());
                                }
                                return Observable.just(null);
                            }
                        }) : Observable.just(null);
    }

    public Observable<List<IGroupMember>> moveMemberToAdmin(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember member = groupMemberVM.getData();
        // Requires role exactly 0. On success the role becomes 1, and the view model goes to
        // owners if it is the creator and to admins otherwise, which matches where
        // convertListIntoGroup would place it on the next reload.
        return member != null && !TextUtils.isEmpty(member.contactId) && member.groupUserRole == 0 ?
                mGroupRepository.addGroupAdmin(groupId, member.contactId).flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                    @Override
                    public Observable<List<IGroupMember>> call(Boolean status) {
                        if (status) {
                            mGroupMembers.remove(groupMemberVM);
                            member.groupUserRole = 1;
                            if (member.isCreateUser) {
                                mGroupOwnerMembers.add(groupMemberVM);
                            } else {
                                mGroupAdminMembers.add(groupMemberVM);
                            }
                            return Observable.just(parseListWithHeader());
                        }
                        return Observable.just(null);
                    }
                }) : Observable.just(null);
    }

    public Observable<Boolean> handleJoinGroup(String groupId,String contactId,boolean isAllow) {
        // Wraps the single contactId in a one-element list for the repository's batch call. The
        // repository's Boolean is returned as it is, and the buckets are not updated.
        List<String> contactIdList = new ArrayList<>();
        contactIdList.add(contactId);
        return mGroupRepository.handleJoinGroup(groupId, contactIdList, isAllow);
    }
}
