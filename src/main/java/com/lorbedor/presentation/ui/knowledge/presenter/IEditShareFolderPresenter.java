/*
 * Contract between the edit-share-folder screen and its presenter: set the folder id, load,
 * rename, delete or leave the folder, and merge member changes into the cached detail.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.support.annotation.Nullable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IEditShareFolderPresenter extends IPresenter {
    /**
     * In EditShareFolderPresenter this must run before the other methods, since every request uses
     * the stored folder id.
     */
    void init(String folderId);

    void getShareFolderDetail();

    void updateRootName(String name);

    void deleteShareFolder();

    /**
     * Null until a detail has been loaded or supplied through updateMembers.
     */
    @Nullable
    RootDetail getDetail();

    void updateMembers(RootDetail rootDetail);

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);

    void quitShareFolder();
}
