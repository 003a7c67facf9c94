/*
 * Loads the company list for the folder picker. The source list already includes a personal entry
 * labelled with R.string.share_with_friend. getCompaniesFromDb blanks that entry's companyId
 * before the list reaches the subscriber. The subscriber copies the list into mCompanies and calls
 * loadCompanies, and the view reads it through getLocalCompaniesData.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectFolderPresenter<T extends ISelectFolderView> extends BasePresenter<T> implements ISelectFolderPresenter {

    private List<Company> mCompanies;
    private CompanyViewData mCompanyViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private boolean mOnlyMine;

    public SelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        this.mCompanies = new ArrayList<>();
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        Company companyMine = new Company("project_mine");
                        // Finds the entry equal to new Company("project_mine") by Company.equals
                        // and sets its companyId to an empty string. If no entry matches, indexOf
                        // returns -1, get throws IndexOutOfBoundsException and the stream ends
                        // with an error.
                        companies.get(companies.indexOf(companyMine)).companyId = "";
                    }
                })
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // Refilled in place so the list returned by getLocalCompaniesData stays
                        // the same object.
                        mCompanies.clear();
                        mCompanies.addAll(companies);
                        // A single entry means only the personal entry is present.
                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                        }
                        mView.loadCompanies();
                    }
                });
    }

}
