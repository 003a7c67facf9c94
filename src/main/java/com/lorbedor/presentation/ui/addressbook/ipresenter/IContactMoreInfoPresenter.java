package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the contact's more-info page.
 */
public interface IContactMoreInfoPresenter extends IPresenter {


}
