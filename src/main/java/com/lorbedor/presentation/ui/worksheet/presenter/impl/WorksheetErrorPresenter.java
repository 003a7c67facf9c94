/*
 * Sends one join request for a worksheet and reacts to its Boolean answer. True shows a waiting
 * message and closes the page; false shows a failure message and leaves the page open for another
 * try. The request uses the schedulers from RxUtil.applyAsySchedulers, runs behind a cancellable
 * loading dialog, passes errors to the view and is dropped when the presenter is destroyed.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Sends the request to join a worksheet from the record error page and closes the page once the
 * request is sent.
 */
public class WorksheetErrorPresenter<T extends IBaseView> extends BasePresenter<T> implements IWorksheetErrorPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorksheetErrorPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void applyJoinWorksheet(String worksheetId) {
        mWorkSheetViewData.applyJoinWorksheet(worksheetId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // success is unboxed here, so the source has to emit true or false; a null
                        // value would throw before either message appears.
                        if (success) {
                            mView.showMsg(R.string.apply_success_wait);
                            // The page closes only on a true answer, after the waiting message has
                            // been shown.
                            mView.finishView();
                        } else {
                            mView.showMsg(R.string.apply_join_failed);
                        }
                    }
                });
    }
}
