package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Callbacks shared by the role screens of a worksheet: members added, removed, or moved to another role.
 */
public interface IWorksheetRoleView extends IBaseView {
    void showAddSuccess(List<Contact> contactList);

    void removeSuccess(Contact contact);

    void changeToChargerSuccess(Contact contact);

    void changeToAdminSuccess(Contact contact);

    void changeToNormalSuccess(Contact contact);

    void changeToNoticeSuccess(Contact contact);
}
