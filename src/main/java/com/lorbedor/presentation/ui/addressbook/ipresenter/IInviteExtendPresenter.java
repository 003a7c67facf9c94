/*
 * Presenter contract for invitations: setters fix invite type, source id and source name, then
 * invites go out by phone, email, link or QR code, and extra events arrive through
 * onInviteExtendExtraEvent.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteExtendPresenter extends IPresenter {

    void setInviteType(int inviteType);

    void setSourceId(String sourceId);

    void setSourceName(String sourceName);

    String getAccountId();

    void inviteByPhone(String phone);

    void inviteByEmail(String email);

    void getInviteLink(int inviteLinkType);

    void getQrCode();

    void onInviteExtendExtraEvent(InviteExtendExtraEvent event);
}
