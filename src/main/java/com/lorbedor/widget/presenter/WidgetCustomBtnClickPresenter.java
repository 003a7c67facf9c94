/*
 * Loads data through the shared WorksheetViewData and hands results back through
 * IWidgetCustomBtnClickView callbacks. Both requests pass through an RxUtil dialog transformer
 * built from mView and are bound to the presenter's destroy event. They then forward each emitted
 * result to the view, and call finishView on both completion and error.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;
import com.dalteza.assist.L;

import rx.Subscriber;

public class WidgetCustomBtnClickPresenter<T extends IWidgetCustomBtnClickView> extends BasePresenter<T> implements IWidgetCustomBtnClickPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WidgetCustomBtnClickPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void openWorkSheetView(String workSheetId, String viewId, boolean openOrCreate) {
        // The detail is requested for workSheetId only, with the other arguments passed as given.
        // openOrCreate and viewId are just carried through to renderWorkSheetDetail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                        mView.finishView();
                    }

                    @Override
                    public void onNext(WorkSheetDetail data) {
                        mView.renderWorkSheetDetail(data, openOrCreate, viewId);
                    }
                });
    }

    @Override
    public void getPageName(String pageId) {
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(String name) {
                        // pageId comes from the enclosing call, so the view receives both the id
                        // it asked about and the fetched name.
                        mView.intoCustomPage(pageId, name);
                    }
                });
    }
}
