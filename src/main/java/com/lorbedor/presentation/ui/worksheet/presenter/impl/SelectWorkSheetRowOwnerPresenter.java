/*
 * Changes the owner of worksheet rows and loads the worksheet detail for the owner screen. Each
 * method starts one WorksheetViewData request and composes it with RxUtil.commonWithDialog and
 * bindToDestroyEvent. On each emission it calls the matching view callback. The change callbacks
 * receive the Contacts that were passed in, not data from the response.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SelectWorkSheetRowOwnerPresenter<T extends ISelectWorkSheetRowOwnerView>
        extends BasePresenter<T> implements ISelectWorkSheetRowOwnerPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetRowOwnerPresenter(WorksheetViewData workspaceViewData) {
        mWorkSheetViewData = workspaceViewData;
    }

    @Override
    public void changeOwner(String worksheetId, String rowId, final Contact contact, String viewId, String appId) {
        // Only contact.contactId goes into the request; the Contact is final so the success
        // callback can return it. A null contact fails here, before any request is made.
        mWorkSheetViewData.updateWorksheetRowsOwner(worksheetId, rowId, contact.contactId, viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean is not checked, so any emission, true or false, is treated
                        // as success.
                        mView.changeOwnerSuccess(contact);
                    }
                });
    }

    @Override
    public void getWorkSheetInfo(String workSheetId, String appId) {
        // The flags true and false are passed through unchanged along with the ids.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void changeAllOwner(String workSheetId, final Contact ownAccount, final Contact contact) {
        // Sends ownAccount's contactId first and then contact's. Both Contact objects go back to
        // the view on emission, whatever the Boolean is.
        mWorkSheetViewData.updateWorkSheetAllRowOwner(workSheetId, ownAccount.contactId, contact.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.changeAllOwnerSuccess(ownAccount, contact);
                    }
                });
    }

}
