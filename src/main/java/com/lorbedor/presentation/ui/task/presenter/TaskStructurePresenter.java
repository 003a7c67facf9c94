/*
 * Presenter for the task structure screen. It loads a task's detail, adds a subtask under a parent
 * task and deletes a task. Each call runs through TaskViewData with async scheduling, view error
 * handling and destroy binding. Success callbacks update the view. Adding a subtask also posts
 * EventTaskModified on the app event bus so other screens can react.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;
import rx.functions.Action1;

public class TaskStructurePresenter<T extends ITaskStructureView> extends BasePresenter<T> implements
        ITaskStructurePresenter {

    private final TaskViewData mTaskViewData;

    public TaskStructurePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTaskDetail(Task mTask, final boolean isFirst) {
        // Only task_id is read from the given task; the refreshed task that comes back is what the
        // view renders.
        mTaskViewData.getTaskDetail(mTask.task_id)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        // The fetched task is marked as no longer new before the view sees it in
                        // onNext.
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task mTask) {
                        mView.refreshView(mTask);
                        // isFirst lets the caller request the extra subtask rendering only on the
                        // first load, not on later refreshes.
                        if(isFirst){
                            mView.renderIsSubtaskInto();
                        }
                    }
                });
    }

    @Override
    public void addSubTask(String subtaskName, final Task mTask) {
        // The current user's account id is used as the executor only when the parent has a charge
        // user who is someone else.
        String curUserAccountId = getCurUserAccountId();
        String executeId;
        // A parent whose charge user is the undefined-user id gives the subtask the undefined
        // executor too.
        if (mTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id))) {
            executeId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else {
            // When the current user is the parent's charge user, the subtask also gets the
            // undefined executor instead of the current user's account id.
            if(mTask.charge_user.contactId.equals(getCurUser().contactId)){
                executeId = ResUtil.getStringRes(R.string.user_undefined_id);
            }else {
                // Any other charge user means the current user's account id is sent as the
                // executor.
                executeId = curUserAccountId;
            }
        }
        // Here the error transformer comes after destroy binding and shows the execute_fail
        // message on failure.
        mTaskViewData.addSubTaskV2(subtaskName, mTask, executeId)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .compose(RxUtil.<Task>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // The view is refreshed with the parent task that was passed in; the task
                        // emitted by the request is not used, because onNext is empty.
                        mView.refreshView(mTask);
                        mView.showToast();
                        mView.scrollSubTaskTop();
                        // Posted only after the view updates, so listeners learn that the parent
                        // task changed.
                        MDEventBus.getBus().post(new EventTaskModified(mTask));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task mTask) {

                    }
                });
    }

    @Override
    public void deleteTask(Task mTask) {
        // The view's removeSubTask runs only on completion, so a failed delete leaves the list as
        // it is.
        mTaskViewData.deleteTask(mTask,true)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.removeSubTask();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }
}
