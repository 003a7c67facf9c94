/*
 * Manages the members of one shared folder root. getShareFolderDetail loads a RootDetail into
 * mDetail, and the other actions call KnowledgeViewData and then edit the loaded member list or
 * member objects in place. Most of these actions also post a FolderMemberChangedEvent and
 * re-render the view from mDetail. init must set the root id before any server call. Adding
 * members, removing members and changing the owner read mDetail, so a detail must have been
 * delivered before those actions.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class FolderMemberPresenter<T extends IFolderMemberView>
    extends BasePresenter<T>
    implements IFolderMemberPresenter {

    /**
     * Null until getShareFolderDetail delivers a detail. Until then getDetail returns null,
     * allowAddMember returns false and renderView draws nothing.
     */
    private RootDetail        mDetail;
    private String            mRootId;
    private KnowledgeViewData mKnowledgeViewData;

    @Override
    public void init(@NonNull String rootId) {
        // Every server call except updateFolderOwner sends this id, so init has to run before
        // them.
        mRootId = rootId;
    }

    public FolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getShareFolderDetail() {
        // The detail is stored and the menu updated in doOnNext, which runs before renderView's
        // onNext, so the subscriber renders the detail that just arrived.
        mKnowledgeViewData.getRootDetail(mRootId).compose(RxUtil.common(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail detail) {
                        mDetail = detail;
                        mView.updateMenuVisible();
                    }
                })
                .subscribe(this.<RootDetail>renderView());
    }

    @Override
    public void agreeMemberApplying(final FolderMember member) {
        // Status 1 is written into the member only after the server call emits. Unlike removal,
        // additions and permission changes, this posts no FolderMemberChangedEvent.
        mKnowledgeViewData.updateRootMemberStatus(mRootId, member.contactId, 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        member.member_status = 1;
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    @Override
    public void refuseMemberApplying(final FolderMember member) {
        // Refusing a pending application uses the same server removal and local bookkeeping as
        // removing an accepted member.
        removeFolderMember(member);
    }

    @Override
    public void removeFolderMember(final FolderMember member) {
        mKnowledgeViewData.removeRootMember(mRootId, member.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // List.remove matches through FolderMember's equals, so the member passed
                        // in must match an entry of mDetail.member for the local list to shrink.
                        // The event carries the whole updated detail.
                        mDetail.member.remove(member);
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                }).subscribe(this.<Void>renderView());
    }

    @Override
    @Nullable
    public RootDetail getDetail() {
        return mDetail;
    }

    @Override
    public void updateFolderOwner(Contact contact) {
        // Takes the root id from the loaded detail rather than mRootId. On success the view is
        // asked to refresh itself instead of re-rendering mDetail locally.
        mKnowledgeViewData.updateRootOwner(mDetail.root_id, contact.contactId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(this.<Void>refreshView());
    }

    @Override
    public boolean allowAddMember() {
        return mDetail != null && mDetail.allowEdit();
    }

    @Override
    public void setAsAdmin(FolderMember member) {
        // The values 2, 3 and 4 used by these three setters are sent to updateRootMemberAuth and
        // copied into the member once the server call emits.
        updateMemberPermission(member, 2);
    }

    @Override
    public void setAsEditable(FolderMember member) {
        updateMemberPermission(member, 3);
    }

    @Override
    public void setAsReadOnly(FolderMember member) {
        updateMemberPermission(member, 4);
    }

    /**
     * Turns a stream of contacts into one new member list, appends it to mDetail.member and posts
     * a FolderMemberChangedEvent.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> observable) {
                // toList gathers all mapped members, so the detail is appended to once and one
                // event is posted per call. An empty contact list still emits an empty list and
                // posts the event.
                return observable
                        .map(new Func1<Contact, FolderMember>() {
                            @Override
                            public FolderMember call(Contact contact) {
                                FolderMember m = new FolderMember(contact);
                                // Members added by an admin are accepted at once, otherwise they await approval
                                m.member_status = mDetail.allowAdmin() ? 1 : 2;
                                // New members get permission 3, the same value setAsEditable
                                // sends.
                                m.permission = 3;
                                return m;
                            }
                        })
                        .toList()
                        .doOnNext(new Action1<List<FolderMember>>() {
                            @Override
                            public void call(List<FolderMember> members) {
                                mDetail.member.addAll(members);
                                MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                            }
                        });
            }
        };
    }

    @Override
    public void addMembersFromExtendInvitation(final List<Contact> contacts) {
        // No server call happens here: the contacts only enter the local list, and the list is
        // rendered afterwards.
        Observable.from(contacts)
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .subscribe(this.<List<FolderMember>>renderView());
    }

    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        // flatMap re-emits the contacts only after addRootMember emits. The local list therefore
        // changes only after a server success, and if that call completes without an item nothing
        // is added.
        mKnowledgeViewData.addRootMember(mRootId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> members) {
                        // Non-admins see a waiting message, which matches the pending status 2
                        // that addToMemberList gave their new members.
                        if (!mDetail.allowAdmin()) {
                            mView.showMsg(com.lorbedor.R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(this.<List<FolderMember>>renderView());
    }

    /**
     * Sends the new permission and mirrors it into the member on success. The event is posted
     * whether or not the member is the current user.
     */
    private void updateMemberPermission(final FolderMember member, final int permission) {
        mKnowledgeViewData.updateRootMemberAuth(mRootId, member.contactId, permission)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        member.permission = permission;
                        // When the changed member is the signed-in account, the folder-wide
                        // permission in mDetail changes too, so the menu is re-evaluated.
                        if (TextUtils.equals(member.contactId, getCurUserAccountId())) {
                            mDetail.permission = permission;
                            mView.updateMenuVisible();
                        }
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    @NonNull
    private <F> Subscriber<F> refreshView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                mView.refresh();
            }
        };
    }

    @NonNull
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F t) {
                if (mDetail != null) {
                    mView.renderView(mDetail);
                }
            }
        };
    }
}
