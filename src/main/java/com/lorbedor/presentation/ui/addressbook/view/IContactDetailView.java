/*
 * View contract for a contact card: showing a ContactCard, navigating from it, deleting a friend,
 * answering a friend application with success and failure callbacks, and an event-bus hook for a
 * successful add.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Contact card page.
 */
public interface IContactDetailView extends IBaseView {

    void updateInfo(ContactCard contactCard);

    void gotoMoreInfoPage();

    void showOperatePhoneBottomMenu();

    void gotoSendApplyPage();

    void deleteFriendSuccess();

    @Subscribe
    void OnAddFriendSuccessResult(AddFriendSuccessEvent addFriendSuccessEvent);

    void refuseApplyFailed();

    void refuseApplySuccess();

    void agreeApplySuccess();

    void agreeApplyFailed();

    boolean isMySelf();

    boolean hasAuthority();
}
