/*
 * Moves a task to one of its project's stages and tells the view, by list position, whether the
 * move worked. The position both picks the target stage and is handed back to the view, which
 * updates its own list.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ModifyStagePresenter<T extends IModifyStageView> extends BasePresenter<T> implements IModifyStagePresenter {
    private final TaskViewData mTaskViewData;

    public ModifyStagePresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }


    @Override
    public void mProjectModifyStage(Task mTask, final int position) {
        // The target stage id is read from the task's own stage list, so position must be a valid
        // index into mTask.stages.
        mTaskViewData.updateTaskStage(mTask.task_id, mTask.stages.get(position).stage_id, mTask.project_id, mTask.folder.folder_id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed position is passed back so the view can undo or mark that
                        // item.
                        mView.updateFailed(position);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result is reported; false reaches neither callback.
                        if (aBoolean)
                            mView.updateSuccess(position);
                    }
                });
    }
}
