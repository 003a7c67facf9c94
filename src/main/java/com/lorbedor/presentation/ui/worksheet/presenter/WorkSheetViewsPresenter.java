/*
 * Presenter for a worksheet's list of views that sends sort, delete and detail requests to
 * WorksheetViewData and reports the outcome. Each call applies a loading-dialog transformer over
 * the view and binds the subscription to the destroy event, so a destroyed screen gets no
 * callback. Only onNext is overridden. A successful sort is broadcast on the event bus with the
 * worksheet id, while deletes and detail loads go straight to the attached view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetViewsPresenter<T extends IWorkSheetViewsView> extends BasePresenter<T> implements IWorkSheetViewsPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetViewsPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void sortWorksheetView(String viewId, String workSheetId, String appId) {
        // A true result posts EventSortViews, so any bus listener can react, not only this view. A
        // false result posts nothing.
        mWorkSheetViewData.sortWorksheetView(viewId, workSheetId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus()
                                    .post(new EventSortViews(workSheetId));
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(WorkSheetView workSheetView, String appId) {
        // Uses the delayed dialog variant, unlike sort and detail.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        // On success the view gets back the full WorkSheetView it passed in, not
                        // only the viewId sent to the data layer.
                        mView.deleteViewSuccess(workSheetView);
                    }
                }
         });
    }

    @Override
    public void getWrokSheetDetail(String workSheetId, String appId) {
        // Requests the app worksheet detail with both boolean flags set to true and hands the
        // result to the view unchanged.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }

                });
    }
}
