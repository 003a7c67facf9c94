/*
 * Shows the records of one worksheet view as a list or a gallery grid and keeps them in step with
 * app-wide events. initLazyData asks the injected presenter for field permissions, view buttons,
 * view permission and app settings; the field-permission callback then calls getData, which packs
 * the current sort and filter state into JSON, and loadData or showError render the answer. Row
 * buttons reached by long press come back as events matched on this fragment's random bus id. They
 * drive workflows or relevance-editing presenter chains that share mLongClickEntity and the
 * relevance fields. Check mode gathers mSelectEntities for batch edit, delete and workflow runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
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
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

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
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class NewWorkSheetViewRecordListFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {

	//公用

	//字段权限
	@Arg
	ArrayList<WorkSheetControlPermission> mControlPermissions;

	//工作表模板
	public WorksheetTemplateEntity mTemplateEntity;

	//工作表属性
	@Arg
	AppWorkSheet mAppWorkSheet;

	//当前视图
	@Arg
	WorkSheetView mWorkSheetView;

	//应用id
	@Arg
	String mAppId;

	//是否已到期
	@Arg
	public boolean isAppExpire;

	//数据获取类型
	@Arg
	@Required(false)
	int mGetType = 1;

	//关联字段是否为单条关联
	private boolean mIsSingleRelevance;

	//模板缓存key前缀
	public static String TEMPLATE_ID = "template_trans_id";

	/**
	 * Control id chosen by confirmSort. While it is empty, getSortJsonString falls back to the
	 * view's own sort items or sortCid, and isDefaultSort reports true.
	 */
	public String mSelectControlId = "";
	/**
	 * Sort direction sent with mSelectControlId in the WorkSheetSortBean. It is a boxed Boolean
	 * that resetSort puts back to false.
	 */
	public Boolean isAsnc = false;
	//界面控件
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	/**
	 * Pull-to-refresh container. Its listener clears the selection and reloads, and showLoading
	 * and hideLoading drive its spinner.
	 */
	@BindView(R.id.swipe_refresh)
	RefreshLayout mSwipeRefresh;
	/**
	 * Shown by showError with a title that depends on isDefaultFilter. loadData, showLoading and
	 * renderAddSuccess hide it again once rows are on screen.
	 */
	@BindView(R.id.empty_layout)
	CommonEmptyLayout mEmptyLayout;
	/**
	 * Opens the full-screen table activity. It is visible only for table views and is hidden while
	 * check mode is on.
	 */
	@BindView(R.id.rl_full_screen)
	RelativeLayout mRlFullScreen;
	//列表适配器
	private WorkSheetHistoryListAdapter mAdapter;
	//view生命周期管理
	Unbinder unbinder;

	//是否默认筛选
	private boolean mIsDefaultFilter = true;

	/**
	 * Popup of row buttons filled by renderRowBtns and placed at mPoint, the last raw touch-down
	 * position.
	 */
	private FloatMenu mFloatMenu;
	/**
	 * Screen coordinates of the last ACTION_DOWN seen by myOnTouchListener, used to anchor the
	 * popup menu.
	 */
	private Point mPoint = new Point();
	/**
	 * Handed to the host through getTouchListener; it records touch positions and closes an open
	 * popup.
	 */
	private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;

	/**
	 * Copied from mAppWorkSheet in setView. Record requests, workflow starts, socket matching and
	 * copy events all use it as the worksheet id.
	 */
	private String mWorksheetId;
	/**
	 * Record noun from updateEntityName, used in empty-state titles; when it is empty the
	 * new_record string is used instead.
	 */
	private String mEntityName;

	/**
	 * Created lazily by getSortJsonString or getFilterControlItemsJson, which getData calls before
	 * any rows exist. Later users such as handleRecordSuccess and onEvetUpdatePiliangValue reuse
	 * the same instance.
	 */
	private Gson mGson;

	//筛选相关
	//是否只看我的
	private boolean mIsMy;
	//是否未读
	private boolean mIsUnread;
	//更多筛选
	private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

	/**
	 * View-level buttons from renderWorkSheetViewBtns or a batch-action event. A null answer is
	 * ignored, so the last non-null list stays, and batch workflow runs use these buttons.
	 */
	private ArrayList<WorkSheetRowBtn> mBtnList;
	private NewWorkSheetViewTabFragment mContainerView;


	//长按相关的data
	private WorkSheetRowBtn mClickBtn;

	/**
	 * Row last long-pressed or passed to handleCustomBtnClick. The workflow, relevance and
	 * auto-submit callbacks all act on this row.
	 */
	private WorksheetRecordListEntity mLongClickEntity;
	/**
	 * Full row detail delivered with the button event. When it is present, its receiveControls
	 * replace the list entity's controls when relevance fields are looked up.
	 */
	private RowDetailData mLongClickRowDetail;
	/**
	 * Id of the linked record being edited, taken from updateRow.sid in renderRelevanceRowAndEdit.
	 */
	private String mUpdateRelevanceRowId;
	private String mReverserRowId;
	/**
	 * Relevance control of the current row that renderRelevanceWorkSheetDetail last opened.
	 */
	private WorksheetTemplateControl mRelevanceRowControl;
	/**
	 * Clone of the relevance control on a linked record. handleRecordSuccess writes the new
	 * relevance JSON into it, sends it through updateRelRelRow, and then clears it together with
	 * its row id.
	 */
	private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
	/**
	 * Row id of that linked record. getRelevanceRowId also returns it when the clicked button
	 * writes to a linked record rather than to the current row.
	 */
	private String mUpdateRelevanceRelevanceRowId;
	/**
	 * Index, within the row's controls, of the relevance field that a writeType 2 button fills.
	 * getPositionById yields 0 when the id is missing, so it is only trusted after getControlById
	 * found the control.
	 */
	private int mSingleRelevancePos;

	//批量操作是否显示
	private boolean mBatchIsShow;

	/**
	 * Latest app settings; only its batch limit is read, in renderAppSetting.
	 */
	private AppSetting mAppSetting;

	//添加关联的按钮
	private WorkSheetRowBtn mAddRelevanceBtn;
	/**
	 * Copied from EventWorkSheetRecordCreated. When true, the same add-relevance button is run
	 * again on the long-pressed row; otherwise the pending button is released.
	 */
	private boolean mIsAutoSubmit;
	/**
	 * Copied from the same event alongside mIsAutoSubmit, and reset to 0 whenever a new edit or
	 * relevance flow starts.
	 */
	private int mAutoCount;

	/**
	 * Worksheet detail read from WeakDataHolder in setView or set by setWorksheetInfo. Long-press,
	 * batch edit, batch delete and the checkbox update read mProjectId, mEntityname or
	 * mWorksheetId from it directly, so they expect it to be set.
	 */
	private WorkSheetDetail mWorkSheetDetailInfo;

	private int mNewRowCount;


	//当前操作的关联字段
	private WorksheetTemplateControl mControl;
	/**
	 * Saved filter id. confirmFilter treats any change of it as a filter change and reloads.
	 */
	private String mFilterId = "";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_new_worksheet_record_list;
	}

	@Override
	protected void initInjector() {
		DaggerWorkSheetComponent
				.builder()
				.applicationComponent(getAppComponent())
				.build()
				.inject(this);
		Bundler.inject(this);
	}

	/**
	 * Returns the Dagger-injected presenter, which is null if this is called before initInjector.
	 */
	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Inject
	INewWorkSheetViewRecordListPresenter mPresenter;

	/**
	 * Builds the list UI: it prepares the popup and touch listener, restores the cached template
	 * and worksheet detail, picks a linear or grid layout from the view type, and attaches the
	 * adapter with load-more switched off until loadData reports more pages.
	 */
	@Override
	protected void setView() {
		// Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called, and
		// the select-all item of check mode would never show.
		setHasOptionsMenu(true);
		mFloatMenu = new FloatMenu(getActivity());
		mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
		myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
			@Override
			public boolean onTouch(MotionEvent ev) {
				// Only ACTION_DOWN updates mPoint, so the popup opens where the finger first
				// landed. The return value is false only when this touch closed an open popup.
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
		// The template is cached under TEMPLATE_ID plus app id plus worksheet id, the same key the
		// full-screen and batch-edit paths write before starting their screens. A wrong-typed
		// entry throws on the cast, and that is caught and logged.
		try {
			mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The detail entry is optional. mWorkSheetDetailInfo is only replaced when something
			// is stored under the key, so a later setWorksheetInfo can still fill it.
			Object dataId = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
			if (dataId != null) {
				mWorkSheetDetailInfo = (WorkSheetDetail) dataId;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));

		mWorksheetId = mAppWorkSheet.workSheetId;

		//布局初始化
		if (mWorkSheetView.isTable()) {
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			mRlFullScreen.setVisibility(View.VISIBLE);
		} else if (mWorkSheetView.isGallery()) {
			mRlFullScreen.setVisibility(View.GONE);
			// The column count comes from the view settings and the screen. GridLayoutManager
			// rejects a span count below 1, so values such as 0 are raised to 1.
			int colCount = WorkSheetControlUtils.getGalleryColCount(mWorkSheetView, getActivity());
			if (colCount < 1) {
				colCount = 1;
			}
			mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
			// The same colCount feeds the decoration, with 8dp gaps, and the grid gets 12dp side
			// and bottom padding.
			mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), colCount));
			mRecyclerView.setPadding(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(12));
		}

		mRecyclerView.setHasFixedSize(true);
		mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
		// Load-more stays off here; loadData switches loading on only when the server reports more
		// rows.
		mAdapter.setLoadMoreEnable(false);
		mAdapter.setCanLoading(false);
		mRecyclerView.setAdapter(mAdapter);
		((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		//点击事件

		initClickListener();
	}

	/**
	 * Wires the full-screen button, the card checkbox, pull-to-refresh, item tap, long press and
	 * paging callbacks. All of them read fields set in setView, so this must run after the adapter
	 * exists.
	 */
	private void initClickListener() {
		RxViewUtil
				.clicks(mRlFullScreen)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						//存数据去全屏显示tab
						WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
						// The template and detail are parked in WeakDataHolder under the same keys
						// setView reads, before the full-screen activity is started.
						if (mWorkSheetDetailInfo != null) {
							WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
						}
						// Add permission defaults to true when no detail is loaded. When
						// isSwitchEmpty is true, allowAdd alone decides; otherwise both allowAdd
						// and mSwitchCreateRowOpen must hold. For example, allowAdd true with the
						// create switch closed gives false.
						boolean allowAdd = true;
						if (mWorkSheetDetailInfo != null) {
							if (mWorkSheetDetailInfo.isSwitchEmpty()) {
								allowAdd = mWorkSheetDetailInfo.allowAdd;
							} else {
								allowAdd = mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen;
							}
						}
						Bundler
								.workSheetTableViewFullActivity(mAppId, mAppWorkSheet, mWorkSheetView, allowAdd, isAppExpire)
								.start(getActivity());
					}
				});


		// Tapping a checkbox field on a card toggles a clone of that control and sends only that
		// clone to updateRow. The entity is remembered so updateCheckBoxSuccess can apply the
		// value once the server accepts it.
		mAdapter.setOnCardCheckBoxClickListener(new WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener() {
			@Override
			public void onCardCheckBoxClick(int position, WorksheetTemplateControl item, WorksheetRecordListEntity listEntity) {
				//修改当前的值
				mUpdateCheckBoxEntity = listEntity;

				ArrayList<WorksheetTemplateControl> mControlArrayList = new ArrayList<>();
				WorksheetTemplateControl temp = item.clone();
				mControlArrayList.add(temp);
				// Toggle rule: "1" becomes "0", while an empty value or any other value becomes
				// "1". For example, "0" becomes "1" and "" becomes "1".
				if (!TextUtils.isEmpty(temp.value)) {
					if ("1".equals(temp.value)) {
						temp.value = "0";
					} else {
						temp.value = "1";
					}
				} else {
					temp.value = "1";
				}

				// The position list holds 0 because the one cloned control sits at index 0 of
				// mControlArrayList.
				ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
				mUpdatePosLists.add(0);
				mPresenter.updateRow(mWorkSheetDetailInfo.mWorksheetId,
						listEntity.getRowId(), mControlArrayList,
						mUpdatePosLists, null,
						mAppId,true
				);
			}

		});
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing the selection first keeps rows checked before the refresh out of
				// mSelectEntities after the list is replaced.
				mSelectEntities.clear();
				getData(false, mWorkSheetView);
			}
		});
		mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
			@Override
			public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
				if (position < mAdapter.getItemCount()) {
					WorksheetRecordListEntity recordEntity = mAdapter.getItem(position);
					try {
						// In check mode a tap toggles selection instead of opening the record.
						// Unchecking any row also turns select-all off and invalidates the menu,
						// so its title switches back.
						if (mIsCheckMode) {
							recordEntity.isChecked = !recordEntity.isChecked;
							mAdapter.notifyItemChanged(position);
							if (recordEntity.isChecked) {
								mSelectEntities.add(recordEntity);
							} else {
								mSelectEntities.remove(recordEntity);
								if (mIsAllSelected) {
									mIsAllSelected = false;
									getActivity().invalidateOptionsMenu();
								}
							}
							refreshSelectChangesViews();
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					//点击刷新
					if (recordEntity.isUnread) {
						recordEntity.isUnread = false;
						mAdapter.notifyItemChanged(position, "update_read");
					}
					if (recordEntity.mDiscussUnreads) {
						recordEntity.mDiscussUnreads = false;
						mAdapter.notifyItemChanged(position, "update_discuss");
					}

					if (recordEntity.mIsEdited) {
						//更新界面显示
						recordEntity.mIsEdited = false;
						mAdapter.notifyItemChanged(position, "update_edited");

					}

					// Opens the record detail for the tapped row, passing this view and the
					// history-list class so the detail screen knows where it came from.
					Bundler
							.workSheetRecordDetailFragmentActivity(mWorksheetId,
									mGetType, 2)
							.mRowId(recordEntity.mRowId)
							.mSourceId(mWorksheetId)
							.isFromHistoryList(true)
							.mClass(WorkSheetRecordHistoryListActivity.class)
							.mAppId(mAppId)
							.mWorkSheetView(mWorkSheetView)
							.start(getActivity());
				}
			}

			@Override
			public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
				// Long press is ignored in check mode. The row's controls are stored in
				// WeakDataHolder keyed by row id, and the button list screen is started with
				// mEventBusId, so the EventWorkSheetBtnClick it posts can be matched back to this
				// instance.
				if (position < mAdapter.getItemCount() && !mIsCheckMode) {
					mLongClickEntity = mAdapter.getItem(position);
					WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId,
							mLongClickEntity.mAllControls);
					Bundler.workSheetBtnListActivity(mAppId,
							mAppWorkSheet.workSheetId,
							mWorkSheetView,
							mLongClickEntity.mRowId,
							mLongClickEntity.formatTitle,
							NewWorkSheetViewRecordListFragment.class,
							mEventBusId,
							false)
							.mAllowEditRow(mLongClickEntity.mAllowedit)
							.mProjectId(mWorkSheetDetailInfo.mProjectId)
							.mHidePiliang(mWorkSheetView.isGallery())
							.enterAnimRes(R.anim.window_enter_from_bottom)
							.exitAnimRes(R.anim.window_exit_to_bottom)
							.start(getActivity());
				}

			}

			@Override
			public void loadMore() {
				// Paging continues only when at least 20 rows are loaded. For example, with 12
				// rows shown a load-more request is not sent.
				if (mAdapter.getDataList().size() >= 20) {
					getData(true, mWorkSheetView);
				}
			}

			@Override
			public void footViewClick() {
				// Footer taps retry the next page regardless of row count; showLoadMoreError puts
				// the reload text there.
				getData(true, mWorkSheetView);
			}
		});
	}

	/**
	 * Row whose checkbox update is in flight; updateCheckBoxSuccess reads it when the presenter
	 * answers.
	 */
	private WorksheetRecordListEntity mUpdateCheckBoxEntity;

	/**
	 * Copies the new value into both the shown and the full control lists of the remembered row,
	 * matching by control id, then redraws that row. When result is false nothing changes.
	 */
	@Override
	public void updateCheckBoxSuccess(boolean result, ArrayList<WorksheetTemplateControl> controlArrayList) {
		if (mUpdateCheckBoxEntity != null && result) {
			WorksheetTemplateControl updateControl = controlArrayList.get(0);
			if (!TextUtils.isEmpty(mUpdateCheckBoxEntity.sourceValue)) {
			}
			if (mUpdateCheckBoxEntity.mShowControls != null) {
				WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mShowControls, updateControl.mControlId);
				if (control != null) {
					control.value = updateControl.value;
				}
			}
			if (mUpdateCheckBoxEntity.mAllControls != null) {
				WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mAllControls, updateControl.mControlId);
				if (control != null) {
					control.value = updateControl.value;
				}
			}
			final int index = mAdapter.getDataList().indexOf(mUpdateCheckBoxEntity);
			mAdapter.notifyItemChanged(index);

		}
	}

	/**
	 * Upper limit of selected rows for batch edit. renderAppSetting replaces it with the app's
	 * limit when that limit is positive, and keeps 1000 otherwise.
	 */
	private int mMaxBatchCount = 1000;

	/**
	 * Also serves as the full reload for filter, sort and event handlers. It refetches
	 * permissions, buttons and settings, and the record list itself is requested from
	 * renderWorksheetFiledPermission once field permissions arrive. Any exception is logged and no
	 * request is retried.
	 */
	@Override
	protected void initLazyData() {
		L.d("崩溃测试:", "listFragment:" + mWorkSheetView);
		try {
			mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
			mPresenter.getWorkSheetViewButtonInfo(mAppId, mWorksheetId, mWorkSheetView.viewId, null);
			mPresenter.getViewPermission(mAppId, mWorksheetId, mWorkSheetView.viewId);
			mPresenter.getAppSetting();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the host's selected count and action buttons in step with mSelectEntities after every
	 * selection change.
	 */
	private void refreshSelectChangesViews() {
		refreshTopSelectNum();
		refreshEditActionCandClick();
	}

	/**
	 * Only the two known host activity types are told the selection size; any other host gets no
	 * update.
	 */
	private void refreshEditActionCandClick() {
		if (getActivity() instanceof NewWorkSheetViewTabActivity) {
			((NewWorkSheetViewTabActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
		} else if (getActivity() instanceof AppDetailActivity) {
			((AppDetailActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
		}
	}


	/**
	 * Enters check mode only when there is at least one view button or a batch edit or delete
	 * permission. A second call while check mode is already on does nothing.
	 */
	public void onDialogPiliangClick() {
		final boolean isHaveBtn = mBtnList != null && !mBtnList.isEmpty();
		if (!isHaveBtn && !mCanPiliangDelete && !mCanPiliangEdit) {
			showMsg(R.string.no_view_edit_delete_permission);
		} else {
			if (!mIsCheckMode) {
				mIsCheckMode = !mIsCheckMode;
				setAdapterCheckMode();
				switchToCheckMode();
				mRlFullScreen.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Changes only the flag and the adapter mode. Unlike onDialogPiliangClick, it neither tells
	 * the host activity nor hides the full-screen button.
	 */
	public void setListCheckMode(boolean isCheckMode) {
		mIsCheckMode = isCheckMode;
		setAdapterCheckMode();
	}

	private void setAdapterCheckMode() {
		mAdapter.changeCheckMode(mIsCheckMode);
	}

	/**
	 * Batch-action events carry a view id. Only the fragment for that view takes the button list
	 * and enters check mode.
	 */
	@Subscribe
	public void onEventBtnBatchActionClick(EventBtnBatchActionClick eventBtnBatchActionClick) {
		if (eventBtnBatchActionClick.mViewId.equals(mWorkSheetView.viewId)) {
			mBtnList = eventBtnBatchActionClick.mBtnList;
			onDialogPiliangClick();
		}
	}

	/**
	 * A null list is ignored so an earlier button list survives.
	 */
	@Override
	public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> mBtns) {
		if (mBtns != null) {
			mBtnList = mBtns;
		}
	}


	/**
	 * Sends the selected count and select-all flag to the host so it can update its header.
	 */
	private void refreshTopSelectNum() {
		if (getActivity() instanceof NewWorkSheetViewTabActivity) {
			((NewWorkSheetViewTabActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
		} else if (getActivity() instanceof AppDetailActivity) {
			((AppDetailActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
		}
	}

	/**
	 * Tells the host to show its check-mode bar. It has an effect only while mIsCheckMode is true.
	 */
	private void switchToCheckMode() {
		if (mIsCheckMode) {
			if (getActivity() instanceof NewWorkSheetViewTabActivity) {
				((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
			} else if (getActivity() instanceof AppDetailActivity) {
				((AppDetailActivity) getActivity()).changeToCheckMode(true);
			}
		}
	}

	/**
	 * Rebuilds the popup from btnList, using each button's list index as both item id and order,
	 * so the click handler can look the button up by id. Disabled buttons are added but not
	 * enabled. An empty or null list shows a toast instead.
	 */
	@Override
	public void renderRowBtns(final ArrayList<WorkSheetRowBtn> btnList, View v, final WorksheetRecordListEntity entity) {
		if (btnList != null && !btnList.isEmpty()) {
			if (mFloatMenu.getMenu() != null) {
				mFloatMenu.getMenu().clear();
				for (WorkSheetRowBtn btn : btnList) {
					final MenuItem menuItem = mFloatMenu.getMenu().add(0, btnList.indexOf(btn), btnList.indexOf(btn), btn.name);
					menuItem.setEnabled(!btn.disable);
				}
			}
			if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
				mFloatMenu.show(v, mPoint.x, mPoint.y);
				mRecyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
					}
				}, 800);
			}
			// The listener is replaced on every call so it binds the current list and entity. An
			// id outside the list throws, and that is caught and logged.
			mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					int itemId = item.getItemId();
					try {
						WorkSheetRowBtn btn = btnList.get(itemId);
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
	 * Batch permissions from renderViewPermissionIntoBatch. Both stay false when the response
	 * carries no view permission.
	 */
	private boolean mCanPiliangEdit;
	private boolean mCanPiliangDelete;

	@Override
	public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
		if (workSheetViewPermissionData.mViewPermission != null) {
			mCanPiliangEdit = workSheetViewPermissionData.mViewPermission.canEdit;
			mCanPiliangDelete = workSheetViewPermissionData.mViewPermission.canRemove;
		}
	}

	/**
	 * Each request resets mNewRowCount and rebuilds the sort and filter JSON from the current
	 * fields. The third argument is 2 when only-mine is on and 1 otherwise. isLoadMore is passed
	 * through, and the presenter answers through loadData, showError or showLoadMoreError.
	 */
	private void getData(boolean isLoadMore, WorkSheetView workSheetView) {
		mNewRowCount = 0;
		try {
			mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
					"", mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, mAppId, mWorkSheetView.viewId,
					getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null until renderWorksheetFiledPermission receives a non-null list.
	 */
	@Override
	public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
		return mWorkSheetPermissions;
	}

	@Override
	public void viewPhoto() {

	}

	@Override
	public WorksheetTemplateEntity getTemplateEntity() {
		return mTemplateEntity;
	}

	@Override
	public WorkSheetDetail getWorkSheetDetailInfo() {
		return mWorkSheetDetailInfo;
	}

	/**
	 * A user-picked control wins. Otherwise the view's moreSortItems are used, each with its own
	 * isAsc, then the single sortCid, where sortType 1 gives false and any other value true. With
	 * none of these, one bean with the empty control id and isAsnc is still sent. For example,
	 * sortCid "c1" with sortType 1 gives one bean ("c1", false).
	 */
	private String getSortJsonString() {
		if (mGson == null) {
			mGson = new Gson();
		}
		if (TextUtils.isEmpty(mSelectControlId)) {
			if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
				ArrayList<WorkSheetSortBean> mSortItems = new ArrayList<>();
				for (WorkSheetFilterItem entity : mWorkSheetView.moreSortItems) {
					WorkSheetSortBean bean = new WorkSheetSortBean(entity.controlId, entity.isAsc);
					mSortItems.add(bean);
				}
				if (mSortItems.size() > 0) {
					return new Gson().toJson(mSortItems);
				}
			} else {
				if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
					ArrayList<WorkSheetSortBean> mSortItems = new ArrayList<>();
					WorkSheetSortBean bean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
					mSortItems.add(bean);
					return new Gson().toJson(mSortItems);
				}
			}
		}
		ArrayList<WorkSheetSortBean> mSortItems = new ArrayList<>();
		WorkSheetSortBean bean = new WorkSheetSortBean(mSelectControlId, isAsnc);
		mSortItems.add(bean);
		return mGson.toJson(mSortItems);
	}


	/**
	 * User-chosen filter items override the view's saved filters, and both go through
	 * WorkSheetCustomFilterUtil before being serialised. When neither has items, the empty string
	 * is sent.
	 */
	private String getFilterControlItemsJson() {
		String mItemsStr = "";
		if (mGson == null) {
			mGson = new Gson();
		}
		if (mFilterItems != null && !mFilterItems.isEmpty()) {
			ArrayList<WorkSheetFilterItem> mUpLoadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
			mItemsStr = mGson.toJson(mUpLoadItems);
		} else {
			if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
				ArrayList<WorkSheetFilterItem> mUpLoadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
				mItemsStr = mGson.toJson(mUpLoadItems);
			}
		}
		return mItemsStr;
	}


	/**
	 * showError may have swapped the refresh layout for the empty state, so that state is undone
	 * before the spinner starts.
	 */
	@Override
	public void showLoading() {
		super.showLoading();
		if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
			mSwipeRefresh.setVisibility(View.VISIBLE);
			mEmptyLayout.setVisibility(View.GONE);
		}
		mSwipeRefresh.setRefreshing(true);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		mSwipeRefresh.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, rootView);
		MDEventBus.getBus().register(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		MDEventBus.getBus().unregister(this);
	}

	/**
	 * The presenter calls this when a template is fetched, replacing the one restored from
	 * WeakDataHolder.
	 */
	@Override
	public void setTemplate(WorksheetTemplateEntity templates) {
		mTemplateEntity = templates;
	}

	/**
	 * Opens the row error screen for the given code and then finishes this view.
	 */
	@Override
	public void intoErrorActivity(int errorCode, String entityName) {
		Bundler
				.workSheetRowErrorActivity(errorCode)
				.mWorksheetId(mWorksheetId)
				.mEntityName(entityName)
				.start(getActivity());
		finishView();
	}


	/**
	 * Keeps the previous detail when data is null.
	 */
	@Override
	public void setWorksheetInfo(WorkSheetDetail data) {
		//检查数据是否为空
		if (data != null) {
			mWorkSheetDetailInfo = data;
		}
	}


	@Override
	public void updateEntityName(String entityName) {
		mEntityName = entityName;
	}


	//批量删除显示控制
	@Override
	public void setMoreItemVisible(int itemId, boolean visible) {
		if (itemId == 2) {
			mBatchIsShow = visible;
		}
	}

	/**
	 * On refresh, the adapter data and total are replaced and the list scrolls to the top;
	 * otherwise the rows are appended. Without more pages, loading and load-more are switched off
	 * and the no-data footer shows. When select-all is on in check mode, the fresh rows are
	 * checked too, so the selection covers every loaded row.
	 */
	@Override
	public void loadData(List<WorksheetRecordListEntity> list, int total, boolean hasMore, boolean isRefresh) {
		mSwipeRefresh.setRefreshing(false);
		if (mEmptyLayout.getVisibility() == View.VISIBLE) {
			mEmptyLayout.setVisibility(View.GONE);
		}

		//按视图的字段顺序排序显示的控件
		WorkSheetControlUtils.sortShowControls(list, mWorkSheetView.mControlsSorts);
		if (isRefresh) {
			mAdapter.setData(list);
			mAdapter.setCount(total);
			mRecyclerView.scrollToPosition(0);
		} else {
			mAdapter.addData(list);
		}

		if (!hasMore) {
			mAdapter.setCanLoading(false);
			mAdapter.showNoData();
			mAdapter.setLoadMoreEnable(false);
		} else {
			mAdapter.setCanLoading(true);
		}
		mAllCount = total;
		refreshTopNum(total);

		if (mIsCheckMode && mIsAllSelected && list != null) {
			handleAllSelectedStatus();
		}
		//在列表下一次布局时通知数据刷新
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Clears the list and shows an empty state whose wording depends on isDefaultFilter.
	 * eventRowDelete calls it with null when the last row goes. The count is reset to 0 and
	 * broadcast; any exception here is logged.
	 */
	@Override
	public void showError(Throwable e) {
		super.showError(e);
		try {
			if (mAdapter != null) {
				mAdapter.getDataList().clear();
				mAdapter.notifyDataSetChanged();
			}
			if (mSwipeRefresh != null) {
				mSwipeRefresh.setVisibility(View.VISIBLE);
			}
			if (mEmptyLayout != null) {
				mEmptyLayout.setVisibility(View.VISIBLE);
				mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, TextUtils.isEmpty(mEntityName) ? getString(R.string.new_record) : mEntityName) :
						getString(R.string.no_record, TextUtils.isEmpty(mEntityName) ? getString(R.string.new_record) : mEntityName));
			}
			mAllCount = 0;
			refreshTopNum(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Posts the count with this view id so the tab that shows this view can show it.
	 */
	private void refreshTopNum(int total) {
		MDEventBus.getBus().post(new EventWorksheetRowNumChange(mWorkSheetView.viewId, total));
	}


	/**
	 * true shows a tap-to-reload footer, which footViewClick answers; false shows the no-data
	 * footer.
	 */
	@Override
	public void showLoadMoreError(boolean isError) {
		if (isError) {
			mAdapter.showErrorText(getString(R.string.click_to_reload));
		} else {
			mAdapter.showNoData();
		}
	}

	//初始化筛选属性
	@Override
	public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
		//与前一次筛选不同则重新筛选
		if (isMy != mIsMy || mIsUnread != isUnread || mFilterItems != filterItems || mIsDefaultFilter != isDefaultFilter || !TextUtils.equals(mFilterId, filterId)) {
			// The item list is compared by reference, so a new list object always causes a reload,
			// while the same list object with changed contents does not. All five values are
			// stored before initLazyData reloads.
			mIsMy = isMy;
			mIsUnread = isUnread;
			mFilterItems = filterItems;
			mIsDefaultFilter = isDefaultFilter;
			mFilterId = filterId;
			//重新加载数据
			initLazyData();
		}
	}

	@Override
	public void resetFilterAndRefresh() {
		// Clears only the mine, unread and item filters. mIsDefaultFilter and mFilterId keep their
		// values.
		mIsMy = false;
		mIsUnread = false;
		mFilterItems = new ArrayList<>();
		initLazyData();
	}

	/**
	 * 排序
	 */
	@Override
	public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {
		// The isDefaultSort flag is stored into mIsDefaultFilter; the reload then uses the new
		// control and direction.
		this.isAsnc = isAsnc;
		mSelectControlId = selectControlId;
		mIsDefaultFilter = isDefaultSort;
		initLazyData();
	}

	@Override
	public void resetSort() {
		// Clearing mSelectControlId makes getSortJsonString fall back to the view's own sort.
		try {
			isAsnc = false;
			mSelectControlId = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		initLazyData();
	}


	/**
	 * Default means no unread flag, no mine flag and no custom items. mIsDefaultFilter and
	 * mFilterId play no part here.
	 */
	@Override
	public boolean isDefaultFilter() {
		return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
	}

	/**
	 * True while no control was picked in confirmSort or after resetSort.
	 */
	@Override
	public boolean isDefaultSort() {
		return TextUtils.isEmpty(mSelectControlId);
	}

	@Subscribe
	public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
		//字段模板更新后重新加载
		initLazyData();
	}

	/**
	 * Two cases. A record created from this view's tab is inserted at index -1, which
	 * renderAddSuccess turns into position 0. A record created by this fragment's pending
	 * add-relevance button updates the relevance state, then either repeats the button for
	 * auto-submit or releases it.
	 */
	@Subscribe
	public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
		//先进行创建数据列表的改更
		if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
			event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
			mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, -1);
		} else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
			if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
				//修改关联记录

				if (mIsSingleRelevance) {
					if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId) && mUpdateRelevanceRelevanceControl != null) {
					}
				} else {
					// For multi relevance, the new row id is read from the "rowid" key of the
					// first JSON string in mDatas.
					String mDatas[] = event.mWorkSheetRecordHistoryEntity.mDatas;
					String rowId = "";
					if (mDatas != null && mDatas.length > 0) {
						JSONObject object = JSONObject.parseObject(mDatas[0]);
						rowId = object.getString("rowid");

					}
					if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
						if (!TextUtils.isEmpty(rowId)) {
						}
						//置空
						mUpdateRelevanceRelevanceControl = null;
						mUpdateRelevanceRelevanceRowId = "";
					}
				}
				mIsAutoSubmit = event.mIsAutoSubmit;
				mAutoCount = event.mAutoCount;
				// Auto-submit runs the same button again on mLongClickEntity, so another create
				// screen can follow; without it mAddRelevanceBtn is cleared so later created
				// events are ignored.
				if (event.mIsAutoSubmit) {
					handleCustomBtnClick(mAddRelevanceBtn, mLongClickEntity);
				} else {
					mAddRelevanceBtn = null;
				}
			}
		}
	}

	@Override
	public void updateCurrentRelRowSuccess() {
		//添加成功
		try {
			// After the relevance write succeeds, a button whose workflowType is 1 goes on to
			// start its workflow for the long-pressed row.
			if (mAddRelevanceBtn != null) {
				if (mAddRelevanceBtn.workflowType == 1) {
					//工作流
					doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the presenter to turn a created record into relevance data for the long-pressed row,
	 * and only when such a row exists. The answer arrives in handleAddRowRelevanceSuccess.
	 */
	private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
		//更新新建的数据
		if (mLongClickEntity != null) {
			mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity, mControlPermissions, mWorkSheetView);
		}
	}

	@Override
	public void updateRelRelRowSuccess() {
		// Same follow-up as updateCurrentRelRowSuccess, but after the write to a linked record's
		// relevance control.
		if (mAddRelevanceBtn != null) {
			if (mAddRelevanceBtn.workflowType == 1) {
				//工作流
				doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
			}
		}
	}

	//仅仅是添加关联
	@Override
	public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> list, WorkSheetRecordHistoryEntity historyEntity) {
		// Pairs each returned entity with the raw JSON string at the same index in mDatas; for
		// example, the second entity takes mDatas[1] as its sourcevalue. The list becomes the
		// value of the linked record's relevance control, which is sent with mControl's data
		// source, view and app. Both pending fields are then cleared, and any failure is only
		// logged.
		try {
			ArrayList<String> sourcevalues = new ArrayList(Arrays.asList(historyEntity.mDatas));
			ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
			for (WorksheetRecordListEntity entity : list) {
				WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
				rowData.name = entity.mTitle;
				rowData.sid = entity.getRowId();
				rowData.sourcevalue = sourcevalues.get(list.indexOf(entity));
				datalist.add(rowData);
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
	 * Uses the same pairing as handleRecordSuccess. Here the JSON goes into the long-pressed row's
	 * control at mSingleRelevancePos, and only that index is listed for updateRow. The update is
	 * sent only while an add-relevance button is pending.
	 */
	@Override
	public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> list, WorkSheetRecordHistoryEntity historyEntity) {
		//把新建的关联记录更新到mLongClickEntity对应的关联字段中
		ArrayList<String> sourcevalues = new ArrayList(Arrays.asList(historyEntity.mDatas));
		ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
		for (WorksheetRecordListEntity entity : list) {
			WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
			rowData.name = entity.mTitle;
			rowData.sid = entity.getRowId();
			rowData.sourcevalue = sourcevalues.get(list.indexOf(entity));
			datalist.add(rowData);
		}
		// The position is only stored after the relevance control was found, so index 0 is a
		// real control position here.
		if (mSingleRelevancePos >= 0) {
			mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(datalist);
		}
		ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
		mUpdatePosLists.add(mSingleRelevancePos);
		if (mAddRelevanceBtn != null) {
			mPresenter.updateRow(mWorksheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls,
					mUpdatePosLists, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId,false);
		}
	}

	/**
	 * Inserts at index + 1, so -1 puts rows first and a copied row's index places the copy right
	 * after it; for example, the copy of the row at 4 lands at 5. The empty state is hidden, and
	 * the broadcast total grows by one per call.
	 */
	@Override
	public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, int index) {
		if (!list.isEmpty() && mAdapter != null) {
			setMoreItemVisible(2, true);
			mSwipeRefresh.setVisibility(View.VISIBLE);
			mEmptyLayout.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);

			if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
				mAdapter.setLoadMoreEnable(false);
			}
			mAdapter.addData(list, index + 1);
			mAdapter.updateCount();
			if (index == -1) {
				//在头部添加需要滚动到顶部
				mRecyclerView.scrollToPosition(0);
			}
			refreshTopNum(++mAllCount);

		}
	}


	/**
	 * Any view change in this worksheet causes a reload. Only when the view id matches are
	 * mWorkSheetView and the adapter's copy replaced first, so the reload uses the new settings.
	 */
	@Subscribe
	public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
		if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
			if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
				mWorkSheetView = event.mWorkSheetView;
				mAdapter.setWorkSheetView(mWorkSheetView);
			}
			initLazyData();
		}

	}

	/**
	 * A batch delete in this view triggers a full reload rather than local removal.
	 */
	@Subscribe
	public void onBatchDeleteRowSuccessEvent(BatchDeleteRowSuccessEvent event) {
		if (event.viewId.equals(mWorkSheetView.viewId)) {
			initLazyData();
		}

	}

	/**
	 * Runs on the main thread and removes only the first row with the id. The loop breaks right
	 * after removing through the list, before the iterator is used again. When the list becomes
	 * empty, showError(null) shows the empty state and resets the count; otherwise the count drops
	 * by one.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventRowDelete(EventDeleteRow eventDeleteRow) {
		if (mAdapter != null) {
			Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				WorksheetRecordListEntity entity = iterator.next();
				if (TextUtils.equals(eventDeleteRow.rowId, entity.mRowId)) {
					//删除列表
					mAdapter.getDataList().remove(i);
					mAdapter.notifyDataSetChanged();
					if (mAdapter.getDataList().isEmpty()) {
						showError(null);
					} else {
						//次数减一
						mAllCount--;
						refreshTopNum(mAllCount);
					}
					break;
				}
				i++;
			}
		}
	}


	@Subscribe
	public void eventUpdateRow(EventUpdateRow event) {
		//更新并显示对应的控件值
		if (event.mControlArrayList == null || CollectionUtil.isEmpty(event.mControlArrayList) ||
				(event.mControlArrayList.size() == 1 && event.mControlArrayList.get(0).mType == 103)) {
		} else {
			// Builds a fresh copy of the full template plus system fields and fills it with the
			// event's values by control id, so the presenter gets a complete control list. Updates
			// with no controls, or with a single control of mType 103, are skipped. If building
			// the list fails, a clone of the event's own list is used instead.
			ArrayList<WorksheetTemplateControl> mControlArrayList = null;
			try {
				mControlArrayList = new ArrayList<>();
				for (WorksheetTemplateControl templateControl : mTemplateEntity.mControls) {
					mControlArrayList.add(templateControl.clone());
				}
				//补充系统字段
				WorkSheetControlUtils.addSystemControls(mControlArrayList);

				for (WorksheetTemplateControl controlOri : mControlArrayList) {
					for (WorksheetTemplateControl control : event.mControlArrayList) {
						if (controlOri.mControlId.equals(control.mControlId)) {
							controlOri.value = control.value;
						}
					}
				}
			} catch (Exception e) {
				mControlArrayList = null;
				e.printStackTrace();
			}
			// Only the first loaded row with the event's row id is handed to updateLocalRow along
			// with its index; the presenter then answers through updateRow.
			Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				WorksheetRecordListEntity entity = iterator.next();
				if (TextUtils.equals(entity.mRowId, event.mRowId)) {

					try {
						if (mWorkSheetView != null) {
							mPresenter.updateLocalRow(i, entity, mControlArrayList == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : mControlArrayList, mWorkSheetView, mControlPermissions);
						} else {
							mPresenter.updateLocalRow(i, entity, mControlArrayList == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : mControlArrayList, mWorkSheetView, mControlPermissions);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mPresenter.updateLocalRow(i, entity, mControlArrayList == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : mControlArrayList, mWorkSheetView, mControlPermissions);
					}
					break;
				}
				i++;
			}

		}
	}


	/**
	 * Swaps the entity at index and redraws only that row; index must be inside the current list.
	 */
	@Override
	public void updateRow(int index, WorksheetRecordListEntity entity) {
		mAdapter.getDataList().remove(index);
		mAdapter.getDataList().add(index, entity);
		mAdapter.notifyItemChanged(index);
	}


	/**
	 * Field permissions from the presenter, also copied into mControlPermissions for add and
	 * update calls.
	 */
	private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;

	/**
	 * Requests records even when data is null, keeping the earlier permissions. Every initLazyData
	 * reload reaches getData through this callback.
	 */
	@Override
	public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> data) {
		if (data != null) {
			mWorkSheetPermissions = data;
			mControlPermissions = data;
		}
		getData(false, mWorkSheetView);
	}

	/**
	 * A restored row is fetched by reloading the first page.
	 */
	@Subscribe
	public void eventRestoreRow(EventRestoreRow eventRestoreRow) {
		//更新原有的数据
		getData(false, mWorkSheetView);
	}


	/**
	 * Matches on mEventBusId and this class. With a selection in check mode, the button runs as a
	 * batch workflow: clickType 1 at once, 2 after confirmation, and any other type is rejected
	 * with a message. The progress dialog opens right after the start. Otherwise the button runs
	 * on the long-pressed row, and only when the event's row id matches that row.
	 */
	@Subscribe
	public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
		if (event.check(mEventBusId, getClass())) {
			if (mIsCheckMode && mSelectEntities != null && mSelectEntities.size() > 0) {
				if (event.mBtn.clickType == 1) {
					doWorkFlowBtn(event.mBtn, mSelectEntities);
					showWorkFlowProcessDialog(event.mBtn);
				} else if (event.mBtn.clickType == 2) {
					final WorkSheetRowBtn btn = event.mBtn;
					new DialogBuilder(getActivity())
							.title(btn.confirmMsg)
							.positiveText(btn.sureName)
							.negativeText(btn.cancelName)
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									doWorkFlowBtn(btn, mSelectEntities);
									showWorkFlowProcessDialog(btn);
								}
							}).show();
				} else {
					showMsg("批量动作暂不支持填写操作");
				}
			} else {
				if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
					mLongClickRowDetail = event.mRowDetailData;
					handleCustomBtnClick(event.mBtn, mLongClickEntity);
				}
			}
		}
	}

	/**
	 * Tells the host to leave check mode; the progress dialog's dismiss listener uses it.
	 */
	private void notifyActivityExitChangemode() {
		if (getActivity() instanceof NewWorkSheetViewTabActivity) {
			((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(false);
		} else if (getActivity() instanceof AppDetailActivity) {
			((AppDetailActivity) getActivity()).changeToCheckMode(false);
		}
	}

	/**
	 * Count of not-started, rejected or failed rows in the current batch run, raised for socket
	 * status 0, 3 and 4; reset when the progress dialog opens.
	 */
	private int mPiLiangWorkFlowErrorNum;

	/**
	 * Progress dialog of the running batch; updateDialogShow feeds and closes it.
	 */
	private MaterialDialog mWorkFlowDialog;

	//批量执行工作流的进度对话框
	private void showWorkFlowProcessDialog(WorkSheetRowBtn btn) {
		// The progress maximum starts at the selection size and is replaced by mTotalNum from each
		// socket update. The dialog cannot be closed by touching outside it, and dismissing it
		// takes the host out of check mode.
		mPiLiangWorkFlowErrorNum = 0;
		mErrorWorkFlowEntities.clear();
		mWorkFlowDialog = new DialogBuilder(getActivity())
				.showPositiveButton(false)
				.showNegativeButton(false)
				.progress(false, mSelectEntities.size())
				.title(btn.name)
				.canceledOnTouchOutside(false)
				.dismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						notifyActivityExitChangemode();
					}
				})
				.build();
		mWorkFlowDialog.show();
	}

	/**
	 * Handles a button for a single row. clickType 1 starts the workflow and 2 asks first. For 3,
	 * writeObject 1 targets this row, editing its fields (writeType 1) or adding a linked record
	 * through addRelationControl (writeType 2). writeObject 2 targets the record linked through
	 * relationControl, editing it or adding a relation on it. Both writeType 2 paths are skipped
	 * once the app has expired.
	 */
	private void handleCustomBtnClick(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
		if (btn != null) {
			mLongClickEntity = entity;
			this.mClickBtn = btn;
			if (btn.clickType == 1) {
				//直接执行
				doWorkFlowBtn(btn, entity);
			} else if (btn.clickType == 2) {
				showConfirmWorkFlowDialog(btn, entity);
			} else if (btn.clickType == 3) {
				//填写字段
				if (btn.writeObject == 1) {
					//本条记录
					if (btn.writeType == 1) {
						mIsAutoSubmit = false;
						mAutoCount = 0;
						WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorksheetId, entity.getRowId(),
								mGetType, mWorkSheetView, WorkSheetGradeViewRecordListFragment.class, getActivity(), mLongClickRowDetail);
					} else if (btn.writeType == 2) {
						if (!isAppExpire) {
							//当前记录的某个关联字段
							WorksheetTemplateControl currentControl = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls,
									btn.addRelationControl);
							if (currentControl != null) {
								mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, btn.addRelationControl);
								//检查当前字段的模式
								if (currentControl.mEnumDefault == 1) {
									if (!TextUtils.isEmpty(currentControl.value) && !"[]".equals(currentControl.value) && !"[{}]".equals(currentControl.value)) {
										//说明字段已经有关联了
										//弹窗提示
										new DialogBuilder(getActivity())
												.showNegativeButton(false)
												.showPositiveButton(true)
												.titleColor(res().getColor(R.color.red))
												.title(getString(R.string.cannot_excute_btn_name, btn.name))
												.content(getString(R.string.control_has_already_relevance, currentControl.mControlName))
												.show();
									} else {
										getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
									}
								} else {
									getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
								}

							} else {
								showFiledHideOrDeleted(btn);
							}
						}
					}
				} else if (btn.writeObject == 2) {
					//某条关联记录的字段
					WorksheetTemplateControl currentControl = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls
							: entity.mAllControls, btn.relationControl);
					// Writing to a linked record needs an existing link, so an empty value, "[]"
					// or "[{}]" shows a blocking dialog instead.
					if (currentControl != null) {
						//判断是否已经有关联了
						if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
							//弹窗提示
							new DialogBuilder(getActivity())
									.showNegativeButton(false)
									.showPositiveButton(true)
									.titleColor(res().getColor(R.color.red))
									.title(getString(R.string.cannot_excute_btn_name, btn.name))
									.content(getString(R.string.btn_control_has_no_relevance_tips, currentControl.mControlName))
									.show();
						} else {
							if (btn.writeType == 1) {
								//更新当前的关联记录
								String value = currentControl.value;
								ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
								try {
									//更新当前选中的记录，datas为被关联的字段集合
									Gson gson = new Gson();
									// Only the first linked record is used even when several are
									// linked. Malformed JSON is logged and the button then does
									// nothing.
									datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
									}.getType());
									//默认走第一条关联数据
									if (datalist != null && !datalist.isEmpty()) {
										WorkSheetRelevanceRowData updateRow = datalist.get(0);
										mPresenter.getRelevanceRowAndEdit(currentControl, updateRow, btn, mGetType);

									}
								} catch (Exception e) {
									L.e(e);
								}
							} else if (btn.writeType == 2) {
								if (!isAppExpire) {
									//更新或新建关联表记录
									String value = currentControl.value;
									ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
									try {
										//更新当前选中的记录，datas为被关联的字段集合
										Gson gson = new Gson();
										datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
										}.getType());
										//默认走第一条关联数据
										if (datalist != null && !datalist.isEmpty()) {
											WorkSheetRelevanceRowData updateRow = datalist.get(0);
											// mControl is set here so handleRecordSuccess and
											// renderRelevanceWorkSheetDetail later know the linked
											// sheet's data source, view and app.
											mControl = currentControl;
											mPresenter.getRelevanceMultipleWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, updateRow);
										}
									} catch (Exception e) {
										L.e(e);
									}
								}
							}
						}
					} else {
						showFiledHideOrDeleted(btn);
					}
				}
			}
		}
	}

	/**
	 * Confirmation dialog built from the button's own message and captions; only the positive
	 * action starts the workflow.
	 */
	private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
		new DialogBuilder(getActivity())
				.title(btn.confirmMsg)
				.positiveText(btn.sureName)
				.negativeText(btn.cancelName)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						doWorkFlowBtn(btn, entity);
					}
				}).show();
	}

	/**
	 * Shown whenever the relevance field a button needs is missing from the controls, typically
	 * hidden or deleted.
	 */
	private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
		new DialogBuilder(getActivity())
				.showNegativeButton(false)
				.titleColor(res().getColor(R.color.red))
				.title(getString(R.string.cannot_excute_btn_name, btn.name))
				.content(getString(R.string.relevance_filed_hide_or_deleted))
				.show();
	}

	/**
	 * Resets the auto-submit state and hands the linked record to the shared edit helper, naming
	 * this class so the result comes back here.
	 */
	@Override
	public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData updateRow, WorkSheetRowBtn btn) {
		mUpdateRelevanceRowId = updateRow.sid;
		mIsAutoSubmit = false;
		mAutoCount = 0;
		WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentControl, updateRow, btn, mGetType, mWorkSheetView, mLongClickEntity, getActivity(),
				NewWorkSheetViewRecordListFragment.class);
	}


	/**
	 * Fetches the linked sheet's detail for the current row; isCurrentRow true is passed, and the
	 * answer arrives in renderRelevanceWorkSheetDetail.
	 */
	private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
		//编辑关联记录,首先进行关联表数据拉取，之后进行关联行数据，对关联字段进行填充
		mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
	}

	/**
	 * Stores the button as mAddRelevanceBtn so the later EventWorkSheetRecordCreated can be
	 * recognised, notes whether the field is single relevance, and pre-fills the linked template
	 * with the current row before opening the create screen. For current-row buttons the source
	 * sheet is this one; otherwise it is mControl's data source, or this sheet when mControl is
	 * null.
	 */
	@Override
	public void renderRelevanceWorkSheetDetail(WorkSheetDetail mRelevanceSheetDetail, WorksheetTemplateControl currentControl,
											   WorkSheetRowBtn btn, boolean isCurrentRow, RowDetailData data) {
		mAddRelevanceBtn = btn;
		mIsSingleRelevance = currentControl.mEnumDefault == 1;
		mRelevanceRowControl = currentControl;
		mIsAutoSubmit = false;
		mAutoCount = 0;
		if (mRelevanceSheetDetail != null && mRelevanceSheetDetail.template != null && mRelevanceSheetDetail.template.mControls != null) {
			WorkSheetControlUtils.handleCurrentEntityRelevanceRow(mRelevanceSheetDetail.template.mControls, mWorksheetId, mLongClickEntity, data, btn.addRelationControl);
		}
		WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, mRelevanceSheetDetail, mWorkSheetDetailInfo,
				isCurrentRow ? mWorksheetId : (mControl != null ? mControl.mDataSource : mWorksheetId), mAppId, btn,
				getRelevanceRowId(), getActivity(), null, NewWorkSheetViewRecordListFragment.class,
				mLongClickEntity, mWorksheetId, isCurrentRow, data);

	}

	/**
	 * Finds the first control of mType 29 in the linked template that points back at this
	 * worksheet through addRelationControl, locks it and fills it with the long-pressed row. Each
	 * mType 30 control whose data source contains that control id takes the matching key from the
	 * row's sourceValue JSON.
	 */
	private void handleCurrentEntityRelevanceRow(WorkSheetDetail relevanceSheetDetail, String addRelationControl) {
		//找到关联回当前表的字段，用长按的记录填充
		if (relevanceSheetDetail.template != null && relevanceSheetDetail.template.mControls != null) {
			for (WorksheetTemplateControl control : relevanceSheetDetail.template.mControls) {
				if (control.mType == 29 && mWorksheetId.equals(control.mDataSource) && control.mSourceContrilId.equals(addRelationControl)) {
					control.mCanEditable = false;
					ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
					WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
					rowData.name = mLongClickEntity.formatTitle;
					rowData.sid = mLongClickEntity.getRowId();
					rowData.sourcevalue = mLongClickEntity.sourceValue;
					dataslist.add(rowData);
					control.value = new Gson().toJson(dataslist);
					for (WorksheetTemplateControl relevanceControl : relevanceSheetDetail.template.mControls) {
						if (relevanceControl.mType == 30) {
							if (relevanceControl.mDataSource != null) {
								if (relevanceControl.mDataSource.contains(control.mControlId)) {
									//当前关联字段是主控件
									//获取构造的文本
									try {
										JsonParser jsonParser = new JsonParser();

										if (!TextUtils.isEmpty(rowData.sourcevalue)) {
											JsonObject object = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
											String sourceControlId = relevanceControl.mSourceContrilId;
											relevanceControl.value = object.get(sourceControlId).getAsString();
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							}
						}

					}
					break;
				}
			}
		}
	}

	/**
	 * Empty until a button has been clicked. After that it is the long-pressed row id for
	 * writeObject 1 buttons, and the linked record id saved by the relevance chain otherwise.
	 */
	private String getRelevanceRowId() {
		String rowId = "";
		if (mClickBtn != null) {
			rowId = isCurrentRow() ? (mLongClickEntity != null ? mLongClickEntity.mRowId : "") : mUpdateRelevanceRelevanceRowId;
		}
		return rowId;
	}

	private boolean isCurrentRow() {
		return mClickBtn.writeObject == 1;
	}

	/**
	 * Returns the first control whose id matches, or null for a null or empty list or when no
	 * control matches.
	 */
	private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controlArrayList, String controlId) {
		if (controlArrayList == null || controlArrayList.isEmpty()) {
			return null;
		}
		WorksheetTemplateControl currentControl = null;
		for (WorksheetTemplateControl control : controlArrayList) {
			if (control.mControlId.equals(controlId)) {
				currentControl = control;
				break;
			}
		}
		return currentControl;
	}


	/**
	 * Returns 0 both for an empty list and for a missing id, so callers check getControlById first
	 * to tell the first control apart from not found.
	 */
	private int getPositionById(ArrayList<WorksheetTemplateControl> controlArrayList, String controlId) {
		if (controlArrayList == null || controlArrayList.isEmpty()) {
			return 0;
		}
		WorksheetTemplateControl currentControl = null;
		for (WorksheetTemplateControl control : controlArrayList) {
			if (control.mControlId.equals(controlId)) {
				currentControl = control;
				break;
			}
		}
		return currentControl == null ? 0 : controlArrayList.indexOf(currentControl);
	}


	/**
	 * Random per fragment instance, so events from screens started here reach only this instance
	 * even when other list fragments are alive.
	 */
	private String mEventBusId = UUID.randomUUID().toString();

	/**
	 * Set when a single-row or a batch workflow starts.
	 */
	private boolean mOneFlowStarting;
	private boolean mMoreFlowStarting;

	/**
	 * Disables the button object so a later popup shows it greyed, then asks the presenter to
	 * start it for one row; false marks the single-row form.
	 */
	private void doWorkFlowBtn(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
		ArrayList<String> rowIds = new ArrayList<>();
		rowIds.add(entity.mRowId);
		workSheetRowBtn.disable = true;
		mOneFlowStarting = true;
		mPresenter.startProcess(mWorksheetId, rowIds, workSheetRowBtn, false, mEventBusId);
	}

	/**
	 * The batch form passes every selected row id and true; onDoActionClick re-enables the buttons
	 * before the next batch.
	 */
	private void doWorkFlowBtn(WorkSheetRowBtn workSheetRowBtn, ArrayList<WorksheetRecordListEntity> entities) {
		ArrayList<String> rowIds = new ArrayList<>();
		for (WorksheetRecordListEntity entity : entities) {
			rowIds.add(entity.mRowId);
		}
		workSheetRowBtn.disable = true;
		mMoreFlowStarting = true;
		mPresenter.startProcess(mWorksheetId, rowIds, workSheetRowBtn, true, mEventBusId);
	}

	/**
	 * On success it shows a short snackbar with a loading icon added as the first child of the
	 * snackbar's content layout; on failure nothing is shown here.
	 */
	@Override
	public void startProcessResult(Boolean result, WorkSheetRowBtn mBtn) {
		//需要提示，操作成功
		if (result) {
			String content = getString(R.string.start_workflow_process_tips, mBtn.name);
			int mIconId = R.drawable.ic_process_loading_button;
			Snackbar snackbar = Snackbar.make(getActivityRootView(), content, Snackbar.LENGTH_SHORT);
			ViewGroup snackbarview = (ViewGroup) snackbar.getView();
			SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
			LayoutInflater inflater = LayoutInflater.from(snackbarview.getContext());
			View customView = inflater.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
			ImageView mIvIcon = (ImageView) customView.findViewById(R.id.iv_icon);
			mIvIcon.setImageResource(mIconId);
			LinearLayout.LayoutParams snackBarContentLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			snackBarContentLayoutParam.gravity = Gravity.CENTER_VERTICAL;
			contentLayout.addView(customView, 0, snackBarContentLayoutParam);
			snackbar.show();

		}
	}

	/**
	 * Prefers the tab activity's root view. Any other host, a failed cast or a detached fragment
	 * falls back to the RecyclerView, from which Snackbar finds a parent.
	 */
	@Override
	public View getActivityRootView() {
		View view;
		if (getActivity() != null) {
			if (getActivity() instanceof NewWorkSheetViewTabActivity) {
				((NewWorkSheetViewTabActivity) getActivity()).getRootView();
			} else if (getActivity() instanceof AppDetailActivity) {
				((AppDetailActivity) getActivity()).getRootView();
			}
			try {
				NewWorkSheetViewTabActivity activity = (NewWorkSheetViewTabActivity) getActivity();
				view = activity.getRootView();
			} catch (Exception e) {
				e.printStackTrace();
				view = mRecyclerView;
			}
		} else {
			view = mRecyclerView;
		}
		return view;
	}

	/**
	 * Lets the host forward raw touches so popup placement and dismissal work.
	 */
	@Override
	public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
		return myOnTouchListener;
	}

// 校验获取的关联行是否可以被编辑

	@Override
	public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail relevanceSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn mBtn, WorkSheetRelevanceRowData updateRow) {
		// Looks in the linked template for the control named by addRelationControl. A single
		// relevance control first fetches the linked record, so renderRelevanceRow can check it is
		// still empty. A multi relevance control stores the target row and a clone of the control
		// and opens the create flow at once. With no match or no template, the hidden-or-deleted
		// dialog shows.
		try {
			if (relevanceSheetDetail != null && relevanceSheetDetail.template != null && relevanceSheetDetail.template.mControls != null && !relevanceSheetDetail.template.mControls.isEmpty()) {
				boolean noControl = true;
				for (WorksheetTemplateControl control : relevanceSheetDetail.template.mControls) {
					if (control.mControlId.equals(mBtn.addRelationControl)) {
						//找对应的关联表记录
						noControl = false;
						if (control.mEnumDefault == 1) {
							//单条关联，先获取关联记录的现有数据
							mPresenter.getRelevanceRowById(currentControl, updateRow, mGetType, mBtn, control);
						} else {
							mUpdateRelevanceRelevanceRowId = updateRow.sid;
							mUpdateRelevanceRelevanceControl = control.clone();
							mReverserRowId = updateRow.sid;
							mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, mBtn, false, null);
						}
					}
				}
				if (noControl) {
					//关联字段已经不在了
					showFiledHideOrDeleted(mBtn);
				}
			} else {
				showFiledHideOrDeleted(mBtn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn, WorkSheetRelevanceRowData updateRow) {
		// The linked record's copy of the relevance field must exist and be empty ("", "[]" or
		// "[{}]") before a new relation can be created on it; a filled value blocks the button.
		boolean hasData = rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty();
		if (hasData) {
			WorksheetTemplateControl control = getControlById(rowDetailData.receiveControls, currentControl.mControlId);
			if (control == null) {
				showFiledHideOrDeleted(btn);
			} else {
				String value = control.value;
				if (TextUtils.isEmpty(value) || "[]".equals(value) || "[{}]".equals(value)) {
					//记录本条数据
					mUpdateRelevanceRelevanceRowId = updateRow.sid;
					mUpdateRelevanceRelevanceControl = currentControl.clone();
					mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, false, rowDetailData);
				} else {
					new DialogBuilder(getActivity())
							.showNegativeButton(false)
							.showPositiveButton(true)
							.titleColor(res().getColor(R.color.red))
							.title(getString(R.string.cannot_excute_btn_name, btn.name))
							.content(getString(R.string.control_has_already_relevance, currentControl.mControlName))
							.show();
				}
			}
		} else {
			showFiledHideOrDeleted(btn);
		}
	}

//<editor-fold desc="工作流交互回调">
//显示用户的操作动作，进度即可，获取到了拒绝的数据显示弹窗即可
	@Subscribe(sticky = true)
	public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket eventWorkFlowPushSocket) {
		// The subscription is sticky, so a push posted before registration is delivered when the
		// fragment registers. It is handled only while the host activity type reports itself in
		// the foreground, and the event is not removed here.
		if (getActivity() instanceof BaseActivityV2) {
			BaseActivityV2 activity = (BaseActivityV2) getActivity();
			if (BaseActivityV2.isIsForeground()) {
				WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventWorkFlowPushSocket, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
			}
		} else if (getActivity() instanceof BaseActivityNoShadowV2) {
			BaseActivityNoShadowV2 activity = (BaseActivityNoShadowV2) getActivity();
			if (BaseActivityNoShadowV2.isIsForeground()) {
				WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventWorkFlowPushSocket, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
			}
		}
	}


	/**
	 * Rows whose workflow did not start, was rejected or failed in the current batch; the detail
	 * dialog reads them through WeakDataHolder.
	 */
	public ArrayList<WorksheetRecordListEntity> mErrorWorkFlowEntities = new ArrayList<>();

	@Subscribe(sticky = true)
	public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket eventWorkFlowProcessSocket) {
		// Status 0, 3 and 4 count as errors and remember the row; 3 falls through to 4. Status 1
		// picks its wording from type 3 or 4, and 2 counts as success. During a batch, with a
		// non-empty selection, only the progress dialog is updated and the sticky event stays.
		// Otherwise a snackbar shows and the sticky event is removed so it does not replay.
		if (!TextUtils.isEmpty(mWorksheetId)) {
			WorkFlowProcessSocket processSocket = eventWorkFlowProcessSocket.mSocketData;
			if (eventWorkFlowProcessSocket.mSocketData.mWorksheetId.equals(mWorksheetId)) {
				String content = "";
				int mIconId = 0;
				switch (processSocket.status) {
					case 0:
						content = getString(R.string.workflow_process_not_start, processSocket.title);
						mIconId = R.drawable.ic_details_gray;
						mPiLiangWorkFlowErrorNum++;
						addEntityById(processSocket);
						break;
					case 1:
						//审批中
						if (processSocket.type == 3) {
							content = getString(R.string.workflow_process_wait_input, processSocket.title);
							mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
						} else if (processSocket.type == 4) {
							content = getString(R.string.workflow_process_wait_approval, processSocket.title);
							mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
						} else {
							content = getString(R.string.workflow_process_success, processSocket.title);
							mIconId = R.drawable.ic_work_filter_ok_gray;
						}
						break;
					case 2:
						L.d("工作流执行完成Complete");
						content = getString(R.string.workflow_process_success, processSocket.title);
						mIconId = R.drawable.ic_work_filter_ok_gray;
						break;
					case 3:
						//被拒绝了,显示数据对应记录
					case 4:
						//异常错误
						content = getString(R.string.workflow_process_failed, processSocket.title);
						mIconId = R.drawable.ic_details_gray;
						mPiLiangWorkFlowErrorNum++;
						addEntityById(processSocket);
						break;
				}

				if (mSelectEntities != null && mSelectEntities.size() > 0) {
					updateDialogShow(processSocket);
				} else {
					Snackbar snackbar = Snackbar.make(getActivityRootView(), content, Snackbar.LENGTH_SHORT);
					ViewGroup snackbarview = (ViewGroup) snackbar.getView();
					SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
					LayoutInflater inflater = LayoutInflater.from(snackbarview.getContext());
					View customView = inflater.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
					ImageView mIvIcon = (ImageView) customView.findViewById(R.id.iv_icon);
					mIvIcon.setImageResource(mIconId);
					LinearLayout.LayoutParams snackBarContentLayoutParam = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					snackBarContentLayoutParam.gravity = Gravity.CENTER_VERTICAL;
					contentLayout.addView(customView, 0, snackBarContentLayoutParam);
					snackbar.show();
					MDEventBus.getBus().removeStickyEvent(eventWorkFlowProcessSocket);
				}
			}
		}
	}

	/**
	 * Only rows currently loaded in the adapter can be remembered; a row id not on screen is
	 * dropped.
	 */
	private void addEntityById(WorkFlowProcessSocket processSocket) {
		WorksheetRecordListEntity entity = getEntityById(mAdapter.getDataList(), processSocket.rowId);
		if (entity != null) {
			mErrorWorkFlowEntities.add(entity);
		}
	}

	private WorksheetRecordListEntity getEntityById(ArrayList<WorksheetRecordListEntity> dataList, String rowId) {
		for (WorksheetRecordListEntity entity : dataList) {
			if (entity.mRowId.equals(rowId)) {
				return entity;
			}
		}
		return null;
	}


	/**
	 * Shows finished over total, for example "3/10". When finished plus failed equals total, the
	 * dialog closes. With no counted errors a success message shows; otherwise a long snackbar
	 * reports total minus errors as successes, never below 0, and offers the detail dialog. For
	 * example, total 10 with 2 errors reports 8 and 2.
	 */
	private void updateDialogShow(WorkFlowProcessSocket processSocket) {
		if (mWorkFlowDialog != null) {
			mWorkFlowDialog.setContent(processSocket.mFinishedNum + "/" + processSocket.mTotalNum);
			mWorkFlowDialog.setProgress(processSocket.mFinishedNum);
			mWorkFlowDialog.setMaxProgress(processSocket.mTotalNum);
			if (processSocket.mFinishedNum + processSocket.mFailedNum == processSocket.mTotalNum) {
				mWorkFlowDialog.dismiss();
				if (mPiLiangWorkFlowErrorNum == 0) {
					showMsg(R.string.work_flow_finished_all);
				} else {
					int mSuccessNum = processSocket.mTotalNum - mPiLiangWorkFlowErrorNum;
					if (mPiLiangWorkFlowErrorNum > 0) {
						Snackbar.make(getActivityRootView(),
								getString(R.string.work_flow_finished_has_error_num, Math.max(mSuccessNum, 0), mPiLiangWorkFlowErrorNum),
								Snackbar.LENGTH_LONG)
								.setAction(R.string.look_workflow_detail, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										WeakDataHolder.getInstance().saveData("WORKFLOW_ERR_ENTITIES" + mWorkSheetView.viewId, mErrorWorkFlowEntities);
										WorkFlowDoDetailsDialogFragment mFragment = Bundler.workFlowDoDetailsDialogFragment(mAppId, mWorksheetId, mWorkSheetView, mGetType).create();
										mFragment.show(getChildFragmentManager(), "");
									}
								}).show();
					} else {
						Snackbar.make(getActivityRootView(),
								getString(R.string.work_flow_finished_has_error_num, Math.max(mSuccessNum, 0), mPiLiangWorkFlowErrorNum),
								Snackbar.LENGTH_LONG)
								.show();
					}
				}

			}
		}
	}
