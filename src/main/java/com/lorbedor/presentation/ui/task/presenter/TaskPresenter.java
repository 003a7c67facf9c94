/*
 * Presenter that connects a task screen to company and task data sources and hands each result to
 * the view. getDefaultProjectSetting is the entry point for project setup: it loads the default
 * project id and either sends the view to an empty screen or records the id and chains straight
 * into getSettings. getCompanyList and updateUnreadCount run on their own. Every request is bound
 * to the presenter's destroy event, so results that arrive after teardown do not reach the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskPresenter<T extends ITaskView> extends BasePresenter<T> implements ITaskPresenter{

    /**
     * Source of the default project id and the per-project subordinate task settings.
     */
    private final TaskViewData mTaskViewData;
    /**
     * Source of the company list used by getCompanyList.
     */
    private CompanyViewData mCompanyViewData;

    public TaskPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }


    @Override
    public void updateUnreadCount() {
        // An empty Intent is enough here: the call only queues the unread-count work, using the
        // view's context.
        Intent mIntent = new Intent();
        UnReadCountIntentService.enqueueWork(mView.context(), mIntent);
    }

    @Override
    public void getCompanyList() {
        // Results go unchanged to loadCompanies; error handling comes from RxUtil.error(mView)
        // rather than the empty onError below.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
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
                        mView.loadCompanies(companies);
                    }
                });
    }


    /**
     * 获取默认项目的projectId
     */
    @Override
    public void getDefaultProjectSetting() {
        // commonWithDialog wraps the request with the view's dialog handling, so the view must be
        // attached before this is called.
        mTaskViewData.getDefaultProjectOfSetting()
                .compose(RxUtil.<String>commonWithDialog(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        // TextUtils.isEmpty is true for both null and "", so a missing default
                        // project and a blank one both lead to the empty screen.
                        if (TextUtils.isEmpty(s)){
                            mView.intoEmptyActivity();
                        }else {
                            // The id is given to the view before getSettings starts, so the view
                            // already knows the project when the settings arrive.
                            mView.setProjectId(s);
                            getSettings(s);
                        }


                    }
                });
    }

    @Override
    public void getSettings(String projectId) {
        // Reached from getDefaultProjectSetting once a non-empty project id is known, and can also
        // be called directly with an id.
        mTaskViewData.getSettings(projectId)
                .compose(RxUtil.<List<SubordniteTaskSetting>>commonWithDialog(mView))
                .compose(this.<List<SubordniteTaskSetting>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SubordniteTaskSetting> subordniteTaskSettings) {
                        // The raw list is passed on, and the view decides whether it counts as
                        // empty.
                        mView.isSubordniteEmpty(subordniteTaskSettings);
                    }
                });
    }

}
