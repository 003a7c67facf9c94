/*
 * Declares the Retrofit contract for the endpoints under v1/task: task and folder list queries,
 * folder and stage edits, member changes, comments, checklists, custom controls, attachments,
 * settings and Gantt data. Reads are GETs whose arguments go into the query string, and writes are
 * form-encoded POSTs whose arguments go into the body. Every call sends access_token first. Paths
 * have no leading slash, so they resolve under the base URL's path. Each method returns an RxJava
 * 1 Observable that sends nothing until subscribed. Void results signal only completion or error,
 * while typed results are parsed from the response body.
 */
package com.lorbedor.data.net.task;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Tasks, projects and their stages, members and comments.
 */
public interface ITaskService {

    /**
     * The paging keys are pageindex and pagesize, without the underscores used elsewhere, and
     * pageindex is a long. All 17 arguments are sent except null Strings, which Retrofit leaves
     * out of the query. So a null tags or keywords removes that key rather than sending it empty.
     */
    @GET("v1/task/get_task_list")
    Observable<List<TaskData>> getTaskList(@Query("access_token") String accessToken,
                                           @Query("project_id") String projectId,
                                           @Query("pageindex") long pageindex,
                                           @Query("pagesize") int pagesize,
                                           @Query("t_folder_id") String tFolderId,
                                           @Query("stage_id") String stageId,
                                           @Query("filter_type") int filterType,
                                           @Query("status") int status,
                                           @Query("tags") String tags,
                                           @Query("is_sub_task") boolean isSubTask,
                                           @Query("other") String other,
                                           @Query("classifys") String classifys,
                                           @Query("sort") int sort,
                                           @Query("complete_time") String completeTime,
                                           @Query("keywords") String keywords,
                                           @Query("is_star") boolean isStar,
                                           @Query("with_children") boolean withChildren);

    /**
     * Takes the same filters as getTaskList except classifys and is_star, with sort moved to the
     * end. The reply is parsed as TaskFolder items rather than TaskData. Retrofit names every key,
     * so the changed order only moves sort within the URL.
     */
    @GET("v1/task/get_task_list_by_folder")
    Observable<List<TaskFolder>> getTaskListByFolder(@Query("access_token") String accessToken,
                                                     @Query("project_id") String projectId,
                                                     @Query("pageindex") long pageindex,
                                                     @Query("pagesize") int pagesize,
                                                     @Query("t_folder_id") String tFolderId,
                                                     @Query("stage_id") String stageId,
                                                     @Query("filter_type") int filterType,
                                                     @Query("status") int status,
                                                     @Query("tags") String tags,
                                                     @Query("is_sub_task") boolean isSubTask,
                                                     @Query("other") String other,
                                                     @Query("complete_time") String completeTime,
                                                     @Query("keywords") String keywords,
                                                     @Query("with_children") boolean withChildren,
                                                     @Query("sort") int sort);

    /**
     * Sends only the token, so the result depends on the account behind it. The items are parsed
     * as Project, like the hidden and archived lists below.
     */
    @GET("v1/task/get_sticky_folders")
    Observable<List<Project>> getStickyFolders(@Query("access_token") String accessToken);

    /**
     * Returns one FolderAndFileCollection object rather than a list. project_id is the only
     * filter, and a null id drops the key.
     */
    @GET("v1/task/get_first_level_folders_and_files_by_project_id")
    Observable<FolderAndFileCollection> getFirstLevelFoldersAndFilesByProjectId(@Query("access_token") String accessToken,
                                                                                @Query("project_id") String projectId);

    /**
     * Has the same query shape as getArchivedFolders: the token plus project_id, parsed into
     * Project items.
     */
    @GET("v1/task/get_hidden_folders")
    Observable<List<Project>> getHiddenFolders(@Query("access_token") String accessToken,
                                               @Query("project_id") String projectId);

    /**
     * Differs from getHiddenFolders only in its path. A null project_id leaves just the token in
     * the URL.
     */
    @GET("v1/task/get_archived_folders")
    Observable<List<Project>> getArchivedFolders(@Query("access_token") String accessToken,
                                                 @Query("project_id") String projectId);

    /**
     * Differs from the other task lists in three ways: the paging keys use underscores, the tag
     * key is singular, and complete_time is an int rather than a String. Because complete_time is
     * an int, callers cannot pass null to omit it. executor may be null to leave it out. Results
     * are parsed as the local Task model, not TaskData.
     */
    @GET("v1/task/get_orphaned_tasks")
    Observable<List<Task>> getOrphanedTasks(@Query("access_token") String accessToken,
                                            @Query("project_id") String projectId,
                                            @Query("page_index") int pageIndex,
                                            @Query("page_size") int pageSize,
                                            @Query("tag") String tag,
                                            @Query("complete_time") int completeTime,
                                            @Query("executor") String executor,
                                            @Query("is_sub_task") boolean isSubTask,
                                            @Query("sort") int sort,
                                            @Query("with_children") boolean withChildren);

    /**
     * Creates a folder and parses the reply as CreateProjectResponse. users carries all chosen
     * members in one string field. template_id and app_id are left out of the body when null,
     * while the int type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder")
    Observable<CreateProjectResponse> addFolder(@Field("access_token") String accessToken,
                                                @Field("folder_name") String folderName,
                                                @Field("principal_id") String principalId,
                                                @Field("type") int type,
                                                @Field("users") String users,
                                                @Field("company_id") String companyId,
                                                @Field("template_id") String templateId,
                                                @Field("app_id") String appId);

    /**
     * Both folder_id and project_id are query keys, and either can be null to omit it.
     */
    @GET("v1/task/get_folders_by_fileid")
    Observable<List<Project>> getFoldersByFileid(@Query("access_token") String accessToken,
                                                 @Query("folder_id") String folderId,
                                                 @Query("project_id") String projectId);

