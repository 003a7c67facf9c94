/*
 * Fetches a worksheet template's fields and passes them, sorted, to the view that opens the field
 * editor. Its one request sorts the controls by their natural ordering and then calls
 * intoEditFiledActivity, forwarding the caller's flag unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectCalendarViewColorFiledPresenter<T extends ISelectCalendarViewColorFiledView> extends BasePresenter<T>
        implements ISelectCalendarViewColorFiledPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectCalendarViewColorFiledPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getTemplateIntoEdit(String templateId, boolean intoEditActivity) {
        // The delayed-dialog transformer wraps the request. Errors and null results give the view
        // no callback.
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity resultData) {
                        if (resultData != null) {
                            // A null or empty control list skips sorting but is still passed to
                            // the view. Collections.sort needs the controls to be Comparable and
                            // sorts the list in place.
                            if (resultData.mControls != null && resultData.mControls.size() > 0) {
                                Collections.sort(resultData.mControls);
                            }
                            mView.intoEditFiledActivity(resultData, intoEditActivity);
                        }
                    }
                });
    }

}
