/*
 * Shows a worksheet view's records full screen as a left-to-right tree. Each top-level record gets
 * its own RelativeLayout holding one item view per visible descendant, placed by absolute margins
 * and joined by connector line views. Data comes from the presenter through loadData and
 * loadEntityMoreData. renderDataToContainer builds the views, then posted runnables position them
 * (layoutHor), draw connectors (drawLine), size the scroll area and apply the pinch zoom.
 * mDataList and mContainerLayoutList stay index-aligned, and expand/collapse state lives on the
 * entities (isShouqi, isHide). Row buttons, relation edits and workflow results arrive as
 * presenter callbacks or bus events filtered by mEventBusId and this class.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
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
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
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
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetGradeViewRecordListFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetGradeViewRecordListView, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Copied from mAppWorkSheet in setView. The workflow socket handler ignores events while it is
     * empty and otherwise only accepts events for this worksheet.
     */
    private String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * Optional request type, default 1. It is passed unchanged to every history request and to the
     * detail screens opened from here.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    /**
     * Current zoom of the record container, the title strip and the load-more card. startScale
     * applies it only within [0.42, 1], and onStop posts it with preScale so other screens can
     * keep the same zoom.
     */
    @Arg
    float scale = 1.0f;
    /**
     * Zoom at the end of the last pinch. onScale measures each pinch step from this baseline, and
     * onScaleEnd stores the clamped result back here.
     */
    @Arg
    float preScale = 1.0f;
    /**
     * Per-control permissions. When adding a record, any control whose permission has notAdd set
     * is dropped from the template given to the new-record screen.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * The delete-view entry in the more sheet is offered only when this is true and the app is
     * neither locked nor expired.
     */
    @Arg
    boolean mHasOneMoreView;
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsExpire;

    /**
     * Sort control picked in the sort dialog. While it is empty, getSortJsonString falls back to
     * the view's own sort settings.
     */
    public String mSelectControlId = "";
    /**
     * Sort direction sent with mSelectControlId. resetSort sets it to false when the view's
     * sortType is 1 and to true otherwise.
     */
    public Boolean isAsnc = false;

    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.ll_view_container)
    LinearLayout mLlViewContainer;
    @BindView(R.id.card_load_more)
    CardView mCardLoadMore;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.rl_change_show_grade)
    RelativeLayout mRlChangeShowGrade;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_show_bottom_bar)
    RelativeLayout mRlShowBottomBar;
    @BindView(R.id.iv_bottom_show)
    ImageView mIvBottomShow;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.ll_bottom_action_bar)
    LinearLayout mLlBottomActionBar;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    /**
     * Custom filter items from the filter dialog. When the list is non-empty it replaces the
     * view's own filter items in getFilterControlItemsJson.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    /**
     * Created lazily by the sort and filter JSON builders. Code that runs before either of them
     * has run cannot rely on it.
     */
    private Gson mGson;
    /**
     * Continue-create state taken from a record-created event and handed to the next add-record
     * screen. Each launch, and each new relation flow, resets it to false and 0.
     */
    private boolean mIsAutoSubmit;
    private int mAutoCount;

    private boolean mIsDefaultFilter = true;
    private String mFilterId;
    /**
     * Top-level records. Entry i belongs to container i of mContainerLayoutList, which addLine and
     * refreshItemView rely on to pair them. loadData replaces the list on a fresh load and appends
     * to it on load-more.
     */
    private List<WorksheetRecordListEntity> mDataList;
    /**
     * Restored in setView from WeakDataHolder under the WorkSheetRecordHistoryEntity name. It is
     * saved back under the same key before the edit-field screen opens.
     */
    private WorksheetRecordListEntity mEntity;

    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private boolean mIsMy;
    private boolean mIsUnread;
    private WorksheetTemplateEntity mTemplateEntity;
    private WorksheetTemplateControl mRelevanceRowControl;
    private String mUpdateRelevanceRowId;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    /**
     * Last button routed through handleCustomBtnClick. getRelevanceRowId reads its writeObject to
     * decide which row id to return.
     */
    private WorkSheetRowBtn mClickBtn;
    private WorksheetTemplateControl mControl;
    /**
     * Index of the add-relation control inside the long-pressed row's mAllControls.
     * handleAddRowRelevanceSuccess writes the new relation JSON into that slot.
     */
    private int mSingleRelevancePos;
    /**
     * Button whose relation flow is in progress. handleAddRowRelevanceSuccess and the
     * relation-update callbacks check it. Record-created events clear it unless auto-submit asks
     * for another round.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    private boolean mIsSingleRelevance;
    /**
     * Row the current button flow acts on, set both by long press and by handleCustomBtnClick.
     * Relation results and workflow starts read it.
     */
    private WorksheetRecordListEntity mLongClickEntity;

    /**
     * Number of tree levels to show, passed to every history request. A single-grade view starts
     * at 3; a multi-grade view is reset to 1 when the detail arrives. The grade picker changes it.
     */
    private int mLayer = 3;
    /**
     * Grouping control resolved in renderWorkSheetDetail. Its mSourceContrilId goes with every
     * history request, and while it is null the empty state is shown instead of loading.
     */
    private WorksheetTemplateControl mViewGroupControl;
    /**
     * Fixed item width of 324dp. Each title column is this plus 70dp, so it matches one item plus
     * its connector.
     */
    private int mItemWidth = DisplayUtil.dp2Px(324);
    /**
     * Horizontal gap that layoutHor reserves after a parent with children. It is also the width of
     * every WorkSheetGradeLine, so lines exactly fill that gap.
     */
    private int mLineWdith = DisplayUtil.dp2Px(70);
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    /**
     * Number of view controls in a multi-grade view. It caps which levels the grade picker offers.
     */
    private int mMaxMutipleGradeLayer;
    private WorksheetRecordListEntity mClickEntity;
    /**
     * Clones of the template controls, taken once per detail load. initTmplateControls copies this
     * list into the template each time it builds one to hand to another screen.
     */
    private ArrayList<Object> newControls = new ArrayList<>();

    /**
     * Stays null until the presenter returns filters. Until then a tap on the filter icon fetches
     * them instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Id of a filter just created. It is passed to the filter dialog on its next refresh and then
     * cleared.
     */
    private String mNewAddFilterListId;
    private String mEntityName;
    private WorkSheetDetail mWorkSheetDetail;
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    private RowDetailData mLongClickRowDetail;
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    private FloatMenu mFloatMenu;
    /**
     * While true, every ACTION_DOWN records the touch point used to place the row-button menu. A
     * long press sets it to false so that point is kept. It turns true again 800 ms after the menu
     * shows.
     */
    private boolean mStartPoint = true;
    private Point mPoint = new Point();
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Random per instance. It goes to the button list screen and to startProcess so that replies
     * to this screen can be told apart from replies to any other screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Starts false, so the bottom bar is hidden until the toggle is tapped.
     */
    private boolean mBottomIsShow;
    private ArrayList<View> mTitleViewList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_grade_view_full_screen;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Restores the saved history entity, prepares the float menu and the scale detector, and
     * builds the title strip. A failed cast of the stored object is caught and printed, leaving
     * mEntity null.
     */
    @Override
    protected void setView() {
        try {
            Object object = WeakDataHolder.getInstance().getData(WorkSheetRecordHistoryEntity.class.getSimpleName());
            if (object != null) {
                mEntity = (WorksheetRecordListEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFloatMenu = new FloatMenu(this);
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        mWorkSheetId = mAppWorkSheet.workSheetId;
        initClickListener();
        updateBottomBarShow();
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
        // Adds one header per layer name, each as wide as an item plus its connector. The strip is
        // hidden when there are no names or all of them are empty. For example, names ["", "B"]
        // keep it visible with a blank first header.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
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
     * The 200 ms delay lets the container measure first. The title strip then takes exactly the
     * container's width, so the headers line up over the record columns.
     */
    private void refreshTitleShow() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mLlViewContainer.getMeasuredWidth();
                ViewGroup.LayoutParams params = mLlTitle.getLayoutParams();
                params.width = width;
                mLlTitle.setLayoutParams(params);
            }
        }, 200);
    }

    /**
     * Touches that reach the activity itself go to the scale detector. The pointer count is only
     * logged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int poiontCount = event.getPointerCount();
        L.d("手指个数" + poiontCount + "    onTouchEvent");
        return mScaleGestureDetector.onTouchEvent(event);
    }

    /**
     * Sees each touch before any child view does. A down event while mStartPoint is true stores
     * the raw screen point for the row-button menu. If that menu is open, the touch closes it and
     * is consumed so the tap does not also hit a record. Two-finger events go only to the scale
     * detector and never reach the child views, so scrolls and item clicks do not fire during a
     * pinch. Every other event is dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int poiontCount = ev.getPointerCount();
        L.d("手指个数" + poiontCount + "    dispatchTouchEvent");
        if (mStartPoint && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mPoint.x = (int) ev.getRawX();
            mPoint.y = (int) ev.getRawY();
            if (mFloatMenu != null && mFloatMenu.isShowing()) {
                mFloatMenu.dismiss();
                return true;
            }
        }
        boolean onTouchEvent = true;
        if (ev.getPointerCount() == 2) {
            onTouchEvent = mScaleGestureDetector.onTouchEvent(ev);
            onTouchEvent = mScaleGestureDetector.onTouchEvent(ev);
        } else {
            onTouchEvent = super.dispatchTouchEvent(ev);
        }
        return onTouchEvent;
    }

    /**
     * Posted so that the layout params exist. With the bar shown, the action bar's bottom margin
     * grows from 24dp to 74dp so it sits above the bar, and the toggle icon changes to match.
     */
    private void updateBottomBarShow() {
        mRlMyRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), mBottomIsShow == true ? DisplayUtil.dp2Px(74) : DisplayUtil.dp2Px(24));
                mLlActionBar.setLayoutParams(marginLayoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow == true ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    /**
     * Full rebuild. Views and container list are cleared together so that container indexes keep
     * matching mDataList.
     */
    private void refreshContainerShow(boolean hasOneMoreView) {
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        renderDataToContainer(mDataList, hasOneMoreView);
    }

    /**
     * Appends one container per entity in dataList, tagged with that top-level row id so
     * loadEntityMoreData can find it later. Item views are only created here. Positions and lines
     * come from the posted runnables, because layoutHor and drawLine need measured sizes. On
     * load-more only the new entities are passed in, but the posted steps still walk every
     * container.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> dataList, boolean hasOneMoreView) {
        for (WorksheetRecordListEntity firstLevelentity : dataList) {
            int entityIndex = dataList.indexOf(firstLevelentity);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setTag(firstLevelentity.mRowId);
            View itemView = createNewItemView(firstLevelentity, mWorkSheetView, mAppId, firstLevelentity.mRowId);
            relativeLayout.addView(itemView);
            addSubEntityView(firstLevelentity, relativeLayout, firstLevelentity.mRowId);
            mContainerLayoutList.add(relativeLayout);
            mLlViewContainer.addView(relativeLayout);
        }
        // The order matters: items are placed first, then lines are drawn from those placed
        // positions, then the height and the title width follow the new bounds.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                refreshItemView();
                addLine();
                refreshMaxHeight();
                refreshTitleShow();
            }
        });

        // Clamps a zoom passed in through the bundle into [0.42, 1] before applying it, so 1.3
        // becomes 1 and 0.2 becomes 0.42. startScale ignores out-of-range values, so without this
        // the initial zoom would not be applied.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                if (scale > 1) {
                    scale = 1;
                }
                if (preScale > 1) {
                    preScale = 1;
                }

                if (scale < 0.42f) {
                    scale = 0.42f;
                }
                if (preScale < 0.42f) {
                    preScale = 0.42f;
                }
                startScale(false);
            }
        });
        showOrHideLoadMore(hasOneMoreView);
    }

    /**
     * Makes the content at least as tall as the vertical scroll view. For example, content
     * measured at 600 px inside a 900 px scroll view gets 900 px, and so does the horizontal
     * scroller. Taller content goes back to WRAP_CONTENT. The zoom is applied again on the
     * following pass.
     */
    private void refreshMaxHeight() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                int mllContainerHeight = mRlContent.getMeasuredHeight();
                int height = mRightScrollview.getMeasuredHeight();
                if (mllContainerHeight < height) {
                    mRlContent.getLayoutParams().height = height;
                    mHorContainerView.getLayoutParams().height = height;
                } else {
                    mRlContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                mRlContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scale > 1) {
                            scale = 1;
                        }
                        if (preScale > 1) {
                            preScale = 1;
                        }

                        if (scale < 0.42f) {
                            scale = 0.42f;
                        }
                        if (preScale < 0.42f) {
                            preScale = 0.42f;
                        }

                        startScale(false);
                    }
                });
            }
        });
    }

    @Override
    public void showOrHideLoadMore(boolean show) {
        mCardLoadMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Caches the list. Later taps on the filter icon then open the dialog directly instead of
     * fetching first.
     */
    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mWorkSheetFilters = workSheetFilterLists;
    }

    /**
     * Hands the new filter id to the open dialog once, then clears it so later refreshes don't
     * reselect it.
     */
    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    /**
     * Only events addressed to this class are handled. The dialog is removed, the chosen state is
     * stored, and confirmFilter reloads through initData. mIsUnread is set here because
     * confirmFilter does not assign it.
     */
    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        if (event.mClass.equals(getClass())) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            mIsUnread = event.isUnread;
            mIsMy = event.isMy;
            mFilterItems = event.mCustomFilterItems;
            mFilterId = event.mFilterId;
            refreshFilterIcon();
            confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
        }
    }

    /**
     * A new filter becomes the active one at once. The icon is updated and the filter list is
     * fetched again so the dialog includes it.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, refreAdapter);
    }

    /**
     * Remembers the new filter's id, if there is one, before the list is fetched again, so
     * refreshFilterList can pass it on.
     */
    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    /**
     * isDefaultFilter returns false in this class, so this sets the blue icon.
     */
    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Needs both the template and the worksheet detail, and does nothing without them. A dialog
     * that is still attached is removed before a new one is built from the current unread, mine,
     * filter id and item state.
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetail != null) {//mWorkSheetDetail为null,点击筛选按钮,空指针异常
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId,
                        initTmplateControls(), mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems).
                        mAppId(mAppId).mProjectId(mWorkSheetDetail.mProjectId).mPermissionType(mWorkSheetDetail.mRoleType).create();
                mFilterDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Draws lines only in containers that have none yet. On load-more the existing containers keep
     * their lines and only the new ones get them. Each container is paired with its entity by list
     * index.
     */
    private void addLine() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                for (RelativeLayout containerLayout : mContainerLayoutList) {
                    if (hasLine(containerLayout)) {
                        continue;
                    }
                    int index = mContainerLayoutList.indexOf(containerLayout);
                    WorksheetRecordListEntity firstEntity = mDataList.get(index);
                    drawLine(containerLayout, firstEntity);
                }
            }
        });
    }

    /**
     * True as soon as any direct child is a WorkSheetGradeLine. addLine uses it to draw each
     * container's lines once.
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
     * Re-places every container's tree starting from its top-left corner. layoutHor also refreshes
     * each item's data and visibility.
     */
    private void refreshItemView() {
        for (RelativeLayout containerLayout : mContainerLayoutList) {
            int index = mContainerLayoutList.indexOf(containerLayout);
            WorksheetRecordListEntity firstEntity = mDataList.get(index);
            layoutHor(containerLayout, firstEntity, new Point(0, 0));
        }
    }

    /**
     * Used after expand, collapse, data updates and load-more. Unlike renderDataToContainer it
     * moves existing lines instead of adding new ones.
     */
    private void reLayoutAllView() {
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

    /**
     * Re-syncs every existing line with its two item views. Visibility follows the line's entity
     * isHide. The line starts at the parent's right edge at half its height and ends at the
     * child's left edge at half its height. Its top margin is the smaller of the two y values. For
     * example, a parent at (0,0) sized 300x100 and a child at (370,200) 80 high give start
     * (300,50), end (370,240), left margin 300 and top margin 50.
     */
    private void refreshLineShow() {
        for (RelativeLayout containerLayout : mContainerLayoutList) {
            if (containerLayout.getChildCount() > 0) {
                for (int i = 0; i < containerLayout.getChildCount(); i++) {
                    View view = containerLayout.getChildAt(i);
                    if (view != null && view instanceof WorkSheetGradeLine) {
                        if (((WorkSheetGradeLine) view).getEntity() != null) {
                            if (((WorkSheetGradeLine) view).getEntity().isHide) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        Point parentPoint = ((WorkSheetGradeLine) view).mParentView.getPoint();
                        Point currentPoint = ((WorkSheetGradeLine) view).mCurrentItemView.getPoint();
                        View parentView = ((WorkSheetGradeLine) view).mParentView;
                        View currentView = ((WorkSheetGradeLine) view).mCurrentItemView;
                        ((WorkSheetGradeLine) view).setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2), new Point(currentPoint.x, currentPoint.y + currentView.getMeasuredHeight() / 2), ((WorkSheetGradeLine) view).getEntity());
                        ViewGroup.MarginLayoutParams lineParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int topMargin = Math.min(currentPoint.y + currentView.getMeasuredHeight() / 2, parentPoint.y + parentView.getMeasuredHeight() / 2);
                        lineParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(), topMargin, 0, 0);
                        view.setLayoutParams(lineParams);
                    }
                }
            }
        }
    }

    /**
     * Walks the tree depth first. Each entity with a parent gets one line, tagged
     * parentRowId|rowId, when both its view and its parent's view are in the container. Hidden
     * entities never got views, so they get no line, but their children are still visited.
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
                        WorkSheetGradeLine line = new WorkSheetGradeLine(this);
                        line.setTag(firstEntity.mParentEntity.getRowId() + "|" + firstEntity.getRowId());
                        line.setParentView(parentView, currentView);
                        line.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2), new Point(currentPoint.x, currentPoint.y + currentView.getMeasuredHeight() / 2), firstEntity);
                        // The width is fixed at mLineWdith, the same gap layoutHor leaves between
                        // a parent and its children.
                        ViewGroup.MarginLayoutParams lineParams = new ViewGroup.MarginLayoutParams(mLineWdith, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int topMargin = Math.min(currentPoint.y + currentView.getMeasuredHeight() / 2, parentPoint.y + parentView.getMeasuredHeight() / 2);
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

    /*全部排序*/
    private int layoutHor(RelativeLayout containerLayout, WorksheetRecordListEntity firstEntity, Point point) {
        // Places the subtree of firstEntity by margins and returns the lowest y it reaches. The
        // item sits at point. Its children start one item width plus mLineWdith to the right: the
        // first on the parent's row, each next one below the lowest bottom so far. For example,
        // with width 300, gap 70, a parent 100 high at (0,0) and two leaf children 80 high, the
        // children land at (370,0) and (370,80) and the call returns 160. A hidden item adds no
        // height.
        int height = 0;
        // Item views are matched by uniqueId, the second part of the tag set in createNewItemView.
        WorkSheetGradeViewItemView currentView = getViewByRowId(containerLayout, firstEntity.uniqueId);
        if (currentView != null) {
            if (firstEntity.isHide) {
                currentView.setVisibility(View.GONE);
            } else {
                currentView.setVisibility(View.VISIBLE);
            }
            //赋值
            currentView.setData(firstEntity, mWorkSheetView, mAppId);
            currentView.changeCountShow(firstEntity);

            //排序
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
            marginLayoutParams.setMargins(point.x, point.y, 0, 0);
            currentView.setLayoutParams(marginLayoutParams);
            currentView.setPoint(new Point(point.x, point.y));
            point.x += currentView.getMeasuredWidth();
            //添加线的宽度
            if (firstEntity.hasChildrenEntity()) {
                point.x += mLineWdith;
            }
            int currentHeight = !firstEntity.isHide ? currentView.getMeasuredHeight() : 0;
            height += currentHeight;
            height += point.y;
        }

        if (firstEntity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : firstEntity.mChildEntities) {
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
     * Compares the text after the bar in each child's tag, so callers must pass uniqueId values.
     * Lines also carry two-part tags, but the instanceof check keeps them from matching. Returns
     * null when nothing matches, and callers then skip placing or connecting that entity.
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
     * Adds item views for the non-hidden descendants, all bound to the same rootId so their expand
     * handler fetches into the right container. Below a child, recursion only continues when that
     * child's parent is not collapsed. So children of a collapsed record can still be added if not
     * hidden, but its grandchildren are not visited.
     */
    private void addSubEntityView(WorksheetRecordListEntity firstLevelentity, ViewGroup relativeLayout, String rootId) {
        if (firstLevelentity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : firstLevelentity.mChildEntities) {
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
     * Works on a list of column layouts. For each item after the first in column verIndex, it
     * looks in the next column for the item whose tag contains the row id of the item above and
     * that reports isLast. The current item is pushed down by however far that item's bottom
     * extends past the upper item's bottom. A column with one child or none hands the work to the
     * column on its left while verIndex is above 1.
     */
    private void handleMargin(ArrayList<LinearLayout> verList, int verIndex) {
        int horIndex = verIndex + 1;
        LinearLayout currentLayout = verList.get(verIndex);
        LinearLayout rightLayout = verList.get(horIndex);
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
                                for (int j = 0; j < rightLayout.getChildCount(); j++) {
                                    View rightView = rightLayout.getChildAt(j);
                                    if (rightView instanceof WorkSheetGradeViewItemView) {
                                        String rightTag = (String) rightView.getTag();
                                        if (rightTag.contains(topRowId)) {
                                            if (((WorkSheetGradeViewItemView) rightView).isLast()) {
                                                int rightLastBottom = rightView.getTop() + rightView.getMeasuredHeight();
                                                if (rightLastBottom > topBottom) {
                                                    topMargin = rightLastBottom - topBottom;
                                                }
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
            if (verIndex > 1) {
                handleMargin(verList, verIndex - 1);
            }
        }
    }

    /**
     * Tags the view parentId|uniqueId for getViewByRowId. The listener captures the entity and its
     * container's root id. Expand toggles isShouqi and either re-lays out the children already
     * loaded or asks the presenter for them. A click opens the record detail, and a long press
     * opens the button list screen.
     */
    private WorkSheetGradeViewItemView createNewItemView(final WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, final String mRootId) {
        WorkSheetGradeViewItemView firstLevelItemView = new WorkSheetGradeViewItemView(this);
        firstLevelItemView.setTag(entity.mParentId + "|" + entity.uniqueId);
        firstLevelItemView.setData(entity, mWorkSheetView, mAppId);
        firstLevelItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstLevelItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {
                // Without loaded children the flag still flips, and the fetched children come back
                // through loadEntityMoreData under mRootId.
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
                WorkSheetView workSheetView = mWorkSheetView;
                // A record at level n is opened in the worksheet of view control n-1, so a level-2
                // record uses mViewControls.get(1). If the level has no matching control, the
                // exception is caught and the view's own worksheet id is kept.
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        workSheetId = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;
                        if (mClickEntity.level > 1) {//二级以下，不支持其他工作表
                            appId = "";
                            workSheetView = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundler.workSheetRecordDetailFragmentActivity(workSheetId, mGetType, 2).
                        mRowId(entity.mRowId).mSourceId(mWorkSheetId).isFromHistoryList(true).
                        mClass(WorkSheetGradeViewRecordListFragment.class).mAppId(appId).
                        mWorkSheetView(workSheetView).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }

            @Override
            public void onItemLongClick() {

                // mStartPoint is set to false so the down point of this press stays the menu
                // anchor. The row's controls are stored under a key built from the row id, where
                // the button list screen can fetch them.
                mStartPoint = false;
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
                Bundler.workSheetBtnListActivity(mAppId, workSheetId, mWorkSheetView,
                        mLongClickEntity.mRowId, mLongClickEntity.getTitle(), WorkSheetGradeViewRecordListFragment.class, mEventBusId, false).
                        mAllowEditRow(mLongClickEntity.mAllowedit).mProjectId(mWorkSheetDetail.mProjectId).
                        enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom).
                        mHidePiliang(true).
                        start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        });

        return firstLevelItemView;
    }

    /**
     * Accepts only events carrying this instance's mEventBusId and class, and only for the row
     * currently long-pressed. The row detail from the event is kept for the field-edit path of
     * handleRowButtonClick.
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
     * Collapsing hides every descendant and marks every branch below as collapsed. Expanding shows
     * only the direct children: any child with children of its own is marked collapsed and its
     * subtree hidden, so one expand reveals exactly one more level.
     */
    private void makeEntityHideOrShow(boolean hide, WorksheetRecordListEntity entity) {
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

    /**
     * Builds two vertical columns for a record with children. The first holds one fixed-width item
     * per child and goes into outHorlLayout. The second goes into horlLayout, and the method
     * recurses into each child that has children of its own, so each deeper level adds more
     * columns to horlLayout.
     */
    private void addMoreChildView(LinearLayout outHorlLayout, WorksheetRecordListEntity childEntity, LinearLayout horlLayout) {
        if (childEntity.hasChildrenEntity()) {
            LinearLayout verticalLayout = new LinearLayout(this);
            verticalLayout.setTag(childEntity.mRowId);
            verticalLayout.setOrientation(LinearLayout.VERTICAL);
            outHorlLayout.addView(verticalLayout);
            for (WorksheetRecordListEntity childEntity2 : childEntity.mChildEntities) {
                WorkSheetGradeViewItemView childItemView = new WorkSheetGradeViewItemView(this);
                childItemView.setData(childEntity2, mWorkSheetView, mAppId);
                childItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                verticalLayout.addView(childItemView);
            }

            LinearLayout verticalLayout2 = new LinearLayout(this);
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

    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The edit-field screen reads the template and the current history entity from
                // WeakDataHolder, so both are stored before it starts. This needs mWorkSheetDetail
                // to be loaded.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);

                //当前视图
                WeakDataHolder.getInstance().saveData(WorkSheetRecordHistoryEntity.class.getSimpleName(), mEntity);
                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mWorkSheetId).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        });
        RxViewUtil.clicks(mRlChangeShowGrade).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeGradeBottomSheet();
            }
        });
        RxViewUtil.clicks(mCardLoadMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Load-more passes no entity and no extra control. The results come back through
                // loadData with isRenderData false, so they are appended rather than replacing the
                // list.
                getData(true, mWorkSheetView, null, "", null, null);
            }
        });
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mTemplateEntity != null && mWorkSheetDetail != null) {
                    // The search screen reads a template copy and the detail under keys built from
                    // the worksheet id, so they are stored before it starts.
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
                    Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, initTmplateControls(), 1,
                            mWorkSheetView, mAppId, mIsExpire).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap fetches the filter list from the presenter. Once it is cached,
                // later taps open the dialog straight away.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Builds a fresh template copy and drops every control whose permission has notAdd
                // set. For example, a permission with notAdd for control c2 removes c2 from the
                // form. Each kept control is a clone, so the form's edits don't reach newControls.
                // The copy and the detail are stored for the new-record screen.
                if (mTemplateEntity == null) {
                    return;
                }
                WorksheetTemplateEntity worksheetTemplateEntity = initTmplateControls();
                ArrayList<WorksheetTemplateControl> mControls = worksheetTemplateEntity.mControls;
                if (mControlPermissions != null && mControlPermissions.size() > 0) {
                    ArrayList<WorksheetTemplateControl> filterControls = new ArrayList<>();
                    for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                        WorksheetTemplateControl control = worksheetTemplateControl.clone();
                        boolean notAdd = false;
                        for (WorkSheetControlPermission permission : mControlPermissions) {
                            if (permission.notAdd && permission.controlId.equals(control.mControlId)) {
                                notAdd = true;
                            }
                        }
                        if (!notAdd) {
                            filterControls.add(control);
                        }
                    }
                    worksheetTemplateEntity.mControls = filterControls;
                }
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, worksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);

                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1
                ).mWorksheetTemplateEntity(null).mSourceId(mWorkSheetView.viewId).isFromHistoryList(true).
                        mClass(NewWorkSheetViewTabFragment.class).mProjectId(mWorkSheetDetail.mProjectId).mAppId(mAppId).mWorkSheetView(mWorkSheetView)
                        .mShowContinueCreate(mIsAutoSubmit).mAutoCount(mAutoCount).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                // The continue-create state is used once, so the next plain add starts without it.
                mIsAutoSubmit = false;
                mAutoCount = 0;
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                showViewMoreActionBottomSheet();
            }
        });

        // The full-screen button closes this activity.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                finishView();
            }
        });
        RxViewUtil.clicks(mRlShowBottomBar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mBottomIsShow = !mBottomIsShow;
                updateBottomBarShow();
            }
        });
        // A double tap resets the zoom to 1 and makes that the baseline for the next pinch.
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                scale = 1;
                preScale = 1;
                startScale(false);
            }
        });
    }

    /**
     * Rebuilt each time the sheet opens. Ids 10, 12, 13 and 14 match the cases in
     * showViewMoreActionBottomSheet. Edit, copy and delete are left out when the app is locked or
     * expired, and delete also needs mHasOneMoreView. Without the role check the list stays empty.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (isAdminOrOnwer()) {
            if (!mIsAppLock && !mIsExpire)
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            if (!mIsAppLock && !mIsExpire)
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            mViewMoreItemsList.add(new TitleBottomSheetEntity(14, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            if (mHasOneMoreView && !mIsAppLock && !mIsExpire)
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
        }
    }

    /**
     * True only once the detail is loaded and its mRoleType is 1 or 2.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail != null && (mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1);
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();
        TitleBottomSheet.Builder builder = new TitleBottomSheet.Builder(this);
        builder.setSheetTitle(mWorkSheetView.name)
                .setEntityList(mViewMoreItemsList).setItemClickListener(new TitleBottomSheet.ItemClickListener() {
            @Override
            public void itemClick(int id, BottomSheetDialog dialog) {
                // The sheet is dismissed after any item, including ids that match no case.
                switch (id) {
                    case 2:
                        mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView != null ? mWorkSheetView.viewId : "");
                        break;
                    case 10:
                        //编辑视图
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                        Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mAppWorkSheet.workSheetId).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                        break;
                    case 12:
                        //复制视图
                        mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                        break;
                    case 13:
                        //删除视图
                        showConfirmDeleteDialog(mWorkSheetView);
                        break;
                    case 14:
                        // Renders the record container to a bitmap and hands it to AppUtil for
                        // sharing.
                        AppUtil.saveViewToBimapAndShre(mLlViewContainer, WorkSheetGradeViewRecordListFullScreenActivity.this);
                        break;
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Opens batch operations only when the view permission allows editing, removal or both;
     * otherwise a message is shown. A null permission does nothing. The template copy is stored
     * first under the key the batch screen reads.
     */
    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if (workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
            if (!canEdit && !canDelete) {
                showMsg(R.string.no_view_edit_delete_permission);
            } else {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class,
                        "", new WorksheetRecordFilter(), mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView,
                        mControlPermissions, canEdit, canDelete).mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "").mProjectId(mWorkSheetDetail.mProjectId).
                        start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        }
    }

    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    /**
     * For each newly loaded entity, finds the container tagged with its root row id, or with its
     * own row id when rootRowId is empty. On the UI queue it adds the child views, re-places that
     * container's tree, draws the new lines and schedules a full re-layout. Any exception in the
     * loop is caught and printed.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, final ArrayList<WorksheetRecordListEntity> loadEntities) {
        try {
            for (final WorksheetRecordListEntity entity : loadEntities) {
                String mRowId = TextUtils.isEmpty(entity.rootRowId) ? entity.mRowId : entity.rootRowId;
                for (final RelativeLayout layout : mContainerLayoutList) {
                    if (mRowId.equals(layout.getTag())) {
                        final String finalMRowId = mRowId;
                        mLlViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                addSubEntityView(entity, layout, finalMRowId);
                                layoutHor(layout, getEntityById(finalMRowId), new Point(0, 0));
                                drawLine(layout, entity);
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

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView));
    }

    /**
     * Runs after the presenter fetched row detail for a type-3 button, and first copies the fresh
     * controls onto the entity. On the writeObject 1 path, writeType 1 edits fields and writeType
     * 2 adds a relation, which is refused for a single-relation control that already holds a
     * value. On writeObject 2 the related row named by btn.relationControl must exist and hold a
     * value. Neither writeType 2 path runs when the app is expired.
     */
    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn btn) {
        entity.mAllControls = rowDetailData.receiveControls;
        if (btn.writeObject == 1) {
            //本条编辑
            if (btn.writeType == 1) {
                //记录字段
                mIsAutoSubmit = false;
                mAutoCount = 0;
                WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls, mWorkSheetDetail, mAppId, mWorkSheetId, entity.getRowId(), mGetType, mWorkSheetView, WorkSheetRecordDetailFragment.class, this, mLongClickRowDetail);
            } else if (btn.writeType == 2 && !mIsExpire) {
                //新增一条关联
                WorksheetTemplateControl currentControl = getControlById(entity.mAllControls, btn.addRelationControl);
                if (currentControl != null) {
                    // The position is kept so that, once the related record is created,
                    // handleAddRowRelevanceSuccess writes its JSON into that control of
                    // mAllControls.
                    mSingleRelevancePos = getPositionById(entity.mAllControls, btn.addRelationControl);
                    if (currentControl.mEnumDefault == 1) {//单条关联需要判断当前控件是否有值
                        // An empty string, "[]" and "[{}]" all count as a control that holds no
                        // relation.
                        if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                                || "[{}]".equals(currentControl.value)) {
                            getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                        } else {
                            new DialogBuilder(this).
                                    showNegativeButton(false).showPositiveButton(true).
                                    titleColor(res().getColor(R.color.red)).
                                    title(getString(R.string.cannot_excute_btn_name, btn.name)).
                                    content(getString(R.string.control_has_already_relevance, currentControl.mControlName)).
                                    show();
                        }
                    } else {
                        getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        } else if (btn.writeObject == 2) {
            WorksheetTemplateControl currentControl = getControlById(entity.mAllControls, btn.relationControl);
            if (currentControl != null) {
                if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) ||
                        "[{}]".equals(currentControl.value)) {
                    new DialogBuilder(this).
                            showNegativeButton(false).showPositiveButton(true).
                            titleColor(res().getColor(R.color.red)).
                            title(getString(R.string.cannot_excute_btn_name, btn.name)).
                            content(getString(R.string.btn_control_has_no_relevance_tips, currentControl.mControlName)).
                            show();
                } else {
                    if (btn.writeType == 1) {
                        String json = currentControl.value;
                        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            // The control value is parsed as a JSON list of related rows and only
                            // the first row is used. A parse failure is logged and nothing
                            // happens.
                            datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datalist != null && !datalist.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                mPresenter.getRelevanceRowAndEdit(currentControl, firstRow, btn, mGetType);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else if (btn.writeType == 2 && !mIsExpire) {
                        String json = currentControl.value;
                        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datalist != null && !datalist.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                // The related control is remembered. Its mDataSource, viewId and
                                // appId address the follow-up update in handleRecordSuccess and
                                // renderRelevanceWorkSheetDetail.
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

    /**
     * Deleting only runs after the user confirms. Success comes back through deleteViewSuccess.
     */
    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        new DialogBuilder(this).
                content(R.string.confirm_delete_worksheet_view).
                positiveColor(res().getColor(R.color.blue_lorbedor)).
                positiveText(R.string.delete).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                }).
                show();
    }

    /**
     * Tells the other screens which view was removed, then closes, since the view shown here no
     * longer exists.
     */
    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    /**
     * When isRenderData is true the list is replaced and every container is rebuilt. Otherwise the
     * entities are appended and only they get new containers. hasMore controls whether the
     * load-more card is shown.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int totalCount, boolean hasMore, boolean isRenderData) {
        if (isRenderData) {
            mDataList = entityList;
            refreshContainerShow(hasMore);
        } else {
            mDataList.addAll(entityList);
            renderDataToContainer(entityList, hasMore);
        }
    }

    /**
     * Only events addressed to this class are handled. The chosen sort is stored, the icon is
     * updated and the data reloads through confirmSort.
     */
    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        if (getClass().equals(eventWorksheetSortSelected.mClass)) {
            mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
            isAsnc = eventWorksheetSortSelected.mNewAsnc;
            refreshSortIcon(eventWorksheetSortSelected.mIsReset);
            confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
        }
    }

    private void refreshSortIcon(boolean isReset) {
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    /**
     * The sort dialog reads the template copy from WeakDataHolder under TEMPLATE_ID plus the
     * worksheet id, so it is stored before the dialog is created.
     */
    private void showSortDialog() {
        if (mTemplateEntity != null && mWorkSheetView != null) {
            //customFragment传递控件需新实例化
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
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
    public void intoErrorActivity(int resultCode, String entityname) {

    }

    @Override
    public void viewPhoto() {

    }

    /**
     * Needs mTemplateEntity from renderWorkSheetDetail. It replaces the template's control list
     * with a shallow copy of newControls and returns a new entity sharing that list, with the same
     * id, name, source and version. Every call swaps in a fresh list, so changes a screen makes to
     * the list itself do not add up. The control objects are still the ones held in newControls.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = mTemplateEntity.mControls;
        templateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        templateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        templateEntity.mSourceId = mTemplateEntity.mSourceId;
        templateEntity.mVersion = mTemplateEntity.mVersion;
        return templateEntity;
    }

    /**
     * A single-grade view always offers levels 1 to 5, and any choice reloads everything with the
     * new depth. A multi-grade view offers level 1 plus at most one level beyond the current one,
     * capped by mMaxMutipleGradeLayer. For example, mLayer 2 with four controls offers 1, 2 and 3.
     * Choosing 1 reloads; deeper choices load only missing children.
     */
    private void showChangeGradeBottomSheet() {
        if (mWorkSheetView.isSinglGrade()) {
            new BottomSheet.Builder(this).title(R.string.select_show_grade).
                    sheet(R.string.one_grade, R.string.one_grade).
                    sheet(R.string.two_grade, R.string.two_grade).
                    sheet(R.string.three_grade, R.string.three_grade).
                    sheet(R.string.four_grade, R.string.four_grade).
                    sheet(R.string.five_grade, R.string.five_grade).
                    listener(new MenuItem.OnMenuItemClickListener() {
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
                            return false;
                        }
                    }).
                    show();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this).title(R.string.select_show_grade);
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
            }).
                    show();
        }
    }

    /**
     * Collects the records at level mLayer-1 that report children but have none loaded, then sets
     * the collapse state for the new depth. If nothing is missing, only a re-layout follows.
     * Otherwise one request fetches the children of all collected records through view control
     * mLayer-1. For example, mLayer 3 asks for the children of level-2 records through
     * mViewControls.get(2).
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
     * Records at level mLayer or deeper are collapsed with their subtrees hidden; shallower ones
     * are expanded by one level. Recursion continues into every child, so each level gets the same
     * rule. For example, mLayer 2 leaves levels 1 and 2 visible and hides everything below.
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
     * Picks records one level above mLayer that report at least one child. Those with children
     * already loaded are just marked expanded. Those without are marked expanded and queued for
     * the batch request, with their empty child list cleared first.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadEntities, List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level == mLayer - 1 && entity.mChidEntitiesCount > 0) {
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
     * Sends the current filter, sort and depth with a list of records whose children should be
     * loaded. mIsMy maps to 2 or 1. It needs mWorkSheetDetail and mViewGroupControl; if either is
     * missing the exception is caught and no request is sent.
     */
    private void getData(boolean isLoadMore, WorkSheetView workSheetView, ArrayList<WorksheetRecordListEntity> loadEntities, String controlId, String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "",
                    mIsMy ? 2 : 1, 1,
                    getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions, mWorkSheetView,
                    mWorkSheetDetail.template, mViewGroupControl.mSourceContrilId, mLayer, loadEntities, controlId, relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request for one record's children. mRootId travels with it, so the reply can find that
     * record's container.
     */
    private void getData(boolean isLoaMore, WorkSheetView workSheetView, WorksheetRecordListEntity moreEntity, String mRootId, String controlId, String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "",
                    mIsMy ? 2 : 1, 1,
                    getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoaMore, mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions, mWorkSheetView,
                    mWorkSheetDetail.template, mViewGroupControl.mSourceContrilId, mLayer, moreEntity, mRootId, controlId, relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadMoreError(boolean isError) {

    }

    /**
     * Loads the worksheet detail. renderWorkSheetDetail then loads the records, so filter changes
     * also go through here to reload everything.
     */
    @Override
    protected void initData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Stores the detail, sets the depth for multi-grade views and clones the template controls. It
     * then chooses between the empty state and loading. A single-grade view needs viewControl. A
     * multi-grade view needs view controls, and its grouping control comes from
     * mViewControls.get(1), so with only one control none is looked up here. Data loads only when
     * a grouping control is set.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            if (mWorkSheetDetail != null) {
                if (!mWorkSheetView.isSinglGrade() && mWorkSheetView.mViewControls != null) {
                    mMaxMutipleGradeLayer = mWorkSheetView.mViewControls.size();
                    mLayer = 1;
                }
                mTemplateEntity = mWorkSheetDetail.template;
                if (mWorkSheetDetail.template.mControls != null) {
                    newControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                        newControls.add(control.clone());
                    }
                }
            }
            if (mWorkSheetView != null) {
                if (mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl) ||
                        (!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty()))) {
                    showEmpty(true);
                } else {
                    if (workSheetDetail.template != null) {
                        if (mWorkSheetView.isSinglGrade()) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                        } else {
                            if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                                mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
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
    }

    @Override
    public void updateEntityName(String entityname) {
        this.mEntityName = entityname;
    }

    /**
     * Finds the container tagged mRootId, adds the children just loaded under kanban, re-places
     * that container's tree from the top-level record, draws the new lines and schedules a full
     * re-layout.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, final WorksheetRecordListEntity kanban, final String mRootId) {
        try {
            for (final RelativeLayout layout : mContainerLayoutList) {
                if (mRootId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(kanban, layout, mRootId);
                            layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                            drawLine(layout, kanban);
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
     * Searches only the top-level records, which is enough because containers are tagged with
     * top-level row ids. Returns null when no row matches.
     */
    private WorksheetRecordListEntity getEntityById(String mRootId) {
        WorksheetRecordListEntity entity = null;
        for (WorksheetRecordListEntity recordListEntity : mDataList) {
            if (recordListEntity.getRowId().equals(mRootId)) {
                entity = recordListEntity;
                break;
            }
        }
        return entity;
    }

    /**
     * A fresh load with no extra control. The result replaces mDataList and rebuilds every
     * container.
     */
    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null);
    }

    /**
     * Fetches one record's children through the view control at the record's level. For example, a
     * level-1 record uses mViewControls.get(1).
     */
    private void getEntityMoreData(WorksheetRecordListEntity entity, String mRootId) {
        getData(true, mWorkSheetView, entity, mRootId, getMoreGradeControld(entity.level), getMoreGradeWorkSheetId(entity.level));
    }

    /**
     * Returns "" for single-grade views, for views without controls and for levels outside 0 to
     * size-1. For example, with three controls level 2 gives control 2's worksheetId and level 3
     * gives "".
     */
    private String getMoreGradeWorkSheetId(int level) {
        return mWorkSheetView.isSinglGrade() ? "" : mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.size() <= 0 ?
                "" : level < 0 ? "" : level >= mWorkSheetView.mViewControls.size() ? "" : mWorkSheetView.mViewControls.get(level).worksheetId;
    }

    private String getMoreGradeControld(int level) {
        return mWorkSheetView.isSinglGrade() ? "" : mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.size() <= 0 ?
                "" : level < 0 ? "" : level >= mWorkSheetView.mViewControls.size() ? "" : mWorkSheetView.mViewControls.get(level).controlId;
    }

    /**
     * The empty layout and the records swap visibility. The full-screen button is shown only
     * alongside the records.
     */
    private void showEmpty(boolean showEmpty) {
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(!showEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Pairs each new record with the mDatas entry at the same index to build the relation rows.
     * The JSON is stored on the long-pressed row's relation control, and an update for that one
     * position is sent only while a relation button flow is active.
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        for (WorksheetRecordListEntity entity : recordListEntityList) {
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.name = entity.mTitle;
            data.sid = entity.getRowId();
            data.sourcevalue = sourceValues.get(recordListEntityList.indexOf(entity));
            datalist.add(data);
        }
        // The position is only stored after the relevance control was found in mAllControls, so
        // index 0 is a real control position here.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(datalist);
        }
        ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
        mUpdatePosLists.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls, mUpdatePosLists, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    /**
     * Menu item ids and order are the button's index, so the click handler maps an item straight
     * back to its button. Disabled buttons show greyed out. The menu opens at the stored touch
     * point, and mStartPoint is re-enabled 800 ms later. An empty or null list only shows a toast.
     */
    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, WorksheetRecordListEntity entity) {
        if (workSheetRowBtns != null && !workSheetRowBtns.isEmpty()) {
            if (mFloatMenu.getMenu() != null) {
                mFloatMenu.getMenu().clear();
                for (WorkSheetRowBtn btn : workSheetRowBtns) {
                    MenuItem menuItem = mFloatMenu.getMenu().add(0, workSheetRowBtns.indexOf(btn), workSheetRowBtns.indexOf(btn), btn.name);
                    menuItem.setEnabled(!btn.disable);
                }
            }
            if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(view, mPoint.x, mPoint.y);
                mRlMyRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStartPoint = true;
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
            Toastor.showToast(this, R.string.no_btn_click);
        }
    }

    /**
     * Remembers the row and button for the callbacks that follow. clickType 1 starts the workflow
     * at once and 2 does so after a confirm dialog. clickType 3 fetches the row detail, which then
     * arrives in handleRowButtonClick. A null button does nothing.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        if (btn != null) {
            mLongClickEntity = entity;
            mClickBtn = btn;
            if (btn.clickType == 1) {
                doWorkFlowBtn(btn, entity);
            } else if (btn.clickType == 2) {
                new DialogBuilder(this).title(btn.confirmMsg).
                        positiveText(btn.sureName).negativeText(btn.cancelName).
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                doWorkFlowBtn(btn, entity);
                            }
                        }).
                        show();
            } else if (btn.clickType == 3) {
                mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, entity, mAppId, mWorkSheetView.viewId, btn);
            }
        }
    }

    /**
     * Keeps the related row's id, hands editing of that row to WorkSheetControlUtils and clears
     * the continue-create state.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = firstRow.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, btn, mGetType, mWorkSheetView, mLongClickEntity, this, WorkSheetRecordDetailFragment.class);
        mIsAutoSubmit = false;
        mAutoCount = 0;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {

    }

    @Override
    public void setMoreItemVisible(int batch, boolean show) {

    }

    /**
     * On success, shows a short snackbar with a loading icon inserted before its text. A false
     * result shows nothing.
     */
    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {
        if (aBoolean) {
            String message = getString(R.string.start_workflow_process_tips, mBtn.name);
            int mIconId = R.drawable.ic_process_loading_button;
            final Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            final ViewGroup snackbarview = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
            mIvIcon.setImageResource(mIconId);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(add_view, 0, p);
            snackbar.show();
        }
    }

    /**
     * After the related row is updated, a relation button with workflowType 1 also starts its
     * workflow on the long-pressed row.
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

    @Override
    public View getActivityRootView() {
        return getRootView();
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    /**
     * Closes the float menu if it is open and returns true, so the caller can treat the back
     * action as used.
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
     * Asks the presenter for the detail of the control's source worksheet. The true flag marks the
     * flow as acting on the current row.
     */
    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
    }

    /**
     * Stores the relation flow state and clears continue-create. When the related template has
     * controls, it is prefilled to point back at the long-pressed row. WorkSheetControlUtils then
     * opens the related record form, using this worksheet as source for the current row or when no
     * related control is stored.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = currentControl.mEnumDefault == 1;//单条关联
        mRelevanceRowControl = currentControl;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorkSheetId, mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, mWorkSheetDetail, isCurrentRow || mControl == null ? mWorkSheetId : mControl.mDataSource, mAppId, workSheetRowBtn, getRelevanceRowId(), this, null,
                WorkSheetRecordDetailFragment.class, mLongClickEntity, mWorkSheetId, isCurrentRow, rowDetailData);
    }

    /**
     * Prefills a related template. The first type-29 control whose source is this worksheet and
     * whose source control is addRelationControl gets a one-row JSON value for the long-pressed
     * record. Each type-30 control whose data source mentions that control copies its field from
     * the record's sourceValue JSON. Parse errors are printed and that control is left as it was.
     */
    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String addRelationControl) {
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                if (control.mType == 29 &&
                        mWorkSheetId.equals(control.mDataSource) && control.mSourceContrilId.equals(addRelationControl)) {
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
     * With a button in progress, returns the long-pressed row's id on the writeObject 1 path and
     * the stored related row's id otherwise. Without a button it returns "".
     */
    private String getRelevanceRowId() {
        if (mClickBtn != null) {
            return isCurrentRow() ? mLongClickEntity != null ? mLongClickEntity.mRowId : "" : mUpdateRelevanceRelevanceRowId;
        }
        return "";
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Looks in the related worksheet's template for the button's add-relation control. A
     * single-relation control first fetches the related row to check it is empty. Any other
     * control stores the row id and a clone, then fetches the detail of its source worksheet. A
     * missing control or empty template shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
        try {
            if (workSheetDetail != null && workSheetDetail.template != null &&
                    workSheetDetail.template.mControls != null && !workSheetDetail.template.mControls.isEmpty()) {
                boolean noControl = true;
                for (WorksheetTemplateControl templateControl : workSheetDetail.template.mControls) {
                    if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        noControl = false;
                        if (templateControl.mEnumDefault == 1) {
                            mPresenter.getRelevanceRowById(currentControl, updateRow, mGetType, workSheetRowBtn, templateControl);
                        } else {
                            mUpdateRelevanceRelevanceRowId = updateRow.sid;
                            mUpdateRelevanceRelevanceControl = templateControl.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, null);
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

    /**
     * Shared message for buttons whose target field could not be found, whether it is hidden or
     * deleted.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(this).
                showNegativeButton(false).
                titleColor(res().getColor(R.color.red)).
                title(getString(R.string.cannot_excute_btn_name, btn.name)).
                content(getString(R.string.relevance_filed_hide_or_deleted)).
                show();
    }

    /**
     * Builds relation rows from the new records, pairing each with the mDatas entry at the same
     * index. They are written into the stored related control and sent as an update of the related
     * row. The stored control and row id are cleared afterwards so a later flow starts clean.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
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
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the related row's current value of the control. Only when it holds no relation ("",
     * "[]" or "[{}]") does the flow continue to add one; otherwise a dialog explains it is already
     * set. A missing control or empty detail shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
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
                    new DialogBuilder(this).
                            showNegativeButton(false).showPositiveButton(true).
                            titleColor(res().getColor(R.color.red)).
                            title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name)).
                            content(getString(R.string.control_has_already_relevance, templateControl.mControlName)).show();
                }
            }

        } else {
            showFiledHideOrDeleted(workSheetRowBtn);
        }
    }

    /**
     * Returns the first control whose id equals the given id. Returns null for an empty or null
     * list and when nothing matches.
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
     * Returns the index of the first matching control. It returns 0 for an empty or null list and
     * when nothing matches.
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
     * Marks the button disabled, so the next menu built from these button objects shows it greyed
     * out. It then starts the process for this single row with mEventBusId attached.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> mRowIds = new ArrayList<>();
        mRowIds.add(entity.mRowId);
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, mRowIds, btn, mEventBusId);
    }

    /**
     * Each step is measured from preScale rather than the previous step, so the zoom follows the
     * whole pinch. For example, preScale 0.8 with the span going from 500 to 400 gives 0.8 -
     * 100/1000 = 0.7.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        if (currentSpan < previousSpan) {
            //缩小
            scale = preScale - (previousSpan - currentSpan) / 1000;
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            //放大
            scale = preScale + (currentSpan - previousSpan) / 1000;
            startScale(true);
        }
        return false;
    }

    /**
     * Pivots at 0 so scaling shrinks towards the top-left corner, keeping the first column and the
     * headers in place. Values in [0.42, 1] are applied. Below 0.42 during a gesture the device
     * vibrates for 70 ms and a message is shown. Above 1 nothing changes.
     */
    private void startScale(boolean showToast) {
        if (scale >= 0.42f && scale <= 1) {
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
        } else if (scale < 0.42f && showToast) {
            try {
                Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                mVibrator.vibrate(70);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showMsg(R.string.scale_min);
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Stores the final zoom as the next baseline, clamped so a pinch that overshot starts the next
     * one from 0.42 or 1.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scale >= 0.42f && scale <= 1) {
            preScale = scale;
        } else {
            if (scale < 0.42f) {
                preScale = 0.42f;
            } else if (scale > 1) {
                preScale = 1;
            }
        }
    }

    /**
     * Hides the records, the empty layout and the action bar, then shows the error layout. Its
     * title uses the entity name, or the new-record string when no name is known.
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Views are bound after super.onCreate, and the activity joins the event bus for its whole
     * life until onDestroy leaves it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Posts the zoom before stopping, so a screen listening for this view id can keep the same
     * scale.
     */
    @Override
    protected void onStop() {
        MDEventBus.getBus().post(new EventChangeGradeViewScale(mWorkSheetView.viewId, scale, preScale));
        super.onStop();
    }

    /**
     * A changed relation reloads everything. Otherwise the row is found anywhere in the tree
     * through the presenter, and each shown control takes the value of the event control with the
     * same id. The tree is then re-laid out. Rows that are not found, or whose id differs, are
     * ignored.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        try {
            if (event.mChangeRelevanceRow) {
                initData();
            } else {
                WorksheetRecordListEntity entity = mPresenter.getEntityFromAllDataById((ArrayList) mDataList, event.mRowId);
                if (entity == null || !TextUtils.equals(event.mRowId, entity.mRowId)) {
                    return;
                }
                if (entity.mStageShowControls != null) {
                    for (WorksheetTemplateControl control : entity.mStageShowControls) {
                        for (WorksheetTemplateControl allControl : event.mControlArrayList) {
                            if (control.mControlId.equals(allControl.mControlId)) {
                                control.value = allControl.value;
                                mPresenter.setSpecialControlValue(control);
                            }
                            // A title control (mAttribute 1) takes the value of the event
                            // control with the same id.
                            if (control.mAttribute == 1 && control.mControlId.equals(allControl.mControlId)) {
                                entity.setTitle(allControl.value);
                                entity.setTitleControl(allControl);
                            }
                        }
                    }
                    reLayoutAllView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Records added from this view's tab reload the whole tree. Records created by a relation
        // button continue that flow instead.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
            if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                if (!mIsSingleRelevance) {
                    String[] datas = event.mWorkSheetRecordHistoryEntity.mDatas;
                    String rowId = "";
                    if (datas != null && datas.length > 0) {
                        JSONObject jsonObject = JSONObject.parseObject(datas[0]);
                        rowId = jsonObject.getString("rowid");
                    }
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        mUpdateRelevanceRelevanceControl = null;
                        mUpdateRelevanceRelevanceRowId = "";
                    }
                }
                // With auto-submit the same button runs again for the next record. Otherwise the
                // relation flow ends here.
                mIsAutoSubmit = event.mIsAutoSubmit;
                mAutoCount = event.mAutoCount;
                //克隆模式，需要弹出下一个弹框
                if (event.mIsAutoSubmit) {
                    handleCustomBtnClick(mAddRelevanceBtn, mLongClickEntity);
                } else {
                    mAddRelevanceBtn = null;
                }
            }
        }
    }

    /**
     * Passes the created record to the presenter to add it as a relation on the long-pressed row,
     * and only while such a row is set.
     */
    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity);
        }
    }

    /**
     * Reloads only when the deleted row is the one last opened from this screen.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        if (mClickEntity != null && mClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }
    }

    /**
     * Sticky, so an event posted while the screen was away is still delivered. It is handled only
     * while the activity is in the foreground.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (isIsForeground()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetGradeViewRecordListFullScreenActivity.class, this, mEventBusId);
        }
    }

    /**
     * Handles only this worksheet's events and turns the process status into a snackbar. Status 0
     * shows not-started, 1 shows waiting-for-input, waiting-for-approval or success by type, 2
     * shows success, and 3 or 4 show failed. Any other status gives an empty message and no icon.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        if (!TextUtils.isEmpty(mWorkSheetId) && event.mSocketData.mWorksheetId.equals(mWorkSheetId)) {
            WorkFlowProcessSocket socketData = event.mSocketData;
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
                case 3:
                case 4:
                    message = getString(R.string.workflow_process_failed, socketData.title);
                    mIconId = R.drawable.ic_details_gray;
                    break;
            }
            final Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            final ViewGroup snackbarview = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
            mIvIcon.setImageResource(mIconId);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(add_view, 0, p);
            snackbar.show();
        }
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

    /**
     * Clears the mine flag, the unread flag and the custom items, then reloads. The filter id and
     * the sort are left as they were.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        initData();
    }

    /**
     * The unread parameter shadows the field, so the field keeps the value the caller set
     * beforehand. The data then reloads through initData, which fetches the detail again.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean mIsUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        mIsMy = isMy;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;
        initData();
    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    /**
     * Also stores the flag into mIsDefaultFilter, then reloads the records without fetching the
     * detail again.
     */
    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {
        this.isAsnc = isAsnc;
        mSelectControlId = selectControlId;
        mIsDefaultFilter = isDefaultSort;
        getAllGradeData();
    }

    /**
     * Resets to the view's default direction without reloading. The next request then uses the
     * view's sort settings.
     */
    @Override
    public void resetSort() {
        mSelectControlId = "";
        isAsnc = mWorkSheetView.sortType == 1 ? false : true;
    }

    /**
     * Priority order: a sort control picked by the user, then the view's moreSortItems, then the
     * view's sortCid with ascending false when sortType is 1. For example, no pick with sortCid c1
     * and sortType 1 gives one bean for c1 with ascending false. With none of these it sends one
     * bean with an empty control id.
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
     * The user's custom items come first, then the view's own filter items, and both are converted
     * by WorkSheetCustomFilterUtil before serialising. With neither, an empty string is sent.
     */
    private String getFilterControlItemsJson() {
        String s;
        if (mGson == null) {
            mGson = new Gson();
        }
        if ((mFilterItems != null && !mFilterItems.isEmpty())) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            s = mGson.toJson(uploadItems);
        } else {
            if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
                s = mGson.toJson(defaultItems);
            } else {
                s = "";
            }
        }
        return s;
    }

    @Override
    public void loadNoScheduledCount(int count) {

    }
}
