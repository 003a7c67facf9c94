/*
 * Presenter contract for the address book: four void refresh calls act through side effects, while
 * getCommonContact returns an RxJava Observable of contact lists.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IAddressBookPresenter extends IPresenter {
    void refreshWithCommonGroup();
    void refreshWithoutCommonContact();
    void refresh();
    void refreshMyGroup();
    Observable<List<Contact>> getCommonContact();
}
