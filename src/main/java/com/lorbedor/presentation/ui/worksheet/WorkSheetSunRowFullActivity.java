/*
 * Shows the sun rows of one control full screen as a two-part table: a fixed left column with each
 * row's title control, and a horizontally scrolled right block with the row's other controls.
 * setView reads the control and its parent row's controls from WeakDataHolder and wires four
 * RecyclerViews. initData sizes the columns, and refreshControlsShow rebuilds the visible rows
 * from mControl.mSunRows. Adding or opening a row goes through allowAddSunRelevance to the record
 * detail screen; the result returns as EventWorkSheetRecordCreated, passes through the presenter's
 * addRecord and lands in renderAddSuccess. Every change rewrites mControl.value and sets
 * needShowUpdate, and onStop posts both with the control in EventSunRowFullExit.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class WorkSheetSunRowFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetSunRowFullView {

    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter; it
     * answers whether adding is allowed and runs addRecord for rows coming back from the detail
     * screen.
     */
    @Inject
    IWorkSheetSunRowFullPresenter mPresenter;

    @Arg
    String mAppId;

    /**
     * Used as the id and data source of the back-link control built in allowAddSunRelevance, and
     * passed on as mRelevanceWorkSheetId when the detail screen opens.
     */
    @Arg
    String mWorkSheetId;

    /**
     * Key under which mControl is read from WeakDataHolder; it is also appended to
     * SunRowOrginRowControlsKey to read mControls.
     */
    @Arg
    String mControlId;

    @Arg
    Class mClass;

    /**
     * Decides whether the add button is shown and whether a long click on the right block opens
     * the row menu.
     */
    @Arg
    boolean mHasPermissionEdit;

    /**
     * When true, allowAddSunRelevance appends a control linking the opened row back to the current
     * record.
     */
    @Arg
    boolean isAddRecord;

    /**
     * Fills the fallback title of that back-link when the parent row has no usable title value.
     */
    @Arg
    String mEntityName;

    /**
     * Sent back in EventSunRowFullExit so the receiver can tell which screen is reporting.
     */
    @Arg
    String mEventBusId;

    /**
     * Header cell above the left title column; its adapter is flagged with setIsSunRowTitleTitle
     * and follows select mode.
     */
    @BindView(R.id.recycler_view_table_title_title)
    RecyclerView mRecyclerViewTableTitleTitle;
    /**
     * Left body column holding one title control per visible row; it scrolls vertically in step
     * with mRecyclerViewAllControls.
     */
    @BindView(R.id.recycler_view_all_title_controls)
    RecyclerView mRecyclerViewAllTitleControls;
    /**
     * Its width is set in initData to the width of the single title column.
     */
    @BindView(R.id.ll_container_title)
    LinearLayout mLlContainerTitle;
    /**
     * Header row of the right block; its width is set to mTotalWidth so its columns line up with
     * the body below.
     */
    @BindView(R.id.recycler_view_table_title)
    RecyclerView mRecyclerViewTableTitle;
    /**
     * Right body listing each row's remaining controls; its width is also set to mTotalWidth.
     */
    @BindView(R.id.recycler_view_all_controls)
    RecyclerView mRecyclerViewAllControls;
    /**
     * Holds the right header and body; giving it the summed column width lets mViewContainer
     * scroll it sideways.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_container)
    MyHorizontalScrollview mViewContainer;
    @BindView(R.id.ll_all_container)
    LinearLayout mLlAllContainer;
    /**
     * Add button labelled with the control name; hidden without edit permission and while in
     * select mode.
     */
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    /**
     * Delete button for selected rows, visible only in select mode.
     */
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    /**
     * Its height is set after each refresh to the measured height of the right body.
     */
    @BindView(R.id.iv_divider)
    View mIvDivider;

    /**
     * The control whose sun rows are shown; its mSunRows, value, relevanceWorkSheetDetail and
     * sunRelevanceDetail are changed in place, and this same object is posted in
     * EventSunRowFullExit.
     */
    WorksheetTemplateControl mControl;
    /**
     * Controls of the record that owns mControl; only read while isAddRecord is true, to build the
     * back-link and its title.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
    private WorkSheetTableViewAdapter mAllControlsAdapter;
    /**
     * Sum of the right-hand column widths, computed in initData by
     * WorkSheetTableViewUtils.getTotalWidthByControls.
     */
    private int mTotalWidth;
    /**
     * One list per visible row with the controls after its title control; it is index-aligned with
     * mRowTitleDataList and rebuilt on every refresh.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
    /**
     * One single-element list per visible row holding its title control; showLongClickOption reads
     * element 0 as the menu title.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
    /**
     * Set by renderNewAddDetail; until then the add button asks the presenter instead of opening a
     * blank row.
     */
    private boolean isAddLoaded;
    /**
     * Row ids of non-deleted rows in display order; both body adapters get this same list, so
     * clearing and refilling it updates them too.
     */
    public ArrayList<String> mRowIdList = new ArrayList<>();
    /**
     * Template of the first detail opened; it replaces the template in every matching
     * created-record event.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;
    private Gson mGson;
    /**
     * Non-deleted rows from the last refresh; row positions reported by the adapters index into
     * this list.
     */
    private List<SunRowData> mShowRowDatas = new ArrayList<>();
    private boolean mIsSelectMode;
    /**
     * Entries of the long-click sheet, keyed by string resource id so itemClick can switch on that
     * id.
     */
    private List<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    /**
     * Template controls from renderNewAddDetail; initAddDetailData clones them for every new row,
     * so renderNewAddDetail must have run first.
     */
    private ArrayList<WorksheetTemplateControl> mAddRowControls;
    /**
     * Holds the appId, worksheet id, views, project id and entity name that initAddDetailData
     * copies into each fresh detail.
     */
    private WorkSheetDetail mNewAddRecordDetail;
    private MenuItem mMenuSelectItem;
    /**
     * Set after any add or delete and never reset; onStop reports it to the listener.
     */
    boolean needShowUpdate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_sunrow_full_screen;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Loads mControl and mControls from WeakDataHolder, builds the long-click entries and sets up
     * the four lists. Without the control (gone from the holder, or of another type) the screen
     * has nothing to show and closes; a failed cast of mControls is only logged, so that field
     * stays null. Both body lists share one vertical divider and both header lists share one
     * horizontal divider. Finally it hooks up clicks and hides the add button when editing is not
     * allowed.
     */
    @Override
    protected void setView() {
        try {
            Object object = WeakDataHolder.getInstance().getData(mControlId);
            if (object != null) {
                mControl = (WorksheetTemplateControl) object;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mControl == null) {
            finishView();
            return;
        }

        try {
            // The parent row's controls are stored under a separate key built from
            // SunRowOrginRowControlsKey plus the same control id.
            Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
            if (object != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) object;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGson = new Gson();
        // The string resource id doubles as the entry id; showLongClickOption switches on it.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.batch_select_record, getString(R.string.batch_select_record), R.drawable.btn_calendar_done_all_grey));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.delete, getString(R.string.delete), R.drawable.ic_delete_red));
        mTvAddRecord.setText(mControl.mControlName);
        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        // The right body adapter is built with sunRowClickListener, but initClick later replaces
        // its item listener with one that checks edit permission.
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false, false, sunRowClickListener);
        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        // Passes the shared row-id list by reference; refreshControlsShow refills it before the
        // adapters are given new data.
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        DividerItemDecoration dividerItemDecor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecor.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        mRecyclerViewAllControls.addItemDecoration(dividerItemDecor);
        // Rows come only from mControl.mSunRows, so paging is turned off on both body adapters.
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);
        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration titleDivider = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        titleDivider.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(titleDivider);
        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);
        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        // Differs from the right body adapter only in its second constructor argument being true.
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true, false, sunRowClickListener);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        // Reuses the same divider instance as the right body so row lines match across both
        // columns.
        mRecyclerViewAllTitleControls.addItemDecoration(dividerItemDecor);
        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);
        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTableTitleTitle.addItemDecoration(titleDivider);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mTableTitleTitleAdapter.setIsSunRowTitleTitle(true);
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);
        initClick();
        mTvAddRecord.setVisibility(!mHasPermissionEdit ? View.GONE : View.VISIBLE);
    }

    /**
     * Outside select mode the title is the control name with the visible row count, e.g. a control
     * named Items with 3 visible rows gives Items(3). In select mode it shows please_select for 0,
     * otherwise the selected_count string with the number.
     */
    private void refreshTitle() {
        if (mIsSelectMode) {
            int selectCount = getSelectedCount();
            if (selectCount == 0) {
                setTitle(R.string.please_select);
            } else {
                setTitle(getString(R.string.selected_count, selectCount));
            }
        } else {
            setTitle(mControl.mControlName + "(" + mRowDataList.size() + ")");
        }
    }

    /**
     * Counts over all of mControl.mSunRows, skipping rows flagged deleted; mShowRowDatas holds the
     * same row objects, so selections made through it are counted here.
     */
    private int getSelectedCount() {
        int count = 0;
        if (mControl != null) {
            if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                for (SunRowData sunRowData : mControl.mSunRows) {
                    if (!sunRowData.isDelete && sunRowData.isSelected) {
                        count += 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Keeps the two body lists scrolling together, wires the delete and add buttons, and sets the
     * long-click and item-click handlers of both body adapters.
     */
    private void initClick() {

        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a list the user is actually dragging or flinging forwards its dy. The
                // scrollBy it triggers leaves the other list idle, so that list does not echo the
                // scroll back and loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewAllTitleControls.scrollBy(0, dy);
                }
            }
        });
        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewAllControls.scrollBy(0, dy);
                }
            }
        });

        // Delete asks for confirmation first; only the positive button runs deleteSelectRows.
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(WorkSheetSunRowFullActivity.this)
                        .positiveColor(ResUtil.getColorRes(R.color.red))
                        .title(R.string.confirm_delete_sun_rel_row_title)
                        .positiveText(R.string.delete)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                deleteSelectRows();
                            }
                        })
                        .show();
            }
        });

        // After the first load the row limit is checked against every entry in mSunRows, deleted
        // ones included, and a blank row is opened with position -1 and no row id. Before that,
        // the request goes to the presenter instead.
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isAddLoaded) {
                    if (mControl.mSunRows != null && mControl.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
                        showMsg(R.string.max_add_rows_nums);
                        return;
                    }
                    allowAddSunRelevance(mControl, initAddDetailData(), -1, null);
                } else {
                    mPresenter.getSunRelevanceControlCanAdd(mControl);
                }
            }
        });

        // Returning false leaves the long click unconsumed for the adapter; both body lists open
        // the same row menu.
        mAllControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (mHasPermissionEdit) {
                    showLongClickOption(position);
                }
                return false;
            }
        });

        mAllTitleControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (mHasPermissionEdit) {
                    showLongClickOption(position);
                }
                return false;
            }
        });

        // Replaces the right body's item listener. A tap acts as on the left column: every row,
        // with an id or not, opens with its own controls, so no row opens with another's.
        mAllControlsAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                sunRowClickListener.onItemClickIntoDetail(mControlPos, mSunRowPosition, sunRowData);
            }

            @Override
            public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                // Unlike the left column, a long click on the right block only opens the menu with
                // edit permission.
                if (mHasPermissionEdit) {
                    showLongClickOption(mSunRowPosition);
                }
            }

            @Override
            public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
            }
        });

        // The left column keeps sunRowClickListener, which always opens a row with its own
        // controls and opens the menu on long click without checking permission.
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(sunRowClickListener);
    }

    /**
     * Marks every selected row deleted and clears its new, edit and selected flags. It then writes
     * all rows, deleted ones included, into mControl.value as Gson JSON of sid and the three
     * flags. With rows A selected and B not, the array has two entries and only A's isDelete is
     * true. Select mode is left and needShowUpdate is set even when there were no rows.
     */
    private void deleteSelectRows() {
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (sunRowData.isSelected) {
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;
                    sunRowData.isSelected = false;
                }
            }
            ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
            for (SunRowData data : mControl.mSunRows) {
                WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                nd.sid = data.mRowId;
                nd.isNewAdd = data.isNewAdd;
                nd.isEdit = data.isEdit;
                nd.isDelete = data.isDelete;
                newData.add(nd);
            }
            mControl.value = mGson.toJson(newData);
            refreshControlsShow();
        }
        intoSelectMode(false);
        needShowUpdate = true;
    }

    /**
     * Opens the row menu only outside select mode, titled with the formatted value of the row's
     * title control. Batch select enters select mode. Delete flags the single row found by
     * getSunRowData for that position, rewrites mControl.value from all rows and redraws.
     */
    private void showLongClickOption(final int position) {
        if (!mIsSelectMode) {
            WorksheetTemplateControl worksheetTemplateControl = mRowTitleDataList.get(position).get(0);
            String title = WorkSheetControlUtils.formatControlTitleValue(worksheetTemplateControl, this);
            new TitleBottomSheet.Builder(this)
                    .setSheetTitle(title)
                    .setEntityList(mBottomSheetEntities)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int id, BottomSheetDialog dialog) {
                            switch (id) {
                                case R.string.batch_select_record:
                                    intoSelectMode(true);
                                    break;
                                case R.string.delete:
                                    if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                                        SunRowData sunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, position);
                                        sunRowData.isDelete = true;
                                        sunRowData.isNewAdd = false;
                                        sunRowData.isEdit = false;
                                        ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                                        for (SunRowData data : mControl.mSunRows) {
                                            WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                                            nd.sid = data.mRowId;
                                            nd.isNewAdd = data.isNewAdd;
                                            nd.isEdit = data.isEdit;
                                            nd.isDelete = data.isDelete;
                                            newData.add(nd);
                                        }
                                        mControl.value = mGson.toJson(newData);
                                        refreshControlsShow();
                                        needShowUpdate = true;
                                    }

                                    break;
                            }
                        }
                    })
                    .show();
        }

    }

    /**
     * Only the left title column and its header are told about the mode change. Leaving select
     * mode clears every visible selection, and invalidateOptionsMenu re-runs onCreateOptionsMenu
     * to show or hide select-all.
     */
    private void intoSelectMode(boolean intoSelect) {
        mIsSelectMode = intoSelect;
        mAllTitleControlsAdapter.setIsSelectedMode(mIsSelectMode);
        mTableTitleTitleAdapter.setIsSelectedMode(mIsSelectMode);
        mTvDelete.setVisibility(intoSelect ? View.VISIBLE : View.GONE);
        mTvAddRecord.setVisibility(!intoSelect ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
        if (!intoSelect) {
            setAllSelected(false);
        }
        refreshTitle();
    }

    private void intoDetailEditRow(int position) {
    }

    /**
     * Builds the column headers from a clone of relationControls, so removing controls here does
     * not change the control's own list. The title control goes to the left header; every control
     * whose mAttribute is not 1 goes to the right. The right container, body and header all get
     * the same summed width so columns line up, and the rows are then drawn. With a null mControl
     * nothing is shown.
     */
    @Override
    protected void initData() {
        if (mControl != null) {
            if (mControl.relationControls != null && mControl.relationControls.size() > 0) {
                ArrayList<WorksheetTemplateControl> showControls = (ArrayList<WorksheetTemplateControl>) mControl.relationControls.clone();
                WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, showControls);
                WorkSheetControlUtils.removeSunRowRelevanceRowControls(showControls);
                ArrayList<WorksheetTemplateControl> mLeftTitleTitleControls = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> mRightControlTitleControls = new ArrayList<>();

                WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl(showControls);
                if (titleControl != null) {
                    mLeftTitleTitleControls.add(titleControl);
                    mTableTitleTitleAdapter.setDataList(mLeftTitleTitleControls);
                    int mTotalTitleControlWidth = WorkSheetTableViewUtils.getTotalWidthByControls(mLeftTitleTitleControls);
                    ViewGroup.LayoutParams params4 = mLlContainerTitle.getLayoutParams();
                    params4.width = mTotalTitleControlWidth;
                    params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlContainerTitle.setLayoutParams(params4);
                }
                if (showControls != null && showControls.size() > 0) {
                    ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                    for (WorksheetTemplateControl control : showControls) {
                        if (control.mAttribute != 1) {
                            controls.add(control);
                        }
                    }
                    if (controls != null) {
                        mRightControlTitleControls.addAll(controls);
                        mTableTitleAdapter.setDataList(mRightControlTitleControls);
                        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(mRightControlTitleControls);
                        ViewGroup.LayoutParams params = mLlContainer.getLayoutParams();
                        params.width = mTotalWidth;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLlContainer.setLayoutParams(params);

                        ViewGroup.LayoutParams params2 = mRecyclerViewAllControls.getLayoutParams();
                        params2.width = mTotalWidth;
                        mRecyclerViewAllControls.setLayoutParams(params2);

                        ViewGroup.LayoutParams params3 = mRecyclerViewTableTitle.getLayoutParams();
                        params3.width = mTotalWidth;
                        mRecyclerViewTableTitle.setLayoutParams(params3);
                    }
                }
            }
            // Runs even when there are no relationControls, so the rows are still loaded.
            refreshControlsShow();
        }
    }

    /**
     * Clears the three shared lists, then rebuilds them from the non-deleted rows. No scheduler is
     * given, so both Rx stages run synchronously and the lists are complete when the method
     * returns. The first stage strips controls from each row's own mControls in place and records
     * the ids. The second splits each row into its title control and the controls after it. With
     * no sun rows the lists are only cleared.
     */
    private void refreshControlsShow() {
        mRowDataList.clear();
        mRowTitleDataList.clear();
        mRowIdList.clear();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            Observable.just(mControl.mSunRows)
                    .flatMap(new Func1<List<SunRowData>, Observable<List<SunRowData>>>() {
                        @Override
                        public Observable<List<SunRowData>> call(List<SunRowData> sunRowDatas) {
                            List<SunRowData> result = new ArrayList<>();
                            for (SunRowData sunRowData : sunRowDatas) {
                                if (!sunRowData.isDelete) {
                                    if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, sunRowData.mControls);
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(sunRowData.mControls);
                                    }
                                    result.add(sunRowData);
                                    mRowIdList.add(sunRowData.mRowId);
                                }
                            }
                            // Replaces the list object, so positions handed out before this
                            // refresh refer to the old list.
                            mShowRowDatas = result;
                            return Observable.just(result);
                        }
                    })
                    .subscribe(new Action1<List<SunRowData>>() {
                        @Override
                        public void call(List<SunRowData> sunRowDatas) {
                            for (SunRowData sunRowData : sunRowDatas) {
                                if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                    ArrayList<WorksheetTemplateControl> mTitleControl = new ArrayList<>();
                                    ArrayList<WorksheetTemplateControl> mControlsControl = new ArrayList<>();
                                    mTitleControl.add(WorkSheetControlUtils.getTitleControl(sunRowData.mControls));
                                    mControlsControl.addAll(WorkSheetControlUtils.getOneAfterControls(sunRowData.mControls));
                                    mRowTitleDataList.add(mTitleControl);
                                    mRowDataList.add(mControlsControl);
                                }
                            }
                            // Gives the left adapter the visible rows and the edit flag before the
                            // new table data arrives.
                            mAllTitleControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit);
                            mAllControlsAdapter.setData(mRowDataList);
                            mAllTitleControlsAdapter.setData(mRowTitleDataList);
                            refreshTitle();
                        }
                    });
        }
        // Posted so it runs after layout; the divider then matches the measured height of the
        // right body with its new rows.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int height = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams params = mIvDivider.getLayoutParams();
                params.height = height;
                mIvDivider.setLayoutParams(params);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the record detail screen for a new row (rowPosition -1, null id) or an existing one. A
     * null detail is built from a clone of relationControls. The first detail is cached in
     * mRelevanceTemplate and control.relevanceWorkSheetDetail. The template and detail are stored
     * in WeakDataHolder under keys built from control.mDataSource. The launch passes this class as
     * mClass, which onRowCreatedEvent uses to pick out its own results.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int rowPosition, String mRowId) {
        if (workSheetDetail == null) {
            workSheetDetail = new WorkSheetDetail();
            workSheetDetail.template = new WorksheetTemplateEntity();
            workSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
        }

        // Caches only while either slot is still empty, so later calls do not overwrite the first
        // template.
        if (workSheetDetail != null && (mRelevanceTemplate == null || (control).relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = workSheetDetail.template;
            (control).relevanceWorkSheetDetail = workSheetDetail;
        }
        if (isAddRecord) {
            try {
                WorksheetTemplateControl mRevarseControl = new WorksheetTemplateControl();
                mRevarseControl.mType = 29;
                mRevarseControl.mControlId = mWorkSheetId;
                mRevarseControl.mDataSource = mWorkSheetId;
                mRevarseControl.mSourceContrilId = control.mControlId;
                // If mControls is null, the exception from clone lands in the outer catch and the
                // detail opens without the back-link control.
                mRevarseControl.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();

                try {
                    workSheetDetail.template.mControls.add(mRevarseControl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RowDetailData rowDetailData = new RowDetailData();
                String formateTitle = "";
                // Takes the first control whose mAttribute equals 1. An empty or unnamed value
                // falls back to relevance_current_row with mEntityName; when no control matches,
                // the title stays empty.
                for (WorksheetTemplateControl titleControl : mControls) {
                    if (titleControl.mAttribute != 1) {
                        continue;
                    }
                    formateTitle = WorkSheetControlUtils.formatControlTitleValue(titleControl, this);
                    if (TextUtils.isEmpty(formateTitle) || getString(R.string.unnamed).equals(formateTitle)) {
                        formateTitle = getString(R.string.relevance_current_row, mEntityName);
                    }
                    break;
                }
                rowDetailData.titleName = formateTitle;
                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetail.template, mWorkSheetId, rowDetailData, control.mControlId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The last argument is true only when the detail's type is 1.
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, workSheetDetail.template, rowPosition, workSheetDetail.type == 1);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, workSheetDetail.template);
        try {
            // Keeps a copy of this detail with a cloned control list; onRowCreatedEvent reopens it
            // when the user chose to create another row.
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = workSheetDetail.appId;
            control.sunRelevanceDetail.mWorksheetId = workSheetDetail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = workSheetDetail.mProjectId;
            control.sunRelevanceDetail.mEntityname = workSheetDetail.mEntityname;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, workSheetDetail);
        // rowPosition travels as mUpdateSunRowPosition and comes back as the event's
        // mUpdateSunPosition; mNeedUploadSunRelevance is false, so the result is handled here
        // through the presenter.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(control.mDataSource)
                .mProjectId(workSheetDetail.mProjectId)
                .mClass(WorkSheetSunRowFullActivity.class)
                .mRelevanceWorkSheetId(mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mSunRowId(mRowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(rowPosition)
                .mWorksheetTemplateEntity(null)
                .start(this);
    }

    /**
     * Ignores events that event.check does not match to this class and mControl.mDataSource. For
     * an add-sun event that is not a create-or-update, the row shown at mUpdateSunPosition (deleted
     * rows skipped, as getSunRowData counts) is removed from mSunRows and its id is kept. The
     * record then goes to the presenter, with a negative position sent as -1.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (mControl == null || !event.check(WorkSheetSunRowFullActivity.class, mControl.mDataSource)) return;
        if (this.mRelevanceTemplate != null) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = this.mRelevanceTemplate;//更新关联行
        }
        String currentRowID = "";
        if (event.mIsAddSun && !event.mIsCreateOrUpdateSunRow) {
            if (mControl.mSunRows != null && mControl.mSunRows.size() > event.mUpdateSunPosition) {//如果删除那条子表Row
                SunRowData edited = WorkSheetTableViewUtils.getSunRowData(mControl, event.mUpdateSunPosition);
                currentRowID = edited.mRowId;
                mControl.mSunRows.remove(edited);
            }

            try {
                String value = mControl.value;
                List<WorkSheetRelevanceRowData> datalist = mControl.relevanceList;
                ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (WorkSheetRelevanceRowData data : datalist) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.name = data.name;
                    nd.sid = data.sid;
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rebuilds mControl.value from the remaining rows, so the JSON no longer lists the
            // removed row.
            try {
                String value = mControl.value;
                List<SunRowData> datalist = mControl.mSunRows;
                ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (SunRowData data : datalist) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.sid = data.mRowId;
                    nd.isNewAdd = data.isNewAdd;
                    nd.isEdit = data.isEdit;
                    nd.isDelete = data.isDelete;
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            if (event.mUpdateSunPosition >= 0) {
                this.mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, event.mUpdateSunPosition, currentRowID);
            } else {
                this.mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, currentRowID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, currentRowID);
        }

        //新建并不退出回调
        if (event.mCreateNext) {
            // Reopens a blank detail from the copy saved in sunRelevanceDetail, so the user can
            // keep adding rows.
            allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, null);
        }

    }

    /**
     * Stores the template controls and a field copy of the detail; initAddDetailData relies on
     * both.
     */
    @Override
    public void renderNewAddDetail(WorkSheetDetail workSheetDetail) {
        isAddLoaded = true;
        mAddRowControls = workSheetDetail.template.mControls;
        mNewAddRecordDetail = new WorkSheetDetail();
        mNewAddRecordDetail.template = new WorksheetTemplateEntity();
        mNewAddRecordDetail.appId = workSheetDetail.appId;
        mNewAddRecordDetail.mWorksheetId = workSheetDetail.mWorksheetId;
        mNewAddRecordDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
        mNewAddRecordDetail.mProjectId = workSheetDetail.mProjectId;
        mNewAddRecordDetail.mEntityname = workSheetDetail.mEntityname;
        mNewAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
    }

    /**
     * Makes a fresh detail for each new row with a cloned control list. allowAddSunRelevance may
     * append a back-link control to that list, and cloning keeps those appends out of
     * mAddRowControls.
     */
    public WorkSheetDetail initAddDetailData() {
        WorkSheetDetail newAddRecordDetail = new WorkSheetDetail();
        newAddRecordDetail.template = new WorksheetTemplateEntity();
        newAddRecordDetail.appId = mNewAddRecordDetail.appId;
        newAddRecordDetail.mWorksheetId = mNewAddRecordDetail.mWorksheetId;
        newAddRecordDetail.mWorkSheetViews = mNewAddRecordDetail.mWorkSheetViews;
        newAddRecordDetail.mProjectId = mNewAddRecordDetail.mProjectId;
        newAddRecordDetail.mEntityname = mNewAddRecordDetail.mEntityname;
        newAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mAddRowControls.clone();
        return newAddRecordDetail;
    }

    /**
     * Only when mType is 34, each returned record becomes a SunRowData appended to mSunRows. An
     * empty rowId marks it new, using the record's own id; otherwise it takes rowId and is marked
     * edited. For example, one record with rowId empty adds one row with isNewAdd true.
     * mControl.value is then rebuilt from all rows and the table redrawn; failures are only
     * logged.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        try {
            if (mControl.mType == 34) {
                ArrayList<SunRowData> sunRowDataList = mControl.mSunRows == null ? new ArrayList<SunRowData>() : mControl.mSunRows;
                for (WorksheetRecordListEntity entity : recordListEntityList) {
                    SunRowData rowData = new SunRowData();
                    rowData.workSheetId = entity.mWsid;
                    rowData.mRowId = entity.mRowId;
                    if (TextUtils.isEmpty(rowId)) {
                        rowData.isNewAdd = true;
                        rowData.isEdit = false;
                    } else {
                        rowData.mRowId = rowId;
                        rowData.isEdit = true;
                        rowData.isNewAdd = false;
                    }
                    rowData.mControls = entity.mAllControls;
                    sunRowDataList.add(rowData);
                }
                mControl.mSunRows = sunRowDataList;
                ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (SunRowData data : sunRowDataList) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.sid = data.mRowId;
                    nd.isNewAdd = data.isNewAdd;
                    nd.isDelete = data.isDelete;
                    nd.isEdit = data.isEdit;
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
            }
            refreshControlsShow();
            needShowUpdate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler: both body adapters get it at construction, and the left column keeps
     * it. In select mode a tap flips selection; otherwise the row always opens with its own
     * controls, looked up by position through getSunRowData.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener sunRowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            if (mIsSelectMode) {
                mShowRowDatas.get(mSunRowPosition).isSelected = !mShowRowDatas.get(mSunRowPosition).isSelected;
                refreshControlsShow();
                invalidateOptionsMenu();
            } else {
                WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                workSheetDetail.template = new WorksheetTemplateEntity();
                workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, mSunRowPosition).mControls;
                allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
            }
        }

        @Override
        public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            //表主表title
            showLongClickOption(mSunRowPosition);
        }

        @Override
        public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
        }
    };

    /**
     * The select-all item shows only in select mode. Its label reads cancel_all_check when every
     * visible row is selected, otherwise check_all; invalidateOptionsMenu calls re-run this.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.all_select, menu);
        mMenuSelectItem = menu.findItem(R.id.action_select_all);
        if (mIsSelectMode) {
            mMenuSelectItem.setVisible(true);
        } else {
            mMenuSelectItem.setVisible(false);
        }
        mMenuSelectItem.setTitle(isAllSelected() ? res().getString(R.string.cancel_all_check) : res().getString(R.string.check_all));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Select-all flips between selecting and clearing all visible rows, then refreshes the menu
     * label.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                setAllSelected(!isAllSelected());
                invalidateOptionsMenu();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Touches only rows in mShowRowDatas, so deleted rows keep their selected flag. An empty list
     * changes nothing and skips the redraw.
     */
    private void setAllSelected(boolean allSelected) {
        if (mShowRowDatas != null && mShowRowDatas.size() > 0) {
            for (SunRowData sunRowData : mShowRowDatas) {
                sunRowData.isSelected = allSelected;
            }
            refreshControlsShow();
        }
    }

    /**
     * An empty list counts as not all selected. With three visible rows and two selected it
     * returns false.
     */
    private boolean isAllSelected() {
        boolean isAll = true;
        if (mShowRowDatas == null || mShowRowDatas.size() == 0) {
            isAll = false;
        } else {
            for (SunRowData sunRowData : mShowRowDatas) {
                if (!sunRowData.isSelected) {
                    isAll = false;
                    break;
                }
            }
        }
        return isAll;
    }

    /**
     * Back first leaves select mode; only a second press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mIsSelectMode) {
            intoSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posted on every stop, including when the detail screen covers this one, always with the
     * current control and needShowUpdate.
     */
    @Override
    protected void onStop() {
        MDEventBus.getBus().post(new EventSunRowFullExit(mEventBusId, mControl, needShowUpdate));
        super.onStop();
    }

    /**
     * Marks the row whose id equals event.rowId as deleted, on its SunRowData and in the JSON
     * written to mControl.value, so the refresh hides it and later rebuilds keep the flag. Rows
     * with an empty id never match, and other rows keep their current flags.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        try {
            if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (SunRowData data : mControl.mSunRows) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.sid = data.mRowId;
                    nd.isNewAdd = data.isNewAdd;
                    nd.isEdit = data.isEdit;
                    if (!TextUtils.isEmpty(data.mRowId) && data.mRowId.equals(event.rowId)) {
                        data.isDelete = true;
                        nd.isDelete = true;
                    } else {
                        nd.isDelete = data.isDelete;
                    }
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
                refreshControlsShow();
                needShowUpdate = true;
            }
        } catch (Exception e) {
        }
    }
}
