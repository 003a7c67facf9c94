/*
 * Loads an existing worksheet's detail for the copy screen, then submits a copy request with the
 * options the user chose. Both requests pass through RxUtil.commonWithDialog with the attached
 * view and are bound to the presenter's destroy event, so their subscriptions stop when the
 * presenter is destroyed. Only onNext acts in either subscriber. When a copy succeeds, the user
 * sees a toast, then an EventCopyWorksheetSuccess carrying the app id goes out on the event bus,
 * and only then is the view closed.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class CopyWorkSheetPresenter<T extends ICopyWorkSheetView> extends BasePresenter<T> implements ICopyWorkSheetPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public CopyWorkSheetPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getWorkSheetDetailInfo(final String workSheetId) {
        // The detail is handed straight to the view for rendering. The completion and error
        // callbacks take no action.
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    /**
     * appid is final because the anonymous subscriber captures it for the success event. All ten
     * arguments are forwarded unchanged and in the same order to the data layer.
     */
    @Override
    public void copyWorkSheet(final String name, String projectId, String workSheetId, String categoryId,
                              boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells, final String appid, String sectionId) {
        mWorkSheetViewData.copyWorkSheet(name,projectId,workSheetId,categoryId, isCopyBtnName,isCopyDesc,isCopyRows,cells,appid,sectionId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result leaves the view open, shows no toast and posts no event.
                        if(aBoolean) {
                            Toastor.showToast(mView.context(), ResUtil.getStringRes(com.lorbedor.R.string.copy_success));
                            // The event is posted on the shared bus before the view is finished,
                            // and it carries only appid.
                            MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appid));
                            mView.finishView();
                        }
                    }
                });
    }
}
