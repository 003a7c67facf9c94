package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Address book picker: its title, confirm button and selection limit.
 */
public interface IAddressBookSelectView extends IBaseView {

    void setToolBarTitle();

    void confirmSelect();

    void handleConfirmButton(String addressBookType);

    void showOverSelectableCountDialog();
}
