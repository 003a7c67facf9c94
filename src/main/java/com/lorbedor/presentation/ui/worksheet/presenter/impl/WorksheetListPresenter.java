/*
 * Feeds the worksheet list screen by listing the user's companies with their saved expand state,
 * loading worksheets for expanded companies and loading pinned worksheets. It also searches
 * worksheets by keyword and pins or unpins a single worksheet. getCompanys first hands the view
 * WorkSheetsOfCompanyData entries, then calls getWorksheetByCompanyId for each expanded one. That
 * method fills the same entry in place and asks the view to refresh it. Search results become
 * separate entries flagged isSearchData, and every request is tied to the destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.rx.RetryDelay;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter for a view type T that must be an IWorksheetListView; mView, util and
 * bindToDestroyEvent are inherited rather than declared here.
 */
public class WorksheetListPresenter<T extends IWorksheetListView> extends BasePresenter<T> implements IWorksheetListPresenter {

    private final CompanyViewData mCompanyViewData;
    private final WorksheetViewData mWorkSheetViewData;

    @Inject
    public WorksheetListPresenter(CompanyViewData companyViewData,
                           WorksheetViewData worksheetViewData) {
        mCompanyViewData = companyViewData;
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getCompanys() {
        // The personal-project label string is passed to the data layer together with the request.
        mCompanyViewData.getCompaniesWithMine(
                util().res().getString(R.string.personal_project_with_friend))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas = new ArrayList<>();
                        // 遍历缓存 是否是展开状态
                        for (Company company : companies) {
                            // Expand state is read per company from preferences under
                            // "company_project_expand_prefix" plus the company id, defaulting to
                            // false. An expanded entry starts with isLoading true because its
                            // worksheets are fetched right after.
                            boolean isNeedExpand = util().preferenceManager().uGet("company_project_expand_prefix" + company.companyId, false);
                            WorkSheetsOfCompanyData workSheetsOfCompanyData = new WorkSheetsOfCompanyData();
                            workSheetsOfCompanyData.mCompany = company;
                            workSheetsOfCompanyData.isExpanded = isNeedExpand;
                            // isLoadedData stays false until getWorksheetByCompanyId delivers a
                            // result for this entry.
                            workSheetsOfCompanyData.isLoadedData = false;
                            workSheetsOfCompanyData.isLoading = isNeedExpand;
                            workSheetsOfCompanyDatas.add(workSheetsOfCompanyData);
                        }
                        // The view gets the full list before any worksheet fetch starts. Expanded
                        // entries can therefore appear in their loading state while their fetches
                        // complete.
                        mView.loadCompanyWorkSheetData(workSheetsOfCompanyDatas);
                        // Only expanded entries are fetched here; collapsed ones are left
                        // unloaded.
                        Observable
                                .from(workSheetsOfCompanyDatas)
                                .filter(new Func1<WorkSheetsOfCompanyData, Boolean>() {
                                    @Override
                                    public Boolean call(WorkSheetsOfCompanyData workSheetsOfCompanyData) {
                                        return workSheetsOfCompanyData.isExpanded;
                                    }
                                })
                                .subscribe(new SimpleSubscriber<WorkSheetsOfCompanyData>() {
                                    @Override
                                    public void onNext(WorkSheetsOfCompanyData workSheetsOfCompanyData) {
                                        getWorksheetByCompanyId(workSheetsOfCompanyData);
                                    }
                                });
                    }
                });
    }

    @Override
    public void getWorksheetByCompanyId(final WorkSheetsOfCompanyData companyData) {
        // The personal entry "project_mine" is requested with an empty project id; any other
        // company id is sent unchanged.
        String projectId = "project_mine".equals(companyData.getCompanyId()) ? "" : companyData.getCompanyId();
        mWorkSheetViewData
                .getWorkSheets("", false, "", projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .retryWhen(new RetryDelay(5, 15 * 1000))
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetData> workSheetDatas) {
                        // The flags are updated even when the result is null or empty, so the
                        // entry stops loading and stays expanded with whatever mWorkSheets it
                        // already had.
                        companyData.isLoading = false;
                        companyData.isLoadedData = true;
                        companyData.isExpanded = true;
                        if (workSheetDatas != null && workSheetDatas.size() > 0) {
                            // For a real company only the first returned group's worksheets are
                            // used. For "project_mine" the groups with an empty projectId and
                            // non-null worksheets are used, and if several match, the last one
                            // wins.
                            if (!companyData.getCompanyId().equals("project_mine")) {
                                companyData.mWorkSheets = workSheetDatas.get(0).worksheets;
                            } else {
                                for (WorkSheetData workSheetData : workSheetDatas) {
                                    if (TextUtils.isEmpty(workSheetData.projectId)) {
                                        if (workSheetData.worksheets != null) {
                                            companyData.mWorkSheets = workSheetData.worksheets;
                                        }
                                    }
                                }
                            }
                        }
                        // The view refreshes only this entry, which was changed in place.
                        mView.refreshAdapter(companyData);
                    }
                });
    }

    @Override
    public void getTopWorksheets() {
        // Unlike the per-company fetch, this request also drives the view's loading state through
        // RxUtil.loadingView.
        mWorkSheetViewData
                .getTopWorkSheets()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .retryWhen(new RetryDelay(5, 15 * 1000))
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheet> topWorkSheets) {
                        mView.loadTopWorkSheets(topWorkSheets);
                    }
                });
    }

    @Override
    public void searchWorksheets(String keyWord) {
        // Searches across all projects by passing the keyword with a null project id.
        mWorkSheetViewData
                .getWorkSheets("", false, keyWord, null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetData> searchWorkSheets) {
                        if (searchWorkSheets != null && !searchWorkSheets.isEmpty()) {
                            ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas = new ArrayList<>();
                            for (WorkSheetData workSheetData : searchWorkSheets) {
                                WorkSheetsOfCompanyData workSheetsOfCompanyData = new WorkSheetsOfCompanyData();
                                // Each result group becomes a synthetic Company. A group with an
                                // empty projectId gets the personal-project label, and any other
                                // group uses its own name.
                                Company company = new Company(workSheetData.projectId, TextUtils.isEmpty(workSheetData.projectId) ? util().res().getString(R.string.personal_project_with_friend) : workSheetData.name);
                                workSheetsOfCompanyData.mCompany = company;
                                workSheetsOfCompanyData.isLoadedData = true;
                                workSheetsOfCompanyData.isExpanded = true;
                                // Search entries are marked loaded and expanded, flagged
                                // isSearchData, and take their worksheets straight from the
                                // result.
                                workSheetsOfCompanyData.isSearchData = true;
                                workSheetsOfCompanyData.mWorkSheets = workSheetData.worksheets;
                                workSheetsOfCompanyDatas.add(workSheetsOfCompanyData);
                            }
                            mView.loadSearchDataList(workSheetsOfCompanyDatas);
                        } else {
                            // Both an empty result and a request error end in showEmpty.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showEmpty();
                    }
                });
    }

    @Override
    public void editWorksheetTop(final WorkSheet workSheet, final boolean isTop) {
        mWorkSheetViewData.editWorksheetTop(workSheet.id, isTop)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean setResult) {
                        // The view is updated only when the server reports success; a false result
                        // leaves it unchanged.
                        if (setResult) {
                            mView.renderWorkSheetTopResult(workSheet, isTop);
                        }
                    }
                });
    }
}
