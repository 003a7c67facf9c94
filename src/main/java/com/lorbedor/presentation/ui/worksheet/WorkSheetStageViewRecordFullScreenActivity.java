/*
 * Shows one worksheet view as a horizontal board of stage columns, with search, filter, sort,
 * add-record and view-menu actions. After the launch arguments and presenter are injected, setView
 * builds the adapter over the mStages list and initData requests the worksheet detail.
 * renderWorkSheetDetail keeps the template and permissions, then loads every stage through
 * getAllStageData. Filter, sort, record and view changes arrive as event-bus events or presenter
 * callbacks; they update the filter and sort fields and reload all stages with the same request
 * builder. Dragging a row to another column asks the presenter to change its stage, and
 * dragSuccess then either writes the new group value or moves the row back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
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
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetStageViewRecordFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetStageViewRecordFullScreenView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Passed on to the record detail, search and batch screens and to every stage request.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.rl_show_bottom_bar)
    RelativeLayout mRlShowBottomBar;
    @BindView(R.id.iv_bottom_show)
    ImageView mIvBottomShow;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.rl_root)
    MyDispatchRelativeLayout mRlRoot;

    /**
     * Replaced when an update event for the same view arrives. Its sort and filter settings are
     * the fallback whenever the user has chosen none here.
     */
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * The control whose value decides a row's column. Dragging writes to it, and its data source
     * names the related worksheet used when adding relevance rows.
     */
    @Arg
    WorksheetTemplateControl mViewGroupControl;
    @Arg
    boolean mIsExpire;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    /**
     * Overwritten by renderWorkSheetDetail with the permissions returned with the detail.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    @Arg
    boolean mIsAppLock;
    /**
     * The delete action can appear in the view menu only when this is true.
     */
    @Arg
    boolean mHasOneMoreView;

    @Inject
    IWorkSheetStageViewRecordFullScreenPresenter mPresenter;
    /**
     * Taken from mAppWorkSheet in setView and used as the worksheet id for row updates and posted
     * events.
     */
    private String mWorkSheetId;
    /**
     * Read from WeakDataHolder in setView and stored back there before the view settings screen
     * opens.
     */
    private WorksheetRecordListEntity mEntity;
    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetRowStagePageAdapter mAdapter;
    /**
     * This same list object is handed to the adapter. It is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    /**
     * An empty id means no sort has been chosen here, so getSortJsonString falls back to the
     * view's own sort settings.
     */
    public String mSelectControlId = "";
    /**
     * Ascending flag paired with mSelectControlId.
     */
    public Boolean isAsnc = false;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Custom filter conditions chosen by the user. When this is null or empty, the view's saved
     * filter items are sent instead.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    /**
     * Clones of the template controls made in renderWorkSheetDetail. initTmplateControls rebuilds
     * the template's control list from this list on every call.
     */
    private ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>();

    private String mFilterId;
    /**
     * 当前接口返回的新建筛选的列表id
     */
    private String mNewAddFilterListId;
    /**
     * Stays null until the presenter returns the filter list. The filter button uses null to
     * decide whether to load the list first.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Set together with the detail. Until then the search, add, filter and sort actions return
     * early.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    private boolean mIsMy;
    private boolean mIsUnread;
    private boolean mIsDefaultFilter;
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    private Gson mGson;
    /**
     * Starts false, so the bottom bar stays hidden until the toggle is tapped.
     */
    private boolean mBottomIsShow;
    /**
     * Key and page of the last load-more request. A repeat request for the same pair is ignored
     * until renderAllStageData resets both.
     */
    private String lastLoadMoreStageKey = "";
    private int lastLoadMoreStageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_stage_view_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch extras; Dagger then supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // A missing entry leaves mEntity null. A wrong-typed entry throws a cast error, which
            // is caught and printed.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (data != null) {
                mEntity = (WorksheetRecordListEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // Horizontal, so each stage is a column laid out side by side.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, true, mAppId);
        mAdapter.setViewGroupControl(mViewGroupControl);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The root layout also receives the helper, and onDragFinishListener handles the drop.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlRoot.setDragHelper(mDragHelper);

        initClickListener();
        updateBottomBarShow();
    }

    /**
     * Handles the outcome of the stage update started in onDragFinish, using the positions saved
     * there. On success it sets the moved row's group control to the target column's key, or to an
     * empty value for the '-1' column, and passes the control to the presenter. On failure it
     * takes the row out of the target column and puts it back at its original column and index.
     */
    @Override
    public void dragSuccess(boolean isSuccess) {
        if (isSuccess) {
            for (WorksheetTemplateControl worksheetTemplateControl : mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mStageShowControls) {
                if (worksheetTemplateControl.mControlId.equals(mViewGroupControl.mControlId)) {
                    if (mStages.get(mDragEndRecPos).kanBanKey.equals("-1")) { //未分类时分组字段赋值为空
                        worksheetTemplateControl.value = "";
                    } else {
                        worksheetTemplateControl.value = mStages.get(mDragEndRecPos).kanBanKey;
                    }
                    mPresenter.setSpecialControlValue(worksheetTemplateControl);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                WorksheetRecordListEntity worksheetRecordListEntity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                // Example: a row dragged from column 0, index 3 to column 2, index 0 is removed
                // from column 2 at index 0 and reinserted into column 0 at index 3.
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);
                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, worksheetRecordListEntity);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attaches the adapter callbacks and the click streams of the toolbar and bottom-bar views. It
     * needs mAdapter, so setView calls it after building the adapter.
     */
    private void initClickListener() {
        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity) {
                // Opens the detail of the tapped row with 2 as the third argument, where adding a
                // record passes 1. This worksheet is passed as the source.
                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2).mRowId(entity.mRowId).mSourceId(mWorkSheetId)
                        .isFromHistoryList(true).mClass(WorkSheetStageViewRecordListFragment.class).mAppId(mAppId).mWorkSheetView(mWorkSheetView).start(WorkSheetStageViewRecordFullScreenActivity.this);
            }

            @Override
            public void onLoadMore(WorkSheetRowStage workSheetRowStage) {
                // Requests more only when the stage key or page differs from the last request, so
                // repeated scroll callbacks for one page send one request. Example: stage 'a' at
                // page 1 loads once; after renderMoreData raises its page to 2, the next callback
                // for 'a' loads again.
                if (lastLoadMoreStageIndex != workSheetRowStage.pageIndex
                        || !lastLoadMoreStageKey.equals(workSheetRowStage.kanBanKey)) {
                    getStageMoreData(workSheetRowStage);
                    lastLoadMoreStageIndex = workSheetRowStage.pageIndex;
                    lastLoadMoreStageKey = workSheetRowStage.kanBanKey;
                }
            }

            @Override
            public void onDrag(BaseViewHolder holder, RecyclerView outRecycler, View dragItemView, int outPos) {
                int itemPosition = holder.getItemPosition();

                try {
                    WorksheetRecordListEntity entity = mStages.get(outPos).rowDatas.get(itemPosition);
                    if (entity != null && !entity.mAllowedit) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    WorkSheetControlPermission workSheetControlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    boolean isShowTaskDetailActivity = true;
                    if (workSheetControlPermission != null) {
                        if (workSheetControlPermission.notEdit || workSheetControlPermission.notRead) {
                            isShowTaskDetailActivity = false;
                        }
                    }
                    if (!isShowTaskDetailActivity) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mViewGroupControl.filedPermissionEdit && !isCreateStageControl()) {
                    mDragHelper.startDrag(holder);
                }
            }

            @Override
            public void onAddRelevanceClick() {
                // Loads the related worksheet's detail. renderRelevanceWorkSheetDetail then
                // decides whether a related row may be added.
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);
            }
        });
        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both the template and the detail must be loaded first; taps before that do
                // nothing.
                if (mTemplateEntity == null || mWorkSheetDetail == null) {
                    return;
                }
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);

                // initTmplateControls is called a second time for the launch arguments, which
                // gives a second entity with its own list copy.
                Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, initTmplateControls(), 1, mWorkSheetView
                        , mAppId, mIsExpire)
                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap asks the presenter for the filters. Later taps reuse
                // mWorkSheetFilters and open the dialog directly.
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
            public void call(Void aVoid) {
                if (mTemplateEntity == null || mWorkSheetDetail == null) {
                    return;
                }
                WorksheetTemplateEntity initTmplateControls = initTmplateControls();
                ArrayList<WorksheetTemplateControl> mControls = initTmplateControls.mControls;
                // When permissions are present, each control is cloned and any control whose id is
                // marked notAdd is left out of the new-record form. Without permissions the
                // template's list is used as it is.
                if (mControlPermissions != null && mControlPermissions.size() > 0) {

                    mControls = new ArrayList<>();
                    for (WorksheetTemplateControl worksheetTemplateControl : initTmplateControls.mControls) {
                        WorksheetTemplateControl newTemplateControl = worksheetTemplateControl.clone();
                        boolean needMove = false;
                        for (WorkSheetControlPermission permission : mControlPermissions) {
                            if (permission.notAdd && permission.controlId.equals(newTemplateControl.mControlId)) {
                                newTemplateControl = null;
                                needMove = true;
                                break;
                            }
                        }
                        if (!needMove) {
                            mControls.add(newTemplateControl);
                        }
                    }

                    initTmplateControls.mControls = mControls;
                }

                // The detail screen is launched with a null template entity. The template and
                // detail are handed over through WeakDataHolder, under keys built from the
                // worksheet id.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, initTmplateControls);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);

                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1).mWorksheetTemplateEntity(null).mSourceId(mWorkSheetView.viewId).isFromHistoryList(true)
                        .mClass(NewWorkSheetViewTabFragment.class).mProjectId(mWorkSheetDetail.mProjectId).mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
            }
        });
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showViewMoreActionBottomSheet();
            }
        });

        RxViewUtil.clicks(mRlFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The full-screen button closes this screen.
                        finishView();
                    }
                });
        RxViewUtil.clicks(mRlShowBottomBar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Flips the bar state and reapplies the layout.
                        mBottomIsShow = !mBottomIsShow;
                        updateBottomBarShow();
                    }
                });
    }

    /**
     * 是否是创建阶段的控件
     */
    private boolean isCreateStageControl() {
        // The literal is on the left, so a null control id gives false rather than an exception.
        if ("caid".equals(mViewGroupControl.mControlId)) {
            return true;
        }
        return false;
    }

    //加载更多
    private void getStageMoreData(WorkSheetRowStage workSheetRowStage) {
        // Sends the same parameters as getAllStageData plus the stage to extend. The third
        // argument is 2 for "mine" and 1 otherwise, and the same filter and sort JSON are sent so
        // the extra page matches the rows already loaded.
        mPresenter.getStageMoreData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, getSortJsonString(),
                getFilterControlItemsJson(), mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId,
                mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource, workSheetRowStage);
    }

    private void updateBottomBarShow() {
        // The change is queued with post on the root view rather than applied at once, including
        // when setView calls it.
        mRlRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                // The action bar's bottom margin is 74dp when the bar is shown and 24dp when it is
                // hidden; the right margin is always 16dp.
                marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), mBottomIsShow ? DisplayUtil.dp2Px(74) : DisplayUtil.dp2Px(24));
                mLlActionBar.setLayoutParams(marginLayoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    private boolean isAdminOrOnwer() {
        // Role types 1 and 2 count as admin or owner. It returns false if the worksheet detail has
        // not loaded yet.
        return mWorkSheetDetail != null && (mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1);
    }

    /**
     * Rebuilds the menu on every open. Only admins or owners get entries: set (10) and copy (12)
     * when the app isn't locked and the project isn't expired, and delete (13) also needs
     * mHasOneMoreView. Anyone else gets an empty list, so no sheet is shown.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (isAdminOrOnwer()) {
            if (!mIsAppLock && !mIsExpire) {  //应用锁定和项目过期不显示编辑
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }
            if (mHasOneMoreView && !mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
            }
        }
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();

        // The switch below branches on each entry's id, and the sheet is dismissed after any
        // click.
        if (!mViewMoreItemsList.isEmpty()) {
            new TitleBottomSheet.Builder(this)
                    .setSheetTitle(mWorkSheetView.name)
                    .setEntityList(mViewMoreItemsList)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int id, BottomSheetDialog dialog) {
                            switch (id) {
                                case 10:
                                    // Saves the template and mEntity for the view settings screen
                                    // before starting it.
                                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, initTmplateControls());
                                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                    Bundler.addWorkSheetViewActivity(mWorkSheetView, null,
                                            mWorkSheetDetail.mProjectId, mAppId, mAppWorkSheet.workSheetId)
                                            .start(WorkSheetStageViewRecordFullScreenActivity.this);
                                    break;
                                case 11:
                                    showShareDialog();
                                    break;
                                case 12:
                                    mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                                    break;
                                case 13:
                                    showConfirmDeleteDialog(mWorkSheetView);
                                    break;
                                case 2:
                                    mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView != null ? mWorkSheetView.viewId : "");
                                    break;
                                default:
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData){
        // Opens batch operations only when the view permission allows editing or removing, and
        // passes both flags on. With neither allowed it shows a message; with no permission object
        // it does nothing.
        if(workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
            if (canEdit || canDelete) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, "", new WorksheetRecordFilter(), mGetType, mAppId
                        , mWorkSheetView.viewId, null, mWorkSheetView, mControlPermissions, canEdit, canDelete)
                        .mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "")
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .start(this);
            } else {
                showMsg(R.string.no_view_edit_delete_permission);
            }
        }
    }

    private void showConfirmDeleteDialog(WorkSheetView workSheetView) {
        // Deletion runs only after the positive button. deleteViewSuccess then posts the delete
        // event and closes this screen.
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    private void showShareDialog() {
        String worksheetId = mAppWorkSheet.workSheetId;
        // A share range of 2 is sent as public; any other value is sent as not public.
        boolean isPublic = mWorkSheetDetail.mShareRange == 2;

        Bundler.worksheetShareActivity(NewWorkSheetViewTabFragment.class, null, worksheetId, isPublic, mAppId, mWorkSheetView.viewId, "")
                .mWorksheetName(mWorkSheetView.name)
                .start(this);
    }

    private WorksheetTemplateEntity initTmplateControls() {
        // Resets mTemplateEntity's control list to a shallow copy of newControls, so the control
        // objects themselves are the ones in newControls. The returned entity shares that list and
        // copies the template id, name, source id and version. mTemplateEntity must be set before
        // this runs.
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity initTmplateControls = new WorksheetTemplateEntity();
        initTmplateControls.mControls = mTemplateEntity.mControls;
        initTmplateControls.mTemplateId = mTemplateEntity.mTemplateId;
        initTmplateControls.mTemplateName = mTemplateEntity.mTemplateName;
        initTmplateControls.mSourceId = mTemplateEntity.mSourceId;
        initTmplateControls.mVersion = mTemplateEntity.mVersion;
        return initTmplateControls;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        // Only stores the list. refreshFilterList is what pushes it to an open dialog.
        mWorkSheetFilters = workSheetFilterLists;
    }

    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            // The newly created filter's id is passed once, then cleared so later refreshes don't
            // pass it again.
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void showFilterDialog() {
        // Needs the template. Any dialog already added is removed before a fresh one is built, and
        // without the detail no new dialog is shown.
        if (mTemplateEntity == null) {
            return;
        }
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        if (mWorkSheetDetail == null) {
            return;
        }
        // this.getClass() tags the dialog. onEventConfirmWorkSheetFilter accepts only events
        // carrying this class.
        mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId, initTmplateControls()
                , mWorkSheetFilters, mIsUnread, mIsMy,
                mFilterId, this.getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                .mAppId(mAppId)
                .mProjectId(mWorkSheetDetail.mProjectId)
                .mPermissionType(mWorkSheetDetail.mRoleType)
                .create();

        mFilterDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void resetSort() {
        // Clears the chosen control and restores the view's default direction: ascending unless
        // sortType is 1.
        mSelectControlId = "";
        isAsnc = mWorkSheetView.sortType != 1;

    }

    /**
     * Drag positions recorded in onDragFinish and read later by dragSuccess. Recycler positions
     * index mStages; item positions index a stage's rowDatas.
     */
    private ItemDragHelper mDragHelper;
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView view, int recyclerPos, int itemPos) {
            super.onDragFinish(view, recyclerPos, itemPos);
            // originalRecyclerPosition and originalItemPosition are the listener's inherited
            // record of where the drag began.
            mDragStartRecPos = originalRecyclerPosition;
            mDragStartItemPos = originalItemPosition;
            mDragEndRecPos = recyclerPos;
            mDragEndItemPos = itemPos;
            // A drop within the same column doesn't reach the presenter. A drop into another
            // column sends the moved row's id and its new stage, and dragSuccess handles the
            // outcome using these saved positions.
            if (mDragStartRecPos != mDragEndRecPos) {
                mPresenter.updateRowStage(mWorkSheetId, mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId, mStages.get(mDragEndRecPos), mAppId, mWorkSheetView.viewId, mViewGroupControl);
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView lastView, RecyclerView currentView, int lastViewPos, int currentViewPos, int lastRecyclerPos, int currentRecyclerPos) {
            // Moving into another list is allowed only when that list's adapter is a
            // BaseItemAdapter; otherwise this returns false without calling the default handling.
            return currentView.getAdapter() instanceof BaseItemAdapter ? super.onRecyclerChanged(lastView, currentView, lastViewPos, currentViewPos, lastRecyclerPos, currentRecyclerPos) : false;
        }
    };

    public void resetFilter() {
        // Clears the mine, unread, filter id and custom items, and unselects every loaded filter.
        // It doesn't reload the stages or change the icon.
        mIsMy = false;
        mIsUnread = false;
        mFilterId = "";
        mFilterItems = new ArrayList<>();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList workSheetFilterList : mWorkSheetFilters) {
                if (workSheetFilterList.isSelected) {
                    workSheetFilterList.isSelected = false;
                }
            }
        }
    }

    private void showSortDialog() {
        // Needs the template and the view. The template is saved under the view's worksheet id for
        // the sort dialog, and the current control and direction are passed so the dialog opens
        // with them.
        if (mTemplateEntity == null || mWorkSheetView == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, this.getClass(),
                mSelectControlId, isAsnc, mWorkSheetView).create();

        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // Requests the worksheet detail. The stages load only after renderWorkSheetDetail has
        // stored it.
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData) {
        // A null response changes nothing. Otherwise the add button shows the entity name, each
        // template control is cloned into newControls, the permissions are replaced, and all
        // stages reload.
        if (appDetailDataWorksheetData != null) {
            mWorkSheetDetail = appDetailDataWorksheetData.mWorkSheetDetail;
            if (mWorkSheetDetail != null) {
                mTvAddRecord.setText(mWorkSheetDetail.mEntityname);
                if (mWorkSheetDetail.template.mControls != null) {
                    newControls = new ArrayList<>();
                    for (WorksheetTemplateControl worksheetTemplateControl : mWorkSheetDetail.template.mControls) {
                        newControls.add(worksheetTemplateControl.clone());
                    }
                }
                mTemplateEntity = mWorkSheetDetail.template;
            }
            mControlPermissions = appDetailDataWorksheetData.controlPermissions;
            getAllStageData();
        }
    }

    private void getAllStageData() {
        // The single request builder used after load, filter, sort, row creation and view updates.
        // The third argument is 2 for "mine" and 1 otherwise, and the group control's data source
        // is sent, or an empty string when the control is null.
        mPresenter.getAllStageData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, getSortJsonString(),
                getFilterControlItemsJson(), mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId,
                mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource);
    }

    public String getFilterControlItemsJson() {
        // The user's filter items take priority, and the view's saved items are used when there
        // are none; if both are empty the result is an empty string. Both paths go through
        // WorkSheetCustomFilterUtil.handleWorkSheetFilterItems before serializing. The Gson
        // instance is created once and reused.
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = "";
        if (mFilterItems == null || mFilterItems.isEmpty()) {
            if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);

                json = mGson.toJson(workSheetFilterItems);
            }
        } else {
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            json = mGson.toJson(workSheetFilterItems);
        }
        return json;
    }

    private String getSortJsonString() {
        // Builds a JSON array of sort beans. With no control chosen here, the view's moreSortItems
        // give one bean each; failing those, its sortCid gives one bean that is ascending unless
        // sortType is 1. Otherwise one bean of mSelectControlId and isAsnc is sent. Example:
        // sortCid 'c1' with sortType 1 gives [('c1', false)]; with nothing set at all, the single
        // bean carries an empty control id.
        String result = "";
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (null != mWorkSheetView.moreSortItems && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem filterItem : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean bean = new WorkSheetSortBean(filterItem.controlId, filterItem.isAsc);
                    list.add(bean);
                }
                if (list.size() > 0) {
                    result = new Gson().toJson(list);
                    return result;
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                list.add(workSheetSortBean);
                result = new Gson().toJson(list);
                return result;
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        result = mGson.toJson(list);
        return result;
    }

    @Override
    public void intoErrorActivity(int resultCode, String name) {
        // Opens the error screen with the result code and entity name, then closes this board.
        Bundler.workSheetRowErrorActivity(resultCode)
                .mWorksheetId(mWorkSheetId)
                .mEntityName(name)
                .start(this);
        finishView();
    }

    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mStages.clear();
        // Resets the load-more guard so each stage's next page can be requested again after a full
        // reload.
        lastLoadMoreStageKey = "";
        lastLoadMoreStageIndex = 0;

        try {
            if (workSheetRecordHistoryEntity.mStages != null) {
                Iterator<WorkSheetRowStage> it = workSheetRecordHistoryEntity.mStages.iterator();
                while (it.hasNext()) {
                    WorkSheetRowStage stage = it.next();
                    // The '-1' column is removed only when it has no rows; when it has rows it
                    // stays.
                    if ("-1".equals(stage.kanBanKey)) {
                        if (stage.rows == null || stage.rows.isEmpty()) {
                            it.remove();
                        }
                    }
                }
                // Sorted by the stage class's natural ordering. An error while filtering or
                // sorting is printed, and the list is still copied into mStages.
                Collections.sort(workSheetRecordHistoryEntity.mStages);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        mStages.addAll(workSheetRecordHistoryEntity.mStages);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderMoreData(WorkSheetRowStage workSheetRowStage, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // A stage that isn't found in mStages is ignored.
        if (mStages.indexOf(workSheetRowStage) != -1) {
            int indexOfOldData = mStages.indexOf(workSheetRowStage);
            try {
                WorkSheetRowStage newWorkSheetRowStage = workSheetRecordHistoryEntity.mStages.get(0);
                mStages.get(indexOfOldData).hasMoreData = newWorkSheetRowStage.hasMoreData;
                // Only the reply's first stage is used. The page grows only while more data
                // remains: page 1 with hasMoreData true becomes 2, while with false it stays 1 and
                // the load-more guard blocks further requests for that stage.
                mStages.get(indexOfOldData).pageIndex = newWorkSheetRowStage.hasMoreData ? mStages.get(indexOfOldData).pageIndex + 1 : mStages.get(indexOfOldData).pageIndex;
                mStages.get(indexOfOldData).rowDatas.addAll(newWorkSheetRowStage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event){
        // Only events tagged with this activity's class are handled; any open filter dialog is
        // removed before the new filter is applied.
        if(event.mClass.equals(this.getClass())) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            mIsUnread = event.isUnread;
            mIsMy = event.isMy;
            mFilterItems = event.mCustomFilterItems;
            mFilterId = event.mFilterId;
            refreshFilterIcon();

            confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter());
        }
    }

    private boolean isDefaultFilter() {
        // A null item list counts the same as an empty one.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> customFilterItems, boolean isDefaultFilter) {
        mIsMy = isMy;
        mIsUnread = isUnread;
        mFilterItems = customFilterItems;
        mIsDefaultFilter = isDefaultFilter;
        getAllStageData();
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected){
        // Same class check as the filter handler. mIsReset only chooses the icon colour.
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

    public void confirmSort(final boolean isAsnc, final String selectControlId, boolean isDefaultSort) {
        this.isAsnc = isAsnc;
        this.mSelectControlId = selectControlId;
        mIsDefaultFilter = isDefaultSort;
        getAllStageData();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event){
        // Remembers the new filter's id for refreshFilterList. The filter list reloads whether or
        // not the event carries a filter.
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreshFilterDialog) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, refreshFilterDialog);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event){
        if(event.mClass.equals(this.getClass())) {
            // Saving a custom filter creates it through the presenter. createFilterSuccess applies
            // the created filter as the current one.
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId);
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        // Applies the created filter as the current one and refreshes the filter list, but doesn't
        // reload the stages here.
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Tells other screens which view was removed, then closes this one.
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView));
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Proceeds only if the related worksheet allows adding. Its template and detail are stored
        // under keys built from the data source id, and the class and data source passed here are
        // what onRowCreatedEvent matches to reload.
        if (workSheetDetail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mViewGroupControl.mDataSource, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource).mProjectId(workSheetDetail.mProjectId).mClass(WorkSheetStageViewRecordFullScreenActivity.class)
                    .mRelevanceWorkSheetId(mWorkSheetId).mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(this);
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }
    }

    //创建行操作之后刷新操作
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event){
        // Refreshes when the created row belongs to this view or to the related worksheet behind
        // the group control. A record added from this board is sent with the tab fragment's class,
        // so the board underneath refreshes too.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            getAllStageData();
        } else if(event.mClass.equals(WorkSheetStageViewRecordFullScreenActivity.class)) {
            if (event.mId.equals(mWorkSheetView.viewId)) {
                getAllStageData();
            } else if (event.mId.equals(mViewGroupControl.mDataSource)) {
                getAllStageData();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView eventUpdateWorksheetView) {
        // Handled only when the app, worksheet and view id all match.
        if (eventUpdateWorksheetView.mAppId.equals(mAppId) && eventUpdateWorksheetView.mWorkSheetId.equals(mAppWorkSheet.workSheetId)
                && eventUpdateWorksheetView.mWorkSheetView != null && mWorkSheetView.viewId.equals(eventUpdateWorksheetView.mWorkSheetView.viewId)) {
            // A view changed to any type other than 1 closes the board. Otherwise the updated view
            // replaces the old one and all stages reload with its settings.
            if (eventUpdateWorksheetView.mWorkSheetView.viewType != 1) {
                finishView();
                return;
            }
            mWorkSheetView = eventUpdateWorksheetView.mWorkSheetView;
            getAllStageData();
        }
    }
}