    /**
     * Paging here uses the keys index and size, not page_index and page_size. is_mine is a
     * primitive boolean and is always sent as true or false.
     */
    @GET("v1/task/get_comments_by_folder_id")
    Observable<List<ProjectComment>> getCommentsByFolderId(@Query("access_token") String accessToken,
                                                           @Query("folder_id") String folderId,
                                                           @Query("is_mine") boolean isMine,
                                                           @Query("company_id") String companyId,
                                                           @Query("index") int index,
                                                           @Query("size") int size);

    /**
     * The reply is parsed as CreateProjectFolderResponse, a different type from the one addFolder
     * returns. project_source is an int and is always present in the body.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_file")
    Observable<CreateProjectFolderResponse> addFolderFile(@Field("access_token") String accessToken,
                                                          @Field("folder_name") String folderName,
                                                          @Field("project_source") int projectSource,
                                                          @Field("principal_id") String principalId,
                                                          @Field("company_id") String companyId);

    /**
     * Paged with page_index and page_size. company_id follows the paging keys and is omitted when
     * null.
     */
    @GET("v1/task/get_folder_logs")
    Observable<List<ProjectLog>> getFolderLogs(@Query("access_token") String accessToken,
                                               @Query("folder_id") String folderId,
                                               @Query("page_index") int pageIndex,
                                               @Query("page_size") int pageSize,
                                               @Query("company_id") String companyId);

    /**
     * Posts a comment on a task and parses the created TaskComment from the reply. reply_id,
     * attachments, knowledge_attach and location are plain Strings, so each one is dropped from
     * the form when null.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_topic")
    Observable<TaskComment> addTaskTopic(@Field("access_token") String accessToken,
                                         @Field("task_id") String taskId,
                                         @Field("reply_msg") String replyMsg,
                                         @Field("reply_id") String replyId,
                                         @Field("attachments") String attachments,
                                         @Field("knowledge_attach") String knowledgeAttach,
                                         @Field("location") String location);

    /**
     * Returns a single ProjectDetail for the folder. getFolderTaskList below parses its reply into
     * the same type.
     */
    @GET("v1/task/get_folder_details_by_folder_id")
    Observable<ProjectDetail> getFolderDetailsByFolderId(@Query("access_token") String accessToken,
                                                         @Query("folder_id") String folderId);

    /**
     * Stages come back as ProjectBoard items, the same type addFolderStage returns for one new
     * stage.
     */
    @GET("v1/task/get_folder_stages")
    Observable<List<ProjectBoard>> getFolderStages(@Query("access_token") String accessToken,
                                                   @Query("folder_id") String folderId,
                                                   @Query("project_id") String projectId);

    /**
     * This is the widest list query, with 20 arguments. Unlike getTaskList, it uses page_index and
     * page_size, adds select_options, show_controls, charge_ids and is_binary, and returns one
     * ProjectDetail instead of a list. Every int and boolean is always sent, so callers must
     * choose explicit values for them. Only null Strings are left out.
     */
    @GET("v1/task/get_folder_task_list")
    Observable<ProjectDetail> getFolderTaskList(@Query("access_token") String accessToken,
                                                @Query("folder_id") String folderId,
                                                @Query("project_id") String projectId,
                                                @Query("page_index") long pageIndex,
                                                @Query("page_size") int pageSize,
                                                @Query("stage_id") String stageId,
                                                @Query("tags") String tags,
                                                @Query("is_sub_task") boolean isSubTask,
                                                @Query("status") int status,
                                                @Query("other") String other,
                                                @Query("classifys") String classifys,
                                                @Query("sort") int sort,
                                                @Query("keywords") String keywords,
                                                @Query("is_star") boolean isStar,
                                                @Query("select_options") String selectOptions,
                                                @Query("show_controls") boolean showControls,
                                                @Query("with_children") boolean withChildren,
                                                @Query("charge_ids") String chargeIds,
                                                @Query("filter_type") int filterType,
                                                @Query("is_binary") boolean isBinary);

    /**
     * Takes the same filters as getTaskList except sort, which this call has no key for. Results
     * are parsed as TaskClassify items.
     */
    @GET("v1/task/get_task_list_by_classify")
    Observable<List<TaskClassify>> getTaskListByClassify(@Query("access_token") String accessToken,
                                                         @Query("project_id") String projectId,
                                                         @Query("pageindex") long pageindex,
                                                         @Query("pagesize") int pagesize,
                                                         @Query("t_folder_id") String tFolderId,
                                                         @Query("stage_id") String stageId,
                                                         @Query("filter_type") int filterType,
                                                         @Query("status") int status,
                                                         @Query("tags") String tags,
                                                         @Query("is_sub_task") boolean isSubTask,
                                                         @Query("other") String other,
                                                         @Query("classifys") String classifys,
                                                         @Query("complete_time") String completeTime,
                                                         @Query("keywords") String keywords,
                                                         @Query("is_star") boolean isStar,
                                                         @Query("with_children") boolean withChildren);

