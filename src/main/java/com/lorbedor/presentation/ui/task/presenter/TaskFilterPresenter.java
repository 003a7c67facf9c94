/*
 * Loads two things for a task filter screen: the company list with a personal entry and the counts
 * for two task types. Companies are converted to CompanyVM, rendered, and saved as JSON in
 * preferences under "company_and_my_friends". Both requests end with the view's destroy event; the
 * subscribers handle no errors, leaving that to the RxUtil transformers.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskFilterPresenter<T extends ITaskFilterView> extends BasePresenter<T> implements ITaskFilterPresenter {
    private final CompanyViewData mCompanyViewData;
    private final TaskViewData mTaskViewData;

    public TaskFilterPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void initCompanyData() {
        // The personal entry's label is read from a string resource; VMUtil.toVMList converts the
        // list after the error and lifecycle stages.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(CompanyVM.class))
                .subscribe(new Subscriber<List<CompanyVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CompanyVM> companyVMs) {
                        // Each emitted list is rendered, then written as JSON under the preference
                        // key, replacing any earlier value; anything reading it must use the same
                        // key and expect serialized CompanyVM objects.
                        mView.renderCompanyList(companyVMs);
                        Gson gson = new Gson();
                        util().preferenceManager().put("company_and_my_friends", gson.toJson(companyVMs));
                    }
                });
    }

    @Override
    public void getTaskUnStartFinishCount(boolean isStartTask) {
        // Only isStartTask varies between calls; the other three arguments are fixed at "", "all"
        // and 0. RxUtil.common stands in for the separate scheduler and error transformers used in
        // initCompanyData.
        mTaskViewData.getTwoTypeTaskCount("", "all", 0, isStartTask)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.renderCount(twoTypeTaskCount);
                    }
                });
    }
}
