/*
 * Presenter for a cooperation dashboard: each refresh method asks one view-data source for a slice
 * of data, such as the next week of schedules, tasks, posts, recent knowledge files or app
 * settings. It passes the stream through an RxUtil transformer and a destroy-bound lifecycle, then
 * hands the result or failure to the matching render method on mView. The company list for the
 * add-task dialog is fetched once and cached in three fields, which showAddTaskDialog reuses after
 * the first successful load. Creating a task or changing its status reports back to the view only
 * on success, since those onError handlers are empty.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class NewCooperationV5Presenter<T extends INewCooperationV5View> extends BasePresenter<T> implements INewCooperationV5Presenter {

    /**
     * Set true only in getCompaniesAddTask's onNext, in the same step that fills mCompanies and
     * mDefaultCompany. This class never resets it, so after one successful load the cached company
     * list is reused for the presenter's lifetime.
     */
    private boolean mCompanyLoaded;
    private List<Company> mCompanies;
    private Company mDefaultCompany;

    @Override
    public boolean isCompanyLoaded() {
        return mCompanyLoaded;
    }

    // ViewData
    private final ScheduleListViewData mScheduleViewData;
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;

    public NewCooperationV5Presenter(ScheduleListViewData scheduleViewData,
                                     TaskViewData taskViewData,
                                     PostViewData postViewData,
                                     KnowledgeViewData knowledgeViewData,
                                     CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mTaskViewData = taskViewData;
        mPostViewData = postViewData;
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void refreshScheduleList() {
        // Start is today and end is six days later, so the requested range spans seven calendar
        // dates inclusive: starting on the 3rd, it ends on the 9th.
        Calendar calendar = Calendar.getInstance();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE, 6);

        ArrayList<String> dataIds = new ArrayList<>();
        dataIds.add(getCurUserAccountId());

        int categoryType;
        String categoryId;
        StringBuilder sb = new StringBuilder();
        // The preference holds "|"-separated category ids, the format SetScheduleCategoryPresenter
        // writes. With no key at all, type is 1|4|16 = 21 and id is "All". Token "1" sets bit 1
        // and "2" sets bit 4, while every other token both sets bit 16 and joins the comma list.
        // For example, stored "2|1|a|b|" splits to [2,1,a,b], because String.split drops the
        // trailing empty token, giving type 21 and categoryId "a,b". A stored but empty value
        // gives type 0 and an empty id.
        if (!util().preferenceManager().uContains("Set_schedule_category")) {
            categoryType = 1 | 4 | 16;
            categoryId = "All";
        } else {
            String s = util().preferenceManager().uGet("Set_schedule_category", "");
            if (!TextUtils.isEmpty(s)) {
                String[] lastSelectId = s.split("\\|");
                categoryType = 0;
                for (String str : lastSelectId) {
                    if (!str.equals("2") && !str.equals("1")) {
                        sb.append(str).append(",");
                    }
                    if ("2".equals(str)) {
                        categoryType = categoryType | 4;
                    } else if ("1".equals(str)) {
                        categoryType = categoryType | 1;
                    } else {
                        categoryType = categoryType | 16;
                    }
                }
                // Stays empty when only tokens "1" and "2" were present; otherwise the trailing
                // comma left by the loop is removed.
                categoryId = "";
                if (sb.length() > 0) {
                    categoryId = sb.deleteCharAt(sb.length() - 1).toString();
                }
            } else {
                categoryId = "";
                categoryType = 0;
            }
        }

        // Failure shows the schedule error state; success renders the list of date groups.
        mScheduleViewData.getScheduleDateList(
                dataIds,
                categoryType,
                categoryId,
                DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd"),
                DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd"))
                .compose(RxUtil.<List<ScheduleDateList>>common(mView))
                .compose(this.<List<ScheduleDateList>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<ScheduleDateList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderScheduleError();
                    }

                    @Override
                    public void onNext(List<ScheduleDateList> scheduleDateLists) {
                        mView.renderScheduleData(scheduleDateLists);
                    }
                });
    }

    @Override
    public void refreshTaskList() {
        // The sort field keeps the builder's default unless a "task_sort" preference has been
        // stored.
        TaskFilter taskFilter = new TaskFilter.Builder().build();
        if (util().preferenceManager().uContains("task_sort")) {
            taskFilter.sort = util().preferenceManager().uGet("task_sort", 10);
        }

        // The filtered list goes to renderTaskData; on failure the view shows its task error state
        // instead.
        mTaskViewData
                .getTaskList(1L, 5, taskFilter)
                .compose(RxUtil.<List<Task>>common(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderTaskError();
                    }

                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.renderTaskData(tasks);
                    }
                });
    }

    /**
     * On success the view gets back the same position and status the caller passed, so it can
     * update that one row without reloading the list.
     */
    @Override
    public void toogleTaskStatus(final Task task, final int status, final int position) {
        mTaskViewData
                .updateTaskStatus(task, status)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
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
                        mView.toogleTaskStatusSucced(position, status);
                    }
                });
    }

    /**
     * Fetches the companies, including a personal entry labelled from a string resource, and keeps
     * only those with isEnabled() true. CompanyBiz then picks a default from the filtered list
     * using the last-used company id. The list and default are cached, mCompanyLoaded is set, and
     * the dialog opens.
     */
    public void getCompaniesAddTask() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .map(new Func1<List<Company>, ArrayList<Company>>() {
                    @Override
                    public ArrayList<Company> call(List<Company> companies) {
                        ArrayList<Company> resultCompanies = new ArrayList<>();
                        for (Company company : companies) {
                            if (company.isEnabled()) {
                                resultCompanies.add(company);
                            }
                        }
                        return resultCompanies;
                    }
                })
                .compose(RxUtil.<List<Company>>commonWithDialog(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mDefaultCompany = CompanyBiz.getSuggestCompany(null,
                                getLastCompanyId(),
                                companies);
                        mCompanies = companies;
                        mCompanyLoaded = true;
                        mView.showAddTaskDialog(mDefaultCompany, mCompanies);
                    }
                });
    }

    /**
     * Returns an empty string when nothing is stored; this class only reads the key and never
     * writes it.
     */
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_task_company_id", "");
    }

    @Override
    public void showAddTaskDialog() {
        // After the first successful load the dialog opens straight from the cache, with no
        // network round trip. Until then each call starts a new fetch, which opens the dialog
        // itself when it finishes.
        if (mCompanyLoaded) {
            mView.showAddTaskDialog(mDefaultCompany, mCompanies);
        } else {
            getCompaniesAddTask();
        }
    }

    @Override
    public void createTask(Company company, String content) {
        // The current user is set as the person in charge, and the title is the raw text typed by
        // the user.
        TaskCreateOptions taskCreateOptions = new TaskCreateOptions();
        taskCreateOptions.title = content;
        taskCreateOptions.chargeUser = getCurUser();
        taskCreateOptions.company = company;
        mTaskViewData.addTask(taskCreateOptions)
                .compose(RxUtil.<Task>commonWithDialogDelay(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new Subscriber<Task>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        // The view is told to reload its task data rather than being handed the
                        // returned task, so the list is rebuilt from the source.
                        mView.refreshTaskData();
                    }
                });
    }


    @Override
    public void refreshPostList() {
        // zipWith waits for both getAllPost calls, which differ only in their fifth argument (-1
        // versus 3), and emits one combined card. The second call supplies only a count, stored as
        // mTopPostCount. The first call supplies the displayed list, and a null result or list
        // becomes an empty list, so the view never receives a null mDataList.
        Observable<CooperationModelCardData<Post>> allPostObservable =
                mPostViewData.getAllPost(-1, null, null, 0L, -1,
                null,
                null)
                .zipWith(mPostViewData.getAllPost(-1, null, null, 0L, 3,
                        null,
                        null),
                        new Func2<PostData, PostData, CooperationModelCardData<Post>>() {
                            @Override
                            public CooperationModelCardData<Post> call(PostData allPostList, PostData topPostList) {
                                CooperationModelCardData<Post> result = new CooperationModelCardData<>(3, 1);

                                if (topPostList != null && topPostList.mPostList != null) {
                                    result.mTopPostCount = topPostList.mPostList.size();
                                }

                                if (allPostList != null && allPostList.mPostList != null) {
                                    result.mDataList = (ArrayList<Post>)allPostList.mPostList;
                                } else {
                                    ArrayList<Post> posts = new ArrayList<>();
                                    result.mDataList = posts;
                                }
                                return result;
                            }
                        });

        allPostObservable
                .compose(RxUtil.<CooperationModelCardData<Post>>common(mView))
                .compose(this.<CooperationModelCardData<Post>>bindToDestroyEvent())
                .subscribe(new Subscriber<CooperationModelCardData<Post>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderPostError();
                    }

                    @Override
                    public void onNext(CooperationModelCardData<Post> pagePostCardData) {
                        mView.renderPostData(pagePostCardData);
                    }
                });
    }

    @Override
    public void refreshKnowledgeList() {
        // Recent knowledge files are rendered on success; on failure the view shows its knowledge
        // error state.
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderKnowledgeError();
                    }

                    @Override
                    public void onNext(List<Node> nodeList) {
                        mView.renderKnowledgeData(nodeList);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // Reads settings stored on the device for the current account; only onNext is overridden,
        // so the view is touched solely when a setting arrives.
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
