package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;

/**
 * Presenter for the address book picker; it looks up the preset contacts the picker starts with.
 */
public class AddressBookSelectPresenter<T extends IAddressBookSelectView> extends BasePresenter<T> implements IAddressBookSelectPresenter {

    private ContactViewData mContactViewData;

    public AddressBookSelectPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    /**
     * Reads the contact from the local store and waits for it, because the picker builds its
     * preset selection synchronously. Returns null when the contact is not stored.
     */
    @Override
    public Contact getContact(String contactId) {
        return mContactViewData.getContact(contactId).toBlocking().firstOrDefault(null);
    }
}
