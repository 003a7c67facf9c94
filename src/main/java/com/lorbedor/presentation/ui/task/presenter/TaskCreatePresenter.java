/*
 * Presenter for the task creation screen: it collects the form state in one TaskCreateOptions
 * object, renders it through the view, and sends it to the task data layer. setTaskCreateOptions
 * seeds the options from the caller's arguments, and initData then either renders at once (fixed
 * company) or loads the user's companies first to settle the company, folder and stage.
 * createTask, convertCalendarToTask and convertPostToTask all read the same options; the view
 * reads and edits them through getOptions. After a successful creation the chosen company id is
 * saved in preferences, and getLastCompanyId reads it back the next time a company is suggested.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TaskCreatePresenter<T extends ITaskCreateView> extends BasePresenter<T> implements ITaskCreatePresenter {

    /**
     * Single mutable form state shared by every method; getOptions hands out this same instance,
     * so edits made through it are what createTask and the convert methods send.
     */
    private final TaskCreateOptions mOptions = new TaskCreateOptions();
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    /**
     * Task operations go to taskViewData; the company list comes from companyViewData.
     */
    public TaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        this.mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Seeds the options before initData runs, since initData branches on fixedCompany and fixes up
     * the company set here. Blank title, description or itemId keep the current values. Contacts
     * are wrapped as TaskMember and appended, so calling this twice adds the members twice. A
     * stage argument is applied after the folder and overrides the folder's selected stage; for
     * example, a folder whose selectStageIndex is 1 with a non-null stage ends with that stage,
     * not stages[1].
     */
    @Override
    public void setTaskCreateOptions(String title, String description,
                                     ArrayList<Contact> contacts, String companyId,
                                     boolean isFixedCompany, ProjectDetail folderDetail,
                                     boolean isFixedFolder, ProjectBoard stage, boolean isFixedStage,
                                     String itemId) {
        // The current user starts as the person in charge; editChargeUser swaps this later.
        mOptions.chargeUser = getCurUser();
        if (!TextUtils.isEmpty(title)) {
            mOptions.title = title;
        }
        if (!TextUtils.isEmpty(description)) {
            mOptions.description = description;
        }
        if (contacts != null && contacts.size() > 0) {
            ArrayList<TaskMember> taskMembers = new ArrayList<>();
            for (Contact contact : contacts) {
                taskMembers.add(new TaskMember(contact));
            }
            mOptions.members.addAll(taskMembers);
        }
        // A null companyId leaves company and fixedCompany untouched, while an empty one becomes
        // "project_mine".
        if (companyId != null) {
            if (companyId.equals("")) {
                companyId = "project_mine";
            }
            mOptions.company = new Company(companyId, "");
            //companyId and isFixedCompany
            mOptions.fixedCompany = isFixedCompany;
        }
        if (folderDetail != null) {
            //folderDetail and isFixedFolder and the selected stage of folderDetail
            mOptions.folder = folderDetail;
            mOptions.fixedFolder = isFixedFolder;
            // Reads stages at selectStageIndex, so the folder passed in needs its stages list
            // filled and the index within range.
            mOptions.stage = folderDetail.stages.get(folderDetail.selectStageIndex);
        }
        if (stage != null) {
            mOptions.stage = stage;
            mOptions.fixedStage = isFixedStage;
        }
        if (!TextUtils.isEmpty(itemId)) {
            mOptions.itemId = itemId;
        }
    }

    /**
     * Needs the view attached and setTaskCreateOptions called first. Both branches render the same
     * sections in the same order; the non-fixed branch renders only after the company list
     * arrives.
     */
    @Override
    public void initData() {
        if (mOptions.fixedCompany) {
            mView.renderCompany();
            mView.renderFolder();
            mView.renderStage();
            mView.renderDescription();
            mView.renderChargeUser();
            mView.renderMembers();
            mView.renderTitle();
            mView.renderDeadline();
            mView.renderStartTime();
        } else {
            // The string resource is passed as the display label the data layer uses for the
            // user's own entry in the list. The chain subscribes on the async schedulers, is tied
            // to the destroy event, and has errors passed through RxUtil.error with the view.
            mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.error(mView))
                    .subscribe(new Subscriber<List<Company>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<Company> companies) {
                            // Decides from the loaded list whether only the user's own entry
                            // exists; the flag is stored for the view to read.
                            mOptions.isOnlyFriendCompany = CompanyBiz.isOnlyMineCompany(companies);
                            // Looks for the preset company in the list; a match keeps the folder
                            // and stage set earlier.
                            Company result = CompanyBiz.getEnabledCompany(mOptions.company, companies);
                            if (result != null) {
                                // 如果所选择COMPANY_ID存在于LIST 则设置且不重置文件夹
                                mOptions.company = result;
                            } else {
                                // Type 2 keeps the preset company id and only gives it the
                                // personal label as its name, so folder and stage survive.
                                if (mView.getType() == 2) {
                                    // 个人任务默认在与好友协作下
                                    mOptions.company.companyName = util().res().getString(R.string.personal_project_with_friend);
                                } else {
                                    // Company不存在，重置folder stage
                                    mOptions.folder = null;
                                    // Fixed flags are cleared with their values so the user can
                                    // choose a folder and stage again under the new company.
                                    mOptions.fixedFolder = false;
                                    mOptions.stage = null;
                                    mOptions.fixedStage = false;
                                    String companyId = null;
                                    if (mOptions.company != null) {
                                        companyId = mOptions.company.companyId;
                                    }
                                    // The suggestion gets the preset id (null when no company was
                                    // set), the id saved by the last successful creation, and the
                                    // loaded list.
                                    mOptions.company = CompanyBiz.getSuggestCompany(companyId, getLastCompanyId(), companies);
                                }
                            }
                            mView.renderCompany();
                            mView.renderFolder();
                            mView.renderStage();
                            mView.renderDescription();
                            mView.renderChargeUser();
                            mView.renderMembers();
                            mView.renderTitle();
                            mView.renderDeadline();
                            mView.renderStartTime();
                        }
                    });
        }

    }

    @Override
    public TaskCreateOptions getOptions() {
        return mOptions;
    }

    /**
     * Sends nothing when checkTime fails; that method has already shown the message. The request
     * shows the view's loading state.
     */
    @Override
    public void createTask() {
        //进行时间的检测，true才能进行创建
        if (checkTime()) {
            mTaskViewData.addTask(mOptions)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.error(mView))
                    .compose(RxUtil.loadingView(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Task>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Task task) {
                            // The company id is saved only after the server returns the new task,
                            // so a failed creation does not change the next suggestion.
                            saveCompanyId();
                            mView.onCreateSuccess(task);
                        }
                    });
        }
    }


    /**
     * Passes when either time is unset. Otherwise the start must be earlier and fall in a
     * different clock hour: start 10:15 with deadline 10:45 on the same day both format as the
     * same "yyyy-MM-dd HH" text and are rejected, while 10:50 and 11:05 pass.
     */
    private boolean checkTime() {
        if (mOptions == null || mOptions.startTime == null || mOptions.deadline == null) {
            return true;
        }
        long startTime = mOptions.startTime.getTime();
        long endTime = mOptions.deadline.getTime();
        if (startTime < endTime && !DateUtil.getStr(mOptions.startTime, "yyyy-MM-dd HH").equals(DateUtil.getStr(mOptions.deadline, "yyyy-MM-dd HH"))) {
            return true;
        } else {
            mView.showMsg(R.string.start_can_not_after_end);
            return false;
        }
    }


    /**
     * Keeps the person in charge out of the member list while the old one stays a member. The old
     * person in charge is added at index 0 with member_type and apply_type set to 0, unless the
     * list already contains them. Both checks run before chargeUser is replaced, because the
     * second one tests the previous value.
     */
    @Override
    public void editChargeUser(Contact chargeUser) {
        //新负责人若已是成员就移除掉；原来的负责人不在成员中则加为成员
        if (mOptions.members.contains(chargeUser)) {
            mOptions.members.remove(chargeUser);
        }
        if (!mOptions.members.contains(mOptions.chargeUser)) {
            TaskMember taskMember = new TaskMember(mOptions.chargeUser);
            taskMember.member_type = 0;
            taskMember.apply_type = 0;
            mOptions.members.add(0, taskMember);
        }
        mOptions.chargeUser = chargeUser;
        mView.renderChargeUser();
        mView.renderMembers();
    }

    /**
     * An empty id is stored as "project_mine", so later reads never get an empty value back from a
     * successful save. It reads mOptions.company, which must be set by then.
     */
    @Override
    public void saveCompanyId() {
        String companyId = mOptions.company.companyId;
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_task_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // Returns "" when no creation has been saved yet; the same key is written by
        // saveCompanyId.
        return util().preferenceManager().uGet("last_create_task_company_id", "");
    }

    /**
     * Builds a comma-separated id list from the members: ids a and b give "a" plus "," plus "b"
     * plus "," before the last comma is dropped, so "a,b"; no members give "". "project_mine" is
     * sent as a null company, and unset folder, stage and times are sent as null. Times are
     * formatted with DateUtil.getChinaDateStr. Unlike createTask, this does not run checkTime and
     * does not save the company id.
     */
    @Override
    public void convertCalendarToTask(ScheduleDetail scheduleDetail) {
        StringBuilder taskMembers = new StringBuilder();
        if (mOptions.members.size() > 0) {
            for (Contact contact : mOptions.members) {
                taskMembers.append(contact.contactId).append(",");
            }
            taskMembers.deleteCharAt(taskMembers.length() - 1);
        }
        String companyId = mOptions.company.companyId;
        if ("project_mine".equals(companyId)) {
            companyId = null;
        }
        mTaskViewData.convertCalendarToTask(scheduleDetail.id, scheduleDetail.recurringTime, companyId,
                mOptions.folder != null ? mOptions.folder.folder_id : null,
                null,
                mOptions.stage != null ? mOptions.stage.stage_id : null,
                mOptions.chargeUser.contactId,
                taskMembers.toString(),
                null,
                mOptions.title,
                mOptions.description,
                mOptions.startTime != null ? DateUtil.getChinaDateStr(mOptions.startTime) : null,
                mOptions.deadline != null ? DateUtil.getChinaDateStr(mOptions.deadline) : null,
                null,
                null)
                .compose(RxUtil.<ConvertCalendarToTask>commonWithDialog(mView))
                .compose(this.<ConvertCalendarToTask>bindToDestroyEvent())
                .subscribe(new Subscriber<ConvertCalendarToTask>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConvertCalendarToTask convertCalendarToTask) {
                        // The view opens task detail only when the response carries a non-empty
                        // task id; otherwise nothing visible happens here.
                        if (convertCalendarToTask != null
                                && !TextUtils.isEmpty(convertCalendarToTask.taskId)) {
                            mView.goToTaskDetailActivity(convertCalendarToTask.taskId);
                        }
                    }
                });
    }

    /**
     * Builds the same request as convertCalendarToTask from the same options, but keyed by the
     * post id, with no recurring time. Members are joined the same way, and "project_mine" is sent
     * as a null company.
     */
    @Override
    public void convertPostToTask(Post post) {
        StringBuilder taskMembers = new StringBuilder();
        if (mOptions.members.size() > 0) {
            for (Contact contact : mOptions.members) {
                taskMembers.append(contact.contactId).append(",");
            }
            taskMembers.deleteCharAt(taskMembers.length() - 1);
        }
        String companyId = mOptions.company.companyId;
        if ("project_mine".equals(companyId)) {
            companyId = null;
        }
        mTaskViewData.convertPostToTask(post.postId, companyId,
                mOptions.folder != null ? mOptions.folder.folder_id : null,
                null,
                mOptions.stage != null ? mOptions.stage.stage_id : null,
                mOptions.chargeUser.contactId,
                taskMembers.toString(),
                null,
                mOptions.title,
                mOptions.description,
                mOptions.startTime != null ? DateUtil.getChinaDateStr(mOptions.startTime) : null,
                mOptions.deadline != null ? DateUtil.getChinaDateStr(mOptions.deadline) : null,
                null,
                null)
                .compose(RxUtil.<ConvertCalendarToTask>commonWithDialog(mView))
                .compose(this.<ConvertCalendarToTask>bindToDestroyEvent())
                .subscribe(new Subscriber<ConvertCalendarToTask>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConvertCalendarToTask convertCalendarToTask) {
                        // As with calendar conversion, task detail opens only when a non-empty
                        // task id comes back.
                        if (convertCalendarToTask != null
                                && !TextUtils.isEmpty(convertCalendarToTask.taskId)) {
                            mView.goToTaskDetailActivity(convertCalendarToTask.taskId);
                        }
                    }
                });
    }

}
