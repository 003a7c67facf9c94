/*
 * Loads a worksheet template by id, sorts its controls and hands it to the view to open the field
 * editor. The request runs through RxUtil.commonWithDialogDelay and bindToDestroyEvent. The
 * intoEditActivity flag is not used here; it is only passed back to intoEditFiledActivity with the
 * template.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectWorkSheetStageViewFiledPresenter<T extends ISelectWorkSheetStageViewFiledView>
        extends BasePresenter<T>
        implements ISelectWorkSheetStageViewFiledPresenter {
    
    private final WorksheetViewData mWorkSheetViewData;
    
    public SelectWorkSheetStageViewFiledPresenter(WorksheetViewData workspaceViewData) {
        mWorkSheetViewData = workspaceViewData;
    }
    
    @Override
    public void getTemplateIntoEdit(String templateId, final boolean intoEditActivity) {
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<WorksheetTemplateEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {
                        
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        
                    }
                    
                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A null template ends the call without any view callback.
                        if (worksheetTemplateEntity != null) {
                            // Collections.sort uses the controls' natural ordering, so
                            // WorksheetTemplateControl must be Comparable. The list is sorted in
                            // place on the entity the view receives. Null or empty lists skip
                            // sorting and are passed on as they are.
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.intoEditFiledActivity(worksheetTemplateEntity, intoEditActivity);
                        }
                    }
                });
    }
}
