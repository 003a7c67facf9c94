/*
 * Declares what a presenter reports back when record owners are changed: the worksheet detail and
 * the outcome of a single or bulk change.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for changing the owner of records.
 */
public interface ISelectWorkSheetRowOwnerView extends IBaseView {
    void changeOwnerSuccess(Contact contact);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * Both the current owner and the new contact are passed, unlike changeOwnerSuccess, which gets
     * only one contact.
     */
    void changeAllOwnerSuccess(Contact ownAccount, Contact afterChangeContact);
}
