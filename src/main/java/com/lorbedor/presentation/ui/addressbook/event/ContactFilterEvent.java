package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;

/**
 * Carries the filter chosen on the contact filter page to the contact list.
 */
public class ContactFilterEvent {

    public ContactFilter mContactFilter;

    public ContactFilterEvent(ContactFilter contactFilter) {
        mContactFilter = contactFilter;
    }
}
