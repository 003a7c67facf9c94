/*
 * Presenter that loads the template choices for a new-worksheet screen. With no industry id it
 * loads the last used worksheets and puts a blank entry, named from R.string.empty_worksheet,
 * first. With an id it loads that industry's template groups and shows the worksheets of the first
 * group. Both chains are bound to the destroy event and run on async schedulers. Loading state and
 * errors go to the view through RxUtil transformers.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddWorksheetFragmentPresenter<T extends IAddWorksheetFragmentView> extends BasePresenter<T> implements IAddWorksheetFragmentPresenter {

    private final WorksheetViewData mWorksheetViewData;

    @Inject
    public AddWorksheetFragmentPresenter(WorksheetViewData worksheetViewData){
        mWorksheetViewData = worksheetViewData;
    }
    @Override
    public void getWorksheetTemplates(String mStrIndustryId, String projectId) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one picks the last-used
        // branch.
        if(TextUtils.isEmpty(mStrIndustryId)){
            mWorksheetViewData.getLastUseWorksheet()
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .compose(RxUtil.error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>() {
                        @Override
                        public void onNext(ArrayList<WorkSheet> dataArrayList) {
                            // A null or empty result still gives the view a one-item list holding
                            // only the blank entry.
                            if(dataArrayList == null || dataArrayList.isEmpty()){
                                ArrayList<WorkSheet> workSheets = new ArrayList<>();
                                WorkSheet workSheet = new WorkSheet();
                                workSheet.name = getString(R.string.empty_worksheet);
                                workSheets.add(0,workSheet);
                                mView.loadTemplates(workSheets);
                                return;
                            }
                            WorkSheet workSheet = new WorkSheet();
                            workSheet.name = getString(R.string.empty_worksheet);
                            // Inserting at index 0 shifts the loaded items down, so three
                            // worksheets reach the view as four with the blank entry first. The
                            // list from the data layer is changed in place.
                            dataArrayList.add(0,workSheet);
                            mView.loadTemplates(dataArrayList);
                        }
                    });
        } else {
            mWorksheetViewData.getTemplateWorksheets(mStrIndustryId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .compose(RxUtil.error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                        @Override
                        public void onNext(ArrayList<WorkSheetData> dataArrayList) {
                            // Unlike the other branch, no data here is treated as an error, and
                            // showError is called with null.
                            if(dataArrayList == null || dataArrayList.isEmpty()){
                                mView.showError(null);
                                return;
                            }
                            // Only the first group's worksheets are shown; any further groups in
                            // the list are not read.
                            mView.loadTemplates(dataArrayList.get(0).worksheets);
                        }
                    });
        }
    }

    private void addCommonTemplate(ArrayList<WorkSheetData> dataArrayList) {
    }
}