    /**
     * status is an int and is always in the body. The Boolean is the parsed response body; an HTTP
     * failure arrives through onError instead.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status")
    Observable<Boolean> updateTaskStatus(@Field("access_token") String accessToken,
                                         @Field("task_id") String taskId,
                                         @Field("status") int status,
                                         @Field("project_id") String projectId);

    /**
     * Works like updateTaskStatus with two extra flags, immediate_parent and check_class. Both are
     * primitives and are always sent as true or false.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status_with_sub")
    Observable<Boolean> updateTaskStatusWithSub(@Field("access_token") String accessToken,
                                                @Field("task_id") String taskId,
                                                @Field("status") int status,
                                                @Field("project_id") String projectId,
                                                @Field("immediate_parent") boolean immediateParent,
                                                @Field("check_class") boolean checkClass);

    /**
     * classify_id is an int here, unlike the String ids elsewhere, so 0 is sent as 0 rather than
     * omitted.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_classify")
    Observable<Void> updateTaskMemberClassify(@Field("access_token") String accessToken,
                                              @Field("task_id") String taskId,
                                              @Field("classify_id") int classifyId,
                                              @Field("project_id") String projectId);

    /**
     * is_top is a primitive boolean, so each call states the target value explicitly. The reply
     * carries no data.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_istop_property")
    Observable<Void> updateFolderIstopProperty(@Field("access_token") String accessToken,
                                               @Field("project_id") String projectId,
                                               @Field("is_top") boolean isTop,
                                               @Field("company_id") String companyId);

    /**
     * Sends the moved folder as project_id and the target as to_folder_id. A null to_folder_id
     * drops that key from the body.
     */
    @FormUrlEncoded
    @POST("v1/task/move_afolder_into_afile")
    Observable<Void> moveAFolderIntoAFile(@Field("access_token") String accessToken,
                                          @Field("project_id") String projectId,
                                          @Field("to_folder_id") String toFolderId,
                                          @Field("company_id") String companyId);

    /**
     * Has the same shape as updateFolderIstopProperty: is_archived is always sent along with
     * project_id and company_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_archived_property")
    Observable<Void> updateFolderArchivedProperty(@Field("access_token") String accessToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("is_archived") boolean isArchived,
                                                  @Field("company_id") String companyId);

    /**
     * is_hidden is always sent as true or false, and company_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_ishidden_property")
    Observable<Void> updateFolderIshiddenProperty(@Field("access_token") String accessToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("is_hidden") boolean isHidden,
                                                  @Field("company_id") String companyId);

    /**
     * visibility is an int and is always sent. visible_user_id is one string field that is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_visibility_property")
    Observable<Void> updateFolderVisibilityProperty(@Field("access_token") String accessToken,
                                                    @Field("project_id") String projectId,
                                                    @Field("visibility") int visibility,
                                                    @Field("visible_user_id") String visibleUserId,
                                                    @Field("company_id") String companyId);

    /**
     * sort is an int here but a String in updateFolderStage, so callers pass the position
     * differently to the two calls. The reply is parsed as the new ProjectBoard.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_stage")
    Observable<ProjectBoard> addFolderStage(@Field("access_token") String accessToken,
                                            @Field("project_id") String projectId,
                                            @Field("stage_name") String stageName,
                                            @Field("sort") int sort,
                                            @Field("company_id") String companyId);

    /**
     * The stage key is project_stage_id, not the stage_id used by the task calls.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder_stage")
    Observable<Void> deleteFolderStage(@Field("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("project_stage_id") String projectStageId,
                                       @Field("company_id") String companyId);

    /**
     * stage_name and sort are both Strings, so either can be null to leave it out of the form.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_stage")
    Observable<Void> updateFolderStage(@Field("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("project_stage_id") String projectStageId,
                                       @Field("stage_name") String stageName,
                                       @Field("sort") String sort,
                                       @Field("company_id") String companyId);

    /**
     * with_detail is always sent. The reply is parsed as the local Task model.
     */
    @GET("v1/task/get_task_detail")
    Observable<Task> getTaskDetail(@Query("access_token") String accessToken,
                                   @Query("task_id") String taskId,
                                   @Query("company_id") String companyId,
                                   @Query("with_detail") boolean withDetail);

    /**
     * Returns one TaskCommentData for the page rather than a bare list. pass is always sent as a
     * boolean.
     */
    @GET("v1/task/get_task_topics")
    Observable<TaskCommentData> getTaskTopics(@Query("access_token") String accessToken,
                                              @Query("task_id") String taskId,
                                              @Query("page_index") int pageIndex,
                                              @Query("page_size") int pageSize,
                                              @Query("company_id") String companyId,
                                              @Query("pass") boolean pass);

    /**
     * Returns a paged list of TaskLog for one task_id. page_index and page_size are ints and are
     * always present.
     */
    @GET("v1/task/get_task_log")
    Observable<List<TaskLog>> getTaskLog(@Query("access_token") String accessToken,
                                         @Query("page_index") int pageIndex,
                                         @Query("page_size") int pageSize,
                                         @Query("task_id") String taskId);

    /**
     * Returns a flat list of the local Task model for the given task_id. with_detail and sort are
     * always sent.
     */
    @GET("v1/task/get_direct_children_tasks")
    Observable<List<Task>> getDirectChildrenTasks(@Query("access_token") String accessToken,
                                                  @Query("company_id") String companyId,
                                                  @Query("task_id") String taskId,
                                                  @Query("with_detail") boolean withDetail,
                                                  @Query("sort") int sort);

