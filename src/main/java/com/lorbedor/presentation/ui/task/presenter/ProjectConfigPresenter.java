/*
 * Presenter that saves a project folder's stage configuration through TaskViewData. On a true
 * result it posts an EventProjectConfig carrying the new value on MDEventBus and then closes the
 * view, while a false result does nothing.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ProjectConfigPresenter<T extends IProjectConfigView> extends BasePresenter<T> implements IProjectConfigPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateStageConfig(String folderId, final int stageConfig) {
        mTaskViewData.updateFolderStageConfig(folderId, stageConfig)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Only a true result is broadcast; false leaves the view open and posts no
                        // event.
                        if (success) {
                            EventProjectConfig eventProjectConfig = new EventProjectConfig();
                            eventProjectConfig.stageConfig = stageConfig;
                            // The event is posted before finishView and carries the stageConfig
                            // the caller passed, not anything from the response.
                            MDEventBus.getBus().post(eventProjectConfig);
                            mView.finishView();
                        }
                    }
                });
    }
}