//</editor-fold>

	@Override
	public boolean isMenuShowing() {
		// Closes an open popup and reports whether one was open, so the caller can treat the
		// action as consumed.
		boolean isShow = false;
		if (mFloatMenu != null && mFloatMenu.isShowing()) {
			mFloatMenu.dismiss();
			isShow = true;
		}
		return isShow;
	}

	/**
	 * Scroll listener supplied by the tab container through setOnRecyclerScrollListener.
	 */
	private NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener mRecyclerScrollListener;

	public void setOnRecyclerScrollListener(NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener myScrollListener) {
		mRecyclerScrollListener = myScrollListener;
	}

	@Override
	public void makeFullIconMarginBottom() {
	}

	/**
	 * Removes every loaded row whose id matches a selected row, through the iterator so the loop
	 * can continue, then clears the selection and refreshes the host counters. mAllCount is not
	 * changed here.
	 */
	@Override
	public void deleteRowsSuccess() {
		//删除mSelectEntity，通知成功
		Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
		while (iterator.hasNext()) {
			WorksheetRecordListEntity entity = iterator.next();
			if (mSelectEntities != null && mSelectEntities.size() > 0) {
				for (WorksheetRecordListEntity selectEntity : mSelectEntities) {
					if (entity.mRowId.equals(selectEntity.mRowId)) {
						iterator.remove();
					}
				}
			}
		}
		mSelectEntities.clear();
		mAdapter.notifyDataSetChanged();
		refreshSelectChangesViews();
	}

	/**
	 * Total from the last load, adjusted by local adds and deletes.
	 */
	public int getRowCount() {
		return mAllCount;
	}

	/**
	 * Restores the full-screen button for table views, clears every row's check flag and the
	 * selection, and rebuilds the menu without the select-all item.
	 */
	public void exitChangeMode() {
		mIsCheckMode = false;
		if (mWorkSheetView != null) {
			mRlFullScreen.setVisibility(mWorkSheetView.isTable() ? View.VISIBLE : View.GONE);
		}
		mIsAllSelected = false;
		mSelectEntities.clear();
		mAdapter.changeCheckMode(false);
		for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
			entity.isChecked = false;
		}
		getActivity().invalidateOptionsMenu();
	}

	/**
	 * Row ids in selection order; an empty list when nothing is selected.
	 */
	public ArrayList<String> getSelectedRowIds() {
		ArrayList<String> ids = new ArrayList<>();
		if (mSelectEntities != null) {
			for (WorksheetRecordListEntity entity : mSelectEntities) {
				ids.add(entity.getRowId());
			}
		}
		return ids;
	}

	//编辑
	public void onEditRowClick() {
		// Batch edit goes ahead only when the selection is within mMaxBatchCount; for example,
		// with a limit of 1000, 1001 rows show a message. The template is cached under the key
		// setView reads before the batch value screen starts.
		if (mSelectEntities != null && !mSelectEntities.isEmpty()) {
			if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
				showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
			} else {
				WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
				Bundler.workSheetRowBatchOperationValueActivity(
						mWorksheetId, mWorkSheetView.viewId, mWorkSheetView.mHideControlIds,
						mAppId, null, mControlPermissions,
						mWorkSheetDetailInfo.mProjectId,getSelectedRowIds())
						.start(getActivity());
			}
		}
	}

	//删除
	public void onDeleteRowClick() {
		// Asks for confirmation before deleting; the entity noun fills both placeholders of the
		// message. The presenter answers in deleteRowsSuccess.
		if (mSelectEntities != null && !mSelectEntities.isEmpty()) {
			new DialogBuilder(getActivity())
					.title(R.string.batch_delete_title)
					.content(res().getString(R.string.delete_worksheet_content, mWorkSheetDetailInfo.mEntityname, mWorkSheetDetailInfo.mEntityname))
					.positiveText(R.string.delete)
					.negativeText(R.string.cancel)
					.positiveColor(0xFFFF0000)
					.negativeColor(getResources().getColor(R.color.blue_lorbedor))
					.cancelable(true)
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							mPresenter.deleteWorksheetRows(mWorksheetId, mSelectEntities, mWorkSheetDetailInfo.mEntityname, mWorkSheetView.viewId, mAppId);
						}
					})
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							dialog.dismiss();
						}
					})
					.show();
		}
	}

	/**
	 * Uses a fixed limit of 1000 rather than mMaxBatchCount. It re-enables every view button,
	 * since starting a workflow disables its button, caches the detail and the buttons, and opens
	 * the button list in multi-row mode with an empty row id. The chosen button comes back as
	 * EventWorkSheetBtnClick.
	 */
	public void onDoActionClick() {
		if (mSelectEntities != null && !mSelectEntities.isEmpty()) {
			if (mSelectEntities != null && mSelectEntities.size() > 1000) {
				showMsg(R.string.num_of_piliang_more_than);
			} else {
				//判断在不在范围内
				if (mBtnList == null || mBtnList.size() == 0) {

				} else {
					for (WorkSheetRowBtn btn : mBtnList) {
						//重置按钮的可用状态
						btn.disable = false;
					}
					if (mWorkSheetDetailInfo != null) {
						WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
						WeakDataHolder.getInstance().saveData("RowBtnsDataId", mBtnList);
					}
					//进入批量处理页面
					Bundler.workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId,
							mWorkSheetView, "", getString(R.string.piliang_action_tips),
							NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
							.enterAnimRes(R.anim.window_enter_from_bottom)
							.exitAnimRes(R.anim.window_exit_to_bottom)
							.noNeedLoadData(true)
							.mProjectId(mWorkSheetDetailInfo.mProjectId)
							.isFromBin(false)
							.noNeedLoadData(true)
							.isMoreEntityClick(true)
							.start(getActivity());

				}
			}
		}
	}

	/**
	 * For each selected row whose id is in the comma-separated mRowIds, copies each uploaded value
	 * into the title control and the shown controls with the same id, and one redraw covers all
	 * changes. An empty change list ends the handler at once.
	 */
	@Subscribe
	public void onEvetUpdatePiliangValue(EvetUpdatePiliangValue event) {
		//主动更新选中的数据
		try {
			if (event.mWorkSheetId.equals(mAppWorkSheet.workSheetId) &&
					mWorkSheetView.viewId.equals(event.mViewId)) {
				if (mSelectEntities != null && !mSelectEntities.isEmpty()) {
					boolean needRefresh = false;
					for (WorksheetRecordListEntity entity : mSelectEntities) {
						if (!TextUtils.isEmpty(event.mRowIds)) {
							String[] ids = event.mRowIds.split(",");
							if (ids != null && ids.length > 0) {
								for (String rowId : ids) {
									if (entity.mRowId.equals(rowId)) {
										//更新字段的值
										ArrayList<WorkSheetControlUploadBean> mChangeControls = mGson.fromJson(event.mValuesJson, new TypeToken<ArrayList<WorkSheetControlUploadBean>>() {
										}.getType());
										if (mChangeControls == null || mChangeControls.size() == 0) {
											return;
										}
										try {
											for (WorkSheetControlUploadBean bean : mChangeControls) {
												//更新title下的内容
												if (entity.mTitleControl != null && entity.mTitleControl.mControlId.equals(bean.controlid)) {
													needRefresh = true;
													entity.mTitleControl.value = bean.value;
												}
												//更新数据
												for (WorksheetTemplateControl control : entity.mShowControls) {
													if (control.mControlId.equals(bean.controlid)) {
														needRefresh = true;
														control.value = bean.value;
													}
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						}
					}
					if (needRefresh) {
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets the host decide whether to offer batch actions.
	 */
	public boolean isBtnEmpty() {
		return mBtnList == null || mBtnList.isEmpty();
	}

	public boolean canPiliangEdit() {
		return mCanPiliangEdit;
	}

	public boolean canPiliangDelete() {
		return mCanPiliangDelete;
	}

	/**
	 * Select-all state. Row taps that uncheck a row clear it, and loadData reapplies it to fresh
	 * pages.
	 */
	private boolean mIsAllSelected;

	/**
	 * Sets the select-all state from the host and reapplies it to the loaded rows.
	 */
	public void changeAllSelected(boolean isAllSelected) {
		mIsAllSelected = isAllSelected;
		handleAllSelectedStatus();
	}

	/**
	 * Rebuilds mSelectEntities from the loaded rows only: all of them when select-all is on, none
	 * when it is off. With an empty list nothing changes, not even the host counters.
	 */
	private void handleAllSelectedStatus() {
		if (mAdapter != null && mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
			mSelectEntities.clear();
			for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
				entity.setChecked(mIsAllSelected);
				if (mIsAllSelected) {
					mSelectEntities.add(entity);
				}
			}
			mAdapter.notifyDataSetChanged();
			refreshSelectChangesViews();
		}

	}

	/**
	 * In check mode the whole menu is replaced by the select-all item, whose title follows
	 * mIsAllSelected; outside check mode the menu is left alone.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		if (mIsCheckMode) {
			menu.clear();
			MenuInflater inflater = getActivity().getMenuInflater();
			inflater.inflate(R.menu.all_select, menu);
			MenuItem allSelectItem = menu.findItem(R.id.action_select_all);
			allSelectItem.setTitle(mIsAllSelected ? R.string.cancel_all_check : R.string.check_all);
		}
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * In check mode every item is reported as handled, but only select-all does anything; it flips
	 * the state and rebuilds the menu.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (mIsCheckMode) {
			switch (item.getItemId()) {
				case R.id.action_select_all:
					mIsAllSelected = !mIsAllSelected;
					handleAllSelectedStatus();
					getActivity().invalidateOptionsMenu();
					break;
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
		mContainerView = newWorkSheetViewTabFragment;
	}


	//变量声明
	private ArrayList<WorksheetRecordListEntity> mSelectEntities = new ArrayList<>();
	/**
	 * True while rows are selectable. Taps then toggle selection, and long press is ignored.
	 */
	private boolean mIsCheckMode;

	/**
	 * Total rows reported by the server, adjusted locally on add and delete and broadcast through
	 * refreshTopNum.
	 */
	private int mAllCount;

	@Override
	public void onResume() {
		// A full redraw picks up local flag changes such as read state after returning from
		// another screen.
		super.onResume();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void renderAppSetting(AppSetting t) {
		mAppSetting = t;
		if (mAppSetting != null) {
			// A limit of 0 or less keeps the default of 1000.
			mMaxBatchCount = mAppSetting.worktableBatchOperateDataLimitCount > 0 ? mAppSetting.worktableBatchOperateDataLimitCount : 1000;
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
	 * Intentionally left without work for this list view.
	 */
	@Override
	public void loadNoScheduledCount(int count) {
		//无需加载
	}

	@Subscribe
	public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
		//在复制的行后插入数据
		if (event.worksheetId.equals(this.mWorksheetId)) {
			WorkSheetRecordHistoryEntity entity = event.mWorkSheetRecordHistoryEntity;
			entity.mTemplates = mWorkSheetDetailInfo.template;
			int addIndex = -1;
			if (mAdapter.getDataList() != null) {
				try {
					for (WorksheetRecordListEntity entity1 : mAdapter.getDataList()) {
						if (entity1.mRowId.equals(event.rowId)) {
							addIndex = mAdapter.getDataList().indexOf(entity1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			//插入在row的后面
			if (addIndex >= 0) {
				mPresenter.addRecord(entity, mWorkSheetView, mControlPermissions, addIndex);
			}
		}
	}
}
