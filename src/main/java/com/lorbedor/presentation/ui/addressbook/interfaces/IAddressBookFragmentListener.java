package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;

import java.util.List;

/**
 * Implemented by the activity hosting the address book fragments: it moves between the pages and\n * keeps the selection that the pages report.
 */
public interface IAddressBookFragmentListener {

    void gotoNextFragment(BaseAddressBookFragment fragment);

    void setSearchMenuItemVisible(boolean isShow);

    void showSelectedBottomView(boolean show);

    void onContactSelected(Contact contact, String addressBookType);

    void onContactCancelSelected(Contact contact, String addressBookType);

    void onContactAllSelected(List<Contact> contactList, boolean selectAll);

    void checkContactList(List<Contact> contactList);

    void onGroupSelected(Group group, String addressBookType);

    void onGroupCancelSelected(Group group, String addressBookType);

    void checkGroupList(List<Group> groupList);

    void onRoleSelected(Contact role, String addressBookType);

    void onRoleCancelSelected(Contact role, String addressBookType);
}
