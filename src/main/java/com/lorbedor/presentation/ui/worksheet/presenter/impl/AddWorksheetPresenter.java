/*
 * Presenter that loads the industry list for the add-worksheet screen. It passes the list to the
 * view with an extra entry, labelled from R.string.commonly_used, at the front. The chain is bound
 * to the destroy event, switched to async schedulers, and wrapped with the error and
 * loading-dialog transformers before the map and the subscriber run.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Func1;

public class AddWorksheetPresenter<T extends IAddWorksheetView> extends BasePresenter<T> implements IAddWorksheetPresenter {

    private WorksheetViewData mViewData;

    @Inject
    public AddWorksheetPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void getWorksheetTemplate() {
        mViewData.getWorksheetIndustry().compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingDialog(mView))
                .map(new Func1<ArrayList<IndustryEntity>, ArrayList<IndustryEntity>>() {
                    @Override
                    public ArrayList<IndustryEntity> call(ArrayList<IndustryEntity> dataArrayList) {
                        IndustryEntity industryEntity = new IndustryEntity();
                        industryEntity.mIndustryName = getString(R.string.commonly_used);
                        // The added entity has only its name set. For example, five industries
                        // from the data layer reach the view as six, with this entry first.
                        dataArrayList.add(0, industryEntity);
                        return dataArrayList;
                    }
                })
                .subscribe(new SimpleSubscriber<ArrayList<IndustryEntity>>() {
                    @Override
                    public void onNext(ArrayList<IndustryEntity> dataArrayList) {
                        mView.loadWorksheetTemplate(dataArrayList);
                    }
                });
    }
}
