package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelControlSelectDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Loads the worksheet a multi-level relation control points to, so the dialog can find the view
 * the control names and build its levels.
 */
public class MultipleLevelControlSelectDialogPresenter<T extends IMultipleLevelControlSelectDialogView>
        extends BasePresenter<T> implements IMultipleLevelControlSelectDialogPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public MultipleLevelControlSelectDialogPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String appId, String worksheetId) {
        // The views are asked for too, because the dialog looks up the control's view among them.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderDetail(workSheetDetail);
                    }
                });
    }
}
