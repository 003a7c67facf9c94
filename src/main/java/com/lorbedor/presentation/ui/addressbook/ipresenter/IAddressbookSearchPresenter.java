/*
 * Presenter contract offering two keyword searches, one over contacts and one over groups.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressbookSearchPresenter extends IPresenter {

    void searchContactByKeyword(String keyword);

    void searchGroupByKeyword(String keyword);

}
