/*
 * View contract for selecting contacts from a group's members, with a failure callback for the
 * member load and an event-bus hook for SelectContactEvent.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Shows the members of a group for selection.
 */
public interface IGroupMemberSelectView extends IBaseView {

    void updateGroupMemberForSelect(List<Contact> groupMemberList);

    boolean checkIsAllSelect();

    void updateGroupMemberFailed();

    @Subscribe
    void updateContactList(SelectContactEvent selectContactEvent);
}
