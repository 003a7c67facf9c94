package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Presenter of the screen of all posts. When the user creates a group from the guide, a user in
 * at least one company may create a company group, so the view offers the choice.
 */
public class AllPostPresenter extends BasePresenter<IAllPostView> implements IAllPostPresenter {

    private CompanyViewData mCompanyViewData;

    public AllPostPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showGroupCreateDialog(companies != null && !companies.isEmpty());
                    }
                });
    }
}
