/*
 * Backs the screen that edits a share folder. init(folderId) must come first, because every server
 * call uses mFolderId. getShareFolderDetail caches the server's RootDetail in mRootDetail, and
 * renaming, updateMembers and both member-adding paths change that cached object in place before
 * redrawing it. Deleting or quitting posts DeleteFolderEvent and closes the view, while renaming
 * posts UpdateShareFolderNameEvent. All chains are bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.support.annotation.NonNull;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditShareFolderPresenter<T extends IEditShareFolderView> extends BasePresenter<T> implements IEditShareFolderPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Null until getShareFolderDetail delivers or updateMembers supplies a detail; updateRootName
     * and the member-adding paths dereference it without a check, so they require it to be set.
     */
    private RootDetail mRootDetail;
    private String mFolderId;

    public EditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public RootDetail getDetail() {
        return mRootDetail;
    }

    @Override
    public void init(String folderId) {
        mFolderId = folderId;
    }

    /**
     * doOnNext stores the detail before the subscriber runs, which matters because renderView
     * ignores its item and draws mRootDetail.
     */
    @Override
    public void getShareFolderDetail() {
        mKnowledgeViewData.getRootDetail(mFolderId)
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail detail) {
                        mRootDetail = detail;
                    }
                })
                .subscribe(this.<RootDetail>renderView());
    }

    /**
     * The success toast is shown in doOnNext, before quitAction posts the delete event and
     * finishes the view.
     */
    @Override
    public void deleteShareFolder() {
        mKnowledgeViewData.deleteRoot(mFolderId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    /**
     * Quitting removes the current user's account from the folder's members, and on success it
     * follows the same path as deletion, posting DeleteFolderEvent and closing the view.
     */
    @Override
    public void quitShareFolder() {
        mKnowledgeViewData.removeRootMember(mFolderId, getCurUserAccountId())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.quit_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    @NonNull
    private <F> SimpleSubscriber<F> quitAction() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F iFolderId) {
                MDEventBus.getBus().post(new DeleteFolderEvent(mFolderId));
                mView.finishView();
            }
        };
    }

    @NonNull
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F rootDetail) {
                if (mRootDetail != null) {
                        mView.renderDetail(mRootDetail);
                }
            }
        };
    }

    @Override
    public void updateRootName(final String name) {
        // Names with special characters are rejected locally, without any server call.
        if (MatcherUtil.specialCharMatcher(name)) {
            mView.showMsg(R.string.can_not_contain_special_characters);
        } else {
            mKnowledgeViewData.updateRootName(mFolderId, name)
                    .compose(RxUtil.<Void>commonWithDialog(mView))
                    .compose(this.<Void>bindToDestroyEvent())
                    .doOnNext(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The event is posted and the cached root_name is updated before
                            // renderView runs, so the redraw already shows the new name.
                            MDEventBus.getBus().post(new UpdateShareFolderNameEvent(mFolderId, name));
                            mRootDetail.root_name = name;
                        }
                    })
                    .subscribe(this.<Void>renderView());
        }
    }

    /**
     * With no cached detail the given one is adopted whole. Otherwise only permission and the
     * member list are copied, with the list refilled in place, so other cached fields such as
     * root_name are kept.
     */
    @Override
    public void updateMembers(RootDetail detail) {
        if (mRootDetail == null) {
            mRootDetail = detail;
        } else {
            mRootDetail.permission = detail.permission;
            mRootDetail.member.clear();
            mRootDetail.member.addAll(detail.member);
        }
        mView.renderDetail(mRootDetail);
    }

    /**
     * Each contact becomes a FolderMember with permission 3 and member_status 1 if the folder
     * allowAdmin, else 2. For example, three contacts in a non-admin folder give three status-2
     * members appended to mRootDetail.member.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> observable) {
                return observable
                        .map(new Func1<Contact, FolderMember>() {
                            @Override
                            public FolderMember call(Contact contact) {
                                FolderMember member = new FolderMember(contact);
                                member.member_status = mRootDetail.allowAdmin() ? 1 : 2;
                                member.permission = 3;
                                return member;
                            }
                        })
                        .toList()
                        .doOnNext(new Action1<List<FolderMember>>() {
                            @Override
                            public void call(List<FolderMember> members) {
                                mRootDetail.member.addAll(members);
                            }
                        });
            }
        };
    }

    /**
     * Only updates the cached member list locally; no server request is made.
     */
    @Override
    public void addMembersFromExtendInvitation(List<Contact> contacts) {
        Observable.from(contacts)
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .subscribe(this.<List<FolderMember>>renderView());
    }

    /**
     * The server addRootMember call comes first, and contacts are converted and appended locally
     * only for items it emits; a failure stops the chain before any local member is added.
     */
    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        mKnowledgeViewData.addRootMember(mFolderId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> members) {
                        // Without admin rights the user is told the invitation awaits approval,
                        // matching the status 2 given to those members.
                        if (!mRootDetail.allowAdmin()) {
                            mView.showMsg(R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(this.<List<FolderMember>>renderView());
    }
}
