/*
 * Loads a company's departments from local storage, links them into a parent-child tree in memory,
 * and hands the view either the top-level departments or the direct children of one department. A
 * keyword search goes through the same tree-building pass, marks departments that were already
 * chosen, and sorts the result. A separate call passes the full company list to the view's
 * isInCompany check. Each stream does its work inside a flatMap, goes through the shared RxUtil
 * composition and is bound to the destroy event; only onNext reaches the view, and the onError
 * handlers are empty.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {

    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;

    public SelectDepartmentPresenter(CompanyViewData companyViewData, ContactViewData contactViewData) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
    }



    @Override
    public void getDepartments(final String companyId, final String parentDepartId) {

        mContactViewData
                .getDepartmentsByLocal(companyId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {

                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                        String contactId = getCurUser().contactId;
                        List<SelectDepartment> datalist = new ArrayList<>();
                        if (companyDepartments != null) {
                            if (TextUtils.isEmpty(parentDepartId)) {
                                getFirstLevelDepartment(companyDepartments, datalist);
                            } else {
                                getSubDepartment(companyDepartments, datalist, parentDepartId);
                            }
                        }
                        // Wrapping the finished list with just makes the flatMap emit exactly one
                        // list per local result.
                        return Observable.just(datalist);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> selectDepartments) {
                        // The view receives either the top-level list or one department's
                        // children, depending on which branch built the list.
                        mView.renderDepartments(selectDepartments);
                    }
                });
    }

    /**
     * Rebuilds every department's child list from the parent_id links, then converts the children
     * of each entry whose id equals parentDepartId. Example: A(id 1), B(id 2, parent 1), C(id 3,
     * parent 2) with parentDepartId "1" gives only B; C stays reachable through B's child list.
     * Output order follows input order.
     */
    private void getSubDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> datalist, String parentDepartId) {
        if (companyDepartments!=null&&companyDepartments.size()>0) {
            for (CompanyDepartment companyDepartment : companyDepartments) {
                // Clearing every child list first means each list holds only the links built in
                // this pass, whatever the objects held before.
                companyDepartment.mChildDeparts = new ArrayList<>();
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    // A department whose parent_id matches no id in the list stays unattached
                    // here.
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id,companyDepartments);
                    if (parentDepartment!=null) {
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                // If several entries share the id, the children of each are added.
                if (companyDepartment.department_id.equals(parentDepartId)) {
                    if (companyDepartment.mChildDeparts!=null&&companyDepartment.mChildDeparts.size()>0) {
                        for (CompanyDepartment departChild : companyDepartment.mChildDeparts) {
                            SelectDepartment department = convertDepartToSelectModel(departChild);
                            datalist.add(department);
                        }
                    }
                }
            }
        }
    }

    /**
     * A department counts as top-level when its parent_id is empty or when its parent is not in
     * the list, so orphans are promoted. Example: A(id 1), B(id 2, parent 1), D(id 4, parent 9)
     * gives A and D, and A carries B in its child list.
     */
    private void getFirstLevelDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> datalist) {
        if (companyDepartments!=null&&companyDepartments.size()>0) {
            for (CompanyDepartment companyDepartment : companyDepartments) {
                companyDepartment.mChildDeparts = new ArrayList<>();
            }

            for (CompanyDepartment companyDepartment : companyDepartments) {
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id,companyDepartments);
                    if (parentDepartment!=null) {
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }


            // This pass repeats the parent lookup, so the orphan rule matches the linking pass
            // exactly.
            for (CompanyDepartment obj : companyDepartments) {
                if (TextUtils.isEmpty(obj.parent_id)) {
                    SelectDepartment department = convertDepartToSelectModel(obj);
                    datalist.add(department);
                }else {
                    CompanyDepartment parentDepartment = getParentDepartment(obj.parent_id,companyDepartments);
                    if (parentDepartment==null) {
                        SelectDepartment department = convertDepartToSelectModel(obj);
                        datalist.add(department);
                    }
                }
            }
        }
    }

    private SelectDepartment convertDepartToSelectModel(CompanyDepartment companyDepartment) {
        // The child list handed over is the one filled by the linking pass, so the view can
        // descend without another query.
        return new SelectDepartment(companyDepartment.department_name,companyDepartment.department_id,companyDepartment.parent_id,companyDepartment.mChildDeparts);
    }

    /**
     * Linear search in which the first entry with a matching id wins; it returns null when none
     * matches, and callers treat that as no parent.
     */
    private CompanyDepartment getParentDepartment(String id, List<CompanyDepartment> companyDepartments) {
        for (CompanyDepartment companyDepartment : companyDepartments) {
            if (companyDepartment.department_id.equals(id)) {
                return companyDepartment;
            }
        }
        return null;
    }

    @Override
    public void getInCompany(String companyId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.isInCompany(companies);
                    }
                });
    }



    @Override
    public void searchDepartments(final String companyId, final String keywords, final ArrayList<SelectDepartment> selectDepartments) {
        mContactViewData
                .getDepartmentsByLocal(companyId,keywords)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {

                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                        List<SelectDepartment> datalist = new ArrayList<>();
                        if (companyDepartments != null) {
                            getFirstLevelDepartment(companyDepartments,datalist);

                            if (selectDepartments!=null&&selectDepartments.size()>0) {
                                for (SelectDepartment selected : selectDepartments) {
                                    for (SelectDepartment current : datalist) {
                                        // Matching is by departmentId only, so an earlier
                                        // selection is recognised even though these are new
                                        // objects.
                                        if (selected.departmentId.equals(current.departmentId)) {
                                            current.isSelected = true;
                                        }
                                    }
                                }
                            }
                        }
                        // The sort runs even when the query returned null, and an empty list sorts
                        // to itself.
                        Collections.sort(datalist);
                        return Observable.just(datalist);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> selectDepartments) {
                        mView.renderDepartments(selectDepartments);
                    }
                });
    }
}
