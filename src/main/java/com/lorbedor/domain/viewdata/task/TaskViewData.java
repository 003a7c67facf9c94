/*
 * Adapts the task repository for task, project, checklist and schedule screens. Most methods pass
 * their arguments straight to ITaskRepository and return its Observable unchanged. Some first turn
 * view-side inputs into repository parameters: a TaskFilter, a tag view-model list or a contact
 * list becomes positional arguments or comma-joined id strings. Many update methods add a doOnNext
 * step that copies the new value into the caller's Task or ProjectDetail, so the local object
 * changes only when the repository emits. The canXxx checks read task.permission, task.is_lock and
 * the current user held by GlobalEntity.
 */
package com.lorbedor.domain.viewdata.task;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds three collaborators passed in through the constructor and no mutable state of its own; any
 * state a method changes belongs to the Task, TaskMember or ProjectDetail objects its caller
 * passes in.
 */
public class TaskViewData extends BaseViewData<Task> {

    /**
     * Every data call in this class goes through this repository. Many of its methods take long
     * runs of same-typed positional parameters, so argument order matters wherever a call is
     * edited.
     */
    private final ITaskRepository mTaskRepository;
    /**
     * Supplies the current user (getCurUser, getCurUserId) for permission checks, status-change
     * stamping, exiting a task and choosing the default charger of a subtask.
     */
    private final GlobalEntity mGlobalEntity;
    private final IDiscussionRepository mDiscussionRepository;

    /**
     * Dependencies are stored as given with no null checks; later methods dereference them
     * directly.
     */
    public TaskViewData(ITaskRepository taskRepository, IDiscussionRepository discussionRepository, GlobalEntity globalEntity) {
        mTaskRepository = taskRepository;
        mGlobalEntity = globalEntity;
        mDiscussionRepository = discussionRepository;
    }

