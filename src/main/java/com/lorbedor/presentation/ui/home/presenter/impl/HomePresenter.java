/*
 * Serves the home view through five independent requests. Each one gets an Rx stream from a
 * view-data object or the upgrade manager and binds it to the presenter's destroy event. It then
 * runs the stream on the async schedulers or through the dialog-showing helper, and hands only the
 * result to mView. No onError is overridden, so failures go to SimpleSubscriber's own handling.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Work shared by the home screens: asks for a new version, counts the unread messages, loads the
 * app setting and the companies, and opens a chat with the contacts the user chose.
 */
public class HomePresenter<T extends IHomeView2> extends BasePresenter<T> implements IHomePresenter {

    /**
     * Protected and final: subclasses can read these, but none can replace them.
     */
    protected final ChatViewData mChatViewData;
    protected final CurUserViewData mCurUserViewData;
    protected final CompanyViewData mCompanyViewData;
    protected final InvitationViewData mInvitationViewData;

    public HomePresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                         CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    /**
     * The view is told only when there is a newer version.
     */
    @Override
    public void checkUpdate() {
        // The destroy binding is composed before the scheduler change in every request of this
        // class.
        util().upgradeManager().checkUpgrade()
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // The null check keeps a missing version result from throwing inside
                        // onNext.
                        if (versionInfo != null && versionInfo.hasNewVersion) {
                            mView.showCheckUpdateDialog(versionInfo);
                        }
                    }
                });
    }

    @Override
    public void refreshMessageCount() {
        // The value of OemTypeEnumBiz.isNeedHideHr() is passed as-is to the count query, and each
        // emitted MessageCount goes straight to the view.
        mChatViewData.getNewSessionNotifyCount(OemTypeEnumBiz.isNeedHideHr())
                .compose(this.<MessageCount>bindToDestroyEvent())
                .compose(RxUtil.<MessageCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<MessageCount>() {
                    @Override
                    public void onNext(MessageCount messageCount) {
                        mView.updateMessageCount(messageCount);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSetting()
                .compose(this.<AppSetting>bindToDestroyEvent())
                .compose(RxUtil.<AppSetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    @Override
    public void getCompaniesForAddContact() {
        // This request and createChat go through commonWithDialog, which is given the view, while
        // the other three only switch schedulers.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showAddContactDialog(companies);
                    }
                });
    }

    /**
     * Creates a group chat of the chosen contacts and opens it; a session not yet stored is built
     * from the group detail.
     */
    @Override
    public void createChat(List<Contact> contactList) {
        // A null or empty choice returns before any request, so no group is created and the view
        // is not called.
        if (contactList == null || contactList.isEmpty()) {
            return;
        }
        // Only each contact's contactId is sent, in the chosen order; for example, three chosen
        // contacts give three ids. Duplicates are not removed.
        List<String> memberIds = new ArrayList<>();
        for (Contact contact : contactList) {
            memberIds.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(memberIds)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail group) {
                        // The reload event goes out on the event bus before navigation, for any
                        // listener that shows the chat list.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // A session already stored for the group id is reused as is; one is filled
                        // from the group detail only when none is found.
                        Session session = util().socketManager().getSessionFromLocal(group.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = group.groupId;
                            session.name = group.groupName;
                            // 2: group chat session
                            session.type = 2;
                            session.avatar = group.avatar;
                            // ispost is false and ispush follows the group's isPushNotice; other
                            // Session fields keep their defaults.
                            session.ispost = false;
                            session.ispush = group.isPushNotice;
                        }
                        // Either the stored or the newly built session is passed on, so the view
                        // always gets a non-null session.
                        mView.gotoChatView(session);
                    }
                });
    }
}
