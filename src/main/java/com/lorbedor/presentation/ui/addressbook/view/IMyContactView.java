/*
 * View contract for the user's contact list. Full lists arrive through update and search results
 * through showSearchResult, and selection, filter and search requests can come in as event-bus
 * events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The user's contact list with its filter and search.
 */
public interface IMyContactView extends IBaseView {

    void initContact();

    void update(List<Contact> contactList);

    @Subscribe
    void updateContactList(SelectContactEvent event);

    @Subscribe
    void filterContactList(ContactFilterEvent event);

    @Subscribe
    void onSearchContact(SearchContactEvent event);

    /**
     * Overload with no argument, separate from the ContactFilterEvent subscriber above.
     */
    void filterContactList();

    void showSearchResult(List<Contact> contactList);
}