    /**
     * is_single_publish is a boxed Boolean, so a null argument leaves it out of the form instead
     * of sending false.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task_topic")
    Observable<Void> deleteTaskTopic(@Field("access_token") String accessToken,
                                     @Field("task_id") String taskId,
                                     @Field("topic_id") String topicId,
                                     @Field("is_single_publish") Boolean isSinglePublish);

    /**
     * Sends only the task_id and the new task_name. A null task_name drops that key.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_name")
    Observable<Void> updateTaskName(@Field("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("task_name") String taskName);

    /**
     * The new charger goes as account_id. No project_id is sent, unlike updateTaskStatus.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_charger_property")
    Observable<Void> updateTaskChargerProperty(@Field("access_token") String accessToken,
                                               @Field("task_id") String taskId,
                                               @Field("account_id") String accountId);

    /**
     * deadline is a String, so its format is whatever the caller builds. pass is always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_deadline")
    Observable<Void> updateTaskDeadline(@Field("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("deadline") String deadline,
                                        @Field("pass") boolean pass);

    /**
     * is_rich_text accompanies description on every call because it is a primitive boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_description")
    Observable<Void> updateTaskDescription(@Field("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("description") String description,
                                           @Field("is_rich_text") boolean isRichText);

    /**
     * Changes the task's folder using only folder_id. A null folder_id omits the key.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_folderid")
    Observable<Void> updateTaskFolderid(@Field("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("folder_id") String folderId);

    /**
     * locked is a primitive boolean, so the target state is always explicit. project_id travels
     * with it.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_locked")
    Observable<Void> updateTaskLocked(@Field("access_token") String accessToken,
                                      @Field("task_id") String taskId,
                                      @Field("locked") boolean locked,
                                      @Field("project_id") String projectId);

    /**
     * Sends the new parent_id for task_id. A null parent_id is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_parentid")
    Observable<Void> updateTaskParentid(@Field("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("parent_id") String parentId);

    /**
     * Keyed by company_id and domain rather than task_id. color is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_color")
    Observable<Void> updateTaskMemberColor(@Field("access_token") String accessToken,
                                           @Field("company_id") String companyId,
                                           @Field("color") int color,
                                           @Field("domain") String domain);

    /**
     * open is always sent as true or false, together with task_id and project_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_notice")
    Observable<Void> updateTaskMemberNotice(@Field("access_token") String accessToken,
                                            @Field("task_id") String taskId,
                                            @Field("open") boolean open,
                                            @Field("project_id") String projectId);

    /**
     * Has the same shape as updateTaskMemberNotice, with star in place of open.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_star")
    Observable<Void> updateTaskMemberStar(@Field("access_token") String accessToken,
                                          @Field("task_id") String taskId,
                                          @Field("star") boolean star,
                                          @Field("project_id") String projectId);

    /**
     * is_children is always sent along with the task and project ids.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task")
    Observable<Void> deleteTask(@Field("access_token") String accessToken,
                                @Field("task_id") String taskId,
                                @Field("is_children") boolean isChildren,
                                @Field("project_id") String projectId);

    /**
     * Creates a task from 17 form fields and parses the created Task. credit is a boxed Boolean,
     * so null omits it, while type and time_format are always sent. Any String left null, such as
     * node_id or project_node_id, is dropped from the body.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task")
    Observable<Task> addTask(@Field("access_token") String accessToken,
                             @Field("task_name") String taskName,
                             @Field("task_id") String taskId,
                             @Field("task_desc") String taskDesc,
                             @Field("deadline") String deadline,
                             @Field("list") String list,
                             @Field("slist") String slist,
                             @Field("folder_id") String folderId,
                             @Field("type") int type,
                             @Field("node_id") String nodeId,
                             @Field("stage_id") String stageId,
                             @Field("credit") Boolean credit,
                             @Field("project_id") String projectId,
                             @Field("company_id") String companyId,
                             @Field("project_node_id") String projectNodeId,
                             @Field("start_time") String startTime,
                             @Field("time_format") boolean timeFormat);

    /**
     * The fields go as project_id, then task_id, then account_id. Retrofit names each field, so
     * this order differs from addMembersToATask only in body layout.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_amember_from_atask")
    Observable<Void> removeAMemberFromATask(@Field("access_token") String accessToken,
                                            @Field("project_id") String projectId,
                                            @Field("task_id") String taskId,
                                            @Field("account_id") String accountId);

    /**
     * Members are sent in the singular account field as one string.
     */
    @FormUrlEncoded
    @POST("v1/task/add_members_to_atask")
    Observable<Void> addMembersToATask(@Field("access_token") String accessToken,
                                       @Field("task_id") String taskId,
                                       @Field("account") String account,
                                       @Field("project_id") String projectId);

    /**
     * status is an int and is always sent. account_id names the member the status applies to.
     */
    @FormUrlEncoded
    @POST("v1/task/update_joining_status_on_task")
    Observable<Void> updateJoiningStatusOnTask(@Field("access_token") String accessToken,
                                               @Field("task_id") String taskId,
                                               @Field("status") int status,
                                               @Field("account_id") String accountId);

    /**
     * members is one string field for all the accounts. removed_from_tasks is always sent as true
     * or false.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder_members")
    Observable<Void> deleteFolderMembers(@Field("access_token") String accessToken,
                                         @Field("project_id") String projectId,
                                         @Field("members") String members,
                                         @Field("removed_from_tasks") boolean removedFromTasks,
                                         @Field("company_id") String companyId);

    /**
     * Sends both project_id and folder_id along with comment_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_acomment_on_folder")
    Observable<Void> removeACommentOnFolder(@Field("access_token") String accessToken,
                                            @Field("project_id") String projectId,
                                            @Field("folder_id") String folderId,
                                            @Field("comment_id") String commentId);

    /**
     * Adds one account_id per call. company_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_member")
    Observable<Void> addFolderMember(@Field("access_token") String accessToken,
                                     @Field("project_id") String projectId,
                                     @Field("account_id") String accountId,
                                     @Field("company_id") String companyId);

    /**
     * reason can be null, which leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_folder_member")
    Observable<Void> applyFolderMember(@Field("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("reason") String reason,
                                       @Field("company_id") String companyId);

    /**
     * is_admin is always sent, so the same call can set the flag either way.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_member_admin")
    Observable<Void> updateFolderMemberAdmin(@Field("access_token") String accessToken,
                                             @Field("project_id") String projectId,
                                             @Field("account_id") String accountId,
                                             @Field("is_admin") boolean isAdmin,
                                             @Field("company_id") String companyId);

    /**
     * Sends name and description together, and a null one is omitted. is_rich_text is always sent.
     * updateFolderDes below sends only the description, keyed by folder_id instead of project_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_detail")
    Observable<Void> updateFolderDetail(@Field("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("account_id") String accountId,
                                        @Field("name") String name,
                                        @Field("description") String description,
                                        @Field("company_id") String companyId,
                                        @Field("is_rich_text") boolean isRichText);

    /**
     * Has only three fields, with the folder named by folder_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_des")
    Observable<Void> updateFolderDes(@Field("access_token") String accessToken,
                                     @Field("folder_id") String folderId,
                                     @Field("description") String description);

    /**
     * filter is passed as text. task_id can be null to leave it out of the query.
     */
    @GET("v1/task/get_available_tasks")
    Observable<List<Task>> getAvailableTasks(@Query("access_token") String accessToken,
                                             @Query("project_id") String projectId,
                                             @Query("filter") String filter,
                                             @Query("task_id") String taskId);

