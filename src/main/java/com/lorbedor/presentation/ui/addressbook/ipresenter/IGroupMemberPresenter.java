/*
 * Holds a GroupDetail that callers can read and replace, and declares the member actions.
 * initGroupDetail takes a group id. The other actions take a GroupMemberVM, an account id,
 * contacts or search keywords.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Loads, searches and manages the members of a group.
 */
public interface IGroupMemberPresenter extends IPresenter {

    GroupDetail getGroupDetail();

    void setGroupDetail(GroupDetail groupDetail);

    void initGroupDetail(String groupId);

    void refreshGroupMember();

    void searchGroupMember(String keywords);

    void agreeJoinGroup(String accountId);

    void refuseJoinGroup(String accountId);

    void setAsAdmin(GroupMemberVM groupMemberVM);

    void cancelAdmin(GroupMemberVM groupMemberVM);

    void removeMember(GroupMemberVM groupMemberVM);

    void addMembers(List<Contact> members);

    void addMemberFromInvitation(Contact contact);

    String getCurrentUserId();

    /**
     * Reports whether anything changed as a boolean. Apart from the detail and user-id getters, it
     * is the only query here.
     */
    boolean isDataChanged();

    void reInvite(GroupMemberVM memberVM);
}
