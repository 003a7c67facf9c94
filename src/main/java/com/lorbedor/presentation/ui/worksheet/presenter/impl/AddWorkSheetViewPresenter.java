/*
 * Presenter for creating or editing a worksheet view and for loading a template's controls into an
 * edit screen. saveWorksheetView passes every setting to WorksheetViewData. It then compares the
 * returned view id with the one sent to decide whether the view hears of an addition or an update.
 * getTemplateIntoEdit fetches the template, sorts its controls and hands it to the view. Both
 * subscriptions are bound to the destroy event and run under a loading-dialog transformer.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Collections;

import rx.Subscriber;

public class AddWorkSheetViewPresenter<T extends IAddWorkSheetViewView> extends BasePresenter<T> implements IAddWorkSheetViewPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public AddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void saveWorksheetView(String viewId, String newName, int type, String worksheetId, String hideColumns,
                                  String filters, String advancedFilters, String appId, boolean isNew, String classifyColumn, boolean showAdvanceFilter,
                                  String showColumns, int kangaViewColumn, String kanbanFields, int openType, boolean viewColumnValue, String groupId, String pageSize) {
        // A null id becomes an empty string, so the equals call in onNext never runs on null.
        if(viewId == null) { viewId = "";}
        // Copied into an effectively final local because the anonymous subscriber below captures
        // it.
        String finalViewId = viewId;
        mWorkSheetViewData.saveWorksheetView(viewId, newName, type, worksheetId, hideColumns,
                filters, advancedFilters, appId, isNew, classifyColumn, showAdvanceFilter,
                showColumns, kangaViewColumn, kanbanFields, openType, viewColumnValue, groupId, pageSize)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        // A null result triggers neither addViewSuccess nor updateViewSuccess.
                        if (workSheetView != null) {
                            // Example: saving with viewId null sends "". A returned id such as
                            // "v1" differs from "", so addViewSuccess fires. Saving with "v1" and
                            // getting "v1" back calls updateViewSuccess instead.
                            if (!finalViewId.equals(workSheetView.viewId)) {
                                mView.addViewSuccess(workSheetView);
                            }else {
                                mView.updateViewSuccess(workSheetView);
                            }
                        }
                    }
                });
    }

    @Override
    public void getTemplateIntoEdit(String templateId) {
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
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A null template gives no callback. The controls are sorted only when the
                        // list is non-empty, which keeps Collections.sort off a null list.
                        if (worksheetTemplateEntity != null) {
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                                // Sorts in place by the controls' natural ordering, so the entity
                                // handed to the view carries the reordered list.
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.updateTemplateEntity(worksheetTemplateEntity);
                        }
                    }
                });
    }
}
