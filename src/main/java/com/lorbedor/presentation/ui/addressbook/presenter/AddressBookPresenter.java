/*
 * Loads the address book screen's data and pushes it to the view through updatePage, which takes a
 * company list, a common-contact list and a group list, with null for whichever part a given
 * refresh does not load. refresh zips the stream from getCommonContact with a company refresh, and
 * refreshWithCommonGroup zips companies with common groups. The other two methods each load one
 * list alone. getCommonContact writes each successful contact list to preferences as JSON and
 * reads it back when the refresh fails. Every pipeline composes RxUtil.common with mView from
 * BasePresenter and delivers results only through onNext of a SimpleSubscriber.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class AddressBookPresenter<T extends IAddressBookView> extends BasePresenter<T> implements IAddressBookPresenter {

    private static final String TAG = AddressBookPresenter.class.getSimpleName();

    /**
     * Data sources set once by the constructor: companies come from mCompanyViewData, common
     * contacts from mContactViewData and common groups from mGroupViewData.
     */
    private CompanyViewData mCompanyViewData;
    private ContactViewData mContactViewData;
    private GroupViewData mGroupViewData;

    public AddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mGroupViewData = groupViewData;
    }

    /**
     * Each list emitted by refreshCommonContacts is serialized with a new Gson into the preference
     * key common_contact_cache before it goes downstream, so the cache holds the latest successful
     * result. A failure is not passed on; it is replaced by one emission of the cached list.
     */
    @Override
    public Observable<List<Contact>> getCommonContact() {
        // On failure, fall back to the last cached list of common contacts
        return mContactViewData.refreshCommonContacts()
                .doOnNext(contactList -> util().preferenceManager().uPutJson("common_contact_cache", new Gson().toJson(contactList)))
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Contact>>>() {
                    @Override
                    public Observable<? extends List<Contact>> call(Throwable throwable) {
                        // The error still reaches the view before the fallback, so the message is
                        // shown as well as the cached contacts.
                        mView.showError(throwable);
                        // Reads back the same key written in doOnNext; what comes back when
                        // nothing has been cached yet is decided by the preference manager.
                        List<Contact> contactList = util().preferenceManager().uGetJsonList("common_contact_cache", Contact.class);
                        return Observable.just(contactList);
                    }
                });
    }

    @Override
    public void refresh() {
        // zip pairs the first contact list with the first company list, so the page updates only
        // after both sources have emitted. A contact refresh failure does not stop the zip,
        // because getCommonContact has already replaced it with the cached list.
        Observable.zip(
                getCommonContact(),
                mCompanyViewData.refreshCompanies(),
                new Func2<List<Contact>, List<Company>, AddressBookCollection>() {
                    @Override
                    public AddressBookCollection call(List<Contact> contacts, List<Company> companies) {
                        return new AddressBookCollection(companies, contacts);
                    }
                }).compose(this.<AddressBookCollection>bindToDestroyEvent())
                .compose(RxUtil.<AddressBookCollection>common(mView))
                .subscribe(new SimpleSubscriber<AddressBookCollection>() {
                    @Override
                    public void onNext(AddressBookCollection addressBookCollection) {
                        // The group slot is null because this path loads no groups.
                        mView.updatePage(addressBookCollection.mCompanyList, addressBookCollection.mCommonContactList, null);
                    }
                });
    }

    @Override
    public void refreshWithoutCommonContact() {
        // Uses getCompanies rather than refreshCompanies, and passes null for both the contact and
        // group slots.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updatePage(companies, null, null);
                    }
                });
    }

    @Override
    public void refreshWithCommonGroup() {
        // Pairs companies with common groups in the same way that refresh pairs companies with
        // contacts, so the contact slot of updatePage is null here.
        Observable.zip(
                mCompanyViewData.getCompanies(),
                mGroupViewData.getCommonGroupList(),
                new Func2<List<Company>, List<Group>, AddressBookGroupCollection>() {
                    @Override
                    public AddressBookGroupCollection call(List<Company> companies, List<Group> groupList) {
                        return new AddressBookGroupCollection(companies, groupList);
                    }
                }).compose(this.<AddressBookGroupCollection>bindToDestroyEvent())
                .compose(RxUtil.<AddressBookGroupCollection>common(mView))
                .subscribe(new SimpleSubscriber<AddressBookGroupCollection>() {
                    @Override
                    public void onNext(AddressBookGroupCollection addressBookGroupCollection) {
                        mView.updatePage(addressBookGroupCollection.mCompanyList, null, addressBookGroupCollection.mCommonGroupList);
                    }
                });
    }

    @Override
    public void refreshMyGroup() {
        // This is the only method in the class that composes applyAsySchedulers in its own chain.
        mGroupViewData
                .getCommonGroupList()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groupList) {
                        // An empty, non-null company list is passed, so the view receives no
                        // companies but still gets a list rather than null.
                        mView.updatePage(new ArrayList<Company>(), null, groupList);
                    }
                });
    }

    /**
     * Holder for the two results joined by refresh's zip; its fields are public and are read
     * directly in onNext.
     */
    static class AddressBookCollection {
        public List<Company> mCompanyList;
        public List<Contact> mCommonContactList;

        public AddressBookCollection(List<Company> companyList, List<Contact> commonContactList) {
            mCompanyList = companyList;
            mCommonContactList = commonContactList;
        }
    }

    /**
     * Same role for refreshWithCommonGroup, holding the companies and the common groups.
     */
    static class AddressBookGroupCollection {
        public List<Company> mCompanyList;
        public List<Group> mCommonGroupList;

        public AddressBookGroupCollection(List<Company> companyList, List<Group> commonGroupList) {
            mCompanyList = companyList;
            mCommonGroupList = commonGroupList;
        }
    }
}
