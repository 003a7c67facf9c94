/*
 * Fetches the project template types from TaskViewData and hands the list to the view's
 * refreshView. loadTemplateType builds one Rx chain: RxUtil.common with the view, then
 * bindToDestroyEvent, then a SimpleSubscriber that overrides only onNext.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the project template types offered on the new project screen.
 */
public class NewAddProjectPresenter<T extends INewAddProjectView> extends BasePresenter<T> implements INewAddProjectPresenter {

    /**
     * Set once in the constructor and final, so every load goes through the same TaskViewData.
     */
    private final TaskViewData mTaskViewData;

    public NewAddProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadTemplateType() {
        // Each call subscribes again, so the view can receive refreshView once per call. No guard
        // stops a second load while one is running.
        mTaskViewData.getTemplateTypeData()
                .compose(RxUtil.<List<ProjectTemplateTypeData>>common(mView))
                .compose(this.<List<ProjectTemplateTypeData>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectTemplateTypeData>>() {
                    // Only onNext is overridden, so errors and completion fall to
                    // SimpleSubscriber's own handling.
                    @Override
                    public void onNext(List<ProjectTemplateTypeData> templateTypeDatas) {
                        // The list is passed on as emitted, with no empty or null check, so an
                        // empty list reaches the view too.
                        mView.refreshView(templateTypeDatas);
                    }
                });
    }
}
