/*
 * Drives the task detail screen. getData loads the task named by setTaskId, caches it in mTask and
 * has the view render it, then loads custom controls when the task has them. Each edit or toggle
 * method sends one update through mTaskViewData on the async schedulers, bound to the view's
 * destroy event. On completion it re-renders the affected sections from mTask and usually shows a
 * result message. The can* methods answer permission questions by handing the cached task to
 * mTaskViewData. Most methods read mTask fields, so a task must have been delivered by getData, or
 * passed to setTask, before they are called.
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
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class NewTaskDetailPresenter<T extends INewTaskDetailView> extends BasePresenter<T> implements INewTaskDetailPresenter {

    /**
     * Source of every task read and write in this presenter, including the permission checks
     * behind the can* methods.
     */
    private final TaskViewData mTaskViewData;
    /**
     * Used only by getCompanies.
     */
    private final CompanyViewData mCompanyViewData;

    /**
     * Id used by getData, getCustomControls and apply; it must be set through setTaskId before any
     * of them runs.
     */
    private String mTaskId;
    /**
     * Latest task delivered by getData or passed to setTask. It is null until one of them runs,
     * and the edit, toggle and can* methods all dereference it.
     */
    private Task mTask;
    /**
     * Starts true and is set false only when loading fails with error code 30001, so hasPermission
     * reports true before the first load finishes and after any other failure.
     */
    private boolean mHasPermission = true;

    public NewTaskDetailPresenter(TaskViewData taskViewData,
                                  CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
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

    /**
     * Replaces the cached task without a server call; later edits and can* checks work on this
     * object.
     */
    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    /**
     * Loads the task once per call and feeds it to the view; the cached mTask is replaced each
     * time a task arrives.
     */
    @Override
    public void getData() {
        // The doOnNext step clears is_new_task on the delivered task before onNext caches and
        // renders it, so the view never sees the flag set.
        mTaskViewData.getTaskDetail(mTaskId).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView)).compose(bindToDestroyEvent())
                .doOnNext(task -> task.is_new_task = false)
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after the task stream completes, and enqueues work for
                        // UnReadCountIntentService with an empty Intent.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // error code 30001: the user has no permission to view this task
                        if (e instanceof APIException && 30001 == ((APIException) e).errorCode) {
                            // Recorded so hasPermission can report it later; any other error
                            // leaves both the flag and the view untouched in this handler.
                            mHasPermission = false;
                            mView.showNoPermissionView();
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        mTask = task;
                        mView.renderTaskDetail(task);
                        // Custom controls come from a second request, made only when the loaded
                        // task reports hasControls.
                        if (mTask.hasControls) {
                            getCustomControls();
                        }
                    }
                });
    }

    /**
     * Returns the pipeline without subscribing, so nothing is requested until the caller
     * subscribes. The localized personal_project_with_friend string is passed to
     * getCompaniesWithMine.
     */
    @Override
    public Observable<List<Company>> getCompanies() {
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView));
    }

    /**
     * Asks to join the task identified by mTaskId. Success shows task_apply_success and finishes
     * the view; the failure text given to RxUtil.error is task_apply_fail.
     */
    @Override
    public void apply() {
        mTaskViewData.applyForJoiningATask(mTaskId).compose(RxUtil.applyAsySchedulers())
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
        // Choosing the folder the task already has sends no request; equality is decided by
        // Project.equals against mTask.folder.
        if (folder.equals(mTask.folder)) return;
        mTaskViewData.updateTaskFolderId(mTask, folder).compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // A folder change re-renders both the folder and parent-task rows, then
                        // fetches the custom controls again through getCustomControls.
                        mView.renderLinkFolder(mTask);
                        mView.renderLinkParentTask(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                        getCustomControls();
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
    public void editLinkParentTask(Task parentTask) {
        // Same early return as the other edits: selecting the current parent task does nothing. On
        // success only the parent-task row is re-rendered.
        if (parentTask.equals(mTask.parent_task)) return;
        mTaskViewData.updateTaskParentId(mTask, parentTask).compose(RxUtil.applyAsySchedulers())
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

    @Override
    public void editTitle(String title) {
        // Example: if task_name is "Plan" and "Plan" is submitted, no request is made and no
        // message is shown. The comparison is case-sensitive, so "plan" would be sent. title must
        // not be null, because equals is called on it.
        if (title.equals(mTask.task_name)) return;
        mTaskViewData.updateTaskName(mTask, title).compose(RxUtil.applyAsySchedulers())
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

    @Override
    public void editDescription(String description) {
        // An unchanged description sends nothing. description must not be null, since equals is
        // called on it.
        if (description.equals(mTask.des)) return;

        mTaskViewData.updateTaskDescription(mTask, description).compose(RxUtil.applyAsySchedulers())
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

    @Override
    public void editCharger(Contact charger) {
        // Reassigning the current charger is skipped. On success both the charger and member
        // sections are re-rendered from mTask.
        if (charger.equals(mTask.charge_user)) return;

        mTaskViewData.updateTaskChargerProperty(mTask, charger)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent()).compose(RxUtil.error(mView, R.string.execute_fail))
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

    @Override
    public void toggleStatus() {
        // A status of 1 is sent as 0 and any other status is sent as 1. For example, 0 becomes 1
        // and 2 also becomes 1. Only the status section is re-rendered, and no success message is
        // shown.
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
        // The failure message is chosen here, from is_favorite before the change: a task that is
        // not starred gets star_fail. The success message is read at completion, so it follows
        // is_favorite as mTask holds it then.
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
    public void copyTask(String newTitle, boolean keepTaskDescription, boolean keepTaskParentFolder, boolean keepTaskMembers, boolean keepTaskDeadline, boolean keepTaskSubtasks) {
        // Five choices come from the caller; the remaining arguments to duplicateATask are fixed
        // here. Success only shows a message and leaves the rendered task unchanged.
        mTaskViewData.duplicateATask(mTask, newTitle, keepTaskDescription, keepTaskParentFolder, keepTaskMembers, true, keepTaskDeadline, keepTaskSubtasks, false, false, "")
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

        // Same pattern as toggleStar. The failure text follows is_notice before the request, and
        // the success text follows is_notice at completion.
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
        // Lock toggling uses the same two-step message choice, keyed on is_lock.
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
        // doOnCompleted runs before the subscriber's onCompleted, so EventTaskExited carrying this
        // task's id is posted on the bus before the view is finished. Here RxUtil.error is
        // composed before bindToDestroyEvent, the reverse of most methods in this class.
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .doOnCompleted(() -> MDEventBus.getBus().post(new EventTaskExited(mTask.task_id)))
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
        // As in exitTask, EventTaskDeleted is posted before finishView runs. isSubtask is passed
        // straight to deleteTask.
        mTaskViewData.deleteTask(mTask, isSubtask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .doOnCompleted(() -> MDEventBus.getBus().post(new EventTaskDeleted(mTask.task_id)))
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

        // An unchanged deadline sends nothing, even when includeSubTasks is true. deadline is
        // @NonNull because equals is called on it.
        if (deadline.equals(mTask.dead_line)) return;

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

    @Override
    public void addSubTask(String title) {
        // The created task delivered to onNext is ignored. After completion the subtask list is
        // re-rendered from mTask.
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
                    public void onNext(Task task) {

                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(Task task) {
        // Works on the given subtask rather than mTask, with the same rule as toggleStatus: 1 is
        // sent as 0 and anything else as 1.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Adjusts the parent's completed count from the subtask's status as read
                        // at completion: 1 adds one and any other value subtracts one. Example:
                        // completed_num 3 with the subtask now at 1 gives 4. The list is then
                        // re-sorted by Task's natural order before rendering.
                        mTask.completed_num += task.task_status == 1 ? 1 : -1;
                        Collections.sort(mTask.sub_tasks);
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subtask list is re-rendered on failure too, so the row is redrawn
                        // from mTask's current data.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    /**
     * Each can* check delegates to mTaskViewData with the cached task, so the answer reflects
     * whatever mTask holds at the moment of the call.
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

    @Override
    public void getCustomControls() {
        // Uses mTaskId rather than mTask, so it depends on setTaskId; the second argument is
        // always false here. It is called from getData and after a folder change, and each call
        // passes the whole list to renderControls.
        mTaskViewData.getTaskControls(mTaskId, false)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskCustomControl>>() {
                    @Override
                    public void onNext(List<TaskCustomControl> taskCustomControls) {
                        mView.renderControls(taskCustomControls);
                    }
                });
    }

    @Override
    public void updateControlValue(String taskId, TaskCustomControl control, String value) {
        // The loading view is composed before the schedulers. The view is updated only when the
        // result is true, and then with the same value that was sent.
        mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, value, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateDateValue(value);
                        }
                    }
                });
    }

    @Override
    public void updateCityControlValue(String taskId, TaskCustomControl control, String value, String cityId) {
        // Sends cityId as the control value but hands value to the view, so both arguments must
        // describe the same city.
        mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, cityId, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateCityValue(value);
                        }
                    }
                });
    }
}