    /**
     * Every keep_ flag and duplicate_folder is a primitive boolean, so each copy option is sent on
     * every call. charger_account_id and stage_id are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_atask")
    Observable<Void> duplicateATask(@Field("access_token") String accessToken,
                                    @Field("task_id") String taskId,
                                    @Field("task_name") String taskName,
                                    @Field("project_id") String projectId,
                                    @Field("stage_id") String stageId,
                                    @Field("keep_task_description") boolean keepTaskDescription,
                                    @Field("duplicate_folder") boolean duplicateFolder,
                                    @Field("charger_account_id") String chargerAccountId,
                                    @Field("keep_task_members") boolean keepTaskMembers,
                                    @Field("keep_task_tags") boolean keepTaskTags,
                                    @Field("keep_task_deadline") boolean keepTaskDeadline,
                                    @Field("keep_task_subtasks") boolean keepTaskSubtasks,
                                    @Field("keep_task_atts") boolean keepTaskAtts,
                                    @Field("keep_check_lists") boolean keepCheckLists);

    /**
     * Needs only the token and task_id. The reply carries no data.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_for_joining_atask")
    Observable<Void> applyForJoiningATask(@Field("access_token") String accessToken,
                                          @Field("task_id") String taskId);

    /**
     * Unlike most task updates, this returns a Boolean body. project_id and folder_id travel with
     * stage_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_stage")
    Observable<Boolean> updateTaskStage(@Field("access_token") String accessToken,
                                        @Field("task_id") String taskId,
                                        @Field("stage_id") String stageId,
                                        @Field("project_id") String projectId,
                                        @Field("folder_id") String folderId);

    /**
     * Takes the same parameters as getFoldersForCreateTask but uses a different path. Both parse
     * their replies as ProjectDetail lists.
     */
    @GET("v1/task/get_available_folders")
    Observable<List<ProjectDetail>> getAvailableFolders(@Query("access_token") String accessToken,
                                                        @Query("company_id") String companyId,
                                                        @Query("filter") String filter,
                                                        @Query("page_index") int pageIndex,
                                                        @Query("page_size") int pageSize);

    /**
     * Is paged by page_index and page_size, which are always sent. A null filter is omitted.
     */
    @GET("v1/task/get_folders_for_create_task")
    Observable<List<ProjectDetail>> getFoldersForCreateTask(@Query("access_token") String accessToken,
                                                            @Query("company_id") String companyId,
                                                            @Query("filter") String filter,
                                                            @Query("page_index") int pageIndex,
                                                            @Query("page_size") int pageSize);

    /**
     * Returns one TeamWorkMemberCollection for the project_id.
     */
    @GET("v1/task/get_teamwork_member")
    Observable<TeamWorkMemberCollection> getTeamworkMember(@Query("access_token") String accessToken,
                                                           @Query("project_id") String projectId);

    /**
     * The reply is parsed as the created ProjectComment. at_user_id and at_user_name are separate
     * String fields, and any null String is omitted.
     */
    @FormUrlEncoded
    @POST("v1/task/add_acomment_on_folder")
    Observable<ProjectComment> addACommentOnFolder(@Field("access_token") String accessToken,
                                                   @Field("project_id") String projectId,
                                                   @Field("at_user_id") String atUserId,
                                                   @Field("at_user_name") String atUserName,
                                                   @Field("text") String text,
                                                   @Field("attachment_str") String attachmentStr,
                                                   @Field("location") String location,
                                                   @Field("relation_control") String relationControl);

    /**
     * Returns a paged list of ProjectFile. The int paging keys are always present.
     */
    @GET("v1/task/get_attachments_from_afolder")
    Observable<List<ProjectFile>> getAttachmentsFromAFolder(@Query("access_token") String accessToken,
                                                            @Query("project_id") String projectId,
                                                            @Query("page_index") int pageIndex,
                                                            @Query("page_size") int pageSize);

    /**
     * Sends only the token. getTags below narrows the list by project, folder or task.
     */
    @GET("v1/task/get_all_task_tags")
    Observable<List<TaskTag>> getAllTaskTags(@Query("access_token") String accessToken);

    /**
     * from_type is an int and is always sent. project_id, folder_id and task_id can each be null
     * to leave them out.
     */
    @GET("v1/task/get_tags")
    Observable<List<TaskTag>> getTags(@Query("access_token") String accessToken,
                                      @Query("project_id") String projectId,
                                      @Query("folder_id") String folderId,
                                      @Query("from_type") int fromType,
                                      @Query("task_id") String taskId);

    /**
     * All the tags go in the single tags_json field. The reply is a Boolean body.
     */
    @FormUrlEncoded
    @POST("v1/task/save_task_tags")
    Observable<Boolean> saveTaskTags(@Field("access_token") String accessToken,
                                     @Field("task_id") String taskId,
                                     @Field("tags_json") String tagsJson);

    /**
     * Sends only the token and returns TaskWithUpdate items.
     */
    @GET("v1/task/get_tasks_new_or_with_new_comment")
    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment(@Query("access_token") String accessToken);

