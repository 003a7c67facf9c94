/*
 * Presenter for the tag editing screen. getAllTags loads every available tag into the view.
 * saveTaskTags turns the chosen tag view models into send models, serializes them to JSON and
 * reports success to the view only when the server returns true.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.SendTaskTag;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AddTaskTagPresenter<T extends IAddTaskTagView> extends BasePresenter<T> implements IAddTaskTagPresenter {

    private TaskViewData mTaskViewData;

    public AddTaskTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTags() {
        // The loaded tags go straight to the view, and failures are left to SimpleSubscriber.
        mTaskViewData.getAllTags()
                .compose(this.<List<TaskTagVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMList) {
                        mView.refreshTagList(taskTagVMList);
                    }
                });
    }

    @Override
    public void saveTaskTags(String taskId, List<TaskTagVM> taskTagVMs) {
        // Each TaskTagVM becomes one SendTaskTag in input order. An empty selection still saves,
        // sending an empty JSON array.
        List<SendTaskTag> sendTaskTags = new ArrayList<>();
        for (TaskTagVM taskTagVM : taskTagVMs) {
            sendTaskTags.add(new SendTaskTag(taskTagVM));
        }
        // The request carries Gson's JSON array of the send models as a single string parameter.
        mTaskViewData.saveTaskTags(taskId, new Gson().toJson(sendTaskTags))
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // A false result gives no callback, so the view only ever hears of
                        // success.
                        if (b) {
                            mView.saveTaskTagSuccess();
                        }
                    }
                });
    }
}
