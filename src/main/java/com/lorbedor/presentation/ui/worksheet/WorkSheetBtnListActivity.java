/*
 * Shows a dialog-style action panel for one worksheet row. The panel has a two-column grid of
 * custom row buttons, a list of relation controls that hold values, and bottom actions for share,
 * log, delete, copy, print/export and batch. Data arrives one of two ways: from WeakDataHolder
 * under the key constants below when noNeedLoadData is set, or through the presenter via
 * getButtonInfo, whose results reach renderRowBtns, renderRowDetailData, renderWorkSheetDetail,
 * refreshBottomShow and hideRefresh. Most actions either post an MDEventBus event carrying mClass
 * and mEventBusId or open another activity, and then close this one with finishView.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetBtnListActivity extends BaseActivityV2 implements IWorkSheetBtnListView {
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * When true, renderRowBtns ignores all buttons, hideRefresh hides the relevance list and shows
     * the log action, and share posts EventWorkSheetRowShare instead of building the share itself.
     */
    @Arg
    boolean isFromRowDetail;// 是否是从某个记录详情页面跳转过来的
    @Arg
    String mRowId;
    @Arg
    String mRowName;
    @Arg
    Class mClass;
    /**
     * Selects the cached path in initData: everything is read from WeakDataHolder and the
     * presenter is never asked for button info.
     */
    @Arg
    @Required(false)
    boolean noNeedLoadData;
    @Arg
    String mEventBusId;
    /**
     * Only consulted when isEmptySunWorkSheet is set, in which case it alone decides whether
     * delete is shown.
     */
    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission;
    @Arg
    @Required(false)
    boolean mIsLongClick;
    /**
     * Overwritten by renderRowDetailData from the row's allowEdit, then forwarded to the relevance
     * row list screen.
     */
    @Arg
    @Required(false)
    boolean mAllowEditRow;
    /**
     * When true, setView hides the batch action.
     */
    @Arg
    @Required(false)
    boolean mHidePiliang;
    /**
     * When true, refreshBottomShow hides the whole bottom action bar, whatever the other flags
     * say.
     */
    @Arg
    @Required(false)
    boolean isMoreEntityClick;
    /**
     * Hides the relevance list in hideRefresh; refreshBottomShow hides the log for it, but the
     * isFromRowDetail check that follows sets log visibility again.
     */
    @Arg
    @Required(false)
    boolean isFromBin;
    /**
     * Hides share in setView and makes delete visibility depend only on mHasEditSunRowPermission.
     */
    @Arg
    @Required(false)
    boolean isEmptySunWorkSheet;

    @Inject
    IWorkSheetBtnListPresenter mPresenter;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_relevance)
    RecyclerView mRecyclerViewRelevance;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_log)
    LinearLayout mLlLog;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_bottom_action)
    LinearLayout mLlBottomAction;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.top_empty)
    View mTopEmpty;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;
    @BindView(R.id.iv_divider)
    View mIvDivider;
    @BindView(R.id.iv_divider2)
    View mIvDivider2;
    @BindView(R.id.ll_print_output)
    LinearLayout mLlPrintOutput;
    @BindView(R.id.ll_copy)
    LinearLayout mLlCopy;
    private WorkSheetBtnListAdapter mAdapter;
    /**
     * Backs the button grid adapter by reference; renderRowBtns appends to it, and the same list
     * object is handed to batch events.
     */
    private ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    /**
     * Null until detail arrives; share, delete visibility and the relevance navigation all read
     * it.
     */
    private RowDetailData mRowDetailData;
    private AppDetailData mAppDetailData;
    /**
     * Passed unchanged to the record detail screen opened after a copy.
     */
    private int mGetType = 1;
    private String mViewId;
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Key prefixes for WeakDataHolder: a caller stores data under prefix plus id before starting
     * with noNeedLoadData, and initData reads the same keys; note that app detail is read under
     * WorkSheetDataId plus mAppId.
     */
    public static final String WorkSheetDataId = "WorkSheetDataId";
    public static final String RowDetailDataId = "RowDetailDataId";
    public static final String RowBtnsDataId = "RowBtnsDataId";
    public static final String AppDataId = "AppDataId";
    /**
     * Prefix for the control list read in setView as LongClickControls plus mRowId.
     */
    public static String LongClickControls = "LongClickControls";
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Relation controls that have a value; the relevance adapter holds this exact list, so it is
     * cleared and refilled in place and never reassigned.
     */
    ArrayList<WorksheetTemplateControl> mRelevanceRowControls = new ArrayList<>();
    /**
     * Every visible relation control, with or without a value; positions in mRelevanceRowControls
     * are mapped back to indexes in this list.
     */
    ArrayList<WorksheetTemplateControl> mAllRelevanceRowControls = new ArrayList<>();
    @BindView(R.id.ll_piliang)
    LinearLayout mLlPiLiang;
    private WorkSheetBtnRelevanceListAdapter mRelevanceAdapter;
    /**
     * Input to handleRelevanceControls, first read from WeakDataHolder and later replaced by the
     * row's receiveControls.
     */
    ArrayList<WorksheetTemplateControl> mAllControls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_btn_list_dialog;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void setView() {
        // A missing or wrongly typed entry leaves mAllControls null; handleRelevanceControls then
        // fails inside its loop, swallows the error, and leaves both relevance lists empty.
        try {
            Object object = WeakDataHolder.getInstance().getData(LongClickControls + mRowId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to an empty string when no view was passed; mViewId is sent with delete,
        // share and relevance navigation.
        mViewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mTvRowName.setText(mRowName);
        if (isEmptySunWorkSheet) {
            mLlShare.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8f), 2));
        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // The lists are filled before the adapter is attached, so no notify call is needed here.
        handleRelevanceControls();
        mRecyclerViewRelevance.setLayoutManager(new LinearLayoutManager(this));
        mRelevanceAdapter = new WorkSheetBtnRelevanceListAdapter(mRelevanceRowControls);
        mRecyclerViewRelevance.setAdapter(mRelevanceAdapter);
        // Must come after both adapters exist, because it sets their click listeners.
        initClick();
        if (mHidePiliang) {
            mLlPiLiang.setVisibility(View.GONE);
        }
    }

    // Collects the visible relation controls; those with a value are listed in the relevance list
    private void handleRelevanceControls() {

        try {
            // Clearing instead of reassigning keeps the adapter's reference valid when this runs
            // again from renderRowDetailData.
            if (mAllRelevanceRowControls != null && mAllRelevanceRowControls.size() > 0) {
                mAllRelevanceRowControls.clear();
            }
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0) {
                mRelevanceRowControls.clear();
            }

            for (WorksheetTemplateControl control : mAllControls) {
                // Controls hidden by the current view are skipped before permission parsing.
                if (mWorkSheetView != null && mWorkSheetView.mHideControlIds != null
                        && !mWorkSheetView.mHideControlIds.isEmpty()
                        && mWorkSheetView.mHideControlIds.contains(control.mControlId)) {
                    continue;
                }
                control.parseFiledPermission(2);

                // Only controls with filedPermissionView set are considered, and only if they are
                // type 34, or type 29 with mEnumDefault 2.
                if (control.filedPermissionView
                        && ((control.mType == 29 && control.mEnumDefault == 2) || control.mType == 34)) {
                    if (control.mType == 34) {
                        mAllRelevanceRowControls.add(control);
                        // Empty, "[]" and "0" all count as no value. Example: a type 34 control
                        // with value "[]" goes into mAllRelevanceRowControls only, while one with
                        // a real value also goes into mRelevanceRowControls.
                        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                            mRelevanceRowControls.add(control);
                        }
                    } else {
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            int showType = control.mWorkSheetRowAdvanceSetting.showtype;
                            // Type 29 controls with showtype 3 or 1 are only marked
                            // mRelevanceLoaded and kept out of both lists; any other showtype, or
                            // no advance setting, follows the same value rule as type 34.
                            if (showType == 3) {
                                control.mRelevanceLoaded = true;
                            } else if (showType == 1) {
                                control.mRelevanceLoaded = true;
                            } else {
                                mAllRelevanceRowControls.add(control);
                                if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                                    mRelevanceRowControls.add(control);
                                }
                            }
                        } else {
                            mAllRelevanceRowControls.add(control);
                            if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                                mRelevanceRowControls.add(control);
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderCompany(Company company) {

        // The notice dialog replaces the print/export screen only when the OEM check passes and
        // versionType is neither 2 nor 3; a null mLicenseVersion goes straight to the screen.
        if (OemTypeEnumBiz.isLorbeDor() && company.mLicenseVersion != null && company.mLicenseVersion.versionType != 2 && company.mLicenseVersion.versionType != 3) {
            new DialogBuilder(this).showNegativeButton(false).showPositiveButton(true).positiveColor(res().getColor(R.color.blue_lorbedor)).positiveText(R.string.i_see).content(R.string.print_need_update_company_tips).show();
        } else {
            Bundler.selectRowPrintExportModelActivity(mAppId, mWorkSheetId, mWorkSheetView, mRowId, mRowName, mClass, mEventBusId, mProjectId).start(this);
        }

    }

    private void initClick() {
        RxViewUtil.clicks(mLlPrintOutput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Print/export asks the presenter for the company only when a project id is known,
                // otherwise the tap does nothing; the answer comes back in renderCompany.
                if (!TextUtils.isEmpty(mProjectId)) {
                    mPresenter.getCurrentCompany(mProjectId);
                }
            }
        });
        RxViewUtil.clicks(mLlPiLiang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Posts the view id and the current button list, then closes.
                MDEventBus.getBus().post(new EventBtnBatchActionClick(mWorkSheetView.viewId, mDataList));
                finishView();
            }
        });
        // Taps on either of these two views simply close the activity.
        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mTopEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped button is not run here; it is posted with the row id, mClass,
                // mEventBusId and the row detail, and the activity closes.
                MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, mDataList.get(position), mClass, mEventBusId, mRowDetailData));
                finishView();
            }
        });
        mRelevanceAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both lists go through WeakDataHolder before the relevance screen starts, and the
                // tapped position is mapped to the full list. Example: with all = [A (empty), B
                // (has value)] and shown = [B], tapping position 0 passes index 1.
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mAllRelevanceRowControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + mRowId, getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(),
                        mAllowEditRow, mProjectId, mAllRelevanceRowControls.indexOf(mRelevanceRowControls.get(position)), mAppId, mViewId)
                        .start(WorkSheetBtnListActivity.this);
            }
        });
        RxViewUtil.clicks(mLlShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // From a row detail, sharing is delegated by event; otherwise shareRow builds the
                // share here.
                if (isFromRowDetail) {
                    MDEventBus.getBus().post(new EventWorkSheetRowShare(mRowId, mClass, mEventBusId));
                    finishView();
                } else {
                    shareRow();
                }
            }
        });
        RxViewUtil.clicks(mLlLog).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workSheetRowLogActivity(mWorkSheetId, mRowId).start(WorkSheetBtnListActivity.this);
                finishView();
            }
        });
        RxViewUtil.clicks(mLlDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String s = "";
                // The confirmation body stays empty unless the panel was opened by a long click;
                // the presenter reports success through deletesSuccess.
                if (mIsLongClick) {
                    s = res().getString(R.string.longclikc_delete_row_tips);
                }
                new DialogBuilder(WorkSheetBtnListActivity.this)
                        .title(R.string.delete_row_title)
                        .content(s)
                        .positiveColor(res().getColor(R.color.red))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.deleteRow(mWorkSheetId, mRowId, mViewId, mAppId);
                            }
                        }).show();
            }
        });
        RxViewUtil.clicks(mLlCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(WorkSheetBtnListActivity.this)
                        .positiveText(R.string.copy)
                        .title(R.string.ask_copy_row)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The presenter reports success through copyRowSuccess.
                                mPresenter.copyRow(mWorkSheetId, mRowId);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void copyRowSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Expects at least one created record, since get(0) is read unconditionally. From a row
        // detail it also opens the copy's detail page; in every case it posts the first record
        // with the history entity, shows a toast and closes.
        if (isFromRowDetail) {
            WorksheetRecordListEntity entity = worksheetRecordListEntities.get(0);
            Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2)
                    .mRowId(entity.mRowId)
                    .mSourceId(mWorkSheetId)
                    .isFromHistoryList(true)
                    .mClass(WorkSheetRecordHistoryListActivity.class)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .start(this);
        }
        MDEventBus.getBus().post(new EventCopyRowsSuccess(mWorkSheetId, mRowId, worksheetRecordListEntities.get(0), workSheetRecordHistoryEntity));
        util().toastor().showToast(R.string.copy_success);
        finishView();
    }

    private RowDetailData getRowDetailDataDymanic() {
        RowDetailData rowDetailData = new RowDetailData();
        if (mControls != null) {
            // ArrayList.clone is shallow, so the receiver gets its own list holding the same
            // control objects; a null mControls gives an empty list.
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
        } else {
            rowDetailData.receiveControls = new ArrayList<>();
        }
        return rowDetailData;
    }

    private void shareRow() {
        String shareImageUrl = "";
        // Lookup errors are swallowed and treated as no cover, which leads to the rendered card
        // below.
        try {
            if (mRowDetailData != null && mRowDetailData.mWorkSheetView != null
                    && !TextUtils.isEmpty(mRowDetailData.mWorkSheetView.coverCid)) {
                shareImageUrl = WorkSheetControlUtils.getCoverImageUrlByControlId(mRowDetailData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(shareImageUrl)) {
            if (mRowDetailData != null) {
                // Inflates the card into mLlShareContainer, which needs mWorkSheetDetail and
                // mAppDetailData to be non-null; Color.parseColor throws IllegalArgumentException
                // for a malformed iconColor.
                View view = LayoutInflater.from(WorkSheetBtnListActivity.this).inflate(R.layout.layout_no_cover_detail_row_share, mLlShareContainer, true);
                LinearLayout mLlBg = (LinearLayout) view.findViewById(R.id.ll_bg);
                ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
                TextView mTvIcon = (TextView) view.findViewById(R.id.tv_worksheet_name);
                mTvIcon.setText(mWorkSheetDetail.mName);
                ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(mAppDetailData.iconColor));
                ImageLoader.displayImageWithGlide(this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mIvIcon.setImageBitmap(bitmap);
                        // Posting to the container delays the capture until after the icon bitmap
                        // is set, so the captured view includes it.
                        mLlShareContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                AppUtil.saveViewToBimapCallBack(mLlShareContainer, WorkSheetBtnListActivity.this, "#ffffff", new PixelShot.PixelShotListener() {
                                    @Override
                                    public void onPixelShotSuccess(String path) {
                                        String mWorkSheetId = WorkSheetBtnListActivity.this.mWorkSheetId;
                                        // isShareRangeGroup is true only when shareRange equals 2.
                                        boolean isShareRangeGroup = mRowDetailData.shareRange == 2;
                                        Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId, isShareRangeGroup, "", "", "")
                                                .mRowId(mRowId)
                                                .mWorksheetName(mRowName)
                                                .mAppId(mAppId)
                                                .mViewId(mViewId)
                                                .mSelectionId(mRowDetailData.groupId)
                                                .enterAnimRes(R.anim.window_enter_from_bottom)
                                                .exitAnimRes(R.anim.window_exit_to_bottom)
                                                .mImageUrl(path).start(WorkSheetBtnListActivity.this);
                                    }

                                    @Override
                                    public void onPixelShotFailed() {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        } else {
            if (mRowDetailData != null) {
                String mWorkSheetId = this.mWorkSheetId;
                boolean isShareRangeGroup = mRowDetailData.shareRange == 2;
                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId, isShareRangeGroup, "", "", "")
                        .mRowId(mRowId)
                        .mWorksheetName(mRowName)
                        .mAppId(mAppId)
                        .mViewId(mViewId)
                        .mSelectionId(mRowDetailData.groupId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mImageUrl(shareImageUrl).start(this);
            }
        }
        // Runs as soon as the load or screen start is requested, without waiting for the icon
        // callback; with no row detail nothing opens, but the panel still closes.
        finishView();
    }

    @Override
    public void deletesSuccess(String rowId) {
        // Posts the row id the presenter passes back, then closes.
        MDEventBus.getBus().post(new EventDeleteRow(rowId));
        finishView();
    }

    @Override
    protected void initData() {
        if (noNeedLoadData) {
            try {
                // hideRefresh runs first here, so its divider checks see the lists as they were
                // before the cached buttons and detail are rendered.
                hideRefresh();
                try {
                    mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDataId + mWorkSheetId);
                    mAppDetailData = (AppDetailData) WeakDataHolder.getInstance().getData(WorkSheetDataId + mAppId);
                    mRowDetailData = (RowDetailData) WeakDataHolder.getInstance().getData(RowDetailDataId + mRowId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This cast sits outside the inner try, so a failure here is caught by the outer
                // one and skips all the refresh calls below.
                ArrayList<WorkSheetRowBtn> datalist = (ArrayList<WorkSheetRowBtn>) WeakDataHolder.getInstance().getData(RowBtnsDataId + mRowId);
                if (datalist != null) {
                    renderRowBtns(datalist);
                }
                if (mRowDetailData != null) {
                    // With cached detail present, the batch action is always hidden.
                    mLlPiLiang.setVisibility(View.GONE);
                    renderRowDetailData(mRowDetailData);
                }

                // Order matters: refreshBottomShow makes share and log visible first, then
                // refreshSwitchShow may hide them, then copy may be shown.
                refreshBottomShow();
                refreshSwitchShow();
                refreshCopyShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Presenter path; results come back through the render and refresh callbacks.
            mPresenter.getButtonInfo(mAppId, mWorkSheetId, mViewId, mRowId);
        }
    }

    private void refreshCopyShow() {
        // Copy needs a row id and allowAdd; this method only ever shows it, never hides it.
        if (!TextUtils.isEmpty(mRowId) && mWorkSheetDetail != null && mWorkSheetDetail.allowAdd) {
            mLlCopy.setVisibility(View.VISIBLE);
        }
    }

    private void refreshSwitchShow() {
        // Switches are parsed only when present; a closed switch hides share or log, and nothing
        // here shows them again.
        if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
            mWorkSheetDetail.parseSwitch();
            if (!mWorkSheetDetail.mSwitchRowShareOpen) {
                mLlShare.setVisibility(View.GONE);
            }
            if (!mWorkSheetDetail.mSwitchRowLogOpen) {
                mLlLog.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
        mWorkSheetDetail = workSheetDetail;
        this.mAppDetailData = appDetailData;
        refreshSwitchShow();
        refreshCopyShow();
    }

    @Override
    public void startProcessResult(Boolean yes, WorkSheetRowBtn mBtn) {

    }

    @Override
    public void refreshBottomShow() {
        mLlBottomAction.setVisibility(View.VISIBLE);
        mLlLog.setVisibility(isFromBin ? View.GONE : View.VISIBLE);

        // Delete is shown only when the row detail allows it; for an empty sub-worksheet, the
        // permission flag below overrides that result.
        mLlDelete.setVisibility((mRowDetailData != null && mRowDetailData.allowDelete) ? View.VISIBLE : View.GONE);
        if (isEmptySunWorkSheet) {
            mLlDelete.setVisibility(mHasEditSunRowPermission ? View.VISIBLE : View.GONE);
        }
        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
        if (isMoreEntityClick) {
            mLlBottomAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        // From a row detail, the button grid is never filled.
        if (isFromRowDetail) {
            return;
        }
        if (workSheetRowBtns != null) {
            // Appends rather than replaces, so each call adds to the existing list; the grid is
            // shown only for a non-empty list and never hidden here.
            mDataList.addAll(workSheetRowBtns);
            mAdapter.notifyDataSetChanged();
            if (workSheetRowBtns.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void renderRowDetailData(RowDetailData rowDetailData) {
        mRowDetailData = rowDetailData;
        // Server values replace the launch arguments mAllowEditRow and mProjectId, and the row's
        // controls become the input for rebuilding the relevance lists.
        mAllowEditRow = mRowDetailData.allowEdit;
        mProjectId = rowDetailData.mProjectId;
        this.mControls = rowDetailData.receiveControls;
        mAllControls = mControls;
        handleRelevanceControls();
        mRelevanceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 8.0 (API 26) the portrait lock is skipped; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding after super.onCreate relies on the layout already being set by the base class.
        ButterKnife.bind(this);
    }

    @Override
    public void hideRefresh() {
        mProgressBar2.setVisibility(View.GONE);
        // Each divider appears only when the list above it has items, and only when the relevance
        // list itself is shown.
        if (isFromRowDetail || isFromBin) {
            mRecyclerViewRelevance.setVisibility(View.GONE);
        } else {
            mRecyclerViewRelevance.setVisibility(View.VISIBLE);
            if (mDataList != null && mDataList.size() > 0) {
                mIvDivider.setVisibility(View.VISIBLE);
            }
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0) {
                mIvDivider2.setVisibility(View.VISIBLE);
            }
        }
        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the workflow for this single row; the button's disable flag is set on the same object
     * passed to the presenter.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn) {
        ArrayList<String> mRowIds = new ArrayList<>();
        mRowIds.add(mRowId);
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, mRowIds, btn);
    }

    private void handleCustomBtnClick(WorkSheetRowBtn mBtn) {
    }

    /**
     * Linear search over mControls by control id; returns null when no control matches.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        for (WorksheetTemplateControl templateControl : mControls) {
            if (templateControl.mControlId.equals(controlId)) {
                return templateControl;
            }
        }
        return null;
    }

    /**
     * Returns false whenever app detail has not been loaded.
     */
    private boolean isExpire() {
        return mAppDetailData != null ? mAppDetailData.isExpire() : false;
    }

}
