/*
 * View contract for sending a friend request: it sends the request, receives an AddFriendResult,
 * and shows or hides the company and job line.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Friend request page.
 */
public interface ISendApplyVerifyView extends IBaseView {

    void sendApplyVerify();

    void sendApplyMsgResult(AddFriendResult result);

    void hideWorkInfo();

    void showWorkInfo(String company, String job);
}
