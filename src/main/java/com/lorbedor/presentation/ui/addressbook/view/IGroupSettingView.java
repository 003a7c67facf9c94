/*
 * View contract for group settings. The page redraws through updatePage and navigates to editing,
 * members, chat history, chat and company choice. Each setting change (join approval, muting,
 * invite permission, forbidding speech), as well as leaving and disbanding, has its own succeed
 * and failed callback. Contact selection, member change, company choice and group edit results
 * come in as event-bus events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Group settings page: shows the settings and the result of each change.
 */
public interface IGroupSettingView extends IBaseView {

    void updatePage();

    void gotoEditPage(boolean focusIntroduce);

    void gotoGroupMemberPage();

    void showGroupQrcode(String qrCode);

    void gotoViewChatHistoryPage();

    void exitGroupSucceed();

    void exitGroupFailed();

    void disbandGroupSucceed();

    void disbandGroupFailed();

    void editNeedApproveSucceed();

    void editNeedApproveFailed();

    void editMuteNotificationsSucceed();

    void editMuteNotificationsFailed();

    void editInvitePermissionSucceed();

    void editInvitePermissionFailed();

    void gotoChatView(Session session);

    void gotoCompanySelectView();

    void showGroupNameEdieDialog();

    void editForbidSpeakSucceed();

    void editForbidSpeakFailed();

    /**
     * The two contact selection results have separate subscribers, one for
     * ContactSelectResultEvent and one for ContactSingleSelectResultEvent, so an implementation
     * must handle both.
     */
    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    @Subscribe
    void onEventGroupMemberChanged(EventGroupMemberChanged event);

    @Subscribe
    void onCompanySelectEvent(CompanySelectEvent event);

    @Subscribe
    void onEditGroupEvent(EditGroupEvent event);
}
