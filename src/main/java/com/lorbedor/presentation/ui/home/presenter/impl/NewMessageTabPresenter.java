/*
 * Handles the actions of the new message tab: loading companies for the add-contact dialog,
 * creating a group chat from chosen contacts, inviting contacts as colleagues, and checking
 * whether any company exists before the group-create dialog. Each method builds one Rx chain from
 * an injected view data object, applies the async schedulers and bindToDestroyEvent, and ends by
 * calling a method on mView. createChat and inviteColleague both turn a contact list into an id
 * list in the same order. The presenter keeps no state besides the data sources set in the
 * constructor.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NewMessageTabPresenter<T extends INewMessageTabView> extends BasePresenter<T> implements INewMessageTabPresenter {

    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    private InvitationViewData mInvitationViewData;

    public NewMessageTabPresenter(ChatViewData chatViewData, CurUserViewData curUserViewData, CompanyViewData companyViewData,
                                  InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void getCompanyList() {
        // The full company list goes to the dialog; since onNext never runs on failure, a failed
        // load leaves the dialog unopened.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companyList) {
                        mView.showAddContactDialog(companyList);
                    }
                });
    }

    @Override
    public void createChat(List<Contact> contactList) {
        // A null or empty selection returns before any request, so no group is created and no
        // loading view appears.
        if (contactList == null || contactList.isEmpty()) {
            return;
        }
        List<String> membersIdList = new ArrayList<>();
        // The ids keep the selection order, and duplicates in contactList are passed through
        // unchanged.
        for (Contact contact : contactList) {
            membersIdList.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(membersIdList)
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>loadingView(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail group) {
                        // The reload event is posted first, on every success, whether or not a
                        // local session already exists.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // An existing local session for this group id is reused as it is, and a
                        // new one is built from the GroupDetail only when none exists. For a new
                        // group, id and name come from groupId and groupName, ispost is false, and
                        // push follows isPushNotice.
                        Session session = util().socketManager().getSessionFromLocal(group.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = group.groupId;
                            session.name = group.groupName;
                            // 2: group chat session
                            session.type = 2;
                            session.avatar = group.avatar;
                            session.ispost = false;
                            session.ispush = group.isPushNotice;
                        }
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contactList) {
        // The same empty guard as createChat applies here, so no ids means no invitation request.
        if (contactList == null || contactList.isEmpty()) {
            return;
        }
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : contactList) {
            contactIds.add(contact.contactId);
        }
        // Unlike createChat, this chain composes RxUtil.error(mView) and no loading view. On
        // success the view only shows the invite_colleague_success string.
        mInvitationViewData.inviteUserByAccountIds(companyId, 4, contactIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.invite_colleague_success));
                    }
                });
    }

    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        // The result is true only when the list is non-null and non-empty: null or
                        // zero companies give false, while three companies give true.
                        return Observable.just(companies != null && companies.size() > 0);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasProject) {
                        mView.showGroupCreateDialog(hasProject);
                    }
                });
    }
}
