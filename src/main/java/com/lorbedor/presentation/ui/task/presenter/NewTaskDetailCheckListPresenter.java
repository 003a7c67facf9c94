/*
 * Drives a task detail screen that shows one task with its subtasks, custom controls, checklists,
 * attachments and times. Each user action becomes a TaskViewData, CompanyViewData or
 * KnowledgeViewData call, and the result goes to the INewTaskDetailCheckListView. getData loads
 * the task by mTaskId, stores it in mTask and then chains the custom-control and checklist
 * fetches, so setTaskId must come first; the methods that edit the task itself read mTask, which
 * getData or setTask must have filled. Each action builds an RxJava chain composed with RxUtil
 * transformers and bindToDestroyEvent. Its subscriber re-renders parts of the view, reloads
 * through getData or posts MDEventBus events, and the only state shared between calls is mTask,
 * mTaskId and mHasPermission.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The type parameter lets any subtype of the view interface share this presenter; mView, util()
 * and bindToDestroyEvent are used here without being declared, so they come from BasePresenter.
 */
public class NewTaskDetailCheckListPresenter<T extends INewTaskDetailCheckListView> extends BasePresenter<T> implements INewTaskDetailCheckListPresenter {

    /**
     * Data sources for task operations, the company list and knowledge-base nodes; all three are
     * final and set once in the constructor.
     */
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * The task currently shown; each successful getData replaces it wholesale, and the time,
     * status and subtask callbacks below patch it in place.
     */
    private Task mTask;
    /**
     * Id read by getData, apply, getCustomControls, getCheckDetailList, addCheckDetail,
     * getTaskAttachments, updateTaskActualStartTime and updateCompleteTime; it is separate from
     * mTask.task_id, which exitTask and deleteTask put into their events.
     */
    private String mTaskId;
    /**
     * Starts true and is only ever set to false, by a getData failure with error code 30001;
     * nothing in this presenter sets it back to true.
     */
    private boolean mHasPermission = true;

