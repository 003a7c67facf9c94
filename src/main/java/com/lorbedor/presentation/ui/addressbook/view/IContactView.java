package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Host page of the user's contact list; it keeps the chosen filter.
 */
public interface IContactView extends IBaseView {

    void updateFilter(ContactFilter contactFilter);
}
