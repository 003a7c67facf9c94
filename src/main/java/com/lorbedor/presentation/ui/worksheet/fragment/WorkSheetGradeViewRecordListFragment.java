package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetGradeViewRecordListFragment extends LazyBaseNoShdowFragment
        implements IWorkSheetGradeViewRecordListView, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Prefix of the WeakDataHolder key from which setView reads the template: the full key is this
     * prefix plus mAppId plus the worksheet id. The edit-field click stores the template under
     * NewWorkSheetViewRecordListFragment.TEMPLATE_ID instead.
     */
    public static String TEMPLATE_ID = "grade_view_template_trans_id";

    /**
     * View configuration. isSinglGrade() selects between a hierarchy in one worksheet
     * (viewControl) and a chain of worksheets (mViewControls), where entry level-1 describes the
     * records at that level. onEventUpdateWorksheetView replaces this object.
     */
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    /**
     * Worksheet whose records are shown. Its workSheetId is the main id sent to the presenter, and
     * mWorkSheetId copies it in setView.
     */
    @Arg
    AppWorkSheet mAppWorkSheet;
    /**
     * Field permissions passed through unchanged to every record request and to the full-screen
     * activity.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Not read for layout here; it is only forwarded to the full-screen activity together with the
     * current scale.
     */
    @Arg
    boolean mHasOneMoreView;
    /**
     * Created by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;

    /**
     * Optional argument that defaults to 1 and is forwarded to record requests, detail screens and
     * relation edits.
     */
    @Arg
    @Required(false)
    int mGetType = 1;

    /**
     * mIsAppLock is only forwarded to the full-screen activity. mIsExpire blocks every writeType 2
     * (add relation) branch in handleRowButtonClick.
     */
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsExpire;

    /**
     * Sort override read by getSortJsonString. While it is empty, the view's own sort settings
     * apply. resetSort empties it again.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    /**
     * True when the relation control being filled allows a single relation (mEnumDefault == 1).
     * Set in renderRelevanceWorkSheetDetail and read in onRowCreatedEvent.
     */
    private boolean mIsSingleRelevance;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;

    /**
     * Parent tab fragment set through setContainerView. The full-screen button passes its first
     * entity to the new activity through WeakDataHolder.
     */
    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * Touch hook returned by getTouchListener. It records the raw touch-down point that
     * renderRowBtns uses to place the float menu.
     */
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Detail from renderWorkSheetDetail. Its template goes into every record request and is saved
     * before the add-view screen opens, so those paths depend on this callback having run.
     */
    private WorkSheetDetail mWorkSheetDetail;


    private WorksheetTemplateControl mRelevanceRowControl;
    /**
     * Control on the long-pressed row that points to the associated row. Set only in the
     * add-relation-on-associated-row branch, and used as the worksheet source in
     * renderRelevanceWorkSheetDetail and handleRecordSuccess.
     */
    private WorksheetTemplateControl mControl;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.rl_change_show_grade)
    RelativeLayout mRlChangeShowGrade;
    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;


    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;


    /**
     * Separate from mWorkSheetDetail: filled by setWorksheetInfo, which ignores null. Supplies
     * mProjectId to the button list and the current-worksheet detail to the relation helpers.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    /**
     * User filter state written by confirmFilter and resetFilterAndRefresh. When mFilterItems is
     * non-empty it takes precedence over the view's default filters in getFilterControlItemsJson.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsDefaultFilter = true;
    private String mWorkSheetId;
    private boolean mIsMy;
    private boolean mIsUnread;
    private WorksheetTemplateEntity mTemplateEntity;
    private String mEntityName;
    private Gson mGson;

    /**
     * Number of levels requested from the presenter. renderWorkSheetDetail sets it to 1 for
     * multi-worksheet views, and the level bottom sheet sets it to 1–5.
     */
    private int mLayer = 3;//最多几级
    /**
     * Pixel width converted from dp. The title columns use this width plus 70dp, which matches
     * mLineWdith, so that each level gets one title column.
     */
    private int mItemWidth = DisplayUtil.dp2Px(324);
    /**
     * Horizontal gap between a card and its children. layoutHor adds it to the x cursor, and
     * drawLine gives each connector exactly this width.
     */
    private int mLineWdith = DisplayUtil.dp2Px(70);
    @BindView(R.id.card_load_more)
    CardView mCardLoadMore;

    /**
     * Title views built in setView, one per entry of layersName.
     */
    private ArrayList<View> mTitleViewList = new ArrayList<>();
    /**
     * One RelativeLayout per top-level record, in the same order as mDataList. refreshItemView and
     * addLine rely on container i matching mDataList.get(i), and loadEntityMoreData finds a
     * container by its rowId tag.
     */
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    /**
     * Grouping control resolved in renderWorkSheetDetail. While it is null the view shows the
     * empty state, and its mSourceContrilId goes into every record request.
     */
    private WorksheetTemplateControl mViewGroupControl;
    private FloatMenu mFloatMenu;
    /**
     * Record whose card was long-pressed, or whose button was chosen last. All later button
     * callbacks act on this entity.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Record whose card was tapped last. onEventDeleteRow reloads when that record is deleted.
     */
    private WorksheetRecordListEntity mClickEntity;
    /**
     * Raw screen coordinates of the last touch-down, written by myOnTouchListener and used as the
     * float menu anchor.
     */
    private Point mPoint = new Point();
    /**
     * Random id for each instance. It tags the button list, EventWorkSheetBtnClick checks and
     * workflow starts, so that events meant for this instance can be told apart from those of
     * other instances.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private ScaleGestureDetector mScaleGestureDetector;

    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.ll_view_container)
    LinearLayout mLlViewContainer;
    /**
     * Top-level records only; descendants hang off each entity's mChildEntities. loadData replaces
     * the list on a full render and appends to it on paging.
     */
    private List<WorksheetRecordListEntity> mDataList;
    private String mFilterId = "";
    /**
     * scale is the live zoom. preScale is the zoom committed at the end of the last gesture, and
     * onScale always adds its span change to preScale.
     */
    private float scale = 1.0f;
    private float preScale = 1.0f;
    /**
     * Button being handled. getRelevanceRowId reads its writeObject to decide which row id to
     * return.
     */
    private WorkSheetRowBtn mClickBtn;
    /**
     * Pending associated-row update. handleRecordSuccess writes the chosen records into this
     * cloned control and then clears it together with mUpdateRelevanceRelevanceRowId.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    private String mUpdateRelevanceRowId;
    /**
     * Index in the long-pressed row's mAllControls of the relation control that
     * handleAddRowRelevanceSuccess writes.
     */
    private int mSingleRelevancePos;
    /**
     * Count of mViewControls for multi-worksheet views. Caps which levels the bottom sheet offers.
     */
    private int mMaxMutipleGradeLayer;
    @BindView(R.id.ll_hor_srol_parent)
    LinearLayout mLlHorSrolParent;
    /**
     * Row detail delivered with EventWorkSheetBtnClick and handed to editCurrentRowFiled when the
     * current row is edited.
     */
    private RowDetailData mLongClickRowDetail;
    /**
     * Button whose relation flow is in progress. The update-success callbacks start its workflow
     * when workflowType is 1, and onRowCreatedEvent matches new-record events against its btnId.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * Set by doWorkFlowBtn and cleared after the next matching process socket event, so only the
     * first progress message after this fragment starts a workflow shows a snackbar.
     */
    private boolean mOneFlowStarting;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_grade_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Builds the float menu and touch hook, reads the cached template, wires the clicks and the
     * shared pinch detector, and inflates the level title row. It only uses arguments, so it does
     * not wait for data.
     */
    @Override
    protected void setView() {
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                // Only ACTION_DOWN is handled. It stores the raw point, and while the float menu
                // is open the touch closes it and the method returns false. Every other case
                // returns true.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // If WeakDataHolder holds a value of another type under this key, the cast throws, the
        // exception is caught here, and mTemplateEntity stays null.
        try {
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initClickListener();

        // A single detector is given to both scroll views, so a pinch works whichever of them
        // receives the touches.
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), this);
        mRightScrollview.setScaleGestureDetector(mScaleGestureDetector);
        mHorContainerView.setScaleGestureDetector(mScaleGestureDetector);


        // Adds a title for every entry, empty names included, so the columns stay aligned with the
        // levels. The row is hidden only when every name is empty or the list is missing; for
        // example ["A", "", "C"] gives three titles and the row stays visible.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            boolean allEmpty = true;
            for (String layerName : mWorkSheetView.layersName) {
                if (!TextUtils.isEmpty(layerName)) {
                    allEmpty = false;
                }

                LinearLayout llTitle = (LinearLayout) layoutInflater.inflate(R.layout.item_worksheet_grade_title, null, false);
                mTitleViewList.add(llTitle);
                TextView mTvTitle = (TextView) llTitle.findViewById(R.id.tv_grade_title);
                mTvTitle.setText(layerName);
                llTitle.setLayoutParams(new LinearLayout.LayoutParams(mItemWidth + DisplayUtil.dp2Px(70), ViewGroup.LayoutParams.MATCH_PARENT));
                mLlTitle.addView(llTitle);
            }
            if (allEmpty) {
                mLlTitle.setVisibility(View.GONE);
            }
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the containers now and again inside the delayed runnable, so views added during the
     * 200ms wait are dropped before mDataList is rendered. mDataList is read when the runnable
     * runs, not when it is scheduled.
     */
    private void refreshContainerShow(boolean hasOneMoreView) {
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlViewContainer.removeAllViews();
                mContainerLayoutList.clear();
                renderDataToContainer(mDataList, hasOneMoreView);
            }
        }, 200);
    }

    /**
     * dataList holds the entities to build, which is all of them on a full render and only the new
     * page when appending. The empty-state check looks at mDataList. Each entity's container holds
     * its own card and its visible descendants.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> dataList, boolean hasOneMoreView) {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                showEmpty(false);
            }


            for (WorksheetRecordListEntity firstLevelentity : dataList) {
                int pos = dataList.indexOf(firstLevelentity);
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                // The container tag is the top-level row id, which loadEntityMoreData compares
                // against a root id to find where fetched children belong.
                relativeLayout.setTag(firstLevelentity.mRowId);
                //新加一级实体的要绘制的item布局每一项
                WorkSheetGradeViewItemView itemView = createNewItemView(firstLevelentity, mWorkSheetView, mAppId, firstLevelentity.mRowId);
                relativeLayout.addView(itemView);
                // Descendants go into the same RelativeLayout as the root card. They are all
                // stacked at 0,0 until layoutHor sets their margins in the posted pass below.
                addSubEntityView(firstLevelentity, relativeLayout, firstLevelentity.mRowId);
                mContainerLayoutList.add(relativeLayout);
                mLlViewContainer.addView(relativeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mLlViewContainer != null) {
                // Posting lets the new views be measured first, because the positioning and line
                // code use getMeasuredWidth/Height. The order matters: lines read the points that
                // refreshItemView stores, and the height and title passes read the resulting
                // sizes.
                mLlViewContainer.post(new Runnable() {
                    @Override
                    public void run() {


                        //重新规划每个view的位置
                        refreshItemView();

                        //重新绘制每个连接线

                        addLine();

                        refreshMaxHeight();

                        refreshTitleShow();


                    }
                });
            }


        } catch (Exception e) {

        }
        // Runs at once, while positioning still waits for the posted runnable.
        showOrHideLoadMore(hasOneMoreView);

    }

    /**
     * After 200ms, compares the content height (mRlContent) with the viewport (mRightScrollview).
     * Shorter content stretches the horizontal scroller to the viewport, for example content 800px
     * and viewport 1200px give height 1200; taller content uses WRAP_CONTENT.
     */
    private void refreshMaxHeight() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int mllContainerHeight = mRlContent.getMeasuredHeight();
                    int height = mRightScrollview.getMeasuredHeight();
                    if (mllContainerHeight < height) {
                        ViewGroup.LayoutParams params = mHorContainerView.getLayoutParams();
                        params.height = height;
                        mHorContainerView.setLayoutParams(params);
                        L.d("内容高度:" + height + "    ," + mLlViewContainer.getMeasuredHeight());
                    } else {
                        ViewGroup.LayoutParams params = mHorContainerView.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mHorContainerView.setLayoutParams(params);
                        L.d("内容高度:WRAP_CONTENT    ," + mLlViewContainer.getMeasuredHeight() + "  滑动父布局高度：" + mLlHorSrolParent.getMeasuredHeight());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Second pass over the same comparison that also sizes mRlContent. It writes the
                // LayoutParams objects directly without setLayoutParams, so the new heights are
                // applied on the next layout request.
                try {
                    int mllContainerHeight = mRlContent.getMeasuredHeight();
                    int height = mRightScrollview.getMeasuredHeight();
                    if (mllContainerHeight < height) {
                        mRlContent.getLayoutParams().height = height;
                        mHorContainerView.getLayoutParams().height = height;
                    } else {
                        mRlContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                } catch (Exception e) {

                }
            }
        }, 200);
    }

    @Override
    public void showOrHideLoadMore(boolean show) {
        mCardLoadMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {

    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {

    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {

    }

    /**
     * 重新绘制连接线
     */
    private void addLine() {


        try {
            mLlViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (RelativeLayout containerLayout : mContainerLayoutList) {
                            if (hasLine(containerLayout)) {
                                continue;
                            }
                            int index = mContainerLayoutList.indexOf(containerLayout);
                            WorksheetRecordListEntity firstEntity = mDataList.get(index);
                            drawLine(containerLayout, firstEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True as soon as the container has one WorkSheetGradeLine child. It does not check whether
     * every parent–child pair has a line.
     */
    private boolean hasLine(RelativeLayout containerLayout) {
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            if (containerLayout.getChildAt(i) instanceof WorkSheetGradeLine) {
                return true;
            }
        }
        return false;
    }

    /**
     * 测量排列各个view的位置
     */
    private void refreshItemView() {
        for (RelativeLayout containerLayout : mContainerLayoutList) {
            int index = mContainerLayoutList.indexOf(containerLayout);
            try {
                WorksheetRecordListEntity firstEntity = mDataList.get(index);
                layoutHor(containerLayout, firstEntity, new Point(0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Posted full relayout used after expand/collapse, row updates and resume. Unlike the first
     * render it repositions existing lines through refreshLineShow instead of creating new ones.
     */
    private void reLayoutAllView() {
        if (mLlViewContainer != null) {
            mLlViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    refreshItemView();
                    refreshLineShow();
                    refreshMaxHeight();
                    refreshTitleShow();


                }
            });
        }

    }

    /**
     * After 200ms, sets the title row to the container's measured width so the titles span the
     * same width as the card columns.
     */
    private void refreshTitleShow() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = mLlViewContainer.getMeasuredWidth();
                    ViewGroup.LayoutParams params = mLlTitle.getLayoutParams();
                    params.width = width;
                    mLlTitle.setLayoutParams(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Recomputes every existing connector from the points stored on its two cards. It starts at
     * the parent's right edge, middle height, and ends at the child's left edge, middle height.
     * For example a parent at (0,0) 300×100 and a child at (370,120) of height 80 give
     * (300,50)→(370,160), left margin 300 and top margin 50.
     */
    private void refreshLineShow() {
        for (RelativeLayout containerLayout : mContainerLayoutList) {
            if (containerLayout.getChildCount() > 0) {
                for (int i = 0; i < containerLayout.getChildCount(); i++) {
                    View view = containerLayout.getChildAt(i);
                    if (view != null && view instanceof WorkSheetGradeLine) {
                        // Lines with no entity keep their current visibility and are still
                        // repositioned.
                        if (((WorkSheetGradeLine) view).getEntity() != null) {
                            if (((WorkSheetGradeLine) view).getEntity().isHide) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        Point parentPoint = ((WorkSheetGradeLine) view).mParentView.getPoint();
                        Point currentPoint = ((WorkSheetGradeLine) view).mCurrentItemView.getPoint();
                        WorkSheetGradeViewItemView parentView = ((WorkSheetGradeLine) view).mParentView;
                        WorkSheetGradeViewItemView currentView = ((WorkSheetGradeLine) view).mCurrentItemView;
                        ((WorkSheetGradeLine) view).setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2),
                                new Point(currentPoint.x, currentPoint.y + currentView.getMeasuredHeight() / 2), ((WorkSheetGradeLine) view).getEntity());


                        ViewGroup.MarginLayoutParams lineParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int topMargin = Math.min((currentPoint.y + currentView.getMeasuredHeight() / 2), (parentPoint.y + parentView.getMeasuredHeight() / 2));
                        lineParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(), topMargin, 0, 0);
                        view.setLayoutParams(lineParams);
                    }
                }
            }
        }
    }

    /**
     * Walks the entity subtree and adds one connector from each card to its parent card. Cards are
     * matched by uniqueId and mParentUniqueId against the second part of the item tags. A pair
     * with either card missing, as for hidden children that were never added, gets no line, but
     * the recursion still visits its children.
     */
    private void drawLine(RelativeLayout containerLayout, WorksheetRecordListEntity firstEntity) {
        WorkSheetGradeViewItemView currentView = getViewByRowId(containerLayout, firstEntity.uniqueId);
        if (currentView != null) {
            Point currentPoint = currentView.getPoint();
            if (firstEntity.mParentEntity != null) {
                WorkSheetGradeViewItemView parentView = getViewByRowId(containerLayout, firstEntity.mParentUniqueId);
                if (parentView != null) {
                    Point parentPoint = parentView.getPoint();
                    if (parentPoint != null) {
                        WorkSheetGradeLine line = new WorkSheetGradeLine(getActivity());
                        // Line tags join the parent and child row ids with "|". getViewByRowId
                        // ignores them because it only returns WorkSheetGradeViewItemView
                        // children.
                        line.setTag(firstEntity.mParentEntity.getRowId() + "|" + firstEntity.getRowId());
                        line.setParentView(parentView, currentView);
                        line.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2),
                                new Point(currentPoint.x, currentPoint.y + currentView.getMeasuredHeight() / 2), firstEntity);


                        ViewGroup.MarginLayoutParams lineParams = new ViewGroup.MarginLayoutParams(mLineWdith, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The line view starts at the higher of the two midpoints.
                        // setStartEndPoint receives the absolute points, and the view's top margin
                        // is the smaller y.
                        int topMargin = Math.min((currentPoint.y + currentView.getMeasuredHeight() / 2), (parentPoint.y + parentView.getMeasuredHeight() / 2));
                        lineParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(), topMargin, 0, 0);
                        line.setLayoutParams(lineParams);


                        containerLayout.addView(line);
                    }
                }

            }
        }

        if (firstEntity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : firstEntity.mChildEntities) {
                drawLine(containerLayout, subEntity);
            }
        }

    }

    /**
     * 递归遍历实体,把每个itemview按照水平方向布局
     */
    private int layoutHor(RelativeLayout containerLayout, WorksheetRecordListEntity firstEntity, Point point) {
        int height = 0;
        WorkSheetGradeViewItemView currentView = getViewByRowId(containerLayout, firstEntity.uniqueId);
        if (currentView != null) {
            // Hidden cards are still positioned but add no height, so siblings close up around
            // them.
            if (firstEntity.isHide) {
                currentView.setVisibility(View.GONE);
            } else {
                currentView.setVisibility(View.VISIBLE);
            }
            // Rebinding here lets a relayout show changed values, such as those copied in by
            // eventUpdateRow, without rebuilding the views.
            currentView.setData(firstEntity, mWorkSheetView, mAppId);
            currentView.changeCountShow(firstEntity);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
            marginLayoutParams.setMargins(point.x, point.y, 0, 0);
            currentView.setLayoutParams(marginLayoutParams);
            currentView.setPoint(new Point(point.x, point.y));
            point.x += currentView.getMeasuredWidth();
            if (firstEntity.hasChildrenEntity()) {
                point.x += mLineWdith;

            }
            // Own height, zero when hidden, plus the starting y gives this card's bottom edge in
            // container coordinates.
            height = height + (!firstEntity.isHide ? currentView.getMeasuredHeight() : 0) + point.y;
        }

        if (firstEntity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : firstEntity.mChildEntities) {
                // Each child gets a copy of the cursor so its x advance does not shift its
                // siblings. point.y then moves to the tallest bottom seen so far, so the next
                // sibling starts below the previous subtree.
                int lastHeight = layoutHor(containerLayout, subEntity, new Point(point.x, point.y));
                height = Math.max(lastHeight, height);
                point.y = height;
            }
        } else {
            point.y = height;
        }

        return height;
    }

    /**
     * Item tags are "parentId|uniqueId" (set in createNewItemView), and the id is compared with
     * the part after "|". Returns the first matching item view in the container, or null.
     */
    private WorkSheetGradeViewItemView getViewByRowId(RelativeLayout containerLayout, String rowId) {
        if (containerLayout.getChildCount() > 0) {
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                View view = containerLayout.getChildAt(i);
                String viewRowId = "";
                String viewTag = (String) view.getTag();
                if (!TextUtils.isEmpty(viewTag)) {
                    viewRowId = viewTag.split("\\|")[1];
                }
                if (view instanceof WorkSheetGradeViewItemView && viewRowId.equals(rowId)) {
                    return (WorkSheetGradeViewItemView) view;
                }
            }
        }
        return null;
    }

    /**
     * 管理增加子内容
     */
    private void addSubEntityView(WorksheetRecordListEntity firstLevelentity, ViewGroup relativeLayout, String rootId) {
        if (firstLevelentity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : firstLevelentity.mChildEntities) {
                subEntity.rootRowId = rootId;
                if (!subEntity.isHide) {
                    relativeLayout.addView(createNewItemView(subEntity, mWorkSheetView, mAppId, rootId));
                }

                if (subEntity.hasChildrenEntity() && !firstLevelentity.isShouqi) {
                    addSubEntityView(subEntity, relativeLayout, rootId);
                }
            }
        }
    }


    /**
     * Works on a list of vertical column layouts. For each card after the first in column
     * startIndex, it finds in the next column the last card whose tag contains the card above's
     * row id, and pushes the current card down by the amount that child sticks out. For example an
     * upper card bottom of 200 and a last-child bottom of 350 give topMargin 150. A column with
     * one card or none moves on to the previous column while startIndex > 1.
     */
    private void handleMargin(ArrayList<LinearLayout> verList, int startIndex) {
        int childIndex = startIndex + 1;
        LinearLayout currentLayout = verList.get(startIndex);
        LinearLayout rightLayout = verList.get(childIndex);
        if (currentLayout.getChildCount() > 1) {
            for (int i = 1; i < currentLayout.getChildCount(); i++) {
                View view = currentLayout.getChildAt(i);
                if (view instanceof WorkSheetGradeViewItemView) {
                    try {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        View topView = currentLayout.getChildAt(i - 1);
                        String topTag = (String) topView.getTag();
                        String topRowId = topTag.split("\\|")[1];
                        int topMargin = 0;
                        int topBottom = topView.getTop() + topView.getMeasuredHeight();
                        if (!TextUtils.isEmpty(topRowId)) {
                            if (rightLayout.getChildCount() > 0) {
                                for (int rightIndex = 0; rightIndex < rightLayout.getChildCount(); rightIndex++) {
                                    View rightView = rightLayout.getChildAt(rightIndex);
                                    if (rightView instanceof WorkSheetGradeViewItemView) {
                                        String rightTag = (String) rightView.getTag();
                                        if (rightTag.contains(topRowId) && ((WorkSheetGradeViewItemView) rightView).isLast()) {
                                            int rightLastBottom = rightView.getTop() + rightView.getMeasuredHeight();
                                            if (rightLastBottom > topBottom) {
                                                topMargin = rightLastBottom - topBottom;
                                            }
                                        }
                                    }

                                }
                            }
                            marginLayoutParams.setMargins(0, topMargin, 0, 0);
                            view.setLayoutParams(marginLayoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (startIndex > 1) {
                handleMargin(verList, startIndex - 1);
            }
        }
    }


    /**
     * The tag "mParentId|uniqueId" is what getViewByRowId and drawLine match on. The listener
     * closes over entity and mRootId, so callbacks always act on the record this card was built
     * for.
     */
    private WorkSheetGradeViewItemView createNewItemView(WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, String mRootId) {
        WorkSheetGradeViewItemView firstLevelItemView = new WorkSheetGradeViewItemView(getActivity());
        firstLevelItemView.setTag(entity.mParentId + "|" + entity.uniqueId);
        firstLevelItemView.setData(entity, mWorkSheetView, mAppId);
        firstLevelItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstLevelItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {


                // Toggling isShouqi first means the flag already holds the new state. If children
                // are already loaded, only the visibility flags change and a relayout follows;
                // otherwise the children are fetched for this entity and inserted under the
                // container tagged mRootId.
                entity.isShouqi = !entity.isShouqi;


                if (entity.hasChildrenEntity()) {
                    makeEntityHideOrShow(entity.isShouqi, entity);
                    reLayoutAllView();
                } else {
                    getEntityMoreData(entity, mRootId);
                }


            }

            @Override
            public void onItemClick() {
                mClickEntity = entity;
                String workSheetId = mAppWorkSheet.workSheetId;
                String appId = mAppId;
                WorkSheetView workSheetView1 = mWorkSheetView;

                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        workSheetId = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;


                        if (mClickEntity.level > 1) {
                            appId = "";
                            workSheetView1 = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Bundler.workSheetRecordDetailFragmentActivity(workSheetId, mGetType, 2).mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetGradeViewRecordListFragment.class)
                        .mAppId(appId)
                        .mWorkSheetView(workSheetView1)
                        .start(getActivity());
            }

            @Override
            public void onItemLongClick() {
                // Saves the row's controls in WeakDataHolder under LongClickControls plus the row
                // id before opening the button list. The list gets mEventBusId, so the chosen
                // button comes back through onEventWorkSheetBtnClick. The worksheet id is picked
                // by level, as in onItemClick.
                mLongClickEntity = entity;
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                String workSheetId = mAppWorkSheet.workSheetId;
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        workSheetId = mWorkSheetView.mViewControls.get(mLongClickEntity.level - 1).worksheetId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Bundler.workSheetBtnListActivity(mAppId, workSheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.getTitle()
                        , WorkSheetGradeViewRecordListFragment.class, mEventBusId, false).mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mHidePiliang(true)
                        .start(getActivity());

            }
        });
        return firstLevelItemView;
    }


    /**
     * Hiding cascades: every descendant is collapsed and hidden. Showing reveals the direct
     * children only and collapses any child that has children, hiding the grandchildren, so one
     * expand opens exactly one level; for example expanding A shows B, while B stays collapsed and
     * C stays hidden.
     */
    private void makeEntityHideOrShow(boolean hide, WorksheetRecordListEntity entity) {
        if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {

            for (WorksheetRecordListEntity subentity : entity.mChildEntities) {
                subentity.isHide = hide;
                if (hide) {
                    if (subentity.hasChildrenEntity()) {
                        subentity.isShouqi = hide;
                        makeEntityHideOrShow(hide, subentity);
                    }
                } else {
                    if (subentity.hasChildrenEntity()) {
                        subentity.isShouqi = true;
                        makeEntityHideOrShow(true, subentity);
                    }
                }
            }
        }
    }

    /**
     * Acts only on events addressed to this instance (mEventBusId and class) and only for the row
     * currently long-pressed. The row detail is kept for a later edit-current-row action.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    /**
     * 增加从表
     */
    private void addMoreChildView(LinearLayout outHorlLayout, WorksheetRecordListEntity childEntity, LinearLayout horlLayout) {
        if (childEntity.hasChildrenEntity()) {
            LinearLayout verticalLayout = new LinearLayout(getActivity());
            verticalLayout.setTag(childEntity.mRowId);
            verticalLayout.setOrientation(LinearLayout.VERTICAL);
            outHorlLayout.addView(verticalLayout);
            for (WorksheetRecordListEntity childEntity2 : childEntity.mChildEntities) {
                WorkSheetGradeViewItemView childItemView = new WorkSheetGradeViewItemView(getActivity());
                childItemView.setData(childEntity2, mWorkSheetView, mAppId);
                childItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                verticalLayout.addView(childItemView);
            }
            LinearLayout verticalLayout2 = new LinearLayout(getActivity());
            verticalLayout2.setTag(childEntity.mRowId);
            verticalLayout2.setOrientation(LinearLayout.VERTICAL);
            horlLayout.addView(verticalLayout2);
            for (WorksheetRecordListEntity childEntity2 : childEntity.mChildEntities) {
                if (childEntity2.hasChildrenEntity()) {
                    addMoreChildView(verticalLayout2, childEntity2, horlLayout);
                }
            }
        }
    }


    /**
     * All click handlers go through RxViewUtil subscriptions created once in setView.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The add-view screen reads the template from WeakDataHolder, so it is
                        // stored before the activity starts. Requires mWorkSheetDetail, which
                        // renderWorkSheetDetail sets.
                        WeakDataHolder.getInstance()
                                .saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId,
                                        mWorkSheetDetail.template);
                        Bundler.addWorkSheetViewActivity(mWorkSheetView,
                                null,
                                mWorkSheetDetail.mProjectId,
                                mAppId,
                                mWorkSheetId)
                                .start(getActivity());
                    }
                });

        RxViewUtil.clicks(mRlChangeShowGrade)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChangeGradeBottomSheet();
                    }
                });

        RxViewUtil.clicks(mCardLoadMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Requests the next page with the current filters and sort. No entity and
                        // no controlId/worksheetId are passed, so this uses the single-entity
                        // overload.
                        getData(true, mWorkSheetView, null, "", null, null);
                    }
                });
        RxViewUtil.doubleClick(mLlViewContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                });


        RxViewUtil.clicks(mRlFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The full-screen activity gets scale and preScale, so it opens at the
                        // current zoom. The first entity is passed through WeakDataHolder rather
                        // than the bundle.
                        if (mContainerView != null) {
                            WeakDataHolder.getInstance().saveData(WorkSheetRecordHistoryEntity.class.getSimpleName(), mContainerView.getFirstEntity());
                        }
                        Bundler.workSheetGradeViewRecordListFullScreenActivity(mAppId, mAppWorkSheet,
                                mWorkSheetView,
                                mControlPermissions,
                                mHasOneMoreView, scale, preScale, mIsAppLock, mIsExpire)
                                .start(getActivity());
                    }
                });
        // Double-tap resets the zoom to 1.0 and commits it as preScale. No toast, because
        // startScale gets false.
        RxViewUtil.doubleClick(mLlViewContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        scale = 1.0f;
                        preScale = 1.0f;
                        startScale(false);
                    }
                });
    }

    /**
     * Applies a zoom chosen elsewhere for the same view id, clamped to 0.42–1.0. For example 1.3
     * becomes 1.0 and 0.3 becomes 0.42, and both scale and preScale take the clamped value.
     */
    @Subscribe
    public void onEventChangeGradeViewScale(EventChangeGradeViewScale event) {

        if (event.workSheetViewId.equals(mWorkSheetView.viewId)) {
            scale = event.scale;
            preScale = event.scale;
            if (scale > 1) {
                scale = 1.0f;
            }
            if (preScale > 1) {
                preScale = 1.0f;
            }
            if (scale < 0.42f) {
                scale = 0.42f;
            }
            if (preScale < 0.42f) {
                preScale = 0.42f;
            }
            startScale(false);
        }
    }

    /**
     * A single-worksheet view offers levels 1–5 and reloads all data for the chosen level. A
     * multi-worksheet view offers levels only up to one deeper than mLayer and never beyond
     * mMaxMutipleGradeLayer; for example mLayer 1 with 4 controls offers levels 1 and 2.
     */
    private void showChangeGradeBottomSheet() {
        if (mWorkSheetView.isSinglGrade()) {
            new BottomSheet.Builder(getActivity()).title(R.string.select_show_grade)
                    .sheet(R.string.one_grade, R.string.one_grade)
                    .sheet(R.string.two_grade, R.string.two_grade)
                    .sheet(R.string.three_grade, R.string.three_grade)
                    .sheet(R.string.four_grade, R.string.four_grade)
                    .sheet(R.string.five_grade, R.string.five_grade).listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.one_grade:
                            mLayer = 1;

                            break;
                        case R.string.two_grade:
                            mLayer = 2;

                            break;
                        case R.string.three_grade:
                            mLayer = 3;

                            break;
                        case R.string.four_grade:
                            mLayer = 4;
                            break;
                        case R.string.five_grade:
                            mLayer = 5;
                            break;
                    }
                    getAllGradeData();
                    // Returning false leaves any further handling of the click to the BottomSheet
                    // library.
                    return false;
                }
            }).show();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.select_show_grade);
            if (mLayer >= 1) {
                builder.sheet(R.string.one_grade, R.string.one_grade);
                if (mMaxMutipleGradeLayer >= 2) {
                    builder.sheet(R.string.two_grade, R.string.two_grade);
                }
            }
            if (mLayer >= 2 && mMaxMutipleGradeLayer >= 3) {
                builder.sheet(R.string.three_grade, R.string.three_grade);
            }
            if (mLayer >= 3 && mMaxMutipleGradeLayer >= 4) {
                builder.sheet(R.string.four_grade, R.string.four_grade);
            }
            if (mLayer >= 4 && mMaxMutipleGradeLayer >= 5) {
                builder.sheet(R.string.five_grade, R.string.five_grade);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // Level 1 reloads everything. Deeper levels keep the loaded tree and fetch
                        // only the missing children.
                        case R.string.one_grade:
                            mLayer = 1;
                            getAllGradeData();
                            break;
                        case R.string.two_grade:
                            mLayer = 2;
                            getMoreGradeMoreAllData();

                            break;
                        case R.string.three_grade:
                            mLayer = 3;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.four_grade:
                            mLayer = 4;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.five_grade:
                            mLayer = 5;
                            getMoreGradeMoreAllData();
                            break;
                    }

                    return false;
                }
            }).show();
        }


    }

    /**
     * 获取阶梯没有加载完成的从数据
     */
    private void getMoreGradeMoreAllData() {
        ArrayList<WorksheetRecordListEntity> loadEntities = new ArrayList<>();
        handleLoadEntities(loadEntities, mDataList);
        handleShouqiEntity(mDataList);
        if (loadEntities.size() == 0) {
            reLayoutAllView();
        } else {


            getData(true, mWorkSheetView, loadEntities, getMoreGradeControld(mLayer - 1), getMoreGradeWorkSheetId(mLayer - 1));
        }
    }

    /**
     * 遍历实体,把不属于当前层级的收起
     */
    private void handleShouqiEntity(List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level >= mLayer) {
                entity.isShouqi = true;
                makeEntityHideOrShow(true, entity);
            } else {
                entity.isShouqi = false;
                makeEntityHideOrShow(false, entity);
            }

            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleShouqiEntity(entity.mChildEntities);
            }
        }
    }

    /**
     * Marks each level mLayer-1 entity that has a positive mChidEntitiesCount as expanded, and
     * queues it for fetching only when it has no loaded children. Recursion goes only through
     * children that are already loaded, since the tree ends there.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadEntities, List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level == (mLayer - 1) && entity.mChidEntitiesCount > 0) {
                if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                    entity.isShouqi = false;
                } else {
                    if (entity.mChildEntities != null) {
                        entity.mChildEntities.clear();
                    }
                    entity.isShouqi = false;
                    loadEntities.add(entity);
                }
            }

            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleLoadEntities(loadEntities, entity.mChildEntities);
            }
        }
    }

    /**
     * Batch variant used by getMoreGradeMoreAllData. It always sorts by ctime, ascending. It reads
     * mWorkSheetDetail and mViewGroupControl, and an exception from either being null is caught,
     * so no request is made.
     */
    private void getData(boolean isLoadMore, WorkSheetView workSheetView, ArrayList<WorksheetRecordListEntity> moreEntity, String controlId, String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getMultipleLevelSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread, isLoadMore,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    moreEntity, controlId, relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A single ctime sort bean with the ascending flag set, serialized as a one-element JSON
     * array.
     */
    private String getMultipleLevelSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean("ctime", true);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }


    /**
     * Single-entity variant used for full loads, paging and single expansions. Multi-worksheet
     * views sort by ctime and single-worksheet views by the view's sort, and mRootId goes along so
     * the result can be routed back to the right container.
     */
    private void getData(boolean isLoaMore, WorkSheetView workSheetView, WorksheetRecordListEntity moreEntity, String mRootId, String controlId, String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0 ? getMultipleLevelSortJsonString() : getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread, isLoaMore,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    moreEntity, mRootId, controlId, relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole content with the empty layout. Its text depends on whether the user
     * filter is in its default state, and uses the entity name when one is known, or the
     * new-record string otherwise.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        try {
            mLlEmpty.setVisibility(View.GONE);
            mRightScrollview.setVisibility(View.GONE);
            mLlActionBar.setVisibility(View.GONE);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) : getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    protected void initLazyData() {
        // Starts the load chain. The worksheet detail comes back to renderWorkSheetDetail, which
        // then requests records. Filter and sort resets call this again.
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    /**
     * For multi-worksheet views it sets the level limit to the number of controls and restarts at
     * level 1. With no grouping control configured the empty state shows. When the template is
     * null nothing in this branch changes the visible state.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            if (mWorkSheetView != null) {
                if (!mWorkSheetView.isSinglGrade()) {
                    mMaxMutipleGradeLayer = mWorkSheetView.mViewControls == null ? 0 : mWorkSheetView.mViewControls.size();
                    mLayer = 1;
                }
                if ((mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl)) || (!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty()))) {
                    showEmpty(true);
                } else if (workSheetDetail.template != null) {
                    if (mWorkSheetView.isSinglGrade()) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    } else {
                        if (mWorkSheetView.mViewControls != null) {
                            if (mWorkSheetView.mViewControls.size() > 1) {
                                // Entry 1 describes the second level, so a multi-worksheet view
                                // with a single control leaves mViewGroupControl null and shows
                                // the empty state.
                                mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);

                            }
                        }
                    }
                    if (mViewGroupControl == null) {
                        showEmpty(true);
                    } else {
                        showEmpty(false);
                        getAllGradeData();
                    }
                }
            }

        }

    }

    /**
     * Posted so it runs after the current frame. It adds cards for the new subtree, lays out the
     * container from its root, draws lines only for the expanded entity's subtree, and then runs
     * the full posted relayout. getEntityById searches top-level records only, which is correct
     * here because mRootId is always a top-level row id.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, WorksheetRecordListEntity kanban, String mRootId) {
        try {
            for (RelativeLayout layout : mContainerLayoutList) {
                if (mRootId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(kanban, layout, mRootId);
                            layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                            drawLine(layout,kanban);
                            reLayoutAllView();
                        }
                    });



                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Batch result for getMoreGradeMoreAllData. An empty rootRowId means the entity is itself
     * top-level, since addSubEntityView stamps rootRowId only on descendants. Each entity's
     * subtree goes into the container tagged with that root id.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, ArrayList<WorksheetRecordListEntity> loadEntities) {
        try {
            for (WorksheetRecordListEntity entity : loadEntities) {
                String mRowId;
                if (TextUtils.isEmpty(entity.rootRowId)) {
                    mRowId = entity.mRowId;
                } else {
                    mRowId = entity.rootRowId;
                }
                for (RelativeLayout layout : mContainerLayoutList) {

                    if (mRowId.equals(layout.getTag())) {
                        String mRootId = mRowId;
                        mLlViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                addSubEntityView(entity, layout, mRootId);
                                layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                                drawLine(layout,entity);
                                reLayoutAllView();
                            }
                        });


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search over top-level records only. Returns null when the id is not among them.
     */
    private WorksheetRecordListEntity getEntityById(String mRootId) {

        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.getRowId().equals(mRootId)) {
                return entity;
            }
        }
        return null;
    }

    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null);
    }

    /**
     * entity.level indexes the next level, because entry level-1 is the entity's own. For example
     * a level 1 record fetches children using mViewControls.get(1).
     */
    private void getEntityMoreData(WorksheetRecordListEntity entity, String mRootId) {
        getData(true, mWorkSheetView, entity, mRootId, getMoreGradeControld(entity.level), getMoreGradeWorkSheetId(entity.level));
    }

    /**
     * Empty for single-worksheet views and for out-of-range levels. For example with 3 controls,
     * level 3 gives "".
     */
    private String getMoreGradeWorkSheetId(int level) {
        return mWorkSheetView.isSinglGrade() ? "" : ((mWorkSheetView.mViewControls != null) && (mWorkSheetView.mViewControls.size() > 0) && (level >= 0) && (level < mWorkSheetView.mViewControls.size()) ? mWorkSheetView.mViewControls.get(level).worksheetId : "");
    }


    private String getMoreGradeControld(int level) {
        return mWorkSheetView.isSinglGrade() ? "" : ((mWorkSheetView.mViewControls != null) && (mWorkSheetView.mViewControls.size() > 0) && (level >= 0) && (level < mWorkSheetView.mViewControls.size()) ? mWorkSheetView.mViewControls.get(level).controlId : "");
    }

    /**
     * Hiding the empty state also hides mEmptyLayout, but showing it does not show mEmptyLayout;
     * only showError does that.
     */
    private void showEmpty(boolean showEmpty) {
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        if (!showEmpty) {
            mEmptyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * ButterKnife binds to the view created by the base class. The binding is undone in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void intoErrorActivity(int resultCode, String entityname) {

    }


    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetailInfo = workSheetDetail;
        }
    }


    /**
     * Precedence: the explicit selection mSelectControlId, then the view's moreSortItems, then
     * sortCid, where sortType 1 gives ascending false. When none of these apply, the last branch
     * produces a bean with an empty control id.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(workSheetSortBean);
                }
                if (list.size() > 0) {
                    return new Gson().toJson(list);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                list.add(workSheetSortBean);
                return new Gson().toJson(list);
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }


    /**
     * User filters override the view's defaults, and both are normalized by
     * WorkSheetCustomFilterUtil. With neither it returns "".
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            return mGson.toJson(uploadItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            return mGson.toJson(defaultItems);
        }
        return "";
    }


    @Override
    public void updateEntityName(String entityname) {
        mEntityName = entityname;
    }

    @Override
    public void setMoreItemVisible(int batch, boolean show) {

    }

    /**
     * A full render replaces mDataList and rebuilds after the 200ms delay. Paging appends to
     * mDataList and renders only the new entities, so their containers follow the existing ones
     * and container i still matches mDataList.get(i).
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {


        if (isRenderData) {
            mDataList = entityList;
            refreshContainerShow(hasMore);
        } else {
            mDataList.addAll(entityList);
            renderDataToContainer(entityList, hasMore);
        }


    }

    @Override
    public void showLoadMoreError(boolean b) {

    }

    /**
     * Null ids are turned into "" before comparing. Filter lists are compared by reference, so a
     * new list instance counts as a change even with the same items. The reload only happens once
     * the base class's isLoadData is set.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems,
                              boolean isDefaultFilter, String filterId) {
        if (mFilterId == null) mFilterId = "";
        if (filterId == null) filterId = "";

        if (isMy != mIsMy || mIsUnread != isUnread
                || mFilterItems != filterItems || mIsDefaultFilter != isDefaultFilter
                || !mFilterId.equals(filterId)) {
            mIsMy = isMy;
            mIsUnread = isUnread;
            mFilterItems = filterItems;
            mIsDefaultFilter = isDefaultFilter;
            mFilterId = filterId;
            if (isLoadData) {
                initLazyData();
            }
        }
    }

    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        if (isLoadData) {
            initLazyData();
        }
    }

    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {

    }

    /**
     * Clears the sort override and reloads without checking isLoadData.
     */
    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();
    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    /**
     * Worked out from the live filter fields rather than the mIsDefaultFilter flag that
     * confirmFilter stores.
     */
    @Override
    public boolean isDefaultFilter() {
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    /**
     * Saves and shares a bitmap of the card container only, without the titles or the action bar.
     */
    @Override
    public void viewPhoto() {
        AppUtil.saveViewToBimapAndShre(mLlViewContainer, getActivity());
    }

    /**
     * The menu item id and order are the button's index in the list, so the click handler maps
     * back with get(index). Disabled buttons are listed but greyed out. The menu opens at the last
     * touch-down point, and an empty or null list only shows a toast.
     */
    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, final WorksheetRecordListEntity entity) {
        if (workSheetRowBtns != null && !workSheetRowBtns.isEmpty()) {
            if (mFloatMenu.getMenu() != null) {
                mFloatMenu.getMenu().clear();
                for (WorkSheetRowBtn btn : workSheetRowBtns) {
                    MenuItem menuItem = mFloatMenu.getMenu().add(0, workSheetRowBtns.indexOf(btn),
                            workSheetRowBtns.indexOf(btn), btn.name);
                    menuItem.setEnabled(!btn.disable);
                }
            }
            if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(view, mPoint.x, mPoint.y);
                mRlMyRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 800);
            }
            mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int index = item.getItemId();
                    try {
                        WorkSheetRowBtn btn = workSheetRowBtns.get(index);
                        handleCustomBtnClick(btn, entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } else {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
        }
    }

    /**
     * Records the entity and button that the later callbacks act on. clickType 1 starts the
     * workflow at once, 2 asks for confirmation using the button's own texts first, and 3 fetches
     * the row detail, which reaches handleRowButtonClick. Other values do nothing.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        if (btn != null) {
            mLongClickEntity = entity;
            mClickBtn = btn;
            if (btn.clickType == 1) {
                doWorkFlowBtn(btn, entity);
            } else if (btn.clickType == 2) {
                new DialogBuilder(getActivity())
                        .title(btn.confirmMsg)
                        .positiveText(btn.sureName)
                        .negativeText(btn.cancelName)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                doWorkFlowBtn(btn, entity);
                            }
                        })
                        .show();
            } else if (btn.clickType == 3) {
                mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, entity,
                        mAppId, mWorkSheetView.viewId, btn);
            }
        }
    }

    /**
     * The fetched controls replace the entity's controls before anything else, so the edit and
     * relation helpers see current values. writeObject 1 acts on this row and 2 on the first row
     * linked through relationControl.
     */
    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn btn) {
        entity.mAllControls = rowDetailData.receiveControls;
        mClickBtn = btn;
        if (btn.writeObject == 1) {//current row
            if (btn.writeType == 1) {//current edit
                WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls,
                        mWorkSheetDetailInfo,
                        mAppId,
                        mWorkSheetId,
                        entity.getRowId(),
                        mGetType,
                        mWorkSheetView,
                        WorkSheetRecordDetailFragment.class,
                        getActivity(),
                        mLongClickRowDetail);
            } else if (btn.writeType == 2 && !mIsExpire) {//associated worksheet
                WorksheetTemplateControl currentControl = getControlById(entity.mAllControls, btn.addRelationControl);
                if (currentControl != null) {
                    mSingleRelevancePos = getPositionById(entity.mAllControls, btn.addRelationControl);
                    // A single-relation control that already holds a value ("[]" and "[{}]" count
                    // as empty) cannot take another relation, so an error dialog is shown instead.
                    if (currentControl.mEnumDefault == 1) {
                        if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
                            getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                        } else {
                            new DialogBuilder(getActivity())
                                    .showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(R.string.cannot_excute_btn_name,
                                            btn.name))
                                    .content(getString(R.string.control_has_already_relevance, currentControl.mControlName)).show();
                        }

                    } else {
                        getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);

                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        } else if (btn.writeObject == 2) {//associated row
            WorksheetTemplateControl currentControl = getControlById(entity.mAllControls, btn.relationControl);
            if (currentControl != null) {
                if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name,
                                    btn.name))
                            .content(getString(R.string.btn_control_has_no_relevance_tips, currentControl.mControlName)).show();
                } else {
                    if (btn.writeType == 1) {// edit
                        // The control value is parsed as a JSON list of related rows and only the
                        // first is edited. A parse failure is logged and the action stops.
                        String json = currentControl.value;
                        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datalist != null && !datalist.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                mPresenter.getRelevanceRowAndEdit(currentControl, firstRow, btn, mGetType);

                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else if (btn.writeType == 2 && !mIsExpire) {// add relevance
                        String json = currentControl.value;
                        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datalist != null && !datalist.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datalist.get(0);


                                // Kept so renderRelevanceWorkSheetDetail and handleRecordSuccess
                                // later target the associated row's worksheet rather than this
                                // one.
                                mControl = currentControl;
                                mPresenter.getRelevanceMultipleWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, firstRow);

                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                }
            } else {
                showFiledHideOrDeleted(btn);
            }

        }
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData,
                                          WorksheetTemplateControl currentControl,
                                          WorkSheetRelevanceRowData firstRow,
                                          WorkSheetRowBtn btn) {
        // Remembers which associated row is being edited before the shared utility opens the
        // editor.
        mUpdateRelevanceRowId = firstRow.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData,
                currentControl, firstRow, btn,
                mGetType, mWorkSheetView,
                mLongClickEntity, getActivity(),
                WorkSheetRecordDetailFragment.class);
    }

    /**
     * A false result shows nothing. On success the icon view is inserted at index 0 of the
     * snackbar's content layout so it appears before the message. This assumes the snackbar's
     * first child is a SnackbarContentLayout, as in the support library.
     */
    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {
        if (aBoolean) {
            String message = getString(R.string.start_workflow_process_tips, mBtn.name);
            int mIconId = R.drawable.ic_process_loading_button;

            Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarview = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);

            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
            mIvIcon.setImageResource(mIconId);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(add_view, 0, p);

            snackbar.show();
        }
    }

    /**
     * After a relation update succeeds, a button with workflowType 1 goes on to start its workflow
     * on the long-pressed row.
     */
    @Override
    public void updateRelRelRowSuccess() {
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
        }
    }

    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns mRlMyRoot in every case, so workflow snackbars are always anchored to this
     * fragment's root view.
     */
    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                View view = ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                View view = ((AppDetailActivity) getActivity()).getRootView();
            }
            return mRlMyRoot;
        }
        return mRlMyRoot;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * The request uses the control's own mDataSource and marks the flow as acting on the current
     * row (true).
     */
    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
    }

    /**
     * Stores the button, the single-relation flag and the control for the later steps. It
     * pre-fills template controls that point back to this worksheet with the long-pressed row,
     * then opens the picker. The current row uses this worksheet's id; an associated row uses
     * mControl's data source, or this worksheet's when mControl is null.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail,
                                               WorksheetTemplateControl currentControl,
                                               WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = currentControl.mEnumDefault == 1;
        mRelevanceRowControl = currentControl;
        if (workSheetDetail != null && workSheetDetail.template != null &&
                workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorkSheetId,
                    mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl,
                workSheetDetail,
                mWorkSheetDetailInfo,
                isCurrentRow ? mWorkSheetId : mControl == null ? mWorkSheetId : mControl.mDataSource,
                mAppId,
                workSheetRowBtn,
                getRelevanceRowId(),
                getActivity(),
                null,
                WorkSheetRecordDetailFragment.class, mLongClickEntity, mWorkSheetId, isCurrentRow, rowDetailData);
    }

    /**
     * Finds the first type 29 control that points at this worksheet through addRelationControl and
     * sets its value to a one-row list holding the long-pressed record. Each type 30 control whose
     * data source contains that control's id then copies its field from the row's sourceValue
     * JSON. The search stops after the first match.
     */
    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String addRelationControl) {
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                if (control.mType == 29 && mWorkSheetId.equals(control.mDataSource)
                        && control.mSourceContrilId.equals(addRelationControl)) {
                    ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = mLongClickEntity.formatTitle;
                    rowData.sid = mLongClickEntity.getRowId();
                    rowData.sourcevalue = mLongClickEntity.sourceValue;
                    dataslist.add(rowData);
                    control.value = new Gson().toJson(dataslist);
                    for (WorksheetTemplateControl control2 : workSheetDetail.template.mControls) {
                        if (control2.mType == 30 && control2.mDataSource != null && control2.mDataSource.contains(control.mControlId)) {
                            try {
                                JsonParser jsonParser = new JsonParser();
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    control2.value = jsonObject.get(control2.mSourceContrilId).getAsString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * With no button the result is "". For the current row it is the long-pressed row's id, or ""
     * when there is none. For an associated row it is the pending associated row id.
     */
    private String getRelevanceRowId() {
        return mClickBtn != null ? isCurrentRow() ?
                mLongClickEntity != null ? mLongClickEntity.mRowId : ""
                : mUpdateRelevanceRelevanceRowId : "";
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Pairs each new record with the entry of mDatas at the same index as its sourcevalue, so
     * mDatas must have at least as many entries. The list is written into one control, and the
     * update sends only that position, and only while mAddRelevanceBtn is set.
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList,
                                             WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        for (WorksheetRecordListEntity entity : recordListEntityList) {
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.name = entity.mTitle;
            data.sid = entity.getRowId();
            data.sourcevalue = sourceValues.get(recordListEntityList.indexOf(entity));

            datalist.add(data);
        }
        // The position is only stored after the relevance control was found, so index 0 is a
        // real control position here.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(datalist);
        }
        ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
        mUpdatePosLists.add(mSingleRelevancePos);

        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId, mLongClickEntity.getRowId(),
                    mLongClickEntity.mAllControls, mUpdatePosLists, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId);
        }
    }

    /**
     * First control whose id equals the given one, or null for an empty or null list or no match.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        if (stageShowControls != null && !stageShowControls.isEmpty()) {
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(addRelationControl)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Index of the first matching control, or 0 for an empty list or no match.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        if (stageShowControls != null && !stageShowControls.isEmpty()) {
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(addRelationControl)) {
                    return stageShowControls.indexOf(control);
                }
            }
        }
        return 0;
    }

    /**
     * Marks the button object disabled so a menu built from it again shows it greyed out. Sets
     * mOneFlowStarting so the next progress event for this worksheet shows a snackbar.
     */
    private void doWorkFlowBtn(final WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> mRowIds = new ArrayList<>();
        mRowIds.add(entity.mRowId);
        btn.disable = true;
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorkSheetId, mRowIds, btn, mEventBusId);
    }


    /**
     * Looks up the button's addRelationControl in the associated worksheet's template. A
     * single-relation target is first checked for an existing value through getRelevanceRowById
     * and renderRelevanceRow; a multi-relation target records the row id and a clone of the
     * control and opens the picker directly. A missing control shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail,
                                                       WorksheetTemplateControl currentControl,
                                                       WorkSheetRowBtn workSheetRowBtn,
                                                       WorkSheetRelevanceRowData updateRow) {
        try {
            if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null
                    && !workSheetDetail.template.mControls.isEmpty()) {
                boolean noControl = true;
                for (WorksheetTemplateControl templateControl : workSheetDetail.template.mControls) {
                    if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        noControl = false;
                        if (templateControl.mEnumDefault == 1) {
                            mPresenter.getRelevanceRowById(currentControl,
                                    updateRow, mGetType, workSheetRowBtn, templateControl);
                        } else {
                            mUpdateRelevanceRelevanceRowId = updateRow.sid;
                            mUpdateRelevanceRelevanceControl = templateControl.clone();

                            mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource,
                                    templateControl, workSheetRowBtn, false, null);
                        }
                    }
                }
                if (noControl) {
                    showFiledHideOrDeleted(workSheetRowBtn);
                }
            } else {
                showFiledHideOrDeleted(workSheetRowBtn);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name,
                        btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted)).show();
    }

    /**
     * Writes the picked records into the cloned pending control and updates the associated row in
     * mControl's worksheet. The pending fields are cleared afterwards, so a repeated result is not
     * applied twice.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList,
                                    WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        try {
            ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
            for (WorksheetRecordListEntity entity : recordListEntityList) {
                WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                data.name = entity.mTitle;
                data.sid = entity.getRowId();
                data.sourcevalue = sourceValues.get(recordListEntityList.indexOf(entity));

                datalist.add(data);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(datalist);


            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl,
                    mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single-relation check on the associated row. Only an empty value ("", "[]" or "[{}]") lets
     * the flow continue to the picker, with the row id and a cloned control kept for
     * handleRecordSuccess.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, final WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn,
                                   WorkSheetRelevanceRowData updateRow) {
        if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            WorksheetTemplateControl control = getControlById(rowDetailData.receiveControls, templateControl.mControlId);
            if (control == null) {
                showFiledHideOrDeleted(workSheetRowBtn);
            } else {
                String relevanceValue = control.value;
                if (TextUtils.isEmpty(relevanceValue) || "[]".equals(relevanceValue) || "[{}]".equals(relevanceValue)) {
                    mUpdateRelevanceRelevanceRowId = updateRow.sid;
                    mUpdateRelevanceRelevanceControl = templateControl.clone();

                    mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, rowDetailData);
                } else {
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name,
                                    workSheetRowBtn.name))
                            .content(getString(R.string.control_has_already_relevance, templateControl.mControlName)).show();

                }

            }

        } else {
            showFiledHideOrDeleted(workSheetRowBtn);
        }
    }


    /**
     * Returning false stops the detector from updating its previous span, so getPreviousSpan stays
     * at the gesture's starting span and the change is cumulative. For example a start span of
     * 400px, a current span of 600px and preScale 0.8 give scale 1.0.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        if (currentSpan < previousSpan) {
            scale = preScale - (previousSpan - currentSpan) / 1000.0f;
            L.d("缩放:" + scale);
            startScale(true);

        } else {
            scale = preScale + (currentSpan - previousSpan) / 1000.0f;
            startScale(true);
        }
        return false;
    }

    /**
     * Applies a zoom only inside 0.42–1.0, pivoting the cards and the load-more card on their
     * top-left corner. Outside that range the last applied zoom stays. Below the minimum during a
     * live gesture it shows a message and vibrates for 70ms.
     */
    private void startScale(boolean showToast) {
        if (scale >= 0.42f && scale <= 1.0f) {
            mLlViewContainer.setPivotX(0);
            mLlViewContainer.setPivotY(0);
            mCardLoadMore.setPivotX(0);
            mCardLoadMore.setPivotY(0);
            mLlTitle.setPivotX(0);
            mLlTitle.setPivotY(1);
            ViewHelper.setScaleX(mLlViewContainer, scale);
            ViewHelper.setScaleY(mLlViewContainer, scale);
            ViewHelper.setScaleY(mCardLoadMore, scale);
            ViewHelper.setScaleX(mCardLoadMore, scale);
            ViewHelper.setScaleX(mLlTitle, scale);
            ViewHelper.setScaleY(mLlTitle, scale);


        } else {
            if (scale < 0.42f && showToast) {
                showMsg(R.string.scale_min);
                try {
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Schedules a full relayout 400ms after resume, so card positions and lines are recomputed
     * when the screen is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();

        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLayoutAllView();
            }
        }, 400);

    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Clamps and commits the zoom so the next gesture starts from a valid preScale. For example a
     * gesture ending at 0.35 settles at 0.42.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scale = Math.max(0.42f, Math.min(1.0f, scale));
        preScale = scale;
        startScale(false);
    }

    /**
     * A changed relation reloads everything. Otherwise the presenter finds the record anywhere in
     * the tree, the matching stage controls take the new values (plus derived ones from
     * setSpecialControlValue), and a matching control with mAttribute 1 also replaces the title.
     * The relayout rebinds the cards.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        try {
            if (event.mChangeRelevanceRow) {
                initLazyData();
            } else {
                WorksheetRecordListEntity entity = mPresenter.getEntityFromAllDataById((ArrayList) mDataList, event.mRowId);
                if (entity != null && TextUtils.equals(event.mRowId, entity.mRowId)) {
                    if (entity.mStageShowControls != null) {
                        for (WorksheetTemplateControl control : entity.mStageShowControls) {
                            for (WorksheetTemplateControl allControl : event.mControlArrayList) {

                                if (control.mControlId.equals(allControl.mControlId)) {
                                    control.value = allControl.value;


//                            更改一些天数，系统等控件的值
                                    mPresenter.setSpecialControlValue(control);

                                }
                                if (control.mAttribute == 1 && control.mControlId.equals(allControl.mControlId)) {
                                    entity.setTitle(allControl.value);
                                    entity.setTitleControl(allControl);
                                }
                            }

                        }
                        reLayoutAllView();
                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A record created in this view's tab reloads everything. A creation coming from a custom
     * button with the same btnId clears the pending associated-row fields when a row id was
     * pending, and always drops mAddRelevanceBtn.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {// custom action add relation
            if (mAddRelevanceBtn != null) {
                if (event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                    if (mIsSingleRelevance) {
                        if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId) || mUpdateRelevanceRelevanceControl == null) {

                        }
                    } else {// multiple in single
                        String[] datas = event.mWorkSheetRecordHistoryEntity.mDatas;
                        String rowId = "";
                        if (datas != null && datas.length > 0) {
                            rowId = JSONObject.parseObject(datas[0]).getString("rowid");
                        }
                        if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {

                        } else {
                            if (!TextUtils.isEmpty(rowId)) {

                            }
                            mUpdateRelevanceRelevanceControl = null;
                            mUpdateRelevanceRelevanceRowId = "";

                        }
                    }
                    mAddRelevanceBtn = null;
                }
            }
        }
    }

    /**
     * Hands the created record to the presenter as a new relation, but only while a long-pressed
     * row exists.
     */
    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity);
        }
    }


    /**
     * Reloads when the deleted row is the last tapped or the last long-pressed one. If it is both,
     * two reloads are requested.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        if (mClickEntity != null && mClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }
        if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }
    }


    /**
     * Only an update for the same app, worksheet and view id replaces the configuration and
     * reloads. The level titles built in setView remain as they were.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId)
                && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            if (event.mWorkSheetView != null) {
                if (event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
                    mWorkSheetView = event.mWorkSheetView;
                    getAllGradeData();
                }
            }
        }
    }

    /**
     * Sticky events are also delivered on registration. The push is handled only while the host
     * activity, of either base type, reports being in the foreground; other hosts ignore it.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (getActivity() instanceof BaseActivityV2) {
            BaseActivityV2 activity = (BaseActivityV2) getActivity();
            if (activity.isIsForeground()) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
                        WorkSheetGradeViewRecordListFragment.class, getActivity(), mEventBusId);
            }
        } else if (getActivity() instanceof BaseActivityNoShadowV2) {
            BaseActivityNoShadowV2 activity = (BaseActivityNoShadowV2) getActivity();
            if (activity.isIsForeground()) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
                        WorkSheetGradeViewRecordListFragment.class, getActivity(), mEventBusId);
            }
        }
    }

    /**
     * Only events for this worksheet are handled. Status and type pick the message and icon:
     * status 1 with type 3 or 4 uses the waiting messages, and statuses 3 and 4 share the failure
     * text. Any other status leaves the message empty and icon 0. The snackbar appears only for
     * the first event after doWorkFlowBtn.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        if (!TextUtils.isEmpty(mWorkSheetId)) {
            WorkFlowProcessSocket socketData = event.mSocketData;
            if (event.mSocketData.mWorksheetId.equals(mWorkSheetId)) {
                String message = "";
                int mIconId = 0;
                switch (socketData.status) {
                    case 0:
                        message = getString(R.string.workflow_process_not_start, socketData.title);
                        mIconId = R.drawable.ic_details_gray;
                        break;
                    case 1:
                        if (socketData.type == 3) {
                            message = getString(R.string.workflow_process_wait_input, socketData.title);
                            mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                        } else if (socketData.type == 4) {
                            message = getString(R.string.workflow_process_wait_approval, socketData.title);
                            mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                        } else {
                            message = getString(R.string.workflow_process_success, socketData.title);
                            mIconId = R.drawable.ic_work_filter_ok_gray;
                        }

                        break;
                    case 2:
                        message = getString(R.string.workflow_process_success, socketData.title);
                        mIconId = R.drawable.ic_work_filter_ok_gray;
                        break;
                    case 4:
                    case 3:
                        message = getString(R.string.workflow_process_failed, socketData.title);
                        mIconId = R.drawable.ic_details_gray;
                        break;
                }

                if (mOneFlowStarting) {
                    Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
                    ViewGroup snackbarview = (ViewGroup) snackbar.getView();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);

                    View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
                    mIvIcon.setImageResource(mIconId);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.CENTER_VERTICAL;
                    contentLayout.addView(add_view, 0, p);

                    snackbar.show();
                    mOneFlowStarting = false;
                }
            }
        }
    }

    /**
     * Closing the menu is a side effect of the check, and true is returned only when a menu was
     * actually open and closed.
     */
    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Sets the action bar margins to 16dp on the left, top and right and 64dp at the bottom.
     */
    @Override
    public void makeFullIconMarginBottom() {
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
            int left = DisplayUtil.dp2Px(16);
            int bottom = DisplayUtil.dp2Px(64);
            params.setMargins(left, left, left, bottom);
            mLlActionBar.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        mContainerView = newWorkSheetViewTabFragment;
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }
}
