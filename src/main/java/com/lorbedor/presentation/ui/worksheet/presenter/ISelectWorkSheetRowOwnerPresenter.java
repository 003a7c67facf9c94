package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for handing one record, or all records of a member, to a new owner.
 */
public interface ISelectWorkSheetRowOwnerPresenter extends IPresenter {
    void changeOwner(String worksheetId, String rowId, Contact contact, String viewId, String appId);

    void getWorkSheetInfo(String workSheetId, String appId);

    void changeAllOwner(String workSheetId, Contact ownAccount, Contact contact);
}
