package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;

/**
 * Loads one level of the area picker: the provinces, or the cities or districts under a chosen
 * one. Each page of the picker has its own presenter, so the results go to that page only.
 */
public class SelectAreaPresenter<T extends ISelectAreaView> extends BasePresenter<T> implements ISelectAreaPresenter {

    private final TaskViewData mTaskViewData;

    public SelectAreaPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadProvice() {
        load(mTaskViewData.getProvice());
    }

    @Override
    public void loadAreaById(String id) {
        load(mTaskViewData.getCityArea(id));
    }

    private void load(Observable<ArrayList<ProvinceCity>> observable) {
        observable
                .compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
                .compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>() {
                    @Override
                    public void onNext(ArrayList<ProvinceCity> provinceCities) {
                        mView.setProvinceData(provinceCities);
                    }
                });
    }
}
