/*
 * View contract for address book search results, with separate entry points for contact and group
 * results and event-bus hooks for selection changes.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Shows the contacts and groups found by a search.
 */
public interface IAddressbookSearchView extends IBaseView {

    void updateSearchContactResult(List<Contact> contactList);

    /**
     * Event-bus subscriber for SelectContactEvent; SelectGroupEvent has its own subscriber below.
     */
    @Subscribe
    void updateContactList(SelectContactEvent selectContactEvent);

    void updateSearchGroupResult(List<Group> groups);

    @Subscribe
    void updateGroupList(SelectGroupEvent selectGroupEvent);
}
