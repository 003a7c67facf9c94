package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lists the members of a group session so one can be picked for an @ mention.
 */
public interface IChatMemberAtPresenter extends IPresenter {

    void setSession(Session session);

    void initData();
}
