/*
 * Contract the address-book screen implements so a presenter can push company, contact and group
 * lists into it. The four @Subscribe methods take EventBus event types for unread counts, contact
 * selection, group selection and company creation, while updatePage and refresh are plain calls.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IAddressBookView extends IBaseView{
    /**
     * Receives all three lists in one call, so an implementation can redraw the whole page at once
     * rather than list by list.
     */
    void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList);
    @Subscribe
    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);
    @Subscribe
    void updateContactList(SelectContactEvent event);
    @Subscribe
    void updateGroupList(SelectGroupEvent event);
    void refresh();
    @Subscribe
    void onEventUnReadCountUpdated(CompanyCreateEvent event);
}
