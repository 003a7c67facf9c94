/*
 * Lists what the message tab view offers its presenter: opening a chat session, showing the
 * add-contact and group-create dialogs that NewMessageTabPresenter triggers, toggling the action
 * buttons and setting the unread count.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INewMessageTabView extends IBaseView {

    void gotoChatView(Session session);

    void hideQuickFam();

    void showQuickFam();

    //显示添加图标
    void showAddContactFab();

    //隐藏添加联系人图标
    void hideContactFab();

    void setUnReadCount(int unReadCount);

    void showAddContactDialog(List<Company> companyList);

    void showGroupCreateDialog(Boolean hasProject);
}
