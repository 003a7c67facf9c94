package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Looks up the preset contacts of the address book picker.
 */
public interface IAddressBookSelectPresenter extends IPresenter {

    Contact getContact(String contactId);
}
