/*
 * Picks the organization for a new empty worksheet and creates the worksheet. initCompanyData
 * loads the user's companies, with a localized label for the personal entry, into the public
 * companies list. It then asks CompanyBiz for a suggestion based on the id saved under
 * last_create_worksheet_company_id. saveCompanyId and createWorkSheet share the project_mine
 * marker: saving an empty id stores the marker, and creating with the marker sends an empty
 * company id, so a personal choice survives the round trip through preferences.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateEmptyWorkSheetPresenter<T extends ICreateEmptyWorksheetView> extends BasePresenter<T> implements ICreateEmptyWorkSheetPresenter {

    private final CompanyViewData mCompanyViewData;

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Public and mutable. It is cleared and refilled on every successful initCompanyData, so it
     * holds only the latest load and stays empty before the first one.
     */
    public List<Company> companies = new ArrayList<>();

    public CreateEmptyWorkSheetPresenter(CompanyViewData companyViewData,
                                         WorksheetViewData worksheetViewData) {
        mCompanyViewData = companyViewData;
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void initCompanyData() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> list) {
                        companies.clear();
                        companies.addAll(list);
                        // The suggestion is computed against the freshly replaced list, with null
                        // passed as the first argument and the saved id as the second.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies));
                    }
                });
    }


    //记录上一次创建工作表的组织id
    @Override
    public String getLastCompanyId() {
        // Returns an empty string until something has been saved. saveCompanyId never writes an
        // empty value because it substitutes project_mine.
        return util().preferenceManager().uGet("last_create_worksheet_company_id", "");
    }

    @Override
    public void saveCompanyId(String companyId) {
        if(TextUtils.isEmpty(companyId)){
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_worksheet_company_id", companyId);
    }

    @Override
    public void createWorkSheet(String name, String currentCompanyId, String sourceId) {
        // project_mine is the marker that saveCompanyId stores for an empty id, and here it is
        // turned back into an empty company id for the request.
        if (TextUtils.equals(currentCompanyId, "project_mine")) {//个人应用
            currentCompanyId = "";
        }
        //当sourceId 有内容 ，source = 4 ，无内容 source=1
        int source = 1;
        // Example: a sourceId of abc gives source 4, while null or an empty string keeps source 1.
        if (!TextUtils.isEmpty(sourceId)) {
            source = 4;
        }
        mWorkSheetViewData.addWorkSheet(name, currentCompanyId, source, sourceId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheet>() {

                    @Override
                    public void onNext(WorkSheet result) {
                        // A null result, or one without an id, is ignored silently, so
                        // onSuccessCreate fires only for a worksheet that came back with an id.
                        if (result != null && !TextUtils.isEmpty(result.id)) {
                            mView.onSuccessCreate(result);
                        }
                    }
                });
    }
}
