/*
 * Presents the task filter panel and keeps one TaskFilter, mTaskFilter, in step with its controls
 * in both directions. Input from the radio groups (observed with RxRadioGroup), the shared status
 * click listener, the company list and the tag callbacks writes numeric codes into mTaskFilter and
 * then re-checks whether reset should be enabled. In the other direction, updateTaskFilter and its
 * update helpers push the filter's values back onto the controls. setView picks the visible
 * sections from the mType and isSubordinate arguments and wires every listener. initData asks the
 * presenter for companies and overdue counts, and confirm hands the filter to the container view.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class TaskFilterFragment extends BaseFragmentV2 implements ITaskFilterView {

    public static final String TAG = TaskFilterFragment.class.getSimpleName();

    /**
     * Optional argument, false unless supplied. When true with mType 2, setView relabels the
     * belong buttons and presets filterType 2, and reset and the default check use their colleague
     * variants. Whenever it is true, setView shows the classic status group.
     */
    @Arg
    @Required(false)
    boolean isSubordinate = false;

    /**
     * Selects the layout variant. Type 1 hides the belong, sort and tag rows; type 2 hides the
     * sort, tag and company rows and skips loading companies; other values hide none of these.
     */
    @Arg
    int mType;

    /**
     * Passed unchanged to the presenter each time the overdue counts are requested, from initData
     * and from refreshCount.
     */
    @Arg
    boolean isStartTask;

    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.drg_belong)
    DeepRadioGroup mDrgBelong;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;

    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;

    @BindView(R.id.rb_belong_all)
    DrawableBoundsRadioButton mRbBelongAll;
    @BindView(R.id.rb_belong_charge)
    DrawableBoundsRadioButton mRbBelongCharge;
    @BindView(R.id.rb_belong_entrust)
    DrawableBoundsRadioButton mRbBelongEntrust;
    @BindView(R.id.rb_belong_participate)
    DrawableBoundsRadioButton mRbBelongParticipate;

    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    //sort order
    @BindView(R.id.rb_sort_letter)
    DrawableBoundsRadioButton mRbSortLetter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_over_not_start_num)
    TextView mTvOverNotStartNum;
    @BindView(R.id.tv_over_not_start)
    TextView mTvOverNotStart;
    @BindView(R.id.ll_over_not_started)
    LinearLayout mLlOverNotStarted;
    @BindView(R.id.tv_expired_unfinished_num)
    TextView mTvExpiredUnfinishedNum;
    @BindView(R.id.tv_expired_unfinished)
    TextView mTvExpiredUnfinished;
    @BindView(R.id.ll_expired_unfinished)
    LinearLayout mLlExpiredUnfinished;
    @BindView(R.id.db_unfinished_task)
    DrawableBoundsRadioButton mDbUnfinishedTask;
    @BindView(R.id.db_all_tasks)
    DrawableBoundsRadioButton mDbAllTasks;
    @BindView(R.id.rb_status_all)
    DrawableBoundsRadioButton mRbStatusAll;
    @BindView(R.id.rb_status_going)
    DrawableBoundsRadioButton mRbStatusGoing;
    @BindView(R.id.rb_status_finished)
    DrawableBoundsRadioButton mRbStatusFinished;
    @BindView(R.id.rb_sort_last_modified)
    DrawableBoundsRadioButton mRbSortLastModified;
    @BindView(R.id.rb_sort_priority)
    DrawableBoundsRadioButton mRbSortPriority;
    @BindView(R.id.rb_sort_expire_date)
    DrawableBoundsRadioButton mRbSortExpireDate;
    @BindView(R.id.rb_sort_project)
    DrawableBoundsRadioButton mRbSortProject;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.tv_un_started)
    TextView mTvUnStarted;
    @BindView(R.id.tv_doing_task)
    TextView mTvDoingTask;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.ll_new_status)
    LinearLayout mLlNewStatus;
    @BindView(R.id.rb_sort_create_time)
    DrawableBoundsRadioButton mRbSortCreateTime;

    /**
     * These hold the latest counts from renderCount. Both start at 0, and while both are 0
     * checkStatus gives the unselected overdue cards their empty style.
     */
    private int mUnStartCount;
    private int mExpiredUnFinished;

    /**
     * The new status layout and the classic mRgStatus group are mutually exclusive: true shows the
     * new one and hides the classic one, and false does the reverse.
     */
    public void showNewStatusFilter(boolean isShow) {
        mLlNewStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRgStatus.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Injected by DaggerTaskComponent in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ITaskFilterPresenter mPresenter;

    /**
     * The filter being edited; every control reads from and writes to this object. A freshly built
     * default is used when no argument is given, and setTaskFilter replaces it wholesale.
     */
    @Arg
    @Required(false)
    public TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    /**
     * Receiver for confirm and for tag-page navigation. While it is null, taps on the tag row and
     * on confirm do nothing.
     */
    private ITaskFilterContainerView mContainerView;

    Unbinder unbinder;
    private CompanyFilterListAdapter mCompanyFilterListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // setView and initData read the @Arg fields, so this call must run before them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Sets visibility for mType, wires every control to mTaskFilter, builds the company list and
     * then paints the whole filter once. It dereferences bound views, so it needs the ButterKnife
     * bindings from onCreateView already in place.
     */
    @Override
    protected void setView() {
        switch (mType) {
            case 1:
                mDrgBelong.setVisibility(View.GONE);
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                break;
            case 2:
                //是同事的任务
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                mLlCompany.setVisibility(View.GONE);
                // For a subordinate, the belong buttons take the his_* strings and start on
                // charge. filterType is set to 2 by hand because the belong listener is subscribed
                // only further down.
                if (isSubordinate) {
                    mRbBelongParticipate.setText(R.string.his_participate);
                    mRbBelongEntrust.setText(R.string.his_entrust);
                    mRbBelongCharge.setText(R.string.his_charge);
                    mRbBelongCharge.setChecked(true);
                    mTaskFilter.filterType = 2;
                } else {
                    // For a non-subordinate colleague the whole belong group is hidden, and
                    // filterType stays as passed in.
                    mDrgBelong.setVisibility(View.GONE);
                }
                break;
        }

        // Checks the belong button that matches filterType before any listener exists, then
        // refreshes the reset button.
        updateShow();

        // Each radio group writes a numeric code into mTaskFilter and then re-evaluates reset. Ids
        // not listed, such as -1 when nothing is checked, fall to default and leave the filter
        // unchanged.
        RxRadioGroup.checkedChanges(mRgStatus)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        switch (integer) {
                            // Classic status codes are all -1, going 0 and finished 1, the same
                            // cases updateStatus maps back to rb_status_* checks.
                            case R.id.rb_status_all:
                                mTaskFilter.status = -1;
                                break;
                            case R.id.rb_status_going:
                                mTaskFilter.status = 0;
                                break;
                            case R.id.rb_status_finished:
                                mTaskFilter.status = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        RxRadioGroup.checkedChanges(mDrgBelong)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Belong codes mirror updateShow and updateBelong: all 6, charge 2,
                        // entrust 3, participate 1.
                        switch (integer) {
                            case R.id.rb_belong_all:
                                mTaskFilter.filterType = 6;
                                break;
                            case R.id.rb_belong_charge:
                                mTaskFilter.filterType = 2;
                                break;
                            case R.id.rb_belong_entrust:
                                mTaskFilter.filterType = 3;
                                break;
                            case R.id.rb_belong_participate:
                                mTaskFilter.filterType = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        RxRadioGroup.checkedChanges(mRgSort)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Sort codes mirror updateSort: last modified 10, priority 0, expire date
                        // 2, create time 3, project 4, letter 1.
                        switch (integer) {
                            case R.id.rb_sort_last_modified:
                                mTaskFilter.sort = 10;
                                break;
                            case R.id.rb_sort_priority:
                                mTaskFilter.sort = 0;
                                break;
                            case R.id.rb_sort_expire_date:
                                mTaskFilter.sort = 2;
                                break;
                            case R.id.rb_sort_create_time:
                                mTaskFilter.sort = 3;
                                break;
                            case R.id.rb_sort_project:
                                mTaskFilter.sort = 4;
                                break;
                            case R.id.rb_sort_letter:
                                mTaskFilter.sort = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        RxViewUtil.clicks(mLlFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Hands over mTaskFilter.mTagVMList itself; onTagSelected and
                        // onTagCanceled edit that same list.
                        if (mContainerView != null) {
                            mContainerView.gotoTagPage(mTaskFilter.mTagVMList);
                        }
                    }
                });

        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            // Confirm passes the mTaskFilter object itself. Later edits to its
                            // fields here stay visible through the container's reference until
                            // setTaskFilter swaps in another object.
                            mContainerView.onConfirm(mTaskFilter);
                        }
                    }
                });

        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Colleague mode resets to its own defaults, which depend on
                        // isSubordinate. Afterwards updateTaskFilter repaints every control from
                        // the reset values and re-evaluates reset.
                        if (mType == 2) {
                            mTaskFilter.resetForCoolleague(isSubordinate);
                        } else {
                            mTaskFilter.reset();
                        }
                        updateTaskFilter();
                    }
                });

        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvCompany.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCompany.setAdapter(mCompanyFilterListAdapter);
        // Keeps at most one company selected. With three rows, checking row 1 deselects rows 0 and
        // 2, selects row 1 and stores its companyId in projectId. Unchecking a row clears only
        // that row and sets projectId to "all".
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            mTaskFilter.projectId = companyVM.getData().companyId;
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    CompanyVM companyVM = mCompanyFilterListAdapter.getItem(position);
                    companyVM.setSelected(false);
                    mTaskFilter.projectId = "all";
                }
                // The selection flags live in the view models, so the whole list is redrawn to
                // show them.
                mCompanyFilterListAdapter.notifyDataSetChanged();
                handleResetButton();
            }
        });
        // Paints every control from the current filter once the listeners and the adapter exist.
        // renderCompanyList repeats the company sync whenever a list is set.
        updateTaskFilter();

        // Subordinate views use the classic status group instead of the new status layout.
        if (isSubordinate) {
            showNewStatusFilter(false);
        }

        // One shared listener serves all seven status cards and tabs, mapping the clicked view's
        // id to a status code.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);
        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmClick();
    }

    /**
     * Returns early if mTaskFilter is null. filterType values other than 6, 1, 3 and 2 leave the
     * belong buttons as they are.
     */
    private void updateShow() {
        if (mTaskFilter == null)
            return;
        switch (mTaskFilter.filterType) {
            case 6:
                mRbBelongAll.setChecked(true);
                break;
            case 1:
                mRbBelongParticipate.setChecked(true);
                break;
            case 3:
                mRbBelongEntrust.setChecked(true);
                break;
            case 2:
                mRbBelongCharge.setChecked(true);
                break;
        }
        handleResetButton();
    }

    /**
     * Created along with the fragment, so it exists before setView attaches it. Each click updates
     * status, repaints the status views and re-evaluates reset.
     */
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshStatusView(v);
            handleResetButton();
        }
    };

    /**
     * Codes for the new status layout: finished 1, over-not-started card 4, expired-unfinished
     * card 5, unfinished 0, all -1, unstarted 2, doing 3.
     */
    private void refreshStatusView(View v) {
        switch (v.getId()) {
            case R.id.tv_finished:
                mTaskFilter.status = 1;
                break;
            case R.id.ll_over_not_started:
                mTaskFilter.status = 4;
                break;
            case R.id.ll_expired_unfinished:
                mTaskFilter.status = 5;
                break;
            case R.id.db_unfinished_task:
                mTaskFilter.status = 0;
                break;
            case R.id.db_all_tasks:
                mTaskFilter.status = -1;
                break;
            case R.id.tv_un_started:
                mTaskFilter.status = 2;
                break;
            case R.id.tv_doing_task:
                mTaskFilter.status = 3;
                break;
            default:
                break;
        }
        // Runs even for an unknown id, so the views are repainted from whatever status is already
        // set.
        updateStatus();
    }

    @Override
    protected void initData() {
        // Companies are loaded only outside type 2, where the company row is hidden; the counts
        // are requested for every type.
        if (mType != 2) {
            mPresenter.initCompanyData();
        }
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }

    @Override
    public void renderCount(TwoTypeTaskCount count) {
        // The counts are stored before updateStatus so checkStatus picks the empty or normal card
        // style from the new values. With both counts 0 and neither card selected, both cards get
        // the empty background and grey numbers.
        mUnStartCount = count.overNotStarted;
        mExpiredUnFinished = count.expiredUnfinished;
        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));

        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));
        updateStatus();
    }

    public interface OnTaskFilterChangedListener {
        void onTaskFilterChanged(TaskFilter taskFilter);
    }

    public interface TaskFilterHolder {
        TaskFilter getTaskFilter();
    }

    public interface TaskFilterLayoutContainer {
        void showTaskFilterLayout();
    }

    /**
     * Repaints everything from mTaskFilter and ends with the reset check so that check sees the
     * final state. It is called after reset, from setTaskFilter and once at the end of setView.
     */
    @Override
    public void updateTaskFilter() {
        updateStatus();
        updateBelong();
        updateSort();
        updateTags();
        updateCompany();
        handleResetButton();
    }

    private void updateStatus() {
        // maps the filter status to the index of the status item to highlight
        switch (mTaskFilter.status) {
            // Only codes 0, -1 and 1 also move the classic mRgStatus group. For 4, 5, 2 and 3 that
            // group keeps its previous check, and an unknown code repaints nothing.
            case 4:
                checkStatus(0);
                break;
            case 5:
                checkStatus(1);
                break;
            case 0:
                checkStatus(2);
                mRgStatus.check(R.id.rb_status_going);
                break;
            case -1:
                checkStatus(3);
                mRgStatus.check(R.id.rb_status_all);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            case 1:
                checkStatus(6);
                mRgStatus.check(R.id.rb_status_finished);
                break;
            default:
                break;
        }
    }

    /**
     * Restyles the seven status items for index 0 over-not-started card, 1 expired-unfinished
     * card, 2 unfinished, 3 all, 4 unstarted, 5 doing, 6 finished. For index 2, the unstarted and
     * doing tabs and mLine1 take the relevance style, while finished and mLine2 stay plain. For
     * index 3, all three tabs and both lines take it.
     */
    private void checkStatus(int index) {

        //逾期未开始处理
        mLlOverNotStarted.setBackground(index == 0 ? res().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked)
                : (mUnStartCount == 0 && mExpiredUnFinished == 0) ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty)
                : res().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck));

        // The over-not-started number is white when selected, grey when both counts are 0, and the
        // attention border color otherwise.
        mTvOverNotStartNum.setTextColor(index == 0 ? res().getColor(R.color.white)
                : (mUnStartCount == 0 && mExpiredUnFinished == 0) ? res().getColor(R.color.text_gray_3)
                : res().getColor(R.color.my_attenton_border));
        mTvOverNotStart.setTextColor(index == 0 ? res().getColor(R.color.white)
                : mUnStartCount == 0 ? res().getColor(R.color.text_gray_3) : res().getColor(R.color.text_gray_3));
        //逾期未完成
        mLlExpiredUnfinished.setBackground(index == 1 ? res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked)
                : (mExpiredUnFinished == 0 && mUnStartCount == 0) ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty)
                : res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck));
        // The expired-unfinished number is likewise white when selected, grey when both counts are
        // 0, and red otherwise.
        mTvExpiredUnfinishedNum.setTextColor(index == 1 ? res().getColor(R.color.white)
                : (mExpiredUnFinished == 0 && mUnStartCount == 0) ? res().getColor(R.color.text_gray_3)
                : res().getColor(R.color.red));
        mTvExpiredUnfinished.setTextColor(index == 1 ? res().getColor(R.color.white)
                : mExpiredUnFinished == 0 ? res().getColor(R.color.text_gray_3) : res().getColor(R.color.text_gray_3));
        //进行中的任务
        mDbUnfinishedTask.setChecked(index == 2);

        //我的所有任务

        mDbAllTasks.setChecked(index == 3);

        //未开始
        mTvUnStarted.setBackground(index == 4 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : (index == 2 || index == 3) ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        // Each tab picks its text color by the same index test as its background: white when
        // selected, text_main otherwise.
        mTvUnStarted.setTextColor(index == 4 ? res().getColor(R.color.white)
                : (index == 2 || index == 3) ? res().getColor(R.color.text_main) : res().getColor(R.color.text_main));
        //в процессе
        mTvDoingTask.setBackground(index == 5 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : (index == 2 || index == 3) ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvDoingTask.setTextColor(index == 5 ? res().getColor(R.color.white)
                : (index == 2 || index == 3) ? res().getColor(R.color.text_main) : res().getColor(R.color.text_main));
        //сделано
        mTvFinished.setBackground(index == 6 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : (index == 3) ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvFinished.setTextColor(index == 6 ? res().getColor(R.color.white)
                : (index == 3) ? res().getColor(R.color.text_main) : res().getColor(R.color.text_main));

        // mLine1 takes the relevance border color for index 2 or 3, and mLine2 only for 3;
        // otherwise both use video_progress_bg.
        mLine1.setBackgroundColor((index == 2 || index == 3) ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));
        mLine2.setBackgroundColor(index == 3 ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));


    }


    /**
     * Syncs the belong group only for mType 0 and 2. Other types, including 1 where the group is
     * hidden, are left alone, and an unmatched filterType keeps the current check.
     */
    private void updateBelong() {
        switch (mType) {
            case 0:
            case 2:
                switch (mTaskFilter.filterType) {
                    case 6:
                        mDrgBelong.check(R.id.rb_belong_all);
                        break;
                    case 1:
                        mDrgBelong.check(R.id.rb_belong_participate);
                        break;
                    case 3:
                        mDrgBelong.check(R.id.rb_belong_entrust);
                        break;
                    case 2:
                        mDrgBelong.check(R.id.rb_belong_charge);
                        break;
                }
                break;
        }

    }

    /**
     * Codes other than 10, 0, 2, 3, 4 and 1 leave the group unchanged. Checking a different button
     * fires the sort listener, which writes the same code back and re-evaluates reset.
     */
    @Override
    public void updateSort() {
        switch (mTaskFilter.sort) {
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 4:
                mRgSort.check(R.id.rb_sort_project);
                break;
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
        }
    }

    /**
     * When any tag is chosen, the tip shows the tag count through the
     * already_selected_some_tag_format string; otherwise it is hidden.
     */
    public void updateTags() {
        if (mTaskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, mTaskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCompany() {
        // An empty projectId leaves every row's flag as it was. Otherwise each row is selected
        // only if its companyId equals projectId, so "all" selects no row unless a company has
        // that id.
        if (!TextUtils.isEmpty(mTaskFilter.projectId)) {
            for (CompanyVM vm : mCompanyFilterListAdapter.getData()) {
                vm.setSelected(vm.getData().companyId.equals(mTaskFilter.projectId));
            }
        }
        mCompanyFilterListAdapter.notifyDataSetChanged();
    }

    /**
     * Reset is enabled exactly when the filter differs from the default for the current mode; type
     * 2 uses the isSubordinate-specific default check.
     */
    @Override
    public void handleResetButton() {
        if (mType == 2) {
            mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForColleague(isSubordinate));
        } else {
            mTvReset.setEnabled(!mTaskFilter.checkIsDefault());
        }
    }

    /**
     * Returns the field itself, so callers share the object that the controls edit.
     */
    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        // Keeps the result of clone() rather than the argument, then repaints every control from
        // it; taskFilter must be non-null.
        mTaskFilter = taskFilter.clone();
        updateTaskFilter();
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView filterContainerView) {
        mContainerView = filterContainerView;
    }

    /**
     * After the adapter takes the new list, the selection flags are resynced from projectId and
     * reset is re-evaluated.
     */
    @Override
    public void renderCompanyList(List<CompanyVM> companyVMs) {
        mCompanyFilterListAdapter.setData(companyVMs);
        updateCompany();
        handleResetButton();
    }

    @Override
    public void onTagSelected(TaskTagVM tagVM) {
        // indexOf relies on TaskTagVM equality, so a tag equal to one already present is not added
        // twice.
        if (mTaskFilter.mTagVMList.indexOf(tagVM) == -1) {
            mTaskFilter.mTagVMList.add(tagVM);
        }
        updateTags();
        handleResetButton();
    }

    @Override
    public void onTagCanceled(TaskTagVM tagVM) {
        // Removing a tag that is absent changes nothing, and the tip and reset are refreshed
        // either way.
        if (mTaskFilter.mTagVMList.indexOf(tagVM) != -1) {
            mTaskFilter.mTagVMList.remove(tagVM);
        }
        updateTags();
        handleResetButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so the @BindView fields point into
        // it; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the base teardown. A second call without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Re-requests the overdue counts with the same isStartTask value that initData uses.
     */
    public void refreshCount() {
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }
}
