package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter for the contact's more-info page, which only shows the card it was opened with.
 */
public class ContactMoreInfoPresenter<T extends IContactMoreInfoView> extends BasePresenter<T> implements IContactMoreInfoPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public ContactMoreInfoPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