    /**
     * Sends task_id, attachment_id and item_id together. Any of them left null is omitted.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_control_attachment")
    Observable<Void> removeTaskControlAttachment(@Field("access_token") String accessToken,
                                                 @Field("task_id") String taskId,
                                                 @Field("attachment_id") String attachmentId,
                                                 @Field("item_id") String itemId);

    /**
     * Unlike updateControlValueWithOutAttachment, this carries attachment_data_json, sends no
     * is_binary key, and returns the TaskpreviewImagesModel list parsed from the reply.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value")
    Observable<List<TaskpreviewImagesModel>> updateControlValue(@Field("access_token") String accessToken,
                                                                @Field("task_id") String taskId,
                                                                @Field("value_json") String valueJson,
                                                                @Field("attachment_data_json") String attachmentDataJson,
                                                                @Field("item_id") String itemId);

    /**
     * is_binary is always sent as true or false alongside folder_id.
     */
    @GET("v1/task/get_task_options_in_folder")
    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(@Query("access_token") String accessToken,
                                                                 @Query("folder_id") String folderId,
                                                                 @Query("is_binary") boolean isBinary);

    /**
     * use is an int field named use and is always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_stage_config")
    Observable<Boolean> updateFolderStageConfig(@Field("access_token") String accessToken,
                                                @Field("folder_id") String folderId,
                                                @Field("use") int use);

    /**
     * Sends only the token and returns ProjectTemplateTypeData items.
     */
    @GET("v1/task/get_project_template_type_data")
    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData(@Query("access_token") String accessToken);

    /**
     * Sends only folder_id and returns a Boolean body.
     */
    @FormUrlEncoded
    @POST("v1/task/save_as_my_folder_template")
    Observable<Boolean> saveAsMyFolderTemplate(@Field("access_token") String accessToken,
                                               @Field("folder_id") String folderId);

    /**
     * The template type is passed by name as text.
     */
    @GET("v1/task/get_templates_by_template_type_name")
    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(@Query("access_token") String accessToken,
                                                                     @Query("template_type_name") String templateTypeName);

    /**
     * is_binary is always sent, as in getTaskOptionsInFolder.
     */
    @GET("v1/task/get_task_controls")
    Observable<List<TaskCustomControl>> getTaskControls(@Query("access_token") String accessToken,
                                                        @Query("task_id") String taskId,
                                                        @Query("is_binary") boolean isBinary);

    /**
     * Has the same value_json and item_id fields as updateControlValue, without attachment data.
     * It adds is_binary and returns only a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value_with_out_attachment")
    Observable<Boolean> updateControlValueWithOutAttachment(@Field("access_token") String accessToken,
                                                            @Field("task_id") String taskId,
                                                            @Field("value_json") String valueJson,
                                                            @Field("item_id") String itemId,
                                                            @Field("is_binary") boolean isBinary);

    /**
     * Sends only the token. The reply is parsed as an ArrayList of ProvinceCity, the same type
     * getCityArea returns.
     */
    @GET("v1/task/get_provice")
    Observable<ArrayList<ProvinceCity>> getProvice(@Query("access_token") String accessToken);

    /**
     * The cities and areas are requested by task_id.
     */
    @GET("v1/task/get_city_area")
    Observable<ArrayList<ProvinceCity>> getCityArea(@Query("access_token") String accessToken,
                                                    @Query("task_id") String taskId);

    /**
     * Returns a paged list of TaskCommentAttachment for one task.
     */
    @GET("v1/task/get_task_comment_attachments")
    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(@Query("access_token") String accessToken,
                                                                      @Query("task_id") String taskId,
                                                                      @Query("page_index") int pageIndex,
                                                                      @Query("page_size") int pageSize);

    /**
     * Sections are listed by task_id. After creation, the calls below address them by section_id
     * alone.
     */
    @GET("v1/task/get_check_detail_list")
    Observable<ArrayList<CheckDetailList>> getCheckDetailList(@Query("access_token") String accessToken,
                                                              @Query("task_id") String taskId);

    /**
     * index is sent as a String, as new_index is in updateCheckDetailListIndex. The reply is
     * parsed as AddCheckDetailList.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_detail_list")
    Observable<AddCheckDetailList> addCheckDetailList(@Field("access_token") String accessToken,
                                                      @Field("task_id") String taskId,
                                                      @Field("name") String name,
                                                      @Field("index") String index);

    /**
     * Moves a section by section_id and new_index, without any task_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_index")
    Observable<Boolean> updateCheckDetailListIndex(@Field("access_token") String accessToken,
                                                   @Field("section_id") String sectionId,
                                                   @Field("new_index") String newIndex);

    /**
     * Renames a section by section_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_name")
    Observable<Boolean> updateCheckDetailListName(@Field("access_token") String accessToken,
                                                  @Field("section_id") String sectionId,
                                                  @Field("name") String name);

    /**
     * Needs only section_id and returns a Boolean body.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_detail_list")
    Observable<Boolean> removeCheckDetailList(@Field("access_token") String accessToken,
                                              @Field("section_id") String sectionId);

    /**
     * Items are added under a section_id, and no task_id is sent. The reply is parsed as
     * AddCheckItemList.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_items")
    Observable<AddCheckItemList> addCheckItems(@Field("access_token") String accessToken,
                                               @Field("section_id") String sectionId,
                                               @Field("name") String name);

    /**
     * Sends section_id along with new_index, unlike updateCheckDetailListIndex, so an item is
     * placed within a named section.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_index")
    Observable<Boolean> updateCheckItemIndex(@Field("access_token") String accessToken,
                                             @Field("item_id") String itemId,
                                             @Field("new_index") String newIndex,
                                             @Field("section_id") String sectionId);

    /**
     * Renames an item addressed by item_id alone.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_name")
    Observable<Boolean> updateCheckItemName(@Field("access_token") String accessToken,
                                            @Field("item_id") String itemId,
                                            @Field("name") String name);

    /**
     * status is a boolean here, not the int used by updateTaskStatus.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_status")
    Observable<Boolean> updateCheckItemStatus(@Field("access_token") String accessToken,
                                              @Field("item_id") String itemId,
                                              @Field("status") boolean status);

    /**
     * Needs only item_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_item")
    Observable<Boolean> removeCheckItem(@Field("access_token") String accessToken,
                                        @Field("item_id") String itemId);

    /**
     * item_id is the only query key. The reply is parsed as ItemConvertTaskData.
     */
    @GET("v1/task/get_id_for_item_convert_task")
    Observable<ItemConvertTaskData> getIdForItemConvertTask(@Query("access_token") String accessToken,
                                                            @Query("item_id") String itemId);

