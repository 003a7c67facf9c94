/*
 * Keeps a group id and a GroupDetail that the caller sets, and declares the settings actions. The
 * exit, disband and edit-switch methods take the group id again as an argument. editGroupName,
 * getQRCode, createChat and convertToGroup take no group id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Loads a group's settings and applies the changes made on the settings page.
 */
public interface IGroupSettingPresenter extends IPresenter {

    void setGroupId(String groupId);

    GroupDetail getGroupDetail();

    void setGroupDetail(GroupDetail groupDetail);

    boolean isPost();

    void initData();

    void exitGroup(String groupId);

    void disbandGroup(String groupId);

    /**
     * Each edit switch method takes the group id and the new boolean value of that one setting.
     */
    void editPush(String groupId, boolean isPush);

    void editGroupNeedApprove(String groupId, boolean isNeedApprove);

    void editGroupForbidInvite(String groupId, boolean isForbidInvite);

    void createChat(List<Contact> users);

    void addMembers(List<Contact> members);

    void addMemberFromInvitation(Contact contact);

    void getQRCode();

    void convertToGroup(Company company);

    void editGroupName(String name);

    void editGroupForbidSpeak(String groupId, boolean isForbidSpeak);
}
