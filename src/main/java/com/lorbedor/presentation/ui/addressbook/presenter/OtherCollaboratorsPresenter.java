/*
 * Searches for other collaborators by keyword and hands the view the contacts gathered so far. A
 * fresh search resets to page 1 and replaces the list, while a load-more request advances the page
 * counter and appends. Each page is sorted by the Contact natural order in the map step before it
 * reaches the subscriber. mHasMoreData tells the view whether another page is likely, and destroy
 * releases the list.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * Loads other collaborators in pages of 250 and keeps every page loaded so far in mAllContacts.
 */
public class OtherCollaboratorsPresenter<T extends IOtherCollaboratorsView> extends BasePresenter<T> implements IOtherCollaboratorsPresenter {

    private ContactViewData mContactViewData;
    /**
     * Pages are numbered from 1. The value is the last page requested, and it is rolled back when
     * a load-more request fails.
     */
    private int mPageIndex = 1;
    private int mPageSize = 250;
    private ArrayList<Contact> mAllContacts = new ArrayList<>();
    /**
     * True only when the last page came back full. With a page size of 250, a page of 250 contacts
     * gives true, and a page of 249 gives false.
     */
    private boolean mHasMoreData = false;

    public OtherCollaboratorsPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getOtherCollaborators(String keyWords, final boolean loadMore) {
        if (!loadMore) {
            mPageIndex = 1;
            // A fresh search shows the loading view and routes errors through RxUtil.error, while
            // load-more reports failure only through showLoadMoreError.
            mContactViewData.getOtherCollaborators("", keyWords, mPageIndex, mPageSize)
                    .compose(this.<List<Contact>>bindToDestroyEvent())
                    .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                    .compose(RxUtil.<List<Contact>>loadingView(mView))
                    .compose(RxUtil.<List<Contact>>error(mView))
                    .map(new Func1<List<Contact>, List<Contact>>() {
                            @Override
                            public List<Contact> call(List<Contact> contacts) {
                                Collections.sort(contacts);
                                return contacts;
                            }
                    })
                    .subscribe(new SimpleSubscriber<List<Contact>>() {
                        @Override
                        public void onNext(List<Contact> contacts) {
                            mHasMoreData = contacts.size() == mPageSize;
                            // Clearing before adding replaces the previous search's results
                            // instead of appending to them; the same list object is handed to the
                            // view each time.
                            mAllContacts.clear();
                            mAllContacts.addAll(contacts);
                            mView.renderData(mAllContacts, mHasMoreData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mAllContacts.clear();
                            // On failure the list is emptied and the view receives null with no
                            // more data.
                            mView.renderData(null, false);
                        }
                    });
        } else {
            getMoreOtherCollaborators(keyWords);
        }
    }

    private void getMoreOtherCollaborators(String keyWords) {
        // The page number is captured before the request, so the error handler can tell whether a
        // later request has already moved mPageIndex on.
        final int page = ++mPageIndex;
        mContactViewData.getOtherCollaborators("", keyWords, page, mPageSize)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .map(new Func1<List<Contact>, List<Contact>>() {
                        @Override
                        public List<Contact> call(List<Contact> contacts) {
                            Collections.sort(contacts);
                            return contacts;
                        }
                })
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mHasMoreData = contacts.size() == mPageSize;
                        // The page is appended, so the view receives every page loaded so far.
                        mAllContacts.addAll(contacts);
                        mView.renderData(mAllContacts, mHasMoreData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only if no later load-more has advanced the counter. For
                        // example, if page 3 fails while mPageIndex is still 3, it returns to 2
                        // and the next load-more requests page 3 again.
                        if (mPageIndex == page) mPageIndex--;
                        mView.showLoadMoreError();
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        mAllContacts.clear();
        mAllContacts = null;
    }
}
