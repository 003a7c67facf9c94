/*
 * Shows one worksheet view as a horizontal, page-snapping board of stages, each a column of record
 * cards, and lets the user drag a card into another stage to change the value of the grouping
 * control. Loading runs in a fixed order: initLazyData asks the presenter for the worksheet
 * detail, and renderWorkSheetDetail resolves the grouping control from the template or the system
 * controls. getAllStageData then requests every stage, and renderAllStageData refills the shared
 * mStages list that the adapter draws. The filter and sort state is serialised into every stage
 * request. Drag results, load-more pages and event-bus events for created, updated or deleted rows
 * and changed views either patch mStages in place or trigger a full reload.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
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
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetStageViewRecordListFragment extends LazyBaseNoShdowFragment implements IWorkSheetStageViewRecordListView {

    @Inject
    IWorkSheetStageViewRecordListPresenter mPresenter;

    /**
     * Optional argument that falls back to 1 when the caller omits it. It is forwarded unchanged
     * to every stage request and to the record detail screen.
     */
    @Arg
    @Required(false)
    int mGetType = 1;

    @Arg
    String mAppId;

    @Arg
    AppWorkSheet mAppWorkSheet;

    @Arg
    boolean mHasOneMoreView;

    @Arg
    boolean mIsAppLock;

    @Arg
    boolean mIsExpire;

    /**
     * Field permissions checked in onDrag and passed to stage requests and to the full-screen
     * board. renderWorksheetFiledPermission replaces this list, but only when it is given a
     * non-null one.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    @Arg
    WorkSheetView mWorkSheetView;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;

    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Custom root layout that receives the drag helper in setView, so touches reaching the root
     * can be routed into a card drag.
     */
    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;

    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;

    Unbinder unbinder;

    /**
     * The control whose value decides which stage a record belongs to. It stays null until
     * renderWorkSheetDetail resolves it, and the drag, record-update and relation-add paths
     * dereference it without a check, so they assume the detail has been rendered.
     */
    private WorksheetTemplateControl mViewGroupControl;
    private WorkSheetDetail mWorkSheetDetail;
    private String mWorkSheetId;

    private WorkSheetRowStagePageAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter in setView. Every refresh therefore clears
     * and refills it rather than reassigning it, so the adapter sees the changes after
     * notifyDataSetChanged.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions = new ArrayList<>();

    private ItemDragHelper mDragHelper;
    private RecyclerView mDragRecyclerView;

    /**
     * Drag positions: RecPos indexes a stage in mStages and ItemPos indexes a card in that stage's
     * rowDatas. onDragFinish records the start and end pairs, and dragSuccess reads them
     * afterwards.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;

    private int mDragEndRecPos;
    private int mDragEndItemPos;

    /**
     * An empty id means no explicit sort has been chosen, and isDefaultSort reports true.
     * getSortJsonString may replace it with "ctime". isAsnc is the ascending flag sent with this
     * id.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Created lazily by getSortJsonString or getFilterControlItemsJson, whichever runs first.
     */
    private Gson mGson;

    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsMy;
    private boolean mIsUnread;
    private FloatMenu mFloatMenu;
    private boolean mIsDefaultFilter = true;
    /**
     * The last stage key and page index for which more data was requested. onLoadMore uses them to
     * send one request per stage page, and renderAllStageData resets them after a full reload.
     */
    private String lastLoadMoreStageKey = "";
    private int lastLoadMoreStageIndex = 0;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written by the touch listener built in
     * setView.
     */
    private Point mPoint = new Point();
    /**
     * Saved filter id, compared with equals in confirmFilter, which first turns null on either
     * side into "".
     */
    private String mFilterId = "";
    private NewWorkSheetViewTabFragment mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stage_view_record_list;
    }

    /**
     * The arguments are injected first, then the presenter. Only after that is the fragment
     * registered on the event bus, so subscribers never run before mAppWorkSheet, mWorkSheetView
     * and mPresenter are set.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // The registration lasts until onDestroy, which is longer than the view binding that ends
        // in onDestroyView.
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

    @Override
    protected void setView() {
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.chat_pop_menu);
        // The activity calls this listener through getTouchListener. On every ACTION_DOWN it
        // stores the raw touch point. If the float menu is open, it dismisses the menu and returns
        // false. In all other cases it returns true.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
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

        // The worksheet id comes from the argument object and is used for drag updates, record
        // detail and view editing.
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // The horizontal layout and PagerSnapHelper make each fling settle on a single stage
        // column. getCurrentKanban relies on this when it reads the visible positions.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, false, mAppId);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        // The drag helper works on the outer stage list. Its finish and cross-list callbacks go to
        // onDragFinishListener, and the root layout gets the same helper so it can forward touches
        // during a drag.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlMyRoot.setDragHelper(mDragHelper);

        initClickListener();
    }

    //拖拽数据成功
    @Override
    public void dragSuccess(boolean success) {
        // On success the counts move one card: the end stage gains one and the start stage loses
        // one. The grouping control on the moved card then takes the target stage's key, for
        // example "abc" for a stage keyed "abc", or "" for the "-1" stage. For type 26 the stage
        // name is parsed as a Contact and stored as a one-element JSON array, or as an empty array
        // when the name is empty.
        if (success) {
            mStages.get(mDragEndRecPos).totalNum++;
            mStages.get(mDragStartRecPos).totalNum--;
            for (WorksheetTemplateControl control : mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mStageShowControls) {
                if (control.mControlId.equals(mViewGroupControl.mControlId)) {
                    if (mViewGroupControl.mType == 26) {
                        List<Contact> contacts = new ArrayList<>();
                        if (!TextUtils.isEmpty(mStages.get(mDragEndRecPos).stageName)) {
                            Contact contact = new Gson().fromJson(mStages.get(mDragEndRecPos).stageName, Contact.class);
                            if (contact != null) {
                                contacts.add(contact);
                            }
                        }
                        control.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mGson.toJson(contacts);
                    } else {
                        control.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mStages.get(mDragEndRecPos).kanBanKey;
                    }
                    mPresenter.setSpecialControlValue(control);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // A start stage left with zero records is removed from mStages, which shifts the
            // indexes of every later stage. The catch keeps a bad index from aborting the refresh
            // that follows.
            try {
                if (mStages.get(mDragStartRecPos).totalNum == 0) {
                    mStages.remove(mDragStartRecPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // Undo the optimistic drag: take the card out of the end stage and reinsert it at its
            // original index in the start stage; counts change only on success, so they stay.
            try {
                WorksheetRecordListEntity drageEntity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);

                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, drageEntity);

                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * originalRecyclerPosition and originalItemPosition are inherited from OnItemDragListener and
     * give where the drag began. recyclerPos and itemPos give where the card was dropped.
     */
    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
            try {
                super.onDragFinish(recyclerView, recyclerPos, itemPos);
                // This undoes the intercept block that onDrag placed on the card list's parent.
                // The request travels up through the parent chain.
                mDragRecyclerView.requestDisallowInterceptTouchEvent(false);
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = recyclerPos;
                mDragEndItemPos = itemPos;
                mRecyclerView.smoothScrollToPosition(mDragEndRecPos);
                // Only a move into a different stage is sent to the presenter; reordering inside
                // one stage stays local. The row id is read at the end position because the
                // dragged card now sits there.
                if (mDragStartRecPos != mDragEndRecPos) {
                    mPresenter.updateRowStage(
                            mWorkSheetId,
                            mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId,
                            mStages.get(mDragEndRecPos),
                            mAppId,
                            mWorkSheetView.viewId,
                            mViewGroupControl
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView fromView, RecyclerView toView, int itemFromPos, int itemToPos, int recyclerViewFromPos, int recyclerViewToPos) {
            // A card may cross into another list only when that list's adapter is a
            // BaseItemAdapter. Otherwise the move is refused.
            if (toView.getAdapter() instanceof BaseItemAdapter) {
                return super.onRecyclerChanged(fromView, toView, itemFromPos, itemToPos, recyclerViewFromPos, recyclerViewToPos);
            }
            return false;
        }
    };

    /**
     * Picks the stage treated as current from the visible positions. With exactly two stages, a
     * horizontal offset of 0 means the first stage and anything else means the second. Otherwise,
     * if two columns are visible and the last is the final index, the last is taken, or last - 1
     * for type 29. For example, with five stages, first = 3 and last = 4 gives index 4. With first
     * = 1 and last = 2 it gives last - 1 = 1. A single visible column is taken as is.
     */
    @Override
    public WorkSheetRowStage getCurrentKanban() {
        WorkSheetRowStage mWorkSheetRowStage;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            mRecyclerView.getScrollX();
            mRecyclerView.getLeft();
            mRecyclerView.computeVerticalScrollOffset();
            int hor = mRecyclerView.computeHorizontalScrollOffset();

            if (mStages.size() == 2) {
                mWorkSheetRowStage = hor == 0 ? mStages.get(0) : mStages.get(1);
            } else {
                try {
                    if (last - first == 1 && (last == mStages.size() || (last == mStages.size() - 1))) {
                        if (mViewGroupControl.mType == 29) {
                            mWorkSheetRowStage = mStages.get(last - 1);
                        } else {
                            mWorkSheetRowStage = mStages.get(last);
                        }
                    } else {
                        mWorkSheetRowStage = last == first ? mStages.get(first) : mStages.get(last - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If any of the index lookups fail, the final stage is used.
                    mWorkSheetRowStage = mStages.get(mStages.size() - 1);
                }
            }
        } else {
            mWorkSheetRowStage = mStages.get(mStages.size() - 1);
        }
        return mWorkSheetRowStage;
    }

    /**
     * Used for the relation add flow. When the related worksheet allows adding, its template and
     * detail are stored in WeakDataHolder under keys ending in the data source id, then that
     * worksheet's record detail screen is opened. The screen is tagged with this class, so its
     * creation event can be matched in onRowCreatedEvent.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mViewGroupControl.mDataSource, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mClass(WorkSheetStageViewRecordListFragment.class)
                    .mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(getActivity());
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }
    }

    /**
     * Reloads all stages in two cases: when a created record is tagged with this class and
     * event.check accepts the grouping control's data source, or when it is tagged with the tab
     * fragment and event.check accepts this view's id.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.mClass.equals(WorkSheetStageViewRecordListFragment.class)) {
            if (event.check(WorkSheetStageViewRecordListFragment.class, mViewGroupControl.mDataSource)) {
                getAllStageData();
            }
        } else if (event.mClass.equals(NewWorkSheetViewTabFragment.class)) {
            if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
                getAllStageData();
            }
        }
    }

    /**
     * The drag helper sees each touch first. Only when it does not consume the touch is the touch
     * forwarded to the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDragHelper.onTouch(ev) || getActivity().dispatchTouchEvent(ev);
    }

    private void initClickListener() {
        // This uses mWorkSheetDetail, which is set only in renderWorkSheetDetail. The template is
        // stored under TEMPLATE_ID plus the app and worksheet ids before the add-view screen
        // opens.
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mWorkSheetId)
                        .start(getActivity());
            }
        });

        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity) {
                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetStageViewRecordListFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }

            @Override
            public void onLoadMore(WorkSheetRowStage stage) {
                // Sends at most one request per stage page. For example, after stage "a" page 1 is
                // requested, further scroll-end calls for "a" page 1 are ignored until
                // renderMoreData moves that stage to page 2, or a full reload resets the memory.
                if (lastLoadMoreStageIndex != stage.pageIndex
                        || !lastLoadMoreStageKey.equals(stage.kanBanKey)) {
                    getStageMoreData(stage);
                    lastLoadMoreStageIndex = stage.pageIndex;
                    lastLoadMoreStageKey = stage.kanBanKey;
                }
            }

            @Override
            public void onDrag(BaseViewHolder holder, RecyclerView recyclerViewRow, View itemView, int outPos) {
                // A drag passes three gates in turn. The card itself must allow edit, the grouping
                // control's permission must not be notEdit or notRead, and the control must be
                // editable and must not be the creator field. If the first two checks throw, the
                // error is logged and the next check runs.
                int itemPos = holder.getItemPosition();
                try {
                    WorksheetRecordListEntity entity = mStages.get(outPos).rowDatas.get(itemPos);
                    if (entity != null && !entity.mAllowedit) return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    WorkSheetControlPermission controlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    boolean hasPermission = true;
                    if (controlPermission != null) {
                        if (controlPermission.notEdit || controlPermission.notRead) {
                            hasPermission = false;
                        }
                    }
                    if (!hasPermission) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //只有有编辑权限且分组字段不是 caid 时才可以拖动
                if (mViewGroupControl.filedPermissionEdit && !isCreateStageControl()) {
                    mDragHelper.startDrag(holder);
                    // The card's list is remembered so that onDragFinish can release the
                    // intercept. Its parent is asked not to intercept, which keeps the outer board
                    // from scrolling while the card is dragged.
                    mDragRecyclerView = recyclerViewRow;
                    recyclerViewRow.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onAddRelevanceClick() {
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);
            }
        });

        RxViewUtil.clicks(mRlFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When a container tab is attached, its first entity is stored under a
                        // fixed key before the full-screen board opens with the same arguments as
                        // this fragment.
                        if (mContainerView != null){
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mContainerView.getFirstEntity());
                        }
                        Bundler.workSheetStageViewRecordFullScreenActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, mHasOneMoreView, mViewGroupControl, mIsAppLock, mIsExpire)
                                .start(getActivity());
                    }
                });
    }

    /**
     * 分组字段为 caid 时不可拖动
     */
    private boolean isCreateStageControl() {
        return "caid".equals(mViewGroupControl.mControlId);
    }

    /**
     * Same request as getAllStageData, but scoped to one stage for the next page. The worksheet id
     * here comes from mAppWorkSheet, whereas getAllStageData reads it from mWorkSheetDetail. mIsMy
     * is sent as 2 and its absence as 1.
     */
    private void getStageMoreData(WorkSheetRowStage stage) {
        mPresenter.getStageMoreData(
                mAppWorkSheet.workSheetId,
                "",
                mIsMy ? 2 : 1,
                1,
                getSortJsonString(),
                getFilterControlItemsJson(),
                mIsUnread,
                false,
                mGetType,
                mAppId,
                mWorkSheetView.viewId,
                mControlPermissions,
                mWorkSheetView,
                mWorkSheetDetail.template,
                mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                stage
        );
    }

    @Override
    public void renderMoreData(WorkSheetRowStage stage, WorkSheetRecordHistoryEntity entity) {
        // When the stage is no longer found by indexOf, for example after a full reload refilled
        // mStages, the page is dropped. Only the first stage in the response is read. Its rows are
        // appended, and pageIndex advances only while more data remains, so page 1 with
        // hasMoreData true becomes 2, and with false it stays 1.
        if (mStages.indexOf(stage) != -1) {
            int position = mStages.indexOf(stage);
            try {
                WorkSheetRowStage moreDataStage = entity.mStages.get(0);
                mStages.get(position).hasMoreData = moreDataStage.hasMoreData;
                mStages.get(position).pageIndex = moreDataStage.hasMoreData ? mStages.get(position).pageIndex + 1 : mStages.get(position).pageIndex;
                mStages.get(position).rowDatas.addAll(moreDataStage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initLazyData() {
        // First step of the load chain; it continues in renderWorkSheetDetail once the detail
        // arrives.
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView.viewId);
    }

    /**
     * Does nothing until mWorkSheetDetail is set, so events and filter changes that arrive before
     * the detail loads send no request.
     */
    private void getAllStageData() {
        if (mWorkSheetDetail != null)
            mPresenter.getAllStageData(
                    mWorkSheetDetail.mWorksheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    false,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl == null ? "" : mViewGroupControl.mDataSource
            );
    }

    /**
     * The sort source is chosen in priority order. First comes an explicit mSelectControlId. Next,
     * when the view has moreSortItems, each item is mapped to its control and ascending flag. Next
     * comes the view's sortCid, which is ascending unless sortType is 1. Otherwise "ctime" is
     * stored into mSelectControlId with isAsnc, which makes isDefaultSort false from then on. For
     * example, sortCid "x" with sortType 1 gives a one-element descending list for "x".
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
            } else {
                if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                    ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                    list.add(workSheetSortBean);
                    return new Gson().toJson(list);
                } else {
                    mSelectControlId = "ctime";
                }
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }

    /**
     * Views are bound after the base class inflates the layout. The unbinder is released in
     * onDestroyView, after which the bound fields are null.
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

    /**
     * With no grouping field set, the empty state is shown. Otherwise the field is looked up first
     * in the template controls and then among the system controls. If it is found in neither, the
     * empty state is shown. If it is found, the board appears, the control's permissions are
     * parsed, the adapter receives the control and all stages are requested. When the template is
     * null, nothing happens after the empty text is chosen.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            refreshEmptyContent();
            if (mWorkSheetView != null) {
                if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                    //未设置分组字段
                    showEmpty(true);
                } else {
                    //该分组字段已删除
                    if (workSheetDetail.template != null) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                        if (mViewGroupControl == null) {
                            ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
                            WorkSheetControlUtils.addSystemControls(systemControls);
                            mViewGroupControl = WorkSheetControlUtils.getControlById(systemControls, mWorkSheetView.viewControl);
                        }
                        if (mViewGroupControl == null){
                            showEmpty(true);
                        }else {
                            showEmpty(false);
                            mViewGroupControl.parseFiledPermission(2);
                            mAdapter.setViewGroupControl(mViewGroupControl);
                            getAllStageData();
                        }
                    }
                }
            }
        }
    }

    /**
     * Role types 1 and 2 get the pick-a-field tip and the edit button. Every other role gets the
     * configuration error text and no button.
     */
    private void refreshEmptyContent() {
        if (isAdminOrOnwer()) {
            mTvEmptyContent.setText(R.string.select_stage_view_filed_tips);
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);
            mTvEditFiled.setVisibility(View.GONE);
        }
    }

    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        // Null until renderWorkSheetDetail has stored a detail.
        return mWorkSheetDetail != null ? mWorkSheetDetail.template : null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetail;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {
    }

    /**
     * Opens the error screen for this worksheet and then closes this view.
     */
    @Override
    public void intoErrorActivity(int resultCode, String entityname) {
        Bundler.workSheetRowErrorActivity(resultCode)
                .mWorksheetId(mWorkSheetId)
                .mEntityName(entityname)
                .start(getActivity());
        finishView();
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
    }

    @Override
    public void updateEntityName(String entityname) {
    }

    @Override
    public void setMoreItemVisible(int batch, boolean show) {
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {
    }

    @Override
    public void showLoadMoreError(boolean b) {
    }

    /**
     * Both filter ids are normalised to "" so the equals test cannot throw. filterItems is
     * compared by reference, so a new list with the same content triggers a reload, while the same
     * list changed in place does not. No reload happens when nothing differs.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        if (mFilterId == null) {
            mFilterId = "";
        }
        if (filterId == null) {
            filterId = "";
        }
        if (isMy != mIsMy || mIsUnread != isUnread || mFilterItems != filterItems || mIsDefaultFilter != isDefaultFilter || !mFilterId.equals(filterId)) {
            mIsMy = isMy;
            mIsUnread = isUnread;
            mFilterItems = filterItems;
            mIsDefaultFilter = isDefaultFilter;
            mFilterId = filterId;
            getAllStageData();
        }
    }

    /**
     * Clears the mine, unread and item filters and reloads. mFilterId and mIsDefaultFilter keep
     * their values.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        getAllStageData();
    }

    /**
     * The default-sort flag is stored in mIsDefaultFilter, the same field that confirmFilter
     * compares.
     */
    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {
        this.isAsnc = isAsnc;
        this.mSelectControlId = selectControlId;
        this.mIsDefaultFilter = isDefaultSort;
        getAllStageData();
    }

    /**
     * An empty id makes the next getSortJsonString fall back to the view's own sort setup.
     */
    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAllStageData();
    }

    /**
     * Computed from the current mine, unread and item state rather than from mIsDefaultFilter;
     * mFilterId plays no part.
     */
    @Override
    public boolean isDefaultFilter() {
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    /**
     * Every field-template update reloads the board, whatever its source.
     */
    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        getAllStageData();
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        // A null list is ignored, so the previous permissions stay in force.
        if (workSheetControlPermissions != null) {
            mControlPermissions = workSheetControlPermissions;
        }
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mControlPermissions;
    }

    @Override
    public void viewPhoto() {
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, WorksheetRecordListEntity entity) {
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {
    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn workSheetRowBtn) {
    }

    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {
    }

    @Override
    public void updateRelRelRowSuccess() {
    }

    @Override
    public void updateCurrentRelRowSuccess() {
    }

    /**
     * Returns mRecyclerView in every case.
     */
    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).getRootView();
            }
            return mRecyclerView;
        } else {
            return mRecyclerView;
        }
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * Dismisses the float menu as a side effect. Returning true tells the caller that this call
     * handled the menu.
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
     * Margins of 16 dp on the left, top and right and 64 dp at the bottom. A cast failure on the
     * layout params is caught and leaves the margins unchanged.
     */
    @Override
    public void makeFullIconMarginBottom() {
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlFullScreen.getLayoutParams();
            int left = DisplayUtil.dp2Px(16);
            int bottom = DisplayUtil.dp2Px(64);
            params.setMargins(left, left, left, bottom);
            mRlFullScreen.setLayoutParams(params);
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

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
    }

    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
    }

    /**
     * A full reload resets the load-more memory, so the first scroll-end in any stage requests
     * again.
     */
    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity entity) {
        mStages.clear();
        lastLoadMoreStageIndex = 0;
        lastLoadMoreStageKey = "";
        try {
            if (entity.mStages != null){
                for (Iterator<WorkSheetRowStage> iter = entity.mStages.iterator(); iter.hasNext(); ) {
                    WorkSheetRowStage stage = iter.next();
                    //隐藏未设置
                    if ("-1".equals(stage.kanBanKey) && (stage.rows == null || stage.rows.isEmpty())) {
                        iter.remove();
                    }
                }
                // Sorts by the stages' own natural ordering, before the optional hide-empty pass.
                Collections.sort(entity.mStages);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //结果为空的阶段不应该显示
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            // When hidenone is "1", every stage with no rowDatas is removed before the stages are
            // copied into mStages.
            if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone) && "1".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone)) {
                if (entity.mStages != null) {
                    for (Iterator<WorkSheetRowStage> iter = entity.mStages.iterator(); iter.hasNext(); ) {
                        WorkSheetRowStage stage = iter.next();
                        if (stage.rowDatas == null || stage.rowDatas.size() == 0) {
                            iter.remove();
                        }
                    }
                }
            }
        }

        // With no stage list in the response the board stays empty; mStages was already cleared above.
        if (entity.mStages != null) {
            mStages.addAll(entity.mStages);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The empty panel, the board and the full-screen button always switch together, so exactly one
     * of the panel or the board is visible.
     */
    private void showEmpty(boolean showEmpty) {
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The user's filter items take priority over the view's default filter items. When neither
     * list has entries, the result is "".
     */
    public String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            return mGson.toJson(uploadItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            return mGson.toJson(defaultItems);
        } else {
            return "";
        }
    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    /**
     * Only an update for this app, worksheet and view replaces mWorkSheetView, so the new sort,
     * filter and hidenone settings apply to the reload.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId))
            if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
                mWorkSheetView = event.mWorkSheetView;
                getAllStageData();
            }
    }

    /**
     * Runs on the main thread because it changes mStages and notifies the adapter. Only the first
     * card with the row id is removed, and its stage count drops by one. A stage whose count
     * reaches zero stays on the board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if( mAdapter != null ){
            boolean isRemove = false;
            for (WorkSheetRowStage stage : mStages) {

                if (stage.rowDatas != null) {
                    for (Iterator<WorksheetRecordListEntity> iterator = stage.rowDatas.iterator(); iterator.hasNext(); ) {
                        WorksheetRecordListEntity entity = iterator.next();

                        if (TextUtils.equals(event.rowId, entity.mRowId)) {
                            iterator.remove();
                            stage.totalNum--;
                            isRemove = true;
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    if( isRemove ){
                        break;
                    }
                }
            }
        }
    }
    /**
     * Reloads everything when the event carries a non-empty grouping value that matches no current
     * stage key. Otherwise the card with the row id gets each event control's value copied into
     * its matching shown controls, and its title is updated for attribute 1. It then moves if its
     * grouping value changed. For example, with a card in "a", a value "b" and an existing stage
     * "b", the card goes to the top of "b", b's count rises by one and a's falls by one.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        //分组控件的值可以变更记录所在的阶段，批量修改时可能无法获取到分组属性，这时重新拉取列表
        // 如果value 不为空,但是当前阶段中找不到这个值则需要重新拉取列表
        try {
            if (event.mControlArrayList != null && event.mControlArrayList.size() > 0) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(event.mControlArrayList, mViewGroupControl.mControlId);
                if (control != null && !TextUtils.isEmpty(control.value)) {
                    WorkSheetRowStage stage = getStageByKey(control.value);
                    if (stage == null) {
                        getAllStageData();
                        return;
                    }
                }
            }
            boolean isBreak = false;
            for (WorkSheetRowStage stage : mStages) {
                if (stage.rowDatas != null) {
                    for (Iterator<WorksheetRecordListEntity> iterator = stage.rowDatas.iterator(); iterator.hasNext(); ) {
                        WorksheetRecordListEntity entity = iterator.next();
                        boolean needChangeStage = false;
                        String newStageKey = "";
                        if (TextUtils.equals(event.mRowId, entity.mRowId)) {
                            if (entity.mStageShowControls != null) {
                                for (WorksheetTemplateControl allControl : event.mControlArrayList) {
                                    if (mViewGroupControl.mControlId.equals(allControl.mControlId)) {
                                        if (!stage.kanBanKey.equals(allControl.value)) {
                                            needChangeStage = true;
                                            newStageKey = allControl.value;
                                        }
                                    }
                                    for (WorksheetTemplateControl control : entity.mStageShowControls) {
                                        if (control.mControlId.equals(allControl.mControlId)) {
                                            control.value = allControl.value;
                                            mPresenter.setSpecialControlValue(control);
                                            if (control.mAttribute == 1) {
                                                entity.setTitle(allControl.value);
                                                entity.setTitleControl(allControl);
                                            }
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            //执行改变阶段操作
                            if (needChangeStage) {
                                WorkSheetRowStage newStage = getStageByKey(newStageKey);
                                if (newStage != null) {//添加数据到新阶段
                                    if (newStage.rowDatas == null) {
                                        newStage.rowDatas = new ArrayList<>();
                                    }
                                    newStage.rowDatas.add(0, entity);
                                    newStage.totalNum++;
                                    // Removing through the iterator keeps the loop over this
                                    // stage's rowDatas valid. The break right after ends the loop.
                                    // If the target stage is missing, the card stays where it is.
                                    iterator.remove();
                                    stage.totalNum--;
                                }
                            }
                            isBreak = true;
                            break;
                        }
                    }
                    if (isBreak) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when no card matched, so a stage that has just emptied is noticed.
        checkHasEmptyStrageNeedReload();
    }

    /**
     * 检测到有空阶段，并且有对空阶段数据进行隐藏操作需要全部刷新
     */
    private void checkHasEmptyStrageNeedReload() {
        // When hidenone is "1", any stage whose count is 0 triggers one full reload, so the empty
        // stage is dropped by renderAllStageData.
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone) && "1".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone)) {
                if (mStages != null && mStages.size() > 0) {
                    for (WorkSheetRowStage stage : mStages) {
                        if (stage.totalNum == 0) {
                            getAllStageData();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first stage whose kanBanKey equals key exactly, or null. The key must not be
     * null.
     */
    public WorkSheetRowStage getStageByKey(String key) {
        if (mStages != null) {
            for (WorkSheetRowStage stage : mStages) {
                if (key.equals(stage.kanBanKey)) {
                    return stage;
                }
            }
        }
        return null;
    }

    /**
     * Optional. Only the full-screen click reads it, and it is skipped there while null.
     */
    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        this.mContainerView = newWorkSheetViewTabFragment;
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

    /**
     * Returns the same boxed flag that confirmSort and resetSort set and getSortJsonString sends.
     */
    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }
}
