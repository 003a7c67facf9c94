/*
 * Declares what the home screen must offer: dialogs and navigation for update checks, login
 * restart, chat and the personal profile, and rendering of companies, the app setting and the
 * navigation view. It also covers toggling the quick and add-contact action buttons, and badge,
 * message-count and unread-count updates. Six methods are marked with greenrobot EventBus
 * @Subscribe for share, chat list, unread count, contact selection and feedback notification
 * events.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IHomeView2 extends IBaseView {

    //Note://通知用户检查更新
    void showCheckUpdateDialog(VersionInfo versionInfo);

    void restartToLoginPage();

    void renderCompany(List<CompanyVM> companyList);

    void renderNavigationView();

    void hideQuickFam();

    void showQuickFam();

    void setSecurityBadge(boolean visible);

    /**
     * Because this subscription is sticky, a subscriber also receives the last ShareSuccessEvent
     * posted with postSticky before it registered.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    /**
     * The other five subscriptions are not sticky, so only events posted while the subscriber is
     * registered are delivered.
     */
    @Subscribe
    void onEventChatListUpdated(EventChatListUpdated event);

    @Subscribe
    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    @Subscribe
    void onGoBackSharePage(GoBackSharePageEvent event);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event);

    //显示添加联系人图标
    void showAddContactFab();

    //隐藏添加联系人图标
    void hideContactFab();

    void refreshFeedbackNotify();

    void updateMessageCount(MessageCount count);

    void updateCooperationUnReadUI(UnReadCount unReadCount);

    void updateAddressBookUnReadUI(UnReadCount unReadCount);

    void showAddContactDialog(List<Company> companyList);

    void gotoPersonalProfilePage();

    void renderAppSetting(AppSetting setting);

    void  gotoChatView(Session session);
}