    /**
     * Maps a TaskFilter onto the repository's positional list query. A projectId equal to
     * "project_mine" is sent as null, so that value never reaches the repository as an id.
     * TaskTagVM.getTagIdString collapses the selected tags into one id string. The filter itself
     * must be non-null because its fields are read directly.
     */
    public Observable<List<Task>> getTaskList(long pageindex, int pagesize, TaskFilter taskFilter) {
        return mTaskRepository.getTaskList("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, pageindex, pagesize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList), taskFilter.other, taskFilter.isTop, taskFilter.sort, taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar);
    }

    /**
     * Same filter mapping as getTaskList, except that isTop and sort are not sent and
     * String.valueOf(taskFilter.classifys) is sent as the classify argument.
     */
    public Observable<List<TaskClassify>> getTaskListByClassify(long pageindex, int pagesize, TaskFilter taskFilter) {
        return mTaskRepository.getTaskListByClassify("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, pageindex, pagesize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList), taskFilter.other, String.valueOf(taskFilter.classifys), taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar)
                .doOnNext(new Action1<List<TaskClassify>>() {
                    // Stamps each group's classify value onto every task inside it, so a task
                    // keeps its group after the groups are flattened. For example, a group with
                    // classify 2 holding tasks A and B leaves A.classify and B.classify both 2. A
                    // null result or a group with null tasks is skipped.
                    @Override public void call(List<TaskClassify> classifies) {
                        if (classifies != null)
                            for (TaskClassify taskClassify : classifies) {
                                if (taskClassify.tasks != null)
                                    for (Task task : taskClassify.tasks) {
                                        task.classify = taskClassify.classify;
                                    }
                            }
                    }
                });
    }

    /**
     * Asks for folder-grouped tasks and flattens them into one list. Folders keep their response
     * order and tasks keep their order within each folder, but the folder grouping itself is
     * dropped.
     */
    public Observable<List<Task>> getTaskListByFolder(long pageindex, int pagesize, TaskFilter taskFilter) {
        return mTaskRepository.getTaskListByFolder("project_mine".equals(taskFilter.projectId) ? null : taskFilter.projectId, pageindex, pagesize, taskFilter.tFolderId, taskFilter.stageId, taskFilter.filterType, taskFilter.status, TaskTagVM.getTagIdString(taskFilter.mTagVMList), taskFilter.other, taskFilter.completeTime, taskFilter.keywords, taskFilter.isStar, taskFilter.sort)
                .flatMap(new Func1<List<TaskFolder>, Observable<List<Task>>>() {

                    // Unlike the classify variant there is no null guard here. A null folder list
                    // or a folder whose tasks is null raises a NullPointerException inside the
                    // operator, and RxJava delivers it to the subscriber as onError.
                    @Override public Observable<List<Task>> call(List<TaskFolder> folders) {
                        List<Task> tasks = new ArrayList<>();
                        for (TaskFolder taskFolder : folders) {
                            tasks.addAll(taskFolder.tasks);
                        }
                        return Observable.just(tasks);
                    }

                });
    }

    //获取置顶任务清单
    public Observable<List<Project>> getTopProject() {
        return mTaskRepository.getTopProject();
    }

    //查询所有清单
    public Observable<FolderAndFileCollection> getProjectAndDirectoryByCompanyId(String companyId) {
        return mTaskRepository.getFolderAndFileByCompanyId(companyId);
    }

    //获取隐藏项目
    public Observable<List<Project>> getHiddenProjectsById(String companyId) {
        // The value taken here as companyId is what the repository's ByProjectId lookup receives.
        return mTaskRepository.getHiddenFolderByProjectId(companyId);
    }

    //获取已归档的项目
    public Observable<List<Project>> getFieldProjects(String companyId) {
        return mTaskRepository.getFiledFolderByProjectId(companyId);
    }

    /**
     * Forwards the unlinked-task query; the only conversion is collapsing the tag list into one id
     * string.
     */
    public Observable<List<Task>> getUnlinkedTasks(String companyId, int pageIndex, int pageSize, String stageId, int status, List<TaskTagVM> tagVMList, int sort) {
        return mTaskRepository.getUnlinkedTaskByProjectId(companyId, pageIndex, pageSize, stageId, status, TaskTagVM.getTagIdString(tagVMList), sort);
    }

    //创建清单
    public Observable<CreateProjectResponse> createProject(String folderName, String chargeUser, int visibility, String groups, String projectId, String templateId, String appId) {
        // Creating a project is the repository's createFolder call, with the arguments in the same
        // order.
        return mTaskRepository.createFolder(folderName, chargeUser, visibility, groups, projectId, templateId, appId);
    }

    public Observable<List<Project>> getProjectsByDirectoryId(String folderId, String projectId) {
        return mTaskRepository.getProjectsByFolderId(folderId, projectId);
    }

    //项目动态
    public Observable<List<ProjectCommentVM>> getCommentByProjectId(String folderId, String companyId, boolean onlyIncludeMine, int pageIndex, int pageSize) {
        // VMUtil.toVMList wraps each repository comment in a ProjectCommentVM before it reaches
        // the caller.
        return mTaskRepository.getCommentsByFolderId(folderId, companyId, onlyIncludeMine, pageIndex, pageSize)
                .compose(VMUtil.toVMList(ProjectCommentVM.class));
    }

    //创建任务清单
    public Observable<CreateProjectFolderResponse> createProjectDirectory(String folderName, int sort, String folders, String projectId) {
        return mTaskRepository.createProjectDirectory(folderName, sort, folders, projectId);
    }

    //项目日志
    public Observable<List<ProjectLog>> getProjectLogs(String folderId, int pageIndex, int pageSize, String projectId) {
        return mTaskRepository.getFolderLog(folderId, pageIndex, pageSize, projectId);
    }

    //项目详情
    public Observable<ProjectDetail> getProjectDetailById(String projectId) {
        return mTaskRepository.getFolderDetailById(projectId);
    }

    //获取项目板块
    public Observable<List<ProjectBoard>> getProjectBoardsById(String folderId, String projectId) {
        return mTaskRepository.getProjectBoards(folderId, projectId);
    }

    //项目任务排序列表
    public Observable<ProjectDetail> getTaskListOfProject(String folderId, String projectId, long pageIndex, int pageSize, String stageId, int status, List<TaskTagVM> tagVMList, String other, String classifys, int sort, String keywords, boolean isStar, String selectOptions, boolean showControls, String charge_Ids, int filter_type, boolean is_binary) {

        // The "project_mine" to null mapping applies to the second argument, projectId, and not to
        // folderId in first place. Tags are collapsed into one id string, and every other argument
        // passes through in declared order.
        return mTaskRepository.getProjectTaskList(folderId, "project_mine".equals(projectId) ? null : projectId, pageIndex, pageSize, stageId, status, TaskTagVM.getTagIdString(tagVMList), other, classifys,
                sort, keywords, isStar, selectOptions, showControls, charge_Ids, filter_type, is_binary);
    }

    /**
     * On a true emission the local task takes the new status and records the current user as the
     * last modifier. FINISH sets completed_time to the current time formatted "yyyy-MM-dd HH:mm"
     * via DateUtil.getStr. UNFINISH clears it to "". Any other status leaves completed_time
     * unchanged. A false emission leaves the task untouched.
     */
    public Observable<Boolean> updateTaskStatus(final Task task, final int status) {
        return mTaskRepository.updateTaskStatus(task.task_id, status, task.project_id) //获取中包含的projectId
                .doOnNext(new Action1<Boolean>() {
                    // The switch covers only FINISH and UNFINISH; the annotation silences the lint
                    // check that expects every int-def constant to have a case.
                    @SuppressLint("SwitchIntDef")
                    @Override
                    public void call(Boolean success) {
                        if (success) {
                            task.task_status = status;
                            task.status_last_modify_user = mGlobalEntity.getCurUser();
                            switch (status) {
                                case Task.TaskStatus.FINISH:
                                    task.completed_time = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                                    break;
                                case Task.TaskStatus.UNFINISH:
                                    task.completed_time = "";
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Same local update as updateTaskStatus, but includeSubTasks and clearActualStartTime go only
     * to the repository. Only this task object is changed here, never its sub_tasks. The
     * completion time is formatted with DateUtil.getChinaDateStr rather than getStr.
     */
    public Observable<Boolean> updateTaskStatusWithSub(final Task task, final int status, boolean includeSubTasks, boolean clearActualStartTime) {
        return mTaskRepository.updateTaskStatusWithSub(task.task_id, status, task.project_id, includeSubTasks, clearActualStartTime) //获取中包含的projectId
                .doOnNext(new Action1<Boolean>() {
                    @SuppressLint("SwitchIntDef")
                    @Override
                    public void call(Boolean success) {
                        if (success) {
                            task.task_status = status;
                            task.status_last_modify_user = mGlobalEntity.getCurUser();
                            switch (status) {
                                case Task.TaskStatus.FINISH:
                                    task.completed_time = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm");
                                    break;
                                case Task.TaskStatus.UNFINISH:
                                    task.completed_time = "";
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * For a Void stream, doOnNext runs only if the repository actually emits an item. If it
     * completes without emitting, task.classify keeps its old value.
     */
    public Observable<Void> updateTaskClassify(final Task task, final int classify) {
        return mTaskRepository.updateTaskClassify(task.task_id, classify, task.project_id) //获取中包含的projectId
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.classify = classify;
                    }
                });
    }

    /**
     * Requests the detail with null as the repository's second parameter.
     */
    public Observable<Task> getTaskDetail(String taskId) {
        return mTaskRepository.getTaskDetail(taskId, null);
    }

    /**
     * The repository takes taskID first and pageIndex and pageSize after it, with null between
     * pageSize and onlyFile. That order differs from this method's own parameter order.
     */
    public Observable<TaskCommentData> getTaskTopics(int pageIndex, int pageSize, String taskID, boolean onlyFile) {
        return mTaskRepository.getTaskTopics(taskID, pageIndex, pageSize, null, onlyFile);
    }

    public Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId) {
        return mTaskRepository.getTaskLog(pageIndex, pageSize, taskId);
    }

    /**
     * Children are looked up from the given task's project_id and task_id, so vm must be non-null.
     */
    public Observable<List<Task>> getDirectChildrenTasks(Task vm, int sort) {
        return mTaskRepository.getDirectChildrenTasks(vm.project_id, vm.task_id, sort);
    }

    /**
     * Returns false at the first group with a positive count and true otherwise; an empty list
     * counts as empty. For example, counts 0, 0, 3 give false at the third group. A null list
     * throws NullPointerException in the loop.
     */
    public boolean isEmpty(List<TaskClassify> taskClassifyList) {
        for (TaskClassify taskClassify : taskClassifyList) {
            if (taskClassify.getCount() > 0) {
                return false;
            }
        }
        return true;
    }

    public Observable<Void> deleteProject(String folderId, boolean removeTasks, String companyId) {
        return mTaskRepository.deleteProject(folderId, removeTasks, companyId);
    }

    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String companyId) {
        return mTaskRepository.makeProjectToTop(projectId, isTop, companyId);
    }

    /**
     * The fileId argument is what the repository's moveProjectToFolder receives as its target.
     */
    public Observable<Void> moveProjectToFile(String projectId, String fileId, String companyId) {
        return mTaskRepository.moveProjectToFolder(projectId, fileId, companyId);
    }

    public Observable<Void> makeProjectArchived(String projectId, boolean archived, String companyId) {
        return mTaskRepository.makeProjectArchived(projectId, archived, companyId);
    }

    public Observable<Void> makeProjectHidden(String projectId, boolean hide, String companyId) {
        return mTaskRepository.makeProjectHidden(projectId, hide, companyId);
    }

    public Observable<Void> updateProjectVisibility(String projectId, String groups, int visibility, String companyId) {
        return mTaskRepository.updateProjectVisibility(projectId, groups, visibility, companyId);
    }

    public Observable<ProjectBoard> addProjectBoard(String projectId, String boardName, int sort, String companyId) {
        return mTaskRepository.addProjectBoard(projectId, boardName, sort, companyId);
    }

    public Observable<Void> deleteProjectBoard(String projectId, String boardId, String companyId) {
        return mTaskRepository.deleteProjectBoard(projectId, boardId, companyId);
    }

    /**
     * The sort value here is a String, whereas addProjectBoard takes it as an int.
     */
    public Observable<Void> modifyProjectBoard(String projectId, String projectBoardId, String boardName, String sort, String companyId) {
        return mTaskRepository.modifyProjectBoard(projectId, projectBoardId, boardName, sort, companyId);
    }

    public Observable<Void> deleteTaskTopic(String taskId, String topicId, Boolean isAttachment) {
        return mTaskRepository.deleteTaskTopic(taskId, topicId, isAttachment);
    }

    /**
     * Compares the current user's contactId with the comment creator's. equals is called on the
     * current user's id, so a null creator id gives false, while a null current-user id throws.
     */
    public boolean canDeleteComment(Discussion vm) {
        return mGlobalEntity.getCurUser()
                .contactId
                .equals(vm.createAccount.contactId);
    }

    /**
     * Same ownership check as canDeleteComment, but reads the author through
     * DiscussionVM.getUser().
     */
    public boolean canDeleteProjectComment(DiscussionVM vm) {
        return mGlobalEntity.getCurUser()
                .contactId
                .equals(vm.getUser().contactId);
    }


    /**
     * Charger permission always passes, Member passes only while the task is unlocked, and every
     * other permission fails. For example, Member with is_lock true gives false. The same
     * expression is repeated independently in the later canAdd, canEdit, canLink and canEntrust
     * checks, so a rule change has to be made in each copy.
     */
    public boolean canEditStatus(@NonNull Task task) {

        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canAddSubTask(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    /**
     * Any permission except None may copy, whether or not the task is locked.
     */
    public boolean canCopy(@NonNull Task task) {
        return task.permission != Task.Permission.None;
    }

    /**
     * Has no parentheses around the Member clause, but && binds tighter than ||, so it applies the
     * same rule as canEditStatus.
     */
    public boolean canLinkFolder(@NonNull Task task) {
        return (task.permission == Task.Permission.Charger)
                || !task.is_lock && task.permission == Task.Permission.Member;
    }

    public boolean canLinkParent(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEntrust(@NonNull Task task) {

        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    /**
     * A task charged to the current user can never be exited; otherwise exiting needs the current
     * user among task.members. For example, a Member-permission user listed in members gives true.
     * Null or empty members give false. Matching relies on TaskMember.equals accepting a Contact,
     * and a Charger task with a null charge_user_account_id throws.
     */
    public boolean canExit(@NonNull Task task) {
        if (task.permission == Task.Permission.Charger) {
            if (task.charge_user_account_id.equals(mGlobalEntity.getCurUser().contactId)) {
                return false;
            }
        }
        if (task.members == null || task.members.size() == 0) return false;
        for (TaskMember taskMemberVM : task.members) {
            if (taskMemberVM.equals(mGlobalEntity.getCurUser())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the charger may delete; the lock flag is not consulted.
     */
    public boolean canDelete(@NonNull Task task) {
        return task.permission == Task.Permission.Charger;
    }

    /**
     * Only the charger may toggle the lock, so locking limits Members but never the charger.
     */
    public boolean canEditLock(@NonNull Task task) {

        return task.permission == Task.Permission.Charger;
    }

    public boolean canAddMember(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canDeleteMember(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditDeadline(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditRelevance(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditDescription(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditTitle(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditCheckDetailList(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canEditTaskAttachments(@NonNull Task task) {
        return task.permission == Task.Permission.Charger ||
                (!task.is_lock && task.permission == Task.Permission.Member);
    }

    public boolean canApplyRejectMember(Task task) {
        return task.permission == Task.Permission.Charger;
    }


    //update
    public Observable<Void> updateTaskName(final Task task, final String taskName) {
        // The local name changes only after the repository emits. Nothing is sent, and nothing
        // changes locally, until the returned Observable is subscribed.
        return mTaskRepository.updateTaskName(task.task_id, taskName)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.task_name = taskName;
                    }
                });
    }


    /**
     * After success the member list is rebuilt and the old charger ends up first. The old charger
     * is removed, the new one is added at index 0 if absent, and then the old one is put back at
     * index 0 unless its contactId is "user-undefined". For example, members [X] with old O and
     * new N become [N, X] and then [O, N, X]. If N equals O, O is not re-added, because N already
     * matches. Membership tests depend on Contact equality against the list entries.
     */
    public Observable<Void> updateTaskChargerProperty(final Task task, final Contact newCharger) {
        return mTaskRepository.updateTaskChargerProperty(task.task_id, newCharger.contactId)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (task.members == null) task.members = new ArrayList<>();
                        if (task.members.contains(task.charge_user)) {
                            task.members.remove(task.charge_user);
                        }

                        if (!task.members.contains(newCharger)) {
                            TaskMember newChargerVM = new TaskMember(newCharger);
                            newChargerVM.member_type = 0;
                            newChargerVM.apply_type = 0;
                            task.members.add(0, newChargerVM);
                        }
                        //将旧负责人放入到成员列表
                        if (!task.members.contains(task.charge_user) && !task.charge_user.contactId.equals("user-undefined")) {
                            // A null charge_user would already have thrown at the contactId check
                            // above, so by this point the old charger is non-null.
                            final Contact oldCharger = task.charge_user;
                            TaskMember taskMemberVM = new TaskMember(oldCharger);
                            taskMemberVM.member_type = 0;
                            taskMemberVM.apply_type = 0;
                            task.members.add(0, taskMemberVM);
                        }
                        // Replaced last because the removal and re-add steps above must still read
                        // the previous charger.
                        task.charge_user = newCharger;
                    }
                });
    }

    /**
     * changeSubTask goes only to the repository; no sub-task's local dead_line is changed here.
     */
    public Observable<Void> updateTaskDeadline(final Task task, final String deadline, boolean changeSubTask) {
        return mTaskRepository.updateTaskDeadline(task.task_id, deadline, changeSubTask)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.dead_line = deadline;
                    }
                });
    }

    public Observable<Void> updateTaskDescription(final Task task, final String description) {
        return mTaskRepository.updateTaskDescription(task.task_id, description)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.des = description;
                    }
                });
    }

    /**
     * The project is addressed by projectDetail.folder_id, and only folder_description is updated
     * locally.
     */
    public Observable<Void> updateProjectDescription(final ProjectDetail projectDetail, final String content) {
        return mTaskRepository.updateFolderDes(projectDetail.folder_id, content)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        projectDetail.folder_description = content;
                    }
                });
    }

    /**
     * A null folder sends "" and sets task.folder to null. On success the task also loses its
     * parent and stage locally: parent references and ids become null, is_parent_task_charge
     * becomes false, and all stage fields become null, so the object no longer points at a parent
     * or stage from its earlier folder.
     */
    public Observable<Void> updateTaskFolderId(final Task task, final Project taskFolder) {
        return mTaskRepository.updateTaskFolderId(task.task_id, taskFolder == null ? "" : taskFolder.folder_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.folder = taskFolder;
                        task.parent_task = null;
                        task.parent_task_id = null;
                        task.top_parent_task_id = null;
                        task.is_parent_task_charge = false;
                        task.stage_id = null;
                        task.stage_name = null;
                        task.folder_stage = null;
                    }
                });
    }

    public Observable<Void> updateTaskLocked(final Task task, final boolean isLock) {
        return mTaskRepository.updateTaskLocked(task.task_id, isLock, task.project_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.is_lock = isLock;
                    }
                });
    }

    /**
     * A null parent sends "" and returns early, leaving parent_task null and parent_task_id "".
     * Unlike updateTaskFolderId it uses "" rather than null, and top_parent_task_id is left
     * untouched in both branches.
     */
    public Observable<Void> updateTaskParentId(final Task task, final Task parentTaskVM) {
        if (parentTaskVM == null) {
            return mTaskRepository.updateTaskParentId(task.task_id, "")
                    .doOnNext(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            task.parent_task = null;
                            task.parent_task_id = "";
                        }
                    });
        }

        // Only the direct parent reference and id are set; parentTaskVM's own sub_tasks list is
        // not updated.
        return mTaskRepository.updateTaskParentId(task.task_id, parentTaskVM.task_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.parent_task = parentTaskVM;
                        task.parent_task_id = parentTaskVM.task_id;
                    }
                });
    }

