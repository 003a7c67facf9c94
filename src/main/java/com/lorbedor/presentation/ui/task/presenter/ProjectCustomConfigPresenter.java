/*
 * Presenter that saves a project folder's template scope flag and reports the outcome with
 * updateResult. Both the success and the error paths call it, each passing the requested
 * templateScope along with a success flag.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectCustomConfigPresenter<T extends IProjectCustomConfigView> extends BasePresenter<T> implements IProjectCustomConfigPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectCustomConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateTemplateScope(String folderId, final boolean templateScope) {
        mTaskViewData.updateFolderTemplateScope(folderId, templateScope)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The failure is not rethrown; the view receives false together with the
                        // value that was attempted.
                        mView.updateResult(false, templateScope);
                    }

                    @Override
                    public void onNext(Void success) {
                        // onNext carries no data, so its arrival alone counts as success.
                        mView.updateResult(true, templateScope);
                    }
                });
    }
}
