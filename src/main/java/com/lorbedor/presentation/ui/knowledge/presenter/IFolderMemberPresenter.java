/*
 * Declares the operations of a presenter for a shared folder's members: loading the folder detail,
 * adding members from contacts or extended invitations, changing the owner, removing members,
 * setting a member's role, answering join requests, and checking whether members may be added.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.support.annotation.Nullable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IFolderMemberPresenter extends IPresenter {
    void init(String rootId);
    void getShareFolderDetail();
    void addMembersFromContact(List<Contact> contacts);
    void addMembersFromExtendInvitation(List<Contact> extendInvitation);
    void updateFolderOwner(Contact newOwner);
    void removeFolderMember(FolderMember folderMember);
    void setAsAdmin(FolderMember folderMember);
    void setAsEditable(FolderMember folderMember);
    void setAsReadOnly(FolderMember folderMember);
    void agreeMemberApplying(FolderMember folderMember);
    void refuseMemberApplying(FolderMember folderMember);
    boolean allowAddMember();

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    RootDetail getDetail();
}
