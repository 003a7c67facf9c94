/*
 * Fetches the project templates of one template type id from TaskViewData and gives them to the
 * view's loadData. The chain is the same as in NewAddProjectPresenter: RxUtil.common with the
 * view, then bindToDestroyEvent, then a SimpleSubscriber that overrides only onNext.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the project templates of one template type.
 */
public class ProjectTemplateListPresenter<T extends IProjectTemplateListView> extends BasePresenter<T> implements IProjectTemplateListPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectTemplateListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTemplates(String templateTypeId) {
        // templateTypeId goes to getProjectTemplate unchanged. No null or empty check is made
        // here, so whatever it holds reaches the data layer.
        mTaskViewData.getProjectTemplate(templateTypeId)
                .compose(RxUtil.<List<ProjectTemplate>>common(mView))
                .compose(this.<List<ProjectTemplate>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectTemplate>>() {
                    @Override
                    public void onNext(List<ProjectTemplate> templates) {
                        // Errors never reach this method, since onNext is the only override. Each
                        // emitted list, empty or not, goes straight to loadData.
                        mView.loadData(templates);
                    }
                });
    }
}
