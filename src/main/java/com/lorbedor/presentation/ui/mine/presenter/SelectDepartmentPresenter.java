/*
 * Loads a company's departments and gives them to the view as a sorted selection list. Each
 * CompanyDepartment is turned into a SelectDepartment from its name and id, and the list is
 * sorted. The result then goes through RxUtil.common before reaching setDepartData. Unlike the
 * other presenters here, this chain has no bindToDestroyEvent.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {
    private final CompanyViewData mCompanyViewData;
    public SelectDepartmentPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getDepartMentsByCompanyId(String companyId) {
        mCompanyViewData.getDepartmentWithIdList(companyId)
        .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
            @Override
            public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                List<SelectDepartment> datalist = new ArrayList<>();
                for (CompanyDepartment companyDepartment : companyDepartments) {
                    SelectDepartment selectDepartment = new SelectDepartment(companyDepartment.department_name, companyDepartment.department_id);
                    datalist.add(selectDepartment);
                }
                // Collections.sort uses SelectDepartment's natural ordering, so SelectDepartment
                // must implement Comparable. The order shown depends entirely on its compareTo.
                Collections.sort(datalist);
                return Observable.just(datalist);
            }
        })
        .compose(RxUtil.common(mView))
        .subscribe(new Subscriber<List<SelectDepartment>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<SelectDepartment> selectDepartments) {
                mView.setDepartData(selectDepartments);
            }
        });

    }
}
