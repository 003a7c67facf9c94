package com.lorbedor.presentation.ui.addressbook.interfaces;

/**
 * Clicks on the entries of the address book header.
 */
public interface OnHeaderClickListener {

    void onNewContactClick();

    void onMyContactClick();

    void onMyGroupClick();

    void onAppClick();

    void onOtherCollaboratorsClick();
}
