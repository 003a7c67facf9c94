/*
 * Supplies pages of company jobs for a load-more list. onFetchListData requests the inherited page
 * number in blocks of 20 for the project set through setProjectId, then converts each item to
 * CompanyJobVM.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class SelectJobsPresenter<T extends ISelectJobsView> extends BaseLoadMorePresenter<T, CompanyJobVM> implements ISelectJobsPresenter{
    private final CompanyViewData mCompanyData;
    private String mProjectId;
    public SelectJobsPresenter(CompanyViewData companyViewData) {
        mCompanyData = companyViewData;
    }

    @Override
    public void setProjectId(String projectId) {
        // Must be set before the first fetch. Until then mProjectId is null and is passed to
        // getCompanyJobs as null.
        mProjectId = projectId;
    }

    @Override
    public Observable<List<CompanyJobVM>> onFetchListData() {
        return mCompanyData.getCompanyJobs(mProjectId, page, 20)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(CompanyJobVM.class));
    }
}
