package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Sends a friend request and keeps the user's own work info for it.
 */
public interface ISendApplyVerifyPresenter extends IPresenter {

    void sendApply(String contactId, String applyMsg);

    String getCurrentUserName();

    void saveUserWorkInfo(String company, String profession);

    void getCurrentUserWorkInfo();
}
