/*
 * Declares the contact detail actions. Every method except isMySelf returns nothing, so the
 * outcomes of loading, answering, deleting and opening a chat do not come back through return
 * values.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.app.Activity;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads a contact card and handles friend requests and removal.
 */
public interface IContactDetailPresenter extends IPresenter {

    void agreeApply(String id);

    void updateNewFriendCount();

    void refuseApply(String id);

    void refreshContactDetail(String contactId);

    void deleteFriend(String contactId);

    boolean isMySelf(String contactId);

    /**
     * This is the only method that takes an Activity and a ContactCard along with the user id.
     */
    void enterChatActivity(Activity activity, String userId, ContactCard contactCard);
}