    public Observable<Void> updateTaskMemberNotice(final Task task, final boolean isNotice) {
        return mTaskRepository.updateTaskMemberNotice(task.task_id, isNotice, task.project_id) //获取中包含的projectId
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.is_notice = isNotice;
                    }
                });
    }

    public Observable<Void> updateTaskMemberStar(final Task task, final boolean isLoveTask) {
        return mTaskRepository.updateTaskMemberStar(task.task_id, isLoveTask, task.project_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.is_favorite = isLoveTask;
                    }
                });
    }

    /**
     * Only the repository is asked to delete; no local list is changed here, so callers must
     * remove the task themselves.
     */
    public Observable<Void> deleteTask(Task vm, boolean isFocusOnNewlyTask) {
        return mTaskRepository.deleteTask(vm.task_id, isFocusOnNewlyTask, vm.project_id); //获取中包含的projectId
    }

    /**
     * The current user becomes the charger. The folder, stage and project come from the parent,
     * and the remaining positional arguments are fixed defaults. On success the new task is
     * inserted at index sub_count and sub_count is incremented: with sub_count 2 and sub_tasks [a,
     * b, c] the list becomes [a, b, new, c] and the count 3. sub_count larger than the list size
     * throws IndexOutOfBoundsException.
     */
    public Observable<Task> addSubTask(String taskName, final Task parentTask) {
        return mTaskRepository.addTask(taskName, parentTask.task_id, "", "", mGlobalEntity.getCurUserId(), null, parentTask.folder != null ? parentTask.folder.folder_id : null, -1, null, parentTask.stage_id, false, null, parentTask.project_id, null, "", true)
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task newTask) {
                        if (parentTask.sub_tasks == null) parentTask.sub_tasks = new ArrayList<>();
                        parentTask.sub_tasks.add(parentTask.sub_count, newTask);
                        parentTask.sub_count++;
                    }
                });
    }

    /**
     * Identical to addSubTask except that the charger's account id comes from the caller instead
     * of the current user.
     */
    public Observable<Task> addSubTaskV2(String taskName, final Task parentTask, String charge_account_id) {
        return mTaskRepository.addTask(taskName, parentTask.task_id, "", "", charge_account_id, null, parentTask.folder != null ? parentTask.folder.folder_id : null, -1, null, parentTask.stage_id, false, null, parentTask.project_id, null, "", true)
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task newTask) {
                        if (parentTask.sub_tasks == null) parentTask.sub_tasks = new ArrayList<>();
                        parentTask.sub_tasks.add(parentTask.sub_count, newTask);
                        parentTask.sub_count++;
                    }
                });
    }

    /**
     * Joins the member contactIds with commas, so [A, B] gives "A,B" and no members give "".
     * options.members must be non-null. The company's companyId is sent as the project id, with
     * "project_mine" mapped to null. A null deadline or startTime is sent as null, otherwise it is
     * formatted with DateUtil.getChinaDateStr. No parent task id is sent, so the task is created
     * at top level.
     */
    public Observable<Task> addTask(TaskCreateOptions options) {
        final StringBuilder memberIds = new StringBuilder();
        if (options.members.size() > 0) {
            final List<? extends Contact> members = options.members;
            for (Contact member : members) {
                memberIds.append(member.contactId);
                memberIds.append(",");
            }
            // Runs only when at least one member was appended, so a trailing comma always exists
            // to delete.
            memberIds.deleteCharAt(memberIds.length() - 1);
        }
        String projectId = options.company.companyId;
        return mTaskRepository.addTask(
                options.title,
                null,
                options.description,
                options.deadline != null ? DateUtil.getChinaDateStr(options.deadline) : null,
                options.chargeUser.contactId,
                memberIds.toString(),
                options.folder != null ? options.folder.folder_id : null,
                -1,
                null,
                options.stage != null ? options.stage.stage_id : null,
                false,
                null,
                "project_mine".equals(projectId) ? null : projectId,
                options.itemId,
                options.startTime != null ? DateUtil.getChinaDateStr(options.startTime) : null,
                true
        );
    }

    //退出任务
    public Observable<Void> exitTask(Task task) {
        // Exiting is removal of the current user's contact, including the local member-list
        // update.
        return removeAMemberFromATask(task, mGlobalEntity.getCurUser());
    }

    //删除任务成员
    public Observable<Void> removeAMemberFromATask(final Task task, final Contact member) {
        // This repository call takes project_id before task_id, unlike most task calls here. The
        // local removal uses equals between the Contact and the list entries, and a null
        // task.members throws in doOnNext.
        return mTaskRepository.removeAMemberFromATask(task.project_id, task.task_id, member.contactId)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.members.remove(member);
                    }
                });
    }

    //任务增加成员
    public Observable<Void> addMembersToATask(final Task task, List<Contact> members) {

        // Builds the comma-joined account ids and matching TaskMember entries, with apply_type and
        // member_type both 0, before calling the repository. An empty members list makes
        // deleteCharAt(-1) throw StringIndexOutOfBoundsException right here, before any Observable
        // is returned. On success the entries are appended with no duplicate check.
        StringBuilder accountIds = new StringBuilder();
        final List<TaskMember> taskMembers = new ArrayList<>();
        for (Contact member : members) {
            accountIds.append(member.contactId);
            accountIds.append(",");

            TaskMember taskMemberVM = new TaskMember(member);
            taskMemberVM.apply_type = 0;
            taskMemberVM.member_type = 0;
            taskMembers.add(taskMemberVM);
        }
        accountIds.deleteCharAt(accountIds.length() - 1);

        return mTaskRepository.addMembersToATask(task.task_id, accountIds.toString(), task.project_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        task.members.addAll(taskMembers);
                    }
                });

    }

    /**
     * Same id joining and empty-list behaviour as the Task overload, but it works from plain ids,
     * and no local object is updated on success.
     */
    public Observable<Void> addMembersToATask(String taskId, String projectId, List<Contact> members) {

        StringBuilder accountIds = new StringBuilder();
        final List<TaskMember> taskMembers = new ArrayList<>();
        for (Contact member : members) {
            accountIds.append(member.contactId);
            accountIds.append(",");

            TaskMember taskMemberVM = new TaskMember(member);
            taskMemberVM.apply_type = 0;
            taskMemberVM.member_type = 0;
            taskMembers.add(taskMemberVM);
        }
        accountIds.deleteCharAt(accountIds.length() - 1);

        return mTaskRepository.addMembersToATask(taskId, accountIds.toString(), projectId);

    }


    //完成/撤销申请
    public Observable<Void> updateJoiningStatusOnTask(final Task task, final int joiningState, final TaskMember memberVM) {
        // The member is addressed by memberVM.contactId; on success only that member's apply_type
        // takes the new joining state.
        return mTaskRepository.updateJoiningStatusOnTask(task.task_id, joiningState, memberVM.contactId)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        memberVM.apply_type = joiningState;
                    }
                });
    }

    public Observable<Void> quitProject(String folderId, String accountId, boolean clearTask, String companyId) {
        return mTaskRepository.quitProject(folderId, accountId, clearTask, companyId);
    }

    public Observable<Void> deleteProjectComment(String companyId, String folderId, String commentId) {
        return mTaskRepository.deleteProjectComment(companyId, folderId, commentId);
    }

    public Observable<Void> addProjectMember(String members, String folderId, String companyId) {
        return mTaskRepository.addProjectMember(members, folderId, companyId);
    }

    public Observable<Void> applyToBeProjectMember(String msg, String folderId, String companyId) {
        return mTaskRepository.applyToBeProjectMember(msg, folderId, companyId);
    }

    /**
     * The repository takes isAdmin before folderId, the reverse of this method's parameter order.
     */
    public Observable<Void> addProjectAdmin(String charger, String folderId, boolean isAdmin, String companyId) {
        return mTaskRepository.addProjectAdmin(charger, isAdmin, folderId, companyId);
    }

    public Observable<Void> updateProjectDetail(String chargeUser, String folderName, String folderId, String describe, String companyId) {
        return mTaskRepository.updateProjectDetail(chargeUser, folderName, folderId, describe, companyId);
    }

    public Observable<List<Task>> getAvailableTasks(Task vm, String keyword) {
        return mTaskRepository.getAvailableTasks(vm.project_id, keyword, vm.task_id);
    }

    /**
     * A null or empty createdId falls back to the task's charger contactId. The repository
     * receives project_id third and the creator between copyFolder and copyMembers, so this
     * argument order must be kept when editing.
     */
    public Observable<Void> duplicateATask(Task vm, String taskName, boolean copyDescription, boolean copyFolder, boolean copyMembers, boolean copyTags, boolean copyDeadline, boolean copySubTasks, boolean copyAttachments, boolean copyChecklist, String createdId) {
        return mTaskRepository.duplicateATask(vm.task_id, taskName, vm.project_id, copyDescription, copyFolder, TextUtils.isEmpty(createdId) ? vm.charge_user.contactId : createdId, copyMembers, copyTags, copyDeadline, copySubTasks, copyAttachments, copyChecklist);
    }

    public Observable<Void> applyForJoiningATask(String taskId) {
        return mTaskRepository.applyForJoiningATask(taskId);
    }

    /**
     * The boardId is forwarded as the task's new stage; the Boolean result is passed through with
     * no local update.
     */
    public Observable<Boolean> updateTaskStage(String taskId, String boardId, String companyId, String projectId) {
        return mTaskRepository.updateTaskStage(taskId, boardId, companyId, projectId);
    }

    public Observable<List<ProjectDetail>> getAvailableFolders(String projectId, String keyword, int pageIndex, int pageSize) {
        return mTaskRepository.getAvailableFolders(projectId, keyword, pageIndex, pageSize);
    }

    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String projectId, String keyword, int pageIndex, int pageSize) {
        return mTaskRepository.getFoldersForCreateTask(projectId, keyword, pageIndex, pageSize);
    }

    public Observable<TaskCommentVM> sendTaskReply(String taskId, String replyId, String content, String attachments, String knowledgeAtts, String location) {
        // VMUtil.toVM wraps the single reply in a TaskCommentVM. Here knowledgeAtts comes before
        // location.
        return mTaskRepository.sendTaskReply(taskId, replyId, content, attachments, knowledgeAtts, location).compose(VMUtil.toVM(TaskCommentVM.class));
    }

    public Observable<CreateProjectFolderResponse> createProjectFolder(String name, int sort, String projectId, String companyId) {
        return mTaskRepository.createProjectFolder(name, sort, projectId, companyId);
    }

    public Observable<TeamWorkMemberCollection> selectWorkingMember(String companyId) {
        return mTaskRepository.selectWorkingMember(companyId);
    }

    /**
     * Unlike sendTaskReply, location comes before knowledgeAtts here, and a replyUserId is also
     * sent.
     */
    public Observable<ProjectCommentVM> sendProjectReply(String projectId, String replyId, String replyUserId, String content, String attachments, String location, String knowledgeAtts) {
        return mTaskRepository.sendProjectReply(projectId, replyId, replyUserId, content, attachments, location, knowledgeAtts).compose(VMUtil.toVM(ProjectCommentVM.class));
    }

    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String folderId, int pageIndex, int pageSize) {
        return mTaskRepository.getAttachmentsFromAFolder(folderId, pageIndex, pageSize);
    }

    /**
     * Every tag is wrapped as a TaskTagVM, the same type the list queries later collapse back into
     * an id string.
     */
    public Observable<List<TaskTagVM>> getAllTags() {
        return mTaskRepository.getAllTags().compose(VMUtil.toVMList(TaskTagVM.class));
    }

    public Observable<List<TaskTagVM>> getTags(String projectId, String folderId, int fromType, String other) {
        return mTaskRepository.getTags(projectId, folderId, fromType, other).compose(VMUtil.toVMList(TaskTagVM.class));
    }

    public Observable<Boolean> saveTaskTags(String taskId, String tagsJson) {
        return mTaskRepository.saveTaskTags(taskId, tagsJson);
    }

    /**
     * Forwards to the repository's query for tasks that are new or have new comments.
     */
    public Observable<List<TaskWithUpdate>> getTasksWithUpdates() {
        return mTaskRepository.getTasksNewOrWithNewComment();
    }

    public Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String fileId) {
        return mTaskRepository.removeTaskControlAttachment(taskId, controlId, fileId);
    }

    /**
     * This variant returns preview image models and takes knowledgeAtts;
     * updateControlValueWitoutAttachment below returns a Boolean and takes isDetail instead.
     */
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String value, String knowledgeAtts) {
        return mTaskRepository.updateControlValue(taskId, controlId, value, knowledgeAtts);
    }

    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String folderId, boolean isDetail) {
        return mTaskRepository.getTaskOptionsInFolder(folderId, isDetail);
    }

    public Observable<Boolean> updateFolderStageConfig(String folderId, int stageConfig) {
        return mTaskRepository.updateFolderStageConfig(folderId, stageConfig);
    }

    public Observable<List<ProjectTemplateTypeData>> getTemplateTypeData() {
        return mTaskRepository.getProjectTemplateTypeData();
    }

    public Observable<Boolean> saveAsMyFolderTemplate(String id) {
        return mTaskRepository.saveAsMyFolderTemplate(id);
    }

    public Observable<List<ProjectTemplate>> getProjectTemplate(String typeId) {
        return mTaskRepository.getTemplatesByTemplateTypeName(typeId);
    }

    public Observable<List<TaskCustomControl>> getTaskControls(String id, boolean isDetail) {
        return mTaskRepository.getTaskControls(id, isDetail);
    }

    public Observable<Boolean> updateControlValueWitoutAttachment(String taskId, String controlId, String value, boolean isDetail) {
        return mTaskRepository.updateControlValueWithOutAttachment(taskId, controlId, value, isDetail);
    }

    public Observable<ArrayList<ProvinceCity>> getProvice() {
        return mTaskRepository.getProvice();
    }

    public Observable<ArrayList<ProvinceCity>> getCityArea(String id) {
        return mTaskRepository.getCityArea(id);
    }

    /**
     * Each attachment is wrapped as a TaskCommentAttachmentVM.
     */
    public Observable<List<TaskCommentAttachmentVM>> getTaskCommentAttachments(String taskId, int pageIndex, int pageSize) {
        return mTaskRepository.getTaskCommentAttachments(taskId, pageIndex, pageSize).compose(VMUtil.toVMList(TaskCommentAttachmentVM.class));
    }

    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        return mTaskRepository.getCheckDetailList(taskId);
    }

    public Observable<AddCheckDetailList> addCheckDetailList(String taskId, String title, String previous_checkList_id) {
        return mTaskRepository.addCheckDetailList(taskId, title, previous_checkList_id);
    }

    public Observable<Boolean> updateCheckDetailListIndex(String checkListId, String previousHeaderId) {
        return mTaskRepository.updateCheckDetailListIndex(checkListId, previousHeaderId);
    }

    public Observable<Boolean> updateCheckDetailListName(String checkListId, String title) {
        return mTaskRepository.updateCheckDetailListName(checkListId, title);
    }

    public Observable<Boolean> removeCheckDetailList(String checkListId) {
        return mTaskRepository.removeCheckDetailList(checkListId);
    }

    /**
     * The json string is forwarded as is; this method neither builds nor checks it.
     */
    public Observable<AddCheckItemList> addCheckItems(String listId, String json) {
        return mTaskRepository.addCheckItems(listId, json);
    }

    public Observable<Boolean> updateCheckItemIndex(String checkItemId, String previousItemId, String targetChecklistId) {
        return mTaskRepository.updateCheckItemIndex(checkItemId, previousItemId, targetChecklistId);
    }

    public Observable<Boolean> updateCheckItemName(String checkItemId, String name) {
        return mTaskRepository.updateCheckItemName(checkItemId, name);
    }

    public Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean isDone) {
        return mTaskRepository.updateCheckItemStatus(checkItemId, isDone);
    }

    public Observable<Boolean> removeCheckItem(String checkItemId) {
        return mTaskRepository.removeCheckItem(checkItemId);
    }

    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String addItemId) {
        return mTaskRepository.getIdForItemConvertTask(addItemId);
    }

    /**
     * The new comment is wrapped as a ScheduleCommentVM. All text arguments pass through in
     * declared order.
     */
    public Observable<ScheduleCommentVM> addScheduleComment(String scheduleId, String content, String currentTime, String replyUId, String filePid, String knowledgeAtts, String location) {
        return mTaskRepository.addScheduleComment(scheduleId, content, currentTime, replyUId, filePid, knowledgeAtts, location)
                .compose(VMUtil.toVM(ScheduleCommentVM.class));
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mTaskRepository.getNodeDetail(nodeId);
    }

    public Observable<Node> getDetailByUrl(String fileUrl) {
        return mTaskRepository.getDetailByUrl(fileUrl);
    }

    public Observable<Void> updateFolderTemplateScope(String folderId, boolean isTemplate) {
        return mTaskRepository.updateFolderTemplateScope(folderId, isTemplate);
    }

    /**
     * Only the repository is called; no local Task is changed, so callers must apply the returned
     * UpdateTaskStartEndTimeData themselves.
     */
    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String task_id, String start_time, String deadline, boolean time_lock, String updateType) {
        return mTaskRepository.updateTaskStartEndTime(task_id, start_time, deadline, time_lock, updateType);
    }

    public Observable<Boolean> updateTaskActualStartTime(String task_id, String actualStartTime) {
        return mTaskRepository.updateTaskActualStartTime(task_id, actualStartTime);
    }

    public Observable<FolderTaskGanttData> getFolderTaskGantt(String folderId) {
        return mTaskRepository.getFolderTaskGantt(folderId);
    }

    public Observable<String> getDefaultProjectOfSetting() {
        return mTaskRepository.getDefaultProjectOfSetting();
    }

    public Observable<List<SubordniteTaskSetting>> getSettings(String project_id) {
        return mTaskRepository.getSettings(project_id);
    }

    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String project_id, String account_ids, String start_time, String end_time) {
        return mTaskRepository.getSubordinateTaskGantt(project_id, account_ids, start_time, end_time);
    }

    public Observable<Boolean> followUserofSetting(String project_id, String account_id) {
        return mTaskRepository.followUserofSetting(project_id, account_id);
    }

    public Observable<Boolean> unfollowUserofSetting(String project_id, String account_id) {
        return mTaskRepository.unfollowUserofSetting(project_id, account_id);
    }

    public Observable<Boolean> updateUserStatusOfSetting(String project_id, String account_id, boolean is_hidden) {
        return mTaskRepository.updateUserStatusOfSetting(project_id, account_id, is_hidden);
    }

    /**
     * All flags are forwarded in the same order; they share the boolean type, so swapping two of
     * them compiles silently.
     */
    public Observable<Boolean> duplicateFolder(String folderId, String projectId, String folderName, boolean is_project_stage, boolean is_folder_description,
                                               boolean is_project_template, String charge_account_id, boolean is_tasks, boolean is_task_description, boolean is_member, boolean is_chargeduser, boolean is_attachments) {
        return mTaskRepository.duplicateFolder(folderId, projectId, folderName, is_project_stage, is_folder_description, is_project_template,
                charge_account_id, is_tasks, is_task_description, is_member, is_chargeduser, is_attachments);
    }

    /**
     * Returns Void, whereas getTaskAttachmentsNew below returns the attachment list.
     */
    public Observable<Void> getTaskAttachments(String taskId) {
        return mTaskRepository.getTaskAttachments(taskId);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String taskId, String atts, String knowledgeAtts) {
        return mTaskRepository.addTaskAttachments(taskId, atts, knowledgeAtts);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId) {
        return mTaskRepository.getTaskAttachmentsNew(taskId);
    }

    public Observable<Boolean> removeTaskAttachment(String taskId, String fileId) {
        return mTaskRepository.removeTaskAttachment(taskId, fileId);
    }

    public Observable<List<RelevanceControl>> getRelationSources(int type, int sourceType, String sourceId, String keywords, int pageIndex, int pageSize) {
        return mTaskRepository.getRelationSources(type, sourceType, sourceId, keywords, pageIndex, pageSize);
    }

    public Observable<Boolean> editLinkAttachment(String fileId, String title, String originLinkUrl) {
        return mTaskRepository.editLinkAttachment(fileId, title, originLinkUrl);
    }

    /**
     * Member and special account ids must arrive already joined into strings; unlike addTask, no
     * joining is done here. Every argument is a String and is forwarded positionally.
     */
    public Observable<ConvertCalendarToTask> convertCalendarToTask(String calendarId, String calendar_time, String projectId, String folderId, String folderName, String stageId, String chargeAccountId, String memberAccountIds, String specialAccountIds, String taskName, String description, String start_time, String deadline, String splits, String knowledgeAtts) {
        return mTaskRepository.convertCalendarToTask(calendarId, calendar_time, projectId, folderId, folderName, stageId, chargeAccountId, memberAccountIds, specialAccountIds, taskName, description, start_time, deadline, splits, knowledgeAtts);
    }

    /**
     * Same shape as convertCalendarToTask, with a post id in place of the calendar id and calendar
     * time.
     */
    public Observable<ConvertCalendarToTask> convertPostToTask(String postId, String projectId, String folderId, String folderName, String stageId, String chargeAccountId, String memberAccountIds, String specialAccountIds, String taskName, String description, String start_time, String deadline, String splits, String knowledgeAtts) {
        return mTaskRepository.convertPostToTask(postId, projectId, folderId, folderName, stageId, chargeAccountId, memberAccountIds, specialAccountIds, taskName, description, start_time, deadline, splits, knowledgeAtts);
    }

    public Observable<Boolean> appendPostToTask(String postId, String taskId) {
        return mTaskRepository.appendPostToTask(postId, taskId);
    }

    public Observable<List<TaskMember>> getFolderTaskCharges(String folderId) {
        return mTaskRepository.getFolderTaskCharges(folderId);
    }

    /**
     * Forwarded unchanged; projectId here is not mapped from "project_mine" to null as it is in
     * the list queries.
     */
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String folderId, String projectId, int classify, boolean isFavorite) {
        return mTaskRepository.getTwoTypeTaskCount(folderId, projectId, classify, isFavorite);
    }

    public Observable<Boolean> updateCompleteTime(String taskId, String time) {
        return mTaskRepository.updateCompleteTime(taskId, time);
    }

    /**
     * Arguments pass through unchanged to the repository in the same order.
     */
    public Observable<Boolean> setStageOwner(String folderId, String id, String account) {
        return mTaskRepository.setStageOwner(folderId, id, account);
    }


}
