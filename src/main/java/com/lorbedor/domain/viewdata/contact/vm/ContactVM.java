package com.lorbedor.domain.viewdata.contact.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A contact as a row of the address book lists.
 */
public class ContactVM extends ViewModel<Contact> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