    public NewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        this.mTaskViewData = taskViewData;
        this.mCompanyViewData = companyViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public void setTask(Task task) {
        this.mTask = task;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void getData() {
        mTaskViewData
                .getTaskDetail(mTaskId)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // Runs only when the load finishes without error; this subscriber hides
                        // the refresh indicator only here, not in onError.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException whose errorCode is 30001 is handled here, by
                        // recording lost permission and switching to the no-permission view; any
                        // other failure gets no handling in this subscriber.
                        if (e instanceof APIException) {
                            if (30001 == ((APIException) e).errorCode) {
                                mHasPermission = false;
                                mView.showNoPermissionView();
                            }
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        // Each non-empty time from the API is rewritten to "yyyy-MM-dd HH:mm";
                        // empty ones are left untouched, so later TextUtils.isEmpty checks still
                        // treat them as unset. This minute format is what editDeadline compares
                        // against and what updateTaskStatusWithSub parses actualStartTime with.
                        if (!TextUtils.isEmpty(task.start_time)) {
                            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.dead_line)) {
                            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.completed_time)) {
                            task.completed_time = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
                        }
                        if (!TextUtils.isEmpty(task.actualStartTime)) {
                            task.actualStartTime = DateUtil.getDateStrFromAPI(task.actualStartTime, "yyyy-MM-dd HH:mm");
                        }
                        // mTask is assigned before rendering because the hasControls check just
                        // below and every later edit read mTask rather than the local task.
                        mTask = task;
                        mView.renderTaskDetail(task);
                        mView.renderSubTasks(task);
                        // Custom controls are fetched only when the task reports it has any, while
                        // the checklists are fetched on every successful load.
                        if (mTask.hasControls) {
                            getCustomControls();
                        }
                        getCheckDetailList();
                    }
                });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        return mCompanyViewData
                .getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView));
    }

    @Override
    public void apply() {
        mTaskViewData
                .applyForJoiningATask(mTaskId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.task_apply_fail))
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
        // Skips the call only when a non-null folder equals the current one; a null folder always
        // reaches the server.
        if (folder != null && folder.equals(mTask.folder)) return;

        mTaskViewData
                .updateTaskFolderId(mTask, folder)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Instead of patching one field, the whole detail is reloaded with getData
                        // and a structure refresh is posted with a null error; on failure the same
                        // refresh is posted with the throwable.
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    @Override
    public void editLinkParentTask(Task parentTask) {
        // Skips when both old and new parents are null, or both are non-null and equal. Cases: old
        // null and new null skip; old A and new A skip; old A and new null are sent; old null and
        // new B are sent.
        if (parentTask == null && mTask.parent_task == null) return;
        if (parentTask != null && mTask.parent_task != null && parentTask.equals(mTask.parent_task)) return;

        mTaskViewData
                .updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Same completion pattern as the folder link: a full reload plus a
                        // structure refresh with null, or with the throwable on error.
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    @Override
    public void editTitle(String title) {
        // title must be non-null, since equals is called on it; an unchanged title makes no
        // request.
        if (title.equals(mTask.task_name)) return;

        mTaskViewData
                .updateTaskName(mTask, title)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // The view is re-rendered from mTask, not from the title argument, so what
                        // shows depends on what updateTaskName left in mTask.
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
        // Same no-op check as the title: description must be non-null, and a value matching
        // mTask.des skips the request; on success the description is re-rendered from mTask.
        if (description.equals(mTask.des)) return;

        mTaskViewData
                .updateTaskDescription(mTask, description)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
        // Returns early when the charger equals the current charge_user, and the argument must be
        // non-null; success re-renders both the charger and the member list from mTask.
        if (charger.equals(mTask.charge_user)) return;

        mTaskViewData
                .updateTaskChargerProperty(mTask, charger)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
        updateTaskStatusWithSub(false, mTask)
                .subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
                    @Override
                    public void onNext(Pair<Boolean, Boolean> pair) {
                        if (pair.second) {
                            mView.renderStatus(mTask);
                            MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            // Status 1 is the completed state, so the finish animation plays only
                            // when the toggle has just completed the task.
                            if (mTask.task_status == 1) {
                                mView.showFinishTaskAnimation();
                            }
                            // The local actualStartTime is cleared after renderStatus but before
                            // renderDeadline, so the deadline area is drawn without the dropped
                            // start time.
                            if (pair.first) {
                                // 如果需要清除实际开始时间
                                mTask.actualStartTime = null;
                            }
                            mView.renderDeadline(mTask);
                        }
                    }
                });
    }

    @Override
    public void toggleStatusWithSub() {
        updateTaskStatusWithSub(true, mTask)
                .subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
                    @Override
                    public void onNext(Pair<Boolean, Boolean> result) {
                        if (result.second) {
                            mView.renderStatus(mTask);
                            MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            if (mTask.task_status == 1) {
                                mView.showFinishTaskAnimation();
                            }
                            if (result.first) {
                                // 如果需要清除实际开始时间
                                mTask.actualStartTime = null;
                            }
                            // Every subtask takes the parent's new status and completed_num
                            // becomes the full count or zero. Example: with 4 subtasks and the
                            // parent now at 1, completed_num is 4; with the parent now at 0 it is
                            // 0. mTask.sub_tasks must be non-null here.
                            for (Task task : mTask.sub_tasks) {
                                task.task_status = mTask.task_status;
                            }
                            if (mTask.task_status == 1) {
                                mTask.completed_num = mTask.sub_tasks.size();
                            } else {
                                mTask.completed_num = 0;
                            }
                            mView.renderSubTasks(mTask);
                            mView.renderDeadline(mTask);
                        }
                    }
                });
    }

    /**
     * Computes the target status and the clear-actual-start flag on the calling thread, sends both
     * to TaskViewData and maps the server's Boolean into a (flag, result) pair. The chain shows a
     * loading dialog and is not subscribed here; toggleStatus, toggleStatusWithSub and
     * toggleSubTaskStatus each subscribe and act on the pair.
     */
    private Observable<Pair<Boolean, Boolean>> updateTaskStatusWithSub(boolean includeSubTask, Task task) {
        // Only status 1 flips to 0, and any other value becomes 1. Example: 0 becomes 1, 1 becomes
        // 0, 2 becomes 1.
        int status = task.task_status == 1 ? 0 : 1;
        // 如果设置的状态为完成，且存在实际开始时间，则判断实际开始时间的时间与当前时间，如果前者大于后者，则需要清除实际开始时间
        boolean clearActualStartTime = false;
        // The current time is trimmed to whole minutes so it can be compared with actualStartTime
        // in the minute pattern that getData stores.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The flag is set only when completing (target 1), an actual start time exists and
        // compareTime is positive, which the code takes to mean the start lies after now. Example:
        // an actual start of 18:00 and a current time of 17:45 on the same day give a positive
        // result, so the start time is cleared; reopening a task never clears it.
        if (status == 1 && !TextUtils.isEmpty(task.actualStartTime)
                && DateUtil.compareTime(task.actualStartTime, DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"),
                "yyyy-MM-dd HH:mm") > 0) {
            clearActualStartTime = true;
        }
        // A final copy is needed because the anonymous Func1 below captures it, and the original
        // variable is reassigned, so it cannot be captured.
        final boolean finalClearActualStartTime = clearActualStartTime;
        return mTaskViewData
                .updateTaskStatusWithSub(task, status, includeSubTask, clearActualStartTime)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .map(new Func1<Boolean, Pair<Boolean, Boolean>>() {
                    @Override
                    public Pair<Boolean, Boolean> call(Boolean aBoolean) {
                        // The flag computed before the request travels with the server result, so
                        // the subscriber knows whether to clear mTask.actualStartTime.
                        return new Pair<>(finalClearActualStartTime, aBoolean);
                    }
                });
    }

    @Override
    public void toggleStar() {
        mTaskViewData
                .updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.<Void>commonDelay(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView,
                        mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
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
    public void copyTask(String newTitle, boolean keepTaskDescription, boolean keepTaskParentFolder,
                         boolean keepTaskMembers, boolean keepTaskDeadline, boolean keepTaskSubtasks,
                         boolean keepAttachments, boolean keepChecklists, String chargerId) {
        copyTasks(newTitle, keepTaskDescription, keepTaskParentFolder, keepTaskMembers, keepTaskDeadline, keepTaskSubtasks, keepAttachments,
                keepChecklists, chargerId, true);
    }

    @Override
    public void copyTask(String newTitle, boolean keepTaskDescription, boolean keepTaskParentFolder,
                         boolean keepTaskMembers, boolean keepTaskDeadline, boolean keepTaskSubtasks,
                         boolean keepAttachments, boolean keepChecklists, String chargerId, boolean keepTags) {
        copyTasks(newTitle, keepTaskDescription, keepTaskParentFolder, keepTaskMembers, keepTaskDeadline, keepTaskSubtasks, keepAttachments,
                keepChecklists, chargerId, keepTags);
    }

    private void copyTasks(String newTitle, boolean keepTaskDescription, boolean keepTaskParentFolder,
                           boolean keepTaskMembers, boolean keepTaskDeadline, boolean keepTaskSubtasks,
                           boolean keepAttachments, boolean keepChecklists, String chargerId, boolean keepTags) {
        // duplicateATask takes keepTags right after keepTaskMembers, not last as in this method's
        // parameters. Reordering the arguments here would silently swap flags, because they share
        // the boolean type.
        mTaskViewData
                .duplicateATask(mTask, newTitle, keepTaskDescription, keepTaskParentFolder,
                        keepTaskMembers, keepTags, keepTaskDeadline, keepTaskSubtasks, keepAttachments,
                        keepChecklists, chargerId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.showCompleteMsg(R.string.execute_success);
                        // Success shows a message and posts EventRefreshTaskList so that lists
                        // elsewhere pick up the copy; this screen keeps showing the original task.
                        MDEventBus.getBus().post(new EventRefreshTaskList());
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
        mTaskViewData
                .updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView,
                        mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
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
        mTaskViewData
                .updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView,
                        mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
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
        // doOnCompleted runs before the subscriber's onCompleted, so EventTaskExited with
        // mTask.task_id is posted before the screen finishes. Here the error transformer is
        // composed before bindToDestroyEvent, unlike most chains in this class.
        mTaskViewData
                .exitTask(mTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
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
        // Deletes with the same ordering as exitTask: EventTaskDeleted is posted first, then the
        // view finishes. isSubtask is passed through to TaskViewData as given.
        mTaskViewData
                .deleteTask(mTask, isSubtask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
        // The check is a plain string match against mTask.dead_line, which getData stores as
        // "yyyy-MM-dd HH:mm"; a deadline written in another format is always sent, even when it
        // denotes the same time.
        if (deadline.equals(mTask.dead_line)) return;

        mTaskViewData
                .updateTaskDeadline(mTask, deadline, includeSubTasks)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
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
        getCurUserAccountId();
        String chargeId;
        // Picks the default charger for a new subtask. If the parent's charger is the
        // undefined-user id, or is the current user, the subtask gets the undefined id; otherwise
        // it gets the current user's account id. mTask.charge_user and its contactId must be
        // non-null.
        if (mTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id))) {
            // 负责人未设置 新增子任务默认取未设置
            chargeId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else {
            if (mTask.charge_user.contactId.equals(getCurUser().contactId)) {
                // 负责人为当前登录用户 新增子任务默认取未设置
                chargeId = ResUtil.getStringRes(R.string.user_undefined_id);
            } else {
                // 其他情况 新增子任务默认取当前登录用户
                chargeId = getCurUserAccountId();
            }
        }
        // The emitted task is not used directly: the view re-renders the subtasks and their count
        // from mTask and is told the add succeeded, with a loading dialog shown during the call.
        mTaskViewData
                .addSubTaskV2(title, mTask, chargeId)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .compose(RxUtil.<Task>loadingDialog(mView))
                .compose(RxUtil.<Task>error(mView, R.string.execute_fail))
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task task) {
                        mView.renderSubTasks(mTask);
                        mView.renderSubTaskNum(mTask);
                        mView.setAddSubTaskSuccess(true);
                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        updateTaskStatusWithSub(false, task)
                .subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the subtask list is redrawn from mTask, so the row goes back
                        // to what the presenter holds.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Pair<Boolean, Boolean> pair) {
                        if (pair.second) {
                            // task.task_status is read after the server call: if it is 1 the count
                            // goes up by one, otherwise it goes down by one. Example: with
                            // completed_num at 2, a subtask now at 1 gives 3 and a subtask now at
                            // 0 gives 1.
                            mTask.completed_num += task.task_status == 1 ? 1 : -1;
                            // Subtasks are re-sorted by Task's natural ordering before rendering,
                            // so a toggled row can change place.
                            Collections.sort(mTask.sub_tasks);
                            mView.renderSubTasks(mTask);
                        }
                    }
                });
    }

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
    public boolean canEditRelevance() {
        return mTaskViewData.canEditRelevance(mTask);
    }

    @Override
    public boolean canEditAttachments() {
        return mTaskViewData.canEditTaskAttachments(mTask);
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
    public boolean canEditCheckDetailList() {
        return mTaskViewData.canEditCheckDetailList(mTask);
    }

    @Override
    public  void getCustomControls (){
        mTaskViewData
                .getTaskControls(mTaskId,true)
                .compose(RxUtil.<List<TaskCustomControl>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskCustomControl>>error(mView))
                .compose(this.<List<TaskCustomControl>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<TaskCustomControl>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with an empty message, and nothing is
                        // rendered.
                        L.d("");
                    }

                    @Override
                    public void onNext(List<TaskCustomControl> taskCustomControls) {
                        mView.renderControls(taskCustomControls);
                    }
                });
    }

    @Override
    public void updateControlValue(String taskId, final TaskCustomControl control,
                                   final String value, boolean isBinary) {
        // Sends one control's new value, with loadingView composed before applyAsySchedulers. The
        // view gets the value and EventModifyControlValue is posted only when the server returns
        // true; a false result changes nothing.
        mTaskViewData
                .updateControlValueWitoutAttachment(taskId,control.controlId,value,isBinary)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed to the view only for controls whose type equals 28;
                        // errors for any other control type get no handling in this subscriber.
                        if(control.type == 28){
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.updateDateValue(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void updateRelevanceControlValue(String taskId, final TaskCustomControl control, final String  dataIds, final boolean isDelete) {
        // Writes the related-record ids as the control's value, always with isBinary false. On a
        // true result the view gets the ids and whether this was a removal, and
        // EventModifyControlValue is posted.
        mTaskViewData
                .updateControlValueWitoutAttachment(taskId,control.controlId,dataIds,false)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(control.type == 28){
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.updateRelevanceDateValue(dataIds,isDelete);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void updateCityControlValue(String taskId, final TaskCustomControl control,
                                   final String cityName, final String cityId) {
        // The server receives the city id while the view is given the city name, so both arguments
        // must describe the same city; failures get no handling in this subscriber.
        mTaskViewData
                .updateControlValueWitoutAttachment(taskId,control.controlId,cityId,false)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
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
                        if(aBoolean){
                            mView.updateCityValue(cityName);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void getCheckDetailList() {
        // Loads all checklists for mTaskId and hands them to the view; getData calls this after
        // each successful load.
        mTaskViewData
                .getCheckDetailList(mTaskId)
                .compose(RxUtil.<ArrayList<CheckDetailList>>common(mView))
                .compose(RxUtil.<ArrayList<CheckDetailList>>applyAsySchedulers())
                .compose(this.<ArrayList<CheckDetailList>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CheckDetailList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<CheckDetailList> checkDetailLists) {
                        mView.renderCheckDetailList(checkDetailLists);
                    }
                });
    }

    @Override
    public void addCheckDetail(String checkDetailName, String previousCheckId, final int position) {
        mTaskViewData
                .addCheckDetailList(mTaskId,checkDetailName,previousCheckId)
                .compose(RxUtil.<AddCheckDetailList>common(mView))
                .compose(RxUtil.<AddCheckDetailList>applyAsySchedulers())
                .compose(this.<AddCheckDetailList>bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckDetailList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AddCheckDetailList addCheckDetailList) {
                        // Three outcomes: overflow shows the limit message; otherwise a non-null
                        // checklist is marked as new and inserted at the given position; if
                        // neither holds, nothing happens.
                        if(addCheckDetailList.overflow){
                            mView.showMsg(R.string.check_detail_list_overflow);
                        }else if(addCheckDetailList.checklist != null){
                            addCheckDetailList.checklist.isNewCheckDetail = true;
                            mView.addCheckDetail(addCheckDetailList.checklist, position);
                        }
                    }
                });
    }

    @Override
    public void updateCheckName(String  checkId, final String name) {
        mTaskViewData
                .updateCheckDetailListName(checkId,name)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view receives the requested name together with the server's result
                        // and decides whether to keep it; no local model is changed here.
                        mView.updateCheckDetailName(name,aBoolean);
                    }
                });
    }

    @Override
    public void removeCheckDetailList(final int position, String  checkListId) {
        mTaskViewData
                .removeCheckDetailList(checkListId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with errorCode 0 shows the remove-error message,
                        // and other failures get no handling here; the row at position is removed
                        // only on a true result.
                        if(e instanceof APIException){
                            if(((APIException)e).errorCode == 0){
                                mView.showMsg(R.string.remove_check_error);
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.deleteCheckDetailList(position);
                        }
                    }
                });
    }

    @Override
    public void addCheckItems(String  checklistId, String names) {
        mTaskViewData
                .addCheckItems(checklistId,names)
                .compose(RxUtil.<AddCheckItemList>common(mView))
                .compose(RxUtil.<AddCheckItemList>applyAsySchedulers())
                .compose(this.<AddCheckItemList>bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckItemList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AddCheckItemList addCheckItemList) {
                        // names travels as one string, and the response object is handed to the
                        // view as is.
                        mView.addCheckItems(addCheckItemList);
                    }
                });
    }

    @Override
    public void updateCheckItemName(String itemId, final String name) {
        mTaskViewData
                .updateCheckItemName(itemId,name)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Same contract as updateCheckName: the requested name and the server
                        // result go to the view.
                        mView.updateCheckItenName(name,aBoolean);
                    }
                });
    }

    @Override
    public void updateCheckItemStatus(String itemId, final boolean checked) {
        mTaskViewData
                .updateCheckItemStatus(itemId,checked)
                .compose(RxUtil.<Boolean>commonDelay(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported through the same view call as a false result,
                        // together with the requested checked state, so the view can undo the
                        // tick. This chain uses commonDelay.
                        mView.updateCheckItemStatus(false,checked);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckItemStatus(aBoolean,checked);
                    }
                });
    }

    @Override
    public void removeCheckItem(String itemId) {
        mTaskViewData
                .removeCheckItem(itemId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof APIException){
                            if(((APIException)e).errorCode == 0){
                                mView.showMsg(R.string.remove_check_error);
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // No position is passed, so the view must know which item is pending; it
                        // receives the raw result, including false. Error handling matches
                        // removeCheckDetailList.
                        mView.removeCheckItem(aBoolean);
                    }
                });
    }

    @Override
    public void updateCheckItemIndex(String itemId,String previousItemId,String targetChecklistId) {
        mTaskViewData
                .updateCheckItemIndex(itemId,previousItemId,targetChecklistId)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are mapped to false, so the view handles a failed move the same
                        // way as a refused one.
                        mView.updateCheckItemIndex(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckItemIndex(aBoolean);
                    }
                });
    }

    @Override
    public void getProjectDetailByFolderId(String folderId) {
        // Fetches a project's detail by folder id and renders it; only commonWithDialog and
        // bindToDestroyEvent are composed, and failures get no handling in this subscriber.
        mTaskViewData
                .getProjectDetailById(folderId)
                .compose(RxUtil.<ProjectDetail>commonWithDialog(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.renderProjectDetail(projectDetail);
                    }
                });
    }

    @Override
    public void getIdForItemConvertTask(String itemId) {
        // Fetches the data for turning a checklist item into a task and passes it to the view.
        mTaskViewData
                .getIdForItemConvertTask(itemId)
                .compose(RxUtil.<ItemConvertTaskData>applyAsySchedulers())
                .compose(RxUtil.<ItemConvertTaskData>error(mView))
                .compose(RxUtil.<ItemConvertTaskData>loadingView(mView))
                .compose(this.<ItemConvertTaskData>bindToDestroyEvent())
                .subscribe(new Subscriber<ItemConvertTaskData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ItemConvertTaskData itemConvertTaskData) {
                        mView.itemConvertTask(itemConvertTaskData);
                    }
                });
    }

    @Override
    public void updateStartEndTime(String taskId, String startTime, String endTime, boolean timeLock,String updateType) {
        // Both times are parsed with the minute pattern. When parsing yields null, an empty string
        // is sent for that end; otherwise the time goes out through getChinaDateStr with seconds,
        // so "... 09:30" becomes "... 09:30:00".
        Date start = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm");
        Date end = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm");
        mTaskViewData
                .updateTaskStartEndTime(taskId, start != null ? DateUtil.getChinaDateStr(start, "yyyy-MM-dd HH:mm:ss") : "",
                        end != null ? DateUtil.getChinaDateStr(end, "yyyy-MM-dd HH:mm:ss") : "", timeLock,updateType)
                .compose(RxUtil.<UpdateTaskStartEndTimeData>applyAsySchedulers())
                .compose(RxUtil.<UpdateTaskStartEndTimeData>error(mView))
                .compose(this.<UpdateTaskStartEndTimeData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<UpdateTaskStartEndTimeData>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view's start time and deadline are redrawn from mTask, which this
                        // method never changes, so the screen returns to the stored times.
                        super.onError(e);
                        mView.renderStartTime(mTask);
                        mView.renderDeadline(mTask);
                    }

                    @Override
                    public void onNext(UpdateTaskStartEndTimeData data) {
                        // A non-null response is shown by the view in a dialog, together with the
                        // requested times and lock; null takes the update path below.
                        if (data != null) {
                            mView.showErrDialog(data, startTime, endTime, timeLock);
                        } else {
                            if(TextUtils.isEmpty(updateType)){
                                // 无更新类型时只刷新界面上的时间，否则重新拉取详情
                                mView.updateTime(timeLock, startTime, endTime);
                            }else{
                                getData();
                            }
                        }
                    }
                });
    }

    @Override
    public void getTaskAttachments() {
        // Loads the full attachment list for mTaskId and hands it to the view.
        mTaskViewData
                .getTaskAttachmentsNew(mTaskId)
                .compose(RxUtil.<ArrayList<TaskpreviewImagesModel>>commonWithDialog(mView))
                .compose(this.<ArrayList<TaskpreviewImagesModel>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<TaskpreviewImagesModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels) {
                        mView.renderMoreAttachments(taskpreviewImagesModels);
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData
                .getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // The node is opened only when can_preview is true; otherwise a no-preview
                        // message is shown.
                        if (node.can_preview){
                            mView.previewNode(node);
                        }else{
                            mView.showMsg(R.string.no_preview_authority);
                        }
                    }
                });
    }

    @Override
    public void updateTaskActualStartTime(final String actualStartTime, boolean needRefresh) {
        // An empty input sends an empty string. Otherwise the minute-format input is parsed and
        // reformatted by getChinaDateStr in the same minute pattern, without seconds, unlike
        // updateStartEndTime.
        String apiTime = "";
        if (!TextUtils.isEmpty(actualStartTime)) {
            Date date = DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm");
            apiTime = DateUtil.getChinaDateStr(date, "yyyy-MM-dd HH:mm");
        }
        mTaskViewData
                .updateTaskActualStartTime(mTaskId, apiTime)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // mTask takes the caller's original string, not apiTime, and is updated on
                        // any emitted result, true or false.
                        mTask.actualStartTime = actualStartTime;
                        mView.updateActualStartTime(mTask);
                    }
                });
    }

    @Override
    public void updateCompleteTime(String completeTime) {
        // The completion time is parsed with seconds, unlike the minute format getData stores; a
        // null parse sends an empty string.
        Date date = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
        mTaskViewData
                .updateCompleteTime(mTaskId, date != null ? DateUtil.getChinaDateStr(date, "yyyy-MM-dd HH:mm:ss") : "")
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Local state changes only on true, and completed_time then holds the
                        // caller's string as given.
                        if (result) {
                            mTask.completed_time = completeTime;
                            // An empty time re-renders the status and posts EventTaskStatusChanged
                            // so that other screens see the change; a non-empty time only redraws
                            // the completion time.
                            if (TextUtils.isEmpty(completeTime)) {
                                // 取消完成
                                mView.renderStatus(mTask);
                                MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            } else {
                                mView.renderCompleteTime(mTask);
                            }
                        }
                    }
                });
    }
}
