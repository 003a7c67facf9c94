/*
 * Shows one worksheet view's records as a zoomable full-screen table. The title column and the
 * other columns each get a header RecyclerView and a row RecyclerView, and three parallel lists
 * (row controls, row title control, row id) keep each record at the same index. setView reads the
 * template and worksheet detail from WeakDataHolder and wires the adapters; initData asks the
 * presenter for field permissions, renderWorksheetFiledPermission then calls getData, and loadData
 * splits the returned records into rows. Filter, sort and row create, update and delete changes
 * arrive as EventBus events, and filter or sort changes rerun initData with the new state. A pinch
 * scales the table between 0.3 and 2.0 and, when zoomed out, enlarges its containers so the
 * shrunken table still covers the measured area.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetTableViewFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetTableFullView, ScaleGestureDetector.OnScaleGestureListener {
	@Arg
	String mAppId;
	@Arg
	public boolean isAppExpire;
	@Arg
	AppWorkSheet mAppWorkSheet;
	@Inject
	IWorkSheetTableFullPresenter mPresenter;
	@BindView(R.id.recycler_view_all_controls)
	RecyclerView mRecyclerViewAllControls;
	@BindView(R.id.view_container)
	MyHorizontalScrollview mViewContainer;
	/**
	 * Random for each instance and returned by getEventBusId, so two open copies of this screen
	 * have different ids.
	 */
	String mEventBusId = UUID.randomUUID().toString();
	@BindView(R.id.recycler_view_table_title)
	RecyclerView mRecyclerViewTableTitle;
	@BindView(R.id.ll_container)
	LinearLayout mLlContainer;
	/**
	 * Index i of mRowDataList, mRowTitleDataList and mRowIdList belongs to the same record. Every
	 * insert and removal in this class touches all three lists at the same index, and both row
	 * adapters are handed mRowIdList itself rather than a copy.
	 */
	public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
	public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
	public ArrayList<String> mRowIdList = new ArrayList<>();
	@BindView(R.id.iv_divider)
	View mIvDivider;
	@BindView(R.id.rl_full_screen)
	RelativeLayout mRlFullScreen;
	@BindView(R.id.iv_bottom_show)
	ImageView mIvBottomShow;
	@BindView(R.id.rl_show_bottom_bar)
	RelativeLayout mRlShowBottomBar;
	@BindView(R.id.ll_action_bar)
	LinearLayout mLlActionBar;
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
	@BindView(R.id.ll_bottom_action_bar)
	LinearLayout mLlBottomActionBar;
	@BindView(R.id.ll_bottom_bar)
	LinearLayout mLlBottomBar;
	@BindView(R.id.recycler_view_table_title_title)
	RecyclerView mRecyclerViewTableTitleTitle;
	@BindView(R.id.recycler_view_all_title_controls)
	RecyclerView mRecyclerViewAllTitleControls;
	@BindView(R.id.ll_container_title)
	LinearLayout mLlContainerTitle;
	/**
	 * Shared by both row adapters. Only a tap into detail acts: it opens the record whose index in
	 * mRowIdList equals the sub-row position the adapter reports.
	 */
	WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener rowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
		@Override
		public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
			inToRowDetail(mSunRowPosition);
		}

		@Override
		public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
		}

		@Override
		public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
		}
	};
	private WorkSheetTableViewAdapter mAllControlsAdapter;
	private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
	/**
	 * Sum of the header column widths from refreshTotalWidth. It is applied to the column
	 * container, the header list and the row list so all three share one width.
	 */
	private int mTotalWidth;
	private WorksheetTemplateControl mTitleControl;
	private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;
	private WorkSheetTableViewAdapter mAllTitleControlsAdapter;
	private String mWorksheetId;
	@Arg
	WorkSheetView mWorkSheetView;
	private boolean mBottomIsShow;
	private boolean mIsUnread;
	private boolean mIsMy;
	@BindView(R.id.ll_all_container)
	LinearLayout mLlAllContainer;
	@BindView(R.id.root_view)
	RelativeLayout mRootView;
	@BindView(R.id.rl_scale_container)
	RelativeLayout mRlScaleContainer;
	/**
	 * preScale is the zoom committed at the end of the last pinch, clamped to the limits. scale is
	 * the live value that onScale computes from preScale during a pinch.
	 */
	private float preScale = 1.0f;
	private float scale = 1.0f;
	/**
	 * Size of mLlAllContainer recorded in loadData only while scale is exactly 1.0, so it is the
	 * unzoomed size that onScaleEnd divides by preScale.
	 */
	private int mContrainerWidth;
	private int mContrainerHeight;
	private int oriMarginLeft;
	private int oriMarginTop;
	private Gson mGson;
	private WorkSheetFilterDialogFragment mFilterDialogFragment;
	private WorkSheetFilterSortFragment mSortDialogFragment;
	/**
	 * startScale ignores values outside 0.3 to 2.0, and onScaleEnd clamps preScale to the same
	 * range.
	 */
	private static final float SMALLEST_SCALE = 0.3F;
	private static final float BIGGEST_SCALE = 2.0F;
	/**
	 * Set by createFilterSuccess or EventCreateFilter, handed once to the filter dialog in
	 * refreshFilterList, and then cleared.
	 */
	private String mNewAddFilterListId;
	private String mFilterId;
	private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
	private boolean mHasMore;
	/**
	 * Stays null until the filters have been fetched; while it is null, the filter button requests
	 * them instead of opening the dialog.
	 */
	private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
	private ScaleGestureDetector mScaleGestureDetector;
	private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;
	private boolean mIsDefaultFilter=true;
	/**
	 * An empty mSelectControlId means no sort was picked on this screen, so getSortJsonString
	 * falls back to the view's own sort. isAsnc is the direction that goes with it.
	 */
	public String mSelectControlId="";
	public Boolean isAsnc=false;
	private WorksheetTemplateEntity mTemplateEntity;
	private WorkSheetDetail mWorkSheetDetailInfo;
	private String mEntityName;
	@Arg
	boolean mCanAddRecord;
	/**
	 * Header columns built by the last refreshTotalWidth. eventUpdateRow also passes this list to
	 * removeOtherControl when it rebuilds an updated row.
	 */
	private ArrayList<WorksheetTemplateControl> showControls;
	/**
	 * Holds the same list as mWorkSheetPermissions once renderWorksheetFiledPermission receives a
	 * non-null result. It is used to hide columns and to drop notAdd controls from a new record's
	 * template.
	 */
	ArrayList<WorkSheetControlPermission> mControlPermissions;

	@Override
	public String getEventBusId() {
		return mEventBusId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_worksheet_table_view_full_screen;
	}

	@Override
	protected void initInjector() {
		Bundler.inject(this);
		DaggerWorkSheetComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		// Every @Subscribe method below depends on this registration; it lasts until onDestroy.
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

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	/**
	 * Neither WeakDataHolder value is guaranteed to be there. A missing or wrongly typed template
	 * is caught and leaves mTemplateEntity null, which disables add, search, sort and filter and
	 * leaves the table with no columns. A missing detail leaves mWorkSheetDetailInfo null until
	 * setWorksheetInfo fills it.
	 */
	@Override
	protected void setView() {
		mTvAddRecord.setVisibility(mCanAddRecord ? View.VISIBLE : View.GONE);
		mIvMore.setVisibility(View.GONE);
		mWorksheetId = mAppWorkSheet.workSheetId;
		mScaleGestureDetector = new ScaleGestureDetector(this, this);
		try {
			// The key joins TEMPLATE_ID, mAppId and the worksheet id, so the code that stores the
			// template must build the same string.
			mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
			if (object != null) {
				mWorkSheetDetailInfo = (WorkSheetDetail) object;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
		// The boolean is false for the data-column adapter and true for the title-column adapter
		// below. Both adapters share mRowIdList.
		mAllControlsAdapter = new WorkSheetTableViewAdapter(this,false);
		mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
		mAllControlsAdapter.setDataRowIdList(mRowIdList);
		// One vertical decoration instance is added to both row lists, and one horizontal instance
		// to both header lists, so both halves of the table draw the same dividers.
		DividerItemDecoration dividerItemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		dividerItemDecor.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
		mRecyclerViewAllControls.addItemDecoration(dividerItemDecor);
		// Paging starts switched off; loadData calls setCanLoading(true) when the reply reports
		// more pages.
		mAllControlsAdapter.setLoadMoreEnable(false);
		mAllControlsAdapter.setCanLoading(false);

		mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		DividerItemDecoration hDividerItemDecor = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
		hDividerItemDecor.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
		mRecyclerViewTableTitle.addItemDecoration(hDividerItemDecor);
		mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
		mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);

		mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
		mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this,true);
		mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
		mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
		mRecyclerViewAllTitleControls.addItemDecoration(dividerItemDecor);
		mAllTitleControlsAdapter.setLoadMoreEnable(false);
		mAllTitleControlsAdapter.setCanLoading(false);

		mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		mRecyclerViewTableTitleTitle.addItemDecoration(hDividerItemDecor);
		mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
		mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);
		initClick();
	}

	/**
	 * Runs in a Runnable posted to mLlContainer, so it executes after the pending layout pass. The
	 * action bar's bottom margin is 74dp while the bottom bar shows and 24dp while it is hidden,
	 * keeping the action bar above the bar. The margin, the bar's visibility and the toggle icon
	 * all change in the same step.
	 */
	private void updateBottomBarShow() {
		mLlContainer.post(new Runnable() {
			@Override
			public void run() {
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
				marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), mBottomIsShow ? DisplayUtil.dp2Px(74) : DisplayUtil.dp2Px(24));
				mLlActionBar.setLayoutParams(marginLayoutParams);
				mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
				mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
				mLlBottomBar.requestLayout();
			}
		});
	}

	/**
	 * Returns an empty string when no view was passed, so callers can send it as a source id
	 * without checking for null.
	 */
	private String getWorkSheetViewId(){
		return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
	}

	private void initClick() {
		mAllControlsAdapter.setOnInnerControlClickListener(new WorkSheetTableViewAdapter.OnInnerControlClickListener() {
			@Override
			public void onControlClick(final int outPos, final int innerPos , final WorksheetTemplateControl control) {
				// A control of type 30 is dispatched on its mSourceControlType, so it acts like
				// the control it points to. Types not listed here do nothing.
				int type = control.mType == 30 ? control.mSourceControlType : control.mType;
				switch (type) {
					case 3:
					case 4:
						showPhoneBottomSheet(control);
						break;
					case 5:
						AppOpenUtil.sendMail(WorkSheetTableViewFullActivity.this, new String[]{control.value}, "");
						break;
					case 36:
						try {
							String rowId = mRowIdList.get(outPos);
							WorksheetTemplateControl checkBoxControl = mRowDataList.get(outPos).get(innerPos);
							// An empty value or "0" becomes "1", and anything else becomes "0".
							// The change is written into the shown row model before the request is
							// sent, and updatePosLists tells the presenter that only column
							// innerPos changed. Any exception, such as a stale outPos, is printed
							// and no request is sent.
							if(!TextUtils.isEmpty(checkBoxControl.value) && !"0".equals(checkBoxControl.value)) {
								checkBoxControl.value = "0";
							} else {
								checkBoxControl.value = "1";
							}
							ArrayList<WorksheetTemplateControl> controls = new ArrayList<>(mRowDataList.get(outPos));

							try {
								// The row's title control is appended to the list sent for the
								// update. That list is a copy, so the displayed row keeps its
								// columns.
								controls.addAll(mRowTitleDataList.get(outPos));
							} catch (Exception e) {
								e.printStackTrace();
							}
							ArrayList<Integer> updatePosLists = new ArrayList<>();
							updatePosLists.add(innerPos);

							mPresenter.updateRow(mWorksheetId, rowId, controls, updatePosLists, mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId,null,null,null,null);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 40:
						if (!TextUtils.isEmpty(control.value)) {
							// The control's value is JSON parsed into WorkSheetLocation, and y
							// then x are passed to the address screen in that order.
							WorkSheetLocation location = new Gson().fromJson(control.value, WorkSheetLocation.class);
							Bundler.addressDetailinfoActivity(location.y, location.x, location.title, location.address).start(WorkSheetTableViewFullActivity.this);
						}
						break;
					default:
						break;
				}
			}
		});
		RxViewUtil.clicks(mTvAddRecord)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// initTmplateControls needs the template from WeakDataHolder, so without it
						// this click does nothing, as search and sort do. Without the worksheet
						// detail the new-record screen loads it itself.
						if (mTemplateEntity == null) {
							return;
						}
						WorksheetTemplateEntity templateEntity = initTmplateControls();

						ArrayList<WorksheetTemplateControl> mControls = templateEntity.mControls;
						// Controls whose permission has notAdd set are left out of the new-record
						// template, and each kept control is cloned first. Example: if only
						// control B is marked notAdd, template [A, B, C] becomes [A', C'] with
						// clones. Without permissions the copy keeps the template's own control
						// objects.
						if (mControlPermissions != null && mControlPermissions.size() > 0) {
							ArrayList<WorksheetTemplateControl> filterControls = new ArrayList<>();
							for (WorksheetTemplateControl control : templateEntity.mControls) {
								control = control.clone();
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
							templateEntity.mControls = filterControls;
						}
						// Both values are stored in WeakDataHolder under these keys before start.
						// The Bundler call itself passes mWorksheetTemplateEntity as null.
						WeakDataHolder.getInstance()
								.saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, templateEntity);
						WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
						Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, 1, 1)
								.mWorksheetTemplateEntity(null)
								.mSourceId(getWorkSheetViewId())
								.isFromHistoryList(false)
								.mClass(WorkSheetTableViewFullActivity.class)
								.mProjectId(mWorkSheetDetailInfo == null ? null : mWorkSheetDetailInfo.mProjectId)
								.mAppId(mAppId)
								.mWorkSheetView(mWorkSheetView)
								.start(WorkSheetTableViewFullActivity.this);
					}
				});
		// Vertical scrolling of the two row lists is mirrored only while the touched list is
		// dragging or settling. The list moved by scrollBy stays idle, so its own listener does
		// not send the movement back and the two lists never loop.
		mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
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
		RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mWorkSheetFilters == null) {
					mPresenter.getWorkSheetFilters(mWorksheetId, true);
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
		RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Search needs both the template and the detail. It stores a copy of the template
				// and the detail under keys built from the detail's worksheet id, then opens
				// search with WorkSheetStageViewRecordFullScreenActivity as the class argument.
				if (mTemplateEntity != null && mWorkSheetDetailInfo != null) {
					WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls
							());
					WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
					Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, null, 1,mWorkSheetView,mAppId,isAppExpire)
							.start(WorkSheetTableViewFullActivity.this);
				}
			}
		});

		RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				finishView();
			}
		});
		RxViewUtil.clicks(mRlShowBottomBar).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Each tap flips the flag, and updateBottomBarShow then applies it to the layout.
				mBottomIsShow = !mBottomIsShow;
				updateBottomBarShow();
			}
		});

		mAllControlsAdapter.setOnSunRowItemClickListener(rowClickListener);
		mAllTitleControlsAdapter.setOnSunRowItemClickListener(rowClickListener);
		mAllControlsAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
			@Override
			public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

			}

			@Override
			public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

			}

			@Override
			public void loadMore() {
				// mHasMore is cleared as soon as a page is requested, so further loadMore calls
				// before the reply start no second request. loadData sets the flag again from the
				// reply.
				if (mHasMore) {
					getData(true,mWorkSheetView);
					mHasMore = false;
				}
			}

			@Override
			public void footViewClick() {

			}
		});
	}

	/**
	 * position must be a valid index into mRowIdList, otherwise get throws. The row id and
	 * worksheet id are passed together with this class and the current view.
	 */
	private void inToRowDetail(int position) {
		Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, 1, 2)
				.mRowId(mRowIdList.get(position))
				.mSourceId(mWorksheetId)
				.isFromHistoryList(true)
				.mClass(WorkSheetTableViewFullActivity.class)
				.mAppId(mAppId)
				.mWorkSheetView(mWorkSheetView)
				.start(this);
	}
	/**
	 * R.string.call_num serves as both the title and the item id of the only entry, so the
	 * listener matches item ids against that resource. Returning false leaves the click to the
	 * sheet's default handling.
	 */
	private void showPhoneBottomSheet(final WorksheetTemplateControl control) {
		final BottomSheet.Builder builder = new BottomSheet.Builder(this);
		builder.title(control.value)
				.sheet(R.string.call_num, R.string.call_num)
				.listener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()) {
							case R.string.call_num:
								AppOpenUtil.call(WorkSheetTableViewFullActivity.this, control.value);
								break;
						}
						return false;
					}
				})
				.show();
	}

	/**
	 * 显示排序的dialogFragment
	 */
	private void showSortDialog() {
		if (mTemplateEntity != null && mWorkSheetView != null) {
			WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
			mSortDialogFragment = Bundler.workSheetFilterSortFragment(null,getClass(),mSelectControlId,isAsnc,mWorkSheetView).create();
			mSortDialogFragment.show(getSupportFragmentManager(), "");
		}
	}

	/**
	 * Copies the control list and four fields of mTemplateEntity. ArrayList.clone is shallow, so
	 * the control objects are shared and editing one through the copy also changes the original.
	 * mTemplateEntity must be non-null, and every caller checks it first.
	 */
	private WorksheetTemplateEntity initTmplateControls() {
		WorksheetTemplateEntity templateEntity=new WorksheetTemplateEntity();
		templateEntity.mControls= (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
		templateEntity.mTemplateId= mTemplateEntity.mTemplateId;
		templateEntity.mTemplateName= mTemplateEntity.mTemplateName;
		templateEntity.mSourceId= mTemplateEntity.mSourceId;
		templateEntity.mVersion= mTemplateEntity.mVersion;
		return templateEntity;
	}

	/**
	 * Each load starts here by asking for the current view's field permissions; the records
	 * themselves are requested from renderWorksheetFiledPermission. confirmFilter and confirmSort
	 * also call this, so every filter or sort change fetches permissions again before the records.
	 * A null mWorkSheetView throws, and the catch leaves the table unchanged.
	 */
	@Override
	protected void initData() {
		try {
			mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// FLAG_FULLSCREEN is set before super.onCreate. ButterKnife.bind then fills the @BindView
		// fields through WorkSheetTableViewFullActivity$$ViewBinder.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * A null list keeps the previous permissions. The load runs either way, as a fresh first page
	 * with isLoaMore set to false.
	 */
	@Override
	public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
		if (workSheetControlPermissions != null) {
			mWorkSheetPermissions = workSheetControlPermissions;
			mControlPermissions = workSheetControlPermissions;
		}
		getData(false,mWorkSheetView);
	}

	private void getData(boolean isLoaMore,WorkSheetView workSheetView) {
		try {
			// The query combines the current screen state: mIsMy picks 2 instead of 1, and it adds
			// the sort JSON, the filter JSON, mIsUnread and the permissions. The call reads
			// mWorkSheetView.viewId, so a null view is caught and printed and nothing is
			// requested.
			mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1,1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoaMore, 1, mAppId, mWorkSheetView.viewId, getWorkSheetPermissions(),mWorkSheetView,mTemplateEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
		return mWorkSheetPermissions;
	}

	/**
	 * Uses the screen's own filter items when there are any, otherwise the view's default
	 * mFilterItems, otherwise "". Either list goes through handleWorkSheetFilterItems before it is
	 * serialized. The Gson instance is created lazily and shared with getSortJsonString.
	 */
	private String getFilterControlItemsJson() {
		if (mGson == null) {
			mGson = new Gson();
		}
		String json;
		if (mFilterItems != null && !mFilterItems.isEmpty()) {
			ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
			json = mGson.toJson(uploadItems);
		} else  {
			if(mWorkSheetView.mFilterItems!=null&&  !mWorkSheetView.mFilterItems.isEmpty()) {
				ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
				json = mGson.toJson(defaultItems);
			}else{
				json="";
			}
		}
		return json;
	}


	@Override
	public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
		if (workSheetDetail != null) {
			mWorkSheetDetailInfo = workSheetDetail;
		}
	}

	/**
	 * Rebuilds the data-column headers: the template controls minus those hidden by the view and
	 * the permissions, minus the title control, minus those the header does not show. The summed
	 * width is then set on mLlContainer, the row list and the header so their columns line up.
	 * Without a template, showControls stays empty. The title control gets its own header and
	 * container width in the block below; when there is none, the title header keeps its previous
	 * data.
	 */
	private void refreshTotalWidth() {
		this.showControls = new  ArrayList();
		if (mTemplateEntity != null && mTemplateEntity.mControls != null){
			showControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView,mControlPermissions,(List<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
			WorkSheetControlUtils.removeTitleControl(showControls);
		}
		/**
		 * 去除不需要显示的字段
		 */
		WorkSheetControlUtils.removeTableTileNoShowControls(showControls);
		mTableTitleAdapter.setDataList(showControls);
		mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(showControls);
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

		/**
		 * 标题
		 */
		ArrayList<WorksheetTemplateControl> mTitleControls = new ArrayList<>();
		// Without a template, as in the guarded block above, there is no title column.
		mTitleControl = mTemplateEntity == null ? null : WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
		if (mTitleControl != null) {
			mTitleControls.add(mTitleControl);
			mTableTitleTitleAdapter.setDataList(mTitleControls);
			int mTotalTitleControlWidth = WorkSheetTableViewUtils.getTotalWidthByControls(mTitleControls);
			ViewGroup.LayoutParams params4 = mLlContainerTitle.getLayoutParams();
			params4.width = mTotalTitleControlWidth;
			params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mLlContainerTitle.setLayoutParams(params4);
		}
	}

	@Override
	public void updateEntityName(String entityname) {
		mEntityName = entityname;
	}


	/**
	 * A sort picked on this screen (non-empty mSelectControlId) takes priority. Otherwise the
	 * view's moreSortItems are used, each with its own direction; otherwise the view's sortCid is
	 * used, with sortType 1 giving isAsc false and any other value true. If none of these apply,
	 * the last block still sends one bean built from the empty id and isAsnc. Example: with no
	 * pick, no moreSortItems, sortCid "c1" and sortType 1, the result is one bean (c1, false).
	 */
	private String getSortJsonString() {
		if (mGson == null) {
			mGson = new Gson();
		}
		if(TextUtils.isEmpty(mSelectControlId)) {
			if (mWorkSheetView.moreSortItems != null&&mWorkSheetView.moreSortItems.size()>0) {
				ArrayList<WorkSheetSortBean> list = new ArrayList<>();
				for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
					WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
					list.add(workSheetSortBean);
				}
				if(list.size()>0) {
					return new Gson().toJson(list);
				}
			} else {
				if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
					ArrayList<WorkSheetSortBean> list = new ArrayList<>();
					WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
					list.add(workSheetSortBean);
					return new Gson().toJson(list);
				}
			}
		}
		ArrayList<WorkSheetSortBean> list = new ArrayList<>();
		WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
		list.add(workSheetSortBean);
		return  mGson.toJson(list);
	}

	/**
	 * When isRenderData is true the table starts over: the headers are rebuilt and all three row
	 * lists are cleared. When it is false, the page is appended below the rows already shown. The
	 * entities first go through sortShowControls with the view's mControlsSorts. Each record is
	 * then split into its visible non-title controls and a list holding at most its title control,
	 * both taken from shallow copies of mAllControls.
	 */
	@Override
	public void loadData(ArrayList<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {
		WorkSheetControlUtils.sortShowControls(entityList,mWorkSheetView.mControlsSorts);
		if (isRenderData) {
			refreshTotalWidth();
			mRowDataList.clear();
			mRowTitleDataList.clear();
			mRowIdList.clear();
		}
		// Posted so the size is read after layout. It is taken only while unzoomed (scale 1.0), so
		// a zoomed measurement never overwrites the base size that onScaleEnd uses.
		mLlAllContainer.post(new Runnable() {
			@Override
			public void run() {
				if (scale == 1.0f) {
					mContrainerWidth = mLlAllContainer.getMeasuredWidth();
					mContrainerHeight = mLlAllContainer.getMeasuredHeight();
					oriMarginLeft = mLlActionBar.getLeft();
					oriMarginTop = mLlActionBar.getTop();
					L.d("left");
				}
			}
		});



		/**
		 * 内容
		 */
		if (entityList != null) {
			for (WorksheetRecordListEntity entity : entityList) {
				ArrayList<WorksheetTemplateControl> mAllControls =  entity.mAllControls;
				ArrayList<WorksheetTemplateControl> titleControls = new ArrayList<>();
				ArrayList<WorksheetTemplateControl> showControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView,mControlPermissions,(List<WorksheetTemplateControl>) entity.mAllControls.clone());
				WorkSheetControlUtils.removeTitleControl(showControls);
				mRowDataList.add(showControls);

				WorksheetTemplateControl  titleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone());
				if (titleControl != null) {
					titleControls.add(titleControl);
				}
				mRowTitleDataList.add(titleControls);
				mRowIdList.add(entity.getRowId());
			}
		}
		mAllControlsAdapter.setDataRowIdList(mRowIdList);
		mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
		mHasMore = hasMore;
		// With no more pages, the adapter shows its no-data footer and stops loading. With more
		// pages, loading is allowed and loadMore can request the next one.
		if (!hasMore) {
			mAllControlsAdapter.setCanLoading(false);
			mAllControlsAdapter.showNoData();
			mAllControlsAdapter.setLoadMoreEnable(false);
		} else {
			mAllControlsAdapter.setCanLoading(true);
		}
		mAllControlsAdapter.setData(mRowDataList);
		mAllControlsAdapter.needRefreshData(true);
		mAllTitleControlsAdapter.setData(mRowTitleDataList);
		mAllTitleControlsAdapter.needRefreshData(true);

		// After layout, the divider is stretched to the row list's measured height.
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
	public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
		mWorkSheetFilters = workSheetFilterLists;
	}

	/**
	 * Needs the template, and opens only when the detail is loaded too. A previous dialog that is
	 * still attached is removed first. The dialog gets the cached filters, mIsUnread, mIsMy,
	 * mFilterId, mFilterItems and this class, which the event handlers below compare against each
	 * event's mClass.
	 */
	@Override
	public void showFilterDialog() {
		if(mTemplateEntity!=null) {
			if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
			}
			if (mWorkSheetDetailInfo != null) {
				WeakDataHolder.getInstance().saveData("report_fragment"+ mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
				mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, null, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems)
						.mAppId(mAppId)
						.mProjectId(mWorkSheetDetailInfo.mProjectId)
						.mPermissionType(mWorkSheetDetailInfo.mRoleType)
						.create();
				mFilterDialogFragment.show(getSupportFragmentManager(), "");
			}
		}
	}

	@Override
	public void refreshFilterList() {
		if (mFilterDialogFragment != null) {
			mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
			mNewAddFilterListId = "";
		}
	}

	@Subscribe
	public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
		// Events name their target class, and only those naming this class are handled; all others
		// are ignored.
		if (event.mClass.equals(getClass())) {
			if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
			}
			mIsUnread = event.isUnread;
			mIsMy = event.isMy;
			mFilterItems = event.mCustomFilterItems;
			mFilterId = event.mFilterId;
			refreshFilterIcon();
			// confirmFilter stores the same state again and reloads through initData.
			// refreshFilterIcon has already switched the icon to match the new filter.
			confirmFilter(mIsMy,mIsUnread,mFilterItems,isDefaultFilter());
		}
	}

	/**
	 * Public entry point that stores the filter state and reloads from the first page through
	 * initData.
	 */
	public void confirmFilter(boolean my , boolean unread , ArrayList<WorkSheetFilterItem> customFilterItems ,boolean isDefaultFilter){
		mIsMy=my;
		mIsUnread=unread;
		mFilterItems=customFilterItems;
		mIsDefaultFilter=isDefaultFilter;
		initData();
	}

	@Subscribe
	public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
		if (event.mClass.equals(getClass())) {
			mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId);
		}
	}

	@Override
	public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
		// The new filter becomes the active one, and its id is kept so the next refreshFilterList
		// can pass it to the dialog.
		mNewAddFilterListId = workSheetFilterList.filterId;
		mFilterItems = workSheetFilterList.items;
		mFilterId = workSheetFilterList.filterId;
		refreshFilterIcon();
		refreshFiltersList(true);
	}

	public void refreshFiltersList(boolean refreAdapter) {
		mPresenter.getWorkSheetFilters(mWorksheetId, false, refreAdapter);
	}

	/**
	 * The icon is gray while isDefaultFilter holds and blue when any filter is active.
	 */
	private void refreshFilterIcon() {
		if (isDefaultFilter()) {
			mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
		} else {
			mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
		}
	}

	/**
	 * The filter counts as default only when mIsUnread and mIsMy are both false and there are no
	 * custom items; a null item list and an empty one both count as none.
	 */
	private boolean isDefaultFilter() {
		return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
	}

	@Subscribe
	public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
		// Sort events are matched by class in the same way. mIsReset only chooses the icon, while
		// confirmSort applies the control id and direction and reloads.
		if (getClass().equals(eventWorksheetSortSelected.mClass)) {
			mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
			isAsnc = eventWorksheetSortSelected.mNewAsnc;
			refreshSortIcon(eventWorksheetSortSelected.mIsReset);
			confirmSort(isAsnc,mSelectControlId,isDefaultFilter());
		}
	}

	/**
	 * Public entry point that stores the sort choice and reloads through initData.
	 * getSortJsonString reads the new mSelectControlId on the next request.
	 */
	public void confirmSort(boolean isAsnc,String selectControlId,boolean isDefaultFilter){
		this.isAsnc=isAsnc;
		this.mSelectControlId=selectControlId;
		this.mIsDefaultFilter=isDefaultFilter;
		initData();
	}

	private void refreshSortIcon(boolean isReset) {
		if (isReset) {
			mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
		} else {
			mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
		}
	}

	@Subscribe
	public void onEventDeleteFilter(EventDeleteFilter event) {
		// This event and EventSaveFilterSuccess are not matched by class. Both locate the filter
		// with indexOf, which uses equals; a delete removes it, and a save replaces it at the same
		// index so the order of the list is kept.
		if (mWorkSheetFilters != null && mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) != -1) {
			mWorkSheetFilters.remove(event.mWorkSheetFilterList);
		}
	}

	@Subscribe
	public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
		if (mWorkSheetFilters != null) {
			int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
			if (index != -1) {
				mWorkSheetFilters.remove(index);
				mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
			}
		}
	}

	@Subscribe
	public void onRowCreatedEvent(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
		// check tests the event against this class and the current view id. The record is given
		// this screen's template before it is passed to addRecord.
		if (eventWorkSheetRecordCreated.check(WorkSheetTableViewFullActivity.class, getWorkSheetViewId())) {
			eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
			mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions);
		}
	}

	/**
	 * Each record is inserted at index 0 of all three lists, so for [A, B] the table afterwards
	 * begins B, A, followed by the older rows. Rows are split exactly as in loadData.
	 */
	@Override
	public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entityList) {
		if (entityList != null) {
			if (entityList != null) {
				for (WorksheetRecordListEntity entity : entityList) {
					ArrayList<WorksheetTemplateControl> mAllControls =  entity.mAllControls;
					ArrayList<WorksheetTemplateControl> titleControls = new ArrayList<>();
					ArrayList<WorksheetTemplateControl> showControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView,mControlPermissions,(List<WorksheetTemplateControl>) entity.mAllControls.clone());
					WorkSheetControlUtils.removeTitleControl(showControls);
					mRowDataList.add(0,showControls);

					WorksheetTemplateControl  titleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone());
					if (titleControl != null) {
						titleControls.add(titleControl);
					}
					mRowTitleDataList.add(0,titleControls);
					mRowIdList.add(0,entity.getRowId());
				}
			}
			mAllControlsAdapter.setDataRowIdList(mRowIdList);
			mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);

			mAllControlsAdapter.setData(mRowDataList);
			mAllControlsAdapter.needRefreshData(true);
			mAllTitleControlsAdapter.setData(mRowTitleDataList);
			mAllTitleControlsAdapter.needRefreshData(true);
		}
	}

	/**
	 * Returning false tells ScaleGestureDetector the event was not handled, so getPreviousSpan
	 * keeps the span of the last handled event, the gesture start. scale therefore measures the
	 * whole pinch against preScale. Example: preScale 1.0, a start span of 400px and a current
	 * span of 200px give 1.0 - 200/1000 = 0.8; spreading to 600px gives 1.2.
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float previousSpan = detector.getPreviousSpan();// 两个手指的开始距离
		float currentSpan = detector.getCurrentSpan();// 两个手指的结束距离
		if (currentSpan < previousSpan) {// 缩小手势
			scale = preScale - (previousSpan - currentSpan) / 1000;
				L.d("缩放:" + scale);
			startScale(true);
		} else {// 放大手势
			scale = preScale + (currentSpan - previousSpan) / 1000;
				startScale(true);
		}
		return false;
	}

	/**
	 * Values outside the limits are not applied, so the view stays at the last in-range scale
	 * while the fingers keep moving. The pivot at 0,0 makes the table scale from its top-left
	 * corner.
	 */
	private void startScale(boolean showToast) {
		if(scale>=SMALLEST_SCALE && scale<=BIGGEST_SCALE) {
			mLlAllContainer.setPivotX(0);
			mLlAllContainer.setPivotY(0);
			ViewHelper.setScaleX(mLlAllContainer, scale);
			ViewHelper.setScaleY(mLlAllContainer, scale);
		}
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	/**
	 * Commits scale to preScale, clamping values beyond the limits. When zoomed out (preScale at
	 * most 1), the three containers are sized to the unzoomed size divided by preScale: 1080x1920
	 * at 0.5 becomes 2160x3840, drawn at 1080x1920. The action bar also loses its bottom and right
	 * anchoring. When zoomed in, the containers return to MATCH_PARENT, and the bar is anchored
	 * bottom-right again with its margin restored by updateBottomBarShow.
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if (scale>=SMALLEST_SCALE && scale<=BIGGEST_SCALE) {
			preScale = scale;
		} else if (scale < SMALLEST_SCALE) {
				preScale = SMALLEST_SCALE;
		} else if (scale > BIGGEST_SCALE) {
			preScale = BIGGEST_SCALE;
		}
		ViewGroup.LayoutParams params = mLlAllContainer.getLayoutParams();
		ViewGroup.LayoutParams params2 = mRlScaleContainer.getLayoutParams();
		ViewGroup.LayoutParams params3 = mRootView.getLayoutParams();
		if (preScale <= 1) {
			params.width = (int) (mContrainerWidth / preScale);
			params.height = (int) (mContrainerHeight / preScale);
			params2.width = (int) (mContrainerWidth / preScale);
			params2.height = (int) (mContrainerHeight / preScale);
			params3.width = (int) (mContrainerWidth / preScale);
			params3.height = (int) (mContrainerHeight / preScale);
			RelativeLayout.LayoutParams actionBarParams = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
			actionBarParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			actionBarParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params3.height = ViewGroup.LayoutParams.MATCH_PARENT;
			RelativeLayout.LayoutParams actionBarParams = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
			actionBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			actionBarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLlActionBar.setLayoutParams(actionBarParams);
			updateBottomBarShow();
		}
		mLlAllContainer.setLayoutParams(params);
		mRlScaleContainer.setLayoutParams(params2);
		mRootView.setLayoutParams(params3);


	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int poiontCount = event.getPointerCount();
		L.d("手指个数" + poiontCount + "    onTouchEvent");
		return super.onTouchEvent(event);
	}

	/**
	 * Every touch goes to the scale detector before normal dispatch, so a pinch is seen even when
	 * the child lists consume the touches.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		mScaleGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Subscribe
	public void onEventCreateFilter(EventCreateFilter eventCreateFilter) {
		if (eventCreateFilter.mWorkSheetFilterList != null) {
			mNewAddFilterListId = eventCreateFilter.mWorkSheetFilterList.filterId;
		}
		refreshFiltersList(true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventRowDelete(EventDeleteRow eventDeleteRow) {
		if (mRowIdList != null && mRowIdList.size() > 0) {
			// The loop breaks right after removing an entry, which avoids the
			// ConcurrentModificationException that the for-each would otherwise hit. The row data
			// lists lose the same index, so they stay in step with the id list.
			for (String rowId : mRowIdList) {
				if (rowId.equals(eventDeleteRow.rowId)) {
					int index = mRowIdList.indexOf(rowId);
					mRowIdList.remove(index);
					mRowDataList.remove(index);
					mRowTitleDataList.remove(index);
					mAllControlsAdapter.remove(index);
					mAllTitleControlsAdapter.remove(index);
					break;
				}
			}
		}
	}

	/**
	 * Ignores empty updates and any update whose only control has mType 103. The matching row is
	 * rebuilt by handleSunRowUpdateShowControls from the template's visible controls and the
	 * event's controls. Its title part and visible non-title part then replace the entries at the
	 * same index, while the row id stays where it is. Any exception, such as a null
	 * mTemplateEntity, is printed and the row is left as it was.
	 */
	@Subscribe
	public void eventUpdateRow(EventUpdateRow event) {
		try {
			if (event.mControlArrayList != null && !CollectionUtil.isEmpty(event.mControlArrayList) && !(event.mControlArrayList.size() == 1 && event.mControlArrayList.get(0).mType == 103)) {
				for (String mRowId : mRowIdList) {
					if (mRowId.equals(event.mRowId)) {
						int index = mRowIdList.indexOf(mRowId);
						ArrayList<WorksheetTemplateControl> resultControls  = WorkSheetControlUtils.handleSunRowUpdateShowControls(WorkSheetControlUtils.removeHideControls(mWorkSheetView,mControlPermissions,(List<WorksheetTemplateControl>) mTemplateEntity.mControls.clone()),(ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone());
						ArrayList<WorksheetTemplateControl> titleControls = new ArrayList<>();
						WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl(resultControls);
						if (titleControl != null) {
							titleControls.add(titleControl);
						}
						mRowTitleDataList.remove(index);
						mRowTitleDataList.add(index, titleControls);
						WorkSheetControlUtils.removeOtherControl(this.showControls,resultControls);
						// This local showControls shadows the field; this.showControls above is
						// the header column list from refreshTotalWidth.
						ArrayList<WorksheetTemplateControl> showControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView,mControlPermissions,resultControls);
						WorkSheetControlUtils.removeTitleControl(showControls);
						mRowDataList.remove(index);
						mRowDataList.add(index, showControls);
						mAllControlsAdapter.setDataRowIdList(mRowIdList);
						mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
						mAllControlsAdapter.setData(mRowDataList);
						mAllControlsAdapter.needRefreshData(true);
						mAllTitleControlsAdapter.setData(mRowTitleDataList);
						mAllTitleControlsAdapter.needRefreshData(true);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
