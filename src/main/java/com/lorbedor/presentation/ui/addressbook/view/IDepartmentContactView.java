/*
 * View contract for picking contacts within one department: it shows the department's contacts,
 * answers whether all are selected, and subscribes to SelectContactEvent on the event bus.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Shows the contacts of one department for the picker.
 */
public interface IDepartmentContactView extends IBaseView {

    boolean checkIsAllSelect();

    void updateDepartmentContact(List<Contact> contactList);

    @Subscribe
    void updateContactList(SelectContactEvent event);
}
