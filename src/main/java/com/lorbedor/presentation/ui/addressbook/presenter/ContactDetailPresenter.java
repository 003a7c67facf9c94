/*
 * Runs a contact's detail screen. It accepts or refuses a friend request, loads and refreshes the
 * contact's info, deletes a friend and opens a chat with the contact. Each call to ContactViewData
 * is composed with the presenter's destroy binding and RxUtil transformers, and its result goes to
 * the view held in mView. After a successful accept or refuse, it enqueues work on
 * UnReadCountIntentService to refresh the new-friend count. The callbacks and updateNewFriendCount
 * read mView directly, so it must be set when they run.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactDetailPresenter<T extends IContactDetailView> extends BasePresenter<T> implements IContactDetailPresenter {

    /**
     * Supplies contact data and status updates. The injected constructor sets it once.
     */
    private ContactViewData mContactViewData;

    @Inject
    public ContactDetailPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void agreeApply(String id) {
        // Sends status code 1 for the id. A true result reports success and refreshes the
        // new-friend count. A false result reports failure and leaves the count alone.
        mContactViewData.updateFriendStatus(id, 1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.agreeApplySuccess();
                            updateNewFriendCount();
                        } else {
                            mView.agreeApplyFailed();
                        }
                    }
                });
    }

    @Override
    public void updateNewFriendCount() {
        // The intent has no action or extras, so enqueueWork only gets a context and an empty
        // intent. mView.context() fails if no view is attached.
        Intent intent = new Intent();
        UnReadCountIntentService.enqueueWork(mView.context(), intent);
    }

    @Override
    public void refuseApply(String id) {
        // Follows the same flow as agreeApply, but sends status code 3 and calls the refuse
        // callbacks.
        mContactViewData.updateFriendStatus(id, 3)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.refuseApplySuccess();
                            updateNewFriendCount();
                        } else {
                            mView.refuseApplyFailed();
                        }
                    }
                });
    }

    @Override
    public void refreshContactDetail(final String contactId) {
        // Refreshes in two stages. The local Contact is first shown as a ContactCard built from
        // it, then getContactCard(contactId) is fetched and shown. When both stages succeed, the
        // view gets updateInfo twice for one call.
        mContactViewData.getContact(contactId)
                .compose(this.<Contact>bindToDestroyEvent())
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .doOnNext(new Action1<Contact>() {
                    @Override
                    public void call(Contact contact) {
                        // A null contact skips the early render, but the chain still goes on to
                        // fetch the card.
                        if(contact != null) {
                            ContactCard contactCard = new ContactCard(contact);
                            mView.updateInfo(contactCard);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Contact, Observable<ContactCard>>() {
                    @Override
                    public Observable<ContactCard> call(Contact contact) {
                        // Ignores the emitted contact and requests the card by the final contactId
                        // parameter captured from refreshContactDetail.
                        return mContactViewData.getContactCard(contactId);

                    }
                })
                .compose(this.<ContactCard>bindToDestroyEvent())
                .compose(RxUtil.<ContactCard>applyAsySchedulers())
                .compose(RxUtil.<ContactCard>error(mView))
                .subscribe(new SimpleSubscriber<ContactCard>() {
                    @Override
                    public void onNext(ContactCard contactCard) {
                        mView.updateInfo(contactCard);
                    }
                });
    }

    @Override
    public void deleteFriend(String contactId) {
        // Only onNext reports success. A stream that completes without emitting never calls
        // deleteFriendSuccess.
        mContactViewData.deleteFriend(contactId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.deleteFriendSuccess();
                    }
                });
    }

    @Override
    public boolean isMySelf(String contactId) {
        // TextUtils.equals compares by value and treats two nulls as equal. getCurUser() must not
        // return null, because its contactId is read directly.
        return TextUtils.equals(getCurUser().contactId, contactId);
    }

    @Override
    public void enterChatActivity(Activity activity, String userId, ContactCard contactCard) {
        // Reuses a locally stored session if one exists. Otherwise it builds a new private session
        // keyed by userId.
        Session session = mContactViewData.getSessionFromLocal(userId);
        if (session == null) {
            session = new Session();
            session.id = userId;
            session.type = Session.Type.PRIVATE;
            // Without a card, the new session has only its id and type set.
            if (contactCard != null) {
                session.avatar = contactCard.avatar;
                session.name = contactCard.fullName;
            }
        }
        // CLEAR_TOP together with SINGLE_TOP reuses a chat activity already on the back stack,
        // which gets the intent through onNewIntent, so no second copy is stacked.
        activity.startActivity(Bundler.chatActivity(session)
                .intent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
