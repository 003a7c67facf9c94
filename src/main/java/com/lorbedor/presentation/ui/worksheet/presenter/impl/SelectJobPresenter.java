/*
 * Loads every job of a company by chaining page requests. The public call starts at page 1, and
 * each page that arrives triggers the next request only when it is full. The requests run one
 * after another, so pages reach renderJobs in order, with one call per page.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

/**
 * Loads all jobs of a company, page after page, handing each page to the view as it arrives.
 */
public class SelectJobPresenter<T extends ISelectJobView> extends BasePresenter<T> implements ISelectJobPresenter {

    /**
     * A page of exactly this size is taken to mean that more jobs may follow; with 45 jobs the
     * calls return 20, 20 and 5 items and stop after the third.
     */
    private static final int PAGE_SIZE = 20;

    private final CompanyViewData mCompanyViewData;

    public SelectJobPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanyJobs(String projectId) {
        getCompanyJobs(projectId, 1);
    }

    private void getCompanyJobs(final String projectId, final int pageIndex) {
        // An error on any page goes to RxUtil.error(mView), and no later page is requested,
        // although pages already rendered stay. Each page is bound to the destroy event, so no
        // further pages go out after destruction.
        mCompanyViewData.getCompanyJobs(projectId, pageIndex, PAGE_SIZE)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<ArrayList<CompanyJob>>() {
                    @Override
                    public void onNext(ArrayList<CompanyJob> companyJobs) {
                        mView.renderJobs(companyJobs);
                        // A full page means more jobs may follow.
                        if (companyJobs.size() == PAGE_SIZE) {
                            // Recursion ends at the first short page. When the total is a multiple
                            // of PAGE_SIZE, such as 40, a third request returns an empty list,
                            // which is still passed to renderJobs before the chain stops.
                            getCompanyJobs(projectId, pageIndex + 1);
                        }
                    }
                });
    }
}
