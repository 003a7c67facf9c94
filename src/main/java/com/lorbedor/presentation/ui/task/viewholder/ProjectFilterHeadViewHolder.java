/*
 * Renders the filter header row of a task list: a RecyclerView holder whose radio groups, filter
 * rows and status tabs reflect a TaskFilter and two task counts. It reports user choices through
 * one OnRecyclerItemClickListener. The constructor inflates the layout, binds the view fields, and
 * wires every control so that any change calls onItemClick with the touched view and the holder's
 * layout position. bind copies the filter and counts into the holder, shows either the status
 * radio group or the tab-style status row, fills the tips, and checks the buttons matching the
 * filter's codes. Status-tab taps also rewrite mTaskFilter.status and re-run bind, which restyles
 * the tabs through checkStatus.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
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

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import rx.functions.Action1;

/**
 * Keeps the filter, counts and layout flag from the last bind, so a status tap can rebind the
 * header by itself without the adapter.
 */
public class ProjectFilterHeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * BindView fields stay package-private because the binder class in this package assigns them
     * directly. They are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.rb_status_all)
    DrawableBoundsRadioButton mRbStatusAll;
    @BindView(R.id.rb_status_going)
    DrawableBoundsRadioButton mRbStatusGoing;
    @BindView(R.id.rb_status_finished)
    DrawableBoundsRadioButton mRbStatusFinished;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;

    @BindView(R.id.rb_area_all)
    DrawableBoundsRadioButton mRbAreaAll;
    @BindView(R.id.rb_area_going)
    DrawableBoundsRadioButton mRbAreaGoing;
    @BindView(R.id.rg_area)
    RadioGroup mRgArea;

    @BindView(R.id.rb_sort_last_modified)
    DrawableBoundsRadioButton mRbSortLastModified;
    @BindView(R.id.rb_sort_expire_date)
    DrawableBoundsRadioButton mRbSortExpireDate;
    @BindView(R.id.rb_sort_create_time)
    DrawableBoundsRadioButton mRbSortCreateTime;
    @BindView(R.id.rb_sort_charger)
    DrawableBoundsRadioButton mRbSortCharger;
    @BindView(R.id.rb_sort_letter)
    DrawableBoundsRadioButton mRbSortLetter;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.tv_sub_task_sort_tips)
    TextView mTvSubTaskSortTips;
    @BindView(R.id.ll_sub_task_sort)
    LinearLayout mLlSubTaskSort;

    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_selected_charger_tips)
    TextView mTvSelectedChargerTips;
    @BindView(R.id.ll_charger)
    LinearLayout mLlCharger;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;

    /**
     * Taken from the parent at construction; used to load strings, drawables and colors.
     */
    private final Context mContext;
    /**
     * May be null; every callback checks it before calling.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Set by bind and changed in place by status taps, so the caller that passed this TaskFilter
     * sees the new status too.
     */
    private TaskFilter mTaskFilter;
    /**
     * Kept only so a status tap can pass it back into bind. bind reads its fields, so it must not
     * be null.
     */
    private TwoTypeTaskCount mTwoTypeTaskCount;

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

    @BindView(R.id.tv_un_started)
    TextView mTvUnStarted;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.tv_doing_task)
    TextView mTvDoingTask;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;

    @BindView(R.id.ll_new_status)
    LinearLayout mLlNewStatus;

    /**
     * Copies of the two counts taken in bind. checkStatus reads them to pick the empty style when
     * both are zero.
     */
    private int mUnStartCount;
    private int mExpiredUnFinished;
    /**
     * Remembered so a rebind after a status tap keeps the same choice between radio group and tab
     * row.
     */
    private boolean mIsFromProjectList;


    /**
     * projectOrStage only decides whether the sub-task sort row is shown; it is not stored.
     */
    public ProjectFilterHeadViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, boolean projectOrStage) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself. The
        // parent is still passed so layout params are built for it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_filter_header, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        // Must run before any listener setup below, since the view fields are null until this
        // call.
        ButterKnife.bind(this, itemView);
        //添加点击事件
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read at click time, so it reflects the latest layout pass
                // rather than the position at construction.
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mLlTag, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlSubTaskSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mLlSubTaskSort, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mLlCharger, getLayoutPosition());
                }
            }
        });

        // True shows the sub-task sort row; false uses GONE, so the row takes no space.
        mLlSubTaskSort.setVisibility(projectOrStage ? View.VISIBLE : View.GONE);

        // Each status radio forwards its own button, so the receiver tells choices apart by view
        // id. Unlike the tabs, a radio change does not write into mTaskFilter here.
        // RadioGroup.check also fires this listener when the checked id changes, so bind's own
        // check calls reach onItemClick too, even while the group is hidden.
        mRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_all:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusAll, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_status_going:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusGoing, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_status_finished:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusFinished, getLayoutPosition());
                        }
                        break;
                }
            }
        });

        // Forwards the newly checked sort button. bind's mRgSort.check calls also land here
        // whenever they change the checked id.
        mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sort_last_modified:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbSortLastModified, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_sort_expire_date:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbSortExpireDate, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_sort_create_time:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbSortCreateTime, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_sort_charger:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbSortCharger, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_sort_letter:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbSortLetter, getLayoutPosition());
                        }
                        break;
                    // rb_sort_priority has no bound field, so the button is looked up in the group
                    // by the checked id.
                    case R.id.rb_sort_priority:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(group.findViewById(checkedId), getLayoutPosition());
                        }
                        break;
                }
            }
        });

        // Forwards the area choice. Only the two area ids are handled; any other checked id sends
        // nothing.
        mRgArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_area_all:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbAreaAll, getLayoutPosition());
                        }
                        break;
                    case R.id.rb_area_going:
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(mRbAreaGoing, getLayoutPosition());
                        }
                        break;
                }
            }
        });

        // mTaskStatusClickListener is a field initializer, and Java runs field initializers before
        // the constructor body, so it is already non-null here although it is declared further
        // down.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);
        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }

    /**
     * Precondition: taskFilter, its mTagVMList and twoTypeTaskCount are non-null, since each is
     * dereferenced. A filter code not listed in a switch below leaves that control as an earlier
     * bind set it.
     */
    public void bind(TaskFilter taskFilter, TwoTypeTaskCount twoTypeTaskCount, boolean isFromProjectList) {
        mTaskFilter = taskFilter;
        mTwoTypeTaskCount = twoTypeTaskCount;

        // The counts are stored before checkStatus runs further down, because checkStatus reads
        // them to choose the empty or normal styles.
        mUnStartCount = mTwoTypeTaskCount.overNotStarted;
        mExpiredUnFinished = mTwoTypeTaskCount.expiredUnfinished;
        mIsFromProjectList = isFromProjectList;
        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));
        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));

        // From the project list, the tab-style status row replaces the radio group; otherwise the
        // radio group shows and the tabs are removed.
        if (mIsFromProjectList) {
            mRgStatus.setVisibility(View.GONE);
            mLlNewStatus.setVisibility(View.VISIBLE);
        } else {
            mRgStatus.setVisibility(View.VISIBLE);
            mLlNewStatus.setVisibility(View.GONE);
        }

        //标签：若选中了标签，在下方显示已选择的标签数量
        if (taskFilter.mTagVMList.size() != 0) {
            // The format receives the tag count; for example, three tags produce the formatted
            // string with 3.
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(mContext.getString(R.string.already_selected_some_tag_format, taskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }

        //显示负责人的数量
        if (TextUtils.isEmpty(taskFilter.mChargeIds)) {
            mTvSelectedChargerTips.setVisibility(View.GONE);
        } else {
            // mChargeIds is comma-separated. For example, "12,34" gives 2, and "12," gives 1,
            // because split drops trailing empty strings.
            String[] selectedChargeIds = taskFilter.mChargeIds.split(",");
            mTvSelectedChargerTips.setText(mContext.getString(R.string.already_selected_charger_format, selectedChargeIds.length));
            mTvSelectedChargerTips.setVisibility(View.VISIBLE);
        }

        // Codes 0, 1, 2, 3, 5 and 10 each map to one sort radio. Any other code leaves the group's
        // current choice in place.
        switch (taskFilter.sort) {
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 5:
                mRgSort.check(R.id.rb_sort_charger);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
        }

        // Sub-task sort has only a text label here. Its codes match the sort codes except 0, and
        // any other code keeps the previous text.
        switch (taskFilter.subTaskSort) {
            case 1:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_title);
                break;
            case 2:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_expire_date);
                break;
            case 3:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_create_date);
                break;
            case 5:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_charger);
                break;
            case 10:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_last_update);
                break;
        }

        // Translates the status code into a checkStatus position: -1→3, 0→2, 1→6, 2→4, 3→5, 4→0,
        // 5→1. Only -1, 0 and 1 also have a radio in mRgStatus, so for 2 to 5 the radio group
        // keeps its earlier choice.
        switch (taskFilter.status) {
            case -1:
                checkStatus(3);
                mRgStatus.check(R.id.rb_status_all);
                break;
            case 0:
                checkStatus(2);
                mRgStatus.check(R.id.rb_status_going);
                break;
            case 1:
                checkStatus(6);
                mRgStatus.check(R.id.rb_status_finished);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            case 4:
                checkStatus(0);
                break;
            case 5:
                checkStatus(1);
                break;
        }

        // Code 6 checks the all-area radio and 7 the going radio; other filterType values leave
        // the area group unchanged.
        switch (taskFilter.filterType) {
            case 6:
                mRgArea.check(R.id.rb_area_all);
                break;
            case 7:
                mRgArea.check(R.id.rb_area_going);
                break;
        }
    }

    /**
     * pos picks the one highlighted control: 0 is the over-not-started box, 1 the
     * expired-unfinished box, 2 the unfinished toggle, 3 the all toggle, 4 the un-started tab, 5
     * the doing tab and 6 the finished tab. Each call restyles every one of these controls, so the
     * previous highlight is cleared.
     */
    private void checkStatus(int pos) {
        // An unselected box takes the empty style only when both counts are zero. For example,
        // counts of 0 and 2 keep both boxes in their normal unchecked style.
        mLlOverNotStarted.setBackground(pos == 0 ?
                mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked)
                : (mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty)
                : mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck)));

        mTvOverNotStartNum.setTextColor(pos == 0 ? mContext.getResources().getColor(R.color.white)
                : (mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3)
                : mContext.getResources().getColor(R.color.my_attenton_border)));
        mTvOverNotStart.setTextColor(
                pos == 0 ? mContext.getResources().getColor(R.color.white) :
                        (mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3)
                                : mContext.getResources().getColor(R.color.text_gray_3)));

        // Mirrors the first box for pos 1, with the same both-zero rule for the empty style.
        mLlExpiredUnfinished.setBackground(pos == 1 ?
                mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked) :
                (mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty)
                        : mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck)));

        mTvExpiredUnfinishedNum.setTextColor(
                pos == 1 ? mContext.getResources().getColor(R.color.white) :
                        (mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3)
                                : mContext.getResources().getColor(R.color.red)));

        //延期
        mTvExpiredUnfinished.setTextColor(
                pos == 1 ? mContext.getResources().getColor(R.color.white) :
                        (mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3)
                                : mContext.getResources().getColor(R.color.text_gray_3)));

        // The two toggles reflect only positions 2 and 3; any other pos unchecks both.
        mDbUnfinishedTask.setChecked(pos == 2);
        mDbAllTasks.setChecked(pos == 3);

        // A toggle marks the tabs it covers with the relevance style: pos 2 covers un-started and
        // doing, and pos 3 also covers finished.
        mTvUnStarted.setBackground(pos == 4 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                (pos == 2 || pos == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                        : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvUnStarted.setTextColor(pos == 4 ? mContext.getResources().getColor(R.color.white)
                : (pos == 2 || pos == 3 ? mContext.getResources().getColor(R.color.text_main)
                : mContext.getResources().getColor(R.color.text_main)));

        mTvDoingTask.setBackground(pos == 5 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                (pos == 2 || pos == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                        : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvDoingTask.setTextColor(pos == 5 ? mContext.getResources().getColor(R.color.white)
                : (pos == 2 || pos == 3 ? mContext.getResources().getColor(R.color.text_main)
                : mContext.getResources().getColor(R.color.text_main)));


        // Finished is covered only by the all toggle, so it takes the relevance style for pos 3
        // but not for pos 2.
        mTvFinished.setBackground(pos == 6 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                (pos == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                        : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvFinished.setTextColor(pos == 6 ? mContext.getResources().getColor(R.color.white)
                : (pos == 3 ? mContext.getResources().getColor(R.color.text_main)
                : mContext.getResources().getColor(R.color.text_main)));

        // The divider lines follow the same coverage. For example, pos 2 colors only mLine1,
        // between un-started and doing, while pos 3 colors both lines.
        mLine1.setBackgroundColor((pos == 2 || pos == 3) ? mContext.getResources().getColor(R.color.task_3_style_relevance_border)
                : mContext.getResources().getColor(R.color.video_progress_bg));
        mLine2.setBackgroundColor(pos == 3 ? mContext.getResources().getColor(R.color.task_3_style_relevance_border)
                : mContext.getResources().getColor(R.color.video_progress_bg));
    }

    //点击任务状态后更新筛选条件并重新绑定
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        // The outer listener is called before the status changes, so it still sees the previous
        // mTaskFilter.status. This needs an earlier bind, since mTaskFilter is null until then.
        @Override
        public void onClick(View v) {
            if (mOnRecyclerItemClickListener != null) {
                mOnRecyclerItemClickListener.onItemClick(v, getLayoutPosition());
            }

            // Maps each tapped id to a status code that bind understands. For example, tapping
            // tv_un_started stores 2, which bind turns into checkStatus(4).
            switch (v.getId()) {
                case R.id.tv_un_started:
                    mTaskFilter.status = 2;
                    break;
                case R.id.tv_doing_task:
                    mTaskFilter.status = 3;
                    break;
                case R.id.tv_finished:
                    mTaskFilter.status = 1;
                    break;
                case R.id.db_unfinished_task:
                    mTaskFilter.status = 0;
                    break;
                case R.id.db_all_tasks:
                    mTaskFilter.status = -1;
                    break;
                case R.id.ll_over_not_started:
                    mTaskFilter.status = 4;
                    break;
                case R.id.ll_expired_unfinished:
                    mTaskFilter.status = 5;
                    break;
            }

            // Rebinding restyles all status controls. For codes -1, 0 and 1 it also checks a
            // status radio, which can send a second onItemClick through mRgStatus's listener.
            bind(mTaskFilter, mTwoTypeTaskCount, mIsFromProjectList);
        }
    };
}
