/*
 * Drives a task detail screen: it loads one task by id, keeps it in mTask, sends each user edit or
 * toggle to TaskViewData and, once the request completes, asks the view to redraw only the
 * affected part. Every request goes through the same chain of async schedulers, the RxUtil.error
 * transformer (usually given a failure message) and bindToDestroyEvent, so it stops with the view.
 * setTaskId must come before getData or apply, and the edit, toggle and can methods read mTask, so
 * getData must have delivered a task or setTask must have been called first. No completion handler
 * here writes the new value into mTask; the view is redrawn from mTask as TaskViewData leaves it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.view.ITaskDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * T is the concrete view type; mView, bindToDestroyEvent and util come from BasePresenter.
 */
public class TaskDetailPresenter<T extends ITaskDetailView> extends BasePresenter<T> implements ITaskDetailPresenter {
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * The task being shown, null until getData delivers one or setTask is called; almost every
     * method below dereferences it without a null check.
     */
    private Task mTask;
    /**
     * Id read by getData and apply; it is set only through setTaskId.
     */
    private String mTaskId;
    /**
     * Starts true; only getData's error path sets it to false, and nothing in this class sets it
     * back.
     */
    private boolean mHasPermission = true;

    public TaskDetailPresenter(TaskViewData provideTaskViewData, CompanyViewData companyViewData) {
        mTaskViewData = provideTaskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void getData() {
        // Loads the task once: doOnNext clears is_new_task on the emitted object before onNext
        // stores it, so mTask and the rendered task both already read as not new. On completion,
        // work is enqueued on UnReadCountIntentService with an empty Intent.
        mTaskViewData.getTaskDetail(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with errorCode 30001 is handled here, by recording
                        // the lost permission and switching to the no-permission view; other
                        // errors are left to the RxUtil.error stage earlier in the chain.
                        if (e instanceof APIException && ((APIException) e).errorCode == 30001) {
                            mHasPermission = false;
                            mView.showNoPermissionView();
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        mTask = task;
                        mView.renderTaskDetail(task);
                    }
                });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Returns the chain without subscribing, so nothing runs until the caller subscribes. The
        // label passed to getCompaniesWithMine is read from a string resource.
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView));
    }

    @Override
    public void apply() {
        // Sends a join request for mTaskId, not mTask, so it works before any task is loaded;
        // success shows a toast and closes the screen, and failure passes task_apply_fail to the
        // error transformer.
        mTaskViewData.applyForJoiningATask(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.task_apply_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        util().toastor().showToast(R.string.task_apply_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editLinkFolder(Project folder) {
        // A request is sent only when the chosen folder differs by equals; folder must be
        // non-null, while a null mTask.folder just counts as different.
        if(!folder.equals(mTask.folder)) {
            mTaskViewData.updateTaskFolderId(mTask, folder)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            // Both the folder row and the parent-task row are redrawn after a
                            // folder change, while editLinkParentTask redraws only the parent row.
                            mView.renderLinkFolder(mTask);
                            mView.renderLinkParentTask(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void editLinkParentTask(Task parentTask) {
        // Same skip-if-equal rule as editLinkFolder: parentTask must be non-null and the request
        // goes out only if it differs from mTask.parent_task.
        if(!parentTask.equals(mTask.parent_task)) {
            mTaskViewData.updateTaskParentId(mTask, parentTask)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.renderLinkParentTask(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void editTitle(String title) {
        // An unchanged title sends nothing; title must be non-null.
        if(!title.equals(mTask.task_name)) {
            mTaskViewData.updateTaskName(mTask, title)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.renderTitle(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void editDescription(String description) {
        // An unchanged description sends nothing; description must be non-null.
        if(!description.equals(mTask.des)) {
            mTaskViewData.updateTaskDescription(mTask, description)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.renderDescription(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void editCharger(Contact charger) {
        // Compared with equals against the current charge_user; on success both the charger row
        // and the member list are redrawn.
        if(!charger.equals(mTask.charge_user)) {
            mTaskViewData.updateTaskChargerProperty(mTask, charger)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.renderChargeUser(mTask);
                            mView.renderMembers(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void toggleStatus() {
        // Status 1 is sent as 0 and any other value as 1, so 1 → 0, 0 → 1 and, say, 2 → 1. The
        // Boolean result is ignored; completion only redraws the status, with no success message.
        mTaskViewData.updateTaskStatus(mTask, mTask.task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.renderStatus(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    @Override
    public void toggleStar() {
        // Sends the negated flag. The failure text is chosen from is_favorite before the request
        // (true gives unstar_fail), while the success text reads it again after completion, so it
        // matches the new state only if the update has written the flag into mTask.
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderStar(mTask);
                        mView.showCompleteMsg(mTask.is_favorite ? R.string.star_success : R.string.unstar_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void copyTask(String newTitle
            , boolean keepTaskDescription
            , boolean keepTaskParentFolder
            , boolean keepTaskMembers
            , boolean keepTaskDeadline
            , boolean keepTaskSubtasks) {
        // The five user choices are forwarded in place; the other arguments are fixed: true after
        // keepTaskMembers, then false, false and an empty string after keepTaskSubtasks. Success
        // only shows a message; the screen stays on the source task.
        mTaskViewData.duplicateATask(mTask
                , newTitle
                , keepTaskDescription
                , keepTaskParentFolder
                , keepTaskMembers
                , true
                , keepTaskDeadline
                , keepTaskSubtasks
                , false
                , false
                , "")
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void toggleNotify() {
        // Same pattern as toggleStar, using is_notice: the failure text follows the old value and
        // the success text reads the value after completion.
        mTaskViewData.updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderNotify(mTask);
                        mView.showCompleteMsg(mTask.is_notice ? R.string.notify_set_success : R.string.unnotify_set_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void toggleLock() {
        // Same pattern as toggleStar, using is_lock for both the request and the messages.
        mTaskViewData.updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderLock(mTask);
                        mView.showCompleteMsg(mTask.is_lock ? R.string.task_lock_success : R.string.task_unlock_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void exitTask() {
        // doOnCompleted sits upstream of the subscriber, so EventTaskExited is posted on
        // MDEventBus before onCompleted closes this screen. Here the error transformer comes
        // before bindToDestroyEvent, the reverse of the other chains.
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        MDEventBus.getBus().post(new EventTaskExited(mTask.task_id));
                    }
                })
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void deleteTask(boolean isSubtask) {
        // As in exitTask, EventTaskDeleted is posted before the screen finishes; isSubtask is
        // passed through unchanged to TaskViewData.
        mTaskViewData.deleteTask(mTask, isSubtask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        MDEventBus.getBus().post(new EventTaskDeleted(mTask.task_id));
                    }
                })
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    @Override
    public void editDeadline(@NonNull String deadline, boolean includeSubTasks) {
        // Deadlines are compared as strings, so only a different string sends a request;
        // includeSubTasks is passed through.
        if(!deadline.equals(mTask.dead_line)) {
            mTaskViewData.updateTaskDeadline(mTask, deadline, includeSubTasks)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView, R.string.execute_fail))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.renderDeadline(mTask);
                            mView.showCompleteMsg(R.string.execute_success);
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

    @Override
    public void addSubTask(String title) {
        // The created subtask emitted by onNext is ignored; on completion the subtask list is
        // redrawn from mTask.
        mTaskViewData.addSubTask(title, mTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task subTask) {
                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        // Uses the same flip rule as toggleStatus, but on the given subtask. On completion
        // completed_num moves by +1 if the subtask's status now reads 1, otherwise by -1: for
        // example a subtask going 0 → 1 with completed_num 3 gives 4. sub_tasks is then re-sorted
        // by Task's natural order before redrawing, so it must be non-null.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mTask.completed_num = mTask.completed_num + (task.task_status == 1 ? 1 : -1);
                        Collections.sort(mTask.sub_tasks);
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is redrawn from mTask without changing completed_num
                        // or the order.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    /**
     * This and each can method below pass mTask to the matching TaskViewData check and return its
     * answer unchanged; the rules live there.
     */
    @Override
    public boolean canEditStatus() {
        return mTaskViewData.canEditStatus(mTask);
    }

    @Override
    public boolean canAddSubTask() {
        return mTaskViewData.canAddSubTask(mTask);
    }

    @Override
    public boolean canCopy() {
        return mTaskViewData.canCopy(mTask);
    }

    @Override
    public boolean canLinkFolder() {
        return mTaskViewData.canLinkFolder(mTask);
    }

    @Override
    public boolean canLinkParent() {
        return mTaskViewData.canLinkParent(mTask);
    }

    @Override
    public boolean canEntrust() {
        return mTaskViewData.canEntrust(mTask);
    }

    @Override
    public boolean canExit() {
        return mTaskViewData.canExit(mTask);
    }

    @Override
    public boolean canDelete() {
        return mTaskViewData.canDelete(mTask);
    }

    @Override
    public boolean canEditLock() {
        return mTaskViewData.canEditLock(mTask);
    }

    @Override
    public boolean canApplyRejectMember() {
        return mTaskViewData.canApplyRejectMember(mTask);
    }

    @Override
    public boolean canEditDeadline() {
        return mTaskViewData.canEditDeadline(mTask);
    }

    @Override
    public boolean canEditDescription() {
        return mTaskViewData.canEditDescription(mTask);
    }

    @Override
    public boolean canEditTitle() {
        return mTaskViewData.canEditTitle(mTask);
    }
}
