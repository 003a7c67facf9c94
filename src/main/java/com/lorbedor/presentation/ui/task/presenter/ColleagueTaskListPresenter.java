/*
 * Builds the query for another contact's task list and loads one page of it, using the filter,
 * page counter and task data source inherited from StarTaskListPresenter. setColleague, setCompany
 * and setSubordinate only store values. onFetchListData writes them into mTaskFilter on every
 * fetch, so they must be set before the first load, and a missing colleague makes the fetch throw.
 * The result is passed through RxUtil.applyAsySchedulers, bound to the destroy event and mapped to
 * TaskVM items.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ColleagueTaskListPresenter<T extends IColleagueTaskListView> extends StarTaskListPresenter<T> implements IColleagueTaskListPresenter {

    /**
     * When false, each fetch overwrites filterType with 7; when true, whatever filterType the
     * shared filter already holds is kept.
     */
    private boolean isSubordinate = false;
    private Contact mColleague;
    private Company mCompany;

    public ColleagueTaskListPresenter(TaskViewData taskViewData) {
        super(taskViewData);
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        mTaskFilter.other = mColleague.contactId;
        if (!isSubordinate) {
            mTaskFilter.filterType = 7;
        }
        // A company narrows the query only when it has a non-empty id other than "project_mine".
        // Otherwise projectId is cleared, so a project scope left from an earlier fetch does not
        // carry over in the shared filter.
        if (mCompany != null && !TextUtils.isEmpty(mCompany.companyId) && !TextUtils.equals("project_mine", mCompany.companyId)) {
            mTaskFilter.projectId = mCompany.companyId;
        } else {
            mTaskFilter.projectId = null;
        }
        Observable<List<Task>> observable;
        // sort 4 lists tasks grouped by folder
        if (mTaskFilter.sort == 4) {
            // Both branches request a fixed page size of 20 at the inherited page index; only the
            // data source method differs.
            observable = mTaskViewData.getTaskListByFolder(page, 20, mTaskFilter);
        } else {
            observable = mTaskViewData.getTaskList(page, 20, mTaskFilter);
        }

        return observable.compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void setColleague(Contact colleague) {
        this.mColleague = colleague;
    }

    @Override
    public void setCompany(Company company) {
        this.mCompany = company;
    }

    @Override
    public void setSubordinate(boolean isSubordinate) {
        this.isSubordinate = isSubordinate;
    }
}
