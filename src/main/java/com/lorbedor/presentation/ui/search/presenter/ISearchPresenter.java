/*
 * Operations the search screen uses to run keyword, local contact and network searches, load
 * further pages, narrow results by company and type, and sync the address book.
 */
package com.lorbedor.presentation.ui.search.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the global search.
 */
public interface ISearchPresenter extends IPresenter {

    boolean hasRequestData();

    void setUserRelateTaskApi(boolean useRelateTaskApi);

    void initFilter();

    void searchContactAndNetData();

    void searchNetData();

    void searchLocalContact();

    void search(String keyword);

    void refreshDataByFilter();

    void getMoreData();

    String getKeywords();

    String getCompanyId();

    void setCompanyId(String typeId);

    void setType(int type);

    void syncAddressBook();
}
