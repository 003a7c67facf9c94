/*
 * Draws the tasks of subordinate accounts as a Gantt chart: a left column with one row per
 * account, a calendar header of day, week or month columns, and a right area where each task bar
 * is placed by finding its dates among the header views' tags. initData subscribes per-account
 * socket updates and requests companies and chart data. renderData stores the response, and
 * refreshView rebuilds columns, header and bars, the bars 100 ms later so the header is measured.
 * The popup, socket events and hide results change shared state and redraw or reload. Header and
 * chart scroll together, and scrolling to the left edge loads earlier dates.
 */
package com.lorbedor.presentation.ui.task;

import android.animation.ValueAnimator;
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
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.SubordinateTaskBottomPopWindow;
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
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SubordinateTaskActivity extends BaseActivityV2 implements ISubordinateTaskView {

    @BindView(R.id.fab_exit)
    FloatingActionButton mFabExit;
    /**
     * Injected by Dagger in initInjector. Requests go out through this presenter: companies, chart
     * data, hide toggles, company settings and the current user. Results come back through the
     * ISubordinateTaskView methods overridden further down.
     */
    @Inject
    ISubordinatePresenter mPresenter;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_task_count)
    TextView mTvTaskCount;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.v_divider)
    View mVDivider;
    /**
     * Left column with one inflated row per account in accountTasksKVs order, each tagged with its
     * accountId, plus a separator tagged "line" wherever a non-type-3 account follows a type-3
     * one. After a separator, child indexes run ahead of account indexes, which is why
     * mCurrentUserIndex and mSelectUserIndex are kept apart. Dragging mIvDrag changes its right
     * padding.
     */
    @BindView(R.id.ll_left_user)
    LinearLayout mLlLeftUser;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day_and_week)
    TextView mTvDayAndWeek;
    @BindView(R.id.ll_top_calendar)
    LinearLayout mLlTopCalendar;
    /**
     * Header scroller. setView copies its horizontal offset onto mHorContainerView and the
     * container copies its own offset back, so header columns stay over their bars.
     */
    @BindView(R.id.hor_calendar_view)
    MyHorizontalScrollview mHorCalendarView;
    @BindView(R.id.fab_select_show_mode)
    FloatingActionButton mFabSelectShowMode;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    /**
     * Receives a line at every header x that carries a visible month label. refreshLineBg rebuilds
     * it on each header render.
     */
    @BindView(R.id.ll_top_bg_line)
    LinearLayout mLlTopBgLine;
    /**
     * Receives one vertical line per column boundary behind the bars, each placed by a left margin
     * relative to the previous line. refreshLineBg rebuilds it.
     */
    @BindView(R.id.ll_right_bg)
    LinearLayout mLlRightBg;
    /**
     * Holds one tinted column, one area width wide, placed at mCurrentDayBgLeft. It marks today,
     * this week or this month depending on the mode.
     */
    @BindView(R.id.rl_current_day_bg)
    RelativeLayout mRlCurrentDayBg;
    /**
     * The second delayed pass of renderTrueTaskBarView sizes this to the task area and fills it
     * with one separator line per account block except the last.
     */
    @BindView(R.id.ll_right_vertical_line_bg)
    LinearLayout mLlRightVerticalLineBg;
    /**
     * Holds one vertical LinearLayout per account (id = accountId.hashCode()), the separators
     * between type-3 and other accounts, and sometimes a trailing filler view tagged "empty".
     */
    @BindView(R.id.ll_task_container)
    LinearLayout mLlTaskContainer;
    /**
     * Chart scroller. Reaching x <= 0 here is what triggers loadMoreData.
     */
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    /**
     * The right and left vertical scrollers copy each other's offset in setView. Every change also
     * moves the floating header through changeLeftFloatUserView.
     */
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.left_scrollView)
    MyVerticalScrollview mLeftScrollView;
    /**
     * Add-task row. Its right padding follows the drag handle together with mLlLeftUser and the
     * floating header.
     */
    @BindView(R.id.ll_add_task)
    LinearLayout mLlAddTask;
    /**
     * Sticky copy of the account row currently at the top of the scroll. changeFloatUserData sets
     * its content and changeLeftFloatUserView sets its visibility.
     */
    @BindView(R.id.float_current_user)
    LinearLayout mFloatCurrentUser;
    @BindView(R.id.riv_current_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    @BindView(R.id.tv_current_user_name)
    TextView mTvCurrentUserName;
    @BindView(R.id.tv_current_task_count)
    TextView mTvCurrentTaskCount;
    /**
     * Drag handle. registerDragListener turns its horizontal drag into right padding of the left
     * column, kept within -76dp..0.
     */
    @BindView(R.id.iv_drag)
    ChartMemberDragView mIvDrag;
    @BindView(R.id.empty_space)
    Space mEmptySpace;
    /**
     * Shows the current company's name; refreshNotifyCompany fades it in and out.
     */
    @BindView(R.id.tv_top_company_toast)
    TextView mTvTopCompanyToast;

    private int mTopCalendarHeight;
    /**
     * Width cap for a task-name label drawn beside a bar (192dp). Longer names end in an ellipsis.
     */
    private int mMaxTextWidth;
    /**
     * Shared cursor for the three header renderers. Each one resets year, month and date from
     * mStartTime, then advances one day per loop step. Its time of day is left as it was, which
     * the date-only tags ignore.
     */
    private Calendar mCalendar;
    /**
     * Left edge of the loaded range. setView moves it 42 days back from now and loadMoreData moves
     * it further back. Nothing in this class moves it forward, so each load of earlier dates
     * widens the range.
     */
    private Calendar mStartTimeCalendar;
    /**
     * Time captured in setView, which loadMoreData formats as the end of its request. The header
     * renderers and renderTrueTaskBarView declare locals with the same name; those hold the time
     * at which each of them runs.
     */
    private Calendar mCurrentCalendar;
    /**
     * Day count from mStartTime to mEndTime, as DateUtil.getDaysTowDateDuring reports it with the
     * "yyyy-MM-dd" format. Renderers walk mTotalDays + 1 days so both ends get a column: a
     * reported 9 builds ten day columns.
     */
    private int mTotalDays;
    /**
     * Company id the screen works on, passed in through Bundler. It goes into every presenter
     * request, socket subscription and socket id check. onModeChange replaces it when another
     * company is chosen.
     */
    @Arg
    String mProjectId;
    /**
     * Range start sent to the presenter in "yyyy-MM-dd HH:mm:ss". setView and loadMoreData
     * overwrite this initial value from mStartTimeCalendar.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    /**
     * Range end. It stays empty until renderData copies maxTime into it; refreshDataTime then pads
     * it for the mode. updateSettings empties it again, so the next request goes out without an
     * end.
     */
    private String mEndTime = "";
    /**
     * When false, day headers drop Saturday and Sunday columns, week columns run Monday to Friday,
     * and week-mode offsets split a column into 5 days instead of 7.
     */
    private boolean mShowWeekend = false;
    /**
     * Header views of the active mode in time order, each tagged in the format getTagByDate
     * produces. Bars are placed by scanning this list for a date's tag and reading getLeft(),
     * which is only meaningful after the header has been laid out.
     */
    private ArrayList<View> mTopCalendarViews = new ArrayList<>();
    /**
     * Height of one bar row (40dp).
     */
    private int mLineHeight;
    /**
     * x positions of header columns whose month label is visible. refreshLineBg turns them into
     * lines and clears the list, so each render starts from empty.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();
    /**
     * x positions of every column boundary after the first, in order. refreshLineBg consumes and
     * clears them.
     */
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();
    /**
     * 4dp. This is the smallest bar width and the nudge applied in weekend fallbacks and in
     * start-of-day and end-of-day offsets.
     */
    private int minOutterWidth;
    /**
     * 232dp. Bars of time types 0 and 6 at least this wide get mTextOut false and no separate name
     * label; narrower ones get a label beside them.
     */
    private int mTimeMinTextLength;
    /**
     * Day mode with weekends hidden: total width of the weekend columns skipped so far. It is
     * subtracted from i * width to get a visible column's x, and refreshLineBg resets it to 0
     * after each render.
     */
    private int mNeedReduce;
    /**
     * x of today's column in day mode, this week's column in week mode, or this month's column in
     * month mode. The renderer writes it when its walk reaches today, and refreshLineBg reads it.
     */
    private int mCurrentDayBgLeft = 0;
    /**
     * Display mode: 0 means day columns of 56dp, 1 week columns of 96dp, 2 month columns of 136dp.
     * Any other value builds no header, and getAreaWidth returns 0 for it.
     */
    private int mShowMode = 0;
    /**
     * Depth down to which subtasks are shown; 6 shows every task expanded. changeShowGrade holds
     * the depth rule.
     */
    private int mShowGrade = 6;
    private ArrayList<HashMap<String, String>> mMaps = new ArrayList<>();
    /**
     * Last chart response. dodata, changeShowGrade, expendTask, userHiddenResult and socket
     * updates change it in place. It is null until the first renderData, which onModeChange checks
     * before redrawing.
     */
    private SubordinateTaskGanttData mSubordinateTaskGanttData;
    /**
     * Companies from the presenter. They are handed to the bottom popup, and refreshNotifyCompany
     * searches them for mProjectId.
     */
    private ArrayList<Company> mCompanies = new ArrayList<>();
    /**
     * Company chosen in the last EventProjectGanttMode.
     */
    private Company mCurrentCompany;
    /**
     * Left rows from the last renderLeftUserView, separators excluded, each tagged with its
     * accountId. The second pass of renderTrueTaskBarView copies heights onto them.
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>();
    /**
     * Right-side account layouts from the last renderTrueTaskBarView, with separators inserted
     * among them.
     */
    private ArrayList<View> mUserLayouts = new ArrayList<>();
    /**
     * Filled by getLocationOnScreen. Index 1 is the right scroll view's top on screen, which is
     * used to size the filler view.
     */
    private int[] mLocationRightContainer = new int[2];
    /**
     * Index into mLlLeftUser's children of the row at the top of the vertical scroll. It counts
     * separator views and moves at most one step per scroll callback.
     */
    private int mCurrentUserIndex = 0;
    /**
     * mCurrentUserIndex before the current scroll step. A difference between the two triggers
     * changeFloatUserData.
     */
    private int mLastUserIndex;
    /**
     * Same row as mCurrentUserIndex, but counted in accountTasksKVs so separators are skipped.
     * changeFloatUserData reads the account at this index.
     */
    private int mSelectUserIndex = 0;
    /**
     * True from loadMoreData until renderData. Scroll callbacks at x <= 0 keep arriving, and this
     * flag keeps them from sending more requests in the meantime.
     */
    private boolean mIsLoadingMore;
    private String mCurrentCompanyName;
    /**
     * Set when a socket update arrives while another activity is on top. onResume then redraws,
     * and refreshView clears the flag.
     */
    private boolean mDataChanged;
    /**
     * Per-account settings, first from the caller and later from updateSettings. The list is sent
     * with every chart request, and each entry with hidden false gets a socket subscription.
     */
    @Arg
    ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;
    /**
     * Runs 600000 ms (ten minutes) with 1000 ms ticks that do nothing. initData starts it once and
     * onDestroy cancels it. When it finishes, every visible subordinate is subscribed again.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(600000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Uses the current mProjectId, so a company switched in the meantime is the one
            // subscribed.
            registerAllSuborinateSocket();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinte_task;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Hands the injected presenter to BaseActivityV2.
     */
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Saves only the three display settings, under "mode", "showWeekend" and "grade". The chart
     * data and date range are not in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mode", mShowMode);
        outState.putBoolean("showWeekend", mShowWeekend);
        outState.putInt("grade", mShowGrade);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Bundle getters return 0 or false for absent keys. That would mean day mode, weekends
        // hidden and grade 0, and grade 0 makes changeShowGrade hide every task.
        // onSaveInstanceState writes all three keys, so a bundle it saved restores the values
        // exactly.
        if (savedInstanceState != null) {
            mShowMode = savedInstanceState.getInt("mode");
            mShowWeekend = savedInstanceState.getBoolean("showWeekend");
            mShowGrade = savedInstanceState.getInt("grade");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Converts layout sizes to pixels, places the range start 42 days before now, links the scroll
     * views in pairs, and wires the popup, exit and add-task buttons. It sends no request itself;
     * initData does.
     */
    @Override
    protected void setView() {
        // dp2Px turns these dp sizes into pixels for this screen. Every later width comparison,
        // such as bar width against mTimeMinTextLength, is done in pixels.
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);
        // All three calendars hold the current time here; only mStartTimeCalendar is moved
        // afterwards.
        mCalendar = Calendar.getInstance();
        mStartTimeCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();
        // The drag listener is set once. The views it pads (left column, add-task row, floating
        // header) stay the same objects across renders.
        registerDragListener();

        //开始时间减去42天
        for (int i = 0; i < 42; i++) {
            // Calendar is lenient by default, so setting DAY_OF_MONTH to one less than its value
            // rolls back across month and year starts: day 0 of a month becomes the last day of
            // the previous month. Each step is therefore exactly one day.
            mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // Only date fields changed, so mStartTime keeps the time of day at which setView ran. The
        // header renderers parse just its date part.
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");

        // The popup receives the current mode, weekend flag, grade, company id and company list.
        // onModeChange reads the same fields from EventProjectGanttMode.
        RxViewUtil.clicks(mFabSelectShowMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SubordinateTaskBottomPopWindow window = new SubordinateTaskBottomPopWindow(SubordinateTaskActivity.this, mShowMode, mShowWeekend, mShowGrade, mProjectId, mCompanies);
                window.show(mRootView);
            }
        });

        // Copies the header's horizontal offset onto the chart.
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorContainerView.scrollTo(l, t);
            }
        });

        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorCalendarView.scrollTo(l, t);
                // Scrolling the chart to x <= 0 means its earliest loaded column is in view, so
                // earlier dates are requested. The header listener above does not run this check.
                if (l <= 0) {
                    if (!mIsLoadingMore) {
                        loadMoreData();
                    }
                }
            }
        });

        // Vertical offsets are mirrored between the two columns. Each change moves the floating
        // header by at most one row.
        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mLeftScrollView.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });

        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mRightScrollview.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });

        // Exit closes the activity; onDestroy then unregisters from the bus and cancels the timer.
        RxViewUtil.clicks(mFabExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens task creation with 3 as the first argument and this class as the second.
                // mProjectId is passed both as the third argument and as mCompanyId.
                Bundler.taskCreateActivity(3, SubordinateTaskActivity.class, mProjectId)
                        .mCompanyId(mProjectId)
                        .start(SubordinateTaskActivity.this);
            }
        });
    }

    /**
     * Widens the range leftwards by 42 days in day mode, 84 in week mode or 180 in month mode; any
     * other mode value changes nothing but still reloads. The end is reset to the time captured in
     * setView, and mTotalDays is recomputed. renderData later replaces mEndTime with the
     * response's maxTime, and refreshDataTime pads it again.
     */
    private void loadMoreData() {
        // Set before the request so the scroll callbacks still arriving at x <= 0 do not start a
        // second one. renderData clears it.
        mIsLoadingMore = true;
        switch (mShowMode) {
            case 0:
                // 开始减去42天
                for (int i = 0; i < 42; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 1:
                // 开始减去84天
                for (int i = 0; i < 84; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 2:
                // 开始减去180天
                for (int i = 0; i < 180; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            default:
                break;
        }
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // 当前时间不改变
        mEndTime = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // 计算2个时间段的时间差
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
        // 刷新左侧用户数据并绘制新的时间段数据
        refreshData();
    }

    /**
     * Moves mCurrentUserIndex at most one child per call toward the row under scroll offset top:
     * forward when top passes the current row's bottom, back when top is above its top.
     * mSelectUserIndex moves with it but skips "line" separators. The floating header hides when
     * top comes within its own height of the current row's bottom, and its content reloads only
     * when the index changed.
     */
    private void changeLeftFloatUserView(int top) {
        // An empty column is ignored: before the first render, or after a render with no accounts.
        if (mLlLeftUser != null && mLlLeftUser.getChildCount() != 0) {
            if (mCurrentUserIndex < mLlLeftUser.getChildCount()) {
                if (mCurrentUserIndex < 0) {
                    mCurrentUserIndex = 0;
                    mSelectUserIndex = 0;
                } else {
                    // The bottom is taken before the index moves. Example with rows 160 px high
                    // and a header 80 px high: at top 170, row 0's bottom 160 is passed and the
                    // index becomes 1, but 170 < 160 - 80 fails, so the header hides. At the next
                    // call with top 180, row 1's bottom 320 gives 180 < 240, so it shows again.
                    int mCurrentBottom = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
                    mLastUserIndex = mCurrentUserIndex;
                    if (top >= mCurrentBottom) {
                        mCurrentUserIndex++;
                        mSelectUserIndex++;
                        // Stepping onto a separator undoes the account-index step, so
                        // mSelectUserIndex stays an index into accountTasksKVs. getTag() is called
                        // on every visited child, which relies on every row and separator carrying
                        // a tag.
                        if (mLlLeftUser.getChildAt(mCurrentUserIndex) != null && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                            mSelectUserIndex--;
                        }
                    }
                    // The backward test compares top with the top of the row at the index that may
                    // have just advanced.
                    if (top < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()) {
                        mCurrentUserIndex--;
                        mSelectUserIndex--;
                        if (mLlLeftUser.getChildAt(mCurrentUserIndex) != null && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                            mSelectUserIndex++;
                        }
                    }
                    if (top < mCurrentBottom - mFloatCurrentUser.getMeasuredHeight()) {
                        mFloatCurrentUser.setVisibility(View.VISIBLE);
                    } else {
                        mFloatCurrentUser.setVisibility(View.GONE);
                    }
                    // Only a change of row reloads the header content.
                    if (mLastUserIndex != mCurrentUserIndex) {
                        changeFloatUserData();
                    }
                }
            }
        }

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Subscribes sockets and starts the timer. It then asks the presenter for companies (for the
     * toast and the popup) and for the chart data of the current range.
     */
    @Override
    protected void initData() {
        registerAllSuborinateSocket();
        mCountDownTimer.start();
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Resets the floating-header counters to the first row, because the response rebuilds the left
     * column.
     */
    private void refreshData() {
        mCurrentUserIndex = 0;
        mSelectUserIndex = 0;
        mLastUserIndex = 0;
        // A null mEndTime is sent as an empty string, the same as an empty one.
        mPresenter.getSubordinateTaskGantt(mProjectId, mSubordniteTaskSettings, mStartTime, TextUtils.isEmpty(mEndTime) ? "" : mEndTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The cast requires the presenter to pass an ArrayList; any other List type throws
     * ClassCastException. The toast is shown afterwards if a company matches mProjectId.
     */
    @Override
    public void setCompanies(List<Company> list) {
        mCompanies = (ArrayList<Company>) list;
        refreshNotifyCompany();
    }

    @Override
    public void renderData(SubordinateTaskGanttData subordinateTaskGanttData) {
        // Cleared first so that a later scroll to the left edge can request again.
        mIsLoadingMore = false;
        // Time strings are converted to the device's time zone before the data is stored, in the
        // "yyyy-MM-dd HH:mm:ss" form that the drawing code parses.
        handleTaskTime(subordinateTaskGanttData);
        // The response replaces the previous data as a whole. Per-task isShow and isExpend states
        // set by expendTask are lost, and dodata and changeShowGrade set them again.
        mSubordinateTaskGanttData = subordinateTaskGanttData;
        //maxTime传到选择时间维度上面，切换时间维度时处理右侧时间位置
        mEndTime = subordinateTaskGanttData.maxTime;
        // dodata resets every task's flags. refreshView then rebuilds the left column and, through
        // changeShowMode, pads the range, redraws the header, applies mShowGrade and builds the
        // bars.
        dodata();
        refreshView();
    }

    /**
     * Converts the three time fields of every task of every account in place. A null
     * accountTasksKVs or tasks list throws NullPointerException in the for-each.
     */
    private void handleTaskTime(SubordinateTaskGanttData subordinateTaskGanttData) {
        for (ChargeTasksKV chargeTasksKV : subordinateTaskGanttData.accountTasksKVs) {
            for (GanttTasks task : chargeTasksKV.tasks) {
                handleTime(task);
            }
        }
    }

    /**
     * Converts only non-empty fields; null or empty ones stay as they are and are treated later as
     * a missing date. renderData and updateCurrentData both send tasks through here.
     */
    private void handleTime(GanttTasks task) {
        if (!TextUtils.isEmpty(task.start_time)) {
            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(task.dead_line)) {
            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(task.completeTime)) {
            task.completeTime = DateUtil.getDateStrFromAPI(task.completeTime, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Sets isShow true, isExpend false (drawn with the minus icon) and isSubordinateTask true on
     * every task. changeShowGrade later adjusts isShow and isExpend by depth.
     */
    private void dodata() {
        //子任务默认全部展开并显示
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks tasks = chargeTasksKV.tasks.get(j);
                tasks.isShow = true;
                tasks.isExpend = false;
                tasks.isSubordinateTask = true;
            }
        }
    }

    /**
     * While dragging, the right padding of the left column, the add-task row and the floating
     * header follows the finger within -76dp..0. On release it snaps to -76dp if past halfway,
     * otherwise to 0. Example with dp2Px(76) = 152: padding -40 and a move of -70 give -110,
     * inside the range; on release -110 < -76, so it snaps to -152. An EventInterceptDragEvent is
     * posted with true during the drag and with false at the end.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            @Override
            public void onDraging(float mDistX) {
                int paddRight;
                if ((int) (mLlLeftUser.getPaddingRight() + mDistX) >= 0) {
                    paddRight = 0;
                } else if ((int) (mLlLeftUser.getPaddingRight() + mDistX) <= -DisplayUtil.dp2Px(76)) {
                    paddRight = -DisplayUtil.dp2Px(76);
                } else {
                    paddRight = (int) (mLlLeftUser.getPaddingRight() + mDistX);
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddRight, mLlAddTask.getPaddingBottom());
                // The floating header takes its left, top and bottom padding from the add-task
                // row, so those values follow mLlAddTask rather than its own.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddRight, mLlAddTask.getPaddingBottom());
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            @Override
            public void onDragEnd() {
                int paddRight;
                // The halfway point uses integer division on the pixel value; for example, -(153 /
                // 2) is -76.
                if (mLlLeftUser.getPaddingRight() < -(DisplayUtil.dp2Px(76) / 2)) {
                    paddRight = -DisplayUtil.dp2Px(76);
                } else {
                    paddRight = 0;
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddRight, mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddRight, mLlAddTask.getPaddingBottom());
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }

    /**
     * Rebuilds the left column from accountTasksKVs and refills mUserAvatarViews. Each row shows
     * avatar, name and visible-task count and is tagged with its accountId; tapping it toggles the
     * account's hidden state. renderTrueTaskBarView sets the row heights afterwards to match the
     * bars.
     */
    private void renderLeftUserView() {
        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            final ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            // Inflated without a parent, so the XML root's layout params are dropped. addView
            // below gives the row default LinearLayout params, whose height renderTrueTaskBarView
            // later overwrites.
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView mRivAvatar = (RoundedImageView) view.findViewById(R.id.riv_avatar);
            TextView mTvName = (TextView) view.findViewById(R.id.tv_user_name);
            TextView mtvTaskCount = (TextView) view.findViewById(R.id.tv_task_count);
            // renderTrueTaskBarView matches this tag, through hashCode, against the right layouts'
            // ids, and changeLeftFloatUserView reads it.
            view.setTag(chargeTasksKV.charge.accountId);

            Space space = (Space) view.findViewById(R.id.empty_space);
            mUserAvatarViews.add(view);
            ImageLoader.displayImage(this, chargeTasksKV.charge.avatar, mRivAvatar);
            mTvName.setText(chargeTasksKV.charge.fullname);
            if (i > 0) {
                // A separator goes before each account of a type other than 3 whose predecessor is
                // type 3. For example, types [3, 3, 1, 1] give one separator before the third row.
                // renderTrueTaskBarView applies the same rule on the right side.
                if (chargeTasksKV.charge.type != 3 && mSubordinateTaskGanttData.accountTasksKVs.get(i - 1).charge.type == 3) {
                    View line = LayoutInflater.from(this).inflate(R.layout.item_sub_line, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2Px(116), ViewGroup.LayoutParams.WRAP_CONTENT);
                    line.setLayoutParams(params);
                    line.setTag("line");
                    mLlLeftUser.addView(line);
                }
            }

            // A hidden account counts 0, which hides the badge. A count of 1000 or more shows
            // "999+".
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mtvTaskCount.setVisibility(View.VISIBLE);
                mtvTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mtvTaskCount.setVisibility(View.GONE);
            }
            mLlLeftUser.addView(view);
            // Tapping asks the presenter to flip hidden for this account (see userHiddenResult).
            // If the account is hidden at tap time, so it is being unhidden, its socket
            // subscription is renewed right away.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setUserHidden(mProjectId, chargeTasksKV.charge);
                    if (chargeTasksKV.charge.hidden) {
                        registerOneSuborinateSocket(chargeTasksKV.charge.accountId);
                    }
                }
            });
        }
    }

    /**
     * Counts the tasks with isShow set. A hidden account or a null task list counts 0.
     */
    private int getTaskShowSize(ChargeTasksKV chargeTasksKV) {
        int taskShowSize = 0;
        if (chargeTasksKV.tasks != null && !chargeTasksKV.charge.hidden) {
            for (GanttTasks task : chargeTasksKV.tasks) {
                if (task.isShow) {
                    taskShowSize++;
                }
            }
        }
        return taskShowSize;
    }

    /**
     * Full redraw from the stored data. It builds the left column, then through changeShowMode the
     * range, header, visibility, bars and the left column again with updated counts. It clears
     * mDataChanged because pending socket changes are now drawn.
     */
    private void refreshView() {
        renderLeftUserView();
        changeShowMode();
        mDataChanged = false;
    }

    /**
     * Builds one 56dp header column per day for mTotalDays + 1 days, starting at mStartTime. Each
     * view is tagged "yyyy-MM-dd" so getTagByDate can find it. With weekends hidden, Saturday and
     * Sunday views after the first weekday are kept in mTopCalendarViews but are not added to the
     * layout, so their getLeft() stays 0.
     */
    private void renderTopCalendarDayView(boolean showWeekend) {
        int width = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // Only the date part of mStartTime is parsed; mCalendar keeps whatever time of day it had.
        String mStartSplits[] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(mStartSplits[1]) - 1);
        mCalendar.set(Calendar.DATE, Integer.parseInt(mStartSplits[2]));

        // Local "now" that shadows the field of the same name. It is used for the current-year
        // test and for today's highlight.
        Calendar mCurrentCalendar = Calendar.getInstance();
        int mCurrentYear = mCurrentCalendar.get(Calendar.YEAR);
        View view;
        String mWWeekStr;
        TextView mTvMonth;
        TextView mTvDayWeek;
        // Month of the previous day. With weekends shown, a change puts the month label on that
        // column.
        int mLastMonth = mCalendar.get(Calendar.MONTH) + 1;
        int mYear, mMonth, mDay, mWeek;
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
            } else {
                // Leniency turns day 31 + 1 of a 31-day month into day 1 of the next month, so
                // each step is exactly one day.
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) + 1);
            }
            view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);
            mTvMonth = (TextView) view.findViewById(R.id.tv_month);
            mTvDayWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            mYear = mCalendar.get(Calendar.YEAR);
            mMonth = mCalendar.get(Calendar.MONTH) + 1;
            mDay = mCalendar.get(Calendar.DATE);
            mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendar.get(Calendar.WEEK_OF_MONTH);
            // The switch maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to the one-character label
            // appended after the day number. The value set before the switch is Sunday's label.
            mWWeekStr = "日";
            switch (mWeek) {
                case Calendar.SUNDAY:
                    mWWeekStr = "日";
                    break;
                case Calendar.MONDAY:
                    mWWeekStr = "一";
                    break;
                case Calendar.TUESDAY:
                    mWWeekStr = "二";
                    break;
                case Calendar.WEDNESDAY:
                    mWWeekStr = "三";
                    break;
                case Calendar.THURSDAY:
                    mWWeekStr = "四";
                    break;
                case Calendar.FRIDAY:
                    mWWeekStr = "五";
                    break;
                case Calendar.SATURDAY:
                    mWWeekStr = "六";
                    break;
                default:
                    break;
            }

            // With weekends shown, the first column and every column where the month changed show
            // "year.month". The expression mMonth == 12 ? 12 : mMonth % 12 leaves 1..12 unchanged.
            if (showWeekend) {
                if (i != 0 && mLastMonth == mMonth) {
                    mTvMonth.setVisibility(View.INVISIBLE);
                } else {
                    mTvMonth.setVisibility(View.VISIBLE);
                    mTvMonth.setText(new StringBuilder().append(mYear).append(".").append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)));
                }
            } else {
                // With weekends hidden the 1st may have no column. The label goes on the 1st if it
                // is a weekday, otherwise on the Monday that falls on day 2 or 3; a month starting
                // on Saturday gets it on Monday the 3rd. Months of the current year show the month
                // number with the month string, other years show "year.month".
                if (i == 0) {
                    mTvMonth.setVisibility(View.VISIBLE);
                    mTvMonth.setText(new StringBuilder().append(mYear).append(".").append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)));
                } else {
                    if (mDay < 4) {
                        if (mDay == 1) {
                            if (mWeek != Calendar.SATURDAY && mWeek != Calendar.SUNDAY) {
                                mTvMonth.setVisibility(View.VISIBLE);
                                if (mYear == mCurrentYear) {
                                    mTvMonth.setText(new StringBuilder().append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)).append(res().getString(R.string.month)));
                                } else {
                                    mTvMonth.setText(new StringBuilder().append(mYear).append(".").append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)));
                                }
                            } else {
                                mTvMonth.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (mWeek == Calendar.MONDAY) {
                                mTvMonth.setVisibility(View.VISIBLE);
                                if (mYear == mCurrentYear) {
                                    mTvMonth.setText(new StringBuilder().append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)).append(res().getString(R.string.month)));
                                } else {
                                    mTvMonth.setText(new StringBuilder().append(mYear).append(".").append(String.valueOf(mMonth == 12 ? 12 : mMonth % 12)));
                                }
                            } else {
                                mTvMonth.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        mTvMonth.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Day text is the day number, a space and the weekday label.
            mTvDayWeek.setText(new StringBuilder().append(mDay).append(" ").append(mWWeekStr));
            mLastMonth = mMonth;
            // Tags use "yyyy-MM-dd", the format getTagByDate returns in day mode, so bars can find
            // this column.
            String tag = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            view.setTag(tag);
            // With weekends hidden, a Saturday or Sunday before the first weekday has no Friday
            // before it, so it is not kept; a bar on it starts at the left edge.
            if (showWeekend || (mWeek != Calendar.SATURDAY && mWeek != Calendar.SUNDAY) || !mTopCalendarViews.isEmpty()) {
                mTopCalendarViews.add(view);
            }
            // A column's x is i * width, minus mNeedReduce when weekends are hidden. Example with
            // 56dp = 112 px and a Thursday start: Thursday is at 0 and Friday at 112. Saturday and
            // Sunday add 224 to mNeedReduce, and Monday (i = 4) lands at 448 - 224 = 224, the
            // third visible column.
            if (showWeekend) {
                mLlTopCalendar.addView(view);
                if (i != 0) {
                    if (mTvMonth.getVisibility() == View.VISIBLE) {
                        // Columns with a visible month label also go into mTopLeftLines, so
                        // refreshLineBg uses the month line style there. Column i = 0 adds no
                        // boundary.
                        mTopLeftLines.add(i * width);
                    }
                    mLineLeftLines.add(i * width);
                }
            } else {
                if (mWeek != Calendar.SATURDAY && mWeek != Calendar.SUNDAY) {
                    mLlTopCalendar.addView(view);
                    if (i != 0) {
                        if (mTvMonth.getVisibility() == View.VISIBLE) {
                            mTopLeftLines.add(i * width - mNeedReduce);
                        }
                        mLineLeftLines.add(i * width - mNeedReduce);
                    }
                } else {
                    // A hidden weekend day adds no column, but it shifts every later x left by one
                    // width.
                    mNeedReduce += width;
                }
            }
            String mDayStr = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String currentDay = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd");
            // Today's column gets the accent color and its x is kept for the highlight. If today
            // is a hidden weekend day, the highlight goes to x 0.
            if (currentDay.equals(mDayStr)) {
                mTvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                if (showWeekend) {
                    mCurrentDayBgLeft = i * width;
                } else {
                    if (mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        mCurrentDayBgLeft = 0;
                    } else {
                        mCurrentDayBgLeft = i * width - mNeedReduce;
                    }
                }
            } else {
                mTvDayWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }

        // Draws the lines and highlight from the lists filled above, then clears them.
        refreshLineBg();
    }

    /**
     * Walks every day of the range and emits one 96dp column per week once both startDay and
     * endDay are known. Monday sets the start; Sunday (weekends shown) or Friday (hidden) sets the
     * end; the range's first and last day fill in a bound the walk has not reached. Columns are
     * tagged "startYear-endYear startMonth-endMonth startDay-endDay", the format getTagByDate
     * builds in week mode; a week from the 29th of month 5 to the 4th of month 6 in year Y is "Y-Y
     * 5-6 29-4".
     */
    private void renderTopCalendarWeekView(boolean showWeekend) {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        mMaps.clear();
        int width = DisplayUtil.dp2Px(96);

        String mStartSplits[] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(mStartSplits[1]) - 1);
        mCalendar.set(Calendar.DATE, Integer.parseInt(mStartSplits[2]));
        Calendar mCurrentCalendar = Calendar.getInstance();
        int mCurrentYear = mCurrentCalendar.get(Calendar.YEAR);
        View view;
        TextView mTvMonth;
        TextView mTvDayWeek;
        int mLastMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCalendar.get(Calendar.WEEK_OF_MONTH);
        int mYear, mMonth, mDay, mWeek;
        // Week bounds carried across iterations; 0 means not yet known for the current week.
        int startDay = 0, endDay = 0;
        int startYear = 0, startMonth = 0, endMonth = 0, endYear = 0;
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
            } else {
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) + 1);
            }
            view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);
            mTvMonth = (TextView) view.findViewById(R.id.tv_month);
            mTvDayWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            mYear = mCalendar.get(Calendar.YEAR);
            mMonth = mCalendar.get(Calendar.MONTH) + 1;
            mDay = mCalendar.get(Calendar.DATE);
            mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendar.get(Calendar.WEEK_OF_MONTH);
            switch (mWeek) {
                case Calendar.SUNDAY:
                    if (showWeekend) {
                        endDay = mDay;
                        endYear = mYear;
                        endMonth = mMonth;
                    }
                    break;
                // Monday opens a new week. Away from the range's first day, this is the only place
                // startDay is set.
                case Calendar.MONDAY:
                    startDay = mDay;
                    startYear = mYear;
                    startMonth = mMonth;
                    break;
                // With weekends hidden the week closes on Friday, so Saturday and Sunday add
                // nothing to it.
                case Calendar.FRIDAY:
                    if (!showWeekend) {
                        endDay = mDay;
                        endYear = mYear;
                        endMonth = mMonth;
                    }
                    break;
                default:
                    break;
            }

            // The first day opens its week, which is tagged from that week's Monday. With weekends hidden,
            // a Saturday or Sunday start waits for the next Monday.
            if (i == 0) {
                Calendar mMondayCalendar = Calendar.getInstance();
                mMondayCalendar.setTime(mCalendar.getTime());
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. So 2 - mWeek moves
                // Monday..Saturday back to Monday (Wednesday 4 gives -2), and Sunday needs -6.
                mMondayCalendar.add(Calendar.DATE, mWeek == Calendar.SUNDAY ? -6 : 2 - mWeek);
                if (showWeekend) {
                    startDay = mMondayCalendar.get(Calendar.DATE);
                    startYear = mMondayCalendar.get(Calendar.YEAR);
                    startMonth = mMondayCalendar.get(Calendar.MONTH) + 1;
                } else {
                    if (mWeek == Calendar.SATURDAY || mWeek == Calendar.SUNDAY) {

                    } else {
                        startDay = mMondayCalendar.get(Calendar.DATE);
                        startYear = mMondayCalendar.get(Calendar.YEAR);
                        startMonth = mMondayCalendar.get(Calendar.MONTH) + 1;
                    }
                }
            }

            // On the last day the end is forced, so the trailing partial week is still emitted.
            // With weekends hidden, a Saturday steps back one day and a Sunday two, so the week
            // ends on Friday.
            if (i == mTotalDays) {
                if (showWeekend) {
                    endDay = mDay;
                    endYear = mYear;
                    endMonth = mMonth;
                } else {
                    if (mWeek == Calendar.SATURDAY) {
                        Calendar mTempCalendar = Calendar.getInstance();
                        mTempCalendar.setTime(mCalendar.getTime());
                        mTempCalendar.set(Calendar.DATE, mTempCalendar.get(Calendar.DATE) - 1);
                        endDay = mTempCalendar.get(Calendar.DATE);
                        endYear = mTempCalendar.get(Calendar.YEAR);
                        endMonth = mTempCalendar.get(Calendar.MONTH) + 1;
                    } else if (mWeek == Calendar.SUNDAY) {
                        Calendar mTempCalendar = Calendar.getInstance();
                        mTempCalendar.setTime(mCalendar.getTime());
                        mTempCalendar.set(Calendar.DATE, mTempCalendar.get(Calendar.DATE) - 1);
                        mTempCalendar.set(Calendar.DATE, mTempCalendar.get(Calendar.DATE) - 1);
                        endDay = mTempCalendar.get(Calendar.DATE);
                        endYear = mTempCalendar.get(Calendar.YEAR);
                        endMonth = mTempCalendar.get(Calendar.MONTH) + 1;
                    } else {
                        endDay = mDay;
                        endYear = mYear;
                        endMonth = mMonth;
                    }
                }
            }

            //判断第二周(排除首周尾周)是否要显示月份
            if (showWeekend) {
                // The label goes on the week ending on day 7..13 (Sunday ends) or 5..11 (Friday
                // ends); seven consecutive days hold one Sunday or one Friday of each month.
                // Current-year months show the month number with the month string, other years
                // show "year.month".
                if (endDay >= 7 && endDay < 14) {
                    mTvMonth.setVisibility(View.VISIBLE);
                    if (endYear == mCurrentYear) {
                        mTvMonth.setText(new StringBuilder().append(String.valueOf(endMonth == 12 ? 12 : endMonth % 12)).append(res().getString(R.string.month)));
                    } else {
                        mTvMonth.setText(new StringBuilder().append(endYear).append(".").append(String.valueOf(endMonth == 12 ? 12 : endMonth % 12)));
                    }
                } else {
                    mTvMonth.setVisibility(View.GONE);
                }
            } else {
                if (endDay >= 5 && endDay < 12) {
                    mTvMonth.setVisibility(View.VISIBLE);
                    if (endYear == mCurrentYear) {
                        mTvMonth.setText(new StringBuilder().append(String.valueOf(endMonth == 12 ? 12 : endMonth % 12)).append(res().getString(R.string.month)));
                    } else {
                        mTvMonth.setText(new StringBuilder().append(endYear).append(".").append(String.valueOf(endMonth == 12 ? 12 : endMonth % 12)));
                    }
                } else {
                    mTvMonth.setVisibility(View.GONE);
                }
            }

            // Day text is the week's first and last day numbers, for example "29—4" across a month
            // change.
            mTvDayWeek.setText(new StringBuilder().append(startDay).append("—").append(endDay));
            String tag = new StringBuilder().append(startYear).append("-").append(endYear).append(" ").append(startMonth).append("-").append(endMonth).append(" ").append(startDay).append("-").append(endDay).toString();
            String currentTag = new StringBuilder().append(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM")).append(" ").append(mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? mCurrentCalendar.get(Calendar.WEEK_OF_MONTH) - 1 : mCurrentCalendar.get(Calendar.WEEK_OF_MONTH)).toString();
            view.setTag(tag);
            // When weekends are shown, today is reached on or before the Sunday that adds its
            // week. The current child count times 96dp is then the x of the column this week will
            // get.
            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd"))) {
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * width;
            }
            // Emitted only when both bounds are known. This skips the days in between and, with
            // weekends hidden, a weekend start.
            if (startDay != 0 && endDay != 0) {
                // Today's week is highlighted, from its first to its last day, also across months.
                int todayKey = mCurrentCalendar.get(Calendar.YEAR) * 10000 + (mCurrentCalendar.get(Calendar.MONTH) + 1) * 100 + mCurrentCalendar.get(Calendar.DATE);
                // Packing year, month and day into one int keeps the order across months and
                // years. Day 31 of month 5 gives Y*10000+531, which lies between a start of
                // Y*10000+529 and an end of Y*10000+604.
                if (todayKey >= startYear * 10000 + startMonth * 100 + startDay && todayKey <= endYear * 10000 + endMonth * 100 + endDay) {
                    mTvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                } else {
                    mTvDayWeek.setTextColor(res().getColor(R.color.text_main));
                }
                mLlTopCalendar.addView(view);
                HashMap<String, String> map = new HashMap<>();
                map.put(tag, new StringBuilder().append(startDay).append("|").append(endDay).toString());
                mMaps.add(map);
                mTopCalendarViews.add(view);
                if (mTvMonth.getVisibility() == View.VISIBLE) {
                    // x of the column just added.
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * width);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * width);
                // Clearing both bounds stops the following days from emitting again until a new
                // Monday and week end are seen.
                endDay = 0;
                startDay = 0;
            }
        }
        refreshLineBg();

    }

    /**
     * Month mode: one 136dp column per calendar month in the range. A column is added on the
     * month's last day or on the range's final day and tagged "yyyy-MM". Months of the start year
     * put the year label only on the start month; later years put it on their January. The column
     * of today's month gets the accent color.
     */
    private void renderTopCalendarYearView() {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        //每月的宽度
        int width = DisplayUtil.dp2Px(136);
        String mStartSplits[] = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(mStartSplits[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(mStartSplits[1]) - 1);
        mCalendar.set(Calendar.DATE, Integer.parseInt(mStartSplits[2]));
        View view;
        TextView mTvMonth;
        TextView mTvDayWeek;
        int mLastMonth = mCalendar.get(Calendar.MONTH) + 1;
        //存储用于判断每月的时间轴是否需要出现年份
        int mStartMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCalendar.get(Calendar.YEAR);
        int mYear, mMonth, mDay;
        int mStartYear = mCalendar.get(Calendar.YEAR);
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
            } else {
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) + 1);
            }
            view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);
            mTvMonth = (TextView) view.findViewById(R.id.tv_month);
            mTvDayWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            mYear = mCalendar.get(Calendar.YEAR);
            mMonth = mCalendar.get(Calendar.MONTH) + 1;
            mDay = mCalendar.get(Calendar.DATE);
            // A year after the start year labels its January.
            if (mStartYear != mYear) {
                // 如果开始的年份不是当前年份，一月份显示头部年份
                if (mMonth == 1) {
                    mTvMonth.setVisibility(View.VISIBLE);
                    mTvMonth.setText(String.valueOf(mYear));
                } else {
                    mTvMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                //如果一样就在开始月份显示头部年份
                if (mYear == mStartYear && mStartMonth == mMonth) {
                    mTvMonth.setVisibility(View.VISIBLE);
                    mTvMonth.setText(String.valueOf(mYear));
                } else {
                    mTvMonth.setVisibility(View.INVISIBLE);
                }

            }

            // Same "yyyy-MM" format that getTagByDate returns in month mode.
            String tag = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            view.setTag(tag);
            mTvDayWeek.setText(String.valueOf(mMonth) + "月");
            // Today is reached before its month column is added, so the child count times 136dp is
            // that column's x.
            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd"))) {
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * width;
            }
            // getActualMaximum gives the month's real length (28 to 31), so February of a leap
            // year closes on the 29th.
            if (mDay == mCalendar.getActualMaximum(Calendar.DATE) || i == mTotalDays) {
                mLlTopCalendar.addView(view);
                mTopCalendarViews.add(view);
                if (mTvMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * width);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * width);
            }

            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM"))) {
                mTvDayWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                mTvDayWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }
        refreshLineBg();

    }

    /**
     * Turns mLineLeftLines into lines in mLlRightBg and mTopLeftLines into lines in mLlTopBgLine,
     * using the month-line layout where an x appears in both lists. Each line's left margin is its
     * gap from the previous line's right edge. It then adds today's highlight and resets
     * mNeedReduce and both lists for the next render.
     */
    private void refreshLineBg() {
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();
        for (int i = 0; i < mLineLeftLines.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int margin;
            int viewWidth = view.getLayoutParams().width;
            if (i == 0) {
                mLlRightBg.removeAllViews();
                margin = mLineLeftLines.get(i) - viewWidth / 2;
            } else {
                margin = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - viewWidth;
            }
            // A match breaks out with the month-line view, and every miss inflates the plain line
            // again. The loop therefore ends with the month style exactly when the x is also in
            // the other list. With an empty other list, the plain line inflated above is kept.
            for (int j = 0; j < mTopLeftLines.size(); j++) {
                int mLeft = mLineLeftLines.get(i);
                int mTop = mTopLeftLines.get(j);
                if (mLeft == mTop) {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            // Inflating with a LinearLayout as parent (not attached) gives LinearLayout params, so
            // the cast to MarginLayoutParams holds.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, 0, 0, 0);
            view.setLayoutParams(params);
            mLlRightBg.addView(view);
        }

        for (int i = 0; i < mTopLeftLines.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int viewWidth = view.getLayoutParams().width;
            int margin;
            if (i == 0) {
                mLlTopBgLine.removeAllViews();
                margin = mTopLeftLines.get(i) - viewWidth / 2;
            } else {
                margin = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - viewWidth;
            }
            for (int j = 0; j < mLineLeftLines.size(); j++) {
                int mTop = mTopLeftLines.get(i);
                int mLeft = mLineLeftLines.get(j);
                if (mLeft == mTop) {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, 0, 0, 0);
            view.setLayoutParams(params);
            mLlTopBgLine.addView(view);
        }
        // Today's highlight is a new view one area width wide; the previous one was removed at the
        // top of this method.
        LinearLayout mLlayout = new LinearLayout(this);
        mLlayout.setBackgroundColor(res().getColor(R.color.blue_mingda10));
        LinearLayout.LayoutParams parasm = new LinearLayout.LayoutParams(getAreaWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        parasm.setMargins(mCurrentDayBgLeft, 0, 0, 0);
        mLlayout.setLayoutParams(parasm);
        mRlCurrentDayBg.addView(mLlayout);
        // addView to the RelativeLayout converts the LinearLayout params into RelativeLayout
        // params, which is why this cast works. leftMargin is set again on the converted object.
        RelativeLayout.LayoutParams dayParams = (RelativeLayout.LayoutParams) mLlayout.getLayoutParams();
        dayParams.leftMargin = mCurrentDayBgLeft;
        // Reset so the next render starts with no skipped width and with empty lists.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();
    }

    /**
     * Width of one header column in pixels for mShowMode, or 0 for an unknown mode. The offset
     * methods place times within this width.
     */
    public int getAreaWidth() {
        if (mShowMode == 0) {
            return DisplayUtil.dp2Px(56);
        } else if (mShowMode == 1) {
            return DisplayUtil.dp2Px(96);
        } else if (mShowMode == 2) {
            return DisplayUtil.dp2Px(136);
        } else {
            return 0;
        }
    }

    /**
     * For a company whose id equals mProjectId, shows its name in the top toast with a 500 ms
     * fade-in and posts a 500 ms fade-out 3500 ms later. The view stays VISIBLE at alpha 0
     * afterwards. With no match, nothing is shown.
     */
    private void refreshNotifyCompany() {
        for (Company company : mCompanies) {
            if (company.companyId.equals(mProjectId)) {
                mCurrentCompanyName = company.companyName;
                mTvTopCompanyToast.setText(res().getString(R.string.company_toast, mCurrentCompanyName));
                mTvTopCompanyToast.setVisibility(View.VISIBLE);
                // The animator runs from 0 to 1 over 500 ms and copies each value into the toast's
                // alpha.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        mTvTopCompanyToast.setAlpha(value);
                    }
                });
                valueAnimator.setTarget(mTvTopCompanyToast);
                valueAnimator.start();
                // The fade-out is posted on the view, so it runs on the main thread 3.5 s after
                // the fade-in started.
                mTvTopCompanyToast.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                        valueAnimator.setDuration(500);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float value = (float) animation.getAnimatedValue();
                                mTvTopCompanyToast.setAlpha(value);
                            }
                        });
                        valueAnimator.setTarget(mTvTopCompanyToast);
                        valueAnimator.start();
                    }
                }, 3500);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initInjector. Cancelling the timer keeps onFinish
        // from subscribing sockets for a finished screen.
        MDEventBus.getBus().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Applies the popup's choices. A different company replaces mProjectId and asks the presenter
     * to refresh that company's settings, without redrawing here. The same company redraws at once
     * if data has loaded. event.mCompany must be non-null, since its companyId is read.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode event) {
        // Settings are stored even before any data arrives; the next renderData draws with them.
        mShowMode = event.showMode;
        mShowWeekend = event.isShowWeekend;
        mShowGrade = event.showGrade;
        mCurrentCompany = event.mCompany;
        if (!mProjectId.equals(mCurrentCompany.companyId)) {
            mProjectId = mCurrentCompany.companyId;
            mPresenter.refreshCompanySetting(mProjectId);
        } else if (mSubordinateTaskGanttData != null) {
            changeShowMode();
        }

    }

    /**
     * 切换时间维度
     */
    private void changeShowMode() {
        // Order matters. refreshDataTime sets mEndTime and mTotalDays for the header walk, and
        // changeShowGrade sets isShow before the bars are built. renderTrueTaskBarView builds the
        // bars after a delay so header positions are real, while renderLeftUserView updates the
        // counts at once.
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
            default:
                break;
        }
        changeShowGrade();
        renderTrueTaskBarView();
        renderLeftUserView();
    }

    /**
     * Pads the range end past the latest task time, or past now when there is none: 14 days in day
     * mode, 28 days and then on to Sunday in week mode, 90 days in month mode. mTotalDays is then
     * recomputed from mStartTime.
     */
    private void refreshDataTime() {
        Calendar mEndCalendar = Calendar.getInstance();
        Date endDate;
        // The end is derived from maxTime every time, not from the already padded mEndTime, so
        // switching modes repeatedly does not keep pushing it out.
        if (TextUtils.isEmpty(mEndTime)) {
            endDate = new Date();
        } else {
            // mEndTime is set but the data has no maxTime, so now is used.
            if (TextUtils.isEmpty(mSubordinateTaskGanttData.maxTime)) {
                endDate = new Date();
            } else {
                endDate = DateUtil.getDate(mSubordinateTaskGanttData.maxTime, "yyyy-MM-dd HH:mm:ss");
            }
        }
        mEndCalendar.setTime(endDate);
        switch (mShowMode) {
            case 0:
                //结束加14天
                for (int i = 0; i < 14; i++) {
                    mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                }
                break;
            case 1:
                //结束加28天，再补到周日
                for (int i = 0; i < 28; i++) {
                    mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                }
                // For example, if 28 days later is a Wednesday (4), 8 - 4 = 4 more days reach
                // Sunday; a Saturday (7) needs 1.
                if (mEndCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    int currentWeek = mEndCalendar.get(Calendar.DAY_OF_WEEK);
                    for (int i = 0; i < 8 - currentWeek; i++) {
                        mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                    }
                }
                break;
            case 2:
                //结束加90天
                for (int i = 0; i < 90; i++) {
                    mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                }
                break;
        }
        // The padded end is written back to mEndTime, which refreshData also sends as the request
        // end.
        mEndTime = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // 计算2个时间段的时间差
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
    }

    /**
     * Toggles one task's subtree within the same account's list. If the task is collapsed
     * (isExpend true), every task whose ancestorIds text contains its id is shown with isExpend
     * false; otherwise those tasks are hidden with isExpend true. The task's own flag then flips,
     * and the bars, counts and floating header are redrawn.
     */
    private void expendTask(GanttTasks task, ArrayList<GanttTasks> tasks) {
        if (task.isExpend) {
            for (GanttTasks mTask : tasks) {
                // The match is a substring test on the list's string form, so it reaches all
                // descendants, not just direct children.
                if (mTask.ancestorIds.toString().contains(task.taskId)) {
                    mTask.isShow = true;
                    mTask.isExpend = false;
                }
            }
        } else {
            for (GanttTasks mTask : tasks) {
                if (mTask.ancestorIds.toString().contains(task.taskId)) {
                    mTask.isShow = false;
                    mTask.isExpend = true;
                }
            }
        }
        task.isExpend = !task.isExpend;

        // The left column is redrawn too, because the visible-task counts change.
        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }

    /**
     * Builds the chart 100 ms later, so the header has been laid out and its views report real
     * getLeft() values. Each account gets a vertical block of 40dp rows. Each visible task becomes
     * a horizontal layout (optional expand icon, TaskMemberChartView bar, optional name label)
     * whose left margin is the bar's x. A second pass another 100 ms later matches left row
     * heights, draws separators, adds a filler down to the screen bottom and refreshes the
     * floating header.
     */
    private void renderTrueTaskBarView() {
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Everything is rebuilt from scratch on each call.
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();
                // Total chart width is taken from the measured header; open-ended start-only bars
                // run to this width.
                final int mTopCalendarWidth = mLlTopCalendar.getMeasuredWidth();//总宽度通过topbar获取
                final int areaWidth = getAreaWidth();
                // One pass per account in accountTasksKVs order, the same order as the left
                // column.
                for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                    final ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                    LinearLayout mUserTasksLayout = new LinearLayout(SubordinateTaskActivity.this);
                    mUserTasksLayout.setOrientation(LinearLayout.VERTICAL);
                    mUserTasksLayout.setMinimumHeight(DisplayUtil.dp2Px(40));
                    LinearLayout.LayoutParams mllparams;
                    // An account with no tasks still gets a fixed 40dp block.
                    if (chargeTasksKV.tasks.size() != 0) {
                        mllparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        mllparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(40));
                    }
                    // A 1dp gap follows every block except the last; the height-matching pass adds
                    // these margins to the left row.
                    if (i != mSubordinateTaskGanttData.accountTasksKVs.size() - 1) {
                        mllparams.setMargins(0, 0, 0, DisplayUtil.dp2Px(1));
                    }
                    mUserTasksLayout.setLayoutParams(mllparams);
                    // The id is the accountId's hashCode, which the second pass compares with the
                    // hashCode of each left row's tag.
                    mUserTasksLayout.setId(chargeTasksKV.charge.accountId.hashCode());
                    // Collected for the height-matching and separator passes.
                    mUserLayouts.add(mUserTasksLayout);
                    //被隐藏的用户点击后取消隐藏
                    mUserTasksLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chargeTasksKV.charge.hidden) {
                                mPresenter.setUserHidden(mProjectId, chargeTasksKV.charge);
                                registerOneSuborinateSocket(chargeTasksKV.charge.accountId);
                            }
                        }
                    });
                    for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                        final GanttTasks task = chargeTasksKV.tasks.get(j);
                        // Only subtasks present in this account's own list earn the expand icon.
                        boolean hasChilren = isShowExpendIcon(task, chargeTasksKV.tasks);
                        final TaskMemberChartView taskMemberChartView = new TaskMemberChartView(SubordinateTaskActivity.this, hasChilren);
                        final String startTime = task.start_time;
                        final String deadLine = task.dead_line;
                        String completeTime = task.completeTime;
                        // Each date defaults to now and each tag to "", which no header view
                        // carries. A missing time therefore finds no column, and its x stays 0.
                        Date mStartDate = new Date();
                        Date mStartAfterDate = new Date();
                        Date mEndFrontDayDate = new Date();
                        Date mEndDate = new Date();
                        Date mCompleteDate = new Date();
                        Date mCompleteFrontDate = new Date();
                        Date mCurrentDate = new Date();
                        Calendar mEndCalendar = Calendar.getInstance();
                        Calendar mCompleteCalendar = Calendar.getInstance();
                        Calendar mCompleteFrontCalendar = Calendar.getInstance();
                        Calendar mCurrentCalendar = Calendar.getInstance();
                        Calendar mStartCalendar = Calendar.getInstance();
                        Calendar mStartAfterDayCalendar = Calendar.getInstance();
                        Calendar mEndFrontDayCalendar = Calendar.getInstance();
                        String startTag = "";
                        String startAfterDayTag = "";
                        String endTag = "";
                        String endFrontDayTag = "";
                        String completeTag = "";
                        String completeFrontTag = "";
                        if (!StringUtil.isBlank(startTime)) {
                            mStartDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            mStartAfterDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            mStartCalendar = Calendar.getInstance();
                            mStartCalendar.setTime(mStartDate);
                            mStartAfterDayCalendar.setTime(mStartAfterDate);
                            // The day after the start, the day before the deadline and the day
                            // before completion are tagged as well. Their columns supply dueRight
                            // for start-only bars and the second x for deadline-only and completed
                            // bars.
                            mStartAfterDayCalendar.set(Calendar.DATE, mStartAfterDayCalendar.get(Calendar.DATE) + 1);
                            mStartAfterDate = mStartAfterDayCalendar.getTime();
                            startTag = getTagByDate(mStartDate, mStartCalendar);
                            startAfterDayTag = getTagByDate(mStartAfterDate, mStartAfterDayCalendar);
                        }
                        if (!StringUtil.isBlank(deadLine)) {
                            mEndDate = DateUtil.getDate(deadLine, "yyyy-MM-dd HH:mm:ss");
                            mEndCalendar = Calendar.getInstance();
                            mEndCalendar.setTime(mEndDate);
                            endTag = getTagByDate(mEndDate, mEndCalendar);
                            mEndFrontDayCalendar.setTime(mEndDate);
                            // Leniency rolls day 1 - 1 back to the last day of the previous month.
                            mEndFrontDayCalendar.set(Calendar.DATE, mEndFrontDayCalendar.get(Calendar.DATE) - 1);
                            mEndFrontDayDate = mEndFrontDayCalendar.getTime();
                            endFrontDayTag = getTagByDate(mEndFrontDayDate, mEndFrontDayCalendar);
                        }
                        if (!StringUtil.isBlank(completeTime)) {
                            mCompleteDate = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
                            mCompleteCalendar = Calendar.getInstance();
                            mCompleteCalendar.setTime(mCompleteDate);
                            completeTag = getTagByDate(mCompleteDate, mCompleteCalendar);
                            mCompleteFrontCalendar.setTime(mCompleteDate);
                            mCompleteFrontCalendar.set(Calendar.DATE, mCompleteFrontCalendar.get(Calendar.DATE) - 1);
                            mCompleteFrontDate = mCompleteFrontCalendar.getTime();
                            completeFrontTag = getTagByDate(mCompleteFrontDate, mCompleteFrontCalendar);
                        }
                        // Today's tag, used for overdue bars that run up to now.
                        mCurrentCalendar.setTime(mCurrentDate);
                        String currentTag = getTagByDate(mCurrentDate, mCurrentCalendar);

                        // Tasks with isShow false get no view. The four branches below cover start
                        // only, deadline only, both, and neither.
                        if (task.isShow) {
                            // Bar taps open task detail; the expand/collapse callback toggles the
                            // subtree through expendTask.
                            taskMemberChartView.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(task, chargeTasksKV.tasks);
                                }
                            });
                            //只有beginTime
                            if (!TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {
                                int left = 0, width;
                                int completeLeft = 0;
                                int dueRight = 0;
                                for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                    View view = mTopCalendarViews.get(k);
                                    if (view.getTag().equals(startTag)) {
                                        left = view.getLeft();
                                        if (mShowMode == 0) {
                                            // With weekends hidden, a weekend column's getLeft()
                                            // is 0. The position is then taken from the Friday
                                            // column: k-1 for Saturday, k-2 for Sunday, at its
                                            // right edge minus 4dp. Day-mode mTopCalendarViews
                                            // holds every day from the first weekday on, so
                                            // Friday is at those indexes.
                                            if (left == 0) {
                                                //周六
                                                if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                    //周日
                                                } else if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                }
                                            } else {
                                                left += getStartTimeOffset(task, view);
                                            }
                                        } else if (mShowMode == 1) {
                                            left += getStartTimeOffset(task, view);
                                        } else if (mShowMode == 2) {
                                            left += getStartTimeOffset(task, view);
                                        }
                                    }
                                }
                                // Without completion the bar runs from its start to the header's
                                // right edge; a start x of 300 and header width of 2000 give 1700.
                                // dueRight, the x of the day after the start, is passed as
                                // dueRight - left.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    width = mLlTopCalendar.getMeasuredWidth() - left;
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(startAfterDayTag)) {
                                            dueRight = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (dueRight == 0) {
                                                    //周六
                                                    if (mStartAfterDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        dueRight = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                        dueRight += minOutterWidth;

                                                        //周日
                                                    } else if (mStartAfterDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        dueRight = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                        dueRight += minOutterWidth;
                                                    }
                                                } else {
                                                    dueRight += getCurrentTimeOffset(mStartAfterDate);
                                                }
                                            } else if (mShowMode == 1) {
                                                dueRight += getCurrentTimeOffset(mStartAfterDate);
                                            } else if (mShowMode == 2) {
                                                dueRight += getCurrentTimeOffset(mStartAfterDate);
                                            }
                                        }
                                    }
                                } else {
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(completeTag)) {
                                            completeLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeLeft == 0) {
                                                    if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                        completeLeft += minOutterWidth;
                                                    } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                        completeLeft += minOutterWidth;
                                                    }
                                                } else {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                    }
                                    // With completion the bar ends at the completion x and is at
                                    // least minOutterWidth wide, so a completion before the start
                                    // still draws a 4dp bar.
                                    width = completeLeft - left > minOutterWidth ? completeLeft - left : minOutterWidth;
                                }
                                // Defaults: a name label beside the bar in the main text color.
                                boolean mTextOut = true;
                                int mColorid = res().getColor(R.color.text_main);
                                boolean mHasCenterLine = false;
                                // Time type 1 gets no separate label. Type 6 goes without one only
                                // when the bar is at least 232dp; otherwise it gets a gray label.
                                // Type 6 is always struck through. Other types keep the defaults.
                                switch (task.getTimeType()) {
                                    case 1:
                                        mTextOut = false;
                                        break;
                                    case 6:
                                        if (width >= mTimeMinTextLength) {
                                            mTextOut = false;
                                        } else {
                                            mTextOut = true;
                                            mColorid = res().getColor(R.color.tab_unselected_gray);
                                        }
                                        mHasCenterLine = true;
                                        break;
                                }
                                // setTask receives the task, chart width, mode, time type, bar
                                // width, the dueRight distance and whether a separate label is
                                // used.
                                taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width, dueRight - left, mTextOut);
                                //设置Bar宽度和高度
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                taskMemberChartView.setLayoutParams(params);

                                LinearLayout layout = new LinearLayout(SubordinateTaskActivity.this);
                                layout.setGravity(Gravity.CENTER_VERTICAL);
                                layout.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView mTvTaskName = null;
                                // The label is measured unconstrained, but setMaxWidth still caps
                                // it at 192dp. The row is widened to bar plus label so the label
                                // fits after the bar.
                                if (mTextOut) {
                                    mTvTaskName = new TextView(SubordinateTaskActivity.this);
                                    mTvTaskName.setMaxWidth(mMaxTextWidth);
                                    mTvTaskName.setSingleLine();
                                    mTvTaskName.setTextSize(14);
                                    mTvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvTaskName.setGravity(Gravity.CENTER);
                                    mTvTaskName.setText(task.taskName);
                                    mTvTaskName.setTextColor(mColorid);
                                    if (mHasCenterLine) {
                                        mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        mTvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvTaskName.measure(spec, spec);
                                    int textWidth = mTvTaskName.getMeasuredWidth();
                                    llParams = new LinearLayout.LayoutParams(width + textWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    mTvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                //左边加号/有子任务情况下添加图标
                                if (hasChilren) {
                                    LinearLayout mLLExpend = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, layout, false);
                                    ImageView mIvExpend = (ImageView) mLLExpend.findViewById(R.id.iv_expend);
                                    // 取不到时退回第一个子view
                                    if (mIvExpend == null) {
                                        mIvExpend = (ImageView) mLLExpend.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        mIvExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        mIvExpend.setImageResource(R.drawable.ic_minus);
                                    }

                                    // The icon sits before the bar, so the row grows by the icon
                                    // width and its left margin moves left by the same amount; the
                                    // bar itself stays at its computed x.
                                    llParams.width += mLLExpend.getLayoutParams().width;
                                    layout.addView(mLLExpend, 0);
                                    left -= mLLExpend.getLayoutParams().width;
                                    mLLExpend.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, chargeTasksKV.tasks);
                                        }
                                    });
                                }
                                // The margin is set after the icon adjustment, so it includes the
                                // icon's shift.
                                llParams.setMargins(left, 0, 0, 0);
                                layout.setLayoutParams(llParams);
                                layout.addView(taskMemberChartView);
                                if (mTextOut) {
                                    layout.addView(mTvTaskName);
                                }
                                // Type 2 always gets a new row. Otherwise getChildrenWidth tries
                                // each existing row in order and inserts the layout into the first
                                // row where it does not overlap. A new row is created only if
                                // every row refuses, or if there is none.
                                boolean needNewLine = false;
                                //类型2单独占一行
                                if (task.getTimeType() == 2) {
                                    needNewLine = true;
                                } else {
                                    if (mUserTasksLayout.getChildCount() != 0) {
                                        for (int l = 0; l < mUserTasksLayout.getChildCount(); l++) {
                                            // Every child of an account block is a RelativeLayout
                                            // row created in one of these branches, so the cast
                                            // holds.
                                            if (!getChildrenWidth((RelativeLayout) mUserTasksLayout.getChildAt(l), left, llParams.width, layout)) {
                                                needNewLine = false;
                                                break;
                                            } else {
                                                needNewLine = true;
                                            }
                                        }
                                    } else {
                                        needNewLine = true;
                                    }
                                }
                                //需要换行时新建一个RelativeLayout
                                if (needNewLine) {
                                    RelativeLayout mLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    // The new row is as wide as margin plus layout and one
                                    // mLineHeight tall. Adding the layout converts its
                                    // LinearLayout params, so the left margin is copied onto the
                                    // new RelativeLayout params.
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(llParams.width + llParams.leftMargin, mLineHeight);
                                    mLayout.setLayoutParams(params2);
                                    mUserTasksLayout.addView(mLayout);
                                    mLayout.addView(layout);
                                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                    relativeParams.leftMargin = llParams.leftMargin;
                                }
                                //只有dead_line
                            } else if (TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {
                                // Deadline-only bars get no left margin. They are drawn from x 0
                                // to the later of two points, and the earlier point goes to
                                // setTask as a start.
                                int left = 0, width;
                                int endLeft = 0;
                                int endFront = 0;
                                // endFront is the x of the day before the deadline.
                                for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                    View view = mTopCalendarViews.get(k);
                                    if (view.getTag().equals(endFrontDayTag)) {
                                        endFront = view.getLeft();
                                        if (mShowMode == 0) {
                                            if (endFront == 0) {
                                                if (mEndFrontDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    endFront = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                    endFront += minOutterWidth;
                                                } else if (mEndFrontDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    endFront = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                    endFront += minOutterWidth;
                                                }
                                            } else {
                                                endFront += getCurrentTimeOffset(mEndFrontDayDate);
                                            }
                                        } else if (mShowMode == 1) {
                                            endFront += getCurrentTimeOffset(mEndFrontDayDate);
                                        } else if (mShowMode == 2) {
                                            endFront += getCurrentTimeOffset(mEndFrontDayDate);
                                        }
                                    }
                                }


                                // Not completed: a future deadline gives only endLeft, and left
                                // stays 0. A past deadline also gives left as today's x.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    // Compares the deadline with "now" as taken when this task's
                                    // views were set up.
                                    if (mEndDate.getTime() > mCurrentDate.getTime()) {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(endTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(currentTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left += minOutterWidth;
                                                        } else if (mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left += minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getCurrentTimeOffset(mCurrentDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getCurrentTimeOffset(mCurrentDate);
                                                } else if (mShowMode == 2) {
                                                    left += getCurrentTimeOffset(mCurrentDate);
                                                }
                                            }
                                            if (view.getTag().equals(endTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //不为空，完成时间和到期时间哪个都有可能大
                                    if (mCompleteDate.getTime() <= mEndDate.getTime()) {
                                        // Completed no later than the deadline: the two points are
                                        // the completion and the day before it. Otherwise they are
                                        // the completion and the deadline.
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(completeFrontTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        } else if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                } else if (mShowMode == 2) {
                                                    left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left += minOutterWidth;
                                                        } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left += minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    left += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(endTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Width reaches the later point, and is never under
                                // minOutterWidth. Today at 900 and a deadline at 700 give width
                                // 900, with 700 passed as the start.
                                width = Math.max(left, endLeft) > minOutterWidth ? Math.max(left, endLeft) : minOutterWidth;
                                // Deadline-only bars always get a label beside them, since no case
                                // below clears mTextOut.
                                boolean mTextOut = true;
                                int mColorid = res().getColor(R.color.text_main);
                                boolean mHasCenterLine = false;
                                // Types 2 and 5 keep the main text color; types 7 and 8 use gray
                                // with strike-through.
                                switch (task.getTimeType()) {
                                    case 2:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.text_main);
                                        break;
                                    case 5:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.text_main);
                                        break;
                                    case 7:
                                    case 8:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.tab_unselected_gray);
                                        mHasCenterLine = true;
                                        break;
                                }
                                showExpend(task, chargeTasksKV.charge.accountId);
                                // The last argument is the deadline's distance from the day before
                                // it. If the task was completed by its deadline, it is completion
                                // minus the day before completion instead.
                                if (TextUtils.isEmpty(completeTime) || mCompleteDate.getTime() > mEndDate.getTime()) {
                                    taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width, Math.min(left, endLeft), mTextOut, endLeft - endFront);
                                } else {
                                    taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width, Math.min(left, endLeft), mTextOut, endLeft - left);
                                }

                                //设置Bar宽度和高度
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                taskMemberChartView.setLayoutParams(params);

                                LinearLayout layout = new LinearLayout(SubordinateTaskActivity.this);
                                layout.setGravity(Gravity.CENTER_VERTICAL);
                                layout.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView mTvTaskName = null;
                                if (mTextOut) {
                                    mTvTaskName = new TextView(SubordinateTaskActivity.this);
                                    mTvTaskName.setMaxWidth(mMaxTextWidth);
                                    mTvTaskName.setSingleLine();
                                    mTvTaskName.setTextSize(14);
                                    mTvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvTaskName.setGravity(Gravity.CENTER);
                                    mTvTaskName.setText(task.taskName);
                                    mTvTaskName.setTextColor(mColorid);
                                    if (mHasCenterLine) {
                                        mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        mTvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvTaskName.measure(spec, spec);
                                    int textWidth = mTvTaskName.getMeasuredWidth();
                                    llParams = new LinearLayout.LayoutParams(width + textWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    mTvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                layout.setLayoutParams(llParams);
                                layout.addView(taskMemberChartView);
                                if (mTextOut) {
                                    layout.addView(mTvTaskName);
                                }
                                // Deadline-only bars never share a row and get no expand icon.
                                RelativeLayout mLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight);
                                mLayout.setLayoutParams(params2);
                                mUserTasksLayout.addView(mLayout);
                                mLayout.addView(layout);
                                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                relativeParams.leftMargin = llParams.leftMargin;

                                //开始时间和到期时间都有
                            } else if (!TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {
                                // Both start and deadline: the bar runs from the start to the
                                // deadline, to today when overdue, or to completion. dueWidth
                                // carries the deadline's distance from the start in the overdue
                                // and late-completion cases.
                                int left = 0, width, dueWidth = 0;
                                int right = 0;
                                int endLeft = 0;
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    //结束时间大于当前时间
                                    if (mEndDate.getTime() > mCurrentDate.getTime()) {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        //周六
                                                        if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                            //周日
                                                        } else if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, view);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, view);
                                                }
                                            }
                                            if (view.getTag().equals(endTag)) {
                                                right = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (right == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            right = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            right = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        }
                                                    } else {
                                                        right += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    right += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    right += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        // Deadline still ahead, so dueWidth stays 0.
                                        width = right - left;

                                        //结束时间已过，延伸到当前时间
                                    } else {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        } else if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, view);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, view);
                                                }
                                            }
                                            if (view.getTag().equals(currentTag)) {
                                                right = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (right == 0) {
                                                        if (mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            right = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        } else if (mCurrentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            right = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        }
                                                    } else {
                                                        right += getCurrentTimeOffset(mCurrentDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    right += getCurrentTimeOffset(mCurrentDate);
                                                } else if (mShowMode == 2) {
                                                    right += getCurrentTimeOffset(mCurrentDate);
                                                }
                                            }
                                            if (view.getTag().equals(endTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        width = right - left;
                                        // Overdue: the bar reaches today and dueWidth marks the
                                        // deadline. A start at 200, deadline at 500 and today at
                                        // 800 give width 600 and dueWidth 300.
                                        dueWidth = endLeft - left;

                                    }

                                    //已经完成
                                } else {
                                    //完成时间不晚于开始时间
                                    if (mCompleteDate.getTime() <= mStartDate.getTime()) {
                                        // Here the day before completion takes the place of the
                                        // start, so the bar covers the last day up to completion.
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(completeTag)) {
                                                right = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (right == 0) {
                                                        if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            right = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            right = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        }
                                                    } else {
                                                        right += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    right += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    right += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(completeFrontTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        } else if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                } else if (mShowMode == 2) {
                                                    left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                }
                                            }
                                        }
                                    } else {
                                        // Completion after the start: the bar runs from start to
                                        // completion, and the deadline x is found for dueWidth.
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View view = mTopCalendarViews.get(k);
                                            if (view.getTag().equals(startTag)) {
                                                left = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        } else if (mStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            left -= minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, view);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, view);
                                                }
                                            }
                                            if (view.getTag().equals(completeTag)) {

                                                right = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (right == 0) {
                                                        if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            right = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            right = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            right += minOutterWidth;
                                                        }
                                                    } else {
                                                        right += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    right += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    right += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (view.getTag().equals(endTag)) {
                                                endLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        } else if (mEndCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                            endLeft += minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                    // dueWidth is set only when the completion x is not left of
                                    // the deadline x; otherwise it stays 0.
                                    if (right < endLeft) {
                                        width = right - left;
                                    } else {
                                        width = right - left;
                                        dueWidth = endLeft - left;
                                    }
                                }
                                // A bar is never narrower than minOutterWidth.
                                width = width > minOutterWidth ? width : minOutterWidth;
                                boolean mTextOut = true;
                                int mColorid = res().getColor(R.color.text_main);
                                boolean mHasCenterLine = false;
                                // Type 0 gets no separate label when at least 232dp wide. Type 4
                                // is labelled outside, type 6 behaves as for start-only bars, and
                                // type 9 is labelled in gray with strike-through.
                                switch (task.getTimeType()) {
                                    case 0:
                                        if (width >= mTimeMinTextLength) {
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
                                        if (width >= mTimeMinTextLength) {
                                            mTextOut = false;
                                        } else {
                                            mTextOut = true;
                                            mColorid = res().getColor(R.color.tab_unselected_gray);
                                        }
                                        mHasCenterLine = true;
                                        break;
                                    case 9:
                                        mTextOut = true;
                                        mColorid = res().getColor(R.color.tab_unselected_gray);
                                        mHasCenterLine = true;
                                        break;
                                }
                                taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width, dueWidth, mTextOut);
                                //设置Bar宽度和高度
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                taskMemberChartView.setLayoutParams(params);

                                LinearLayout layout = new LinearLayout(SubordinateTaskActivity.this);
                                layout.setGravity(Gravity.CENTER_VERTICAL);
                                layout.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView mTvTaskName = null;
                                if (mTextOut) {
                                    mTvTaskName = new TextView(SubordinateTaskActivity.this);
                                    mTvTaskName.setMaxWidth(mMaxTextWidth);
                                    mTvTaskName.setSingleLine();
                                    mTvTaskName.setTextSize(14);
                                    mTvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvTaskName.setGravity(Gravity.CENTER);
                                    mTvTaskName.setText(task.taskName);
                                    mTvTaskName.setTextColor(mColorid);
                                    if (mHasCenterLine) {
                                        mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        mTvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvTaskName.measure(spec, spec);
                                    int textWidth = mTvTaskName.getMeasuredWidth();
                                    llParams = new LinearLayout.LayoutParams(width + textWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    mTvTaskName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                //左边加号
                                //存在子任务
                                if (hasChilren) {
                                    // Same icon handling as in the start-only branch.
                                    LinearLayout mLLExpend = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, layout, false);
                                    ImageView mIvExpend = (ImageView) mLLExpend.findViewById(R.id.iv_expand);
                                    // 取不到时退回第一个子view
                                    if (mIvExpend == null) {
                                        mIvExpend = (ImageView) mLLExpend.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        mIvExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        mIvExpend.setImageResource(R.drawable.ic_minus);
                                    }
                                    llParams.width += mLLExpend.getLayoutParams().width;
                                    layout.addView(mLLExpend, 0);
                                    left -= mLLExpend.getLayoutParams().width;
                                    mLLExpend.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, chargeTasksKV.tasks);
                                        }
                                    });
                                }
                                llParams.setMargins(left, 0, 0, 0);
                                layout.setLayoutParams(llParams);
                                layout.addView(taskMemberChartView);
                                if (mTextOut) {
                                    layout.addView(mTvTaskName);
                                }
                                // Same row packing as in the start-only branch.
                                boolean needNewLine = false;
                                //类型2单独占一行
                                if (task.getTimeType() == 2) {
                                    needNewLine = true;
                                } else {
                                    if (mUserTasksLayout.getChildCount() != 0) {
                                        for (int l = 0; l < mUserTasksLayout.getChildCount(); l++) {
                                            if (!getChildrenWidth((RelativeLayout) mUserTasksLayout.getChildAt(l), left, llParams.width, layout)) {
                                                needNewLine = false;
                                                break;
                                            } else {
                                                needNewLine = true;
                                            }
                                        }
                                    } else {
                                        needNewLine = true;
                                    }
                                }
                                //需要换行时新建一个RelativeLayout
                                if (needNewLine) {
                                    RelativeLayout mLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(llParams.width + llParams.leftMargin, mLineHeight);
                                    mLayout.setLayoutParams(params2);
                                    mUserTasksLayout.addView(mLayout);
                                    mLayout.addView(layout);
                                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                    relativeParams.leftMargin = llParams.leftMargin;
                                }

                            } else if (TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {
                                int left = 0, width;
                                int endLeft = 0;
                                //无开始和到期时间
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    // No start, deadline or completion: the bar spans the whole
                                    // header width from x 0, with no separate label, on its own
                                    // row.
                                    int width2 = mLlTopCalendar.getMeasuredWidth();
                                    taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width2, 0, false);
                                    LinearLayout layout = new LinearLayout(SubordinateTaskActivity.this);
                                    layout.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width2, LinearLayout.LayoutParams.MATCH_PARENT);
                                    layout.setLayoutParams(llParams);
                                    layout.addView(taskMemberChartView);
                                    RelativeLayout mLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight);
                                    mLayout.setLayoutParams(params2);
                                    mUserTasksLayout.addView(mLayout);
                                    mLayout.addView(layout);
                                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                    relativeParams.leftMargin = llParams.leftMargin;
                                } else {
                                    // Completion only: the points are the completion and the day
                                    // before it. The bar runs from x 0 to the later of them and
                                    // always has a label beside it.
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View view = mTopCalendarViews.get(k);
                                        if (view.getTag().equals(completeTag)) {
                                            endLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (endLeft == 0) {
                                                    if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                        endLeft += minOutterWidth;
                                                    } else if (mCompleteCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                        endLeft += minOutterWidth;
                                                    }
                                                } else {
                                                    endLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                endLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                endLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (view.getTag().equals(completeFrontTag)) {
                                            left = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (left == 0) {
                                                    if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth;
                                                        left -= minOutterWidth;
                                                    } else if (mCompleteFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth;
                                                        left -= minOutterWidth;
                                                    }
                                                } else {
                                                    left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                                }
                                            } else if (mShowMode == 1) {
                                                left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                            } else if (mShowMode == 2) {
                                                left += getCompleteFrontDayTimeOffset(mCompleteFrontDate);
                                            }
                                        }
                                    }
                                    width = Math.max(left, endLeft) > minOutterWidth ? Math.max(left, endLeft) : minOutterWidth;
                                    boolean mTextOut = true;
                                    int mColorid = res().getColor(R.color.text_main);
                                    boolean mHasCenterLine = false;
                                    showExpend(task, chargeTasksKV.charge.accountId);
                                    taskMemberChartView.setTask(task, mTopCalendarWidth, mShowMode, task.getTimeType(), width, Math.min(left, endLeft), mTextOut, endLeft - left);
                                    //设置Bar宽度和高度
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    taskMemberChartView.setLayoutParams(params);

                                    LinearLayout layout = new LinearLayout(SubordinateTaskActivity.this);
                                    layout.setGravity(Gravity.CENTER_VERTICAL);
                                    layout.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

                                    TextView mTvTaskName = null;
                                    if (mTextOut) {
                                        mTvTaskName = new TextView(SubordinateTaskActivity.this);
                                        mTvTaskName.setMaxWidth(mMaxTextWidth);
                                        mTvTaskName.setSingleLine();
                                        mTvTaskName.setTextSize(14);
                                        mTvTaskName.setEllipsize(TextUtils.TruncateAt.END);
                                        mTvTaskName.setGravity(Gravity.CENTER);
                                        mTvTaskName.setText(task.taskName);
                                        mTvTaskName.setTextColor(mColorid);
                                        if (mHasCenterLine) {
                                            mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        } else {
                                            mTvTaskName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                        }
                                        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                        mTvTaskName.measure(spec, spec);
                                        int textWidth = mTvTaskName.getMeasuredWidth();
                                        llParams = new LinearLayout.LayoutParams(width + textWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                        mTvTaskName.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                            }
                                        });
                                    }

                                    layout.setLayoutParams(llParams);
                                    layout.addView(taskMemberChartView);
                                    if (mTextOut) {
                                        layout.addView(mTvTaskName);
                                    }
                                    RelativeLayout mLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight);
                                    mLayout.setLayoutParams(params2);
                                    mUserTasksLayout.addView(mLayout);
                                    mLayout.addView(layout);
                                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                    relativeParams.leftMargin = llParams.leftMargin;
                                }

                            }
                        }
                    }
                    //是否被隐藏
                    if (chargeTasksKV.charge.hidden) {
                        // A hidden account's block shrinks to a gray 40dp strip as wide as the
                        // header and loses every bar built above. The cast works because the
                        // params were set as LinearLayout params at creation.
                        LinearLayout.LayoutParams hiddenParams = (LinearLayout.LayoutParams) mUserTasksLayout.getLayoutParams();
                        hiddenParams.height = DisplayUtil.dp2Px(40);
                        hiddenParams.width = mTopCalendarWidth;
                        mUserTasksLayout.setLayoutParams(hiddenParams);
                        mUserTasksLayout.setBackgroundColor(res().getColor(R.color.gray_alpha));
                        mUserTasksLayout.removeAllViews();
                    }
                    // Separators on the right follow the same type-3 rule as the left column, so
                    // both columns list the same sequence.
                    View line = LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.item_sub_line, null);
                    if (i > 0) {
                        if (chargeTasksKV.charge.type != 3 && mSubordinateTaskGanttData.accountTasksKVs.get(i - 1).charge.type == 3) {
                            mLlTaskContainer.addView(line);
                            // If the list holds no earlier separator, index i is the slot of this
                            // account's layout, which was appended earlier in this iteration. The
                            // separator then lands just before it, as in mLlTaskContainer.
                            mUserLayouts.add(i, line);
                        }
                    }
                    // The block is added after its separator, so the container order is separator,
                    // then block.
                    mLlTaskContainer.addView(mUserTasksLayout);
                }

                // Another 100 ms later the blocks have been measured.
                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlRightVerticalLineBg.removeAllViews();
                        //对齐左侧头像
                        for (View layout : mUserLayouts) {
                            // Each left row takes the height of the right block whose id equals
                            // its tag's hashCode, plus the block's vertical margins; three 40dp
                            // rows and a 1dp bottom margin give 121dp. A block not yet measured
                            // (height 0) is left alone.
                            for (View view : mUserAvatarViews) {
                                if (layout.getId() == view.getTag().hashCode()) {
                                    int height = layout.getHeight();
                                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                                    int marTopBottom = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                                    if (height != 0) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                                        params.height = height + marTopBottom;
                                        view.setLayoutParams(params);
                                    }
                                }
                            }
                        }

                        // The separator layer is stretched to the whole chart so its lines span
                        // every block.
                        RelativeLayout.LayoutParams llparams = (RelativeLayout.LayoutParams) mLlRightVerticalLineBg.getLayoutParams();
                        llparams.height = mLlTaskContainer.getMeasuredHeight();
                        llparams.width = mLlTopCalendar.getMeasuredWidth();
                        mLlRightVerticalLineBg.setLayoutParams(llparams);

                        // One separator per entry except the last, each pushed down by a top
                        // margin equal to that entry's measured height.
                        for (int i = 0; i < mUserLayouts.size(); i++) {
                            LinearLayout layout = (LinearLayout) mUserLayouts.get(i);
                            if (i < mUserLayouts.size() - 1) {
                                LinearLayout line = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
                                params.width = mLlTopCalendar.getMeasuredWidth();
                                params.setMargins(0, layout.getMeasuredHeight(), 0, 0);
                                line.setLayoutParams(params);
                                mLlRightVerticalLineBg.addView(line);
                            }
                        }

                        // If the chart is shorter than the space from the right scroll view's top
                        // to the screen bottom, a filler tagged "empty" takes the rest. A screen
                        // of 2000, a top of 300 and a chart of 1200 give a 500 px filler.
                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);
                        int screenHeight = DisplayUtil.getScreenHeightPixel();
                        int containerHeight = mLlTaskContainer.getMeasuredHeight();
                        View view = new View(SubordinateTaskActivity.this);
                        view.setTag("empty");
                        if (containerHeight < screenHeight - mLocationRightContainer[1]) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - mLocationRightContainer[1] - containerHeight);
                            view.setLayoutParams(params);
                            mLlTaskContainer.addView(view);
                        } else {
                            if (!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag())) {
                                if (mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                                    mLlTaskContainer.removeView(view);
                                }
                            }
                        }

                        // The left column was rebuilt, so the floating header is refreshed for the
                        // current row.
                        changeFloatUserData();
                    }
                }, 100);
            }
        }, 100);

    }

    /**
     * True when any id in subTaskIds matches a task in the given list, which is one account's
     * tasks. Subtasks under other accounts do not count.
     */
    private boolean isShowExpendIcon(final GanttTasks task, ArrayList<GanttTasks> tasks) {
        if (task.subTaskIds != null && task.subTaskIds.size() > 0) {
            for (String subTaskId : task.subTaskIds) {
                for (GanttTasks mTask : tasks) {
                    if (mTask.taskId.equals(subTaskId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fills the floating header from the account at mSelectUserIndex when that index is within
     * accountTasksKVs; otherwise the header is left as it is.
     */
    private void changeFloatUserData() {
        if (mSubordinateTaskGanttData != null) {
            if (mSubordinateTaskGanttData.accountTasksKVs != null) {
                if (mSelectUserIndex < mSubordinateTaskGanttData.accountTasksKVs.size()) {
                    if (mSelectUserIndex >= 0) {
                        if (mSelectUserIndex <= mSubordinateTaskGanttData.accountTasksKVs.size() - 1) {
                            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(mSelectUserIndex);
                            ImageLoader.displayAvatar(this, chargeTasksKV.charge.avatar, mRivCurrentUserAvatar);
                            // A blank name leaves the previous name on screen.
                            if (!StringUtil.isBlank(chargeTasksKV.charge.fullname)) {
                                mTvCurrentUserName.setText(chargeTasksKV.charge.fullname);
                            }
                            // Same count rule as the left rows, capped at "999+".
                            if (getTaskShowSize(chargeTasksKV) > 0) {
                                mTvCurrentTaskCount.setVisibility(View.VISIBLE);
                                mTvCurrentTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
                            } else {
                                mTvCurrentTaskCount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Offset of task.start_time inside its header column. Day mode spreads 9:00..18:00 over the
     * column: before 9 gives 0, from 18 width - 4dp, otherwise (hour - 9) * width / 9, so 13:00 in
     * a 112 px column gives 49. Week mode gives each day 1/7 of the column (Monday first, Sunday
     * last), or 1/5 with weekends hidden, plus an hour share. Month mode uses day width times the
     * date plus an hour share.
     */
    public int getStartTimeOffset(GanttTasks task, View view) {
        int offset = 0;
        //计算任务时间
        Date startDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm:ss");
        //计算左侧位置
        Calendar mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTime(startDate);
        int currentDay = mStartCalendar.get(Calendar.DATE);
        int maxMonthDays = mStartCalendar.getActualMaximum(Calendar.DATE);

        if (mShowMode == 0) {
            int hour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                offset = 0;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {
            int mCurrentWeek = mStartCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu, percent;
            if (mShowWeekend) {
                double fenmu = 7F;
                kedu = getAreaWidth() / fenmu;
                // Sunday (1) goes to slot 6 and Monday (2) to slot 0. With 96dp = 192 px, a
                // Wednesday at 12:00 gives (4 - 2) / 7 * 192 = 54.9 plus an hour share of (int)(3
                // * 27.43 / 9) = 9, so 63.
                percent = (mCurrentWeek == 1 ? 6 : mCurrentWeek - 2) / fenmu;
                int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
                offset = (int) (getAreaWidth() * percent + hourOffset);
            } else {
                double fenmu = 5F;
                kedu = getAreaWidth() / fenmu;
                // With weekends hidden, a weekend start goes to the column's end, 4dp inside it.
                if (mCurrentWeek == 7 || mCurrentWeek == 1) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    percent = (mCurrentWeek - 2) / fenmu;
                    int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
                    offset = (int) (getAreaWidth() * percent + hourOffset);
                }
            }
        } else if (mShowMode == 2) {
            // Day width is truncated to an int. With 136dp = 272 px and a 30-day month it is 9, so
            // day 15 at 10:00 gives 135 + 1 = 136.
            int kedu = (int) (getAreaWidth() / Double.parseDouble(new StringBuilder().append(maxMonthDays).append(".0").toString()));
            int dayOffset = kedu * currentDay;
            int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
            offset = dayOffset + hourOffset;
        }
        return offset;
    }

    /**
     * Same computation as getStartTimeOffset, for any given date; it is used for the day before
     * completion.
     */
    public int getCompleteFrontDayTimeOffset(Date currentDate) {
        int offset = 0;
        //计算左侧位置
        Calendar mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTime(currentDate);
        int currentDay = mStartCalendar.get(Calendar.DATE);
        int maxMonthDays = mStartCalendar.getActualMaximum(Calendar.DATE);

        if (mShowMode == 0) {
            int hour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                offset = 0;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {
            int mCurrentWeek = mStartCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu, percent;
            if (mShowWeekend) {
                double fenmu = 7F;
                kedu = getAreaWidth() / fenmu;
                percent = (mCurrentWeek == 1 ? 6 : mCurrentWeek - 2) / fenmu;
                int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
                offset = (int) (getAreaWidth() * percent + hourOffset);
            } else {
                double fenmu = 5F;
                kedu = getAreaWidth() / fenmu;
                if (mCurrentWeek == 7 || mCurrentWeek == 1) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    percent = (mCurrentWeek - 2) / fenmu;
                    int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
                    offset = (int) (getAreaWidth() * percent + hourOffset);
                }
            }
        } else if (mShowMode == 2) {
            int kedu = (int) (getAreaWidth() / Double.parseDouble(new StringBuilder().append(maxMonthDays).append(".0").toString()));
            int dayOffset = kedu * currentDay;
            int hourOffset = getOfssetByStartHour(mStartCalendar, kedu);
            offset = dayOffset + hourOffset;
        }
        return offset;

    }

    /**
     * Places a start hour within one day slot kedu: before 9 gives 0, 9..17 give (hour - 9) * kedu
     * / 9, 18 or later gives kedu - 4dp. With kedu 27.43, 15:00 gives (int)(6 * 3.05) = 18.
     */
    public int getOfssetByStartHour(Calendar calendar, double kedu) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int offset;
        if (hour < 9) {
            offset = 0;
        } else if (hour < 18) {
            offset = (int) ((hour - 9) * (kedu / 9));
        } else {
            offset = (int) (kedu - minOutterWidth);
        }

        return offset;
    }

    /**
     * End variant of the hour rule: before 9 gives 4dp, 9..17 give the same share as for starts,
     * 18 or later gives the full kedu. An end is therefore never left of a start at the same hour.
     */
    public int getOfssetByEndHour(Calendar calendar, double kedu) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int offset;
        if (hour < 9) {
            offset = minOutterWidth;
        } else if (hour < 18) {
            offset = (int) ((hour - 9) * (kedu / 9));
        } else {
            offset = (int) kedu;
        }

        return offset;
    }

    /**
     * Offset of task.dead_line inside its column, biased toward the end. Day mode gives 4dp up to
     * hour 9, the full width from 18, otherwise (hour - 9) * width / 9, so 17:00 in 112 px gives
     * 99. Week mode and month mode use the end-hour rule within the day slot.
     */
    public int getEndTimeOffset(GanttTasks task) {
        int offset = 0;
        //计算任务时间
        Date endDate = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm:ss");
        //计算左侧位置
        Calendar mEndCalendar = Calendar.getInstance();
        mEndCalendar.setTime(endDate);
        int hour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
        int currentDay = mEndCalendar.get(Calendar.DATE);
        int maxMonthDays = mEndCalendar.getActualMaximum(Calendar.DATE);
        if (mShowMode == 0) {
            // hour <= 9 here, unlike < 9 in the start methods, so a deadline in the 9 o'clock hour
            // still gets 4dp.
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }

        } else if (mShowMode == 1) {
            int mCurrentWeek = mEndCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu, percent;
            if (mShowWeekend) {
                double fenmu = 7F;
                kedu = getAreaWidth() / fenmu;
                percent = (mCurrentWeek == 1 ? 6 : mCurrentWeek - 2) / fenmu;
                int hourOffset = getOfssetByEndHour(mEndCalendar, kedu);
                offset = (int) (getAreaWidth() * percent + hourOffset);
            } else {
                double fenmu = 5F;
                kedu = getAreaWidth() / fenmu;
                // With weekends hidden, a weekend deadline sits 4dp beyond the column's width,
                // inside the next week's column.
                if (mCurrentWeek == 7 || mCurrentWeek == 1) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    percent = (mCurrentWeek - 2) / fenmu;
                    int hourOffset = getOfssetByEndHour(mEndCalendar, kedu);
                    offset = (int) (getAreaWidth() * percent + hourOffset);
                }
            }

        } else if (mShowMode == 2) {
            int kedu = (int) (getAreaWidth() / Double.parseDouble(new StringBuilder().append(maxMonthDays).append(".0").toString()));
            int dayOffset = kedu * currentDay;
            int hourOffset = getOfssetByEndHour(mEndCalendar, kedu);
            offset = dayOffset + hourOffset;
        }
        return offset;
    }

    /**
     * Offset of any given date (today, the day after a start, the day before a deadline) by the
     * same rules as getEndTimeOffset, except that month mode uses the start-hour rule.
     */
    public int getCurrentTimeOffset(Date currentDate) {
        int offset = 0;
        //计算左侧位置
        Calendar mEndCalendar = Calendar.getInstance();
        mEndCalendar.setTime(currentDate);
        //小时数
        int hour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
        //号
        int currentDay = mEndCalendar.get(Calendar.DATE);
        //天数
        int maxMonthDays = mEndCalendar.getActualMaximum(Calendar.DATE);

        if (mShowMode == 0) {
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }

        } else if (mShowMode == 1) {
            int mCurrentWeek = mEndCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu, percent;
            if (mShowWeekend) {
                double fenmu = 7F;
                kedu = getAreaWidth() / fenmu;
                percent = (mCurrentWeek == 1 ? 6 : mCurrentWeek - 2) / fenmu;
                int hourOffset = getOfssetByEndHour(mEndCalendar, kedu);
                offset = (int) (getAreaWidth() * percent + hourOffset);
            } else {
                double fenmu = 5F;
                kedu = getAreaWidth() / fenmu;
                if (mCurrentWeek == 7 || mCurrentWeek == 1) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    percent = (mCurrentWeek - 2) / fenmu;
                    int hourOffset = getOfssetByEndHour(mEndCalendar, kedu);
                    offset = (int) (getAreaWidth() * percent + hourOffset);
                }
            }

        } else if (mShowMode == 2) {
            int kedu = (int) (getAreaWidth() / Double.parseDouble(new StringBuilder().append(maxMonthDays).append(".0").toString()));
            int dayOffset = kedu * currentDay;
            int hourOffset = getOfssetByStartHour(mEndCalendar, kedu);
            offset = dayOffset + hourOffset;
        }
        return offset;
    }

    /**
     * Offset of task.completeTime by the same rules as getEndTimeOffset.
     */
    public int getCompleteTimeOffset(GanttTasks task) {
        int offset = 0;
        //计算任务时间
        Date completeDate = DateUtil.getDate(task.completeTime, "yyyy-MM-dd HH:mm:ss");
        //计算左侧位置
        Calendar mCompleteCalendar = Calendar.getInstance();
        mCompleteCalendar.setTime(completeDate);
        int hour = mCompleteCalendar.get(Calendar.HOUR_OF_DAY);
        int currentDay = mCompleteCalendar.get(Calendar.DATE);
        int maxMonthDays = mCompleteCalendar.getActualMaximum(Calendar.DATE);

        if (mShowMode == 0) {
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }

        } else if (mShowMode == 1) {
            int mCurrentWeek = mCompleteCalendar.get(Calendar.DAY_OF_WEEK);
            double kedu, percent;
            if (mShowWeekend) {
                double fenmu = 7F;
                kedu = getAreaWidth() / fenmu;
                percent = (mCurrentWeek == 1 ? 6 : mCurrentWeek - 2) / fenmu;
                int hourOffset = getOfssetByEndHour(mCompleteCalendar, kedu);
                offset = (int) (getAreaWidth() * percent + hourOffset);
            } else {
                double fenmu = 5F;
                kedu = getAreaWidth() / fenmu;
                if (mCurrentWeek == 7 || mCurrentWeek == 1) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    percent = (mCurrentWeek - 2) / fenmu;
                    int hourOffset = getOfssetByEndHour(mCompleteCalendar, kedu);
                    offset = (int) (getAreaWidth() * percent + hourOffset);
                }
            }

        } else if (mShowMode == 2) {
            int kedu = (int) (getAreaWidth() / Double.parseDouble(new StringBuilder().append(maxMonthDays).append(".0").toString()));
            int dayOffset = kedu * currentDay;
            int hourOffset = getOfssetByEndHour(mCompleteCalendar, kedu);
            offset = dayOffset + hourOffset;
        }
        return offset;
    }


    /**
     * Returns the header tag a date falls under in the current mode, matching the tags the
     * renderers set. Days use "yyyy-MM-dd" and months "yyyy-MM"; weeks use the Monday-to-Sunday
     * (or Monday-to-Friday) span in the week renderer's format. date is read in day and month
     * mode, calendar in week mode.
     */
    private String getTagByDate(Date date, Calendar calendar) {
        String tag = "";
        if (mShowMode == 0) {
            tag = DateUtil.getStr(date, "yyyy-MM-dd");
        } else if (mShowMode == 1) {
            Calendar mStartCalendar = Calendar.getInstance();
            mStartCalendar.setTime(calendar.getTime());
            Calendar mEndCalendar = Calendar.getInstance();
            mEndCalendar.setTime(calendar.getTime());
            int mCurrentWeek;
            int startYear, startMonth, startDay;
            int endYear, endMonth, endDay;
            if (mShowWeekend) {
                mCurrentWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Weekends shown: Sunday (1) reaches back six days to Monday, and Monday (2)
                // forward six days to Sunday. Other days go back mCurrentWeek - 2 and forward 8 -
                // mCurrentWeek.
                if (mCurrentWeek == 1) {
                    for (int i = 0; i < 6; i++) {
                        mStartCalendar.set(Calendar.DATE, mStartCalendar.get(Calendar.DATE) - 1);
                    }
                } else if (mCurrentWeek == 2) {
                    for (int i = 0; i < 6; i++) {
                        mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                    }
                } else {
                    for (int i = 0; i < mCurrentWeek - 2; i++) {
                        mStartCalendar.set(Calendar.DATE, mStartCalendar.get(Calendar.DATE) - 1);
                    }
                    for (int i = 0; i < 8 - mCurrentWeek; i++) {
                        mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                    }
                }
            } else {
                mCurrentWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Weekends hidden, the span is Monday to Friday. A Wednesday (4) on the 10th goes
                // back 2 to the 8th and forward 6 - 4 = 2 to the 12th. Saturday the 13th goes back
                // 5 and 1 back, and Sunday the 14th back 6 and 2 back, so all three give "8-12".
                if (mCurrentWeek == 1) {
                    for (int i = 0; i < 6; i++) {
                        mStartCalendar.set(Calendar.DATE, mStartCalendar.get(Calendar.DATE) - 1);
                    }
                    for (int i = 0; i < 2; i++) {
                        mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) - 1);
                    }
                } else if (mCurrentWeek == 2) {
                    for (int i = 0; i < 4; i++) {
                        mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                    }
                } else {
                    if (mCurrentWeek == 7) {
                        for (int i = 0; i < 5; i++) {
                            mStartCalendar.set(Calendar.DATE, mStartCalendar.get(Calendar.DATE) - 1);
                        }
                        for (int i = 0; i < 1; i++) {
                            mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) - 1);
                        }
                    } else {
                        for (int i = 0; i < mCurrentWeek - 2; i++) {
                            mStartCalendar.set(Calendar.DATE, mStartCalendar.get(Calendar.DATE) - 1);
                        }
                        for (int i = 0; i < 6 - mCurrentWeek; i++) {
                            mEndCalendar.set(Calendar.DATE, mEndCalendar.get(Calendar.DATE) + 1);
                        }
                    }
                }
            }
            startYear = mStartCalendar.get(Calendar.YEAR);
            startMonth = mStartCalendar.get(Calendar.MONTH) + 1;
            startDay = mStartCalendar.get(Calendar.DATE);
            endYear = mEndCalendar.get(Calendar.YEAR);
            endMonth = mEndCalendar.get(Calendar.MONTH) + 1;
            endDay = mEndCalendar.get(Calendar.DATE);
            // Uses the same separators and unpadded numbers as the week renderer's tag, so equals
            // can match the two.
            tag = startYear + "-" + endYear + " " + startMonth + "-" + endMonth + " " + startDay + "-" + endDay;
        } else if (mShowMode == 2) {
            // Same "yyyy-MM" tag as the month renderer.
            tag = DateUtil.getStr(date, "yyyy-MM");
        }
        return tag;
    }

    /**
     * Tries to fit linearLayout, spanning marLeft to marLeft + width, into one row without
     * overlap. An empty row takes it directly. Otherwise only the row's first child is compared:
     * the layout goes before it if it ends left of the child's margin, or after it if it starts
     * right of the child's end; rows with more children also require it to end before the second
     * child. Returns true when the row refused it, so the caller tries the next row.
     */
    private boolean getChildrenWidth(RelativeLayout layout, int marLeft, int width, LinearLayout linearLayout) {
        boolean needNewline = false;
        // Read before insertion, while the layout still has its LinearLayout params. addView
        // converts them, and the margin is copied back onto the new params.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        int leftMargin = linearLayoutParams.leftMargin;
        if (layout.getChildCount() == 0) {
            layout.addView(linearLayout);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            params.leftMargin = leftMargin;
            needNewline = false;
        } else {
            // 只比较第一个子view
            int i = 0;
            if (i < layout.getChildCount()) {
                LinearLayout newChildView = null;
                LinearLayout childFrontView;
                RelativeLayout.LayoutParams params;
                RelativeLayout.LayoutParams frontParams = null;
                newChildView = (LinearLayout) layout.getChildAt(i);
                params = (RelativeLayout.LayoutParams) newChildView.getLayoutParams();
                if (layout.getChildCount() == 1) {
                    // Example: a first child at margin 300 with width 200 ends at 500. A layout at
                    // 100 with width 150 ends at 250 < 300 and goes before it. One at 520 > 500
                    // goes after it. One at 400 is refused.
                    if (marLeft + width < params.leftMargin) {
                        layout.addView(linearLayout, 0);
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                        params2.leftMargin = leftMargin;
                        needNewline = false;
                    } else if (marLeft > params.width + params.leftMargin) {
                        layout.addView(linearLayout, 1);
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                        params2.leftMargin = leftMargin;
                        needNewline = false;
                    } else {
                        needNewline = true;
                    }
                } else {
                    LinearLayout childNextView = null;
                    RelativeLayout.LayoutParams params3 = null;
                    if (i < layout.getChildCount() - 1) {
                        childNextView = (LinearLayout) layout.getChildAt(1);
                        params3 = (RelativeLayout.LayoutParams) childNextView.getLayoutParams();
                    }
                    if (i > 0) {
                        childFrontView = (LinearLayout) layout.getChildAt(-1);
                        frontParams = (RelativeLayout.LayoutParams) childFrontView.getLayoutParams();
                    }
                    if (i == 0) {
                        if (marLeft + width < params.leftMargin) {
                            layout.addView(linearLayout, 0);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;
                        } else if (childNextView != null && params3 != null && marLeft > params.width + params.leftMargin && (marLeft + width < params3.leftMargin)) {
                            layout.addView(linearLayout, 1);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;
                        } else {
                            needNewline = true;
                        }

                    } else if (i == layout.getChildCount() - 1) {
                        if (marLeft > frontParams.width + frontParams.leftMargin && marLeft + width < params.leftMargin) {
                            layout.addView(linearLayout, i);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;
                        } else if (marLeft > params.width + params.leftMargin) {
                            layout.addView(linearLayout, 1);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;
                        } else {
                            needNewline = true;
                        }
                    } else {
                        if (marLeft > frontParams.width + frontParams.leftMargin && marLeft + width < params.leftMargin) {
                            layout.addView(linearLayout, i);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;
                        } else if (marLeft > params.width + params.leftMargin && marLeft + width < params3.leftMargin) {
                            layout.addView(linearLayout, 1);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            params2.leftMargin = leftMargin;
                            needNewline = false;

                        } else {
                            needNewline = true;
                        }
                    }
                }
            }
        }
        return needNewline;
    }

    /**
     * True when the task has subtasks and none of them is found under an account other than
     * mChargeId. False when there are no subtasks, or when any subtask sits under another account.
     * Subtasks not found anywhere do not change the result.
     */
    public boolean showExpend(GanttTasks mCurrentTask, String mChargeId) {
        boolean isChildrenAllOut = true;
        if (mCurrentTask.subTaskIds == null || mCurrentTask.subTaskIds.size() == 0) {
            isChildrenAllOut = false;
        } else {
            for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks task = chargeTasksKV.tasks.get(j);
                    if (mCurrentTask.subTaskIds.contains(task.taskId)) {
                        if (!chargeTasksKV.charge.accountId.equals(mChargeId)) {
                            isChildrenAllOut = false;
                            break;
                        }
                    }
                }
            }
        }
        return isChildrenAllOut;
    }

    /**
     * Sets visibility by depth, the size of ancestorIds. Grade 6 shows every task expanded.
     * Otherwise tasks with fewer than grade - 1 ancestors are shown expanded, those with exactly
     * grade - 1 are shown collapsed (plus icon), and deeper ones are hidden. Grade 2, for example,
     * shows top-level tasks open and their children collapsed, and hides grandchildren.
     */
    private void changeShowGrade() {
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks task = chargeTasksKV.tasks.get(j);
                if (mShowGrade == 6) {
                    task.isExpend = false;
                    task.isShow = true;
                } else {
                    // ancestorIds must be non-null for every task, including tasks added from
                    // socket events.
                    if (task.ancestorIds.size() < mShowGrade - 1) {
                        task.isExpend = false;
                        task.isShow = true;
                    } else if (task.ancestorIds.size() < mShowGrade) {
                        task.isExpend = true;
                        task.isShow = true;
                    } else {
                        task.isExpend = true;
                        task.isShow = false;
                    }
                }
            }
        }
    }

    /**
     * On success, finds this account's setting and sets hidden to the opposite of charge.hidden.
     * Hiding updates the stored data and redraws without a request; unhiding reloads through
     * refreshData. A failure only shows the load-failed message, and an account without a setting
     * changes nothing.
     */
    @Override
    public void userHiddenResult(Boolean success, FolderGanttCharge charge) {
        if (success) {
            // Only the first matching setting is changed (break below).
            for (SubordniteTaskSetting setting : mSubordniteTaskSettings) {
                if (setting.accountId.equals(charge.accountId)) {
                    setting.hidden = !charge.hidden;
                    if (setting.hidden) {
                        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                            if (chargeTasksKV.charge.accountId.equals(charge.accountId)) {
                                chargeTasksKV.charge.hidden = setting.hidden;
                            }
                        }
                        refreshView();
                    } else {
                        refreshData();
                    }
                    break;
                }
            }
        } else {
            // The stored data and settings stay as they were on failure.
            showMsg(R.string.failed_to_load);
        }

    }

    /**
     * Replaces the settings and resubscribes sockets for visible accounts. It clears mEndTime so
     * the request goes out without an end, refetches companies and reloads the chart.
     */
    @Override
    public void updateSettings(List<SubordniteTaskSetting> subordniteTaskSettings) {
        // The cast needs an ArrayList, as in setCompanies.
        mSubordniteTaskSettings = (ArrayList<SubordniteTaskSetting>) subordniteTaskSettings;
        registerAllSuborinateSocket();
        // 重置时间段
        mEndTime = "";
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Subscribes to updates for every non-hidden account under mProjectId and the current user's
     * contactId. Hidden accounts are subscribed one at a time when they are unhidden.
     */
    public void registerAllSuborinateSocket() {
        for (SubordniteTaskSetting setting : mSubordniteTaskSettings) {
            if (!setting.hidden) {
                util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, setting.accountId);
            }
        }
    }

    /**
     * The same subscription for a single account.
     */
    public void registerOneSuborinateSocket(String targetId) {
        util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, targetId);
    }

    /**
     * data.id is split on "|" into project id, the receiving user's contactId and the target
     * account ("P|U|T"). Changes apply only when P equals mProjectId and U is the current user.
     * Whatever the ids, the chart is then redrawn at once when AppUtil.isTopOfStack reports this
     * activity, or on the next onResume through mDataChanged. An id with fewer than three parts
     * throws ArrayIndexOutOfBoundsException.
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {
        ProjectSocketOutData data = event.data;
        String[] mIds = data.id.split("\\|");
        String mProjectId = mIds[0];
        String mMyId = mIds[1];
        String mTargetUserId = mIds[2];
        if (this.mProjectId.equals(mProjectId)) {
            if (mMyId.equals(mPresenter.getCurUser().contactId)) {
                for (ProjectSocketData mData : data.data) {
                    updateCurrentData(mTargetUserId, mData);
                }
            }
        }
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Applies one change to the target account's task list in place. "A_task" appends a task built
     * from the payload; the loop below then finds it but has no case for that event. Other events
     * find the task by id and patch its fields, running handleTime again where times change.
     */
    private void updateCurrentData(String mTargetUserId, ProjectSocketData mData) {
        for (ChargeTasksKV chargeTasksKV : mSubordinateTaskGanttData.accountTasksKVs) {
            if (chargeTasksKV.charge.accountId.equals(mTargetUserId)) {
                switch (mData.event) {
                    //添加任务
                    case "A_task":
                        GanttTasks newTask = new GanttTasks();
                        newTask.taskId = mData.taskId;
                        newTask.taskName = mData.taskName;
                        newTask.start_time = mData.startTime;
                        newTask.dead_line = mData.deadline;
                        newTask.status = mData.status;
                        newTask.completeTime = mData.completeTime;
                        newTask.ancestorIds = mData.ancestorIds;
                        newTask.subTaskIds = mData.subtaskIds;
                        newTask.parentId = mData.parentId;
                        // New tasks get the same time conversion as loaded ones before joining the
                        // list.
                        handleTime(newTask);
                        chargeTasksKV.tasks.add(newTask);
                        break;
                }
                for (GanttTasks task : chargeTasksKV.tasks) {
                    if (task.taskId.equals(mData.taskId)) {
                        switch (mData.event) {
                            case "U_time":
                                task.start_time = mData.startTime;
                                task.dead_line = mData.deadline;
                                handleTime(task);
                                break;
                            case "U_name":
                                task.taskName = mData.taskName;
                                break;
                            case "U_status":
                                task.status = mData.status;
                                task.completeTime = mData.completeTime;
                                handleTime(task);
                                break;
                            case "U_parents":
                                task.start_time = mData.startTime;
                                task.dead_line = mData.deadline;
                                task.parentId = mData.parentId;
                                task.ancestorIds = mData.ancestorIds;
                                handleTime(task);
                                break;
                            case "U_subtaskIds":
                                task.subTaskIds = mData.subtaskIds;
                                break;
                            case "Pull_subtaskIds":
                                // Pull removes the listed ids that are present and Push adds the
                                // missing ones, so a repeated event changes nothing. Both read
                                // task.subTaskIds, so it must be non-null.
                                for (String subId : mData.subtaskIds) {
                                    if (task.subTaskIds.contains(subId)) {
                                        task.subTaskIds.remove(subId);
                                    }
                                }
                                break;
                            case "Push_subtaskIds":
                                for (String subId : mData.subtaskIds) {
                                    if (!task.subTaskIds.contains(subId)) {
                                        task.subTaskIds.add(subId);
                                    }
                                }
                                break;
                            case "D_task":
                                // Returning straight after remove keeps the for-each from touching
                                // the changed list, which would throw
                                // ConcurrentModificationException.
                                chargeTasksKV.tasks.remove(task);
                                return;
                        }

                    }
                }
            }
        }
    }

    /**
     * Draws the socket changes that arrived while another activity was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataChanged) {
            refreshView();
        }
    }
}
