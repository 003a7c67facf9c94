package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Loads the tags the task filter and the project filter offer: all of the user's task tags, or
 * the tags used in one project.
 */
public class TaskFilterTagPresenter<T extends ITaskTagFilterView> extends BasePresenter<T> implements ITaskFilterTagPresenter {

    /**
     * from_type of get_tags for the tags used by the tasks of one project.
     */
    private static final int TAGS_OF_PROJECT = 1;

    private final TaskViewData mTaskViewData;

    public TaskFilterTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTaskTag() {
        load(mTaskViewData.getAllTags());
    }

    /**
     * The service takes the company as project_id and the project as folder_id.
     */
    @Override
    public void getProjectTags(String companyId, String projectId) {
        load(mTaskViewData.getTags(companyId, projectId, TAGS_OF_PROJECT, null));
    }

    private void load(Observable<List<TaskTagVM>> observable) {
        observable
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskTagVM>>error(mView))
                .compose(this.<List<TaskTagVM>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMList) {
                        mView.updateTagList(taskTagVMList);
                    }
                });
    }
}
