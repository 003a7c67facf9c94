/*
 * Loads the user's contacts into one list view in several ways, all read from ContactViewData. The
 * four list methods differ only in which Observable they pass to showList. showList runs the
 * shared chain (destroy binding, applyAsySchedulers, RxUtil error handling) and sends each emitted
 * list to update. searchContact runs the same chain but sends its results to showSearchResult, so
 * the view receives search results through a separate entry point.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Presenter for the user's contact list: all contacts, friends only, or one company's contacts,
 * and the search over them.
 */
public class MyContactPresenter<T extends IMyContactView> extends BasePresenter<T> implements IMyContactPresenter {

    private ContactViewData mContactViewData;

    public MyContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void initAllContact() {
        showList(mContactViewData.getAllContact());
    }

    @Override
    public void initMyFriend() {
        showList(mContactViewData.getMyFriend());
    }

    /**
     * Reads through refreshMyFriend of ContactViewData instead of getMyFriend, yet ends in the
     * same update call, so the view cannot tell a refresh from a first load.
     */
    @Override
    public void refreshMyFriend() {
        showList(mContactViewData.refreshMyFriend());
    }

    @Override
    public void initCompanyContact(String companyId) {
        showList(mContactViewData.getProjectContacts(companyId));
    }

    /**
     * A null projectId searches every contact; otherwise only that company's contacts.
     */
    @Override
    public void searchContact(String keyword, String projectId) {
        mContactViewData.searchContact(keyword, projectId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showSearchResult(contacts);
                    }
                });
    }

    /**
     * Subscribes at once and keeps no handle. Calling two init methods in a row can leave both
     * requests in flight, and whichever emits last is the list that update receives last.
     */
    private void showList(Observable<List<Contact>> observable) {
        observable
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.update(contacts);
                    }
                });
    }
}
