/*
 * Hosts one worksheet row as a tabbed screen. A collapsing header shows the row title, the sheet
 * label and the owner, with a bar of custom row buttons and a comment badge below. A ViewPager
 * holds the detail fragment from setDetailFragment as page 0, then one related-rows list per
 * relation control. initData sends requests through the injected presenter, and the presenter
 * answers through the render callbacks: renderWorkSheetDetail triggers the row fetch, and
 * renderDetail adjusts permissions, redraws the header and hands the controls to
 * handleRelevanceControls, which builds the tabs. EventBus subscribers, filtered by row id,
 * control id or the per-instance mEventBusId, keep tab counts, owner, title, comment count and
 * button clicks in step with other screens.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.AppBarStateChangeListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.NewWorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class WorkSheetRecordDetailTabFragment extends BaseFragmentV2 implements IWorkSheetRecordeDetailTabView {

    /**
     * Number of row buttons drawn inline. renderBtns draws at most this many, and the "more" entry
     * opens the rest; for example, 5 buttons give 3 inline and a badge of 2.
     */
    private static final int MAX_BTN_SHOW_SIZE = 3;

    /**
     * Worksheet id. It is also the suffix of the WeakDataHolder keys read in setView and the first
     * half of the "sheetId|rowId" key used for comment counts.
     */
    @Arg
    String mWorkSheetId;
    /**
     * Template from the arguments. setView replaces it with the WeakDataHolder entry when one
     * exists, and renderWorkSheetDetail replaces it with the fetched template when that is
     * non-null.
     */
    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Sheet metadata. It drives the header sheet label, the view lookup in renderDetail,
     * isWorkSheetNormalType and the error screen name; while it is null, the sheet label is
     * hidden.
     */
    @Arg
    @Required(false)
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    @Required(false)
    public
    WorkSheetRowBtn mWorkSheetRowBtn;
    @Arg
    @Required(false)
    public String mBtnId;
    /**
     * Filled in setView only when the launching screen stored a long-click entity for this sheet
     * id in WeakDataHolder.
     */
    public WorksheetRecordListEntity mLongClickEntity;
    /**
     * Current sheet view. getWorkSheetViewId maps null to an empty id, and renderDetail uses the
     * id to find the view's hidden controls.
     */
    @Arg
    @Required(false)
    WorkSheetView mWorkSheetView;
    /**
     * Row shown here. In workflow mode renderDetail overwrites it with the row id from the fetched
     * data, so later events and requests match the loaded row.
     */
    @Arg
    @Required(false)
    String mRowId;
    @Arg
    @Required(false)
    public String mReverseRelevanceRowId;
    @Arg
    @Required(false)
    String mWorkId;
    @Arg
    @Required(false)
    String mMasterControlId;
    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;
    @Arg
    @Required(false)
    String mSunRowId;
    /**
     * When non-empty, refreshRowTitle shows this text as the collapsed toolbar title instead of
     * the title control value.
     */
    @Arg
    @Required(false)
    String mSunRowTitle;
    /**
     * When non-empty, needLoadUrl opens it in a web view and closes this screen.
     */
    @Arg
    @Required(false)
    String mSharedUrl;
    @Arg
    @Required(false)
    String mRelevanceSourceControlId;
    @Arg
    @Required(false)
    String mRelevanceWorkSheetId;
    @Arg
    @Required(false)
    boolean mIsAddSunRelevance;
    @Arg
    @Required(false)
    int mUpdateSunRowPosition = -1;
    /**
     * Per-control workflow rules. renderDetail applies them to matching controls, and initData
     * forwards them to getWorkFlowDetail.
     */
    @Arg
    @Required(false)
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    @Arg
    @Required(false)
    public boolean mShowContinueCreate;
    @Arg
    @Required(false)
    boolean mNeedUploadSunRelevance;
    /**
     * When set and isWorkSheetNormalType is false, renderDetail forces allowEdit and sets every
     * control's permission strings to "111".
     */
    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission;
    @Arg
    @Required(false)
    public int mAutoCount;
    /**
     * Passed unchanged to getRowById; its initial value is 1.
     */
    @Arg
    int mGetType = 1;
    @Required(false)
    @Arg
    boolean mWorkFlowFinish;
    @Required(false)
    @Arg
    String mSourceWorkSheetId;
    @Required(false)
    @Arg
    String mSourceId;
    @Required(false)
    @Arg
    String mProjectId;
    /**
     * Overwritten by renderWorkSheetDetail with the sheet's appId, so every request made after
     * that callback uses the server value.
     */
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    boolean isFromHistoryList;
    @Arg
    @Required(false)
    String mInstanceId;
    @Arg
    @Required(false)
    boolean mIntoCommentActivity;
    /**
     * Mode selector, mapped in setView to exactly one flag: 1 add, 2 edit, 3 bin, 4 workflow, 5
     * button add, 6 button edit. Any other value sets no flag. isUpdateRow also passes the raw
     * value to parseFiledPermission.
     */
    @Arg
    @Required
    int mSheetRecordType;
    @Arg
    @Required(false)
    Class mClass;
    @Arg
    @Required(false)
    String mMasterRowId;
    @Arg
    @Required(false)
    WorksheetTemplateControl mStageViewGroupControl;

    /**
     * The scan box and the add-record view belong to the relation tabs. Each
     * WorkSheetRelevanceRowListFragment receives them through setButtonShow and decides their
     * visibility in refreshButtonShow.
     */
    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQrcode;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.ll_app_bar_hide_view)
    LinearLayout mLlAppBarHideView;
    @BindView(R.id.ll_right_action)
    LinearLayout mLlRightAction;
    @BindView(R.id.tv_row_title)
    TextView mTvRowTitle;
    @BindView(R.id.tv_work_sheet)
    DrawableBoundsTextView mTvWorkSheet;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;
    @BindView(R.id.tv_owner_title)
    TextView mTvOwnerTitle;
    @BindView(R.id.ll_owner)
    LinearLayout mLlOwner;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.rl_input_action_bar)
    RelativeLayout mRlInputActionBar;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * Bottom button bar. initClick also hands it to the detail fragment. It is hidden while the
     * keyboard is open or while a relation tab is selected.
     */
    @BindView(R.id.ll_btn_list)
    LinearLayout mLlBtnList;
    @BindView(R.id.tv_confirm_input)
    TextView mTvConfirmInput;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.iv_input_down)
    ImageView mIvInputDown;
    @BindView(R.id.iv_input_up)
    ImageView mIvInputUp;
    @BindView(R.id.rl_input_down)
    RelativeLayout mRlInputDown;
    @BindView(R.id.rl_input_up)
    RelativeLayout mRlInputUp;
    @BindView(R.id.iv_ocr)
    ImageView mIvOcr;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_bar_code)
    ImageView mIvBarCode;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_copy_board)
    ImageView mIvCopyBoard;
    @BindView(R.id.ll_quick_input_bar)
    LinearLayout mLlQuickInputBar;
    /**
     * Comment badge. Tapping it opens the comment screen; it is shown only on page 0 while the
     * keyboard is closed.
     */
    @BindView(R.id.rl_comment_num)
    RelativeLayout mRlCommentNum;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.ll_btn_more)
    LinearLayout mLlBtnMore;
    /**
     * Holds the inline button views; renderBtns clears it and rebuilds it on every call.
     */
    @BindView(R.id.ll_btn_container)
    LinearLayout mLlBtnContainer;
    @BindView(R.id.tv_btn_more_num)
    TextView mTvBtnMoreNum;

    @BindView(R.id.line_top)
    View mLineTop;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Injected by Dagger in initInjector. Every server request here goes through it, and the
     * results come back through the IWorkSheetRecordeDetailTabView methods.
     */
    @Inject
    IWorkSheetRecordTabPresenter mPresenter;

    /**
     * Content of page 0. setDetailFragment sets it. renderFragmentsAndRefresh,
     * goToCommentActivity, onContactSelectResultEvent and onEventRowCommentDeleted use it without
     * a null check.
     */
    private WorkSheetRecordDetailFragment mWorkSheetRecordDetailView;
    /**
     * Last list passed to renderBtns. It is null until the first result; the more-button handler,
     * the page listener and the keyboard listener read it.
     */
    private ArrayList<WorkSheetRowBtn> mBtnList;
    /**
     * True while the global-layout listener judges the soft keyboard open. The page listener
     * checks it so that switching tabs does not bring the bottom bars back over the keyboard.
     */
    private boolean mIsKeyBordExpend;
    /**
     * Pages currently in the ViewPager, in tab order: index 0 is the detail fragment and each
     * later index is a relation list. Tab indexes are found through this list, so it has to stay
     * in step with mTabLayout.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Every relation fragment built by the last renderFragmentsAndRefresh, including tabs hidden
     * later; updateRelevanceControls takes hidden tabs back from here.
     */
    private ArrayList<Fragment> mRelevanceFragments = new ArrayList<>();
    /**
     * Relation controls shown as tabs, in sorted order. handleRelevanceControls rebuilds this
     * list, and the relation-row event handlers match event control ids against it.
     */
    private List<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    private List<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    private AppDetailData mAppDetailData;
    private RowDetailData mRowDetailData;
    private WorksheetTemplateControl mTitleControl;
    /**
     * Mode flags set in setView from mSheetRecordType. isAddRecord combines three of them.
     */
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsEditRow;
    private boolean mIsAddRecord;
    private boolean mIsFromWorkFlow; //是否来自工作流
    private boolean mIsFromBin;
    Unbinder unbinder;
    private NewWorkSheetRowListPageAdapter mTabPageAdapter;
    /**
     * Random id for this instance. It is sent with the contact-picker and button-list launches, so
     * the events they return are matched to this fragment and not to other open detail screens.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Comment count shown in the badge. renderCommentCount and deletion events set it;
     * added-comment events increment it.
     */
    private int mTopicCount;
    /**
     * Field permissions from getViewFieldPermission; only the "ownerid" entry is read here. While
     * it is empty, owner editing depends on allowEdit alone and the owner row is not hidden.
     */
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();
    /**
     * Last page index reported by onPageSelected. updateRelevanceControls reselects it after
     * rebuilding the tabs, and the keyboard listener uses it.
     */
    private int mSelectPage;

    /**
     * Relation controls currently meant to be visible, after rule-hidden controls are dropped;
     * updateRelevanceControls hands it to the adapter.
     */
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls = new ArrayList<>();

    /**
     * Last collapse state reported by the app bar listener. It is null before the first report,
     * and in that case onEventUpdateRow leaves the toolbar title alone.
     */
    private AppBarStateChangeListener.State mAppBarState;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_detail_tab;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Pairs with the registration in initInjector; without it the bus would keep calling the
     * subscribers of a destroyed fragment.
     */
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
     * Sets the mode flag, then takes objects that the launching screen left in WeakDataHolder,
     * then wires the click handlers.
     */
    @Override
    protected void setView() {
        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5:
                mIsBtnAddRow = true;
                break;
            case 6:
                mIsBtnEditRow = true;
                break;
            default:
                break;
        }

        // All three keys end with the sheet id, so two screens for the same sheet read the same
        // stored objects.
        Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
        Object detail = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId);
        Object longclickEntity = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + mWorkSheetId);

        try {
            if (object != null) {
                // Each control is replaced by its clone, so later field changes act on copies. The
                // new list is assigned only after every clone succeeds; if any clone throws, the
                // original list stays and the error is logged.
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
                try {
                    ArrayList<WorksheetTemplateControl> mCloneControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                        mCloneControls.add(control.clone());
                    }
                    mWorksheetTemplateEntity.mControls = mCloneControls;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (detail != null) {
                mWorkSheetDetail = (WorkSheetDetail) detail;
            }
            if (longclickEntity != null) {
                mLongClickEntity = (WorksheetRecordListEntity) longclickEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initClick();
    }

    /**
     * Title for the collapsed toolbar. mSunRowTitle comes first; otherwise the formatted title
     * control value, or "unnamed" when the raw value is empty. With neither, the title is left as
     * it was. Exceptions, such as getActivity() returning null after detach, are logged.
     */
    private void refreshRowTitle() {
        try {
            if (!TextUtils.isEmpty(mSunRowTitle)) {
                getActivity().setTitle(mSunRowTitle);
            } else if (mTitleControl != null) {
                String s = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                getActivity().setTitle(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires listeners for the app bar state, the sheet label, the comment badge, the owner row and
     * the more-buttons entry.
     */
    private void initClick() {
        // Skipped when setDetailFragment has not run yet.
        if (mWorkSheetRecordDetailView != null)
            mWorkSheetRecordDetailView.setBtnListView(mLlBtnList);

        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stored so that onEventUpdateRow can decide whether the title belongs in the
                // toolbar.
                mAppBarState = state;

                // Collapsed: the row title moves into the toolbar and pull-to-refresh of a
                // WorkflowDetailActivity host is turned off. The bar casts a 3dp shadow only when
                // relation tabs exist, because the tab strip then sits under it.
                if (state == State.COLLAPSED) {
                    refreshRowTitle();
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mRelevanceControls != null && !mRelevanceControls.isEmpty()) {
                        mAppBar.setElevation(DisplayUtil.dp2Px(3));
                    } else {
                        mAppBar.setElevation(0);
                    }

                } else if (state == State.EXPANDED) {
                    // Expanded: the header itself shows the title, so the toolbar title is cleared
                    // and the host's pull-to-refresh is turned back on.
                    getActivity().setTitle("");
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mAppBar.setElevation(0);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {

            }
        });

        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRecordDetailView != null)
                    mWorkSheetRecordDetailView.onBackWorkSheetClick();
            }
        });

        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToCommentActivity();
            }
        });

        // Ignored for rows from the bin. The sheet opens when the owner may be changed or the
        // owner's contactId differs from "user-undefined", and each of the two menu entries is
        // added only under its own condition.
        RxViewUtil.clicks(mLlOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mIsFromBin) {
                    if (hasChangeOwnerPermission() || (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined"))) {
                        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());

                        if (!mIsFromBin && hasChangeOwnerPermission()) {
                            builder.sheet(R.string.change_owner, R.string.change_owner);
                        }
                        if (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined")) {
                            builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
                        }
                        builder.title(mRowDetailData.ownerAccount.fullName)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.string.change_owner:
                                                // The picker is launched with code 21, the detail
                                                // fragment class and mEventBusId, which
                                                // onContactSelectResultEvent checks when the result
                                                // arrives. The current owner goes into
                                                // mShieldContactList.
                                                ArrayList<Contact> select = new ArrayList<>();
                                                select.add(mRowDetailData.ownerAccount);
                                                Bundler.addressBookSelectActivity(21, WorkSheetRecordDetailFragment.class, mEventBusId)
                                                        .mShieldContactList(select)
                                                        .start(getActivity());
                                                break;
                                            case R.string.look_personal_detail:
                                                Bundler.contactDetailActivity(mRowDetailData.ownerAccount.contactId).start(getActivity());
                                                break;
                                            default:
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        // Acts only with more than three buttons. distinct drops entries equal to earlier ones,
        // and skip(3) leaves those not drawn inline; for example, 5 distinct buttons pass buttons
        // 4 and 5 to the list screen. A choice made there comes back as EventNewWorkSheetBtnClick.
        RxViewUtil.clicks(mLlBtnMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mBtnList != null && mBtnList.size() > MAX_BTN_SHOW_SIZE) {
                    try {

                        Observable.from(mBtnList).distinct().skip(MAX_BTN_SHOW_SIZE).toList().subscribe(new Action1<List<WorkSheetRowBtn>>() {
                            @Override
                            public void call(List<WorkSheetRowBtn> workSheetRowBtns) {
                                Bundler.newWorkSheetBtnListActivity((ArrayList<WorkSheetRowBtn>) workSheetRowBtns, mEventBusId).start(getActivity());
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Does nothing until renderDetail has stored row data. The title is empty without a title
     * control, "unnamed" for an empty value, and the formatted value otherwise. The app, view,
     * sheet and row ids go along as Gson JSON, with an empty view id when no view was passed.
     */
    private void goToCommentActivity() {
        if (mRowDetailData != null) {
            String title = "";
            if (mTitleControl != null) {
                if (TextUtils.isEmpty(mTitleControl.value)) {
                    title = getString(R.string.unnamed);
                } else {
                    title = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                }
            }

            WorkSheetModularIds workSheetModularIds = new WorkSheetModularIds();
            workSheetModularIds.appId = mAppId;
            workSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
            workSheetModularIds.sheetId = mWorkSheetId;
            workSheetModularIds.recordId = mRowId;
            Bundler.workSheetCommentFileActivity(mWorkSheetId, mRowId, title, WorkSheetRecordDetailFragment.class, mRowDetailData.titleName, false, mRowDetailData.titleName, new Gson().toJson(workSheetModularIds))
                    .mMemberJson(WorkSheetControlUtils.getAllMemberJson(mRowDetailData.receiveControls))
                    .mProjectId(mWorkSheetRecordDetailView.getProjectId())
                    .start(getActivity());
        }
    }

    /**
     * Accepts only results addressed to the detail fragment class and to this instance's
     * mEventBusId; the detail fragment then sends the owner update for this row.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        if (WorkSheetRecordDetailFragment.class.equals(contactSelectResultEvent.mClass) && TextUtils.equals(mEventBusId, contactSelectResultEvent.mId)) {
            mWorkSheetRecordDetailView.updateNewRowOwner(mWorkSheetId, mRowId, contactSelectResultEvent.getSingleSelectedContact(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
        }
    }

    /**
     * Applies an owner change for this row to the cached row data and redraws the header. If the
     * event comes before row data loads, the null access is caught and logged, so the event is
     * dropped.
     */
    @Subscribe
    public void onEventNewUpdateRowOwner(EventNewUpdateRowOwner event) {
        try {
            if (event.rowId.equals(mRowId)) {
                mRowDetailData.ownerAccount = event.newOwner;
                refreshHeaderView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False until row data exists. Otherwise it requires allowEdit and, when an "ownerid"
     * permission was received, that the permission is neither notEdit nor notRead. For example,
     * allowEdit true with notRead true gives false.
     */
    private boolean hasChangeOwnerPermission() {
        if (mRowDetailData != null) {
            WorkSheetControlPermission controlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");
            boolean hasEditOwnerPermission = true;
            if (controlPermission != null) {
                hasEditOwnerPermission = !(controlPermission.notEdit || controlPermission.notRead);
            }
            return mRowDetailData.allowEdit && hasEditOwnerPermission;
        }

        return false;
    }

    /**
     * Rebuilds both fragment lists and the pager. Page 0 is the detail fragment, followed by one
     * relation list per entry of mRelevanceControls in sorted order. The adapter gets the same
     * control list, so tab i > 0 shows control i - 1.
     */
    private void renderFragmentsAndRefresh() {

        mFragments.clear();
        mRelevanceFragments.clear();

        // The detail fragment receives the quick-input bar before it becomes page 0.
        mWorkSheetRecordDetailView.setInputViews(mRlInputActionBar);
        mFragments.add(mWorkSheetRecordDetailView);
        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            for (WorksheetTemplateControl control : mRelevanceControls) {
                ArrayList<WorksheetTemplateControl> relevanceFiledControls = new ArrayList<>();

                if (!CollectionUtil.isEmpty(mMultiRelevacenFiledControls)) {
                    for (WorksheetTemplateControl relevanceFiled : mMultiRelevacenFiledControls) {
                        if (relevanceFiled.mDataSource.contains(control.mControlId)) {
                            relevanceFiledControls.add(relevanceFiled);
                        }
                    }
                }

                // The row data and each control are saved in WeakDataHolder, keyed by row id and
                // by "control" plus the control id.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + mRowId, mRowDetailData);
                WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);

                // Edit right for one tab. From the bin it is never granted. Otherwise it needs the
                // row's allowEdit and the control's mCanEditable, plus filedPermissionEdit (parsed
                // with mode 2) when permissions are set. For example, allowEdit true, mCanEditable
                // true and filedPermissionEdit false give a read-only tab.
                boolean mHasPermission = mIsFromBin ? false : mRowDetailData.allowEdit;
                boolean hasEditPermission = mHasPermission && control.mCanEditable;

                if (!TextUtils.isEmpty(control.controlPermissions)) {
                    control.parseFiledPermission(2);
                    hasEditPermission = control.filedPermissionEdit && mHasPermission && control.mCanEditable;
                }

                // Each list loads its own rows from the network and keeps its own add button
                // hidden; it drives the shared scan and add views given through setButtonShow.
                WorkSheetRelevanceRowListFragment fragment = Bundler.workSheetRelevanceRowListFragment(mWorkSheetId, mRowId, control.mControlId, hasEditPermission, mProjectId, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .mNeedLoadFromNet(true)
                        .mNeedUploadData(true)
                        .mNeedHideAddRecord(true)
                        .create();
                fragment.setButtonShow(mRlQrcode, mTvAddRecord);
                mFragments.add(fragment);
                mRelevanceFragments.add(fragment);
            }

        }

        // The built-in indicator is hidden because the custom tab views draw the selected state
        // with their own colors and underline view.
        mTabLayout.setSelectedTabIndicatorHeight(0);

        // mRelevanceControls is created as an ArrayList and reassigned nowhere, so the cast holds.
        mTabPageAdapter = new NewWorkSheetRowListPageAdapter(getChildFragmentManager(), getActivity(), (ArrayList<WorksheetTemplateControl>) mRelevanceControls, mFragments, mViewPager);
        mViewPager.setAdapter(mTabPageAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(mFragments.size());//设置缓存界面数量为子fragment数量，这样能避免每次都出现加载
        // Posted to a later main-loop pass, so the scan and add views start hidden on page 0 once
        // this setup has finished.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mIvQrCode.setVisibility(View.GONE);
                mTvAddRecord.setVisibility(View.GONE);
            }
        });

        // setupWithViewPager makes one tab per adapter page, so tab i matches mFragments index i;
        // null tabs are skipped.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
        }

        // Selecting a tab colors its name and count with the selected color resource and shows the
        // underline; unselecting turns them gray and hides the underline. Selection also moves the
        // pager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    View mViewLine = view.findViewById(R.id.view_line);
                    TextView mTvSize = (TextView) view.findViewById(R.id.tv_size);
                    if (tvName != null) {
                        tvName.setTextColor(res().getColor(R.color.blue_lorbedor));
                        mTvSize.setTextColor(res().getColor(R.color.blue_lorbedor));
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }

                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView mTvSize = (TextView) view.findViewById(R.id.tv_size);
                    View mViewLine = view.findViewById(R.id.view_line);
                    if (tvName != null) {
                        tvName.setTextColor(res().getColor(R.color.text_gray_75));
                        mTvSize.setTextColor(res().getColor(R.color.text_gray_75));
                        mViewLine.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 brings back the comment badge, and the button bar when buttons exist, unless
            // the keyboard is open, and it hides the relation controls. Any other page hides the
            // page-0 bars, changes the background and lets that tab's fragment show its controls
            // while the keyboard is closed.
            @Override
            public void onPageSelected(int i) {
                mSelectPage = i;
                if (i == 0) {
                    if (mIsKeyBordExpend) {
                        mRlCommentNum.setVisibility(View.GONE);
                    } else {
                        mRlCommentNum.setVisibility(View.VISIBLE);
                        if (mBtnList != null && mBtnList.size() > 0) {
                            mLlBtnList.setVisibility(View.VISIBLE);
                        }
                    }
                    mRlQrcode.setVisibility(View.GONE);
                    mTvAddRecord.setVisibility(View.GONE);
                    mViewPager.setBackgroundColor(res().getColor(R.color.white));
                } else {
                    mViewPager.setBackgroundColor(res().getColor(R.color.bg_chat));
                    mLlBtnList.setVisibility(View.GONE);
                    mRlCommentNum.setVisibility(View.GONE);
                    if (mIsKeyBordExpend) {
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                    } else {
                        if (mFragments.get(i) instanceof WorkSheetRelevanceRowListFragment) {
                            ((WorkSheetRelevanceRowListFragment) mFragments.get(i)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // An empty relation list leaves only the detail page, with no tab strip and a flat app
        // bar.
        if (mRelevanceControls != null && !mRelevanceControls.isEmpty()) {
            mTabLayout.setVisibility(View.VISIBLE);
            mAppBar.setElevation(DisplayUtil.dp2Px(3));
        } else {
            mTabLayout.setVisibility(View.GONE);
            mAppBar.setElevation(0);
        }
    }

    /**
     * Requests nothing in the add and button modes. Workflow mode fetches only the workflow
     * detail. Other modes fetch field permissions, sheet info, buttons and, outside the bin, the
     * comment count.
     */
    @Override
    protected void initData() {
        if (mFragments != null) {
            mFragments.clear();
        }
        if (mRelevanceFragments != null) {
            mRelevanceFragments.clear();
        }
        if (!isAddRecord()) {
            if (mIsFromWorkFlow) {
                mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
            } else {
                mPresenter.getViewFieldPermission(mWorkSheetId, mAppId, getWorkSheetViewId());
                // Its result reaches renderWorkSheetDetail, which then loads the row.
                mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null);
                refreshBtn();
                if (!mIsFromBin) {
                    // The topic key joins sheet and row with "|"; for example, sheet "a" and row
                    // "b" give "a|b".
                    mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
                }
            }
        }
    }

    /**
     * 获取按钮
     */
    public void refreshBtn() {
        // The result comes back through renderBtns, which rebuilds the button bar.
        mPresenter.getButtonInfo(mAppId, mWorkSheetId, getWorkSheetViewId(), mRowId);
    }

    /**
     * A null result keeps the previous list.
     */
    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        if (workSheetControlPermissions != null) {
            mControlPermissions = workSheetControlPermissions;
        }
    }

    /**
     * Makes the badge visible whatever the current page or keyboard state, then stores and prints
     * the count.
     */
    @Override
    public void renderCommentCount(int count) {
        mRlCommentNum.setVisibility(View.VISIBLE);
        mTopicCount = count;
        refreshCount();
    }


    /**
     * Skipped in the add modes; both branches print the count in decimal.
     */
    private void refreshCount() {
        if (!isAddRecord()) {
            if (mTopicCount == 0) {
                mTvCommentNum.setText("0");
            } else {
                mTvCommentNum.setText(String.valueOf(mTopicCount));
            }
        }
    }

    /**
     * True for types 1, 5 and 6. These modes skip the loads in initData and the tab building in
     * handleRelevanceControls.
     */
    @Override
    public boolean isAddRecord() {
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    /**
     * Caches the sheet, takes its template when present and its appId in every case, then loads
     * the row unless an add mode is active. In workflow mode the row is fetched only when the
     * caller passes getRowById true.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById) {
        mWorkSheetDetail = workSheetDetail;
        if (mWorkSheetDetail.template != null) {
            mWorksheetTemplateEntity = mWorkSheetDetail.template;
        }

        mAppId = mWorkSheetDetail.appId;

        if (!isAddRecord()) {
            if (getRowById || !mIsFromWorkFlow) {
                getRowByID();
            }
        }
    }

    /**
     * 获取明细
     */
    private void getRowByID() {
        // The last argument tells the presenter whether a button mode is active.
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnAddRow || mIsBtnEditRow);
    }

    private String getWorkSheetViewId() {
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void intoErrorActivity(int resultCode) {
        // Opens the error screen with the sheet's entity name, or the generic row label when none
        // is known, then closes this screen.
        Bundler.workSheetRowErrorActivity(resultCode).mEntityName(mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mEntityname) ? mWorkSheetDetail.mEntityname : getString(R.string.work_sheet_row)).start(getActivity());
        finishView();
    }

    /**
     * Without a shared URL nothing happens and this screen stays open.
     */
    @Override
    public void needLoadUrl() {
        if (!TextUtils.isEmpty(mSharedUrl)) {
            Bundler.webViewActivity(mSharedUrl, null, null).mNoParseUrlLoad(true).start(getActivity());
            finishView();
        }
    }

    /**
     * False when the sheet detail is missing or its type is 2.
     */
    private boolean isWorkSheetNormalType() {
        return mWorkSheetDetail != null && mWorkSheetDetail.type != 2;
    }

    /**
     * Prepares the fetched row in order: the view's hidden controls, forced sub-row rights,
     * editability from allowEdit, permission strings, workflow properties; then it strips marked
     * controls, redraws the header and builds tabs. The title control is cloned before marked
     * controls are removed, so a hidden title still feeds the header.
     */
    @Override
    public void renderDetail(RowDetailData rowDetailData) {
        try {
            // Runs only with a view id and a loaded sheet whose view list contains that id.
            if (!TextUtils.isEmpty(getWorkSheetViewId()) && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
                WorkSheetView view = null;
                for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
                    if (getWorkSheetViewId().equals(workSheetView.viewId)) {
                        view = workSheetView;
                        break;
                    }
                }
                // For each hidden id, a matching control with attribute 1 is marked for removal,
                // and every matching control gets its first permission character set to '0', so
                // "111" becomes "011". An empty permission becomes "011".
                if (view != null && view.mHideControlIds != null && view.showControls != null) {
                    if (!view.mHideControlIds.isEmpty()) {
                        for (String hideControlId : view.mHideControlIds) {
                            for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                WorksheetTemplateControl control = iterator.next();
                                if (control.mControlId.equals(hideControlId) && control.mAttribute == 1) {
                                    control.needRemove = true;
                                }
                                if (control.mControlId.equals(hideControlId)) {
                                    if (!TextUtils.isEmpty(control.fieldPermission)) {
                                        control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                        control.fieldPermission = "0" + control.fieldPermission;
                                    } else {
                                        control.fieldPermission = "011";
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When this applies, allowEdit is forced true and both permission strings of every control
        // become "111".
        if (mHasEditSunRowPermission && !isWorkSheetNormalType()) {
            rowDetailData.allowEdit = true;
            if (rowDetailData != null && rowDetailData.receiveControls != null) {
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    control.controlPermissions = "111";
                    control.fieldPermission = "111";
                }
            }
        }

        mRowDetailData = rowDetailData;

        if (mIsFromWorkFlow) {
            mRowId = rowDetailData.rowId;
        }

        // The control with attribute 1 is cloned as the title control, with mType 103 and its own
        // type kept in mOrginType. If several controls have attribute 1, the last one wins.
        for (WorksheetTemplateControl rowControl : rowDetailData.receiveControls) {
            if (rowControl.mAttribute == 1) {
                mTitleControl = rowControl.clone();
                mTitleControl.mType = 103;
                mTitleControl.mOrginType = rowControl.mType; //放入旧的字段类型
            }

            // A row that does not allow editing locks every control.
            if (!mRowDetailData.allowEdit) {
                rowControl.mCanEditable = false;
            }

            // The second character of a three-character string sets mCanEditable, and only on
            // editable rows; for example, "101" makes the control read-only and "111" editable.
            if (!TextUtils.isEmpty(rowControl.controlPermissions) && rowControl.controlPermissions.length() == 3) {
                boolean view = '1' == rowControl.controlPermissions.charAt(0);
                boolean edit = '1' == rowControl.controlPermissions.charAt(1);
                boolean like = '1' == rowControl.controlPermissions.charAt(2);

                if (mRowDetailData.allowEdit) {
                    rowControl.mCanEditable = edit;
                }
            }

            // For a matching control, the control is first made editable and optional. Then
            // property 1 makes it read-only, 2 editable with a colored title, 3 also required, and
            // 4 read-only and disabled; any other value leaves it editable and optional.
            if (mWorkflowFormProperties != null && mWorkflowFormProperties.size() > 0) {
                for (WorkflowFormProperties workflowFormProperty : mWorkflowFormProperties) {
                    if (TextUtils.equals(rowControl.mControlId, workflowFormProperty.mId)) {
                        rowControl.mCanEditable = true;
                        rowControl.mRequired = false;
                        switch (workflowFormProperty.mProperty) {
                            case 1:
                                rowControl.mCanEditable = false;
                                break;
                            case 2:
                                rowControl.mCanEditable = true;
                                rowControl.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 3:
                                rowControl.mCanEditable = true;
                                rowControl.mRequired = true;
                                rowControl.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 4:
                                rowControl.mCanEditable = false;
                                rowControl.mDisable = true;
                                break;
                        }
                        // only the first matching property applies
                        break;
                    }
                }
            }

        }
        // Removal goes through the iterator, so the list can shrink during the walk without a
        // ConcurrentModificationException.
        for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
            WorksheetTemplateControl rowControl = iterator.next();
            if (rowControl.needRemove) {
                iterator.remove();
            }
        }
        refreshHeaderView();

        handleRelevanceControls(rowDetailData.receiveControls);
    }



    /**
     * Redraws the header title, the sheet label and the owner row. The owner row shows only when
     * an owner exists, and an "ownerid" permission with notRead hides it.
     */
    private void refreshHeaderView() {
        refreshHeaderTitleShow();
        mTvWorkSheet.setBackground(res().getDrawable(R.drawable.shape_16_white));
        // In workflow mode a WorkflowDetailActivity host styles the label itself. Otherwise the
        // label gets a tinted background and shows the sheet name through the work_sheet_tag
        // format, or "unnamed" for an empty name.
        if (mIsFromWorkFlow) {
            if (getActivity() instanceof WorkflowDetailActivity) {
                try {
                    ((WorkflowDetailActivity) getActivity()).refreshHeaderShow(mTvWorkSheet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ImageUtil.changeDrawableColor(mTvWorkSheet.getBackground(), Color.parseColor("#ededed"));
            if (mWorkSheetDetail == null) {
                mTvWorkSheet.setVisibility(View.GONE);
            } else {
                mTvWorkSheet.setVisibility(View.VISIBLE);
                mTvWorkSheet.setText(TextUtils.isEmpty(mWorkSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, mWorkSheetDetail.mName));
            }
        }

        if (mRowDetailData == null) {
            mLlOwner.setVisibility(View.GONE);
        } else if (mRowDetailData.ownerAccount == null) {
            mLlOwner.setVisibility(View.GONE);
        } else {
            mLlOwner.setVisibility(View.VISIBLE);
            mTvOwnerTitle.setText(res().getString(R.string.owner) + "：");
            mTvOwner.setText(mRowDetailData.ownerAccount.fullName);
            WorkSheetControlPermission controlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");
            if (controlPermission != null) {
                mLlOwner.setVisibility(controlPermission.notRead ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Fallback order: the formatted title value, then the row's titleName, then "unnamed". A
     * non-empty raw value that formats to an empty string also gives "unnamed".
     */
    private void refreshHeaderTitleShow() {
        if (mTitleControl != null && !TextUtils.isEmpty(mTitleControl.value)) {
            String formatValue = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
            if (TextUtils.isEmpty(formatValue)) {
                mTvRowTitle.setText(res().getString(R.string.unnamed));
            } else {
                mTvRowTitle.setText(formatValue);
            }
        } else if (mRowDetailData != null && !TextUtils.isEmpty(mRowDetailData.titleName)) {
            mTvRowTitle.setText(mRowDetailData.titleName);
        } else {
            mTvRowTitle.setText(res().getString(R.string.unnamed));
        }
    }

    /**
     * Skipped in the add modes. Visible controls with mType 29 and mEnumDefault 2 become tabs,
     * unless their advance setting's showtype is 1 or 3; those are marked loaded and stay inline.
     */
    private void handleRelevanceControls(ArrayList<WorksheetTemplateControl> worksheetTemplateControls) {
        if (!isAddRecord()) {
            mMultiRelevacenFiledControls.clear();
            mRelevanceControls.clear();
            for (WorksheetTemplateControl control : worksheetTemplateControls) {
                control.parseFiledPermission(isUpdateRow());
                if (control.filedPermissionView && control.mType == 29 && control.mEnumDefault == 2) {
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        int showType = control.mWorkSheetRowAdvanceSetting.showtype;
                        if (showType == 3) {
                            control.mRelevanceLoaded = true;
                        } else if (showType == 1) {
                            control.mRelevanceLoaded = true;
                        } else {
                            mRelevanceControls.add(control);
                        }
                    } else {
                        mRelevanceControls.add(control);
                    }
                }
            }

            try {
                // Sorts by the controls' natural ordering; if sorting throws, the list stays in
                // row order and the tabs are still built.
                Collections.sort(mRelevanceControls);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs only when at least one tab exists. Every control with mType 29 and mEnumDefault
            // 2 that has no advance setting or has showtype 2 is removed from the row's list,
            // visible or not, so the detail page does not show it as well as its tab.
            if (mRelevanceControls.size() > 0) {
                for (Iterator<WorksheetTemplateControl> iterator = worksheetTemplateControls.iterator(); iterator.hasNext(); ) {
                    WorksheetTemplateControl control = iterator.next();
                    if (control.mType == 29 && control.mEnumDefault == 2) {
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            int showType = control.mWorkSheetRowAdvanceSetting.showtype;
                            if (showType == 2) {
                                try {
                                    iterator.remove();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            iterator.remove();
                        }
                        if (control.mType == 30) {
                            for (WorksheetTemplateControl relevanceControl : mRelevanceControls) {
                                if (control.mDataSource.contains(relevanceControl.mControlId)) {
                                    mMultiRelevacenFiledControls.add(control.clone());
                                    try {
                                        iterator.remove();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Called even when no tabs were found, so the pager always receives page 0.
            renderFragmentsAndRefresh();
        }
    }

    /**
     * Returns the raw mode number, not a boolean; parseFiledPermission receives it unchanged.
     */
    private int isUpdateRow() {
        return mSheetRecordType;
    }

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
     * Stores page 0 and gives it a back reference to this fragment.
     */
    public void setDetailFragment(WorkSheetRecordDetailFragment workSheetRecordDetailView) {
        mWorkSheetRecordDetailView = workSheetRecordDetailView;
        mWorkSheetRecordDetailView.setDetailTabFragment(this);
    }

    /**
     * Rebuilds the bar on every call. A null or empty list hides it and tells the detail fragment
     * there are no buttons. Otherwise min(3, n) buttons are drawn, and when n > 3 the more entry
     * shows n - 3; for example, 7 buttons draw 3 and show 4. Clicks on disabled buttons are
     * ignored.
     */
    @Override
    public void renderBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mBtnList = workSheetRowBtns;
        mLlBtnContainer.removeAllViews();
        if (workSheetRowBtns == null || workSheetRowBtns.isEmpty()) {
            mLlBtnList.setVisibility(View.GONE);
            if (mWorkSheetRecordDetailView != null) {
                mWorkSheetRecordDetailView.setHasBtn(false);
            }
        } else {
            if (mWorkSheetRecordDetailView != null) {
                mWorkSheetRecordDetailView.setHasBtn(true);
            }
            mLlBtnList.setVisibility(View.VISIBLE);
            if (workSheetRowBtns.size() > MAX_BTN_SHOW_SIZE) {
                mLlBtnMore.setVisibility(View.VISIBLE);
                int moreSize = workSheetRowBtns.size() - MAX_BTN_SHOW_SIZE;
                mTvBtnMoreNum.setText(String.valueOf(moreSize));
            } else {
                mLlBtnMore.setVisibility(View.GONE);
            }
            int maxShowSize = Math.min(MAX_BTN_SHOW_SIZE, workSheetRowBtns.size());
            for (int i = 0; i < maxShowSize; i++) {
                final WorkSheetRowBtn btn = workSheetRowBtns.get(i);
                View view = generateBtnView(btn);
                mLlBtnContainer.addView(view);
                RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!btn.disable) {
                            onBtnClick(btn);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does not run the action here. It posts EventWorkSheetBtnClick addressed to the detail
     * fragment class and event bus id, with the row data attached.
     */
    private void onBtnClick(WorkSheetRowBtn btn) {
        MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, btn, WorkSheetRecordDetailFragment.class, mWorkSheetRecordDetailView.getEventBusId(), mRowDetailData));
    }

    /**
     * Text takes btn.color, which must be a string Color.parseColor accepts or it throws
     * IllegalArgumentException; without a color, the default color resource is used. With an icon,
     * the image loads asynchronously from iconUrl and is tinted on success. Without an icon, a
     * built-in icon is tinted at once.
     */
    private View generateBtnView(WorkSheetRowBtn btn) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_tab_worksheet_btn, mLlBtnContainer, false);
        ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView mBtnName = (TextView) view.findViewById(R.id.btn_name);
        mBtnName.setText(btn.name);


        if (!TextUtils.isEmpty(btn.color)) {
            mBtnName.setTextColor(Color.parseColor(btn.color));
        } else {
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }

        if (!TextUtils.isEmpty(btn.icon)) {
            ImageLoader.displayImageWithGlide(getActivity(), btn.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvIcon.setImageBitmap(bitmap);
                    if (!TextUtils.isEmpty(btn.color)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                    } else {
                        ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                    // Applied again after the tint, because the tint would otherwise replace the
                    // disabled color.
                    handleBtnDisableShow(btn, mIvIcon, mBtnName);
                }

                @Override
                public void onFailed() {

                }
            });
            mIvIcon.setAlpha(1.0f);
        } else {
            mIvIcon.setImageResource(R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.color)) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
            } else {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.blue_lorbedor));
            }
        }
        // Applied at once as well, so a disabled button looks disabled before its icon arrives.
        handleBtnDisableShow(btn, mIvIcon, mBtnName);
        return view;
    }

    /**
     * Disabled buttons stay fully opaque, but their text and icon take the disabled color. Enabled
     * buttons only reset alpha and keep their own tint.
     */
    private void handleBtnDisableShow(WorkSheetRowBtn btn, ImageView mIvIcon, TextView mBtnName) {
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(res().getColor(R.color.worksheet_btn_text_disable));
            try {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon.setAlpha(1.0f);
            mBtnName.setAlpha(1.0f);
        }
    }

    /**
     * A choice from the overflow list screen, matched by this instance's id, follows the same path
     * as an inline click.
     */
    @Subscribe
    public void onEventNewWorkSheetBtnClick(EventNewWorkSheetBtnClick event) {
        if (event.eventBusId.equals(mEventBusId)) {
            onBtnClick(event.workSheetRowBtn);
        }
    }

    /**
     * Adds one to the local count for events with source type 8 and discussion data, when
     * event.check against the detail fragment class and "sheetId|rowId" returns false.
     */
    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId) && event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    /**
     * Takes the total carried by the event instead of subtracting one, so the badge shows the
     * count reported with the deletion.
     */
    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        if (event.check(mWorkSheetRecordDetailView.getThisClass(), mRowId)) {
            mTopicCount = event.count;
            refreshCount();
        }
    }

    /**
     * Tab controls store their data in two ways. With showtype 3, control.value holds the related
     * rows as a JSON list, and the deleted sid is taken out of it. Otherwise the tab shows a count
     * as "(n)", which is lowered here.
     */
    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(event.mControl.mControlId)) {
                if (control.mWorkSheetRowAdvanceSetting != null && control.mWorkSheetRowAdvanceSetting.showtype == 3) {
                    try {
                        ArrayList<WorkSheetRelevanceRowData> newList = new ArrayList<>();
                        // Gson returns null for a null or empty value, hence the empty-list
                        // fallback. The break right after remove ends the loop, so the iterator is
                        // not advanced after the list changes.
                        ArrayList<WorkSheetRelevanceRowData> oriList = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (oriList == null) {
                            oriList = new ArrayList<>();
                        }
                        if (oriList != null && !oriList.isEmpty()) {
                            for (WorkSheetRelevanceRowData rowData : oriList) {
                                if (rowData.sid.equals(event.mDeleteRowId)) {
                                    oriList.remove(rowData);
                                    break;
                                }
                            }
                        }
                        control.value = new Gson().toJson(oriList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Tab 0 is always the detail fragment; the tab index is the position of this
                    // control's fragment in mFragments, which follows the shown tabs.
                    int index = mFragments.indexOf(getFragmentByControlId(control.mControlId));
                    TabLayout.Tab tab = mTabLayout.getTabAt(index);
                    // A control whose tab is hidden gives index -1, and getTabAt(-1) returns null,
                    // which ends the handler with the counts unchanged.
                    if (tab == null) {
                        break;
                    }
                    TextView mTv = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                    // The count is read back from the tab text: "(4)" gives 4, and empty or
                    // unparseable text counts as 0.
                    String countStr = mTv.getText().toString().replace("(", "").replace(")", "");
                    int oriNum = 0;
                    if (!TextUtils.isEmpty(countStr)) {
                        try {
                            oriNum = Integer.parseInt(countStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For example, "(4)" becomes "(3)" and value "3"; a count of 1 or less hides
                    // the number and stores "0".
                    if (oriNum > 1) {
                        mTv.setVisibility(View.VISIBLE);
                        mTv.setText("(" + (oriNum - 1) + ")");
                        control.value = "" + (oriNum - 1);
                    } else {
                        mTv.setVisibility(View.GONE);
                        control.value = "0";
                    }

                    // The list fragment receives the new total with -1 as the change; a parsed
                    // count of 0 passes -1 as the total.
                    try {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(index)).setAllCount(oriNum - 1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Adds the event's row count to the tab number and passes the new total and the change to the
     * list; for example, "(2)" plus 3 rows shows "(5)". control.value is left as it was. A null
     * tab throws inside the try and is logged.
     */
    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    int index = mFragments.indexOf(getFragmentByControlId(control.mControlId));
                    TabLayout.Tab tab = mTabLayout.getTabAt(index);
                    TextView mTv = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                    String countStr = mTv.getText().toString().replace("(", "").replace(")", "");
                    int oriNum = 0;
                    if (!TextUtils.isEmpty(countStr)) {
                        try {
                            oriNum = Integer.parseInt(countStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mTv.setVisibility(View.VISIBLE);
                    mTv.setText("(" + (event.mAddList.size() + oriNum) + ")");
                    try {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(index)).setAllCount(oriNum + event.mAddList.size(), event.mAddList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * With showtype 3 and needUploadData, pairs each source value with the added row at the same
     * index and puts the new entries ahead of the old ones; for example, old [A] with added [B, C]
     * gives [B, C, A]. Other showtypes raise the tab count and store the new total in
     * control.value.
     */
    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    if (control.mWorkSheetRowAdvanceSetting != null && control.mWorkSheetRowAdvanceSetting.showtype == 3) {
                        if (event.needUploadData) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> newList = new ArrayList<>();
                                ArrayList<WorkSheetRelevanceRowData> oriList = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (oriList == null) {
                                    oriList = new ArrayList<>();
                                }
                                if (event.mSourceValues != null && event.mSourceValues.size() > 0) {
                                    for (String sourceValue : event.mSourceValues) {
                                        // indexOf returns the first occurrence, so equal source
                                        // values are all paired with the row id at the first such
                                        // index.
                                        int index = event.mSourceValues.indexOf(sourceValue);
                                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                        rowData.sid = event.mAddList.get(index).getRowId();
                                        rowData.sourcevalue = sourceValue;
                                        newList.add(rowData);
                                    }
                                }
                                if (oriList != null && !oriList.isEmpty()) {
                                    newList.addAll(oriList);
                                }

                                control.value = new Gson().toJson(newList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        int index = mFragments.indexOf(getFragmentByControlId(control.mControlId));
                        TabLayout.Tab tab = mTabLayout.getTabAt(index);
                        TextView mTv = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                        String countStr = mTv.getText().toString().replace("(", "").replace(")", "");
                        int oriNum = 0;
                        if (!TextUtils.isEmpty(countStr)) {
                            try {
                                oriNum = Integer.parseInt(countStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mTv.setVisibility(View.VISIBLE);
                        mTv.setText("(" + (event.mAddList.size() + oriNum) + ")");
                        control.value = "" + (event.mAddList.size() + oriNum);
                        try {
                            ((WorkSheetRelevanceRowListFragment) mFragments.get(index)).setAllCount(oriNum + event.mAddList.size(), event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Detects the soft keyboard from layout changes. The root view height minus the visible frame
     * height, less the status bar height, counts as an open keyboard when it exceeds 200 px.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View myLayout = getActivity().getWindow().getDecorView();

        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                try {
                    mRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = myLayout.getRootView().getHeight();
                    // For example, a root height of 2000 and a visible frame 1100 tall give
                    // heightDiff 900; with a 60 px status bar the keyboard height is 840.
                    int heightDiff = screenHeight - (r.bottom - r.top);
                    if (heightDiff > 100) // if more than 100 pixels, its probably a keyboard...
                    {
                        statusBarHeight = 0;
                    }

                    try {
                        // Reads the platform's internal status_bar_height dimension through
                        // reflection; if that fails, the previous value, which starts at 0, is
                        // used.
                        Class<?> c = Class.forName("com.android.internal.R$dimen");
                        Object obj = c.newInstance();
                        Field field = c.getField("status_bar_height");
                        int x = Integer.parseInt(field.get(obj).toString());
                        statusBarHeight = getResources().getDimensionPixelSize(x);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int realKeyboardHeight = heightDiff - statusBarHeight;

                    Log.e("键盘", "keyboard height(单位像素) = " + realKeyboardHeight);
                    // Open: every bottom bar is hidden. Closed: only on the change from open to
                    // closed are page 0's bars restored, with the button bar animated over 500 ms
                    // when buttons exist; on other pages the current relation tab restores its own
                    // controls.
                    if (realKeyboardHeight > 200) {
                        mIsKeyBordExpend = true;
                        mLlBtnList.setVisibility(View.GONE);
                        mRlCommentNum.setVisibility(View.GONE);
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                    } else {
                        if (mIsKeyBordExpend) {
                            mIsKeyBordExpend = false;
                            if (mViewPager.getCurrentItem() == 0) {
                                if (mBtnList != null && !mBtnList.isEmpty()) {
                                    mLlBtnList.setVisibility(View.VISIBLE);
                                    AnimUtil.showFab(mLlBtnList, 500);
                                }
                                mRlCommentNum.setVisibility(View.VISIBLE);
                            } else {
                                if (mFragments.get(mSelectPage) instanceof WorkSheetRelevanceRowListFragment) {
                                    ((WorkSheetRelevanceRowListFragment) mFragments.get(mSelectPage)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes the edited control list for this row and rebuilds the title clone, the header and the
     * toolbar title. Events for another row, or before row data exists, are ignored.
     */
    @Subscribe
    public void onEventUpdateRow(EventUpdateRow evetn) {
        try {
            if (mRowDetailData != null && mRowDetailData.rowId.equals(evetn.mRowId)) {
                mRowDetailData.receiveControls = evetn.mControlArrayList;

                for (WorksheetTemplateControl control : mRowDetailData.receiveControls) {
                    if (control.mAttribute == 1) {
                        mTitleControl = control.clone();
                        mTitleControl.mType = 103;
                        mTitleControl.mOrginType = control.mType; //放入旧的字段类型
                        refreshHeaderTitleShow();
                        // Collapsed shows the title in the toolbar and expanded clears it; with no
                        // reported state, the toolbar title is left as it was.
                        if (mAppBarState == AppBarStateChangeListener.State.COLLAPSED) {
                            refreshRowTitle();
                        } else if (mAppBarState == AppBarStateChangeListener.State.EXPANDED) {
                            getActivity().setTitle("");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DrawableBoundsTextView getTvStatusView() {
        return mTvWorkSheet;
    }

    /**
     * Syncs the tabs with the controls meant to show. Rule-hidden controls are dropped, tabs whose
     * control is no longer listed are removed, and tabs hidden earlier come back from
     * mRelevanceFragments. When anything changed, the adapter gets the new lists, every tab view
     * is rebuilt and the previous page is reselected.
     */
    public void updateRelevanceControls(ArrayList<WorksheetTemplateControl> showRelevanceControls) {
        // ArrayList.clone is shallow: the list is new but the control objects are shared, so only
        // the removals below stay local.
        mShowRelevanceControls = (ArrayList<WorksheetTemplateControl>) showRelevanceControls.clone();

        for (Iterator<WorksheetTemplateControl> iterator = mShowRelevanceControls.iterator(); iterator.hasNext(); ) {
            WorksheetTemplateControl control = iterator.next();
            if (control.ruleHide) {
                iterator.remove();
            }
        }

        List<String> mShowControlId = new ArrayList<>();
        for (WorksheetTemplateControl control : mShowRelevanceControls) {
            mShowControlId.add(control.mControlId);
        }

        boolean needRefresh = false;
        if (mFragments != null) {
            for (Iterator<Fragment> iterator = mFragments.iterator(); iterator.hasNext(); ) {
                Fragment fragment = iterator.next();
                // indexOf before the removal gives the tab index, which matches because mFragments
                // follows the tab order. An empty show list removes every relation tab.
                int index = mFragments.indexOf(fragment);
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    String controlId = ((WorkSheetRelevanceRowListFragment) fragment).getControlId();
                    if (mShowControlId.isEmpty() || (mShowControlId != null && !mShowControlId.isEmpty() && !mShowControlId.contains(controlId))) {
                        needRefresh = true;
                        mTabLayout.removeTabAt(index);
                        iterator.remove();
                    }
                }
            }
        }

        // pos + 1 steps past the detail page, so the control at list position 0 goes to tab 1; for
        // example, with show list [A, B] and only A present, B's stored fragment is inserted at
        // index 2.
        if (mShowControlId != null) {
            for (String showId : mShowControlId) {
                int pos = mShowControlId.indexOf(showId);
                Fragment fragment = getFragmentByControlId(showId);
                if (fragment == null) {
                    fragment = getOriFragmentByControlId(showId);
                    if (fragment != null) {
                        mFragments.add(pos + 1, fragment);
                        TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomViewByControl(mShowRelevanceControls.get(pos)));
                        mTabLayout.addTab(tab, pos + 1);
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            TabLayout.Tab latab = mTabLayout.getTabAt(i);
                            latab.getCustomView();
                            L.d("");
                        }
                        needRefresh = true;
                    }
                }
            }
        }

        // Tabs are rebuilt from scratch so their custom views match the adapter's new control
        // list. The reselect is posted to run on a later main-loop pass.
        if (needRefresh) {
            mTabPageAdapter.setRelevanceList(mShowRelevanceControls, mFragments);
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomView(i));
                mTabLayout.addTab(tab);
            }
            mTabLayout.requestLayout();
            mTabLayout.postInvalidate();
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(mSelectPage);
                }
            });
            // As in renderFragmentsAndRefresh, the tab strip and the shadow are shown only while
            // relation tabs remain.
            if (mShowRelevanceControls != null && !mShowRelevanceControls.isEmpty()) {
                mTabLayout.setVisibility(View.VISIBLE);
                mAppBar.setElevation(DisplayUtil.dp2Px(3));
            } else {
                mTabLayout.setVisibility(View.GONE);
                mAppBar.setElevation(0);
            }
        }
    }

    /**
     * Searches only the pages now in the pager. Null means the control's tab is hidden or was
     * never built.
     */
    private Fragment getFragmentByControlId(String controlId) {
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    String oriControlId = ((WorkSheetRelevanceRowListFragment) fragment).getControlId();
                    if (oriControlId.equals(controlId)) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches every relation fragment from the last render, hidden ones included, so a tab can
     * come back without building a new fragment.
     */
    private Fragment getOriFragmentByControlId(String controlId) {
        if (mRelevanceFragments != null) {
            for (Fragment fragment : mRelevanceFragments) {
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    String oriControlId = ((WorkSheetRelevanceRowListFragment) fragment).getControlId();
                    if (oriControlId.equals(controlId)) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

}