    /**
     * Keyed by calendar_id and recur_time rather than a task id. The attachment key is
     * knowledge_atts, while addTaskTopic uses knowledge_attach.
     */
    @FormUrlEncoded
    @POST("v1/task/add_schedule_comment")
    Observable<ScheduleComment> addScheduleComment(@Field("access_token") String accessToken,
                                                   @Field("calendar_id") String calendarId,
                                                   @Field("message") String message,
                                                   @Field("recur_time") String recurTime,
                                                   @Field("reply_id") String replyId,
                                                   @Field("attachments") String attachments,
                                                   @Field("knowledge_atts") String knowledgeAtts,
                                                   @Field("location") String location);

    /**
     * Sends parent_id and parses a single Node.
     */
    @GET("v1/task/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                     @Query("parent_id") String parentId);

    /**
     * url goes into the query string, so Retrofit percent-encodes its reserved characters.
     */
    @GET("v1/task/get_detail_by_url")
    Observable<Node> getDetailByUrl(@Query("access_token") String accessToken,
                                    @Query("url") String url);

    /**
     * is_every_one is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_template_scope")
    Observable<Void> updateFolderTemplateScope(@Field("access_token") String accessToken,
                                               @Field("folder_id") String folderId,
                                               @Field("is_every_one") boolean isEveryOne);

    /**
     * The key tim_reset_type must stay spelled as written. time_lock is always sent, and the reply
     * is parsed as UpdateTaskStartEndTimeData.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_start_end_time")
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(@Field("access_token") String accessToken,
                                                                  @Field("task_id") String taskId,
                                                                  @Field("start_time") String startTime,
                                                                  @Field("end_time") String endTime,
                                                                  @Field("time_lock") boolean timeLock,
                                                                  @Field("tim_reset_type") String timResetType);

    /**
     * The time is sent as a String in the time field.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_actual_start_time")
    Observable<Boolean> updateTaskActualStartTime(@Field("access_token") String accessToken,
                                                  @Field("task_id") String taskId,
                                                  @Field("time") String time);

    /**
     * Returns one FolderTaskGanttData for the folder_id.
     */
    @GET("v1/task/get_folder_task_gantt")
    Observable<FolderTaskGanttData> getFolderTaskGantt(@Query("access_token") String accessToken,
                                                       @Query("folder_id") String folderId);

    /**
     * Declared as Observable<String>, so the reply is read as a single String value.
     */
    @GET("v1/task/get_default_project_of_setting")
    Observable<String> getDefaultProjectOfSetting(@Query("access_token") String accessToken);

    /**
     * Returns SubordniteTaskSetting items for project_id.
     */
    @GET("v1/task/get_settings")
    Observable<List<SubordniteTaskSetting>> getSettings(@Query("access_token") String accessToken,
                                                        @Query("project_id") String projectId);

    /**
     * ids is one string for several accounts. start_time and end_time are Strings in whatever
     * format the caller builds.
     */
    @GET("v1/task/get_subordinate_task_gantt")
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(@Query("access_token") String accessToken,
                                                                 @Query("project_id") String projectId,
                                                                 @Query("ids") String ids,
                                                                 @Query("start_time") String startTime,
                                                                 @Query("end_time") String endTime);

    /**
     * account_ids is one string field for all the accounts. The reply is a Boolean body.
     */
    @FormUrlEncoded
    @POST("v1/task/follow_userof_setting")
    Observable<Boolean> followUserofSetting(@Field("access_token") String accessToken,
                                            @Field("project_id") String projectId,
                                            @Field("account_ids") String accountIds);

    /**
     * Has the same shape as followUserofSetting on a different path.
     */
    @FormUrlEncoded
    @POST("v1/task/unfollow_userof_setting")
    Observable<Boolean> unfollowUserofSetting(@Field("access_token") String accessToken,
                                              @Field("project_id") String projectId,
                                              @Field("account_ids") String accountIds);

    /**
     * Adds a primitive status flag that is always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_user_status_of_setting")
    Observable<Boolean> updateUserStatusOfSetting(@Field("access_token") String accessToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("account_ids") String accountIds,
                                                  @Field("status") boolean status);

    /**
     * description and template here are booleans, not text. All eight copy flags are always sent,
     * while new_project_id, name and account_id are omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_folder")
    Observable<Boolean> duplicateFolder(@Field("access_token") String accessToken,
                                        @Field("project_id") String projectId,
                                        @Field("new_project_id") String newProjectId,
                                        @Field("name") String name,
                                        @Field("all_task_stage") boolean allTaskStage,
                                        @Field("description") boolean description,
                                        @Field("template") boolean template,
                                        @Field("account_id") String accountId,
                                        @Field("all_task") boolean allTask,
                                        @Field("all_task_description") boolean allTaskDescription,
                                        @Field("all_task_member") boolean allTaskMember,
                                        @Field("all_task_member_color") boolean allTaskMemberColor,
                                        @Field("all_task_attatchment_link") boolean allTaskAttatchmentLink);

    /**
     * Declared with a Void result, so a subscriber sees only completion or error, not attachment
     * data. getTaskAttachmentsNew returns the parsed list.
     */
    @GET("v1/task/get_task_attachments")
    Observable<Void> getTaskAttachments(@Query("access_token") String accessToken,
                                        @Query("task_id") String taskId);

    /**
     * attachments and knowledge_atts are separate String fields. The reply is parsed as the
     * resulting TaskpreviewImagesModel list.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_attachments")
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(@Field("access_token") String accessToken,
                                                                     @Field("task_id") String taskId,
                                                                     @Field("attachments") String attachments,
                                                                     @Field("knowledge_atts") String knowledgeAtts);

    /**
     * Requests by task_id and parses an ArrayList of TaskpreviewImagesModel.
     */
    @GET("v1/task/get_task_attachments_new")
    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(@Query("access_token") String accessToken,
                                                                        @Query("task_id") String taskId);

    /**
     * Besides task_id, the only field is domain.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_attachment")
    Observable<Boolean> removeTaskAttachment(@Field("access_token") String accessToken,
                                             @Field("task_id") String taskId,
                                             @Field("domain") String domain);

    /**
     * type and source_type are ints and are always sent. keywords is omitted when null.
     */
    @GET("v1/task/get_relation_sources")
    Observable<List<RelevanceControl>> getRelationSources(@Query("access_token") String accessToken,
                                                          @Query("type") int type,
                                                          @Query("source_type") int sourceType,
                                                          @Query("source_id") String sourceId,
                                                          @Query("keywords") String keywords,
                                                          @Query("page_index") int pageIndex,
                                                          @Query("page_size") int pageSize);

    /**
     * The field key is descruction, spelled as written. It travels with task_id and url.
     */
    @FormUrlEncoded
    @POST("v1/task/edit_link_attachment")
    Observable<Boolean> editLinkAttachment(@Field("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("url") String url,
                                           @Field("descruction") String descruction);

    /**
     * These 16 fields mirror convertPostToTask, with calendar_id and recur_time in place of
     * post_id, and folder_name in place of name. Both calls parse ConvertCalendarToTask. Every
     * field is a String, so any left null is dropped.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_calendar_to_task")
    Observable<ConvertCalendarToTask> convertCalendarToTask(@Field("access_token") String accessToken,
                                                            @Field("calendar_id") String calendarId,
                                                            @Field("recur_time") String recurTime,
                                                            @Field("project_id") String projectId,
                                                            @Field("folder_id") String folderId,
                                                            @Field("folder_name") String folderName,
                                                            @Field("stage_id") String stageId,
                                                            @Field("charge_account_id") String chargeAccountId,
                                                            @Field("special") String special,
                                                            @Field("special_accounts") String specialAccounts,
                                                            @Field("task_name") String taskName,
                                                            @Field("summary") String summary,
                                                            @Field("start_time") String startTime,
                                                            @Field("deadline") String deadline,
                                                            @Field("attachments") String attachments,
                                                            @Field("knowledge_att") String knowledgeAtt);

    /**
     * The attachment key is knowledge_att, singular, as in convertCalendarToTask.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_post_to_task")
    Observable<ConvertCalendarToTask> convertPostToTask(@Field("access_token") String accessToken,
                                                        @Field("post_id") String postId,
                                                        @Field("project_id") String projectId,
                                                        @Field("folder_id") String folderId,
                                                        @Field("name") String name,
                                                        @Field("stage_id") String stageId,
                                                        @Field("charge_account_id") String chargeAccountId,
                                                        @Field("special") String special,
                                                        @Field("special_accounts") String specialAccounts,
                                                        @Field("task_name") String taskName,
                                                        @Field("summary") String summary,
                                                        @Field("start_time") String startTime,
                                                        @Field("deadline") String deadline,
                                                        @Field("attachments") String attachments,
                                                        @Field("knowledge_att") String knowledgeAtt);

    /**
     * Links a post_id to a task_id and returns a Boolean body.
     */
    @FormUrlEncoded
    @POST("v1/task/append_post_to_task")
    Observable<Boolean> appendPostToTask(@Field("access_token") String accessToken,
                                         @Field("post_id") String postId,
                                         @Field("task_id") String taskId);

    /**
     * Returns TaskMember items for project_id.
     */
    @GET("v1/task/get_folder_task_charges")
    Observable<List<TaskMember>> getFolderTaskCharges(@Query("access_token") String accessToken,
                                                      @Query("project_id") String projectId);

    /**
     * The reply is one TwoTypeTaskCount. filter_type and is_star are always sent.
     */
    @GET("v1/task/get_two_type_task_count")
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(@Query("access_token") String accessToken,
                                                     @Query("folder_id") String folderId,
                                                     @Query("project_id") String projectId,
                                                     @Query("filter_type") int filterType,
                                                     @Query("is_star") boolean isStar);

    /**
     * complete_time is a String here, matching the list filters, not the int used by
     * getOrphanedTasks.
     */
    @FormUrlEncoded
    @POST("v1/task/update_complete_time")
    Observable<Boolean> updateCompleteTime(@Field("access_token") String accessToken,
                                           @Field("task_id") String taskId,
                                           @Field("complete_time") String completeTime);

    /**
     * The owner goes as responsible_account_id, along with project_id and stage_id.
     */
    @FormUrlEncoded
    @POST("v1/task/set_stage_owner")
    Observable<Boolean> setStageOwner(@Field("access_token") String accessToken,
                                      @Field("project_id") String projectId,
                                      @Field("stage_id") String stageId,
                                      @Field("responsible_account_id") String responsibleAccountId);

    /**
     * is_delete_task is always sent as true or false. company_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder")
    Observable<Void> deleteFolder(@Field("access_token") String accessToken,
                                  @Field("folder_id") String folderId,
                                  @Field("is_delete_task") boolean isDeleteTask,
                                  @Field("company_id") String companyId);
}
