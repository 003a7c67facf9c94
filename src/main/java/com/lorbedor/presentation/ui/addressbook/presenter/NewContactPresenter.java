/*
 * Drives the new-contacts page from ContactViewData. It makes one combined load of friend
 * applications and recommended contacts, answers applications, dismisses recommendations and
 * prompts a recount of unread new friends. Answering an application changes the Contact object in
 * place and asks the view to redraw, rather than reloading the lists. Each request is bound to the
 * presenter's destroy event before it is subscribed.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.content.Intent;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

/**
 * Presenter for the new-contacts page: friend applications to answer and recommended contacts to
 * add or ignore.
 */
public class NewContactPresenter<T extends INewContactView> extends BasePresenter<T> implements INewContactPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public NewContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    /**
     * Applications and recommendations are loaded together, so the view gets both lists at once.
     */
    @Override
    public void refreshNewContact() {
        // Observable.zip pairs the emissions of the two sources by position. If either source
        // fails, the whole load fails, and if either completes without emitting, the view gets
        // nothing.
        Observable.zip(mContactViewData.getNewContacts(), mContactViewData.getRecommendContacts(),
                new Func2<List<Contact>, List<Contact>, List<Contact>[]>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public List<Contact>[] call(List<Contact> applyContacts, List<Contact> commendContacts) {
                        // Java cannot create a generic array, hence the raw List array and the
                        // suppressed warning. Index 0 holds the applications and index 1 the
                        // recommendations, the order updateList reads them in.
                        return new List[]{applyContacts, commendContacts};
                    }
                })
                .compose(this.<List<Contact>[]>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>[]>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>[]>() {
                    @Override
                    public void onNext(List<Contact>[] lists) {
                        mView.updateList(lists[0], lists[1]);
                    }
                });
    }

    /**
     * Status 1 accepts the application, as on the contact card page.
     */
    @Override
    public void agreeApply(final Contact contact) {
        mContactViewData.updateFriendStatus(contact.contactId, 1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result marks the contact accepted; false leaves its status
                        // unchanged and reports the failure to the view.
                        if (aBoolean) {
                            // Changes the same Contact object the view passed in, so
                            // notifyListChanged can redraw without a new list.
                            contact.friendStatus = 1;
                            mView.notifyListChanged();
                        } else {
                            mView.agreeApplyFailed();
                        }
                    }
                });
    }

    /**
     * Status 3 refuses the application, as on the contact card page.
     */
    @Override
    public void refuseApply(final Contact contact) {
        mContactViewData.updateFriendStatus(contact.contactId, 3)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Mirrors agreeApply, with status 3 and the refusal callback.
                            contact.friendStatus = 3;
                            mView.notifyListChanged();
                        } else {
                            mView.refuseApplyFailed();
                        }
                    }
                });
    }

    @Override
    public void ignoreCommend(final Contact contact) {
        mContactViewData.ignoreCommend(contact.contactId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // No result is checked: any emission counts as success, and the same
                        // Contact is handed back so the view knows which entry was ignored.
                        mView.ignoreCommendContact(contact);
                    }
                });
    }

    /**
     * Asks the unread-count service to recount, so the new-friend badge follows the answers given
     * here.
     */
    @Override
    public void updateNewFriendCount() {
        // Needs an attached view for its context. The Intent carries no extras, so the service
        // learns nothing about what changed.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }
}
