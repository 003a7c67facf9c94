/*
 * Forwards task, folder, stage, checklist, tag, attachment, comment and Gantt operations to remote
 * service interfaces, adding the current session token to each call. Each public method gets an
 * ITaskService proxy from the shared ApiServiceProxy, reads the token from the shared GlobalEntity
 * at call time, and passes it as the first argument. The result is the service's Observable,
 * returned unchanged. getTaskList is the only method that reshapes a response. getNodeDetail is
 * the only one that uses the IKnowledgeService proxy. Several methods reorder their arguments or
 * add fixed literal flags before delegating, so the repository signature does not always match the
 * service signature.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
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
import com.lorbedor.data.model.net.task.ProjectComment;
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
import com.lorbedor.data.model.net.task.TaskData;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.data.repository.task.ITaskRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Implements ITaskRepository as a thin delegation layer with no caching and no local state beyond
 * its two injected collaborators. A new operation follows the same pattern: get the proxy, add the
 * token, and forward the arguments in the order the service method declares.
 */
public class TaskRepositoryImpl implements ITaskRepository {
    /**
     * Source of the service proxies used by every method. It is set once in the constructor and
     * never reassigned.
     */
    private ApiServiceProxy mApiServiceProxy;

    /**
     * Holds the session token that every request sends. It is queried on each call rather than
     * copied, so a token replaced in this object is used by the next request.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Called by the javax.inject dependency injector, which supplies both collaborators. No calls
     * are made here, so building the repository sends no requests.
     */
    @Inject
    public TaskRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity entity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = entity;
    }

    /**
     * Looks up the ITaskService proxy each time it is called. Methods that call
     * mApiServiceProxy.getProxy(ITaskService.class) inline get the same kind of proxy through the
     * same call.
     */
    private ITaskService getTaskService(){
        return mApiServiceProxy.getProxy(ITaskService.class);
    }

    /**
     * Gives access to the knowledge-base service. Only getNodeDetail uses it.
     */
    private IKnowledgeService getKnowledgeService(){
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    /**
     * The repository exposes fourteen filter parameters. The service call takes seventeen: two
     * extra fixed flags are inserted here, and callers cannot change them.
     */
    @Override
    public Observable<List<Task>> getTaskList(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String classifys, int sort, String completeTime, String keywords, boolean isStar) {
        // The literal false goes right after tags, and the literal true is the last argument.
        // Everything else is forwarded in the repository's own order.
        return getTaskService().getTaskList(getToken(), projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other, classifys, sort, completeTime, keywords, isStar, true)
                .map(new Func1<List<TaskData>, List<Task>>() {
                    @Override
                    public List<Task> call(List<TaskData> parentTasks) {
                        // The service wraps results in a list of TaskData groups, and only the
                        // first group's tasks are kept. For example, a response of two groups
                        // holding 3 and 5 tasks yields the 3-task list. A null or empty response
                        // yields a new empty ArrayList, so subscribers get a list instead of a
                        // null. The first group's tasks field is returned as it is, without a copy
                        // or a null check.
                        return parentTasks != null && parentTasks.size() > 0 ? parentTasks.get(0).tasks : new ArrayList<Task>();
                    }
                });
    }


    /**
     * Unlike getTaskList, the folder-grouped response is passed straight through, and sort moves
     * to the last position.
     */
    @Override
    public Observable<List<TaskFolder>> getTaskListByFolder(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String completeTime, String keywords, boolean isStar,int sort) {
        // false is inserted after tags and true before sort. completeTime, keywords and sort are
        // forwarded, but isStar is not passed to the service.
        return getTaskService().getTaskListByFolder(getToken(), projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other,completeTime, keywords, true,sort);
    }

    /**
     * Fetches the pinned folders, using only the token. No filter arguments are sent.
     */
    @Override
    public Observable<List<Project>> getTopProject() {
        return mApiServiceProxy.getProxy(ITaskService.class).getStickyFolders(mGlobalEntity.getToken());
    }

    /**
     * Forwards projectId to the call that returns first-level folders and files.
     */
    @Override
    public Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getFirstLevelFoldersAndFilesByProjectId(mGlobalEntity.getToken(), projectId);
    }

    /**
     * Returns hidden folders for the given project id, as the service reports them.
     */
    @Override
    public Observable<List<Project>> getHiddenFolderByProjectId(String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getHiddenFolders(mGlobalEntity.getToken(), projectId);
    }

    /**
     * Returns archived folders for the given project id.
     */
    @Override
    public Observable<List<Project>>  getFiledFolderByProjectId(String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getArchivedFolders(mGlobalEntity.getToken(), projectId);
    }

    /**
     * Here completeTime is an int, while the other list queries take it as a String.
     */
    @Override
    public Observable<List<Task>>  getUnlinkedTaskByProjectId(String projectId,int pageIndex,int pageSize,String tag,int completeTime,String executor,int sort) {
        // Two fixed literals are added: false after executor and true after sort. The remaining
        // arguments keep the repository order.
        return mApiServiceProxy.getProxy(ITaskService.class).getOrphanedTasks(mGlobalEntity.getToken(), projectId,pageIndex,
                pageSize,tag,completeTime,executor,false,sort,true);
    }

    /**
     * All seven arguments pass to addFolder in the same order, after the token. templateId and
     * folderId are sent as received, with no check for null or empty.
     */
    @Override
    public Observable<CreateProjectResponse> createFolder(String folderName,
                                                          String principal_id, int type, String users, String companyId,String folderId,String templateId) {
        return mApiServiceProxy.getProxy(ITaskService.class).addFolder(mGlobalEntity.getToken(),
                folderName, principal_id, type, users, companyId,folderId,templateId);

    }

    /**
     * folderId comes before projectId, matching the service's getFoldersByFileid order.
     */
    @Override
    public Observable<List<Project>> getProjectsByFolderId(String folderId, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getFoldersByFileid(mGlobalEntity.getToken(), folderId, projectId);
    }

    /**
     * The repository takes companyId before isMine, but the service call puts isMine first.
     */
    @Override
    public Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String companyId, boolean isMine, int index, int size) {
        // Argument order sent: token, folderId, isMine, companyId, index, size.
        return mApiServiceProxy.getProxy(ITaskService.class).getCommentsByFolderId(mGlobalEntity.getToken(), folderId, isMine, companyId,index, size);
    }

    /**
     * Uses the four-argument addFolderFile overload that includes projectSource and principal_id.
     * createProjectFolder uses another overload of the same service method.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectDirectory(String folderName, int projectSource, String principal_id, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).addFolderFile(mGlobalEntity.getToken(), folderName, projectSource, principal_id, companyId);
    }

    /**
     * The paging arguments pageIndex and pageSize pass through unchanged, followed by companyId.
     */
    @Override
    public Observable<List<ProjectLog>> getFolderLog(String folderId, int pageIndex, int pageSize, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderLogs(mGlobalEntity.getToken(), folderId, pageIndex, pageSize, companyId);
    }

    /**
     * The repository lists replyId before replyMsg, but the service expects the message first.
     */
    @Override
    public Observable<TaskComment> sendTaskReply(String taskId, String replyId, String replyMsg, String attachments, String knowledgeAttach, String location) {
        // The service receives taskId, replyMsg, replyId, attachments, knowledgeAttach, location,
        // in that order after the token.
        return mApiServiceProxy.getProxy(ITaskService.class).addTaskTopic(mGlobalEntity.getToken(), taskId,replyMsg,replyId,attachments,knowledgeAttach,location);
    }

    /**
     * Returns folder details for a single folder id.
     */
    @Override
    public Observable<ProjectDetail> getFolderDetailById(String folderId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderDetailsByFolderId(mGlobalEntity.getToken(), folderId);
    }

    /**
     * Returns the stages of a folder. companyId goes before projectId, as in the repository
     * signature.
     */
    @Override
    public Observable<List<ProjectBoard>> getProjectBoards(String companyId, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderStages(mGlobalEntity.getToken(), companyId, projectId);
    }

    /**
     * Seventeen caller arguments are reshaped into twenty service arguments, with reordering and
     * one fixed flag.
     */
    @Override
    public Observable<ProjectDetail> getProjectTaskList(String folderId, String projectId, long pageIndex, int pageSize, String stageId, int status, String tags, String other, String classifys, int sort, String keywords, boolean isStar, String selectOptions, boolean showControls, String charge_Ids, int filter_type, boolean is_binary) {
        // tags moves ahead of status, and a fixed false follows tags. After selectOptions and
        // showControls a fixed true is inserted, and charge_Ids, filter_type and is_binary follow.
        return mApiServiceProxy.getProxy(ITaskService.class).getFolderTaskList(mGlobalEntity.getToken(), folderId, projectId, pageIndex, pageSize, stageId, tags, false, status, other, classifys, sort, keywords,
                isStar,selectOptions,showControls,true, charge_Ids, filter_type,is_binary);
    }

    /**
     * Like getTaskList, but the grouped-by-classify list is returned without the first-group
     * unwrapping.
     */
    @Override
    public Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String classifys, String completeTime, String keywords, boolean isStar) {
        // The fixed false follows tags, and the fixed true is the last argument.
        return getTaskService().getTaskListByClassify(getToken(), projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other, classifys, completeTime, keywords, isStar, true);
    }

    /**
     * Forwards the new status code with no range check. The Boolean result is the service's own.
     */
    @Override
    public Observable<Boolean> updateTaskStatus(String projectId, int status, String companyId) {
        return getTaskService().updateTaskStatus(getToken(), projectId, status, companyId);
    }


    /**
     * Extends updateTaskStatus with the flags immediate_parent and check_class, which are
     * forwarded in the same order.
     */
    @Override
    public Observable<Boolean> updateTaskStatusWithSub(String projectId, int status, String companyId,boolean immediate_parent,boolean check_class) {
        return getTaskService().updateTaskStatusWithSub(getToken(), projectId, status, companyId,immediate_parent,check_class);
    }

    /**
     * Calls the service method updateTaskMemberClassify, so the call goes to the member-classify
     * endpoint, not one for the task itself.
     */
    @Override
    public Observable<Void> updateTaskClassify(String projectId, int classifyId, String companyId) {
        return getTaskService().updateTaskMemberClassify(getToken(), projectId, classifyId, companyId);
    }

    /**
     * Calls deleteFolder. isDeleteTask is passed as received and decides on the service side
     * whether contained tasks are also removed.
     */
    @Override
    public Observable<Void>deleteProject(String projectId, boolean isDeleteTask, String companyId)
    {
        return mApiServiceProxy.getProxy(ITaskService.class).deleteFolder(getToken(),projectId,isDeleteTask,companyId);
    }

    /**
     * Calls updateFolderIstopProperty. isTop is forwarded as is, so the same method both sets and
     * clears the flag.
     */
    @Override
    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderIstopProperty(getToken(),projectId,isTop,companyId);
    }
    /**
     * Calls moveAFolderIntoAFile, with projectId as the item moved and toFolderId as the
     * destination.
     */
    @Override
    public Observable<Void> moveProjectToFolder(String projectId, String toFolderId, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).moveAFolderIntoAFile(getToken(),projectId,toFolderId,companyId);
    }

    /**
     * Calls updateFolderArchivedProperty. isArchived both sets and clears the flag.
     */
    @Override
    public Observable<Void> makeProjectArchived(String projectId, boolean isArchived, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderArchivedProperty(getToken(),projectId,isArchived,companyId);
    }

    /**
     * Calls updateFolderIshiddenProperty. isHidden both sets and clears the flag.
     */
    @Override
    public Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderIshiddenProperty(getToken(),projectId,isHidden,companyId);
    }

    /**
     * The repository takes visibleUserId before visibility, but the service receives them the
     * other way round.
     */
    @Override
    public Observable<Void> updateProjectVisibility(String projectId, String visibleUserId, int visibility, String companyId) {
        // Order sent: token, projectId, visibility, visibleUserId, companyId.
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderVisibilityProperty(getToken(),projectId,visibility,visibleUserId,companyId);
    }

    /**
     * Returns the created ProjectBoard from addFolderStage. sort is an int here.
     */
    @Override
    public Observable<ProjectBoard> addProjectBoard(String projectId, String stageName, int sort, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).addFolderStage(getToken(),projectId,stageName,sort,companyId);
    }

    /**
     * Besides the stage id and companyId, a cardId is forwarded to deleteFolderStage.
     */
    @Override
    public Observable<Void> deleteProjectBoard(String projectStageId, String companyId, String cardId) {
        return mApiServiceProxy.getProxy(ITaskService.class).deleteFolderStage(getToken(),projectStageId,companyId,cardId);
    }

    /**
     * sort is a String here, unlike the int taken by addProjectBoard.
     */
    @Override
    public Observable<Void> modifyProjectBoard(String projectId, String projectStageId, String stageName, String sort, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class).updateFolderStage(getToken(),projectId,projectStageId,stageName,sort,companyId);
    }

    @Override
    public Observable<Task> getTaskDetail(String companyId, String taskId) {
        // A fixed true is added after taskId, so callers cannot change that service flag.
        return getTaskService().getTaskDetail(getToken(), companyId, taskId, true);
    }

    /**
     * Reads the token from GlobalEntity on every call instead of caching it, so a refreshed token
     * takes effect on the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * pass is forwarded as the last service argument, after the paging values and taskId.
     */
    @Override
    public Observable<TaskCommentData> getTaskTopics(String companyId, int pageIndex, int pageSize, String taskId, boolean pass) {
        return getTaskService().getTaskTopics(getToken(), companyId, pageIndex, pageSize, taskId, pass);
    }

    /**
     * The only companyId-free task query. pageIndex and pageSize come before taskId.
     */
    @Override
    public Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId) {
        return getTaskService().getTaskLog(getToken(), pageIndex, pageSize, taskId);
    }

    @Override
    public Observable<List<Task>> getDirectChildrenTasks(String companyId, String taskId, int sort) {
        // A fixed true is inserted before sort, and sort is moved to the end.
        return getTaskService().getDirectChildrenTasks(getToken(),companyId,taskId,true,sort);
    }

    @Override
    public Observable<Void> deleteTaskTopic(String topicId, String companyId, Boolean isSinglePublish) {
        // isSinglePublish is a boxed Boolean, so a null passes through to the service without
        // being unboxed here.
        return getTaskService().deleteTaskTopic(getToken(),topicId,companyId,isSinglePublish);
    }

    @Override
    public Observable<Void> updateTaskName(String companyId, String taskName) {
        // Forwards both strings unchanged to updateTaskName. No trimming or empty-string check is
        // done.
        return getTaskService().updateTaskName(getToken(),companyId,taskName);
    }

    @Override
    public Observable<Void> updateTaskChargerProperty(String accountId, String companyId) {
        // Forwards both identifiers in the same order to updateTaskChargerProperty.
        return getTaskService().updateTaskChargerProperty(getToken(),accountId,companyId);
    }

    @Override
    public Observable<Void> updateTaskDeadline(String accountId, String companyId,boolean pass) {
        // pass is forwarded as the last argument to updateTaskDeadline.
        return getTaskService().updateTaskDeadline(getToken(),accountId,companyId,pass);
    }

    @Override
    public Observable<Void> updateTaskDescription(String companyId, String descriprion) {
        // A fixed true is appended after the description text.
        return getTaskService().updateTaskDescription(getToken(), companyId, descriprion,true);
    }

    @Override
    public Observable<Void> updateTaskFolderId(String companyId, String folderId) {
        // The call goes to updateTaskFolderid. Only the service method name differs in case.
        return getTaskService().updateTaskFolderid(getToken(), companyId, folderId);
    }

    @Override
    public Observable<Void> updateTaskLocked(String companyId, boolean userId,String domain) {
        // The boolean parameter userId and domain are forwarded in the same order.
        return getTaskService().updateTaskLocked(getToken(), companyId, userId,domain);
    }

    @Override
    public Observable<Void> updateTaskParentId(String companyId, String parentId) {
        // The call goes to updateTaskParentid with both strings unchanged.
        return getTaskService().updateTaskParentid(getToken(), companyId, parentId);
    }

    @Override
    public Observable<Void> updateTaskMemberColor(String companyId, int color, String domain) {
        // color is an int passed without range checks. domain is last.
        return getTaskService().updateTaskMemberColor(getToken(), companyId, color,domain);
    }

    @Override
    public Observable<Void> updateTaskMemberNotice(String companyId, boolean open, String domain) {
        // open is passed as received, so the same method turns member notices on and off.
        return getTaskService().updateTaskMemberNotice(getToken(), companyId, open, domain);
    }

    @Override
    public Observable<Void> updateTaskMemberStar(String companyId, boolean star, String domain) {
        // star is passed as received, so the same method adds and removes the star.
        return getTaskService().updateTaskMemberStar(getToken(), companyId, star, domain);
    }

    @Override
    public Observable<Void> deleteTask(String companyId, boolean isChildren,String domain) {
        // isChildren is forwarded as received and decides on the service side whether subtasks go
        // with the task.
        return getTaskService().deleteTask(getToken(), companyId, isChildren,domain);
    }

    /**
     * Sixteen arguments pass straight to addTask in the same order after the token. credit is a
     * boxed Boolean, so null reaches the service unchanged.
     */
    @Override
    public Observable<Task> addTask(String taskName, String taskId, String taskDesc, String accountId, String mList, String mSList, String accountId2, int type, String nodeId,String folderid, Boolean credit,String project_id, String company_id,String project_node_id,String start_time,boolean timeFormat) {
        return getTaskService().addTask(getToken(),taskName,taskId,taskDesc,accountId,mList,mSList,accountId2,type,nodeId,folderid,credit, project_id,company_id,project_node_id,start_time,timeFormat);
    }

    @Override
    public Observable<Void> removeAMemberFromATask(String companyId, String accountId, String domain) {
        // Forwards the member's accountId and domain to the removal call.
        return getTaskService().removeAMemberFromATask(getToken(), companyId, accountId,domain);
    }

    @Override
    public Observable<Void> addMembersToATask(String companyId, String account, String domain) {
        // The account string is passed as one value; any splitting into several accounts happens
        // in the service.
        return getTaskService().addMembersToATask(getToken(), companyId, account,domain);
    }

    @Override
    public Observable<Void> updateJoiningStatusOnTask(String companyId, int status, String domain) {
        // The int status code is forwarded unchanged to updateJoiningStatusOnTask.
        return getTaskService().updateJoiningStatusOnTask(getToken(), companyId, status,domain);
    }

    /**
     * The call goes to deleteFolderMembers. members may name more than one account, and
     * removedFromTasks decides whether their task memberships are dropped too.
     */
    @Override
    public Observable<Void> quitProject(String projectId, String members, boolean removedFromTasks, String companyId)
    {
        return getTaskService().deleteFolderMembers(getToken(), projectId, members,removedFromTasks,companyId);
    }

    @Override
    public Observable<Void> deleteProjectComment(String projectId, String folderId, String commentId) {
        // Forwards projectId, folderId and commentId to removeACommentOnFolder in the same order.
        return getTaskService().removeACommentOnFolder(getToken(),projectId,folderId,commentId);
    }

    /**
     * The repository takes accountId first, but addFolderMember receives projectId first.
     */
    @Override
    public Observable<Void> addProjectMember(String accountId, String projectId, String companyId) {
        return getTaskService().addFolderMember(getToken(),projectId,accountId,companyId);
    }

    @Override
    public Observable<Void> applyToBeProjectMember(String reason, String projectId, String companyId) {
        // reason is moved after projectId when passed to applyFolderMember.
        return getTaskService().applyFolderMember(getToken(),projectId,reason,companyId);

    }

    /**
     * Order sent: projectId, accountId, isAdmin, companyId. isAdmin both grants and revokes.
     */
    @Override
    public Observable<Void> addProjectAdmin(String accountId, boolean isAdmin, String projectId, String companyId) {
        return getTaskService().updateFolderMemberAdmin(getToken(),projectId,accountId,isAdmin,companyId);
    }

    /**
     * projectId moves to the front, and a fixed true is appended after companyId.
     */
    @Override
    public Observable<Void> updateProjectDetail(String accountId, String name, String projectId, String description, String companyId) {
        return getTaskService().updateFolderDetail(getToken(),projectId,accountId,name,description,companyId, true);
    }

    @Override
    public Observable<Void> updateFolderDes(String folderId, String description) {
        // Only the description changes. Unlike updateProjectDetail, no account, name or company is
        // sent.
        return getTaskService().updateFolderDes(getToken(),folderId,description);
    }

    @Override
    public Observable<List<Task>> getAvailableTasks(String folderId, String filter,String ownerId) {
        // Forwards folderId, the filter text and ownerId to getAvailableTasks.
        return getTaskService().getAvailableTasks(getToken(), folderId,filter,ownerId);
    }

    /**
     * The service takes one more argument than the repository supplies. A literal null fills the
     * fifth slot, right after folderId.
     */
    @Override
    public Observable<Void> duplicateATask(String companyId, String taskName, String folderId, boolean keepTaskDescription,boolean duplicateFolder, String chargerAccountId, boolean keepTaskMembers, boolean keepTaskTags, boolean keepTaskDeadline, boolean keepTaskSubtasks, boolean keepTaskAtts, boolean keepCheckLists) {
        // After that null, the eight keep-or-duplicate flags and chargerAccountId follow in the
        // repository's order.
        return getTaskService().duplicateATask(getToken(),companyId,taskName,folderId,null, keepTaskDescription,duplicateFolder,chargerAccountId,  keepTaskMembers, keepTaskTags,  keepTaskDeadline,  keepTaskSubtasks,  keepTaskAtts,  keepCheckLists);
    }

    @Override
    public Observable<Void> applyForJoiningATask(String companyId) {
        // Sends only the token and a single identifier.
        return getTaskService().applyForJoiningATask(getToken(), companyId);
    }

    @Override
    public Observable<Boolean> updateTaskStage(String companyId, String stageId, String domain, String folderId) {
        // Returns the service's Boolean. folderId is the last argument.
        return getTaskService().updateTaskStage(getToken(), companyId, stageId, domain,folderId);
    }

    /**
     * Both folder queries take the same filter, status and page-size arguments but call different
     * service methods.
     */
    @Override
    public Observable<List<ProjectDetail>> getAvailableFolders(String companyId, String filter, int status, int pageSize) {
        return getTaskService().getAvailableFolders(mGlobalEntity.getToken(), companyId, filter,status,pageSize);
    }

    @Override
    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String companyId, String filter, int status, int pageSize) {
        // Calls getFoldersForCreateTask, the endpoint used when a folder must be chosen for a new
        // task.
        return getTaskService().getFoldersForCreateTask(mGlobalEntity.getToken(), companyId, filter,status,pageSize);
    }

    /**
     * Uses the addFolderFile overload that takes type and users instead of projectSource and
     * principal_id.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectFolder(String folderName, int type, String users, String companyId) {
        return getTaskService().addFolderFile(mGlobalEntity.getToken(),folderName,type,users,companyId);
    }

    @Override
    public Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId) {
        // Forwards projectId to getTeamworkMember.
        return getTaskService().getTeamworkMember(mGlobalEntity.getToken(),projectId);
    }

    @Override
    public Observable<ProjectComment> sendProjectReply(String projectId, String atUserId, String atUserName,String text, String attachmentStr, String location,String relation_control) {
        // All seven values are forwarded in the repository's order, including the at-mention id
        // and name and relation_control.
        return getTaskService().addACommentOnFolder(mGlobalEntity.getToken(),projectId,atUserId,atUserName,text,attachmentStr,location,relation_control);
    }

    @Override
    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int pageIndex, int pageSize) {
        // Pages through a folder's attachments with pageIndex and pageSize.
        return getTaskService().getAttachmentsFromAFolder(mGlobalEntity.getToken(),projectId,pageIndex,pageSize);
    }

    @Override
    public Observable<List<TaskTag>> getAllTags() {
        // Takes no filters. The only input is the token.
        return getTaskService().getAllTaskTags(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<TaskTag>> getTags(String projectId, String folderId, int mFrom_Type,String task_id) {
        // mFrom_Type and task_id are forwarded after the folder and project ids.
        return getTaskService().getTags(mGlobalEntity.getToken(), projectId,folderId,mFrom_Type,task_id);
    }

    @Override
    public Observable<Boolean> saveTaskTags(String task_id, String tags_json) {
        // tags_json is sent as a raw string. Building the JSON is the caller's job.
        return getTaskService().saveTaskTags(mGlobalEntity.getToken(), task_id, tags_json);
    }

    @Override
    public Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment() {
        // Sends only the token.
        return getTaskService().getTasksNewOrWithNewComment(mGlobalEntity.getToken());
    }

    /**
     * The repository takes itemId before attachment_Id, but the service gets attachment_Id first.
     */
    @Override
    public Observable<Void> removeTaskControlAttachment(String taskId, String itemId, String attachment_Id) {
        return getTaskService().removeTaskControlAttachment(mGlobalEntity.getToken(),taskId,attachment_Id,itemId);
    }

    /**
     * item_id is moved to the end, after the two JSON strings.
     */
    @Override
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String item_id, String value_Json, String attachmentData_json) {
        return getTaskService().updateControlValue(mGlobalEntity.getToken(),taskId,value_Json,attachmentData_json,item_id);
    }

    @Override
    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String taskId,boolean is_binary) {
        // is_binary is forwarded after taskId.
        return getTaskService().getTaskOptionsInFolder(mGlobalEntity.getToken(),taskId,is_binary);
    }

    @Override
    public Observable<Boolean> updateFolderStageConfig(String folderId, int use) {
        // use is an int sent unchanged to updateFolderStageConfig.
        return getTaskService().updateFolderStageConfig(mGlobalEntity.getToken(),folderId,use);
    }

    @Override
    public Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData() {
        // Sends only the token.
        return getTaskService().getProjectTemplateTypeData(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Boolean> saveAsMyFolderTemplate(String folderId) {
        // Sends the folder id to saveAsMyFolderTemplate.
        return getTaskService().saveAsMyFolderTemplate(mGlobalEntity.getToken(),folderId);
    }

    @Override
    public Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String templateTypeName) {
        // The template type name is sent as the lookup key.
        return getTaskService().getTemplatesByTemplateTypeName(mGlobalEntity.getToken(),templateTypeName);
    }

    @Override
    public Observable<List<TaskCustomControl>> getTaskControls(String taskId,boolean is_binary) {
        // is_binary is forwarded after taskId.
        return getTaskService().getTaskControls(mGlobalEntity.getToken(),taskId,is_binary);
    }

    /**
     * item_id is placed before is_binary, after the JSON value, so its position differs from the
     * repository signature.
     */
    @Override
    public Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String item_id, String value_Json, boolean is_binary) {
        return getTaskService().updateControlValueWithOutAttachment(mGlobalEntity.getToken(),taskId,value_Json,item_id,is_binary);
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getProvice() {
        // Sends only the token and returns the ArrayList the service produces.
        return getTaskService().getProvice(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getCityArea(String taskId) {
        // A taskId is the only lookup value sent for the city or area list.
        return getTaskService().getCityArea(mGlobalEntity.getToken(),taskId);
    }

    @Override
    public Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String folderId, int pageIndex, int pageSize) {
        // Pages through comment attachments for a folder.
        return getTaskService().getTaskCommentAttachments(mGlobalEntity.getToken(),folderId,pageIndex,pageSize);
    }

    @Override
    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        // Returns all checklists of the task in one response.
        return getTaskService().getCheckDetailList(mGlobalEntity.getToken(),taskId);
    }

    @Override
    public Observable<AddCheckDetailList> addCheckDetailList(String name,String sectionId, String index) {
        // index is a String, not a number.
        return getTaskService().addCheckDetailList(mGlobalEntity.getToken(),name,sectionId,index);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListIndex(String newIndex,String sectionId) {
        // newIndex comes before sectionId, matching the service order.
        return getTaskService().updateCheckDetailListIndex(mGlobalEntity.getToken(),newIndex,sectionId);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListName(String name,String sectionId) {
        // name comes before sectionId in both signatures.
        return getTaskService().updateCheckDetailListName(mGlobalEntity.getToken(),name,sectionId);
    }

    @Override
    public Observable<Boolean> removeCheckDetailList(String sectionId) {
        // Removes the checklist identified by sectionId.
        return getTaskService().removeCheckDetailList(mGlobalEntity.getToken(),sectionId);
    }

    @Override
    public Observable<AddCheckItemList> addCheckItems(String name,String sectionId) {
        // Adds an item named name to the section identified by sectionId.
        return getTaskService().addCheckItems(mGlobalEntity.getToken(),name,sectionId);
    }

    @Override
    public Observable<Boolean> updateCheckItemIndex(String newIndex,String itemId, String sectionId) {
        // Takes newIndex, then itemId, then sectionId, unchanged.
        return getTaskService().updateCheckItemIndex(mGlobalEntity.getToken(),newIndex,itemId,sectionId);
    }

    @Override
    public Observable<Boolean> updateCheckItemName(String name,String itemId) {
        // name is forwarded before itemId.
        return getTaskService().updateCheckItemName(mGlobalEntity.getToken(),name,itemId);
    }

    @Override
    public Observable<Boolean> updateCheckItemStatus(String itemId,boolean status) {
        // status is passed as received, so one method both checks and unchecks an item.
        return getTaskService().updateCheckItemStatus(mGlobalEntity.getToken(),itemId,status);
    }

    @Override
    public Observable<Boolean> removeCheckItem(String itemId) {
        // Removes the item identified by itemId.
        return getTaskService().removeCheckItem(mGlobalEntity.getToken(),itemId);
    }

    @Override
    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String taskId) {
        // Sends only the token and taskId.
        return getTaskService().getIdForItemConvertTask(mGlobalEntity.getToken(),taskId);
    }

    /**
     * Goes through ITaskService, not a separate schedule service. The seven values are forwarded
     * in the same order.
     */
    @Override
    public Observable<ScheduleComment> addScheduleComment(String CalendarId, String Message, String RecurTime,  String ReplyId, String Attachments, String KnowledgeAtts, String location) {
        return getTaskService().addScheduleComment(mGlobalEntity.getToken(),CalendarId,Message,RecurTime,ReplyId,Attachments,KnowledgeAtts,location);
    }

    @Override
    public Observable<Node> getUserExitRoot(String parentId) {
        // Calls ITaskService, even though the result type is the knowledge Node.
        return getTaskService().getUserExitRoot(mGlobalEntity.getToken(),parentId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        // The only method here that calls IKnowledgeService.
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(),nodeId);
    }

    @Override
    public Observable<Node> getDetailByUrl(String url) {
        // The url is sent unchanged as the lookup key.
        return getTaskService().getDetailByUrl(mGlobalEntity.getToken(),url);
    }

    @Override
    public Observable<Void> updateFolderTemplateScope(String templateId,boolean isEveryOne) {
        // isEveryOne is forwarded as received, so one method both widens and narrows the scope.
        return getTaskService().updateFolderTemplateScope(mGlobalEntity.getToken(),templateId,isEveryOne);
    }

    @Override
    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String taskId, String startTime, String endTime,boolean timeLock,String timResetType) {
        // Both times are strings sent unchanged. timeLock and timResetType follow.
        return getTaskService().updateTaskStartEndTime(mGlobalEntity.getToken(),taskId,startTime,endTime,timeLock,timResetType);
    }

    @Override
    public Observable<Boolean> updateTaskActualStartTime(String taskId, String time) {
        // time is a string forwarded without parsing.
        return getTaskService().updateTaskActualStartTime(mGlobalEntity.getToken(),taskId,time);
    }

    @Override
    public Observable<FolderTaskGanttData> getFolderTaskGantt(String folderId) {
        // Returns Gantt data for one folder.
        return getTaskService().getFolderTaskGantt(mGlobalEntity.getToken(),folderId);
    }

    @Override
    public Observable<String> getDefaultProjectOfSetting() {
        // Sends only the token and returns the service's String.
        return getTaskService().getDefaultProjectOfSetting(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<SubordniteTaskSetting>> getSettings(String projectId) {
        // projectId is the only input besides the token.
        return getTaskService().getSettings(mGlobalEntity.getToken(),projectId);
    }

    @Override
    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String ids, String startTime, String endTime) {
        // ids is one string, passed without splitting. The time range follows.
        return getTaskService().getSubordinateTaskGantt(mGlobalEntity.getToken(),projectId,ids,startTime,endTime);
    }

    @Override
    public Observable<Boolean> followUserofSetting(String projectId, String accountIds) {
        // accountIds is forwarded as one string.
        return getTaskService().followUserofSetting(mGlobalEntity.getToken(),projectId,accountIds);
    }

    @Override
    public Observable<Boolean> unfollowUserofSetting(String projectId, String accountIds) {
        // Mirror of followUserofSetting with the same arguments.
        return getTaskService().unfollowUserofSetting(mGlobalEntity.getToken(),projectId,accountIds);
    }

    @Override
    public Observable<Boolean> updateUserStatusOfSetting(String projectId, String accountIds, boolean status) {
        // status is forwarded after accountIds.
        return getTaskService().updateUserStatusOfSetting(mGlobalEntity.getToken(),projectId,accountIds,status);
    }

    /**
     * Forwards project_id, new_project_id, name, eight copy-option flags and account_id in the
     * same order. No defaults are filled in here.
     */
    @Override
    public Observable<Boolean> duplicateFolder(String project_id, String new_project_id, String name, boolean all_task_stage, boolean description, boolean template, String account_id, boolean all_task, boolean all_task_description, boolean all_task_member, boolean all_task_member_color, boolean all_task_attatchment_link) {
        return getTaskService().duplicateFolder(mGlobalEntity.getToken(),project_id,new_project_id,name,all_task_stage,description,template,account_id,all_task,all_task_description,all_task_member,all_task_member_color,all_task_attatchment_link);
    }

    @Override
    public Observable<Void> getTaskAttachments(String taskId) {
        // Returns Observable<Void>, so subscribers only learn whether the call finished or failed.
        return getTaskService().getTaskAttachments(mGlobalEntity.getToken(),taskId);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String taskId, String Attachments, String KnowledgeAtts) {
        // Attachments and KnowledgeAtts are sent as strings. The result lists the preview entries
        // the service returns.
        return getTaskService().addTaskAttachments(mGlobalEntity.getToken(),taskId,Attachments,KnowledgeAtts);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId) {
        // Same lookup key as getTaskAttachments, but returns the preview models.
        return getTaskService().getTaskAttachmentsNew(mGlobalEntity.getToken(),taskId);
    }

    @Override
    public Observable<Boolean> removeTaskAttachment(String taskId, String domain) {
        // domain is forwarded after taskId.
        return getTaskService().removeTaskAttachment(mGlobalEntity.getToken(),taskId,domain);
    }

    @Override
    public Observable<List<RelevanceControl>> getRelationSources(int type, int source_type, String source_id, String keywords, int page_index, int page_size) {
        // Paged search. The keywords and page values pass through unchanged.
        return getTaskService().getRelationSources(mGlobalEntity.getToken(),type,source_type,source_id,keywords,page_index,page_size);
    }

    /**
     * The repository takes the description before url, but the service receives url first.
     */
    @Override
    public Observable<Boolean> editLinkAttachment(String taskId, String descruction, String url) {
        return getTaskService().editLinkAttachment(mGlobalEntity.getToken(),taskId,url,descruction);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertCalendarToTask(String calendar_id, String recur_time, String project_id, String folder_id, String folder_name, String stage_id, String charge_account_id, String special, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att) {
        // Fifteen strings are forwarded in the same order, after the token.
        return getTaskService().convertCalendarToTask(mGlobalEntity.getToken(),calendar_id,recur_time,project_id,folder_id,folder_name,stage_id,charge_account_id,special,special_accounts,task_name,summary,start_time,deadline,attachments,knowledge_att);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertPostToTask(String post_id, String project_id, String folder_id, String name, String group_id, String charge_account_id, String special, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att) {
        // Fourteen strings are forwarded in the same order. group_id comes after name.
        return getTaskService().convertPostToTask(mGlobalEntity.getToken(),post_id,project_id,folder_id,name,group_id,charge_account_id,special,special_accounts,task_name,summary,start_time,deadline,attachments,knowledge_att);
    }

    @Override
    public Observable<Boolean> appendPostToTask(String post_id, String group_id) {
        // Adds the post to a task, sending post_id and group_id.
        return getTaskService().appendPostToTask(mGlobalEntity.getToken(),post_id,group_id);
    }

    @Override
    public Observable<List<TaskMember>> getFolderTaskCharges(String project_id) {
        // Sends project_id only.
        return getTaskService().getFolderTaskCharges(mGlobalEntity.getToken(),project_id);
    }

    @Override
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String projectID,String folderId,int filter_type,boolean isStar) {
        // projectID, folderId, filter_type and isStar are forwarded in the same order.
        return getTaskService().getTwoTypeTaskCount(mGlobalEntity.getToken(),projectID,folderId,filter_type,isStar);
    }

    @Override
    public Observable<Boolean>  updateCompleteTime(String companyId ,String completeTime)
    {
         // The first argument is named companyId but goes in the same slot where updateTaskName
         // passes its id.
         return getTaskService().updateCompleteTime(mGlobalEntity.getToken(),companyId,completeTime);
    }

    @Override
    public Observable<Boolean> setStageOwner(String project_id, String group_id, String responsible_account_id){
        // Forwards project_id, group_id and responsible_account_id unchanged.
        return getTaskService().setStageOwner(mGlobalEntity.getToken(),project_id,group_id,responsible_account_id);
    }

}
