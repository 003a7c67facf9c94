/*
 * Shows a folder's tasks as a Gantt chart: member avatar rows on the left, a scrolling date header
 * and one block of task bars per member. renderData normalizes times and resets visibility, then
 * changeShowMode recomputes the date range, draws the day, week or month header, applies the level
 * filter and lays out bars after a delay so header cells have positions. Each bar is placed by
 * matching a date tag against the tags on header cells, plus an hour offset within the cell.
 * Settings arrive via EventProjectGanttMode and live edits via socket events; redraws wait for
 * onResume when not on top.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.ProjectGanttBottomPopWindow;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TaskGanttChartActivity extends BaseActivityV2 implements ITaskGanttChartView {
    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter. Every
     * data request goes through it, including the full reloads that socket events for other
     * members trigger.
     */
    @Inject
    ITaskGanttChartPresenter mPresenter;

    /**
     * Horizontal strip in the header that receives the month boundary lines built by
     * refreshLineBg; it is emptied and refilled on every header render.
     */
    @BindView(R.id.ll_top_bg_line)
    LinearLayout  mLlTopBgLine;
    /**
     * Holder for the single highlight rectangle that marks today's column; refreshLineBg clears it
     * and adds a new one only when today was found in the range.
     */
    @BindView(R.id.rl_current_day_bg)
    RelativeLayout mRlCurrentDayBg;
    /**
     * Vertical stack of per-member bar blocks, followed by an optional spacer tagged empty that
     * pads short charts down to the screen bottom.
     */
    @BindView(R.id.ll_task_container)
    LinearLayout mLlTaskContainer;
    /**
     * Body scroller for the bar grid; its horizontal offset is mirrored to mHorCalendarView and
     * back, so date columns stay over their bars.
     */
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    /**
     * Header scroller that holds mLlTopCalendar; paired with mHorContainerView through the scroll
     * listeners set in setView.
     */
    @BindView(R.id.hor_calendar_view)
    MyHorizontalScrollview mHorCalendarView;
    @BindView(R.id.tv_current_task_count)
    TextView mTvCurrentTaskCount;
    @BindView(R.id.tv_current_user_name)
    TextView mTvCurrentUserName;
    @BindView(R.id.riv_current_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    /**
     * Pinned header that repeats the avatar, name and task count of the member whose block is at
     * the top of the vertical scroll; filled by changeFloatUserData.
     */
    @BindView(R.id.float_current_user)
    LinearLayout mFloatCurrentUser;
    @BindView(R.id.fab_exit)
    FloatingActionButton mFabExit;
    /**
     * Add-task row; its right padding follows the member column drag, and its click opens task
     * creation once mProjectDetail is known.
     */
    @BindView(R.id.ll_add_task)
    LinearLayout mLlAddTask;
    @BindView(R.id.fab_select_show_mode)
    FloatingActionButton mFabSelectShowMode;
    /**
     * Background layer for the horizontal separators between member blocks; resized to the task
     * container height and the header width after bars are laid out.
     */
    @BindView(R.id.ll_right_vertical_line_bg)
    LinearLayout mLlRightVerticalLineBg;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.empty_space)
    Space mEmptySpace;
    /**
     * Grid of vertical column lines behind the bars, rebuilt from mLineLeftLines by refreshLineBg.
     */
    @BindView(R.id.ll_right_bg)
    LinearLayout mLlRightBg;
    @BindView(R.id.left_scrollView)
    MyVerticalScrollview mLeftScrollView;
    /**
     * Vertical scroller for the bar blocks; paired with mLeftScrollView so each avatar row stays
     * level with its member's bars.
     */
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    /**
     * Row of header cells for the current mode; its children's getLeft values and its measured
     * width are what bar placement reads.
     */
    @BindView(R.id.ll_top_calendar)
    LinearLayout mLlTopCalendar;
    /**
     * Holds one inflated row per member in chargeTasksKV order; changeLeftFloatUserView indexes
     * its children with the same index it uses on chargeTasksKV.
     */
    @BindView(R.id.ll_left_user)
    LinearLayout mLlLeftUser;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_task_count)
    TextView mTvTaskCount;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    /**
     * Drag handle whose horizontal movement slides the member column, through the listener set in
     * registerDragListener.
     */
    @BindView(R.id.iv_drag)
    ChartMemberDragView mIvDrag;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day_and_week)
    TextView mTvDayAndWeek;


    /**
     * Range of the header as yyyy-MM-dd HH:mm:ss text. These initial values only feed the first
     * mTotalDays in setView; refreshDataTime replaces both before any header is drawn.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    private String mEndTime = "2017-08-31 00:00:00";
    /**
     * Whole days between mStartTime and mEndTime; every header renderer loops mTotalDays + 1 times
     * so both end days are included.
     */
    private int mTotalDays;
    /**
     * Shared cursor that each header renderer re-seeds from mStartTime and advances one day per
     * iteration; after a render it holds the last day drawn, so it is only meaningful inside a
     * renderer.
     */
    private Calendar mCalendar;
    /**
     * Fixed when setView runs; the month view compares against it to color the current month and
     * locate today, whereas the day and week views take a fresh Calendar.getInstance.
     */
    private Calendar mCurrentCalendar;
    /**
     * Also selects the column width in getAreaWidth and the tag format in getTagByDate, so header
     * tags and task tags agree as long as both are built under the same value.
     */
    private int mShowMode; // 0  日    1   周       2  月
    private boolean mShowWeekend = false; //true  显示   false 不显示
    /**
     * Depth limit read by changeShowGrade; the value 6 disables filtering so every task is shown.
     */
    private int mShowGrade = 6;// 显示任务层级
    /**
     * Smallest bar width, 4 dp, and the nudge that keeps a bar edge just inside or just past a
     * cell edge, for example a start at 18:00 or later sitting at the cell's end minus this
     * amount.
     */
    private int  minOutterWidth;
    private int  mTopCalendarHeight;
    /**
     * Applies to time types 0 and 6: a bar narrower than this gets its name as a separate TextView
     * to the right instead of inside the bar.
     */
    private int  mTimeMinTextLength; //任务条内显示任务名称的最小宽度
    /**
     * Passed to setMaxWidth on each outside name, so the measured width added to a bar container
     * never exceeds 192 dp.
     */
    private int  mMaxTextWidth;//任务名称最大长度
    /**
     * Rebuilt by renderLeftUserView; each view's tag is the member's accountId, whose hashCode is
     * later matched against the id of that member's bar block to copy the block height onto the
     * avatar row.
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>(); //用户头像
    /**
     * Every header cell built by the current renderer, including day-view weekend cells that were
     * never attached when weekends are hidden; bar placement scans it for tag matches and reads
     * getLeft.
     */
    private ArrayList<View> mTopCalendarViews = new ArrayList<>(); //顶部的日历
    /**
     * Absolute x of each column boundary after the first, filled during a header render and
     * consumed and cleared by refreshLineBg.
     */
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();//右侧所有的左边距

    /**
     * Subset of mLineLeftLines where the column's month label is visible; a grid line at one of
     * these x values is drawn with the month-line layout.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();//日历中每月初
    /**
     * Week view only: one map per week column from its tag to start|end day text, cleared at the
     * start of each week render.
     */
    private ArrayList<HashMap<String,String>> mMaps = new ArrayList<>();//周的天数映射

    /**
     * Current chart data, changed in place by the level filter, expand toggles and socket updates;
     * null until the first renderData, which onModeChange checks before redrawing.
     */
    private FolderTaskGanttData mFolderTaskGanttData;
    /**
     * Height given to each RelativeLayout row that holds one or more bars; a member block grows by
     * this much per row.
     */
    private int mLineHeight;//每一排的高度

    /**
     * Set by renderProjectDetail; until then the add-task button does nothing and no socket
     * subscription is sent.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Per-member vertical bar blocks in chargeTasksKV order, rebuilt by renderTrueTaskBarView and
     * read by its delayed second pass for heights and separators.
     */
    private ArrayList<LinearLayout> mUserLayouts = new ArrayList<>();

    /**
     * Folder whose Gantt data and project detail are loaded; filled from the launch bundle by
     * Bundler.inject and reused for full reloads after socket events.
     */
    @Arg
    String mFolderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_member_chart;
    }

    /**
     * Bundler.inject fills mFolderId used by initData, Dagger fills mPresenter, and the bus
     * registration lets onModeChange and onEventSocketReceived receive events until onDestroy
     * unregisters.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
               .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onLayoutInflated() {
        super.onLayoutInflated();

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Caches pixel sizes, then wires scroll syncing, dragging and the three buttons; nothing is
     * drawn here, because the header and bars wait for renderData.
     */
    @Override
    protected void setView() {
        // All sizes below are pixels; header cells use 56, 96 or 136 dp through getAreaWidth, and
        // every bar offset is computed against those widths.
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);

        mCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();
        // Computed from the initial placeholder range; refreshDataTime recomputes it from the data
        // before any header loop reads it.
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime,mEndTime,"yyyy-MM-dd");


        registerDragListener();



        // The pop-up starts from the current mode, weekend and level values; changed settings are
        // applied when an EventProjectGanttMode reaches onModeChange.
        RxViewUtil.clicks(mFabSelectShowMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectGanttBottomPopWindow window = new ProjectGanttBottomPopWindow(TaskGanttChartActivity.this,mShowMode,mShowWeekend,mShowGrade);
                window.show(mRootView);
            }
        });

        // Header and body horizontal scrollers copy each other's offset, so date columns stay
        // above their bars whichever one the user drags.
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorContainerView.scrollTo(l,t);
            }
        });
        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorCalendarView.scrollTo(l,t);
            }
        });
        // Left avatars and right bars share one vertical offset; every vertical move from either
        // side also updates the pinned member header.
        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mLeftScrollView.scrollTo(0,t);
                changeLeftFloatUserView(t);
            }
        });
        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mRightScrollview.scrollTo(0,t);
                changeLeftFloatUserView(t);
            }
        });


        // Closes the chart screen; onDestroy then cancels the timer and leaves the event bus.
        RxViewUtil.clicks(mFabExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Needs the project detail; with an empty project_id the create screen receives the
        // company id project_mine instead of the project id.
        RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(3,TaskGanttChartActivity.class,mProjectDetail.project_id)
                            .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                            .mFolder(mProjectDetail)
                            .start(TaskGanttChartActivity.this);
                }
            }
        });
    }

    /**
     * Saves only the three display settings under mode, showWeekend and grade; chart data is not
     * written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("mode",mShowMode);
        savedInstanceState.putBoolean("showWeekend",mShowWeekend);
        savedInstanceState.putInt("grade",mShowGrade);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Restores the display settings; they take effect at the next changeShowMode, which runs once
     * data has been rendered.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mShowMode = savedInstanceState.getInt("mode");
            mShowWeekend = savedInstanceState.getBoolean("showWeekend");
            mShowGrade = savedInstanceState.getInt("grade");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Index into both mLlLeftUser children and chargeTasksKV of the member whose block is at the
     * top of the vertical scroll.
     */
    private int mCurrentUserIndex = 0;//当前用户position
    /**
     * Index before the current scroll step; a difference from mCurrentUserIndex is what triggers a
     * pinned header refresh.
     */
    private int mLastUserIndex = 0;//上一个用户postion
    /**
     * Moves mCurrentUserIndex by at most one step per scroll callback: forward once the scroll top
     * passes the current row's bottom, back once it rises above the current row's top. The pinned
     * header stays visible while the row still has at least the header's height below the top, and
     * is hidden for the last stretch so the next row's own avatar slides in. Example: a row
     * spanning 0 to 400 px with a 120 px header shows it for tops below 280 and hides it from 280
     * to 400.
     */
    private void changeLeftFloatUserView(int top) {
        if (mCurrentUserIndex < mLlLeftUser.getChildCount()) {
            if (mCurrentUserIndex < 0) {
                mCurrentUserIndex = 0;
            } else {
                int mCurrentUserBottom = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
                // Remembered to detect a change of member, which is the only time the pinned
                // header's content is rebuilt here.
                mLastUserIndex = mCurrentUserIndex;
                // 下一个用户的top逐渐向上移动   判断是否向下滑动
                if (top >= mCurrentUserBottom){
                    mCurrentUserIndex++;
                }
                // 下一个用户的top逐渐向下移动了  判断是否向上滑动
                if (top < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()) {
                    mCurrentUserIndex--;
                }
                // 头像不完全隐藏的情况
                if (top < mCurrentUserBottom - mFloatCurrentUser.getMeasuredHeight()) {
                    mFloatCurrentUser.setVisibility(View.VISIBLE);
                } else {
                    mFloatCurrentUser.setVisibility(View.GONE);
                }
                if (mLastUserIndex != mCurrentUserIndex ) {
                    changeFloatUserData();
                }
            }
        }
    }

    /**
     * Fills the pinned header from the chargeTasksKV entry at mCurrentUserIndex; the checks make
     * it a no-op before data arrives or when the index is outside the list. A blank full name
     * leaves the previous name showing, and the count uses getTaskShowSize with the same 999+ cap
     * as the left rows.
     */
    private void changeFloatUserData() {
        if (mFolderTaskGanttData != null && mFolderTaskGanttData.chargeTasksKV != null && mCurrentUserIndex < mFolderTaskGanttData.chargeTasksKV.size()
                && mCurrentUserIndex >= 0 && mCurrentUserIndex <= mFolderTaskGanttData.chargeTasksKV.size() - 1) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(mCurrentUserIndex);
            ImageLoader.displayAvatar(TaskGanttChartActivity.this, chargeTasksKV.charge.avatar, mRivCurrentUserAvatar);
            if (!StringUtil.isBlank(chargeTasksKV.charge.fullname)) {
                mTvCurrentUserName.setText(chargeTasksKV.charge.fullname);
            }
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mTvCurrentTaskCount.setVisibility(View.VISIBLE);
                mTvCurrentTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mTvCurrentTaskCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ten-minute timer whose tick does nothing; when it finishes the project subscription is sent
     * again. It is started from renderProjectDetail and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60 * 10, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            registerSocketMessage();
        }
    };
    /**
     * Subscribes the current user to live updates for the project's folder_id; does nothing before
     * mProjectDetail is set. The changes this class consumes arrive as
     * EventSuborinateSocketReceived in onEventSocketReceived.
     */
    private void registerSocketMessage() {
        if (mProjectDetail != null) {
            util().socketManager().subscribeProject(mProjectDetail.folder_id, mPresenter.getCurUser().contactId);
        }
    }

    /**
     * Lets the user slide the member column sideways by dragging mIvDrag, through a right padding
     * that ranges from 0 down to -76 dp, applied alike to the member list, the add-task row and
     * the pinned header.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            // Holds the clamped value between calls; each drag step adds distX to the current
            // padding rather than to a drag origin.
            private int paddRight;

            @Override
            public void onDraging(float distX) {
                // 如果已经拖到最右侧再往右拖
                if ((int)(mLlLeftUser.getPaddingRight() + distX)>= 0) {
                    paddRight = 0;
                }else if ((int)(mLlLeftUser.getPaddingRight() + distX) <= -DisplayUtil.dp2Px(76)) { // 如果往左拖到底
                     paddRight = -DisplayUtil.dp2Px(76);
                } else {
                     paddRight = (int)(mLlLeftUser.getPaddingRight() + distX);
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(),mLlLeftUser.getPaddingTop(),paddRight,mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(),mLlAddTask.getPaddingTop(),paddRight,mLlAddTask.getPaddingBottom());
                // The pinned header takes the add-task row's left, top and bottom padding together
                // with the new right padding.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(),mLlAddTask.getPaddingTop(),paddRight,mLlAddTask.getPaddingBottom());
                // Posted with true on every drag step and once with false at drag end, so
                // subscribers can tell a column drag is in progress.
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            // Snaps to whichever end is nearer: below -38 dp it opens fully to -76 dp, otherwise
            // it returns to 0. At density 3, a padding of -150 px is past -114 and snaps to -228.
            @Override
            public void onDragEnd() {
                int paddRight =  mLlLeftUser.getPaddingRight();
                int maxPadding = DisplayUtil.dp2Px(76);
                if (paddRight < -(maxPadding / 2)) {
                    paddRight = -maxPadding;
                } else {
                    paddRight = 0;
                }

                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(),mLlLeftUser.getPaddingTop(),paddRight,mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(),mLlAddTask.getPaddingTop(),paddRight,mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(),mLlAddTask.getPaddingTop(),paddRight,mLlAddTask.getPaddingBottom());
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Starts both loads for mFolderId; renderData and renderProjectDetail below take their result
     * types.
     */
    @Override
    protected void initData() {
        mPresenter.getFolderTaskGantt(mFolderId);
        mPresenter.getProjectDetailById(mFolderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Times are normalized and every task reset to shown and unfolded before the data is stored;
     * the full redraw runs now if this activity is on top of its task stack, or is deferred to
     * onResume through mDataChanged.
     */
    @Override
    public void renderData(FolderTaskGanttData folderTaskGanttData) {
        handleTaskTime(folderTaskGanttData);
        mFolderTaskGanttData = folderTaskGanttData;
        doData();
        if(AppUtil.isTopOfStack(this)){
            refreshView();
        }else{
            mDataChanged = true;
        }
    }

    /**
     * Reformats every task's times in place; this must run before the bar code parses them with
     * the yyyy-MM-dd HH:mm:ss pattern.
     */
    private void handleTaskTime(FolderTaskGanttData folderTaskGanttData) {
        for (ChargeTasksKV chargeTasksKV : folderTaskGanttData.chargeTasksKV) {
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                handleTime(ganttTasks);
            }
        }
    }

    /**
     * Empty strings are left as they are, and the bar code reads an empty time as missing, which
     * is what selects one of the four bar layouts.
     */
    private void handleTime(GanttTasks ganttTasks) {
        if (!TextUtils.isEmpty(ganttTasks.start_time)) {
            ganttTasks.start_time = DateUtil.getDateStrFromAPI(ganttTasks.start_time,"yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(ganttTasks.dead_line)) {
            ganttTasks.dead_line = DateUtil.getDateStrFromAPI(ganttTasks.dead_line,"yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(ganttTasks.completeTime)) {
            ganttTasks.completeTime = DateUtil.getDateStrFromAPI(ganttTasks.completeTime,"yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Clears the deferred flag first, then rebuilds the member rows; changeShowMode draws the
     * header, filters and bars, and rebuilds the member rows again with the filtered counts.
     */
    private void refreshView() {
        mDataChanged = false;
        renderLeftUserView();
        changeShowMode();
    }

    /**
     * Stores the detail for the add-task button and subscriptions, subscribes at once and starts
     * the timer that resubscribes after ten minutes.
     */
    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;

        registerSocketMessage();
        mCountDownTimer.start();
    }

    /**
     * Marks every task visible and unfolded; changeShowGrade later overrides both flags per depth.
     */
    private void doData() {
        for (int i = 0;i < mFolderTaskGanttData.chargeTasksKV.size();i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0;j<chargeTasksKV.tasks.size();j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                ganttTasks.isShow = true;
                ganttTasks.isExpend = false;
            }
        }
    }


    /**
     * One inflated row per member in data order, tagged with accountId for the later height sync.
     * Counts use visible tasks only and show 999+ once they reach 1000; a count of 0 hides the
     * badge.
     */
    private void renderLeftUserView() {
        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (ChargeTasksKV ChargeTasksKV : mFolderTaskGanttData.chargeTasksKV) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView mRivAvatar = (RoundedImageView) v.findViewById(R.id.riv_avatar);
            TextView mtvTaskCount = (TextView)v.findViewById(R.id.tv_task_count);
            TextView mTvName = (TextView)v.findViewById(R.id.tv_user_name);

            // The accountId tag is what renderTrueTaskBarView's second pass hashes to find this
            // row's bar block.
            v.setTag(ChargeTasksKV.charge.accountId);
            Space emptySpace = (Space) v.findViewById(R.id.empty_space);

            mUserAvatarViews.add(v);

            ImageLoader.displayImage(this,ChargeTasksKV.charge.avatar,mRivAvatar);

            mTvName.setText(ChargeTasksKV.charge.fullname);

            if (getTaskShowSize(ChargeTasksKV) > 0) {
                mtvTaskCount.setVisibility(View.VISIBLE);
                mtvTaskCount.setText(getTaskShowSize(ChargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(ChargeTasksKV)) : "999+");
            } else {
                mtvTaskCount.setVisibility(View.GONE);
            }
            mLlLeftUser.addView(v);
        }
    }

    /**
     * Counts tasks with isShow set; a member whose charge is hidden, or whose task list is null,
     * counts 0.
     */
    private int getTaskShowSize(ChargeTasksKV ChargeTasksKV) {
        int size = 0;
        if (ChargeTasksKV.tasks != null && !ChargeTasksKV.charge.hidden) {
            for(GanttTasks ganttTasks : ChargeTasksKV.tasks){
                if (ganttTasks.isShow) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Order matters: the range first because headers read mStartTime and mTotalDays, the header
     * next because bars read its cell tags and positions, then the level filter so bars and member
     * counts see the new visibility. A mode other than 0, 1 or 2 draws no header.
     */
    private void changeShowMode() {
        refreshDataTime();
        switch (mShowMode) {
            case 0:
                renderTopCalendarDayView(mShowWeekend);
                break;
            case 1:
                renderTopCalendarWeekView(mShowWeekend);
                break;
            case 2:
                renderTopCalendarYearView();
                break;
        }
        changeShowGrade();
        renderTrueTaskBarView();
        renderLeftUserView();
    }

    /**
     * Sets each task's flags from its depth, the size of ancestorIds. Depth below grade - 1 is
     * shown unfolded, depth grade - 1 is shown folded so its icon offers more, deeper tasks are
     * hidden. Example with grade 2: a root (depth 0) is unfolded, its child (depth 1) is shown
     * folded, a grandchild (depth 2) is hidden. This overwrites flags set by expendTask, so manual
     * expanding is replaced on the next redraw.
     */
    private void changeShowGrade() {
        for (int i = 0;i < mFolderTaskGanttData.chargeTasksKV.size();i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0;j<chargeTasksKV.tasks.size();j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                if (mShowGrade == 6) {
                    ganttTasks.isExpend = false;
                    ganttTasks.isShow = true;
                } else if (ganttTasks.ancestorIds.size() < mShowGrade - 1) {
                    ganttTasks.isExpend = false;
                    ganttTasks.isShow = true;
                } else if (ganttTasks.ancestorIds.size() < mShowGrade) {
                    ganttTasks.isExpend = true;
                    ganttTasks.isShow = true;
                } else {
                    ganttTasks.isExpend = true;
                    ganttTasks.isShow = false;
                }
            }
        }
    }

    /**
     * 根据当前日程重新设置范围
     */
    public void refreshDataTime() {
        // Range starts from the data's minTime and maxTime, falling back to now when either is
        // empty, then is padded per mode so bars have room on both sides: day view 7 days before
        // and 14 after, week view 7 before then back to a Monday and 28 after then on to a Sunday,
        // month view 30 before and 90 after.
        Calendar mStartCalendar = Calendar.getInstance();
        Calendar mEndCalendar = Calendar.getInstance();
        Date minDate;
        Date maxDate;
        if (TextUtils.isEmpty(mFolderTaskGanttData.minTime)) {
            minDate = new Date();
        } else {
            minDate = DateUtil.getDate(mFolderTaskGanttData.minTime,"yyyy-MM-dd HH:mm:ss");
        }

        if (TextUtils.isEmpty(mFolderTaskGanttData.maxTime)) {
            maxDate = new Date();
        } else {
            maxDate = DateUtil.getDate(mFolderTaskGanttData.maxTime,"yyyy-MM-dd HH:mm:ss");
        }
        mStartCalendar.setTime(minDate);
        mEndCalendar.setTime(maxDate);
        switch (mShowMode) {
            case 0: // 日视图
                // Each step sets DAY_OF_MONTH one lower; a lenient Calendar rolls across month and
                // year boundaries, so seven steps move back exactly seven days.
                for (int i = 0;i<7;i++) {
                    mStartCalendar.set(Calendar.DAY_OF_MONTH,mStartCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0;i<14;i++) {
                    mEndCalendar.set(Calendar.DAY_OF_MONTH,mEndCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
            case 1: // 周视图
                for (int i = 0;i<7;i++) {
                    mStartCalendar.set(Calendar.DAY_OF_MONTH,mStartCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                //以周一为显示的头部，所以必须要把开始日期置为周一
                if (mStartCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        for (int i = 0; i < 6; i++) {
                            mStartCalendar.set(Calendar.DAY_OF_MONTH, mStartCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    } else {
                        int currentWeek = mStartCalendar.get(Calendar.DAY_OF_WEEK);
                        for (int i = 0; i < (currentWeek - 2); i++) {
                            mStartCalendar.set(Calendar.DAY_OF_MONTH, mStartCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    }
                }
                for (int i=0;i<28;i++) { //且UI要显示4周（28天 ） 可需要延长截止日期
                    mEndCalendar.set(Calendar.DAY_OF_MONTH,mEndCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Extends to the following Sunday by 8 - dayOfWeek steps, so a Tuesday (3) moves 5
                // days; the last week column is then complete.
                if (mEndCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    int currentWeek = mEndCalendar.get(Calendar.DAY_OF_WEEK);
                    for (int i = 0;i < (8 - currentWeek);i ++) {
                        mEndCalendar.set(Calendar.DAY_OF_MONTH,mEndCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
                break;
            case 2: // 月视图

                for (int i = 0;i<30;i++) { //开始日期往前移 30 天
                    mStartCalendar.set(Calendar.DAY_OF_MONTH,mStartCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0;i<90;i++) { // 截止日期往后移 90 天
                    mEndCalendar.set(Calendar.DAY_OF_MONTH,mEndCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;

        }
        // Stored as text and re-parsed by the renderers, which split the date part on spaces and
        // dashes; mTotalDays counts days from the date part alone, so the time of day has no
        // effect on the loop length.
        mStartTime = DateUtil.getStr(mStartCalendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        mEndTime = DateUtil.getStr(mEndCalendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime,mEndTime,"yyyy-MM-dd");
    }

    // 渲染日历
    private void renderTopCalendarDayView(boolean isShowWeekend) {
        // One 56 dp column per day from the range start for mTotalDays + 1 days. Every cell goes
        // into mTopCalendarViews tagged yyyy-MM-dd, but with weekends hidden only weekdays are
        // attached to the header, and mNeedReduce subtracts the width of each skipped day so later
        // columns close the gap.
        int width = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // Re-seeds the shared cursor from the date part of mStartTime; its time is ignored.
        String mStartSplits [] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR,Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH,Integer.parseInt(mStartSplits[1])-1);
        mCalendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(mStartSplits[2]));

        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        // Month of the previous cell, 1-based, used to spot the first cell of a new month.
        int lastMonth = mCalendar.get(Calendar.MONTH)+1;

        // Iteration i is the i-th day of the range, so i * width is a column's x when no days are
        // skipped.
        for (int i=0; i<mTotalDays+1; i++) {

            // The first pass keeps the start day; later passes advance one day, rolling over month
            // ends.
            if(i==0){
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH)+1);
            }

            View v = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);

            TextView tvMonth = (TextView) v.findViewById(R.id.tv_month);
            TextView tvDayWeek = (TextView) v.findViewById(R.id.tv_day_and_week);

            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
            int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);//周几 周日是1
            int weekOfMonth = mCalendar.get(Calendar.WEEK_OF_MONTH); //每月第几周
            // Day-of-week label, one Chinese character per weekday, shown under the day number.
            String weekdayLabel = "日";
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    weekdayLabel = "日";
                    break;
                case Calendar.MONDAY:
                    weekdayLabel = "一";
                    break;
                case Calendar.TUESDAY:
                    weekdayLabel = "二";
                    break;
                case Calendar.WEDNESDAY:
                    weekdayLabel = "三";
                    break;
                case Calendar.THURSDAY:
                    weekdayLabel = "四";
                    break;
                case Calendar.FRIDAY:
                    weekdayLabel = "五";
                    break;
                case Calendar.SATURDAY:
                    weekdayLabel = "六";
                    break;
            }

            // Label text is year.month; the ternary leaves months 1 to 12 unchanged.
            if (isShowWeekend) { // 显示周末,每月只在第一天显示月份
                if (i == 0 || lastMonth != month) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(year + "." + String.valueOf(month == 12 ? 12 : month % 12));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            } else { // 不显示周末 每月头尾出现比较(头上月)
                if (i == 0) { // 最开始不管怎么样都显示
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(year+"."+String.valueOf(month == 12 ? 12 : month % 12));
                } else  {
                    // With weekends hidden the first of a month can fall on a dropped day, so the
                    // label goes on day 1 when it is a weekday, or else on a Monday that is day 2
                    // or 3, the first visible day in that case. The current year shows as month
                    // plus the month string, other years as year.month.
                    if (day < 4) {
                        if (day == 1) {
                            // 首先判断是不是周六或日
                            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) { // 周六或周日
                                // 隐藏月份
                                tvMonth.setVisibility(View.INVISIBLE);
                            } else{
                                tvMonth.setVisibility(View.VISIBLE);
                                if (year == currentYear) {
                                    tvMonth.setText(String.valueOf(month == 12 ? 12 : month%12)  + res().getString(R.string.month));
                                } else {
                                    tvMonth.setText(year+"."+String.valueOf(month == 12 ? 12 : month % 12));
                                }
                            }
                        }else if (dayOfWeek == Calendar.MONDAY) {
                            tvMonth.setVisibility(View.VISIBLE);
                            if (year == currentYear) {
                                tvMonth.setText(String.valueOf(month == 12 ? 12 : month%12)  + res().getString(R.string.month));
                            } else {
                                tvMonth.setText(year+"."+String.valueOf(month == 12 ? 12 : month % 12));
                            }
                        } else {
                            tvMonth.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvMonth.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Day number followed by the weekday label; lastMonth is updated afterwards so the
            // next cell compares against this one.
            tvDayWeek.setText(day + " "+weekdayLabel);
            lastMonth = month;

            // The tag is the lookup key that getTagByDate reproduces for task dates in this mode.
            String mTag = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM-dd");
            v.setTag(mTag);
            mTopCalendarViews.add(v);
            // Boundaries skip i == 0 because the left edge of the first column gets no line.
            if (isShowWeekend) {
                mLlTopCalendar.addView(v);
                if (i != 0) {
                    if (tvMonth.getVisibility() == View.VISIBLE) {
                        mTopLeftLines.add(i * width);
                    }
                    mLineLeftLines.add(i * width);
                }
            } else {
                // 如果不显示周末 判断是否是周六日，如果是则不添加
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) { // 周六或周日
                    // 所有的长度要减少
                    mNeedReduce = mNeedReduce  + width;
                } else {
                    // Example at 56 px per column starting on a Monday: Friday i = 4 sits at 224,
                    // Saturday and Sunday add 112 to mNeedReduce, and the next Monday i = 7 lands
                    // at 392 - 112 = 280, right after Friday.
                    mLlTopCalendar.addView(v);
                    if (i != 0) {
                        if (tvMonth.getVisibility() == View.VISIBLE) {
                            mTopLeftLines.add(i * width - mNeedReduce);
                        }
                        mLineLeftLines.add(i * width - mNeedReduce);
                    }
                }
            }

            String currentDateStr = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM-dd");
            String currentTime = DateUtil.getStr(currentCalendar.getTime(),"yyyy-MM-dd");
            if (currentTime.equals(currentDateStr)) {  // 如果是当前时间显示蓝色，并且获得其位置
                tvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                // Today's highlight x; with weekends hidden a weekend today has no column and the
                // highlight goes to 0.
                if (isShowWeekend) {
                    mCurrentDayBgLeft = i * width;
                } else {
                    if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        mCurrentDayBgLeft = 0;
                    } else {
                        mCurrentDayBgLeft = i * width - mNeedReduce;
                    }
                }
            } else {
                tvDayWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }
        // Draws the lines from the lists filled above; refreshLineBg also clears them and
        // mNeedReduce for the next render.
        refreshLineBg();
    }

    /**
     * x of today's column for the highlight and the first-load scroll; starts at -1, and the
     * highlight is only added when the value is 0 or more.
     */
    private int mCurrentDayBgLeft = -1;

    // 绘制背景竖线和当天背景
    private void refreshLineBg() {
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();

            for (int i = 0; i < mLineLeftLines.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                int width = view.getLayoutParams().width;
                int left;
                if (i== 0) {
                    mLlRightBg.removeAllViews();
                    left = mLineLeftLines.get(i) - width / 2;
                } else {
                    left = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - width;
                }
                // A line whose x equals any month boundary uses the month-line layout instead.
                if (mTopLeftLines.contains(mLineLeftLines.get(i))) {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(left, 0, 0, 0);
                view.setLayoutParams(layoutParams);
                mLlRightBg.addView(view);
            }
        // 日历
        for (int i = 0; i < mTopLeftLines.size(); i++) {
            // Same placement for the header, using only month starts; each of these values is also
            // in mLineLeftLines, so every header line uses the month layout.
            View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int width = view.getLayoutParams().width;
            int left;
            if (i== 0) {
                mLlTopBgLine.removeAllViews();
                left = mTopLeftLines.get(i) - width / 2;
            } else {
                left = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - width;
            }
            if (mLineLeftLines.contains(mTopLeftLines.get(i))) {
                view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, 0, 0, 0);
            view.setLayoutParams(layoutParams);
            mLlTopBgLine.addView(view);
        }

       // Today's highlight: one column wide, as given by getAreaWidth, at mCurrentDayBgLeft,
       // tinted with the light blue background color.
       LinearLayout mLlayout =  new LinearLayout(this);
        mLlayout.setBackgroundColor(res().getColor(R.color.blue_mingda10));
        LinearLayout.LayoutParams parasm = new LinearLayout.LayoutParams(getAreaWidth(),LinearLayout.LayoutParams.MATCH_PARENT);
        parasm.setMargins(mCurrentDayBgLeft,0,0,0);
        mLlayout.setLayoutParams(parasm);
        // The rectangle's left margin is set again on its RelativeLayout params after adding,
        // since those are the params the holder uses.
        if (mCurrentDayBgLeft >= 0) {
            mRlCurrentDayBg.addView(mLlayout);
            ((RelativeLayout.LayoutParams)mLlayout.getLayoutParams()).leftMargin = mCurrentDayBgLeft;
        }
        // Resets per-render scratch state; each header renderer relies on starting with empty
        // lists and a zero reduction.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();
    }

    /**
     * Only grows in the day view with weekends hidden; reset by refreshLineBg.
     */
    private int mNeedReduce = 0; // 周六日占的长度
    /**
     * Column width per mode: 56 dp day, 96 dp week, 136 dp month, 0 for any other mode. The offset
     * helpers divide this width into hours, weekdays or month days.
     */
    public int getAreaWidth(){
       return  mShowMode == 0 ? DisplayUtil.dp2Px(56) : mShowMode == 1 ? DisplayUtil.dp2Px(96) : mShowMode == 2 ? DisplayUtil.dp2Px(136) : 0;
    }

    // 渲染日历
    private void renderTopCalendarWeekView(boolean isShowWeekend) {
        // Walks every day in range but emits one 96 dp column per week, closing a column when both
        // a start and an end day are known. A week opens on Monday and closes on Friday with
        // weekends hidden or on Sunday otherwise; the range's last day also closes the final week,
        // moved back to Friday if it falls on a weekend.
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        mMaps.clear();
        int width = DisplayUtil.dp2Px(96);
        String mStartSplits [] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR,Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH,Integer.parseInt(mStartSplits[1])-1);
        mCalendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(mStartSplits[2]));
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int lastMonth = mCalendar.get(Calendar.MONTH)+1;

        int weekOfMonth = mCalendar.get(Calendar.WEEK_OF_MONTH); //每月第几周
        int startDay = 0;
        int endDay = 0;
        int startYear = 0;
        int startMonth = 0;
        int endYear = 0;
        int endMonth = 0;
        // Day counters use 0 to mean not yet set, so a column can only be emitted after both a
        // start and an end have been recorded in this week.
        for (int i=0; i<mTotalDays+1; i++) {

            if(i==0){
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH)+1);
            }

            View v = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);

            TextView tvMonth = (TextView) v.findViewById(R.id.tv_month);
            TextView tvDayWeek = (TextView) v.findViewById(R.id.tv_day_and_week);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
            int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);//周几 周日是1
            int weekOfMonth1 = mCalendar.get(Calendar.WEEK_OF_MONTH); //每月第几周

            // Month and year are saved alongside each day number so a week spanning two months or
            // years still gets a correct tag.
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    startDay = day;
                    startYear = year;
                    startMonth = month;
                    break;
                case Calendar.FRIDAY:
                    if (!isShowWeekend) {
                        endDay = day;
                        endYear = year;
                        endMonth = month;
                    }
                    break;
                case Calendar.SUNDAY:
                    if (isShowWeekend) {
                        endDay = day;
                        endYear = year;
                        endMonth = month;
                    }
                    break;
            }

            // The first day opens a week even if it is not a Monday, unless it is a weekend day
            // with weekends hidden, in which case the column waits for the next Monday.
            if (i == 0) {
                if (isShowWeekend) {
                    startDay = day;
                    startYear = year;
                    startMonth = month;
                } else {
                    if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY) {
                        startDay = day;
                        startYear = year;
                        startMonth = month;
                    }
                }
            }

            // Forces the last week closed so the range's trailing days still get a column.
            if (i == mTotalDays) {
                if (isShowWeekend) {
                    endDay = day;
                    endYear = year;
                    endMonth = month;
                } else {
                    // 不显示周末时，最后一周截止到周五
                    switch (dayOfWeek) {
                        // A Sunday end steps back two days and a Saturday one day, both landing on
                        // Friday.
                        case Calendar.SUNDAY:
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(mCalendar.getTime());
                            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) -1);
                            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) -1);
                            endDay = calendar.get(Calendar.DAY_OF_MONTH);
                            endYear = calendar.get(Calendar.YEAR);
                            endMonth = calendar.get(Calendar.MONTH) + 1;
                            break;
                        case Calendar.SATURDAY:
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(mCalendar.getTime());
                            calendar1.set(Calendar.DAY_OF_MONTH,calendar1.get(Calendar.DAY_OF_MONTH) -1);
                            endDay = calendar1.get(Calendar.DAY_OF_MONTH);
                            endYear = calendar1.get(Calendar.YEAR);
                            endMonth = calendar1.get(Calendar.MONTH) + 1;
                            break;
                        default:
                            endDay = day;
                            endYear = year;
                            endMonth = month;
                            break;
                    }
                }

            }

            // The label goes on the week whose end day falls in a seven-day window, 7 to 13 for
            // Sunday ends or 5 to 11 for Friday ends; week ends seven days apart put one such week
            // in each month.
            if (isShowWeekend) {
                if (endDay >= 7 && endDay < 14) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (endYear == currentYear) {
                        tvMonth.setText(String.valueOf(endMonth == 12 ? 12 : endMonth%12)  + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(endYear+"."+String.valueOf(endMonth == 12 ? 12 : endMonth % 12));
                    }
                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            } else {
                if (endDay >= 5 && endDay < 12) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (endYear == currentYear) {
                        tvMonth.setText(String.valueOf(endMonth == 12 ? 12 : endMonth%12)  + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(endYear+"."+String.valueOf(endMonth == 12 ? 12 : endMonth % 12));
                    }
                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            }


            // Visible text is the first and last day of the week, for example 5—11.
            tvDayWeek.setText(startDay + "—" + endDay);
            // Tag format is start year-end year, start month-end month, start day-end day;
            // getTagByDate builds the same string from any date so task dates find their week
            // column.
            String tag = startYear+"-"+endYear+" "+startMonth+"-"+endMonth+ " "+ startDay+"-"+endDay;
            String currentWeekTag = DateUtil.getStr(currentCalendar.getTime(),"yyyy-MM")+" "+(currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? currentCalendar.get(Calendar.WEEK_OF_MONTH) -1 : currentCalendar.get(Calendar.WEEK_OF_MONTH));
            v.setTag(tag);

            // 判断当天
            String currentMonthStr = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM-dd");
            String currentTime = DateUtil.getStr(currentCalendar.getTime(),"yyyy-MM-dd");
            if (currentTime.equals(currentMonthStr)) {
                // Taken before today's week column is added, so it is that column's x.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * width;
            }

            // Only a completed week is added; afterwards both day counters return to 0 so the next
            // Monday opens a new week.
            if (startDay != 0 && endDay != 0) {
                String currentYearMonth = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
                String currentSystemYearMonth = DateUtil.getStr(currentCalendar.getTime(),"yyyy-MM");

                // Dates compared as year * 10000 + month * 100 + day, which orders them
                // numerically: month 3 day 14 adds 314, below month 4 day 1 at 401. The column is
                // colored when today lies within its start and end.
                int todayKey = currentCalendar.get(Calendar.YEAR) * 10000 + (currentCalendar.get(Calendar.MONTH) + 1) * 100 + currentCalendar.get(Calendar.DAY_OF_MONTH);
                if (todayKey >= startYear * 10000 + startMonth * 100 + startDay && todayKey <= endYear * 10000 + endMonth * 100 + endDay) {
                    tvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                } else {
                    tvDayWeek.setTextColor(res().getColor(R.color.text_main));
                }

                mLlTopCalendar.addView(v);
                HashMap<String,String> mMap = new HashMap<>();
                mMap.put(tag,startDay+"|"+endDay);
                mMaps.add(mMap);
                mTopCalendarViews.add(v);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    // x of the column just added, from its child index; weeks have equal width and
                    // no gaps.
                    mTopLeftLines.add((mLlTopCalendar.getChildCount()-1)*width);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount()-1)*width);
                //还原
                startDay = 0;
                endDay = 0;
            }
        }
        refreshLineBg();
    }

    // 渲染日历
    private void renderTopCalendarYearView() {

        // Emits one 136 dp column per month, added on the month's last day or on the range's final
        // day, tagged yyyy-MM. The year label shows on the start month and on every January after
        // the start year.
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        int width = DisplayUtil.dp2Px(136);
        String mStartSplits [] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR,Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH,Integer.parseInt(mStartSplits[1])-1);
        mCalendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(mStartSplits[2]));

        int lastMonth = mCalendar.get(Calendar.MONTH)+1;
        int startMonth = mCalendar.get(Calendar.MONTH)+1;
        int currentYear = mCalendar.get(Calendar.YEAR);
        int startYear = mCalendar.get(Calendar.YEAR);//开始年份

        // Iterates day by day although columns are monthly, so today and the month end can be
        // detected on the exact day.
        for (int i=0; i<mTotalDays+1; i++) {

            if(i==0){
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH,mCalendar.get(Calendar.DAY_OF_MONTH)+1);
            }

            View v = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);

            TextView tvMonth = (TextView) v.findViewById(R.id.tv_month);
            TextView tvDayWeek = (TextView) v.findViewById(R.id.tv_day_and_week);

            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天

            // After the start year only January carries a label, marking each year change.
            if (startYear != year) {
                if (month == 1) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(year));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }

            } else {
                if (year == startYear && startMonth == month) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(year));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }
            String tag = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM");
            v.setTag(tag);

            // Visible text is the month number followed by the month character.
            tvDayWeek.setText(String.valueOf(month) + "月");

            // 判断当天
            String currentMonthStr = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM-dd");
            String currentTime = DateUtil.getStr(mCurrentCalendar.getTime(),"yyyy-MM-dd");
            if (currentTime.equals(currentMonthStr)) {
                // Taken before this month's column is added, so it is that column's x.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * width;
            }

            // getActualMaximum gives the month's real length, so the column is added on day 28,
            // 29, 30 or 31 as the month requires.
            if (day == mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || i == mTotalDays) {
                mLlTopCalendar.addView(v);
                mTopCalendarViews.add(v);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * width);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount()-1)*width);
            }

            // 判断当前月
            String currentYearMonthDay = DateUtil.getStr(mCalendar.getTime(),"yyyy-MM");
            String currentYear1 = DateUtil.getStr(mCurrentCalendar.getTime(),"yyyy-MM");
            // Coloring after addView still applies, because the cell just added is this
            // iteration's view; cells of other days are discarded.
            if (currentYearMonthDay.equals(currentYear1)) {
                tvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                tvDayWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }

        refreshLineBg();
    }

   // 渲染时间轴任务
   // 日视图不显示周末时，周六日不在日历中（getLeft()为0），取前面可见日期的位置
    private void renderTrueTaskBarView() {
        // Waits 100 ms so the freshly rebuilt header has been laid out and its cells report
        // getLeft and the header its measured width. It then builds one vertical block per member,
        // with one bar container per visible task, placed against header cells found by tag.
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Everything from the previous layout is dropped; blocks, separators and the
                // member list are built again from the current data.
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();
                // Full chart width, passed to every bar view and used for bars that run to the
                // right edge.
                int width = mLlTopCalendar.getMeasuredWidth();
                // Column width for the current mode, used when a weekend day falls back to
                // Friday's cell.
                int dayMinWidth = getAreaWidth();
                for (int m=0;m<mFolderTaskGanttData.chargeTasksKV.size();m++) {

                    final ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(m);

                    LinearLayout mUserTasksLayout = new LinearLayout(TaskGanttChartActivity.this);
                    mUserTasksLayout.setOrientation(LinearLayout.VERTICAL);
                    // A member with no tasks still gets a 40 dp block so the matching avatar row
                    // keeps a height.
                    mUserTasksLayout.setMinimumHeight(DisplayUtil.dp2Px(40));
                    LinearLayout.LayoutParams mllparams;
                    if (chargeTasksKV.tasks.size() != 0) {
                        mllparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        mllparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dp2Px(40));
                    }
                    mUserTasksLayout.setLayoutParams(mllparams);
                    // Id from the accountId hash, matched in the second pass against the hashCode
                    // of the avatar row's accountId tag.
                    mUserTasksLayout.setId(chargeTasksKV.charge.accountId.hashCode());
                    mUserLayouts.add(mUserTasksLayout);

                    for (int i = 0;i<chargeTasksKV.tasks.size();i++){

                        final GanttTasks task = chargeTasksKV.tasks.get(i);

                        // Any task with sub-task ids gets an expand icon next to its bar.
                        boolean isShowExpend = isShowExpendIcon(task,chargeTasksKV.tasks);
                        TaskMemberChartView timeBarView = new TaskMemberChartView(TaskGanttChartActivity.this,isShowExpend);

                        String startTime = task.start_time;
                        String dueTime = task.dead_line;
                        String completeTime = task.completeTime;

                        // Dates default to now, so a missing time leaves its Date at the current
                        // moment and its tag empty; an empty tag matches no header cell.
                        Date startDate = new Date();
                        Date dueDate = new Date();
                        Date completeDate = new Date();
                        Date currentDate = new Date();
                        Calendar currentCalendar = Calendar.getInstance();
                        Calendar dueTimeCalendar = Calendar.getInstance();
                        Calendar completeTimeCalendar = Calendar.getInstance();

                        Date dueTimeFront = new Date();
                        Calendar dueTimeFrontCalendar = Calendar.getInstance();

                        Date startTimeBehind = new Date();
                        Calendar startTimeBehindCalendar = Calendar.getInstance();

                        Date completeTimeFront = new Date();
                        Calendar completeTimeFrontCalendar = Calendar.getInstance();

                        Calendar startCalendar = Calendar.getInstance();
                        String startTag = "";
                        String startTimeBehindTag = "";

                        String dueTag = "";
                        String dueTimeFrontTag = "";

                        String completeTag = "";
                        String completeTimeFrontTag = "";
                        if (!StringUtil.isBlank(startTime)) {
                            startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            startTimeBehind = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            startCalendar = Calendar.getInstance();
                            startCalendar.setTime(startDate);
                            startTimeBehindCalendar.setTime(startTimeBehind);
                            // Day after the start, used as the end of the first-day segment for a
                            // task with a start but no deadline and no completion.
                            startTimeBehindCalendar.set(Calendar.DAY_OF_MONTH, startTimeBehindCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                            startTimeBehind = startTimeBehindCalendar.getTime();
                            startTag = getTagByDate(startDate, startCalendar);
                            startTimeBehindTag = getTagByDate(startTimeBehind, startTimeBehindCalendar);
                        }

                        if (!StringUtil.isBlank(dueTime)) {
                            dueDate = DateUtil.getDate(dueTime, "yyyy-MM-dd HH:mm:ss");
                            dueTimeCalendar = Calendar.getInstance();
                            dueTimeCalendar.setTime(dueDate);
                            dueTag = getTagByDate(dueDate, dueTimeCalendar);

                            dueTimeFrontCalendar.setTime(dueDate);
                            // The days before the deadline and before completion serve as left
                            // edges for bars that only have an end date.
                            dueTimeFrontCalendar.set(Calendar.DAY_OF_MONTH, dueTimeFrontCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            dueTimeFront = dueTimeFrontCalendar.getTime();
                            dueTimeFrontTag = getTagByDate(dueTimeFront, dueTimeFrontCalendar);

                        }
                        if(!StringUtil.isBlank(completeTime)){
                            completeDate = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
                            completeTimeCalendar = Calendar.getInstance();
                            completeTimeCalendar.setTime(completeDate);
                            completeTag = getTagByDate(completeDate, completeTimeCalendar);

                            completeTimeFrontCalendar.setTime(completeDate);
                            completeTimeFrontCalendar.set(Calendar.DAY_OF_MONTH, completeTimeFrontCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            completeTimeFront = completeTimeFrontCalendar.getTime();
                            completeTimeFrontTag = getTagByDate(completeTimeFront, completeTimeFrontCalendar);
                        }



                        currentCalendar.setTime(currentDate);
                        // Today's tag in the current mode, used for overdue bars that run up to
                        // now.
                        String currentTag = getTagByDate(currentDate, currentCalendar);

                        // Hidden tasks build no view at all, so a member block holds only the
                        // visible ones.
                        if (task.isShow) {
                            timeBarView.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(task.taskId).start(TaskGanttChartActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(task);
                                }
                            });
                            // Case start only: the bar begins at the start cell plus the
                            // start-hour offset. Without completion it runs to the chart's right
                            // edge; with completion it ends at the completion offset, at least
                            // minOutterWidth wide.
                            if (!TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) { // 任务有开始时间没有截止时间
                                int startLeft = 0;
                                int completeLeft = 0;
                                int endLeft = 0;
                                for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                    View view = mTopCalendarViews.get(k);
                                    if (view.getTag().equals(startTag)) {
                                        // 计算开始位置
                                        startLeft = view.getLeft();
                                        if (mShowMode ==  0) { // 日视图
                                            // Example of the weekend fallback at 56 px: Friday's
                                            // cell at 224 puts a Saturday start at 224 + 56 - 4 =
                                            // 276, just inside Friday's right edge. Sunday reaches
                                            // Friday through k - 2.
                                            if (startLeft ==  0) {
                                                if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth - minOutterWidth;
                                                } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth - minOutterWidth;
                                                }
                                            } else {
                                                startLeft = startLeft  + getStartTimeOffset(task,view);
                                            }
                                        } else if (mShowMode == 1) { // 周视图
                                            startLeft = startLeft  + getStartTimeOffset(task,view);
                                        }else if (mShowMode == 2) { // 月视图
                                            startLeft = startLeft  + getStartTimeOffset(task,view);
                                        }
                                    }
                                }
                                int mTaskWidth; //不显示任务名称的宽度
                               if(TextUtils.isEmpty(task.completeTime)){
                                   // Open-ended bar: from its start to the full header width.
                                   mTaskWidth = mLlTopCalendar.getMeasuredWidth() - startLeft;
                                    for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(startTimeBehindTag)) {
                                            // 计算开始后一天的位置
                                            endLeft = view.getLeft();
                                            if (mShowMode ==  0) { // 日视图
                                                if (endLeft ==  0) {
                                                    if (startTimeBehindCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                        endLeft = endLeft + minOutterWidth;
                                                    } else if (startTimeBehindCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                        endLeft = endLeft + minOutterWidth;
                                                    }
                                                } else {
                                                    endLeft = endLeft + getCurrentTimeOffset(startTimeBehind);
                                                }
                                            } else if (mShowMode == 1) { // 周视图
                                                endLeft = endLeft + getCurrentTimeOffset(startTimeBehind);
                                            }else if (mShowMode == 2) { // 月视图
                                                endLeft = endLeft + getCurrentTimeOffset(startTimeBehind);
                                            }
                                        }
                                    }
                                } else {
                                    for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(completeTag)) {
                                            // 计算完成位置
                                            completeLeft = view.getLeft();
                                            if (mShowMode ==  0) { // 日视图
                                                if (completeLeft ==  0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                        completeLeft = completeLeft + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                        completeLeft = completeLeft + minOutterWidth;
                                                    }
                                                } else {
                                                    completeLeft = completeLeft + getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) { // 周视图
                                                completeLeft = completeLeft + getCompleteTimeOffset(task);
                                            }else if (mShowMode == 2) { // 月视图
                                                completeLeft = completeLeft + getCompleteTimeOffset(task);
                                            }
                                        }
                                    }
                                    // A completion on or before the start gives a width of zero or
                                    // less, so the bar is clamped to minOutterWidth.
                                    if (completeLeft - startLeft > minOutterWidth) {
                                        mTaskWidth = completeLeft - startLeft; //完成的任务
                                    } else {
                                        mTaskWidth = minOutterWidth;
                                    }
                                }

                                boolean mTextOut = true; //文字显示在背景外
                                int mColorid = res().getColor(R.color.text_main);
                                boolean hasCenterLine = false;
                                // Text placement by task.getTimeType: for 1 the name stays inside
                                // the bar view; for 6 it is inside only when the bar is at least
                                // mTimeMinTextLength wide, otherwise outside in gray with a
                                // strike-through. Other types keep the outside, normal-color
                                // default.
                                switch (task.getTimeType()) {
                                    case 1:
                                        mTextOut = false;
                                        break;
                                    case 6:
                                        if (mTaskWidth >= mTimeMinTextLength) {
                                            mTextOut = false;
                                        } else {
                                            mTextOut = true;
                                            mColorid =  res().getColor(R.color.tab_unselected_gray);
                                            hasCenterLine =true;
                                        }
                                        break;
                                }

                                // endLeft - startLeft is the span of the first day from the start;
                                // when the task has a completion time endLeft is never set and the
                                // value is -startLeft.
                                timeBarView.setTask(task, width, mShowMode, task.getTimeType(), mTaskWidth,endLeft - startLeft,mTextOut);
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mTaskWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // w,h
                                timeBarView.setLayoutParams(params);
                                LinearLayout rl = new LinearLayout(TaskGanttChartActivity.this);
                                rl.setGravity(Gravity.CENTER_VERTICAL);
                                rl.setOrientation(LinearLayout.HORIZONTAL);
                                // Container for the optional expand icon, the bar and the optional
                                // name; its width grows with each part it holds.
                                LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(mTaskWidth,LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView tvTaskName = null;
                                if (mTextOut) {
                                    tvTaskName = new TextView(TaskGanttChartActivity.this);
                                    tvTaskName.setMaxWidth(mMaxTextWidth);
                                    tvTaskName.setSingleLine();
                                    tvTaskName.setTextSize(14);
                                    tvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvTaskName.setGravity(Gravity.CENTER);
                                    tvTaskName.setText(task.taskName);
                                    tvTaskName.setTextColor(mColorid);
                                    if (hasCenterLine) {
                                        tvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        tvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    //计算tvTaskName的宽度
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    tvTaskName.measure(w, h);
                                    int gettvTaskNameWidth = tvTaskName.getMeasuredWidth();
                                    rlParams.width = mTaskWidth + gettvTaskNameWidth;
                                    tvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });
                                }

                                // The icon goes before the bar and startLeft moves left by its
                                // width, so the bar itself still starts at the computed x. ic_plus
                                // is shown when isExpend is true, meaning the children are folded.
                                if (isShowExpend) {
                                    LinearLayout expendLL = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend,rl,false);
                                    ImageView ivExpend = (ImageView) expendLL.findViewById(R.id.iv_expend);
                                    // Falls back to the first child when the layout has no view
                                    // with this id.
                                    if (ivExpend == null) {
                                        ivExpend = (ImageView) expendLL.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpend.setImageResource(R.drawable.ic_minus);
                                    }
                                    rlParams.width = rlParams.width + expendLL.getLayoutParams().width;
                                    rl.addView(expendLL,0);
                                    startLeft = startLeft - expendLL.getLayoutParams().width;

                                    expendLL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task);
                                        }
                                    });
                                }
                                // The left margin on LinearLayout params is copied onto the
                                // RelativeLayout params once the container is in a row, since
                                // those are what positions it.
                                rlParams.setMargins(startLeft,0,0,0);
                                rl.setLayoutParams(rlParams);
                                rl.addView(timeBarView);
                                if (mTextOut) {
                                    rl.addView(tvTaskName);
                                }
                                boolean needsNewRow = false;
                                // Time type 2 always opens a row; otherwise a member's first
                                // visible bar creates the first row here, and later bars go
                                // through getChildrenWidth.
                                if (task.getTimeType() == 2) {
                                    needsNewRow = true;
                                } else {
                                    if (mUserTasksLayout.getChildCount() == 0) {
                                        needsNewRow = true;
                                    } else {
                                        // This loop only breaks when a row accepts the bar
                                        // (getChildrenWidth returns false). needsNewRow stays
                                        // true only if every row rejected it.
                                        for (int z = 0;z<mUserTasksLayout.getChildCount();z++) {
                                            if (getChildrenWidth((RelativeLayout) mUserTasksLayout.getChildAt(z),startLeft,rlParams.width,rl)) {
                                                needsNewRow = true;
                                            } else {
                                                needsNewRow = false;
                                                break;
                                            }
                                        }

                                    }
                                }
                                if (needsNewRow) {  // 新起一行
                                    RelativeLayout mRelativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    // Row width covers the margin plus the container, so the
                                    // RelativeLayout is wide enough to show the bar at its left
                                    // margin.
                                    RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(rlParams.width + rlParams.leftMargin,mLineHeight);
                                    mRelativeLayout.setLayoutParams(reParams);
                                    mUserTasksLayout.addView(mRelativeLayout);
                                    mRelativeLayout.addView(rl);
                                    ((RelativeLayout.LayoutParams)rl.getLayoutParams()).leftMargin = rlParams.leftMargin;
                                }
                            } else if (TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) { // 任务没有开始时间但是有截止时间
                                // Case deadline only. dueFrontLeft, the day before the deadline,
                                // is the reference for the split passed to the bar view. Open
                                // tasks due later end at the deadline; open overdue tasks span
                                // from now to the deadline; tasks done on time span from the day
                                // before completion to completion; late ones span from completion
                                // to the deadline.
                                int startLeft = 0;
                                int endLeft = 0;
                                int dueFrontLeft = 0;

                                for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                    View view = mTopCalendarViews.get(k);
                                    if (view.getTag().equals(dueTimeFrontTag)) {
                                        // 计算截止前一天的位置
                                        dueFrontLeft = view.getLeft();
                                        if (mShowMode ==  0) { // 日视图
                                            if (dueFrontLeft ==  0) {
                                                if (dueTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    dueFrontLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                    dueFrontLeft = dueFrontLeft + minOutterWidth;
                                                } else if (dueTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    dueFrontLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                    dueFrontLeft = dueFrontLeft + minOutterWidth;
                                                }
                                            } else {
                                                dueFrontLeft = dueFrontLeft + getCurrentTimeOffset(dueTimeFront);
                                            }
                                        } else if (mShowMode == 1) { // 周视图
                                            dueFrontLeft = dueFrontLeft + getCurrentTimeOffset(dueTimeFront);
                                        }else if (mShowMode == 2) { // 月视图
                                            dueFrontLeft = dueFrontLeft + getCurrentTimeOffset(dueTimeFront);
                                        }
                                    }
                                }

                                if(TextUtils.isEmpty(task.completeTime)){
                                    // Only endLeft is set here, so startLeft stays 0 and the bar
                                    // runs from the chart's left edge to the deadline.
                                    if (dueDate.getTime() > currentDate.getTime()) { // 截止日期在当前时间之后
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }else {
                                        // Overdue: now and the deadline are located in the same
                                        // scan, the earlier giving startLeft and the deadline
                                        // endLeft.
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(currentTag)) {
                                                // 计算当前时间位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft + minOutterWidth;
                                                        } else if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft  + getCurrentTimeOffset(currentDate);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft + getCurrentTimeOffset(currentDate);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft + getCurrentTimeOffset(currentDate);
                                                }
                                            }
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        // 截止时间偏移的距离
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (completeDate.getTime() <= dueDate.getTime()){  // 任务已经完成且在截止日期之前完成
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                // 计算完成位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getCompleteTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(completeTimeFrontTag)) {
                                                // 计算完成前一天的位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            // Start-side weekend fallbacks subtract
                                                            // minOutterWidth while end-side ones add it, keeping
                                                            // a start just inside Friday's right edge and an end
                                                            // just past it.
                                                            startLeft = startLeft - minOutterWidth;
                                                        } else if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                }
                                            }
                                        }

                                    } else {
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                // 计算完成位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft + getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft + getCompleteTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft + getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The container gets no left margin, so the bar is drawn from x =
                                // 0 and its width is the later of the two edges, at least
                                // minOutterWidth; Math.min(startLeft, endLeft) is passed along as
                                // the earlier edge.
                                int mTaskWidth;
                                if (Math.max(startLeft, endLeft) > minOutterWidth) {
                                    mTaskWidth = Math.max(startLeft, endLeft);
                                } else {
                                    mTaskWidth = minOutterWidth;
                                }
                                boolean mTextOut = true; //文字显示在背景外
                                int mColorid = res().getColor(R.color.text_main);
                                boolean hasCenterLine = false;
                                // Names are outside the bar for every type here; types 7 and 8 get
                                // gray struck-through text.
                                switch (task.getTimeType()){
                                    case 2:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.text_main);
                                        break;
                                    case 5:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.text_main);
                                        break;
                                    case 7:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.tab_unselected_gray);
                                        hasCenterLine =true;
                                        break;
                                    case 8:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.tab_unselected_gray);
                                        hasCenterLine =true;
                                        break;
                                }

                                showExpend(task,chargeTasksKV.charge.accountId);
                                // The last argument is the span between the two edges when the
                                // task was done on time, and the span from the day before the
                                // deadline to endLeft otherwise.
                                if (!TextUtils.isEmpty(completeTime) && completeDate.getTime() <= dueDate.getTime()) {
                                    timeBarView.setTask(task, width, mShowMode,task.getTimeType(),  mTaskWidth, Math.min(startLeft,endLeft),mTextOut,endLeft - startLeft);
                                } else {
                                    timeBarView.setTask(task, width, mShowMode,task.getTimeType(),  mTaskWidth, Math.min(startLeft,endLeft),mTextOut,endLeft - dueFrontLeft);
                                }
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mTaskWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // w,h
                                timeBarView.setLayoutParams(params);

                                LinearLayout rl = new LinearLayout(TaskGanttChartActivity.this);
                                rl.setGravity(Gravity.CENTER_VERTICAL);
                                rl.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(mTaskWidth,LinearLayout.LayoutParams.MATCH_PARENT);
                                TextView tvTaskName = null;
                                if (mTextOut) {
                                    tvTaskName = new TextView(TaskGanttChartActivity.this);
                                    tvTaskName.setMaxWidth(mMaxTextWidth);
                                    tvTaskName.setSingleLine();
                                    tvTaskName.setTextSize(14);
                                    tvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvTaskName.setGravity(Gravity.CENTER);
                                    tvTaskName.setText(task.taskName);
                                    tvTaskName.setTextColor(mColorid);
                                    if (hasCenterLine) {
                                        tvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        tvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    //计算tvTaskName的宽度
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    tvTaskName.measure(w, h);
                                    int gettvTaskNameWidth = tvTaskName.getMeasuredWidth();
                                    rlParams.width = mTaskWidth + gettvTaskNameWidth;
                                    tvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });
                                }

                                rl.setLayoutParams(rlParams);
                                rl.addView(timeBarView);
                                if (mTextOut) {
                                    rl.addView(tvTaskName);
                                }
                                // Each deadline-only task gets a row of its own, with no attempt
                                // to share a row.
                                RelativeLayout mRelativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight);
                                mRelativeLayout.setLayoutParams(reParams);
                                mUserTasksLayout.addView(mRelativeLayout);
                                mRelativeLayout.addView(rl);
                                ((RelativeLayout.LayoutParams)rl.getLayoutParams()).leftMargin = rlParams.leftMargin;
                            } else if (!TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) { // 任务有开始时间并且有截止时间
                                // Case start and deadline. currentLeft stays 0 unless the task is
                                // overdue or finished late, when it becomes the deadline's
                                // distance from the start and is passed to the bar view with the
                                // full width.
                                int currentLeft = 0;
                                int startLeft = 0;
                                int endLeft = 0;
                                int currentRight = 0;//当前进度条

                                int mTaskWidth = 0;
                                if(TextUtils.isEmpty(task.completeTime)) { // 没有完成时间,1.逾期，2，进行中
                                    if (dueDate.getTime() > currentDate.getTime()) { // 截止日期在当前时间之后
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                // 计算开始位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft  + getStartTimeOffset(task,view);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }
                                            }
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        // On-track open task: width from start to deadline.
                                        mTaskWidth = endLeft - startLeft;
                                    }else {
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                // 计算开始位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft  + getStartTimeOffset(task,view);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }
                                            }
                                            if (view.getTag().equals(currentTag)) {
                                                // 计算当前位置 逾期
                                                currentRight = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (currentRight ==  0) {
                                                        if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        } else if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        }
                                                    } else {
                                                        currentRight = currentRight  + getCurrentTimeOffset(currentDate);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    currentRight = currentRight  + getCurrentTimeOffset(currentDate);
                                                }else if (mShowMode == 2) { // 月视图
                                                    currentRight = currentRight  + getCurrentTimeOffset(currentDate);
                                                }
                                            }
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        // Overdue open task: the width runs to now, and
                                        // currentLeft marks the deadline inside it. Example: start
                                        // 100, deadline 300, now 450 gives width 350 and
                                        // currentLeft 200.
                                        mTaskWidth = currentRight - startLeft; // 当前进度条
                                        currentLeft = endLeft - startLeft;
                                    }

                                } else {
                                    // A completion not after the start places the bar from the day
                                    // before completion to completion; otherwise it runs from
                                    // start to completion, with the deadline also located.
                                    if (completeDate.getTime() <= startDate.getTime()) { // 完成时间不晚于开始时间
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                // 计算完成位置
                                                currentRight = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (currentRight ==  0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        }
                                                    } else {
                                                        // 结束(完成)时间偏移的距离
                                                        currentRight = currentRight + getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    currentRight = currentRight + getCompleteTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    currentRight = currentRight + getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(completeTimeFrontTag)) {
                                                // 计算完成前一天的位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        } else if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                // 计算开始位置
                                                startLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (startLeft ==  0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            startLeft = startLeft - minOutterWidth;
                                                        }
                                                    } else {
                                                        startLeft = startLeft  + getStartTimeOffset(task,view);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }else if (mShowMode == 2) { // 月视图
                                                    startLeft = startLeft  + getStartTimeOffset(task,view);
                                                }
                                            }
                                            if (view.getTag().equals(completeTag)) {
                                                // 计算完成位置
                                                currentRight = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (currentRight ==  0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            currentRight = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            currentRight = currentRight + minOutterWidth;
                                                        }
                                                    } else {
                                                        currentRight = currentRight  + getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    currentRight = currentRight  + getCompleteTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    currentRight = currentRight  + getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(dueTag)) {
                                                // 计算截止位置
                                                endLeft = view.getLeft();
                                                if (mShowMode ==  0) { // 日视图
                                                    if (endLeft ==  0) {
                                                        if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        } else if (dueTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                            endLeft = endLeft + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft = endLeft + getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) { // 周视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }else if (mShowMode == 2) { // 月视图
                                                    endLeft = endLeft + getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                    // Both branches use completion minus start; only a completion
                                    // at or past the deadline also sets currentLeft.
                                    if (currentRight < endLeft) { // 在截止前完成
                                        mTaskWidth = currentRight - startLeft; //完成的任务
                                    } else {
                                        mTaskWidth = currentRight - startLeft; //完成的任务  左侧矩形的长度
                                        currentLeft = endLeft - startLeft;
                                    }
                                }

                                // Floor for zero or negative widths, such as a completion before
                                // the start.
                                if (mTaskWidth <= minOutterWidth) {
                                    mTaskWidth = minOutterWidth;
                                }

                                boolean mTextOut = true; //文字显示在背景外
                                int mColorid = res().getColor(R.color.text_main);
                                boolean hasCenterLine = false;
                                // Types 0 and 6 put the name inside when the bar is wide enough;
                                // types 6 and 9 strike the name through, and 4 and 9 keep it
                                // outside.
                                switch (task.getTimeType()){
                                    case 0:
                                        if (mTaskWidth >= mTimeMinTextLength) {
                                            mTextOut = false;
                                        } else {
                                            mTextOut = true;
                                            mColorid = res().getColor(R.color.text_main);
                                        }
                                        break;
                                    case 4:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.text_main);
                                        break;
                                    case 6:
                                        if (mTaskWidth >= mTimeMinTextLength) {
                                            mTextOut = false;
                                        } else {
                                            mTextOut = true;
                                            mColorid =  res().getColor(R.color.tab_unselected_gray);
                                        }
                                        hasCenterLine =true;
                                        break;
                                    case 9:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.tab_unselected_gray);
                                        hasCenterLine =true;
                                        break;
                                }

                                timeBarView.setTask(task, width, mShowMode,task.getTimeType(),  mTaskWidth, currentLeft,mTextOut);
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mTaskWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // w,h
                                timeBarView.setLayoutParams(params);
                                LinearLayout rl = new LinearLayout(TaskGanttChartActivity.this);
                                rl.setGravity(Gravity.CENTER_VERTICAL);
                                rl.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(mTaskWidth,LinearLayout.LayoutParams.MATCH_PARENT);
                                TextView tvTaskName = null;
                                if (mTextOut) {
                                    tvTaskName = new TextView(TaskGanttChartActivity.this);
                                    tvTaskName.setMaxWidth(mMaxTextWidth);
                                    tvTaskName.setSingleLine();
                                    tvTaskName.setTextSize(14);
                                    tvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvTaskName.setGravity(Gravity.CENTER);
                                    tvTaskName.setText(task.taskName);
                                    tvTaskName.setTextColor(mColorid);
                                    if (hasCenterLine) {
                                        tvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        tvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    //计算tvTaskName的宽度
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    tvTaskName.measure(w, h);
                                    int gettvTaskNameWidth = tvTaskName.getMeasuredWidth();
                                    rlParams.width = mTaskWidth + gettvTaskNameWidth;
                                    tvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });
                                }

                                // Same icon handling as the start-only case: prepended, container
                                // widened, bar start kept in place.
                                if (isShowExpend) {
                                    LinearLayout expendLL = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend,rl,false);
                                    ImageView ivExpend = (ImageView) expendLL.findViewById(R.id.iv_expand);
                                    if (ivExpend == null) {
                                        ivExpend = (ImageView) expendLL.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpend.setImageResource(R.drawable.ic_minus);
                                    }
                                    rlParams.width = rlParams.width + expendLL.getLayoutParams().width;
                                    rl.addView(expendLL,0);
                                    startLeft = startLeft - expendLL.getLayoutParams().width;

                                    expendLL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task);
                                        }
                                    });
                                }
                                rlParams.setMargins(startLeft,0,0,0);
                                rl.setLayoutParams(rlParams);
                                rl.addView(timeBarView);
                                if (mTextOut) {
                                    rl.addView(tvTaskName);
                                }
                                // Same row packing as the start-only case.
                                boolean needsNewRow = false;
                                if (task.getTimeType() == 2) {
                                    needsNewRow = true;
                                } else {
                                    if(mUserTasksLayout.getChildCount() == 0) {
                                        needsNewRow = true;
                                    } else{
                                        for (int z = 0;z<mUserTasksLayout.getChildCount();z++) {
                                            if (getChildrenWidth((RelativeLayout) mUserTasksLayout.getChildAt(z),startLeft,rlParams.width,rl)) {
                                                needsNewRow = true;
                                            } else {
                                                needsNewRow = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (needsNewRow) {  // 新起一行
                                    RelativeLayout mRelativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(rlParams.width + rlParams.leftMargin,mLineHeight);
                                    mRelativeLayout.setLayoutParams(reParams);
                                    mUserTasksLayout.addView(mRelativeLayout);
                                    mRelativeLayout.addView(rl);
                                    ((RelativeLayout.LayoutParams)rl.getLayoutParams()).leftMargin = rlParams.leftMargin;
                                }
                            }else if(TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line) ) { // 没有开始时间和截止时间
                                // Case with no start and no deadline: an open task gets a bar
                                // across the whole header with no name, and a completed one spans
                                // from the day before completion to completion, drawn from x = 0
                                // as in the deadline-only case.
                                int startLeft = 0;
                                int endLeft = 0;
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    int mTaskWidth = mLlTopCalendar.getMeasuredWidth();
                                    timeBarView.setTask(task, width, mShowMode, task.getTimeType(), mTaskWidth, 0, false);
                                    LinearLayout rl = new LinearLayout(TaskGanttChartActivity.this);
                                    rl.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(mTaskWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    rl.setLayoutParams(rlParams);
                                    rl.addView(timeBarView);


                                    RelativeLayout mRelativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mLineHeight);
                                    mRelativeLayout.setLayoutParams(reParams);
                                    mUserTasksLayout.addView(mRelativeLayout);
                                    mRelativeLayout.addView(rl);
                                    ((RelativeLayout.LayoutParams)rl.getLayoutParams()).leftMargin = rlParams.leftMargin;
                                } else {
                                    for (int k = 0;k < mTopCalendarViews.size();k ++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(completeTag)) {
                                            // 计算完成位置
                                            endLeft = view.getLeft();
                                            if (mShowMode ==  0) { // 日视图
                                                if (endLeft ==  0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        endLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                        endLeft = endLeft + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        endLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                        endLeft = endLeft + minOutterWidth;
                                                    }
                                                } else {
                                                    endLeft = endLeft + getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) { // 周视图
                                                endLeft = endLeft + getCompleteTimeOffset(task);
                                            }else if (mShowMode == 2) { // 月视图
                                                endLeft = endLeft + getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (view.getTag().equals(completeTimeFrontTag)) {
                                            // 计算完成前一天的位置
                                            startLeft = view.getLeft();
                                            if (mShowMode ==  0) { // 日视图
                                                if (startLeft ==  0) {
                                                    if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        startLeft = mTopCalendarViews.get(Math.max(k-1,0)).getLeft() + dayMinWidth;
                                                        startLeft = startLeft - minOutterWidth;
                                                    } else if (completeTimeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        startLeft = mTopCalendarViews.get(Math.max(k-2,0)).getLeft() + dayMinWidth;
                                                        startLeft = startLeft - minOutterWidth;
                                                    }
                                                } else {
                                                    startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                                }
                                            } else if (mShowMode == 1) { // 周视图
                                                startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                            }else if (mShowMode == 2) { // 月视图
                                                startLeft = startLeft + getCompleteFrontDayTimeOffset(completeTimeFront);
                                            }
                                        }
                                    }

                                    int mTaskWidth;
                                    if (Math.max(startLeft, endLeft) > minOutterWidth ) {
                                        mTaskWidth = Math.max(startLeft, endLeft);
                                    } else {
                                        mTaskWidth = minOutterWidth;
                                    }


                                    boolean mTextOut = true; //文字显示在背景外
                                    int mColorid = res().getColor(R.color.text_main);
                                    boolean hasCenterLine = false;

                                    showExpend(task,chargeTasksKV.charge.accountId);
                                    timeBarView.setTask(task, width, mShowMode, task.getTimeType(), mTaskWidth, Math.min(startLeft,endLeft), mTextOut, endLeft - startLeft);
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mTaskWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // w,h
                                    timeBarView.setLayoutParams(params);
                                    LinearLayout rl = new LinearLayout(TaskGanttChartActivity.this);
                                    rl.setGravity(Gravity.CENTER_VERTICAL);
                                    rl.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(mTaskWidth,LinearLayout.LayoutParams.MATCH_PARENT);
                                    TextView tvTaskName = null;
                                    if (mTextOut) {
                                        tvTaskName = new TextView(TaskGanttChartActivity.this);
                                        tvTaskName.setMaxWidth(mMaxTextWidth);
                                        tvTaskName.setSingleLine();
                                        tvTaskName.setTextSize(14);
                                        tvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                        tvTaskName.setGravity(Gravity.CENTER);
                                        tvTaskName.setText(task.taskName);
                                        tvTaskName.setTextColor(mColorid);
                                        if (hasCenterLine) {
                                            tvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        } else {
                                            tvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                        }
                                        //计算tvTaskName的宽度
                                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                                View.MeasureSpec.UNSPECIFIED);
                                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                                View.MeasureSpec.UNSPECIFIED);
                                        tvTaskName.measure(w, h);
                                        int gettvTaskNameWidth = tvTaskName.getMeasuredWidth();
                                        rlParams.width = mTaskWidth + gettvTaskNameWidth;
                                        tvTaskName.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundler.newTaskDetailCheckListActivity(task.taskId).start(TaskGanttChartActivity.this);
                                            }
                                        });
                                    }

                                    rl.setLayoutParams(rlParams);
                                    rl.addView(timeBarView);
                                    if (mTextOut) {
                                        rl.addView(tvTaskName);
                                    }
                                    RelativeLayout mRelativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight);
                                    mRelativeLayout.setLayoutParams(reParams);
                                    mUserTasksLayout.addView(mRelativeLayout);
                                    mRelativeLayout.addView(rl);
                                    ((RelativeLayout.LayoutParams)rl.getLayoutParams()).leftMargin = rlParams.leftMargin;
                                }
                            }
                        }
                    }
                    // Blocks are appended in data order, matching the member rows on the left.
                    mLlTaskContainer.addView(mUserTasksLayout);
                }

                // Second pass after another 100 ms so the new blocks have been measured: copies
                // each block's height onto its avatar row, sizes the background, draws member
                // separators, pads short content and handles the first-load scroll.
                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlRightVerticalLineBg.removeAllViews();
                        for (LinearLayout layout : mUserLayouts) {

                            for (View view : mUserAvatarViews) {
                                // Blocks and avatar rows are paired by accountId hash; a block not
                                // yet laid out, with height 0, leaves its avatar row as it is.
                                if(layout.getId() == view.getTag().hashCode()) {
                                    int height = layout.getHeight();
                                    if (height != 0) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                        layoutParams.height = height;
                                        view.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        }
                        // The separator layer is sized to cover every block across the full header
                        // width.
                        RelativeLayout.LayoutParams llparams = (RelativeLayout.LayoutParams)mLlRightVerticalLineBg.getLayoutParams();
                        llparams.height = mLlTaskContainer.getMeasuredHeight();
                        llparams.width = mLlTopCalendar.getMeasuredWidth();

                        mLlRightVerticalLineBg.setLayoutParams(llparams);

                        for (int i = 0;i<mUserLayouts.size();i++){

                            LinearLayout layout = mUserLayouts.get(i);

                            // No separator after the last member.
                            if (i < (mUserLayouts.size()-1)) {
                                LinearLayout line = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                                layoutParams.width = mLlTopCalendar.getMeasuredWidth();
                                // The separators stack in a vertical layout, so each top margin is
                                // its block's height less half a dp, placing one line at each
                                // boundary between blocks.
                                layoutParams.setMargins(0,layout.getMeasuredHeight()- DisplayUtil.dp2Px(1)/2,0 ,0);
                                line.setLayoutParams(layoutParams);
                                mLlRightVerticalLineBg.addView(line);
                            }
                        }

                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);
                        int currentScreenHeight = DisplayUtil.getScreenHeightPixel();
                        int taskContainerHeight =  mLlTaskContainer.getMeasuredHeight();
                        View emptyView = new View(TaskGanttChartActivity.this);
                        emptyView.setTag("empty");
                        // When the blocks end above the screen bottom, a spacer tagged empty fills
                        // the rest, measured from the scroller's on-screen top. Example: screen
                        // 1920, scroller top at 300, blocks 1000 high: spacer 620.
                        if (taskContainerHeight <  currentScreenHeight - mLocationRightContainer[1]) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,currentScreenHeight - mLocationRightContainer[1] - taskContainerHeight);
                            emptyView.setLayoutParams(params);
                            mLlTaskContainer.addView(emptyView);
                        } else {
                            if (!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag())) {
                                if (mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                                    mLlTaskContainer.removeView(emptyView);
                                }
                            }
                        }
                        // Refreshes the pinned header with the counts of the just-built chart.
                        changeFloatUserData();

                        // Only the first render scrolls; it centers today's column in the screen
                        // width less 40 dp. Example at density 3 on a 1080 px screen in day view:
                        // (1080 - 120 - 168) / 2 = 396, so the scroll goes to today's x minus 396.
                        if (mIsFirstLoad) {
                            int offset = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(40) - getAreaWidth())/2;
                            mHorContainerView.scrollTo(mCurrentDayBgLeft - offset,0);
                            mIsFirstLoad = false;
                        }
                    }
                }, 100);
            }
        }, 100);
    }
    /**
     * Reused buffer for getLocationOnScreen on the right scroller.
     */
    private int[] mLocationRightContainer = new int[2];
    /**
     * True until the first bar layout has scrolled to today.
     */
    private boolean mIsFirstLoad = true;
    /**
     * True when the task has at least one sub-task id.
     */
    private boolean isShowExpendIcon(GanttTasks ganttTasks,ArrayList<GanttTasks> tasks) {
        if (ganttTasks.subTaskIds != null && ganttTasks.subTaskIds.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 根据当前时间和calendar获取对应tag
     */
    private String getTagByDate(Date currentDate, Calendar startCalendar) {
        // Builds the tag the current header put on the cell holding a date: yyyy-MM-dd for days,
        // yyyy-MM for months, and for weeks the start-end string of the date's week. Weeks run
        // Monday to Sunday with weekends shown; with weekends hidden they run Monday to Friday,
        // and a weekend date maps to the Monday to Friday just before it. Example: a Wednesday (4)
        // with weekends hidden steps back 2 to Monday and forward 6 - 4 = 2 to Friday.
        String currentTag = "";
        if (mShowMode == 0) {
            currentTag = DateUtil.getStr(currentDate, "yyyy-MM-dd");
        } else if (mShowMode == 1) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(startCalendar.getTime());
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(startCalendar.getTime());
            if (mShowWeekend) {
                int currentWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
                if (currentWeek == Calendar.SUNDAY) {
                    for (int i = 0; i < 6; i++) {
                        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (currentWeek == Calendar.MONDAY) {
                    for (int i = 0; i < 6; i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 1);
                    }

                } else {
                    for (int i = 0; i < (currentWeek - 2); i++) {
                        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < (8 - currentWeek); i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            } else {
                int currentWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
                if (currentWeek == Calendar.SUNDAY) {
                    for (int i = 0; i < 6; i++) {
                        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i=0;i<2;i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) -1);
                    }
                } else if (currentWeek == Calendar.MONDAY) {
                    for (int i = 0; i < 4; i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 1);
                    }

                } else if (currentWeek == Calendar.SATURDAY) {
                    // Saturday steps back five days to Monday and one to Friday.
                    for (int i = 0; i < 5; i++) {
                        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i=0;i<1;i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) -1);
                    }
                } else {
                    for (int i = 0; i < (currentWeek - 2); i++) {
                        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < (6 - currentWeek); i++) {
                        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            }
            int startYear = startDate.get(Calendar.YEAR);
            int startMonth = startDate.get(Calendar.MONTH) + 1;
            int startDay = startDate.get(Calendar.DAY_OF_MONTH);

            int endYear = endDate.get(Calendar.YEAR);
            int endMonth = endDate.get(Calendar.MONTH) + 1;
            int endDay = endDate.get(Calendar.DAY_OF_MONTH);

            // Must match the format used when week columns are tagged, or no task in week view
            // finds its column.
            currentTag = startYear+"-"+endYear+" "+startMonth+"-"+endMonth+ " "+ startDay+"-"+endDay;
        } else if (mShowMode == 2) {
            currentTag = DateUtil.getStr(currentDate,"yyyy-MM");
        }
        return currentTag;
    }

    /**
     * Returns false when the task has no sub-tasks or when any sub-task id matches a task in
     * another member's list; true when every matching sub-task is in chargeId's list.
     */
    public boolean showExpend(GanttTasks currentTask,String chargeId) { // 判断是否只有自己的任务
        boolean isShowExpend = true;
        if (currentTask.subTaskIds == null || currentTask.subTaskIds.size() == 0) {
            return false;
        } else {
            for (int i=0;i< mFolderTaskGanttData.chargeTasksKV.size();i++) {
                ChargeTasksKV mChargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int k = 0;k<mChargeTasksKV.tasks.size();k++){
                    GanttTasks mTask = mChargeTasksKV.tasks.get(k);
                    if (currentTask.subTaskIds.contains(mTask.taskId) && !mChargeTasksKV.charge.accountId.equals(chargeId)) { // 说明不是自己的任务
                        isShowExpend = false;
                        break;
                    }
                }
            }
        }
        return isShowExpend;
    }

    /**
     * 任务展开缩紧
     */
    private void expendTask(GanttTasks task) {
        // Toggles a task's children across all members. When isExpend is true, every task whose
        // ancestorIds text contains this id is shown and marked unfolded; otherwise those tasks
        // are hidden and marked folded. The task's own flag then flips and bars, member rows and
        // the pinned header are rebuilt. Matching on ancestors reaches all descendants, not just
        // direct children.
        boolean isCanExpend = true;
        if (task.isExpend) {  // 需要展开任务
            for (int i = 0;i < mFolderTaskGanttData.chargeTasksKV.size();i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0;j<chargeTasksKV.tasks.size();j++) {
                    GanttTasks mGantt = chargeTasksKV.tasks.get(j);
                    if (mGantt.ancestorIds.toString().contains(task.taskId)) {
                        mGantt.isShow = true;
                        mGantt.isExpend = false;
                    }
                }
            }
        } else { // 需要收起任务
            for (int i = 0;i < mFolderTaskGanttData.chargeTasksKV.size();i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0;j<chargeTasksKV.tasks.size();j++) {
                    GanttTasks mGantt = chargeTasksKV.tasks.get(j);
                    if (mGantt.ancestorIds.toString().contains(task.taskId)) {
                        mGantt.isShow = false;
                        mGantt.isExpend = true;
                    }
                }
            }
        }
        // Since isCanExpend is true, this flips isExpend.
        task.isExpend = !task.isExpend ? isCanExpend : false;
        // Only bars and member rows are rebuilt; the header and range stay as they are.
        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }

    /**
     * Tries to place container ll in an existing row, comparing with the row's first child and, in
     * rows of two or more, the second. It inserts ll and returns false when ll ends before the
     * first child starts, or starts after it ends with room before the next; otherwise it places
     * nothing and returns true. An empty row takes ll. Example: first child at margin 100, width
     * 50; a bar at 160, 30 wide, is added after it in a one-child row.
     */
    private boolean getChildrenWidth(RelativeLayout mRelativeLayout, int startLeft, int rlWidth,LinearLayout ll) {
        boolean needsNewRow = false;
        // The margin set on the LinearLayout params is copied onto the RelativeLayout params each
        // time ll is inserted.
        int linearLayoutParamsLeft =  ((LinearLayout.LayoutParams)ll.getLayoutParams()).leftMargin;
        if (mRelativeLayout.getChildCount() == 0) {
            mRelativeLayout.addView(ll);
            ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
            needsNewRow = false;
        } else {
            int i = 0; // 只与该行第一个元素比较
            LinearLayout  currentLl = (LinearLayout) mRelativeLayout.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentLl.getLayoutParams();
             LinearLayout nextLl = null;
            RelativeLayout.LayoutParams nextParams = null;
             LinearLayout previousLl = null;
            RelativeLayout.LayoutParams previousParams = null;
            if (mRelativeLayout.getChildCount() == 1) {
                if ((startLeft + rlWidth) < params.leftMargin) {
                    mRelativeLayout.addView(ll,0);
                    ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                    needsNewRow = false;
                } else {
                    if (startLeft > (params.width + params.leftMargin)) {
                        mRelativeLayout.addView(ll,1);
                        ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                        needsNewRow = false;
                    }else {
                        needsNewRow = true;
                    }
                }
            } else {
                if (i<mRelativeLayout.getChildCount()-1) {
                     nextLl = (LinearLayout) mRelativeLayout.getChildAt(i+1);
                    nextParams = (RelativeLayout.LayoutParams) nextLl.getLayoutParams();
                }
                if (i>0) {
                     previousLl = (LinearLayout) mRelativeLayout.getChildAt(i-1);
                    previousParams = (RelativeLayout.LayoutParams) previousLl.getLayoutParams();
                }
                if (i==0) {  // 第一个元素
                    if ((startLeft + rlWidth )< params.leftMargin) {
                        mRelativeLayout.addView(ll,0);
                        ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                        needsNewRow = false;
                    } else if (nextLl != null && nextParams != null){
                        if (startLeft > (params.width + params.leftMargin)) {
                            // With two or more children the bar must also end before the second
                            // child starts.
                            if ((startLeft + rlWidth) < nextParams.leftMargin) {  // 空间足够插在中间
                                mRelativeLayout.addView(ll,1);
                                ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                                needsNewRow = false;
                            }else { // 空间不足放在下一行
                                needsNewRow = true;
                            }
                        } else { // 空间不足放在下一行
                            needsNewRow = true;
                        }
                    } else { // 空间不足放在下一行
                        needsNewRow = true;
                    }
                } else if (i == mRelativeLayout.getChildCount()-1){ // 最后一个元素
                    if (startLeft > (previousParams.width + previousParams.leftMargin)) {
                        if ((startLeft + rlWidth) < params.leftMargin) {  // 空间足够插在中间
                            mRelativeLayout.addView(ll,i);
                            ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                            needsNewRow = false;
                        }else {
                            if (startLeft > (params.width + params.leftMargin)) {
                                mRelativeLayout.addView(ll,1);
                                ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                                needsNewRow = false;
                            }else {
                                needsNewRow = true;
                            }
                        }
                    } else {
                        if (startLeft > (params.width + params.leftMargin)) {
                            mRelativeLayout.addView(ll,1);
                            ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                            needsNewRow = false;
                        }else {
                            needsNewRow = true;
                        }
                    }
                } else { // 中间元素
                    if (startLeft > (previousParams.width + previousParams.leftMargin)) {
                        if ((startLeft + rlWidth) < params.leftMargin) { // 空间足够插在中间
                            mRelativeLayout.addView(ll,i);
                            ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                            needsNewRow = false;
                        } else {
                            if (startLeft > (params.width + params.leftMargin)) {
                                if ((startLeft + rlWidth) < nextParams.leftMargin) { // 交错插在中间
                                    mRelativeLayout.addView(ll,1);
                                    ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                                    needsNewRow = false;
                                } else { // 只能放在下一行
                                    needsNewRow = true;
                                }
                            } else { // 只能放在下一行
                                needsNewRow = true;
                            }
                        }
                    } else {
                        if (startLeft > (params.width + params.leftMargin)) {
                            if ((startLeft + rlWidth) < nextParams.leftMargin) { // 空间足够插在中间
                                mRelativeLayout.addView(ll,1);
                                ((RelativeLayout.LayoutParams)ll.getLayoutParams()).leftMargin = linearLayoutParamsLeft;
                                needsNewRow = false;
                            }else { // 空间不足放在下一行
                                needsNewRow = true;
                            }
                        } else { // 空间不足放在下一行
                            needsNewRow = true;
                        }
                    }
                }
            }
        }
        return needsNewRow;
    }

    /**
     * Offset of a start time inside its header cell. Day view spreads 9:00 to 18:00 across the
     * column, 0 before 9 and the right edge minus minOutterWidth from 18. Week view adds the
     * weekday slot, Monday 0 through Sunday 6 of 7 or through Friday 4 of 5, plus the hour share
     * of one slot; a weekend start with weekends hidden sits at the cell's end. Example, 56 px day
     * cell at 12:00: 3 × 56 / 9 = 18 px.
     */
    public int getStartTimeOffset(GanttTasks task,View view) {
        int offset = 0; // 根据开始时间计算宽度

        Date startDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm:ss");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        int day = startCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
        int maxWidth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) ; // 当月天数

        if (mShowMode == 0) { // 日视图   偏移量为天内按照时间下标偏移
            int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
            if (startHour < 9) {
                offset = 0;
            } else if (startHour < 18) {
                offset = (int) ((startHour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth()  - minOutterWidth;
            }
        } else if (mShowMode == 1) {  // 周视图偏移量为按照周内天数下标偏移
            int currentWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu;
            if (mShowWeekend) {
                kedu = getAreaWidth() / 7.0;
                double percent = (currentWeek == Calendar.SUNDAY ? 6 : currentWeek - 2) / 7.0;
                int timeOffset = getOfssetByStartHour(startCalendar,kedu);
                offset = (int) (getAreaWidth() * percent + timeOffset);
            } else {
                kedu = getAreaWidth() / 5.0;
                if (currentWeek == Calendar.SUNDAY || currentWeek == Calendar.SATURDAY) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    double percent = (currentWeek - 2) / 5.0;
                    int timeOffset = getOfssetByStartHour(startCalendar,kedu);
                    offset = (int) (getAreaWidth() * percent + timeOffset);
                }
            }
        } else if (mShowMode == 2) { // 月视图 按照月内期下标偏移
            // Integer slot width: 136 px over a 30-day month gives 4, so day 10 starts at 40
            // before the hour offset.
            int kedu = (int) ((getAreaWidth()) / (Double.parseDouble(maxWidth + ".0")));
            int timeTemp = kedu * day;
            int timeOffset = getOfssetByStartHour(startCalendar,kedu);
            offset = timeTemp + timeOffset;
        }
        return offset;
    }

    /**
     * 完成时间前一天的偏移
     */
    public int getCompleteFrontDayTimeOffset(Date currentDate) {
        // Same mapping as getStartTimeOffset but for any date, used for the day before a
        // completion, which serves as a bar's left edge.
        int offset = 0;

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(currentDate);

        int day = startCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
        int maxWidth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) ; // 当月天数

        if (mShowMode == 0) { // 日视图   偏移量为天内按照时间下标偏移
            int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
            if (startHour < 9) {
                offset = 0;
            } else if (startHour < 18) {
                offset = (int) ((startHour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth()  - minOutterWidth;
            }
        } else if (mShowMode == 1) {  // 周视图偏移量为按照周内天数下标偏移
            int currentWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu;
            if (mShowWeekend) {
                kedu = getAreaWidth() / 7.0;
                double percent = (currentWeek == Calendar.SUNDAY ? 6 : currentWeek - 2) / 7.0;
                int timeOffset = getOfssetByStartHour(startCalendar,kedu);
                offset = (int) (getAreaWidth() * percent + timeOffset);
            } else {
                kedu = getAreaWidth() / 5.0;
                if (currentWeek == Calendar.SUNDAY || currentWeek == Calendar.SATURDAY) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    double percent = (currentWeek - 2) / 5.0;
                    int timeOffset = getOfssetByStartHour(startCalendar,kedu);
                    offset = (int) (getAreaWidth() * percent + timeOffset);
                }
            }
        } else if (mShowMode == 2) { // 月视图 按照月内期下标偏移
            int kedu = (int) ((getAreaWidth()) / (Double.parseDouble(maxWidth + ".0")));
            int timeTemp = kedu * day;
            int timeOffset = getOfssetByStartHour(startCalendar,kedu);
            offset = timeTemp + timeOffset;
        }
        return offset;

    }

    /**
     * 开始时间偏移
     */
    public int getOfssetByStartHour(Calendar calendar,double kedu) {
        // Hour share within one slot of width kedu: 0 before 9, (hour - 9) ninths from 9 to 17,
        // and kedu minus minOutterWidth from 18. Example with kedu 8 at 15:00: 6 × 8 / 9 truncates
        // to 5.
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        int timeOffset;
        if (startHour< 9) {
            timeOffset = 0;
        } else if (startHour < 18) {
            timeOffset = (int) ((startHour -9) * (kedu / 9.0));
        } else {
            timeOffset = (int) (kedu - minOutterWidth);
        }
        return timeOffset;
    }

    /**
     * 结束时间偏移
     */
    public int getOfssetByEndHour(Calendar calendar,double kedu) {
        // End-side counterpart: before 9 it returns minOutterWidth so an end still has some width,
        // and from 18 the full slot. Example with kedu 12 at 17:00: 8 × 12 / 9 truncates to 10.
        int endHour = calendar.get(Calendar.HOUR_OF_DAY);
        int timeOffset;
        if (endHour< 9) {
            timeOffset = minOutterWidth;
        } else if (endHour < 18) {
            timeOffset = (int) ((endHour -9) * (kedu / 9.0));
        } else {
            timeOffset = (int) (kedu);
        }
        return timeOffset;
    }

    // 截止日期
    public int getEndTimeOffset(GanttTasks task) {
        // Offset of the deadline inside its cell using end-side rules: up to and including 9:00
        // gives minOutterWidth, 18:00 or later the full width. With weekends hidden a weekend
        // deadline in week view goes just past the cell's end. Example, 96 px week cell with
        // weekends shown, Thursday 18:00: 3 / 7 × 96 = 41.1 plus a 13 px slot gives 54.
        int offset = 0;
        Date endDate = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm:ss");

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        int hour = endCalendar.get(Calendar.HOUR_OF_DAY);
        int day = endCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
        int maxWidth = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) ; // 当前月天数

        if (mShowMode == 0) { // 日视图   偏移量为天内按照时间下标偏移
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour-9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {  // 周视图偏移量为按照周内天数下标偏移
            int currentWeek = endCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu;
            if (mShowWeekend) {
                kedu = getAreaWidth()/ 7.0;
                double percent = (currentWeek == Calendar.SUNDAY ? 6 : currentWeek - 2) / 7.0;
                int timeOffset = getOfssetByEndHour(endCalendar,kedu);
                offset =(int) (getAreaWidth()* percent + timeOffset);
            } else {
                kedu = getAreaWidth()/ 5.0;
                if (currentWeek == Calendar.SUNDAY || currentWeek == Calendar.SATURDAY) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    double percent = (currentWeek - 2) / 5.0;
                    int timeOffset = getOfssetByEndHour(endCalendar,kedu);
                    offset =(int) (getAreaWidth()* percent + timeOffset);
                }
            }
        } else if (mShowMode == 2) { // 月视图 按照月内期下标偏移
            int kedu = (int) ((getAreaWidth()) / (Double.parseDouble(maxWidth + ".0")));
            int timeTemp = kedu * day;
            int timeOffset = getOfssetByEndHour(endCalendar,kedu);
            offset = timeTemp + timeOffset;
        }
        return offset;

    }

    // 根据传入时间计算偏移
    public int getCurrentTimeOffset(Date currentDate) {
        // Offset of any moment, used for now and for the day after a start or before a deadline.
        // Day and week views follow the end-side rules of getEndTimeOffset; the month view uses
        // the start-side hour share instead.
        int offset = 0;
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(currentDate);

        int hour = endCalendar.get(Calendar.HOUR_OF_DAY);
        int day = endCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
        int maxWidth = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) ; // 当前月天数

        if (mShowMode == 0) { // 日视图   偏移量为天内按照时间下标偏移
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour-9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {  // 周视图偏移量为按照周内天数下标偏移
            int currentWeek = endCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu;
            if (mShowWeekend) {
                kedu = getAreaWidth() / 7.0;
                double percent = (currentWeek == Calendar.SUNDAY ? 6 : currentWeek - 2) / 7.0;
                int timeOffset = getOfssetByEndHour(endCalendar,kedu);
                offset = (int) (getAreaWidth() * percent + timeOffset);
            } else {
                kedu = getAreaWidth() / 5.0;
                if (currentWeek == Calendar.SUNDAY || currentWeek == Calendar.SATURDAY) {
                    offset = getAreaWidth()  + minOutterWidth;
                } else {
                    double percent = (currentWeek - 2) / 5.0;
                    int timeOffset = getOfssetByEndHour(endCalendar,kedu);
                    offset = (int) (getAreaWidth() * percent + timeOffset);
                }
            }
        } else if (mShowMode == 2) { // 月视图 按照月内期下标偏移
            int kedu = (int) ((getAreaWidth()) / (Double.parseDouble(maxWidth + ".0")));
            int timeTemp = kedu * day;
            int timeOffset = getOfssetByStartHour(endCalendar,kedu);
            offset = timeTemp + timeOffset;
        }
        return offset;
    }

    // 完成日期
    public int getCompleteTimeOffset(GanttTasks task) {
        // Offset of the completion time inside its cell, with the end-side rules of
        // getEndTimeOffset in every mode.
        int offset = 0;
        Date completeDate = DateUtil.getDate(task.completeTime, "yyyy-MM-dd HH:mm:ss");

        Calendar completeCalendar = Calendar.getInstance();
        completeCalendar.setTime(completeDate);

        int hour = completeCalendar.get(Calendar.HOUR_OF_DAY);
        int day = completeCalendar.get(Calendar.DAY_OF_MONTH); //每月的第几天
        int maxWidth = completeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) ; // 当前月天数

        if (mShowMode == 0) { // 日视图   偏移量为天内按照时间下标偏移
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour-9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {  // 周视图偏移量为按照周内天数下标偏移
            int currentWeek = completeCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu;
            if (mShowWeekend) {
                kedu = getAreaWidth() / 7.0;
                double percent = (currentWeek == Calendar.SUNDAY ? 6 : currentWeek - 2) / 7.0;
                int timeOffset = getOfssetByEndHour(completeCalendar,kedu);
                offset = (int) (getAreaWidth() * percent + timeOffset);
            } else {
                kedu = getAreaWidth() / 5.0;
                if (currentWeek == Calendar.SUNDAY || currentWeek == Calendar.SATURDAY) {
                    offset = getAreaWidth()  + minOutterWidth;
                } else {
                    double percent = (currentWeek - 2) / 5.0;
                    int timeOffset = getOfssetByEndHour(completeCalendar,kedu);
                    offset = (int) (getAreaWidth() * percent + timeOffset);
                }
            }
        } else if (mShowMode == 2) { // 月视图 按照月内期下标偏移
            int kedu = (int) ((getAreaWidth()) / (Double.parseDouble(maxWidth + ".0")));
            int timeTemp = kedu * day;
            int timeOffset = getOfssetByEndHour(completeCalendar,kedu);
            offset = timeTemp + timeOffset;
        }
        return offset;
    }

    /**
     * Applies the pop-up's settings and redraws at once when data is loaded; otherwise they wait
     * for the first renderData. Unlike renderData it does not check whether this activity is on
     * top.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode event) {
        mShowMode = event.showMode;
        mShowWeekend = event.isShowWeekend;
        mShowGrade = event.showGrade;
        if (mFolderTaskGanttData != null) {
            changeShowMode();
        }
    }

    /**
     * Leaves the event bus registered in initInjector and stops the resubscribe timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        MDEventBus.getBus().unregister(this);
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    /**
     * The event id holds parts split on |, the second being the member whose tasks changed; each
     * change is applied in order, then the chart is redrawn now or deferred to onResume.
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {

        ProjectSocketOutData projectSocketOutData = event.data;
        String socketId = projectSocketOutData.id;

        String targetIdId[] = socketId.split("\\|");
        String projectId = targetIdId[0];
        String targetId = targetIdId[1]; // 任务负责人ID

        for(ProjectSocketData mSocketData : projectSocketOutData.data){
            updateCurrentData(targetId,mSocketData);
        }

        if(AppUtil.isTopOfStack(this)){
            refreshView();
        }else{
            mDataChanged = true;
        }
    }

    /**
     * Applies one socket change to the member whose accountId equals targetId. A_task appends a
     * new task with converted times; the other events find the task by id and update its name,
     * status and completion, parent and times, sub-task ids, or remove it. Each member that does
     * not match triggers a full reload request. D_task returns right after removing, which also
     * ends the scan over later members.
     */
    private void updateCurrentData(String targetId, ProjectSocketData mSocketData) {
        for (int k = 0; k<mFolderTaskGanttData.chargeTasksKV.size();k++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(k);
            if (chargeTasksKV.charge.accountId.equals(targetId)) {
                switch (mSocketData.event) {
                    case "A_task":
                        // Visibility flags are set on the next refresh, when changeShowGrade runs
                        // over every task.
                        GanttTasks newTasks = new GanttTasks();
                        newTasks.taskId = mSocketData.taskId;
                        newTasks.taskName = mSocketData.taskName;
                        newTasks.start_time = mSocketData.startTime;
                        newTasks.dead_line = mSocketData.deadline;
                        newTasks.status = mSocketData.status;
                        newTasks.completeTime = mSocketData.completeTime;
                        newTasks.ancestorIds = mSocketData.ancestorIds;
                        newTasks.subTaskIds = mSocketData.subtaskIds;
                        newTasks.parentId = mSocketData.parentId;
                        handleTime(newTasks);
                        chargeTasksKV.tasks.add(newTasks);
                        break;
                }

                for (int z=0;z<chargeTasksKV.tasks.size();z++) {
                    GanttTasks mGanttTasks = chargeTasksKV.tasks.get(z);
                    if (mGanttTasks.taskId.equals(mSocketData.taskId)) {
                        switch (mSocketData.event) {
                            case "U_name":
                                mGanttTasks.taskName = mSocketData.taskName;
                                break;
                            // A status change brings a new completion time, which is reformatted
                            // like loaded data.
                            case "U_status":
                                mGanttTasks.status = mSocketData.status;
                                mGanttTasks.completeTime = mSocketData.completeTime;
                                handleTime(mGanttTasks);
                                break;
                            // A parent change also carries new times and a new ancestor list, so
                            // depth filtering follows the new position.
                            case "U_parents":

                                mGanttTasks.start_time = mSocketData.startTime;
                                mGanttTasks.dead_line = mSocketData.deadline;
                                mGanttTasks.parentId = mSocketData.parentId;
                                mGanttTasks.ancestorIds = mSocketData.ancestorIds;
                                handleTime(mGanttTasks);
                                break;
                            case "U_time":
                                mGanttTasks.start_time = mSocketData.startTime;
                                mGanttTasks.dead_line = mSocketData.deadline;
                                handleTime(mGanttTasks);
                                break;
                            case "U_subtaskIds":
                                mGanttTasks.subTaskIds = mSocketData.subtaskIds;
                                break;
                            case "Pull_subtaskIds":
                                for(String subtaskId : mSocketData.subtaskIds){
                                    // Ids listed but not present are ignored; Push adds only
                                    // missing ids, so repeated pushes create no duplicates.
                                    if (mGanttTasks.subTaskIds.contains(subtaskId)){
                                        mGanttTasks.subTaskIds.remove(subtaskId);
                                    }
                                }
                                break;
                            case "Push_subtaskIds":
                                for(String subtaskId : mSocketData.subtaskIds){
                                    if (!mGanttTasks.subTaskIds.contains(subtaskId)){
                                        mGanttTasks.subTaskIds.add(subtaskId);
                                    }
                                }
                                break;
                            case "D_task":
                                chargeTasksKV.tasks.remove(mGanttTasks);
                                // Returning right after the removal stops the index loop over a
                                // list that just shrank.
                                return;
                        }
                    }
                }
            } else {
                // 不是该负责人，重新请求数据
                mPresenter.getFolderTaskGantt(mFolderId);
            }
        }
    }

    /**
     * Set when data changes while another screen is on top; onResume redraws once and refreshView
     * clears it.
     */
    private boolean mDataChanged;
    @Override
    protected void onResume() {
        super.onResume();
        // Catches up on data or socket changes that arrived while this screen was in the
        // background.
        if(mDataChanged){
            refreshView();
        }
    }
}
