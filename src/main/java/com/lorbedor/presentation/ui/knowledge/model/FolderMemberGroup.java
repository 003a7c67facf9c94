/*
 * Sorts folder members into five public lists by approval status and permission in a single
 * constructor pass, keeping each list in input order.
 */
package com.lorbedor.presentation.ui.knowledge.model;

import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FolderMemberGroup {

    public List<FolderMember> mAppliedMembers = new ArrayList<>();

    public List<FolderMember> mOwners = new ArrayList<>();
    public List<FolderMember> mAdmins = new ArrayList<>();
    public List<FolderMember> mNormalMembers = new ArrayList<>();
    public List<FolderMember> mReadOnlyMembers = new ArrayList<>();

    public FolderMemberGroup(List<FolderMember> members, boolean isPrivate) {
        // A zero size leaves all five lists empty.
        if (CollectionUtil.getSize(members) == 0) {
            return;
        }
        for (FolderMember folderMember : members) {
            if (folderMember.waitingForApply()) {
                // A pending member of a non-private folder is dropped and lands in no list.
                if (isPrivate) {
                    mAppliedMembers.add(folderMember);
                }
            } else {
                // permission: 1 owner, 2 admin, 3 member, 4 read-only
                switch (folderMember.permission) {
                    // A permission outside 1 to 4 matches no case, so that member is left out of
                    // every list; for example, a permission of 5 is dropped.
                    case 1:
                        mOwners.add(folderMember);
                        break;
                    case 2:
                        mAdmins.add(folderMember);
                        break;
                    case 3:
                        mNormalMembers.add(folderMember);
                        break;
                    case 4:
                        mReadOnlyMembers.add(folderMember);
                        break;
                }
            }

        }
    }
}
