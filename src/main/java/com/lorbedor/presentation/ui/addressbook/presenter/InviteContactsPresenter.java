/*
 * Reads the phone's address book inside Observable.fromCallable, sorts it by pinyin and keeps it
 * in mPhoneContacts. Later searches and the bulk invite read from that list. A search filters the
 * cached list in memory without reading the phone again. A single invite sends one number through
 * InvitationViewData. The bulk invite gathers every checked number and sends them in one request;
 * on success it runs ContactPatch before the view goes to the home page. Until loadPhoneContacts
 * delivers, search and bulk invite see an empty list.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter for inviting people from the phone's address book: it reads and filters the phone
 * contacts and invites one number at once or all checked numbers together.
 */
public class InviteContactsPresenter extends BasePresenter<IInvitePhoneContactsView> implements IInviteContactsPresenter {

    private InvitationViewData mInvitationViewData;
    /**
     * Run after a successful bulk invite. Its own boolean result is discarded.
     */
    private ContactPatch mContactPatch;

    /**
     * Every phone contact read by the last load, sorted by name; searches filter this list.
     */
    private List<PhoneContact> mPhoneContacts = new ArrayList<>();

    public InviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        mInvitationViewData = invitationViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void loadPhoneContacts() {
        Observable.fromCallable(new Callable<List<PhoneContact>>() {
            @Override
            public List<PhoneContact> call() {
                // The read sits inside the callable, so it runs when the chain is subscribed, on
                // the schedulers RxUtil applies below, not at the call site.
                List<PhoneContact> contacts = ContactUtil.getContacts(mView.context());
                Collections.sort(contacts, new Comparator<PhoneContact>() {
                    @Override
                    public int compare(PhoneContact o1, PhoneContact o2) {
                        // Uses natural String order on the pinyin, so "li" comes before "wang".
                        // Contacts with equal pinyin keep their read order, because
                        // Collections.sort is stable.
                        return o1.getPinyin().compareTo(o2.getPinyin());
                    }
                });
                return contacts;
            }
        })
                .compose(this.<List<PhoneContact>>bindToDestroyEvent())
                .compose(RxUtil.<List<PhoneContact>>applyAsySchedulers())
                .compose(RxUtil.<List<PhoneContact>>error(mView))
                .subscribe(new SimpleSubscriber<List<PhoneContact>>() {
                    @Override
                    public void onNext(List<PhoneContact> contacts) {
                        // The field is replaced, not filled in place. Results already shown from
                        // an earlier search keep their own list; the next search reads the new
                        // contacts.
                        mPhoneContacts = contacts;
                        mView.showPhoneContacts(mPhoneContacts);
                    }
                });
    }

    @Override
    public void showAllPhoneContacts() {
        mView.showPhoneContacts(mPhoneContacts);
    }

    /**
     * Matches the keyword against the name, its pinyin and the number; an empty keyword shows
     * every contact.
     */
    @Override
    public void showSearchPhoneContacts(String keyword) {
        // TextUtils.isEmpty covers both null and an empty keyword; either one shows the full
        // cached list.
        if (TextUtils.isEmpty(keyword)) {
            showAllPhoneContacts();
            return;
        }
        // Name and pinyin are compared in lower case, so the keyword "Li" matches the pinyin
        // "lixiao". The number is compared with the keyword as typed.
        String lowerKeyword = keyword.toLowerCase();
        List<PhoneContact> result = new ArrayList<>();
        for (PhoneContact contact : mPhoneContacts) {
            // A contact matches on any one of three fields. The name and the number are
            // null-checked before use.
            if ((contact.name != null && contact.name.toLowerCase().contains(lowerKeyword))
                    || contact.getPinyin().toLowerCase().contains(lowerKeyword)
                    || (contact.phoneNum != null && contact.phoneNum.contains(keyword))) {
                result.add(contact);
            }
        }
        mView.showPhoneContacts(result);
    }

    @Override
    public void invitePhoneContact(PhoneContact contact, String sourceId, int inviteType) {
        // The contact's number is sent as the account. The returned contacts are not read;
        // reaching onNext is enough to show the success message.
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, contact.phoneNum)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showMsg(R.string.invite_colleague_success);
                    }
                });
    }

    /**
     * Invites every checked number in one request. On success the contacts are brought up to date
     * before the view moves on to the home page.
     */
    @Override
    public void invitePhoneContacts(String sourceId, int inviteType) {
        // Numbers are collected from the whole cached list, not the current search result. Search
        // results hold the same contact objects, so checked contacts hidden by a filter are still
        // invited.
        List<String> phoneList = new ArrayList<>();
        for (PhoneContact contact : mPhoneContacts) {
            // Contacts with a null or empty number are skipped even when checked. For example,
            // three checked contacts, one of them without a number, send two numbers.
            if (contact.isChecked && !TextUtils.isEmpty(contact.phoneNum)) {
                phoneList.add(contact.phoneNum);
            }
        }
        // With nothing checked, no request is made and the view goes straight to the home page
        // without a message.
        if (phoneList.isEmpty()) {
            mView.gotoHomePage();
            return;
        }
        // This overload takes the number list and emits one Boolean for the whole batch, which the
        // flatMap below consumes.
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, phoneList)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean success) {
                        // A false answer skips the contact update and becomes a false result,
                        // which onNext turns into the failure message.
                        if (!success) {
                            return Observable.just(false);
                        }
                        // After a successful invite, the contact update runs before the result
                        // reaches the view. Its value is replaced by true, so only an error from
                        // it, not a false value, stops the success path.
                        return mContactPatch.executeUpdate()
                                .map(new Func1<Boolean, Boolean>() {
                                    @Override
                                    public Boolean call(Boolean aBoolean) {
                                        return true;
                                    }
                                });
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Only the success branch moves to the home page; on failure the view
                        // stays where it is.
                        if (success) {
                            mView.showMsg(R.string.invite_colleague_success);
                            mView.gotoHomePage();
                        } else {
                            mView.showMsg(R.string.invite_colleague_failed);
                        }
                    }
                });
    }
}
