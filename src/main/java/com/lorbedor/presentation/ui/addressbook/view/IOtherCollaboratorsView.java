package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Shows the collaborators outside the user's companies, page by page.
 */
public interface IOtherCollaboratorsView extends IBaseView {

    void renderData(List<Contact> contacts, boolean hasNextPage);

    void showLoadMoreError();
}
