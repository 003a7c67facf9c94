package com.lorbedor.presentation.ui.addressbook.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable parent row of a company department; its children are the department's contacts.
 */
public class Department extends ParentListItem {

    public String mName;
    public List<Contact> mContactList;

    public Department(String name, List<Contact> contactList) {
        mName = name;
        mContactList = contactList;
    }

    @Override
    public List<Contact> getChildItemList() {
        return mContactList == null ? new ArrayList<Contact>() : mContactList;
    }

    /**
     * Departments start collapsed, so a long company list opens on the department names.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
