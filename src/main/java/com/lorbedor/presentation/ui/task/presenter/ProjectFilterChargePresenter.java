/*
 * Presenter that loads a folder's task charge members and passes them to renderTaskCharges. Before
 * rendering, any member whose contactId equals the current account id has its fullName replaced by
 * the localized myself string.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterChargePresenter<T extends IProjectFilterChargerView> extends BasePresenter<T> implements IPresenterFilterChargePresenter {

    private final TaskViewData mTaskViewData;

    public ProjectFilterChargePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderCharges(String folderId) {
        mTaskViewData.getFolderTaskCharges(folderId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<TaskMember>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<TaskMember> taskMembers) {
                        // The loop edits the TaskMember objects in place, so anything else holding
                        // them sees the replaced name. Every matching entry is renamed, not only
                        // the first.
                        for (TaskMember taskMember : taskMembers) {
                            if (taskMember.contactId.equals(getCurUserAccountId())) {
                                taskMember.fullName = mView.res().getString(R.string.myself);
                            }
                        }
                        mView.renderTaskCharges(taskMembers);
                    }
                });

    }

}
