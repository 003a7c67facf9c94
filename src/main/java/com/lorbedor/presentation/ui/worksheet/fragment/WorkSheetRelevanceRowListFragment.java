/*
 * Shows and edits the rows linked to one relation control of a master record. setView reads that
 * control and the master row detail from WeakDataHolder and builds the list adapter. initLazyData
 * asks the presenter for the related sheet's template, and renderWorkSheetDetail then either
 * fetches the linked rows through getData or parses them from the control's JSON value. Adding,
 * scanning, searching and button actions open other screens through Bundler, and their results
 * come back as EventBus events filtered by this class and the control id. Each change goes through
 * the presenter's upodateRowRelationRows, whose success callbacks update mDataList, the adapter,
 * the empty view, the hidden-count label and the add and QR buttons.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetMultipleRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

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
public class WorkSheetRelevanceRowListFragment extends LazyBaseFragment implements IWorkSheetRowListFragmentView, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener
{

	/**
	 * Returns the mControlId argument. The event handlers here compare against
	 * mControl.mControlId, which is the control loaded from WeakDataHolder under this same id.
	 */
	public String getControlId()
	{
		return mControlId;
	}

	/**
	 * Injected by Dagger in initInjector. Its results come back through the
	 * IWorkSheetRowListFragmentView methods that this class implements, such as
	 * renderWorkSheetDetail, renderRowEntity and newAddRowSuccess.
	 */
	@Inject
	IWorkSheetRowListFragmentPresenter mPresenter;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.empty_layout)
	CommonEmptyLayout mEmptyLayout;

	@BindView(R.id.tv_add_record)
	DrawableBoundsTextView mTvAddRecord;

	@BindView(R.id.swipe_refresh)
	RefreshLayout mSwipeRefresh;

	@BindView(R.id.rl_qrcode)
	RelativeLayout mRlQrcode;

	@BindView(R.id.rl_root)
	RelativeLayout mRlRoot;

	/**
	 * Sheet of the master row. It is sent with every fetch and update of the relation and used
	 * when a new record is linked back to the master.
	 */
	@Arg
	String mWorkSheetId;

	@Arg
	@Required(false)
	String mWorkId;

	@Arg
	String mViewId;

	@Arg
	String mAppId;

	@Arg
	String mControlId;

	/**
	 * Id of the master row. It is also the suffix of the "ROW_DETAIL_KEY" entry in WeakDataHolder,
	 * and the id that onEventRelevanceRowChanged and the delete events use to match this list.
	 */
	@Arg
	String mRowId;

	/**
	 * True means the rows are fetched from the server through getData. False means
	 * renderWorkSheetDetail parses them from mControl.value. The flag also decides whether the
	 * search menu item is visible.
	 */
	@Arg
	@Required(false)
	boolean mNeedLoadFromNet = true;

	@Arg
	String mProjectId;

	/**
	 * When true, onViewCreated replaces the bound add and QR views with the ones the host passed
	 * to setButtonShow.
	 */
	@Arg
	@Required(false)
	boolean mNeedHideAddRecord = false;

	@BindView(R.id.tv_num_of_hided)
	TextView mTvNumOfHided;

	@Arg
	@Required(false)
	String mInstanceId;

	/**
	 * Gates the add and QR buttons, the delete action and whether rows may cancel their relevance.
	 * It is also passed on as edit permission when a linked row is opened.
	 */
	@Arg
	boolean mHasPermission;

	/**
	 * Passed through to every presenter update call. When it is false, onDeleteRowListener removes
	 * a row at once instead of asking for confirmation.
	 */
	@Arg
	@Required(false)
	boolean mNeedUploadData = true;

	/**
	 * Built in setView only when mControl is present, so methods that use it without a check
	 * assume setView has already succeeded.
	 */
	private WorkSheetMultipleRelevanceRowAdapter mAdapter;
	private WorksheetTemplateEntity mRelevanceTemplate;
	private WorksheetTemplateControl mRelevanceRowControl;
	private WorkSheetDetail mWorkSheetDetail;
	/**
	 * Set in renderRelevanceWorkSheetDetail from mEnumDefault == 1 on the control that a button
	 * fills.
	 */
	private boolean mIsSingleRelevance = true;
	/**
	 * Clones of the sheet template's controls. They are built on the first add and reused on every
	 * later add, so later adds get the same clone objects and not fresh copies.
	 */
	private ArrayList<WorksheetTemplateControl> mCloneControls;
	/**
	 * The rows on screen. A refresh or a local parse replaces the whole list; load-more, add and
	 * delete change it in place. The adapter is always handed this same list.
	 */
	private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
	/**
	 * The relation control read from WeakDataHolder in setView. When it is null, setView skips all
	 * view setup and initLazyData loads nothing.
	 */
	WorksheetTemplateControl mControl;
	/**
	 * Row count the server returned for the visible list. Subtracting it from mAllCount gives
	 * mHideCount.
	 */
	private int mTotalVisiableCount;
	/**
	 * The next four fields hold the long-pressed row. onItemLongClickListener records them so that
	 * the button click that comes back later can be matched to that row and used.
	 */
	private String mLongClickRowId;
	private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
	private WorksheetRecordListEntity mLongClickRowEntity;
	private String mLngClickRowName;
	/**
	 * Rows counted in the control's value but not returned, i.e. mAllCount minus
	 * mTotalVisiableCount. A positive value shows the hidden-count label and keeps the empty view
	 * off.
	 */
	private int mHideCount;
	/**
	 * Total count parsed from the control's value in setView. The host can also change it through
	 * setAllCount.
	 */
	private int mAllCount;
	private WorkSheetDetail mLongClickWorkSheetDetail;
	private WorkSheetView mLongClickWorkSheetView;
	/**
	 * Sid of a linked row whose own relation a button is filling. While it is non-empty,
	 * onRowCreatedEvent does not raise this control's count, and it is cleared after the next
	 * matching record is created.
	 */
	private String mUpdateRelevanceRelevanceRowId;
	private String mUpdateRelevanceRowId;
	private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
	/**
	 * Random id for each instance. It tags the button list and the workflow pushes, so that only
	 * the fragment which opened them handles the results.
	 */
	private String mEventBusId = UUID.randomUUID().toString();
	/**
	 * Bus id of the last row-button edit that was reported as not handled. Later workflow pushes
	 * are also forwarded under that id.
	 */
	private String mUnHandledBtnEventBusId;
	/**
	 * Master row detail read from WeakDataHolder. It is the fallback source row when a button does
	 * not supply its own row detail.
	 */
	private RowDetailData mRowDetail;

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_worksheet_row_list;
	}

	@Override
	protected void initInjector()
	{
		// Dagger must run first so that mPresenter exists, Bundler then fills the @Arg fields, and
		// only after that is the fragment registered for events. The registration is undone in
		// onDestroyView.
		DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
		Bundler.inject(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected IPresenter bindPresenter()
	{
		return mPresenter;
	}

	/**
	 * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	/**
	 * Row button whose new linked record is still pending. onRowCreatedEvent compares it with
	 * event.mBtnId and then clears it.
	 */
	private WorkSheetRowBtn mAddRelevanceBtn;
	/**
	 * Continue-create state handed to the next add screen. mIsAutoCreate and mAutoCount are set
	 * from the returning events and reset to false and 0 after each launch.
	 */
	private boolean mIsAutoCreate;
	private boolean mIsAutoSubmit;
	private int mAutoCount;
	/**
	 * Host-owned buttons stored by setButtonShow. They are used only when mNeedHideAddRecord is
	 * true.
	 */
	private RelativeLayout mOutRlQrcode;
	private DrawableBoundsTextView mOutTvAddRecord;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		try
		{
			// The swap only happens if setButtonShow was called before the view was created;
			// otherwise the views from this fragment's own layout stay in use.
			if (mNeedHideAddRecord)
			{
				if (mOutRlQrcode != null)
				{
					mRlQrcode = mOutRlQrcode;
				}
				if (mOutTvAddRecord != null)
				{
					mTvAddRecord = mOutTvAddRecord;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void setView()
	{
		// Enables onCreateOptionsMenu, which adds the search item.
		setHasOptionsMenu(true); // 添加option menu
		try
		{
			// The opener stores the master row detail under this key. If nothing is stored,
			// mRowDetail stays null and the code paths that fall back to it must cope with that.
			mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{

			mControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData("control" + mControlId);
			if (mControl != null)
			{
				// The count is taken from the control's value. If parsing fails, the exception is
				// caught and mAllCount stays 0, which makes mHideCount zero or negative, so the
				// hidden label never shows.
				mAllCount = Integer.parseInt(WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// All view setup depends on the control. Without it the list is never bound and the
		// buttons keep their click handling unset.
		if (mControl != null)
		{
			initClick();
			initEmpty();
			// For type 34, which the code elsewhere marks as a sub-table relation, the button is
			// labelled with the control's name. Every other type uses the source sheet's entity
			// name.
			if (mControl.mType == 34)
			{
				mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
			}
			else
			{
				mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
			}
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

			checkSingleShow();

			WorkSheetView workSheetView = new WorkSheetView();
			workSheetView.worksheetId = mWorkSheetId;
			workSheetView.viewId = mViewId;
			// The adapter gets a view object that holds only the sheet and view ids, plus the
			// control's cover field and type.
			mAdapter = new WorkSheetMultipleRelevanceRowAdapter(getActivity(), this, mControl.coverCid, workSheetView, mAppId, mControl.mType);
			// Load-more stays off until renderRowEntity reports that the server has more rows.
			mAdapter.setLoadMoreEnable(false);
			mAdapter.setCanLoading(false);
			mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4.0F), 1));

			mAdapter.setRelationControls(mControl.relationControls, 0, mControl.sourceEntityName);

			// A row offers cancel-relevance only when the user has permission and the control
			// itself allows cancelling.
			mAdapter.setDataList(mDataList, mHasPermission && mControl.allowCancelRelevance());
			mRecyclerView.setAdapter(mAdapter);

			// Scrolling down by more than FAB_TRANSLATION_RESPONSE_DIFF hides the floating
			// buttons, and scrolling up by the same amount shows them. Smaller movements leave the
			// buttons as they are.
			mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
			{
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy)
				{
					super.onScrolled(recyclerView, dx, dy);
					if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
					{
						setFabButtonVisible(false);
					}

					if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
					{
						setFabButtonVisible(true);
					}
				}
			});

			// Only the load-more and footer-retry callbacks do anything here. Row taps and long
			// presses reach this fragment through the OnRelevanceRowActionListener methods
			// instead.
			mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener()
			{
				@Override
				public void itemClickListener(RecyclerView.ViewHolder holder, int position)
				{

				}

				@Override
				public void itemLongClickListener(RecyclerView.ViewHolder holder, int position)
				{

				}

				@Override
				public void loadMore()
				{
					getData(true);
				}

				@Override
				public void footViewClick()
				{
					getData(true);
				}
			});
			// Pull-to-refresh hands off to the base class's initData.
			mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
			{
				@Override
				public void onRefresh()
				{
					initData();
				}
			});

			RxViewUtil.clicks(mRlQrcode).subscribe(new Action1<Void>()
			{
				@Override
				public void call(Void aVoid)
				{
					onQrCodeBtnClick();
				}
			});

		}
	}

	private void onQrCodeBtnClick()
	{
		// The scanner is tagged with this class and the control id, so
		// onEventQrScanAddRelevanceResult accepts only results that belong to this control.
		Bundler.qRCodeScannerActivity().isAddRelevanceRow(true).mId(mControl.mControlId).mClass(WorkSheetRelevanceRowListFragment.class).photoDisabled(mControl.photoDisabledRelte).start(getActivity());
	}

	@Override
	public void refreshButtonShow()
	{
		// Applies the visibility rules to whichever views the fields currently point at, which may
		// be the host's views after onViewCreated.
		refreshButtonShow(mRlQrcode, mTvAddRecord);
	}

	/**
	 * Sets visibility by layered rules in which later checks override earlier ones. It also points
	 * the fields at the given views and subscribes their clicks again. If mWorkSheetDetail or
	 * mControl is still null, the exception is caught, so only the permission-based visibility set
	 * just before takes effect.
	 */
	public void refreshButtonShow(View rlQrCode, View tvAddRecord)
	{
		if (rlQrCode == null || tvAddRecord == null)
		{
			return;
		}
		try
		{
			mTvAddRecord = (DrawableBoundsTextView) tvAddRecord;
			mRlQrcode = (RelativeLayout) rlQrCode;

			tvAddRecord.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
			rlQrCode.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);

			// The finer rules apply only when the user has permission and the related sheet allows
			// adding.
			if (mHasPermission && mWorkSheetDetail.allowAdd)
			{
				// mEnumDefault2 set to 11 hides both buttons and set to 10 hides only QR. Every
				// other value shows QR, because the branch for 1 and the final else do the same
				// thing.
				if (mControl.mEnumDefault2 == 11)
				{
					rlQrCode.setVisibility(View.GONE);
					tvAddRecord.setVisibility(View.GONE);
				}
				else if (mControl.mEnumDefault2 == 10)
				{
					rlQrCode.setVisibility(View.GONE);
				}
				else
					if (mControl.mEnumDefault2 == 1)
					{
						rlQrCode.setVisibility(View.VISIBLE);
					}
					else
					{
						rlQrCode.setVisibility(View.VISIBLE);
					}
				// QR can stay visible only if strDefault parses with onlyQrCodeRelate set, and in
				// that case the add button is kept only for mEnumDefault2 set to 10. Example:
				// mEnumDefault2 is 1 and strDefault is empty, so QR is made visible just above and
				// then hidden at the final else.
				if (!TextUtils.isEmpty(mControl.strDefault))
				{
					mControl.parseRelateRowStrDefault();
					if (mControl.onlyQrCodeRelate)
					{
						rlQrCode.setVisibility(View.VISIBLE);
						if (mControl.mEnumDefault2 == 10)
						{
							tvAddRecord.setVisibility(View.VISIBLE);
						}
						else
						{
							tvAddRecord.setVisibility(View.GONE);
						}
					}
					else
					{
						rlQrCode.setVisibility(View.GONE);
					}
				}
				else
				{
					rlQrCode.setVisibility(View.GONE);
				}
			}
			// This check runs even without permission. Once a single relation has one row, both
			// buttons are hidden.
			if (mControl.mEnumDefault == 1)
			{ // 单条关联时，有值后隐藏
				if (mDataList != null && mDataList.size() > 0)
				{
					rlQrCode.setVisibility(View.GONE);
					tvAddRecord.setVisibility(View.GONE);
				}
			}

			// Type 34 never shows QR, whatever the earlier rules decided.
			if (mControl.mType == 34)
			{
				rlQrCode.setVisibility(View.GONE);
			}
			// A new subscription is added on every call, for both views.
			RxViewUtil.clicks(rlQrCode).subscribe(new Action1<Void>()
			{
				@Override
				public void call(Void aVoid)
				{
					onQrCodeBtnClick();
				}
			});
			RxViewUtil.clicks(tvAddRecord).subscribe(new Action1<Void>()
			{
				@Override
				public void call(Void aVoid)
				{
					onAddRecordClick();
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Subscribe
	public void onEventQrScanAddRelevanceResult(EventQrScanAddRelevanceResult event)
	{
		if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
		{
			String shareUrl = event.content;
			// A sheet share link that does not contain "row" is resolved through the presenter.
			// Any other scanned text is passed to the selection screen as a search key. The offset
			// 15 is the length of "worksheetshare/", so the id starts right after it.
			if (shareUrl.contains("/worksheetshare") && !shareUrl.contains("row"))
			{
				// 分享链接中 "worksheetshare/" 之后的 24 位为分享 id
				int start = shareUrl.indexOf("worksheetshare/") + 15;
				if (start >= 15 && shareUrl.length() >= start + 24)
				{
					mPresenter.getShareInfoByShareId(shareUrl.substring(start, start + 24));
				}
			}
			else
			{
				// Saved under the same keys that setView reads, so the selection screen, which is
				// tagged with this class, has the row detail and the control.
				WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + mRowId, mRowDetail);
				WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
				Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1,
						mControl.sourceEntityName, mControl.mControlId, WorkSheetRelevanceRowListFragment.class,
						mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId,
						mControl.appId, null).mSearchKey(shareUrl).start(getActivity());
			}
		}
	}

	@Override
	public void renderShareInfo(WorkSheetShareIds workSheetShareIds)
	{
		// Acts only when the share resolves to a row. A row from a sheet other than the control's
		// data source is rejected with a message.
		if (!TextUtils.isEmpty(workSheetShareIds.rowId))
		{
			if (!mControl.mDataSource.equals(workSheetShareIds.worksheetId))
			{
				showMsg(R.string.relevance_row_not_in_view);
			}
			else
			{
				mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 3,
						workSheetShareIds.appId, mControl.viewId);
			}
		}
	}

	@Override
	public void addRelevanceRowData(WorkSheetRelevanceRowData rowData)
	{
		// Wraps the single row and its source value into one-element lists and adds them through
		// the same update call that the selection flow uses.
		if (rowData != null)
		{
			ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
			entities.add(rowData.mEntity);
			ArrayList<String> sourceValues = new ArrayList<>();
			sourceValues.add(rowData.sourcevalue);
			mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, entities, mViewId,
					mAppId, sourceValues, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId,
					mNeedUploadData);
		}
	}

	@Override
	public void showLoading()
	{
		super.showLoading();
		// Keeps the pull-to-refresh spinner in step with the base loading state.
		mSwipeRefresh.setRefreshing(true);
	}

	@Override
	public void hideLoading()
	{
		super.hideLoading();
		mSwipeRefresh.setRefreshing(false);
	}

	private void checkSingleShow()
	{

	}

	private void initClick()
	{
		// The add button opens the add flow chosen by onAddRecordClick.
		RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				onAddRecordClick();
			}
		});
	}

	/**
	 * Stores the current rows as JSON under "SelectedRowJson" for the next screen. Nothing is
	 * opened until mWorkSheetDetail has loaded. After that, type 34 opens a new sub-table record,
	 * mEnumDefault2 set to 10 opens a new record if adding is allowed, 11 does nothing, and any
	 * other value opens the row selection screen.
	 */
	private void onAddRecordClick()
	{
		WeakDataHolder.getInstance().saveData("SelectedRowJson", new Gson().toJson(mDataList));
		if (mWorkSheetDetail != null)
		{
			if (mControl.mType == 34)
			{ // 子表关联

				// Prepares the related template with the master row detail before it is cloned.
				WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId,
						mRowDetail, mControl.mControlId, false);
				// If a clone throws, the exception is caught and mCloneControls keeps the controls
				// cloned so far. The list is not rebuilt on later clicks.
				if (mCloneControls == null)
				{
					try
					{
						mCloneControls = new ArrayList<>();
						for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls)
							mCloneControls.add(control.clone());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				// A new template is built on the clone list, so changes made by
				// handleSunRelevanceShowControls and the detail screen act on the clones and not
				// on the template's own control objects.
				WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
				templateEntity.mControls = mCloneControls;
				templateEntity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
				templateEntity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
				templateEntity.mSourceId = mWorkSheetDetail.template.mSourceId;
				templateEntity.mVersion = mWorkSheetDetail.template.mVersion;

				WorkSheetControlUtils.handleSunRelevanceShowControls(mControl, templateEntity, -1,
						mWorkSheetDetail.type == 1);
				// The record screen reads both entries back by the control's data source.
				WeakDataHolder.getInstance().saveData(
						"WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, templateEntity);
				WeakDataHolder.getInstance().saveData(
						"WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
				Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
						.mSourceId(mControl.mControlId)
						.mProjectId(mWorkSheetDetail.mProjectId)
						.mClass(WorkSheetRelevanceRowListFragment.class)
						.mRelevanceWorkSheetId(mWorkSheetId)
						.mRelevanceSourceControlId(mControl.mSourceContrilId)
						.mAppId(mAppId)
						.mWorkSheetView(new WorkSheetView(mControl.viewId))
						.mShowContinueCreate(mIsAutoCreate).mAutoCount(mAutoCount)
						.mIsAddSunRelevance(true)
						.mNeedUploadSunRelevance(true)
						.mSunRelevanceControlName(mControl.mControlName)
						.mMasterRowId(mRowDetail != null ? mRowDetail.rowId : null)
						.mMasterControlId(mControl.mControlId)
						.mWorksheetTemplateEntity(null)
						.start(getActivity());
				// The continue-create state is used by one launch only.
				mIsAutoCreate = false;
				mAutoCount = 0;
			}
			else if (mControl.mEnumDefault2 == 10)
			{
				if (mWorkSheetDetail.allowAdd)
				{
					WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId,
							mRowDetail, mControl.mControlId, false);
					if (mCloneControls == null)
					{
						try
						{
							mCloneControls = new ArrayList<>();
							for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls)
								mCloneControls.add(control.clone());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
					templateEntity.mControls = mCloneControls;
					templateEntity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
					templateEntity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
					templateEntity.mSourceId = mWorkSheetDetail.template.mSourceId;
					templateEntity.mVersion = mWorkSheetDetail.template.mVersion;
					WeakDataHolder.getInstance().saveData(
							"WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, templateEntity);
					WeakDataHolder.getInstance().saveData(
							"WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
					Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
							.mSourceId(mControl.mControlId)
							.mProjectId(mWorkSheetDetail.mProjectId)
							.mClass(WorkSheetRelevanceRowListFragment.class)
							.mRelevanceWorkSheetId(mWorkSheetId)
							.mRelevanceSourceControlId(mControl.mSourceContrilId)
							.mAppId(mAppId)
							.mWorkSheetView(new WorkSheetView(mControl.viewId))
							.mShowContinueCreate(mIsAutoCreate).mAutoCount(mAutoCount)
							.mWorksheetTemplateEntity(null)
							.start(getActivity());
					mIsAutoCreate = false;
					mAutoCount = 0;
				}
				else
				{
					Toastor.showToast(getActivity(),
							R.string.no_permission_add_relevance_row);
				}
			}
			else if (mControl.mEnumDefault2 == 11)
			{ // 不启用关联
				// do nothing
			}
			else
			{
				WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + mRowId, mRowDetail);
				WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);

				// The selection screen allows only one row when the control is a single relation
				// (mEnumDefault is 1).
				Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1,
						mControl.sourceEntityName, mControl.mControlId, WorkSheetRelevanceRowListFragment.class,
						mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId,
						mControl.appId, null).mShowContinueCreate(mIsAutoCreate).mAutoCount(mAutoCount)
						.start(getActivity());
			}
		}

	}

	@Subscribe
	public void onRowCreatedEvent(EventWorkSheetRecordCreated event)
	{
		// Accepts only records created from this fragment's own add screen for this control.
		if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
		{
			// Attaches the related template before saving. On success the presenter calls
			// renderAddSuccess, which links the new record.
			event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;

			mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);

			// When the created record asks for auto-submit, another add screen is opened by
			// clicking the add button. The continue-create state is then cleared.
			mIsAutoCreate = event.mIsAutoSubmit;
			mAutoCount = event.mAutoCount;
			if (mIsAutoCreate)
			{
				mTvAddRecord.performClick();
			}
			mAutoCount = 0;
			mIsAutoCreate = false;

			// When the record came from a pending row button, the new row id is taken from the
			// "rowid" of the first data entry. If the button did not target another row's
			// relation, this control's numeric value is raised by one, e.g. "2" becomes "3"; a
			// value that is not a number is left unchanged.
			if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId))
			{
				String[] datas = event.mWorkSheetRecordHistoryEntity.mDatas;
				String rowId = "";
				if (datas != null && datas.length > 0)
				{
					rowId = JSONObject.parseObject(datas[0]).getString("rowid");
				}
				if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId))
				{
					if (!TextUtils.isEmpty(rowId))
					{
						try
						{
							Integer count = Integer.parseInt(mControl.value);
							count++;
							mControl.value = String.valueOf(count);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				}
				else
				{
					mUpdateRelevanceRelevanceControl = null;
					mUpdateRelevanceRelevanceRowId = "";
				}
				if (event.mIsAutoSubmit)
				{
					mIsAutoSubmit = true;
					mAutoCount = event.mAutoCount;
				}
				else
				{
					mAddRelevanceBtn = null;
				}
				mAddRelevanceBtn = null;
			}
			// Create-next opens a fresh add screen right away.
			if (event.mCreateNext)
			{
				mTvAddRecord.performClick();
			}

		}
	}

	@Override
	public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList,
								 WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity)
	{
		// New rows are shown with the related sheet's template columns, and mDatas supplies one
		// source value for each created record.
		mControl.relationControls = mWorkSheetDetail.template.mControls;
		ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
		mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, recordListEntityList,
				mViewId, mAppId, sourceValues, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId,
				mNeedUploadData);
	}

	/**
	 * The empty view shows only when there are no rows and nothing is hidden. Example: 0 rows with
	 * mHideCount 3 still shows the list area, next to the hidden-count label.
	 */
	private void refreshEmpty()
	{
		if ((mDataList == null || mDataList.isEmpty()) && mHideCount == 0)
		{ // 两种情况，存在隐藏的数据，则不显示空列表
			mRecyclerView.setVisibility(View.GONE);
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			mEmptyLayout.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}
	}

	private void initEmpty()
	{
		try
		{
			// Title choice: type 34 uses the sun-relevance string, other types use the entity name
			// when present, and otherwise the new-record string.
			mEmptyLayout.setTitle(getString(R.string.no_relevace_empty_tips,
					mControl.mType == 34 ? getString(R.string.sun_relevance_row)
							: !TextUtils.isEmpty(mControl.sourceEntityName) ? mControl.sourceEntityName
							: getString(R.string.new_record)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only buttons that are currently VISIBLE are animated, so buttons that are GONE stay hidden
	 * while scrolling.
	 */
	private void setFabButtonVisible(boolean show)
	{
		if (show)
		{
			if (mTvAddRecord.getVisibility() == View.VISIBLE)
			{
				AnimUtil.showFab(mTvAddRecord);
			}
			if (mRlQrcode.getVisibility() == View.VISIBLE)
			{
				AnimUtil.showFab(mRlQrcode);
			}
		}
		else
		{
			if (mTvAddRecord.getVisibility() == View.VISIBLE)
			{
				AnimUtil.hideFab(mTvAddRecord);
			}
			if (mRlQrcode.getVisibility() == View.VISIBLE)
			{
				AnimUtil.hideFab(mRlQrcode);
			}
		}
	}

	@Override
	protected void initLazyData()
	{
		// Loads the template of the control's source sheet. The reply arrives in
		// renderWorkSheetDetail, which starts the row loading.
		if (mControl != null)
		{
			mPresenter.getWrokSheetTemplate("", mControl.mDataSource);
		}
	}

	private void getData(boolean isLoadMore)
	{
		// The template is passed only after renderWorkSheetDetail has stored the detail; before
		// that the call sends null.
		mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, isLoadMore,
				mWorkSheetDetail != null ? mWorkSheetDetail.template : null); // 已经保存服务器的数据
	}

	/**
	 * A refresh replaces mDataList and a load-more appends to it. hasMore decides whether the
	 * adapter keeps paging. The response's sheet detail replaces mWorkSheetDetail, with its
	 * template set from the response templates.
	 */
	@Override
	public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isLoadMore,
								boolean hasMore)
	{

		mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
		mTotalVisiableCount = mWorkSheetRecordHistoryEntity.mCount;// 获取当前表单的返回数量，不
		// 是所有数量
		mWorkSheetDetail = mWorkSheetRecordHistoryEntity.mWorkSheetDetail;
		mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;
		mSwipeRefresh.setRefreshing(false);
		if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mRecordListEntities != null)
		{
			if (!isLoadMore)
			{
				// The list from the response is adopted as it is, so later adds and deletes change
				// that same list.
				mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
				refreshEmpty();

				// 将adapter的数据源改为记录实体列表
				mAdapter.updateDataList(mDataList);
			}
			else
			{
				mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
				mAdapter.updateDataList(mDataList);
			}
		}
		if (!hasMore)
		{
			mAdapter.setCanLoading(false);
			mAdapter.showNoData();
			mAdapter.setLoadMoreEnable(false);
		}
		else
		{
			mAdapter.setLoadMoreEnable(true);
		}
		refreshHideCountShow();
		refreshButtonShow();
	}

	/**
	 * Example: mAllCount 10 and mTotalVisiableCount 7 give 3 hidden rows in the label; zero or
	 * fewer hides the label. The label is only updated once setView has built the adapter.
	 */
	private void refreshHideCountShow()
	{
		try
		{
			mHideCount = mAllCount - mTotalVisiableCount;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (mAdapter != null)
		{
			if (mHideCount > 0)
			{
				mTvNumOfHided.setVisibility(View.VISIBLE);
				mTvNumOfHided.setText(getString(R.string.num_of_multiple_relevance_hided, mHideCount));
			}
			else
			{
				mTvNumOfHided.setVisibility(View.GONE);
			}

		}
		refreshEmpty();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the fields to the view that the base class inflated. The binder is kept so
		// onDestroyView can release it.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// After this call the bound views are null and no more bus events are delivered.
		super.onDestroyView();
		unbinder.unbind();
		MDEventBus.getBus().unregister(this);
	}

	@Subscribe
	public void onEventSelectRelevanceRow(EventSelectRelevanceRow event)
	{
		// The selection screen returns the chosen rows, their source values and the columns to
		// show. These replace relationControls and are added through the presenter.
		if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
		{
			mIsAutoCreate = event.mIsAutoSubmit;
			mAutoCount = event.mAutoCount;
			mControl.relationControls = event.mRelationControls;
			mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, event.selectedList,
					mViewId, mAppId, event.mSourceValue, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId,
					mNeedUploadData);
		}
	}

	@Override
	public void onAddRelevanceRowClick(int position, boolean empty)
	{
	}

	@Override
	public void onItemClickListener(int position, String rowId, String workSheetId, int rowPosition)
	{
		// Opens the linked row's detail with the master row as its source. Editing sub-rows there
		// follows mHasPermission.
		Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2)
				.mRowId(rowId).mSourceId(mRowId).mAppId(mControl.appId).mWorkSheetView(new WorkSheetView(mControl.viewId))
				.mClass(WorkSheetRecordDetailFragment.class)
				.mHasEditSunRowPermission(mHasPermission).start(getActivity());
	}

	@Override
	public void onItemLongClickListener(int position, String rowId, String workSheetId, int rowPosition, String name,
										WorksheetRecordListEntity entity)
	{
		// Stores the pressed row before the request. The presenter answers in
		// renderLongClickRelevanceDetail, and the stored values are needed again when a button
		// comes back.
		mLongClickRowId = rowId;
		mLngClickRowName = name;
		mLongClickRowEntity = entity;
		mPresenter.getRelevanceWorkSheetDetailInfoLongClick(workSheetId, mControl, rowId, name);
	}

	@Override
	public String getEventBusId()
	{
		return mEventBusId;
	}

	/**
	 * On success, shows a short snackbar with a loading icon inserted at index 0 of the snackbar's
	 * content layout, so the icon sits left of the text.
	 */
	@Override
	public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn)
	{
		if (aBoolean)
		{
			final String message = getString(R.string.start_workflow_process_tips, mBtn.name);
			final int mIconId = R.drawable.ic_process_loading_button;

			Snackbar snackbar = Snackbar.make(mRlRoot, message, Snackbar.LENGTH_SHORT);
			ViewGroup snackbarview = (ViewGroup) snackbar.getView();
			SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);

			View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(
					R.layout.layout_workflow_socket_snack_bar_icon, null);
			ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
			mIvIcon.setImageResource(mIconId);

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.gravity = Gravity.CENTER_VERTICAL;
			contentLayout.addView(add_view, 0, p);
			snackbar.show();
		}
	}

	/**
	 * Sticky, so a push posted before registration is still delivered. It is handled only while
	 * the hosting activity, of either base type, is in the foreground. It is also forwarded to the
	 * unhandled button-edit id, if there is one.
	 */
	@Subscribe(sticky = true)
	public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event)
	{
		if (getActivity() instanceof BaseActivityV2)
		{
			BaseActivityV2 activity = (BaseActivityV2) getActivity();
			if (activity.isIsForeground())
			{
				WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
						WorkSheetRelevanceRowListFragment.class, getActivity(), mEventBusId);
				if (!TextUtils.isEmpty(mUnHandledBtnEventBusId))
				{
					WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
							WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
				}
			}
		}
		else if (getActivity() instanceof BaseActivityNoShadowV2)
		{
			BaseActivityNoShadowV2 activity = (BaseActivityNoShadowV2) getActivity();
			if (activity.isIsForeground())
			{
				WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
						WorkSheetRelevanceRowListFragment.class, getActivity(), mEventBusId);

				if (!TextUtils.isEmpty(mUnHandledBtnEventBusId))
				{
					WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
							WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
				}
			}
		}
	}

	@Subscribe
	public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited event)
	{
		// Keeps only the most recent unhandled edit's id.
		if (!event.mHandled)
		{
			mUnHandledBtnEventBusId = event.mEventBusId;
		}
	}

	/**
	 * Reacts only to pushes for the sheet of the long-pressed row. Status 0 uses not-started; 1
	 * uses wait-input for type 3, wait-approval for type 4 and success otherwise; 2 uses success;
	 * 3 and 4 use failed. Any other status gives an empty message with icon 0. The sticky event is
	 * removed only after it is shown.
	 */
	@Subscribe(sticky = true)
	public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event)
	{
		WorkFlowProcessSocket socketData = event.mSocketData;
		if (mLongClickRowEntity != null && mLongClickRowEntity.mWsid.equals(event.mSocketData.mWorksheetId))
		{
			String message = "";
			int mIconId = 0;
			switch (socketData.status)
			{
				case 0:
					message = getString(R.string.workflow_process_not_start, socketData.title);
					mIconId = R.drawable.ic_details_gray;
					break;
				case 1:
					if (socketData.type == 3)
					{
						message = getString(R.string.workflow_process_wait_input, socketData.title);
						mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
					}
					else if (socketData.type == 4)
					{
						message = getString(R.string.workflow_process_wait_approval, socketData.title);
						mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
					}
					else
					{
						message = getString(R.string.workflow_process_success, socketData.title);
						mIconId = R.drawable.ic_work_filter_ok_gray;
					}

					break;
				case 2:
					L.d("工作流执行完成Complete");
					message = getString(R.string.workflow_process_success, socketData.title);
					mIconId = R.drawable.ic_work_filter_ok_gray;
					break;
				case 3:
				case 4:
					message = getString(R.string.workflow_process_failed, socketData.title);
					mIconId = R.drawable.ic_details_gray;
					break;
			}
			Snackbar snackbar = Snackbar.make(mRlRoot, message, Snackbar.LENGTH_SHORT);
			ViewGroup snackbarview = (ViewGroup) snackbar.getView();
			SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);

			View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(
					R.layout.layout_workflow_socket_snack_bar_icon, null);
			ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
			mIvIcon.setImageResource(mIconId);

			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.gravity = Gravity.CENTER_VERTICAL;
			contentLayout.addView(add_view, 0, p);
			snackbar.show();
			MDEventBus.getBus().removeStickyEvent(event);
		}
	}

	@Override
	public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail,
											   WorksheetTemplateControl worksheetTemplateControl, String rowId, String name)
	{

		// Finds the sheet view whose id equals the control's viewId; if several match, the last
		// one wins. When there is none, the button list opens without a view.
		WorkSheetView workSheetView = null;
		if (!TextUtils.isEmpty(worksheetTemplateControl.viewId) && workSheetDetail.mWorkSheetViews != null
				&& workSheetDetail.mWorkSheetViews.size() > 0)
		{
			for (WorkSheetView workSheetView1 : workSheetDetail.mWorkSheetViews)
			{
				if (workSheetView1.viewId.equals(worksheetTemplateControl.viewId))
				{
					workSheetView = workSheetView1;
				}
			}
		}
		mLongClickWorkSheetDetail = workSheetDetail;
		mLongClickWorkSheetView = workSheetView;
		// The button list is tagged with mEventBusId and hides batch actions. The chosen button
		// comes back as EventWorkSheetBtnClick.
		Bundler.workSheetBtnListActivity(mAppId, workSheetDetail.mWorksheetId, workSheetView, rowId, name,
				WorkSheetRelevanceRowListFragment.class, mEventBusId, false).mHidePiliang(true)
				.enterAnimRes(R.anim.window_enter_from_bottom)
				.exitAnimRes(R.anim.window_exit_to_bottom)
				.start(getActivity());
	}

	@Subscribe
	public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event)
	{
		// Handles only events for this instance, and only when the returned row is the row that
		// was long-pressed.
		if (event.check(mEventBusId, getClass()))
		{

			if (event.mRowDetailData != null && !TextUtils.isEmpty(mLongClickRowId)
					&& mLongClickRowId.equals(event.mRowDetailData.rowId))
			{
				L.d("");
				handleCustomBtnClick(event.mBtn, event.mRowDetailData, false);
			}
		}
	}

	private void doWorkFlowBtn(WorkSheetRowBtn btn, RowDetailData rowDetailData)
	{
		ArrayList<String> mRowIds = new ArrayList<>();
		// Uses the returned row's id and sheet, and falls back to the master row when there is
		// none. The button is marked disabled before the presenter starts the process, which
		// reports back in startProcessResult.
		mRowIds.add(rowDetailData != null ? rowDetailData.rowId : mRowId);
		btn.disable = true;
		mPresenter.startProcess((rowDetailData != null ? rowDetailData.worksheetId : mWorkSheetId), mRowIds, btn);
	}

	/**
	 * 自定义按钮处理
	 *
	 * @param btn
	 */
	private void handleCustomBtnClick(final WorkSheetRowBtn btn, final RowDetailData rowDetailData,
									  final boolean isCurrentRow)
	{
		if (btn == null)
		{
			return;
		}
		if (btn.clickType == 1)
		{ // 1: 启动流程 2: 只要确认就启动流程
			doWorkFlowBtn(btn, rowDetailData);
		}
		else if (btn.clickType == 2)
		{
			new DialogBuilder(getActivity()).title(btn.confirmMsg).positiveText(btn.sureName)
					.negativeText(btn.cancelName)
					.onPositive(new MaterialDialog.SingleButtonCallback()
					{
						@Override
						public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction)
						{
							doWorkFlowBtn(btn, rowDetailData);
						}
					})
					.show();
		}
		else if (btn.clickType == 3)
		{ // 表单编辑
			if (btn.writeObject == 1)
			{ // 实体1：当前行的字段，或实体2：关联表的字段
				if (btn.writeType == 1)
				{ // 写入实体，1.当前行 2.关联表
					// 获取当前表单信息，编辑
					ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
					if (rowDetailData != null && rowDetailData.receiveControls != null)
					{
						mAllControls.addAll(rowDetailData.receiveControls);
					}
					if (rowDetailData != null)
					{
						// 可编辑的关联表字段全部编辑
						WorkSheetControlUtils.editRowRelevanceCurrentRowFiled(btn, rowDetailData.receiveControls,
								mLongClickWorkSheetDetail, mAppId, rowDetailData.worksheetId,
								rowDetailData.rowId, 1,
								rowDetailData.mWorkSheetView != null ? rowDetailData.mWorkSheetView
										: mLongClickWorkSheetView, WorkSheetRecordDetailFragment.class,
								getActivity(), rowDetailData, mRowId);
					}
				}
				else if (btn.writeType == 2)
				{ // 2.关联表
					// 获取当前表单关联控件，1.对单条关联进行编辑编辑 2.对多条关联进行编辑，选中数据源
					WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(
							rowDetailData.receiveControls, btn.addRelationControl);

					if (currentControl != null)
					{
						if (currentControl.mEnumDefault == 1)
						{
							// 单条关联
							if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
									|| "[{}]".equals(currentControl.value))
							{
								getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn,
										isCurrentRow,
										mControl != null ? mControl.mDataSource : "");
							}
							else
							{
								new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
										.titleColor(res().getColor(R.color.red))
										.title(getString(R.string.cannot_excute_btn_name, btn.name))
										.content(getString(R.string.control_has_already_relevance,
												currentControl.mControlName))
										.show();
							}

						}
						else
						{
							getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn,
									isCurrentRow,
									mControl != null ? mControl.mDataSource : "");
						}
					}
					else
					{
						showFiledHideOrDeleted(btn);
					}
				}
			}
			else if (btn.writeObject == 2)
			{
				//实体2：关联表的字段
				// 先获取自身表单的关联表信息
				WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(
						rowDetailData.receiveControls, btn.relationControl);
				// The relation named by relationControl must already link a row. Only the first
				// linked row in its JSON value is used, and a JSON parse failure is logged and
				// ignores the button.
				if (currentControl != null)
				{ // 修改关联表的字段信息
					if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
							|| "[{}]".equals(currentControl.value))
					{
						new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
								.titleColor(res().getColor(R.color.red))
								.title(getString(R.string.cannot_excute_btn_name, btn.name))
								.content(getString(R.string.btn_control_has_no_relevance_tips, currentControl.mControlName))
								.show();
						return;
					}
					if (btn.writeType == 1)
					{ // 写入实体，1.当前行 2.关联表
						String json = currentControl.value;
						ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
						try
						{
							Gson gson = new Gson();
							datalist = gson.fromJson(json,
									new TypeToken<List<WorkSheetRelevanceRowData>>()
									{
									}.getType());
							if (datalist != null && !datalist.isEmpty())
							{
								WorkSheetRelevanceRowData firstRow = datalist.get(0);

								mPresenter.getRelevanceRowAndEdit(currentControl, firstRow, btn, 1);

							}
						}
						catch (Exception e)
						{
							L.e(e);
						}
					}
					else if (btn.writeType == 2)
					{ // 2.关联表
						String json = currentControl.value;
						ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
						try
						{
							Gson gson = new Gson();
							datalist = gson.fromJson(json,
									new TypeToken<List<WorkSheetRelevanceRowData>>()
									{
									}.getType());
							if (datalist != null && !datalist.isEmpty())
							{
								WorkSheetRelevanceRowData firstRow = datalist.get(0);
								mPresenter.getRelevanceMultipleWorkSheetDetailInfo(currentControl.mDataSource,
										currentControl, btn, firstRow);
								// 多条关联信息编辑
							}
						}
						catch (Exception e)
						{
							L.e(e);
						}
					}
				}
				else
				{
					showFiledHideOrDeleted(btn);
				}

			}

		}
	}

	/**
	 * Looks in the linked row's controls for addRelationControl. If found, it stores that row's
	 * sid and a clone of the control, so the following create flow and onRowCreatedEvent know
	 * which row's relation is being filled. A single relation that already has a value is refused.
	 */
	@Override
	public void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail,
													   WorksheetTemplateControl currentControl,
													   WorkSheetRowBtn workSheetRowBtn,
													   WorkSheetRelevanceRowData updateRow)
	{
		try
		{
			if (workSheetDetail == null || workSheetDetail.receiveControls == null
					|| workSheetDetail.receiveControls.isEmpty())
			{
				showFiledHideOrDeleted(workSheetRowBtn);
				return;
			}
			boolean noControl = true;
			for (WorksheetTemplateControl templateControl : workSheetDetail.receiveControls)
			{

				if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl))
				{
					noControl = false;
					if (templateControl.mEnumDefault == 1)
					{

						String relevanceValue = templateControl.value;

						if (TextUtils.isEmpty(relevanceValue) || "[]".equals(relevanceValue)
								|| "[{}]".equals(relevanceValue))
						{
							mUpdateRelevanceRelevanceRowId = updateRow.sid;
							mUpdateRelevanceRelevanceControl = templateControl.clone();
							mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource,
									templateControl, workSheetRowBtn, false, workSheetDetail, currentControl.mDataSource);
						}
						else
						{
							new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
									.titleColor(res().getColor(R.color.red))
									.title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
									.content(getString(R.string.control_has_already_relevance,
											templateControl.mControlName))
									.show();
						}
					}
					else
					{
						mUpdateRelevanceRelevanceRowId = updateRow.sid;
						mUpdateRelevanceRelevanceControl = templateControl.clone();
						mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl,
								workSheetRowBtn, false, null, currentControl.mDataSource);
					}
				}
			}
			// No matching control, or no controls at all, leads to the hidden-or-deleted dialog.
			if (noControl)
			{
				showFiledHideOrDeleted(workSheetRowBtn);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl,
										  WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn)
	{
		// Stores the linked row's sid before handing the edit to the shared utility.
		mUpdateRelevanceRowId = firstRow.sid;
		WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow,
				btn, 1, mLongClickWorkSheetView, null, getActivity(), WorkSheetRecordDetailFragment.class);
	}

	private void showFiledHideOrDeleted(WorkSheetRowBtn btn)
	{
		new DialogBuilder(getActivity()).showNegativeButton(false)
				.titleColor(res().getColor(R.color.red))
				.title(getString(R.string.cannot_excute_btn_name, btn.name))
				.content(getString(R.string.relevance_filed_hide_or_deleted))
				.show();
	}

	private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl,
												 WorkSheetRowBtn btn, boolean isCurrentRow, String masterShetId)
	{
		// Takes the data source from currentControl; the dataSource argument is not read.
		mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, isCurrentRow, null,
				masterShetId);
	}

	@Override
	public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail,
											   WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn,
											   boolean isCurrentRow, RowDetailData rowDetailData, String masterSheetId)
	{
		// Stores the pending button so that onRowCreatedEvent can recognise the record it creates.
		mAddRelevanceBtn = workSheetRowBtn;
		mRelevanceTemplate = workSheetDetail.template;
		mIsSingleRelevance = currentControl.mEnumDefault == 1;
		mRelevanceRowControl = currentControl;
		if (workSheetDetail.template != null && workSheetDetail.template.mControls != null)
		{ // 新增关联行时，新增的数据不能关联其他表；只处理第一个匹配的关联控件
			// For the first type 29 control that points back at the source sheet through
			// currentControl, the new record gets the source row prefilled and locked. Type 30
			// controls whose data source contains that control's id are filled from the source
			// row's JSON through getJsonString.
			for (WorksheetTemplateControl control : workSheetDetail.template.mControls)
			{
				if (control.mType == 29
						&& (rowDetailData != null ? rowDetailData.worksheetId.equals(control.mDataSource) : mWorkSheetId
								.equals(control.mDataSource))
						&& TextUtils.equals(control.mSourceContrilId, currentControl.mControlId))
				{
					control.mCanEditable = false;
					ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
					WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
					rowData.name = rowDetailData != null ? rowDetailData.titleName : mRowDetail.titleName;
					rowData.sid = rowDetailData != null ? rowDetailData.rowId : mRowDetail.rowId;
					rowData.sourcevalue = rowDetailData != null ? WorkSheetControlUtils
							.convertRowDetailDataToSourceValue(rowDetailData) : WorkSheetControlUtils
							.convertRowDetailDataToSourceValue(mRowDetail);
					dataslist.add(rowData);
					control.value = new Gson().toJson(dataslist);

					if (workSheetDetail != null && workSheetDetail.template != null
							&& workSheetDetail.template.mControls != null)
					{
						for (WorksheetTemplateControl control2 : workSheetDetail.template.mControls)
						{
							if (control2.mType == 30 && control2.mDataSource != null
									&& control2.mDataSource.contains(control.mControlId))
							{
								// 编辑对应关联表
								try
								{
									JsonParser jsonParser = new JsonParser();
									if (!TextUtils.isEmpty(rowData.sourcevalue))
									{
										JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
										control2.value = WorkSheetControlUtils.getJsonString(control2.mSourceContrilId,
												jsonObject);
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}
					// Only the first matching back-reference is filled.
					break;
				}
			}
		}
		mIsAutoSubmit = false;
		WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
		try
		{
			entity.formatTitle = mLngClickRowName;
			entity.setRowId(mLongClickRowId);
			entity.sourceValue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData != null ? rowDetailData
					: mRowDetail);
			entity.sourceValue = mLongClickRowEntity != null ? mLongClickRowEntity.sourceValue : "";
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The record is linked to the master row when isCurrentRow is true, and otherwise to the
		// row stored in mUpdateRelevanceRelevanceRowId.
		WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, workSheetDetail,
				masterSheetId, mAppId, workSheetRowBtn, isCurrentRow ? mRowId : mUpdateRelevanceRelevanceRowId,
				getActivity(), mRowId, WorkSheetRecordDetailFragment.class, entity, mWorkSheetId, isCurrentRow,
				rowDetailData);

	}

	@Subscribe
	public void onEventDeleteRow(EventDeleteRow event)
	{
		// A row deleted anywhere is removed here if it is in the list. The event posted afterwards
		// carries the removed position and id, with the update flag true.
		if (!TextUtils.isEmpty(event.rowId))
		{
			int position = getPositionById(event.rowId);
			if (position != -1)
			{
				String deleteRowId = mDataList.get(position).getRowId();
				mDataList.remove(position);
				MDEventBus.getBus().post(
						new EventDeleteRelevanceRow(mControl, position, mRowId, deleteRowId, true));
				mAdapter.updateDataList(mDataList);
				if (mDataList.isEmpty())
				{
					refreshEmpty();
				}
				checkSingleShow();
				refreshButtonShow();
			}
		}
	}

	/**
	 * Returns the index of the first row with this id, or -1 if the id is not in the list.
	 */
	private int getPositionById(String rowId)
	{
		for (WorksheetRecordListEntity entity : mDataList)
		{
			if (entity.mRowId.equals(rowId))
				return mDataList.indexOf(entity);
		}
		return -1;
	}

	@Subscribe
	public void onEventRelevanceRowChanged(EventRelevanceRowChanged event)
	{
		// Accepts only changes from the detail screen that belong to this master row. Only the
		// title, second and third fields of the changed row are updated.
		if (!event.check(WorkSheetRecordDetailFragment.class, mRowId))
		{
			return;
		}
		// 更新对应数值
		WorksheetRecordListEntity changeEntity = null;
		for (WorksheetRecordListEntity entity : mDataList)
		{
			if (entity.mRowId.equals(event.mChageRowId))
			{
				changeEntity = entity;
				break;
			}
		}

		if (changeEntity != null && event.changedControls != null && !event.changedControls.isEmpty())
		{
			try
			{
				for (WorksheetTemplateControl control : event.changedControls)
				{
					if (changeEntity.getTitleControl() != null
							&& changeEntity.getTitleControl().mControlId.equals(control.mControlId))
					{
						changeEntity.getTitleControl().value = control.value;
						String title = control.value;
						// A relation-type title is stored as JSON; the first linked row's name is
						// used. An empty title becomes the unnamed string.
						if (control.mType == 29)
						{ // 如果是关联字段，默认只取第一个
							try
							{
								List<WorkSheetRelevanceRowData> datas = new Gson().fromJson(control.value,
										new TypeToken<List<WorkSheetRelevanceRowData>>()
										{
										}.getType());
								if (datas != null && datas.size() > 0)
								{
									control.value = datas.get(0).name;
									changeEntity.getTitleControl().value = datas.get(0).name;
									title = datas.get(0).name;
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}

						}
						if (TextUtils.isEmpty(title))
						{
							title = getString(R.string.unnamed);
						}
						changeEntity.setTitle(title);
					}
					if (changeEntity.getSubControl() != null
							&& changeEntity.getSubControl().mControlId.equals(control.mControlId))
					{
						changeEntity.setSubValue(control.value);
						mPresenter.setSpecialSubValue(changeEntity, control);
					}
					if (changeEntity.getThirdControl() != null
							&& changeEntity.getThirdControl().mControlId.equals(control.mControlId))
					{
						changeEntity.setThirdValue(control.value);
						mPresenter.setThirdSpecialValue(changeEntity, control);
					}
					if (changeEntity.getSubControl() != null
							&& changeEntity.getSubControl().mControlId.equals(control.mControlId))
					{
						changeEntity.setSubValue(control.value);
						mPresenter.setFourSpecialValue(changeEntity, control);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Refreshes every row, because the changed row's position is not tracked.
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDeleteRowListener(int outPosition, final int position, String title)
	{
		// When the change is not being uploaded, the row is unlinked at once without asking. With
		// upload on, the user must confirm first.
		if (mHasPermission && !mNeedUploadData)
		{
			ArrayList<WorksheetRecordListEntity> deletList = new ArrayList<>();
			deletList.add(mDataList.get(position));
			mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, deletList, mViewId,
					mAppId, new ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData);
			return;
		}

		// 删除关联的行
		if (mHasPermission)
		{
			showDeleteRelationRowDialog(outPosition, position, title);
		}
	}

	private void showDeleteRelationRowEntityDialog(int outPosition, final int position, String title)
	{
		// Deletes the linked record itself through deleteRow, using the control's data source, and
		// not just the link.
		new DialogBuilder(getActivity()).title(getString(R.string.confirm_delete_sun_rel_row_title))
				.positiveText(R.string.delete).negativeText(R.string.cancel).positiveColor(ContextCompat
						.getColor(getContext(), R.color.blue_lorbedor))
				.negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
				.onPositive(new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction)
					{
						ArrayList<WorksheetRecordListEntity> deletList = new ArrayList<>();
						deletList.add(mDataList.get(position));
						mPresenter.deleteRow(mControl.mDataSource, mDataList.get(position).mRowId,
								mControl, position, mAppId, mViewId);
					}
				})
				.show();
	}

	@Override
	public void deletesSuccess(String rowId, int position, WorksheetTemplateControl control)
	{// 删除子表rowId成功
		// Position -1 skips the removal, but the empty view and the buttons are still refreshed.
		if (position != -1)
		{
			String deleteRowId = mDataList.get(position).getRowId();
			mDataList.remove(position);
			MDEventBus.getBus().post(
					new EventDeleteRelevanceRow(mControl, position, mRowId, deleteRowId, true));
			mAdapter.updateDataList(mDataList);
		}
		if (mDataList.isEmpty())
		{
			refreshEmpty();
		}
		checkSingleShow();
		refreshButtonShow();

	}

	@Override
	public void onQrCodeClickListener(int position, WorksheetTemplateControl control)
	{

	}

	private void showDeleteRelationRowDialog(int outPosition, final int position, String title)
	{
		DialogBuilder builder = new DialogBuilder(getActivity());
		// Titles cover types 29 and 34; any other type gets a dialog without a title.
		if (mControl.mType == 29)
		{
			builder.title(getString(R.string.confirm_delete_rel_row_content));
		}
		else if (mControl.mType == 34)
		{
			builder.title(getString(R.string.ask_delete_sun_relevance_title));
		}
		builder.positiveText(R.string.delete)
				.negativeText(R.string.cancel).positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
				.negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
				.onPositive(new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction)
					{
						ArrayList<WorksheetRecordListEntity> deletList = new ArrayList<>();
						deletList.add(mDataList.get(position));
						// The positive button removes the link through the update call with the
						// add flag false and no source values.
						mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, deletList,
								mViewId, mAppId, new
										ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId,
								mNeedUploadData);
					}
				})
				.show();
	}

	@Override
	public void showLoadMoreError(boolean error)
	{
		mSwipeRefresh.setRefreshing(false);
		if (error)
		{
			// An error shows a tap-to-reload footer, which the adapter's footViewClick turns into
			// another page request.
			mAdapter.showErrorText(getString(R.string.click_to_reload));
		}
		else
		{
			mAdapter.showNoData();
		}
	}

	@Override
	public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail)
	{
		// Stores the related sheet detail. Then either fetches rows from the server, or builds
		// entities from mControl.value, where each sourcevalue is parsed twice: once into the
		// entity and once as JSON for handleRowData with a fresh clone of the control.
		mWorkSheetDetail = workSheetDetail;
		if (mNeedLoadFromNet)
		{
			getData(false);
		}
		else
		{
			// 直接从字段中解析
			try
			{
				String json = mControl.value;
				List<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
				try
				{
					Gson gson = new Gson();
					datalist = gson.fromJson(json,
							new TypeToken<List<WorkSheetRelevanceRowData>>()
							{
							}.getType());
				}
				catch (Exception e)
				{
					L.e(e);
				}
				// Malformed or null JSON ends up as an empty list. If any single row fails, the
				// outer catch drops the whole local list.
				if (datalist == null)
				{
					datalist = new ArrayList<>();
				}
				ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
				for (WorkSheetRelevanceRowData workSheetRelevanceRowData : datalist)
				{
					WorksheetRecordListEntity entity = new Gson()
							.fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
					entity.mTitle = workSheetRelevanceRowData.name;

					// 底层数据转换成输入形式的
					JsonObject jsonObject = new JsonParser().parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
					WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
					templateEntity.mControls = mWorkSheetDetail.template.mControls;
					WorkSheetControlUtils.handleRowData(entity, templateEntity, jsonObject, null, mControl.clone(),
							workSheetRelevanceRowData);
					list.add(entity);
				}
				// A fresh history entity with just the templates is created, so later update calls
				// in local mode still have the template.
				mWorkSheetRecordHistoryEntity = new WorkSheetRecordHistoryEntity();
				mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
				mDataList = list;
				refreshEmpty();

				// 将adapter的数据源改为记录实体列表
				mAdapter.updateDataList(mDataList);

				mAdapter.setLoadMoreEnable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		refreshButtonShow();
	}

	@Override
	public void deleteRowSuccess(int position)
	{
		// Ignores positions outside the list. The adapter is reset through setDataList so the
		// cancel permission is applied again, and the posted event carries false for the update
		// flag.
		if (mDataList.size() > position)
		{
			String deleteRowId = mDataList.get(position).getRowId();
			mDataList.remove(position);
			MDEventBus.getBus().post(
					new EventDeleteRelevanceRow(mControl, position, mRowId, deleteRowId, false));
			mAdapter.setDataList(mDataList, mHasPermission && mControl.allowCancelRelevance());
		}
		if (mDataList.isEmpty())
		{
			refreshEmpty();
		}
		checkSingleShow();
	}

	@Override
	public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, boolean needUpdateOriValue)
	{
		// Finds the row by equals on the first selected entity; if it is not found, only the empty
		// view, single view and buttons are refreshed.
		if (selectedList.size() > 0)
		{
			int position = mDataList.indexOf(selectedList.get(0));
			if (position != -1)
			{
				String deleteRowId = mDataList.get(position).getRowId();
				mDataList.remove(position);
				MDEventBus.getBus().post(
						new EventDeleteRelevanceRow(mControl, position, mRowId, deleteRowId, needUpdateOriValue));
				mAdapter.updateDataList(mDataList);
			}
		}

		if (mDataList.isEmpty())
		{
			refreshEmpty();
		}
		checkSingleShow();
		refreshButtonShow();
	}

	@Override
	public void addSuccess(ArrayList<WorkSheetRelevanceRowData> finalDatalist,
						   ArrayList<WorkSheetRelevanceRowData> mNewAddList)
	{
	}

	@Override
	public void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue,
								 boolean needUpdateOriValue)
	{
		if (mDataList == null)
		{
			mDataList = new ArrayList<>();
		}
		// New rows are added at the top. The bus event then passes the same rows and source values
		// on to listeners outside this fragment.
		mDataList.addAll(0, selectedList);
		refreshEmpty();

		// 将adapter的数据源改为记录实体列表
		mAdapter.updateDataList(mDataList);

		checkSingleShow();
		MDEventBus.getBus().post(new EventNewAddRelevanceRow(mControl, selectedList, mRowId, sourceValue, needUpdateOriValue, mNeedUploadData));
		// Continue-create opens the next add screen before the state is cleared.
		if (mIsAutoCreate)
		{
			mTvAddRecord.performClick();
		}
		mIsAutoCreate = false;
		mAutoCount = 0;
		refreshButtonShow();
	}

	@Override
	public void setHasOptionsMenu(boolean hasMenu)
	{
		super.setHasOptionsMenu(hasMenu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_search_relevance_row, menu);
		MenuItem menuItem = menu.findItem(R.id.menu_search_row);
		// Search is offered only when the rows come from the server.
		menuItem.setVisible(mNeedLoadFromNet);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_search_row:
				// The search screen reads the related sheet detail under the same key as the add
				// flow.
				WeakDataHolder.getInstance().saveData(
						"WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
				// 转到搜索关联页面
				Bundler.workSheetRelevanceRowSearchActivity(mControl, mAppId, mWorkSheetId, mViewId, mRowId, mProjectId,
						WorkSheetRelevanceRowListFragment.class, mControl.mControlId, mHasPermission)
						.mInstanceId(mInstanceId).mWorkId(mWorkId).start(getActivity());
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Subscribe
	public void onEventSearchRlevanceDelete(EventSearchRlevanceDelete event)
	{
		// Removes every row whose id matches one of the rows deleted in search. The iterator's
		// remove avoids a concurrent modification while looping.
		if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
		{
			if (event.selectedList.size() > 0)
			{
				for (WorksheetRecordListEntity deleteEntity : event.selectedList)
				{

					for (Iterator<WorksheetRecordListEntity> iterator = mDataList.iterator(); iterator.hasNext(); )
					{
						WorksheetRecordListEntity entity = iterator.next();
						if (entity.mRowId.equals(deleteEntity.mRowId))
						{
							iterator.remove();
							mAdapter.updateDataList(mDataList);
						}
					}
				}
			}
			mAdapter.notifyDataSetChanged();
			if (mDataList.isEmpty())
			{
				refreshEmpty();
			}
		}
	}

	/**
	 * The host passes the new total and the change in visible rows. Example: allCount 12 with
	 * changeCount +1 and a previous visible count of 7 gives 8 visible and 4 hidden.
	 */
	public void setAllCount(int allCount, int changeCount)
	{
		mAllCount = allCount;
		mTotalVisiableCount += changeCount;
		refreshHideCountShow();
	}

	/**
	 * Stores the host's buttons for onViewCreated, so it must be called before the view is
	 * created. A null argument leaves both fields unchanged.
	 */
	public void setButtonShow(View rlQrCode, View tvAddRecord)
	{
		if (rlQrCode == null || tvAddRecord == null)
		{
			return;
		}
		mOutTvAddRecord = (DrawableBoundsTextView) tvAddRecord;
		mOutRlQrcode = (RelativeLayout) rlQrCode;
	}
}
