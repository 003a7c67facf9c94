/*
 * Keeps mControls as the one list the adapter draws, and sends every edit through setControlValue
 * so the change list, edit mode and formula recalculation move together. Loading asks
 * getWorkSheetInfo; renderWorkSheetDetail with getRowById true goes on to loadRow, and
 * renderDetail then replaces the list and its saved copies, while a new record's form is built
 * from the template by initAddRecordData. Editors and pickers answer over MDEventBus, and the
 * handlers find their target again through mCurrentControlId by id, not position, because reloads
 * swap the control objects. The presenter does the network work and answers through the view
 * methods, which render, reload or close the screen.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.SheetRecordDetailType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowUpdateValues;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * One worksheet record: adds a new record (mSheetRecordType 1, or 5 and 6 for row buttons), or
 * shows and edits an existing row (2), one in the recycle bin (3) or one in a workflow (4). The
 * controls are listed in mRecyclerViewCreate; tapping one opens the editor of its type, whose
 * answer comes back as an event tagged with this class and mEventBusId (or the row id). Changed
 * controls are collected in mUpdatePosLists and saved with updateWorkSheetRow; a new record is
 * saved with createWorkSheetRow and announced with EventWorkSheetRecordCreated to the opener
 * (mClass, mSourceId). The host activity hears mode changes through OnRecordDetailActionListener.
 */
@RequireBundler
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView {

    /**
     * Callbacks to the screen hosting the record.
     */
    public interface OnRecordDetailActionListener {
        /**
         * Called with true by markUpdated on an existing row's first change, and with false by
         * giveUpChange and updateRowSuccess once the changes are gone or saved.
         */
        void changeToEditMode(boolean b);

        /**
         * Called with true by takeOCRPhoto before the camera opens, and with false by
         * onEventOCRResultSelect once the recognised values have been written.
         */
        void changeToOcrBlackMode(boolean b);

        /**
         * Called by renderDetail, renderRowBtns and loadRolePermissions, each time the row, its
         * buttons or the role permissions arrive.
         */
        void refreshMenu();

        void toolbarTextClick();

        /**
         * Called by renderDetail, loadSummaryRole and updateOwnerAccount, so the owner entry
         * follows both a reload and an owner change made here.
         */
        void refreshOwnerItem();
    }

    @BindView(R.id.recycler_view_create)
    RecyclerView mRecyclerViewCreate;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rl_comment_num)
    RelativeLayout mRlCommentNum;
    @BindView(R.id.tv_one_num)
    TextView mTvOneNum;
    @BindView(R.id.tv_one_entity_name)
    TextView mTvOneEntityName;
    @BindView(R.id.tv_two_num)
    TextView mTvTwoNum;
    @BindView(R.id.tv_two_entity_name)
    TextView mTvTwoEntityName;
    @BindView(R.id.tv_three_num)
    TextView mTvThreeNum;
    @BindView(R.id.tv_three_entity_name)
    TextView mTvThreeEntityName;
    @BindView(R.id.tv_four_num)
    TextView mTvFourNum;
    @BindView(R.id.tv_four_entity_name)
    TextView mTvFourEntityName;
    @BindView(R.id.tv_relevance_more)
    TextView mTvRelevanceMore;
    @BindView(R.id.ll_relevance_more)
    LinearLayout mLlRelevanceMore;
    @BindView(R.id.ll_relevance_row)
    LinearLayout mLlRelevanceRow;
    /**
     * The five relation boxes are used as arrays, in this same order, by initClick and
     * renderRelevanceCounters, so box i always stands for relation control i.
     */
    @BindView(R.id.ll_one_relevance)
    LinearLayout mLlOneRelevance;
    @BindView(R.id.ll_two_relevance)
    LinearLayout mLlTwoRelevance;
    @BindView(R.id.ll_three_relevance)
    LinearLayout mLlThreeRelevance;
    @BindView(R.id.ll_four_relevance)
    LinearLayout mLlFourRelevance;
    @BindView(R.id.tv_five_num)
    TextView mTvFiveNum;
    @BindView(R.id.tv_five_entity_name)
    TextView mTvFiveEntityName;
    @BindView(R.id.ll_five_relevance)
    LinearLayout mLlFiveRelevance;
    @BindView(R.id.tv_create_worksheet_row)
    TextView mTvCreateWorksheetRow;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_bar_code)
    ImageView mIvBarCode;
    @BindView(R.id.iv_copy_board)
    ImageView mIvCopyBoard;
    @BindView(R.id.iv_ocr)
    ImageView mIvOcr;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_quick_input_bar)
    LinearLayout mLlQuickInputBar;
    @BindView(R.id.iv_input_up)
    ImageView mIvInputUp;
    @BindView(R.id.rl_input_up)
    RelativeLayout mRlInputUp;
    @BindView(R.id.iv_input_down)
    ImageView mIvInputDown;
    @BindView(R.id.rl_input_down)
    RelativeLayout mRlInputDown;
    @BindView(R.id.tv_confirm_input)
    TextView mTvConfirmInput;
    @BindView(R.id.ll_right_action)
    LinearLayout mLlRightAction;
    @BindView(R.id.rl_input_action_bar)
    RelativeLayout mRlInputActionBar;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.et_replace)
    EditText mEtReplace;
    @BindView(R.id.tv_create_worksheet_row_then_next)
    TextView mTvCreateWorksheetRowThenNext;
    @BindView(R.id.ll_create_bottom)
    LinearLayout mLlCreateBottom;
    /**
     * Comments, files and log, as the record's tabs name them.
     */
    @BindArray(R.array.normal_detail_tabs)
    String[] mTitles;

    /**
     * Set by DaggerWorkSheetComponent in initInjector and handed to the base class by
     * bindPresenter; every network step of this screen goes through it, and its answers come back
     * as the view methods below.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    @Arg
    String mWorkSheetId;
    /**
     * Empty for a new record, and then loadRow does nothing but stop the refresh spinner;
     * renderDetail, getWorkflowRowDetail and renderShareInfo set it from the server's answer.
     */
    @Arg
    @Required(false)
    String mRowId;
    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * Passed through unchanged to getRowById and to the relation screens opened from this row.
     */
    @Arg
    int mGetType = 1;
    /**
     * With mWorkId it names the workflow step this record belongs to: both go to getWorkFlowDetail
     * in initData and with every updateRow.
     */
    @Arg
    @Required(false)
    String mInstanceId;
    @Arg
    @Required(false)
    String mWorkId;
    /**
     * Id the opener listens with: EventWorkSheetRecordCreated carries it back with mClass.
     */
    @Arg
    @Required(false)
    String mSourceId;
    /**
     * With mSourceId, names the listener of EventWorkSheetRecordCreated. A sub-row form opened by
     * allowAddSunRelevance gets this class here and the master's mEventBusId as mSourceId, which
     * is how onRowCreatedEvent on the master screen accepts it.
     */
    @Arg
    @Required(false)
    Class mClass;
    /**
     * When set, from the arguments or from the WeakDataHolder cache read in initData, a new record
     * skips the worksheet request and builds its form at once.
     */
    @Arg
    @Required(false)
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    @Required(false)
    boolean isFromHistoryList;
    @Arg
    @Required(false)
    String mRelevanceWorkSheetId;
    /**
     * Together with mReverseRelevanceRowId, prefills the relation control with this id so that it
     * holds the record the new one was added from; both must be non-empty for initAddRecordData to
     * act.
     */
    @Arg
    @Required(false)
    String mRelevanceSourceControlId;
    @Arg
    @Required(false)
    boolean mIntoCommentActivity;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    WorkSheetView mWorkSheetView;
    /**
     * A stage control whose value initAddRecordData copies into the control with the same id in a
     * new record, as long as that value is not empty; the copy counts as a change.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * The row button whose form this is: writeType 1 hides the create bar in setView, and the
     * button travels with the row load, the create request and the update request.
     */
    @Arg
    @Required(false)
    WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Returned unchanged in the EventWorkSheetRecordCreated posted by renderCreateSuccess and
     * createSunRowLocalSuccess.
     */
    @Arg
    @Required(false)
    String mBtnId;
    @Arg
    @Required(false)
    ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    @Arg
    @Required(false)
    String mReverseRelevanceRowId;
    /**
     * Shows the "create and next" button in setView; only through that button can mCreateNext
     * become true.
     */
    @Arg
    @Required(false)
    boolean mShowContinueCreate;
    /**
     * Passed back unchanged in both kinds of EventWorkSheetRecordCreated posted here.
     */
    @Arg
    @Required(false)
    int mAutoCount;
    @Arg
    @Required(false)
    String mSourceWorkSheetId;
    /**
     * Marks this form as a sub-row of a master record. With mNeedUploadSunRelevance false the row
     * stays on the device through handleCreateSunRelevanceData; with it true the row is sent by
     * createWorkSheetSunRow; either way createWorkSheetRow never takes the plain path.
     */
    @Arg
    @Required(false)
    boolean mIsAddSunRelevance;
    @Arg
    @Required(false)
    boolean mNeedUploadSunRelevance;
    /**
     * With mMasterControlId, the master row and control the sub-row is sent under by
     * createWorkSheetSunRow; it can be null, as for a sub-row opened from the master's own table.
     */
    @Arg
    @Required(false)
    String mMasterRowId;
    @Arg
    @Required(false)
    String mMasterControlId;
    /**
     * -1 means a new sub-row; 0 or more is the place of the sub-row being edited. It is carried
     * back in the created event so the master's onRowCreatedEvent removes that row and gives the
     * result its id.
     */
    @Arg
    @Required(false)
    int mUpdateSunRowPosition = -1;
    @Arg
    @Required(false)
    String mSunRowTitle;
    @Arg
    @Required(false)
    boolean mWorkFlowFinish;
    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission = true;
    /**
     * Passed only to createWorkSheetRow, for a record made from a master record.
     */
    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;
    @Arg
    int mSheetRecordType;
    @Arg
    @Required(false)
    String mSunRowId;
    /**
     * A share link: initData resolves the text after its last '/' as the share id, and
     * renderShareInfo then loads the row it names.
     */
    @Arg
    @Required(false)
    String mSharedUrl;

    /**
     * Tags the answers of the editors this screen opens, so another open record ignores them.
     */
    private final String mEventBusId = UUID.randomUUID().toString();
    /**
     * One instance reads and writes every JSON control value here: members, departments, areas,
     * date ranges, relation rows, sub-rows and attachments.
     */
    private final Gson mGson = new Gson();
    /**
     * The same pattern showDatePicker parses seeds with, so a value written here reads back into
     * the picker; it has no seconds, which setPickedDate appends for a range end.
     */
    private final SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Created in setView; setIsFromWorkflow and setCanEditable test it for null before use.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * The controls shown, in order; the adapter holds this same list.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Copies of the controls as loaded, for giving up changes.
     */
    private ArrayList<WorksheetTemplateControl> mOriginControls = new ArrayList<>();
    /**
     * Controls changed since the row was loaded or saved.
     */
    private ArrayList<WorksheetTemplateControl> mUpdatePosLists = new ArrayList<>();
    /**
     * Replaced by renderControlRules, and an empty list when that answer is null.
     */
    private List<WorkSheetControlRule> mControlRules = new ArrayList<>();
    /**
     * Null until renderDetail. canEditRow treats null as editable, isHasDeletePermission treats it
     * as no delete right, and shareRow falls back to an empty group id and title.
     */
    private RowDetailData mRowDetailData;
    private Toolbar mToolbar;
    /**
     * Set by the host through setOnRecordDetailActionListener; every call on it below is guarded
     * for null, so a screen without a host listener still works.
     */
    private OnRecordDetailActionListener mOnRecordDetailActionListener;
    private WorkSheetRecordDetailTabFragment mDetailTabFragment;
    private LinearLayout mBtnListView;
    /**
     * The tab page's input bar; showInputBar shows it in place of mRlInputActionBar when set, and
     * hideInputBar hides both.
     */
    private RelativeLayout mInputViews;
    /**
     * Set by the host, or by renderRowBtns to whether at least one button arrived.
     */
    private boolean mHasBtn;
    /**
     * True from a workflow record type or from setIsFromWorkflow. It decides the first request in
     * initData and lets canEditRow allow edits without the row's own edit right.
     */
    private boolean mIsFromWorkflow;
    /**
     * Only an existing row enters edit mode, at its first change; renderDetail, giveUpChange,
     * exitAndSaveLastData and updateRowSuccess leave it. While it is on, a workflow step on this
     * row does not reload it.
     */
    private boolean mIsEditMode;
    /**
     * Set whenever a relation value or a related record changes and reset by renderDetail; the
     * host reads it through isChangeRelevanceRow.
     */
    private boolean mIsChangeRelevanceRow;
    /**
     * Read by canEditRow; the adapter receives it once at construction and afterwards only through
     * setCanEditable.
     */
    private boolean mCanEditable = true;
    /**
     * Set by takeOCRPhoto and cleared by closeOcrMode, together with the adapter's OCR look.
     */
    private boolean mIsOcrMode;
    /**
     * Set by the two create buttons before validation runs; renderCreateSuccess reads it to
     * rebuild the form for another record instead of closing, and createWorkSheetRow passes it to
     * the sub-row paths.
     */
    private boolean mCreateNext;
    /**
     * The share link being resolved was scanned for a relation control.
     */
    private boolean mShareForRelevance;
    /**
     * Set by loadCurrentCompany; addRowNumError shows nothing while it is null.
     */
    private Company mCurrentCompany;
    private List<Contact> mSubUsers = new ArrayList<>();
    private ArrayList<WorkSheetRowBtn> mRowBtns = new ArrayList<>();
    /**
     * Set by updateWorkSheetRowByWorkFlow for one save: told directly when nothing changed, passed
     * to updateRow otherwise, and dropped in updateRowSuccess so a later save does not answer it
     * again.
     */
    private WorkflowDetailActivity.OnWorkSheetRowSubmitListener mOnWorkSheetRowSubmitListener;
    /**
     * Id of the control whose editor is open; the answering event writes into it.
     */
    private String mCurrentControlId;
    /**
     * Position of the text control that has the keyboard, -1 when none.
     */
    private int mFocusPosition = -1;
    /**
     * Replaced each time a picker opens, so that picker's date and time callbacks build on the
     * seed read for it and not on an earlier one.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Collects the camera's pictures from onEventOnlyGetCamera2PicList; resetOcrIndexAndList and
     * closeOcrMode empty it.
     */
    private ArrayList<String> mOcrImagePaths = new ArrayList<>();
    /**
     * Only ever reset to 0 here, by resetOcrIndexAndList.
     */
    private int mOcrIndex;
    /**
     * mProvince, mCity, mArea and mLastCityId hold the area path while the area dialog is open:
     * showSelectAreaWindow clears them, the province, city and area events fill them, and the
     * dismiss listener turns them into the value.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mLastCityId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the arguments before the Dagger component injects mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // From here until the unregister in onDestroyView every @Subscribe method of this class
        // can run, including the sticky workflow push, which greenrobot EventBus delivers at once
        // if one was posted earlier.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, so no bus event reaches the handlers while the
        // view is being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void setView() {
        mRecyclerViewCreate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes mCanEditable, isAddRecord() and the row button as they are at this
        // moment; edit rights that change later reach it only through setHasPermission.
        mAdapter = new WorkSheetRecordDetailControlAdapter(new RecyclerView.RecycledViewPool(), mCanEditable, isAddRecord(),
                mWorkSheetView, mAppId, mWorkSheetRowBtn);
        mAdapter.setIsFromWorkFlow(mIsFromWorkflow);
        mAdapter.setCountryCodes(PhoneNumUtils.getCountryCodes(getActivity()));
        // Handed over before any data arrives; renderDetail and initAddRecordData hand the rebuilt
        // list over again.
        mAdapter.setDataList(mControls);
        mRecyclerViewCreate.setAdapter(mAdapter);
        // Pull to refresh exists only for an existing row, and reloads it through loadRow.
        mRefreshLayout.setEnabled(!isAddRecord());
        mRefreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRow();
            }
        });
        // The bottom create bar belongs to add mode; "create and next" only when the opener asked.
        mLlCreateBottom.setVisibility(isAddRecord() && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType != 1) ? View.VISIBLE : View.GONE);
        mTvCreateWorksheetRowThenNext.setVisibility(mShowContinueCreate ? View.VISIBLE : View.GONE);
        // The input bars and the relation counters start hidden; showInputBar and
        // renderRelevanceCounters show them when a text field takes focus or relation lists exist.
        mLlQuickInputBar.setVisibility(View.GONE);
        mRlInputActionBar.setVisibility(View.GONE);
        mLlRelevanceRow.setVisibility(View.GONE);
        // No comment count for a new record, nor when a tab fragment is attached, since
        // renderCommentCount forwards the count to that fragment as well.
        mRlCommentNum.setVisibility(isAddRecord() || mDetailTabFragment != null ? View.GONE : View.VISIBLE);
        initAdapterListeners();
        initClick();
    }

    private void initAdapterListeners() {
        // A plain tap on any row goes to onControlClick, which checks the edit rights and picks
        // the editor by control type.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onControlClick(position);
            }
        });
        // An attachment field's add label, file count, photo and video icons; its files preview as they do with no action set.
        mAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int position) {
                // Both the add label and the file count reopen the attachment editor through
                // onControlClick, so they obey the same edit rights.
                onControlClick(position);
            }

            @Override
            public void edit(int position) {
                onControlClick(position);
            }

            @Override
            public void photoClick(int position) {
                // The target is remembered first because the answer, onEventOnlyGetCamera2PicList,
                // writes into the current control rather than into a position.
                mCurrentControlId = mControls.get(position).mControlId;
                Bundler.camera2RecordActivity(2, 10, WorkSheetRecordDetailFragment.class, mEventBusId, 1).start(getActivity());
            }

            @Override
            public void videoClick(int position) {
                mCurrentControlId = mControls.get(position).mControlId;
                Bundler.camera2RecordActivity(2, 10, WorkSheetRecordDetailFragment.class, mEventBusId, 2).start(getActivity());
            }

            @Override
            public void filePreviewClick(int position, int index, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> uploadInfos) {
                // A file is previewed from its upload entry converted by RnModelUtil; images are
                // previewed with the whole list and the tapped index.
                com.lorbedor.presentation.ui.preview.PreviewUtil.previewFile(getActivity(), RnModelUtil.uploadInfo2File(uploadInfo));
            }

            @Override
            public void imagePreviewClick(int position, List<AttachmentUploadInfo> uploadInfos, int index, String id, String name, int typeFrom) {
                com.lorbedor.presentation.ui.preview.PreviewUtil.previewNormalImages(getActivity(), uploadInfos, index, typeFrom, id, name);
            }
        });
        mAdapter.setOnNormalOtherClickListener(new WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener() {
            @Override
            public void onFocused(int position, EditText editText) {
                // Remembers the focused position for the up, down, minus and quick-input buttons,
                // which all act on mFocusPosition.
                showInputBar(position);
            }

            @Override
            public void onIvOtherClick(int type, int position) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // The type picks the quick-input screen; its answer comes back as an event and
                    // is written into this control through mCurrentControlId.
                    mCurrentControlId = control.mControlId;
                    QuickInputIntentUtils.intoActivityByType(type, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
                }
            }

            @Override
            public void onTextChangeConfirm(int position) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // The value itself is not written here; only the change is recorded and the
                    // formulas that read this control recalculated.
                    markUpdated(control);
                    mPresenter.getFormulaControlValue(mControls, control);
                }
            }

            @Override
            public void onCountryCodeClick(int position) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    // The phone editor starts from the whole stored value.
                    Bundler.editWorkSheetPhoneControlActivity(control.value, WorkSheetRecordDetailFragment.class, mEventBusId).start(getActivity());
                }
            }

            @Override
            public void onEditFocusChange(int position, EditText editText) {
                // The row's text watcher keeps the value; the editor shows it without its minus
                // sign or dialling code, so its text is not the value.
            }

            @Override
            public void onDescClick(View view, int position, WorksheetTemplateControl data) {
                // A tap on the description icon shows the text only when the control has one.
                if (data != null && !TextUtils.isEmpty(data.mDesc)) {
                    showMsg(data.mDesc);
                }
            }
        });
        mAdapter.setOnCheckBoxChangeListener(new WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(int position, boolean isCheck) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // Stored as "1" or "0" without a redraw of the row that was just toggled.
                    setControlValue(control, isCheck ? "1" : "0", false);
                }
            }
        });
        mAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int position, float value) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // The rating is cast to int before storing: 3.0 stores "3", and 3.5 would
                    // store "3" as well.
                    setControlValue(control, String.valueOf((int) value), true);
                }
            }
        });
        mAdapter.setOnLocationClickListener(new WorkSheetRecordDetailControlAdapter.OnLocationClickListener() {
            @Override
            public void onDeleteLocation(int position) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // Clearing the location stores an empty value and redraws the row.
                    setControlValue(control, "", true);
                }
            }

            @Override
            public void onStartLocation(int position) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    // onEventSendChatAddress writes the picked place into this control, as JSON
                    // when it is a location field (type 40) and as quick-input text otherwise.
                    QuickInputIntentUtils.intoActivityByType(QuickInputIntentUtils.TYPE_LOCATION, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
                }
            }
        });
        // A date range's start and end rows (17, and 18 with its time) open the date picker of 15 and 16 for that end.
        mAdapter.setOnDateTimeSoltClickListener(new DateTimeSoltViewHolder.OnDateTimeSoltClickListener() {
            @Override
            public void onStartClick(int pos) {
                // side 0 edits the range's start and 1 its end; showDatePicker and setPickedDate
                // then read and write only that end of the stored pair.
                showDateRangePicker(pos, 0);
            }

            @Override
            public void onEndClick(int pos) {
                showDateRangePicker(pos, 1);
            }
        });
        mAdapter.onSignatureReUploadListener(new WorkSheetRecordDetailControlAdapter.SignatureReUploadListener() {
            @Override
            public void onReUpload(int position, AttachmentUploadInfo aui) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null && aui != null) {
                    // Status and percent are reset before the retry, so the entry starts over as a
                    // new upload.
                    aui.status = 0;
                    aui.percent = 0;
                    uploadSignature(control.mControlId, aui, true);
                }
            }
        });
        mAdapter.setOnSunRelevanceActionListener(new WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener() {
            @Override
            public void onFullClick(int position, boolean hasPermissionEdit) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    // The control is left in WeakDataHolder under its own id, which the
                    // full-screen table is also given; onEventSunRowFullExit takes the control
                    // back, matched on mEventBusId, when the table closes.
                    WeakDataHolder.getInstance().saveData(control.mControlId, control);
                    Bundler.workSheetSunRowFullActivity(WorkSheetRecordDetailFragment.class, mEventBusId, control.mControlId, mAppId,
                            mWorkSheetId, isAddRecord(), control.mControlName, hasPermissionEdit).start(getActivity());
                }
            }

            @Override
            public void onAddSunRelevanceRowClick(int position, boolean can) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    // mCurrentControlId is set first because answers such as onRowCreatedEvent
                    // find the sub-table through it.
                    mPresenter.getSunRelevanceControlCanAdd(control);
                }
            }
        });
        // A tap on a sub-row opens it with its own controls at its position, as the full-screen table does.
        mAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int position, int sunRowPosition, SunRowData sunRowData) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // A detail whose template is just this sub-row's controls, so the opened form
                    // shows that row's values. isAddRecord true keeps the result on the device,
                    // and sunRowPosition marks the row the result replaces.
                    WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                    workSheetDetail.template = new WorksheetTemplateEntity();
                    workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(control, sunRowPosition).mControls;
                    allowAddSunRelevance(control, workSheetDetail, sunRowPosition, true, null);
                }
            }

            @Override
            public void onItemLongClickIntoDetail(int position, int sunRowPosition, SunRowData sunRowData) {
            }

            @Override
            public void onSunRowControlClick(int position, int sunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
            }
        });

        // A tap on a linked field (type 29) asks whether records may be linked, as onControlClick does;
        // a tap on one of its cards opens that record, and its delete mark takes it off the field.
        mAdapter.setOnRelevanceRowActionListener(new WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener() {
            @Override
            public void onDeleteRowListener(int columnNum, int position, String relationSheetId) {
                WorksheetTemplateControl control = getControlAt(columnNum);
                if (control != null) {
                    // mRowId is passed so the event passes the row check in
                    // onEventDeleteRelevanceRow; that handler writes the value directly, which is
                    // why markUpdated is called here afterwards.
                    onEventDeleteRelevanceRow(new EventDeleteRelevanceRow(control, position, mRowId, readRelevanceRows(control).get(position).sid, false));
                    markUpdated(control);
                }
            }

            @Override
            public void onAddRelevanceRowClick(int columnNum, boolean haveNoItems) {
                // The add button of a relation field behaves like a tap on the field itself.
                onControlClick(columnNum);
            }

            @Override
            public void onItemClickListener(int position, String rowId, String relationSheetId, int has_app_link) {
                WorksheetTemplateControl control = getControlAt(position);
                if (control != null) {
                    // Opens the linked record in its own screen, with this row's id as mSourceId
                    // and this class as mClass, and the control's app and view.
                    Bundler.workSheetRecordDetailFragmentActivity(relationSheetId, 1, 2).mRowId(rowId).mSourceId(mRowId).mAppId(control.appId)
                            .mWorkSheetView(new WorkSheetView(control.viewId)).mClass(WorkSheetRecordDetailFragment.class).start(getActivity());
                }
            }

            @Override
            public void onItemLongClickListener(int position, String rowId, String mControlId, int mControlScale, String mControlName, WorksheetRecordListEntity mRowEntity) {
            }

            @Override
            public void onQrCodeClickListener(int position, WorksheetTemplateControl mControl) {
                // The scan answers through onEventQrScanAddRelevanceResult, which reads the target
                // control from mCurrentControlId.
                mCurrentControlId = mControl.mControlId;
                checkAutoScanRelevance();
            }
        });
    }

    private void initClick() {
        RxViewUtil.clicks(mTvCreateWorksheetRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mCreateNext is set before validation, so it is already right when the
                // presenter's answer arrives.
                mCreateNext = false;
                // Required fields are checked before ranges; each check stops at its first failing
                // control and shows a message, so nothing is sent while either fails.
                if (checkMustInput() && checkRange()) {
                    createWorkSheetRow();
                }
            }
        });
        RxViewUtil.clicks(mTvCreateWorksheetRowThenNext).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same checks as the plain create button; only mCreateNext differs.
                mCreateNext = true;
                if (checkMustInput() && checkRange()) {
                    createWorkSheetRow();
                }
            }
        });
        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The comment screen uses the key worksheetId|rowId, the same key getCommentNum
                // and the comment events are matched on.
                Bundler.workSheetCommentActivity(mWorkSheetDetail, mWorkSheetId + "|" + mRowId).start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlRelevanceMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The more link opens the list on its first relation control.
                openRelevanceList(0);
            }
        });
        // Same order as the boxes in renderRelevanceCounters, so box i opens the list on relation
        // control i; openRelevanceList clamps the index.
        LinearLayout[] relevanceViews = {mLlOneRelevance, mLlTwoRelevance, mLlThreeRelevance, mLlFourRelevance, mLlFiveRelevance};
        for (int i = 0; i < relevanceViews.length; i++) {
            // A final copy of i, as the anonymous listener must capture one.
            final int index = i;
            RxViewUtil.clicks(relevanceViews[i]).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openRelevanceList(index);
                }
            });
        }
        // The quick-input icons act on the focused text control through quickInput, and do nothing
        // when none is focused.
        RxViewUtil.clicks(mIvLocation).subscribe(quickInput(QuickInputIntentUtils.TYPE_LOCATION));
        RxViewUtil.clicks(mIvQrCode).subscribe(quickInput(QuickInputIntentUtils.TYPE_QR_CODE));
        RxViewUtil.clicks(mIvBarCode).subscribe(quickInput(QuickInputIntentUtils.TYPE_BAR_CODE));
        RxViewUtil.clicks(mIvCopyBoard).subscribe(quickInput(QuickInputIntentUtils.TYPE_CLIPBOARD));
        RxViewUtil.clicks(mIvOcr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                takeOCRPhoto();
            }
        });
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Toggles the extra quick-input icons.
                mLlRightAction.setVisibility(mLlRightAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        RxViewUtil.clicks(mRlInputUp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Moves the keyboard to the previous editable text control, skipping the others.
                moveFocus(-1);
            }
        });
        RxViewUtil.clicks(mRlInputDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                moveFocus(1);
            }
        });
        RxViewUtil.clicks(mTvConfirmInput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm only hides the bars and the keyboard; the text is already in the
                // control.
                hideInputBar();
            }
        });
        RxViewUtil.clicks(mTvNegativeNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorksheetTemplateControl control = getControlAt(mFocusPosition);
                // Only number types 6 and 8 can flip sign: "12.5" becomes "-12.5", "-12.5" becomes
                // "12.5", and an empty value becomes "-".
                if (control != null && (control.mType == 6 || control.mType == 8)) {
                    String value = control.value == null ? "" : control.value;
                    setControlValue(control, value.startsWith("-") ? value.substring(1) : "-" + value, true);
                }
            }
        });
    }

    /**
     * Builds one click handler per quick-input type; with no focused control (mFocusPosition -1)
     * getControlAt returns null and the click does nothing.
     */
    private Action1<Void> quickInput(final int type) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorksheetTemplateControl control = getControlAt(mFocusPosition);
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    QuickInputIntentUtils.intoActivityByType(type, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
                }
            }
        };
    }

    @Override
    protected void initData() {
        // A row button's form comes with its own template (its fields editable, the rest hidden)
        // and the worksheet, both held for this worksheet by the screen that opened it.
        Object cachedTemplate = WeakDataHolder.getInstance().getData(WorkSheetRecordDetailFragmentActivity.CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        // A template cached for this worksheet replaces the one given as argument.
        if (cachedTemplate instanceof WorksheetTemplateEntity) {
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) cachedTemplate;
        }
        Object cachedDetail = WeakDataHolder.getInstance().getData(WorkSheetRecordDetailFragmentActivity.WORK_SHEET_DETAIL_ID + mWorkSheetId);
        // The cached worksheet is used only when the arguments gave none.
        if (mWorkSheetDetail == null && cachedDetail instanceof WorkSheetDetail) {
            mWorkSheetDetail = (WorkSheetDetail) cachedDetail;
        }
        // The workflow check comes first, so a workflow record loads through getWorkFlowDetail
        // even when it would otherwise take the add path.
        mIsFromWorkflow = mIsFromWorkflow || mSheetRecordType == SheetRecordDetailType.FromWorkFlow;
        if (mIsFromWorkflow) {
            mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
        } else if (isAddRecord()) {
            // A known worksheet renders at once without a row load, then initAddData asks for the
            // control rules that build the form.
            if (mWorkSheetDetail != null) {
                renderWorkSheetDetail(mWorkSheetDetail, false);
                initAddData();
            } else {
                // false: only the worksheet is fetched, and no row is loaded after it.
                mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, false, null);
            }
        } else {
            // true: renderWorkSheetDetail goes on to loadRow once the worksheet arrives.
            mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null);
        }
        if (!TextUtils.isEmpty(mSharedUrl)) {
            // The share id is the text after the last '/': ".../s/abc" gives "abc", and a string
            // with no '/' is used whole, because lastIndexOf returns -1 and the substring starts
            // at 0.
            mPresenter.getShareInfoByShareId(mSharedUrl.substring(mSharedUrl.lastIndexOf('/') + 1));
        }
    }

    /**
     * Loads the row with its comment count and buttons; a row from the bin or a workflow has no
     * buttons.
     */
    private void loadRow() {
        // A new record has no row to read; only the refresh spinner stops.
        if (TextUtils.isEmpty(mRowId)) {
            hideRefresh();
            return;
        }
        // The last argument tells the presenter whether a row button opened this form.
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, getViewId(), mIsFromWorkflow, mWorkSheetView, mWorkSheetRowBtn != null);
        // The comment count uses the worksheetId|rowId key.
        mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
        // Only a row in the bin skips the button request.
        if (mSheetRecordType != SheetRecordDetailType.FromBin) {
            mPresenter.getButtonInfo(mAppId, mWorkSheetId, getViewId(), mRowId);
        }
    }

    private String getViewId() {
        // An empty view id when no view was given, so requests never get null.
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    private WorksheetTemplateControl getControlAt(int position) {
        // Bounds-checked: -1 (no focus, id not found) and positions past the end give null, which
        // every caller tests before use.
        return position >= 0 && position < mControls.size() ? mControls.get(position) : null;
    }

    private int getPositionById(String controlId) {
        // Linear search returning the first control with that id, or -1; TextUtils.equals also
        // matches two null ids.
        for (int i = 0; i < mControls.size(); i++) {
            if (TextUtils.equals(mControls.get(i).mControlId, controlId)) {
                return i;
            }
        }
        return -1;
    }

    private WorksheetTemplateControl getCurrentControl() {
        // Looks the control up by id each time, so it still finds it after renderDetail or
        // giveUpChange has replaced the list's objects; null when mCurrentControlId is unset or
        // gone.
        return getControlAt(getPositionById(mCurrentControlId));
    }

    /**
     * Writes a value into a control, notes it as changed and recalculates the formulas that read
     * it; redraw is false while the control's own editor still shows the text.
     */
    private void setControlValue(WorksheetTemplateControl control, String value, boolean redraw) {
        control.value = value;
        markUpdated(control);
        if (redraw) {
            // indexOf is -1 when this control object has left the list, for example after a
            // reload; then only the redraw is skipped.
            int position = mControls.indexOf(control);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
        // Formulas recalculate on every write, with or without a redraw.
        mPresenter.getFormulaControlValue(mControls, control);
    }

    /**
     * An existing row enters edit mode with its first change; a new record only collects.
     */
    private void markUpdated(WorksheetTemplateControl control) {
        // Kept free of duplicates, so updateRow and getUpdateControlsJson list each changed
        // control once.
        if (!mUpdatePosLists.contains(control)) {
            mUpdatePosLists.add(control);
        }
        // Only the first change of an existing row tells the host; later ones find mIsEditMode
        // already set.
        if (!isAddRecord() && !mIsEditMode) {
            mIsEditMode = true;
            if (mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.changeToEditMode(true);
            }
        }
    }

    /**
     * Opens the editor of the tapped control's type; each editor answers with an event tagged with
     * this class and mEventBusId.
     */
    private void onControlClick(int position) {
        final WorksheetTemplateControl control = getControlAt(position);
        if (control == null) {
            return;
        }
        // The text bar and keyboard close before any editor opens.
        hideInputBar();
        // Without edit rights only a relation field still reacts, by opening the related-records
        // list.
        if (!canEditRow() || !control.mCanEditable) {
            if (control.mType == 29) {
                openRelevanceList(0);
            }
            return;
        }
        // Every editor below answers into the control named here.
        mCurrentControlId = control.mControlId;
        switch (control.mType) {
            case 3:
                Bundler.editWorkSheetPhoneControlActivity(control.value, WorkSheetRecordDetailFragment.class, mEventBusId).start(getActivity());
                break;
            // Types 9, 10 and 11 share the option dialog.
            case 9:
            case 10:
            case 11:
                showOptionDialog(control, position);
                break;
            case 14:
                Bundler.attachmentUploadActivity(true, false)
                        .mType(AttachmentUploadActivity.Type.Worksheet_Control_Attachments)
                        .mClass(WorkSheetRecordDetailFragment.class)
                        .mTaskId(mEventBusId)
                        .mControlId(control.mControlId)
                        .mControl(control)
                        .mProjectId(mProjectId)
                        .start(getActivity());
                break;
            case 15:
            case 16:
                // Type 16 adds a time step after the date; -1 means the whole value, not one end
                // of a range.
                showDatePicker(control, control.mType == 16, -1);
                break;
            case 19:
            case 23:
            case 24:
                // The control type goes to the area dialog; the path picked comes back through the
                // province, city and area events.
                showSelectAreaWindow(control.mType);
                break;
            case 26:
                // mEnumDefault 0 allows one member only.
                if (control.mEnumDefault == 0) {
                    Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                            .mMaxSelectableCount(1).start(getActivity());
                } else {
                    // The picker starts with the field's members picked, as the members list screen opens it; its answer replaces them.
                    ArrayList<Contact> members = TextUtils.isEmpty(control.value) ? null
                            : mGson.<ArrayList<Contact>>fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    // With no members yet, the picker starts with an empty list.
                    Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                            .mSelectedContactList(members == null ? new ArrayList<Contact>() : members).start(getActivity());
                }
                break;
            case 27:
                showSelectDepartment(control);
                break;
            case 29:
                mPresenter.getRelevanceControlCanAdd(control);
                break;
            case 41:
                Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, true)
                        .mIntoEditMode(true)
                        .mContent(control.value)
                        .mControlId(control.mControlId)
                        .mControlName(control.mControlName)
                        .start(getActivity());
                break;
            case 42:
                // The signature board answers with EventWorkSheetSignatureEnd, matched on
                // mEventBusId.
                Bundler.workSheetSignatureBoardActivity(mEventBusId, control.mControlId).start(getActivity());
                break;
            // Other types, such as the plain text ones, open nothing here; they edit in their own
            // row.
            default:
                break;
        }
    }

    /**
     * A new record, a workflow row or a row the user may edit; never a row in the bin.
     */
    private boolean canEditRow() {
        // Before renderDetail (mRowDetailData null) a row counts as editable; after it the row's
        // allowEdit decides, unless this is a new or workflow record.
        return mCanEditable && mSheetRecordType != SheetRecordDetailType.FromBin
                && (isAddRecord() || mIsFromWorkflow || mRowDetailData == null || mRowDetailData.allowEdit);
    }

    private void showOptionDialog(final WorksheetTemplateControl control, int position) {
        // The dialog gets the control itself and marks the picked options on it.
        SelectOptionDialog dialog = new SelectOptionDialog(getActivity(), control, position);
        dialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onNeutralClick(int controlPosition) {
                // The neutral button clears all options.
                setControlValue(control, "", true);
            }

            @Override
            public void onOptionClick(int controlPosition, String selectedString) {
                // The dialog marks the picked options on the control; the value is their keys as a JSON list.
                setControlValue(control, control.getSelectedOptionKeysJson(), true);
            }
        });
        dialog.show();
    }

    private void showDateRangePicker(int position, int side) {
        WorksheetTemplateControl control = getControlAt(position);
        hideInputBar();
        // Applies the same guards as onControlClick, which these range taps bypass.
        if (control != null && canEditRow() && control.mCanEditable) {
            mCurrentControlId = control.mControlId;
            // Only type 18 asks for a time as well.
            showDatePicker(control, control.mType == 18, side);
        }
    }

    /**
     * Seeds the picker from the control's value, or now; a date-time control asks the time next.
     * side 0 or 1 picks the start or end of a date range's ["start","end"] value, -1 the whole value.
     */
    private void showDatePicker(final WorksheetTemplateControl control, final boolean withTime, final int side) {
        // A new calendar per picker, seeded below and then changed only by this picker's
        // callbacks.
        mCalendar = Calendar.getInstance();
        // Example: a range holding only a start seeds the start picker from it and the end picker
        // from "", which leaves the end at now.
        String seed = side < 0 ? control.value : getDateRange(control).get(side);
        if (!TextUtils.isEmpty(seed)) {
            try {
                // If parsing throws, the calendar stays at now.
                mCalendar.setTime(DateUtil.getDate(seed, "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DatePickerUtil.datePicker(getActivity().getFragmentManager(), mCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (withTime) {
                    // The time is set on the same calendar as the date, so both end up in one
                    // value; the format drops the seconds.
                    DatePickerUtil.timePicker(getActivity().getFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(int hourOfDay, int minute, int second) {
                            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            mCalendar.set(Calendar.MINUTE, minute);
                            setPickedDate(control, side, mSdfDateTime.format(mCalendar.getTime()));
                        }
                    }, control, getActivity());
                } else {
                    setPickedDate(control, side, mSdfDateTime.format(mCalendar.getTime()));
                }
            }

            @Override
            public void onClear() {
                // Clear stores an empty value, or an empty end for a range.
                setPickedDate(control, side, "");
            }
        }, control);
    }

    /**
     * A date range's value as its two ends, "" for an end not set.
     */
    private ArrayList<String> getDateRange(WorksheetTemplateControl control) {
        // Always two entries: null or "" gives ["", ""], a one-entry list gives that entry plus
        // "", and a null entry becomes "".
        List<String> ends = TextUtils.isEmpty(control.value) ? null : mGson.<List<String>>fromJson(control.value, new StringListTypeToken(this).getType());
        ArrayList<String> range = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            range.add(ends != null && i < ends.size() && ends.get(i) != null ? ends.get(i) : "");
        }
        return range;
    }

    /**
     * Stores a picked date ("yyyy-MM-dd HH:mm", or "" when cleared) as the value, or as one end of a
     * date range in the "yyyy-MM-dd HH:mm:ss" form the presenter sends.
     */
    private void setPickedDate(WorksheetTemplateControl control, int side, String date) {
        if (side < 0) {
            setControlValue(control, date, true);
            return;
        }
        ArrayList<String> range = getDateRange(control);
        // A picked end of "10:30" is stored as "10:30:00", a cleared end as ""; the other end is
        // kept as read.
        range.set(side, TextUtils.isEmpty(date) ? "" : date + ":00");
        setControlValue(control, mGson.toJson(range), true);
    }

    private void showSelectAreaWindow(int controlType) {
        // The path starts empty for each dialog, so a dialog closed with no pick leaves the value
        // alone.
        mProvince = "";
        mCity = "";
        mArea = "";
        mLastCityId = "";
        SelectAreaDialogFragment dialog = Bundler.selectAreaDialogFragment(controlType, mEventBusId, WorkSheetRecordDetailFragment.class).create();
        dialog.show(getChildFragmentManager(), "");
        dialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                WorksheetTemplateControl control = getCurrentControl();
                // Nothing changes unless an id was picked; mLastCityId holds the deepest level
                // chosen.
                if (control != null && !TextUtils.isEmpty(mLastCityId)) {
                    ProvinceCity area = new ProvinceCity();
                    area.id = mLastCityId;
                    // Example: province P and city C with no area give name "P/C" and the city's
                    // id; a province alone gives "P".
                    area.name = mProvince + (TextUtils.isEmpty(mCity) ? "" : "/" + mCity) + (TextUtils.isEmpty(mArea) ? "" : "/" + mArea);
                    control.cityId = mLastCityId;
                    setControlValue(control, mGson.toJson(area), true);
                }
            }
        });
    }

    /**
     * Department picker over the control's JSON value; several departments when mEnumDefault is 1.
     */
    private void showSelectDepartment(WorksheetTemplateControl control) {
        // Without a project id no picker opens.
        if (TextUtils.isEmpty(mProjectId)) {
            return;
        }
        ArrayList<SelectDepartment> selected = new ArrayList<>();
        // An empty value or "[]" starts the picker with no departments.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            selected = mGson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
            }.getType());
        }
        Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetRecordDetailFragment.class, mEventBusId, control.mEnumDefault == 1, selected)
                .start(getActivity());
    }

    /**
     * The related-records list of this row, opened on the relation control at index.
     */
    private void openRelevanceList(int index) {
        ArrayList<WorksheetTemplateControl> relevanceControls = getRelevanceControls();
        // Nothing opens for a new record or for a row without relation lists.
        if (relevanceControls.isEmpty() || TextUtils.isEmpty(mRowId)) {
            return;
        }
        // The list reads its controls from WeakDataHolder, as the button list leaves them.
        WeakDataHolder.getInstance().saveData(WorkSheetRelevanceRowListActivity.ControlsId, relevanceControls);
        // The index is clamped to the last list: index 4 with three lists opens the third.
        Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, relevanceControls, mCanEditable, mProjectId,
                Math.min(index, relevanceControls.size() - 1), mAppId, getViewId()).start(getActivity());
    }

    /**
     * Relation controls (type 29) that list their records below the form.
     */
    private ArrayList<WorksheetTemplateControl> getRelevanceControls() {
        ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
        if (mRowDetailData != null && mRowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl control : mRowDetailData.receiveControls) {
                // Reads mRowDetailData.receiveControls, not mControls, so a control left out of
                // the form for needRemove can still get a list here.
                if (control.mType == 29 && control.mEnumDefault == 2) {
                    list.add(control);
                }
            }
        }
        return list;
    }

    /**
     * Fills the five counters under the form: name and record count of each relation list, the
     * rest behind "more".
     */
    private void renderRelevanceCounters() {
        ArrayList<WorksheetTemplateControl> relevanceControls = getRelevanceControls();
        LinearLayout[] boxes = {mLlOneRelevance, mLlTwoRelevance, mLlThreeRelevance, mLlFourRelevance, mLlFiveRelevance};
        TextView[] nums = {mTvOneNum, mTvTwoNum, mTvThreeNum, mTvFourNum, mTvFiveNum};
        TextView[] names = {mTvOneEntityName, mTvTwoEntityName, mTvThreeEntityName, mTvFourEntityName, mTvFiveEntityName};
        // The whole counter strip hides when there are no relation lists.
        mLlRelevanceRow.setVisibility(relevanceControls.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < boxes.length; i++) {
            if (i < relevanceControls.size()) {
                WorksheetTemplateControl control = relevanceControls.get(i);
                boxes[i].setVisibility(View.VISIBLE);
                // The count is read from the control's JSON value by WorkSheetControlUtils.
                nums[i].setText(WorkSheetControlUtils.getMultipleRelevanceCountByValue(control.value));
                names[i].setText(control.mControlName);
            } else {
                boxes[i].setVisibility(View.GONE);
            }
        }
        // Seven lists show five boxes and "more" with 2; with five or fewer, "more" stays hidden.
        mLlRelevanceMore.setVisibility(relevanceControls.size() > boxes.length ? View.VISIBLE : View.GONE);
        mTvRelevanceMore.setText(String.valueOf(relevanceControls.size() - boxes.length));
    }

    private void showInputBar(int position) {
        mFocusPosition = position;
        RelativeLayout bar = mInputViews != null ? mInputViews : mRlInputActionBar;
        bar.setVisibility(View.VISIBLE);
        // Quick input is offered only on a new record.
        mLlQuickInputBar.setVisibility(isAddRecord() ? View.VISIBLE : View.GONE);
        WorksheetTemplateControl control = getControlAt(position);
        // The minus button shows only for number types 6 and 8.
        mTvNegativeNumber.setVisibility(control != null && (control.mType == 6 || control.mType == 8) ? View.VISIBLE : View.GONE);
    }

    private void hideInputBar() {
        // Clears the focus position, so quick input and the minus button do nothing until a field
        // is focused again.
        mFocusPosition = -1;
        mRlInputActionBar.setVisibility(View.GONE);
        if (mInputViews != null) {
            mInputViews.setVisibility(View.GONE);
        }
        mLlQuickInputBar.setVisibility(View.GONE);
        // The keyboard is hidden only while the fragment is attached and has a view.
        if (getActivity() != null && getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Moves the keyboard to the previous (-1) or next (1) text control.
     */
    private void moveFocus(int direction) {
        // Skips read-only and non-text controls: going down from 2, with 3 read-only and 4 a text
        // control, focus lands on 4; with none left, focus stays put.
        for (int i = mFocusPosition + direction; i >= 0 && i < mControls.size(); i += direction) {
            WorksheetTemplateControl control = mControls.get(i);
            if (control.mCanEditable && isTextType(control.mType)) {
                mFocusPosition = i;
                mRecyclerViewCreate.scrollToPosition(i);
                // The adapter is told the new position after the scroll.
                mAdapter.setUpdateControlPosition(i);
                return;
            }
        }
    }

    private boolean isTextType(int type) {
        // Types 1 to 8 count as text fields, both for focus moves and for the controls OCR text
        // may fill.
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8;
    }

    // ---- used by the tab fragment and the workflow screen ----

    public void setDetailTabFragment(WorkSheetRecordDetailTabFragment detailTabFragment) {
        mDetailTabFragment = detailTabFragment;
    }

    public void setHasBtn(boolean hasBtn) {
        mHasBtn = hasBtn;
    }

    public Class getThisClass() {
        return WorkSheetRecordDetailFragment.class;
    }

    public void setBtnListView(LinearLayout btnListView) {
        mBtnListView = btnListView;
    }

    /**
     * The input bar of the hosting tab page, used in place of this page's own.
     */
    public void setInputViews(RelativeLayout inputViews) {
        mInputViews = inputViews;
    }

    public String getProjectId() {
        return mProjectId;
    }

    /**
     * Opens the worksheet this record belongs to.
     */
    public void onBackWorkSheetClick() {
        Bundler.newWorkSheetViewTabActivity(mAppId, new AppWorkSheet(mWorkSheetId), "").start(getActivity());
    }

    public void updateNewRowOwner(String workSheetId, String rowId, Contact contact, String viewId, String appId) {
        if (contact != null) {
            // A null contact is ignored.
            mPresenter.updateNewRowOwner(workSheetId, rowId, contact, viewId, appId);
        }
    }

    // ---- IWorkSheetRecordDetailFragmentView ----

    /**
     * A new record first asks for the control rules; both answers end in initAddRecordData.
     */
    @Override
    public void initAddData() {
        mPresenter.getControlRules(mWorkSheetId, true);
    }

    @Override
    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetDetail;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }

    @Override
    public void setIsFromWorkflow(boolean isFromWorkflow) {
        mIsFromWorkflow = isFromWorkflow;
        // The adapter may not exist yet.
        if (mAdapter != null) {
            mAdapter.setIsFromWorkFlow(isFromWorkflow);
        }
    }

    /**
     * getRowById true means the row itself is loaded next.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById) {
        mWorkSheetDetail = workSheetDetail;
        // The worksheet's template is taken only when none came from arguments or cache.
        if (mWorksheetTemplateEntity == null && workSheetDetail.template != null) {
            mWorksheetTemplateEntity = workSheetDetail.template;
        }
        // Project and app ids from the worksheet fill only empty ones, so values given by the
        // opener win.
        if (TextUtils.isEmpty(mProjectId)) {
            mProjectId = workSheetDetail.mProjectId;
        }
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = workSheetDetail.appId;
        }
        mAdapter.setWorkSheetDetail(workSheetDetail);
        if (!TextUtils.isEmpty(mProjectId)) {
            // addRowNumError later reads mCurrentCompany, which loadCurrentCompany sets.
            mPresenter.getCompanyById(mProjectId);
        }
        if (getRowById) {
            loadRow();
        }
    }

    @Override
    public void renderDetail(RowDetailData rowDetailData) {
        mRowDetailData = rowDetailData;
        // The server's row and worksheet ids replace the local ones when present.
        if (!TextUtils.isEmpty(rowDetailData.rowId)) {
            mRowId = rowDetailData.rowId;
        }
        if (!TextUtils.isEmpty(rowDetailData.worksheetId)) {
            mWorkSheetId = rowDetailData.worksheetId;
        }
        mControls.clear();
        if (rowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                // Controls flagged needRemove are left out of the form but stay in
                // rowDetailData.receiveControls.
                if (!control.needRemove) {
                    mControls.add(control);
                }
            }
        }
        // The fresh values become the give-up point, and all change tracking restarts from here.
        saveOriginControls();
        mUpdatePosLists.clear();
        mIsEditMode = false;
        mIsChangeRelevanceRow = false;
        if (rowDetailData.controlPermissions != null) {
            mAdapter.controlPermissions = rowDetailData.controlPermissions;
        }
        mAdapter.setRowDetailData(rowDetailData);
        // Edit rights are applied after mRowDetailData is set, since canEditRow reads allowEdit
        // from it.
        mAdapter.setHasPermission(canEditRow());
        mAdapter.setDataList(mControls);
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 34) {
                // Each sub-table (type 34) loads its rows with a request of its own.
                mPresenter.getRowRelationRows(mWorkSheetId, mRowId, control.mControlId, true, control, false, null);
            }
        }
        renderRelevanceCounters();
        hideRefresh();
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
            mOnRecordDetailActionListener.refreshOwnerItem();
        }
    }

    private void saveOriginControls() {
        mOriginControls.clear();
        for (WorksheetTemplateControl control : mControls) {
            // giveUpChange clones these again, so they stay usable for any number of give-ups.
            mOriginControls.add(control.clone());
        }
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        // An empty app id from the server does not overwrite the current one.
        if (appDetailData != null && !TextUtils.isEmpty(appDetailData.appId)) {
            mAppId = appDetailData.appId;
        }
    }

    @Override
    public void renderCommentCount(int count) {
        mTvCommentNum.setText(String.valueOf(count));
        if (mDetailTabFragment != null) {
            // The attached tab fragment shows the same count.
            mDetailTabFragment.renderCommentCount(count);
        }
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns) {
        // null counts as no buttons.
        mRowBtns = rowBtns == null ? new ArrayList<WorkSheetRowBtn>() : rowBtns;
        mHasBtn = !mRowBtns.isEmpty();
        if (mDetailTabFragment != null) {
            mDetailTabFragment.renderBtns(mRowBtns);
        }
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    @Override
    public void renderSubUsers(List<Contact> contacts) {
        mSubUsers = contacts == null ? new ArrayList<Contact>() : contacts;
    }

    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn rowBtn) {
        // A null or false result does nothing; success reloads the row, whose values the process
        // may have changed.
        if (result != null && result) {
            showMsg(R.string.execute_success);
            loadRow();
        }
    }

    /**
     * An edited sub-row goes back to its master as local data, at mUpdateSunRowPosition.
     */
    @Override
    public void updateSunRow() {
        // Same local path as createWorkSheetRow's first branch, with both flags false where that
        // branch passes mCreateNext and whether the sub-row is new.
        mPresenter.handleCreateSunRelevanceData(mControls, false, false);
    }

    @Override
    public void updateCurrentRelRowSuccess() {
        // Related rows changed on the server; the reload shows them and the flag tells the host.
        mIsChangeRelevanceRow = true;
        loadRow();
    }

    @Override
    public void updateRelRelRowSuccess() {
        mIsChangeRelevanceRow = true;
        loadRow();
    }

    /**
     * Records created from a relation control of this form join that control; a sub-table's rows
     * join its mSunRows, new when rowId is empty, and its value lists them all.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, WorkSheetRecordHistoryEntity historyEntity, int position, String rowId) {
        WorksheetTemplateControl control = getControlAt(position);
        // A sub-table (type 34) keeps full rows in mSunRows and a summary list as its value; any
        // other relation control just adds the records to its value.
        if (control != null && control.mType == 34) {
            for (WorksheetRecordListEntity entity : addRowEntities) {
                SunRowData rowData = new SunRowData();
                rowData.workSheetId = entity.mWsid;
                // When rowId is given, the record replaces an edited sub-row: it keeps that id and
                // is marked edited; otherwise it is marked new.
                rowData.mRowId = TextUtils.isEmpty(rowId) ? entity.mRowId : rowId;
                rowData.isNewAdd = TextUtils.isEmpty(rowId);
                rowData.isEdit = !rowData.isNewAdd;
                rowData.mControls = entity.mAllControls;
                control.mSunRows.add(rowData);
            }
            // The value lists every sub-row, old and new, with its sid and flags: two stored rows
            // plus one added give three entries, the last with isNewAdd true.
            ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
            for (SunRowData data : control.mSunRows) {
                WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                nd.sid = data.mRowId;
                nd.isNewAdd = data.isNewAdd;
                nd.isDelete = data.isDelete;
                nd.isEdit = data.isEdit;
                rows.add(nd);
            }
            setControlValue(control, mGson.toJson(rows), true);
        } else if (control != null) {
            renderControlRelevanceEntities(control, addRowEntities, null);
        }
    }

    /**
     * Tells the opener (mClass, mSourceId) about the new record; "create and next" clears the form
     * for another one.
     */
    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity historyEntity, boolean isAutoSubmit, boolean isDraft) {
        // Posted before the form closes or resets, so the opener hears about the record either
        // way.
        MDEventBus.getBus().post(new EventWorkSheetRecordCreated(historyEntity, mClass, mSourceId, mBtnId, isAutoSubmit, mAutoCount, mCreateNext));
        showMsg(R.string.create_success);
        if (mCreateNext) {
            // The change list is emptied before the form is rebuilt, so prefilled stage and
            // relation values become the only changes.
            mUpdatePosLists.clear();
            initAddRecordData();
        } else {
            finishView();
        }
    }

    @Override
    public void intoErrorActivity(int errorCode) {
        // The error screen replaces this one.
        Bundler.workSheetRowErrorActivity(errorCode).start(getActivity());
        finishView();
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn item, boolean isListAddRecord, RowDetailData detail) {
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail, mWorkSheetDetail, mWorkSheetId, mAppId,
                item, mRowId, getActivity(), mRowId, WorkSheetRecordDetailFragment.class, null, mWorkSheetId, isListAddRecord, detail);
    }

    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String addType, String linkRowId) {
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail, mWorkSheetDetail, mWorkSheetId, mAppId,
                null, linkRowId, getActivity(), mEventBusId, WorkSheetRecordDetailFragment.class);
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn item, WorkSheetRelevanceRowData relevanceRowData) {
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, control, relevanceRowData, item, mGetType, mWorkSheetView, null,
                getActivity(), WorkSheetRecordDetailFragment.class);
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn item) {
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, control, relevanceRowData, item, mGetType, mWorkSheetView, null,
                getActivity(), WorkSheetRecordDetailFragment.class);
    }

    @Override
    public void onControlValueUpdated(WorksheetTemplateControl control) {
        // Found by object first, and by id when the presenter holds another copy of the control.
        int position = mControls.indexOf(control);
        if (position < 0) {
            position = getPositionById(control.mControlId);
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateControl control, String rowId) {
        // Anything but a sub-table goes back to the presenter as a record for the control at that
        // position.
        if (control.mType != 34) {
            mPresenter.addRecord(historyEntity, getPositionById(control.mControlId), rowId);
            return;
        }
        // A sub-table's saved rows, each with the child sheet's fields and its values; neither new nor edited.
        for (int i = 0; i < historyEntity.mRecordListEntities.size(); i++) {
            // Row i pairs mRecordListEntities[i], for its id, with mDatas[i], a JSON object of
            // values keyed by control id.
            JsonObject row = new JsonParser().parse(historyEntity.mDatas[i]).getAsJsonObject();
            SunRowData rowData = new SunRowData();
            rowData.mRowId = historyEntity.mRecordListEntities.get(i).mRowId;
            for (WorksheetTemplateControl field : historyEntity.mTemplates.mControls) {
                // Each template field is cloned per row, so every sub-row has its own controls: 3
                // records and 5 fields make 15 cells.
                WorksheetTemplateControl cell = field.clone();
                cell.value = WorkSheetControlUtils.getJsonString(field.mControlId, row);
                rowData.mControls.add(cell);
            }
            control.mSunRows.add(rowData);
        }
        onControlValueUpdated(control);
    }

    @Override
    public void setCanEditable(boolean canEditable) {
        // Also applied to an existing adapter, which then redraws every row.
        mCanEditable = canEditable;
        if (mAdapter != null) {
            mAdapter.setHasPermission(canEditable);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company item) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(item, getActivity());
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData workSheetAndRowIdData) {
        // The workflow names the row; loading then follows the normal existing-row path.
        mWorkSheetId = workSheetAndRowIdData.worksheetId;
        mRowId = workSheetAndRowIdData.rowId;
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null);
    }

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData detailData, String controlId) {
        // The single record goes through renderControlRelevanceEntities, so it is added only if
        // the control does not hold it.
        WorksheetTemplateControl control = getControlAt(getPositionById(controlId));
        if (control != null && entity != null) {
            ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
            entities.add(entity);
            renderControlRelevanceEntities(control, entities, null);
        }
    }

    /**
     * Puts every control back as it was loaded and leaves edit mode.
     */
    @Override
    public void giveUpChange() {
        mControls.clear();
        for (WorksheetTemplateControl control : mOriginControls) {
            // Fresh clones, so mOriginControls itself is never edited through the list.
            mControls.add(control.clone());
        }
        mUpdatePosLists.clear();
        mIsEditMode = false;
        mAdapter.notifyDataSetChanged();
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToEditMode(false);
        }
    }

    @Override
    public void renderSunRowDetail(RowDetailData rowDetailData) {
        // A sub-row renders like any other row.
        renderDetail(rowDetailData);
    }

    @Override
    public void updateFormulaValue(ArrayList<FormulaIdValue> formulaValues) {
        if (formulaValues == null) {
            return;
        }
        for (FormulaIdValue formulaIdValue : formulaValues) {
            int position = getPositionById(formulaIdValue.mId);
            if (position >= 0) {
                // Results are written directly, not through setControlValue, so they trigger no
                // further recalculation and no change mark.
                mControls.get(position).value = formulaIdValue.mValue;
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void removeRowCompletelySucess(String rowId) {
        // Posts the same EventRestoreRow as restoreRowSuccess, then closes.
        MDEventBus.getBus().post(new EventRestoreRow());
        showMsg(R.string.delete_success);
        finishView();
    }

    @Override
    public void restoreRowSuccess(String rowId) {
        MDEventBus.getBus().post(new EventRestoreRow());
        showMsg(R.string.execute_success);
        finishView();
    }

    /**
     * Picks records for a relation control; the answer is EventSelectRelevanceRow.
     */
    @Override
    public void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail) {
        mCurrentControlId = control.mControlId;
        // The control is stored under a key that includes mEventBusId, so two open records do not
        // read each other's control.
        WeakDataHolder.getInstance().saveData(SelectRelevanceRowActivity.CONTROL_ID + mEventBusId, control);
        // mEnumDefault 1 allows several records; the current value goes along.
        Bundler.selectRelevanceRowActivity(control.mDataSource, control.value, control.mEnumDefault == 1, control.sourceEntityName,
                mEventBusId, WorkSheetRecordDetailFragment.class, mProjectId, mWorkSheetId, control.mSourceContrilId, mAppId,
                control.viewId, mRowId, control.appId, control).start(getActivity());
    }

    /**
     * The values now shown become the ones a later give-up returns to.
     */
    @Override
    public void exitAndSaveLastData() {
        saveOriginControls();
        mUpdatePosLists.clear();
        mIsEditMode = false;
    }

    @Override
    public void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control) {
        mCurrentControlId = control.mControlId;
        // Answers through onEventMultipleLevelRelevanceSelected, matched on mEventBusId and this
        // class.
        Bundler.multipleLevelControlSelectDialogFragment(mAppId, control.mDataSource, control.mControlId, mEventBusId, WorkSheetRecordDetailFragment.class)
                .create().show(getChildFragmentManager(), "");
    }

    @Override
    public boolean hasUpdateRow() {
        return !mUpdatePosLists.isEmpty();
    }

    /**
     * Scanned content matched rows of the related worksheet: one match joins the control at once.
     */
    @Override
    public void renderCanRelevanceList(String[] rowIds, String controlId) {
        WorksheetTemplateControl control = getControlAt(getPositionById(controlId));
        // No match, or a control no longer in the form, does nothing.
        if (control == null || rowIds == null || rowIds.length == 0) {
            return;
        }
        mCurrentControlId = controlId;
        // Several matches open the row picker instead.
        if (rowIds.length == 1) {
            mPresenter.getRowsByIds("", rowIds[0], control);
        } else {
            allowAddRelevance(control, mWorkSheetDetail);
        }
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> rolePermissions) {
        // The permissions are not stored here; the host only refreshes its menu.
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshOwnerItem();
        }
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        // updateTitleSuccess sets the title on it when present.
        mToolbar = toolbar;
    }

    @Override
    public void onToolBarTextClick() {
        // A tap on the title scrolls back to the first control.
        mRecyclerViewCreate.smoothScrollToPosition(0);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company curCompany) {
        WorkSheetControlUtils.showAttachmentOverDialog(curCompany, getActivity());
    }

    /**
     * A sub-row that its master uploads later stays local; every other record goes to the server.
     */
    @Override
    public void createWorkSheetRow() {
        // Closes the text bar first, so the keyboard is down when the save starts.
        hideInputBar();
        if (mIsAddSunRelevance && !mNeedUploadSunRelevance) {
            // The third argument is true when this form adds a new sub-row and false when it edits
            // the one at mUpdateSunRowPosition.
            mPresenter.handleCreateSunRelevanceData(mControls, mCreateNext, mUpdateSunRowPosition < 0);
        } else if (mIsAddSunRelevance) {
            mPresenter.createWorkSheetSunRow(mWorkSheetId, mControls, mProjectId, mAppId, getViewId(), mWorkSheetRowBtn, mRowId,
                    mSourceWorkSheetId, mMasterRowId, mMasterControlId, mCreateNext);
        } else {
            mPresenter.createWorkSheetRow(mWorkSheetId, mControls, mProjectId, mAppId, getViewId(), mWorkSheetRowBtn, mRowId, false, mMasterRecord);
        }
    }

    @Override
    public void updateWorkSheetRow() {
        hideInputBar();
        // With no changes nothing is sent, and a workflow waiting on this save is told it
        // succeeded.
        if (mUpdatePosLists.isEmpty()) {
            if (mOnWorkSheetRowSubmitListener != null) {
                mOnWorkSheetRowSubmitListener.updateSuccess(true);
            }
            return;
        }
        // Both the full list and the changed controls go to the presenter.
        mPresenter.updateRow(mWorkSheetId, mRowId, mControls, mUpdatePosLists, getViewId(), mAppId, mInstanceId, mWorkId,
                mOnWorkSheetRowSubmitListener, mWorkSheetRowBtn);
    }

    /**
     * A sub-row kept on the device goes back to the master record's screen in the event.
     */
    @Override
    public void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> localBeans, String json, boolean createNext, boolean isCreate) {
        // The local controls become a history entity, the form onRowCreatedEvent reads on the
        // master screen.
        WorkSheetRecordHistoryEntity historyEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(localBeans, mControls);
        MDEventBus.getBus().post(new EventWorkSheetRecordCreated(historyEntity, mClass, mSourceId, mBtnId, false, mAutoCount, true,
                localBeans, createNext, isCreate, mUpdateSunRowPosition));
        // The presenter's flag, not mCreateNext, decides whether the form is rebuilt.
        if (createNext) {
            mUpdatePosLists.clear();
            initAddRecordData();
        } else {
            finishView();
        }
    }

    @Override
    public void showAttachmentOverDialog(String warning) {
        new com.lorbedor.presentation.util.view.DialogBuilder(getActivity())
                .showNegativeButton(false)
                .content(warning)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent event, FileSelectResultEvent fileEvent,
                                             NodeSelectResultEvent nodeEvent, EventVideoRecordEnd videoEvent, LinkFileEvent linkEvent, List<AttachmentUploadInfo> entityList) {
        WorksheetTemplateControl control = getCurrentControl();
        // Starts the upload screen for the current control, with uploaded entries copied into a
        // new list; a null control sends a null control id.
        Bundler.attachmentUploadActivity(true, false)
                .mType(AttachmentUploadActivity.Type.Worksheet_Control_Attachments)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mTaskId(mEventBusId)
                .mControlId(control != null ? control.mControlId : null)
                .mControl(control)
                .mProjectId(mProjectId)
                .mUploadedList(entityList == null ? new ArrayList<AttachmentUploadInfo>() : new ArrayList<>(entityList))
                .selectImageFiles(imageFiles)
                .selectNodeList(nodeEvent != null ? new ArrayList<>(nodeEvent.mSelectedNodeList) : null)
                .localPath(fileEvent != null ? fileEvent.getSelectedFilePath() : null)
                .start(getActivity());
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    @Override
    public void updateTitleSuccess(String title) {
        // Keeps the stored title in step with the toolbar.
        if (mRowDetailData != null) {
            mRowDetailData.titleName = title;
        }
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void updateCurentMoreRowRelevanceSuccess() {
        mIsChangeRelevanceRow = true;
        loadRow();
    }

    @Override
    public void askGiveUpUpdate() {
        // Without changes, edit mode ends at once without a dialog.
        if (mUpdatePosLists.isEmpty()) {
            giveUpChange();
            return;
        }
        new com.lorbedor.presentation.util.view.DialogBuilder(getActivity())
                .title(R.string.give_up)
                .positiveText(R.string.give_up)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        giveUpChange();
                    }
                })
                .show();
    }

    @Override
    public void askGiveUpAddRow() {
        // A new form with nothing changed closes without asking; prefilled stage or relation
        // values count as changes here.
        if (mUpdatePosLists.isEmpty()) {
            finishView();
            return;
        }
        new com.lorbedor.presentation.util.view.DialogBuilder(getActivity())
                .title(R.string.give_up)
                .positiveText(R.string.give_up)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    /**
     * Shares the worksheet's public form.
     */
    @Override
    public void publicShare() {
        // Needs the worksheet; nothing happens before it has loaded.
        if (mWorkSheetDetail == null) {
            return;
        }
        Bundler.workSheetPublicShareActivity(mWorkSheetDetail.mIsPublic, mWorkSheetDetail.mName, mWorkSheetDetail.mDesc)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mViewId(getViewId())
                .mWorkSheetName(mWorkSheetDetail.mName)
                .start(getActivity());
    }

    @Override
    public void previewNode(Node node) {
        com.lorbedor.presentation.ui.preview.PreviewUtil.previewNode(getActivity(), node);
    }

    /**
     * The app holding the worksheet can't be opened here.
     */
    @Override
    public void needLoadUrl() {
        Bundler.workSheetRowErrorActivity(300006).start(getActivity());
        finishView();
    }

    /**
     * A new record made from a stage column starts with that stage's value.
     */
    @Override
    public void renderStageRelevanceRowDetail(String rowId, ArrayList<WorksheetTemplateControl> controls) {
        // The form is rebuilt first, so values from any earlier input are dropped.
        initAddRecordData();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                int position = getPositionById(control.mControlId);
                // Empty values do not overwrite, and controls not in the form are skipped; each
                // value written counts as a change.
                if (position >= 0 && !TextUtils.isEmpty(control.value)) {
                    mControls.get(position).value = control.value;
                    markUpdated(mControls.get(position));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {
        // Returns the live list itself, not a copy.
        return mControls;
    }

    /**
     * Adds a sub-row to a sub-table control in its own record screen, or edits the one at
     * position pageSize (-1 for a new row) with the detail's controls; the row comes back as
     * EventWorkSheetRecordCreated for this class and mEventBusId.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int pageSize, boolean isAddRecord, String rowId) {
        mCurrentControlId = control.mControlId;
        // Kept on the control for onRowCreatedEvent, which reads its template when the sub-row
        // comes back.
        control.sunRelevanceDetail = workSheetDetail;
        // Cached under the child worksheet's id (mDataSource), the keys initData reads on the form
        // opened for that worksheet.
        WeakDataHolder.getInstance().saveData(WorkSheetRecordDetailFragmentActivity.CONTROLS_TEMPLATE_ENTITY_ID + control.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData(WorkSheetRecordDetailFragmentActivity.WORK_SHEET_DETAIL_ID + control.mDataSource, workSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(mEventBusId)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mProjectId(mProjectId)
                .mAppId(mAppId)
                .mIsAddSunRelevance(true)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(!isAddRecord)
                .mSourceWorkSheetId(mWorkSheetId)
                .mMasterRowId(rowId)
                .mMasterControlId(control.mControlId)
                .mUpdateSunRowPosition(pageSize)
                .start(getActivity());
    }

    @Override
    public void updateUniqueValueToast(ArrayList<String> sameControlValues) {
        // Names of the duplicate controls joined by ", ": ids of A and B give "A, B: " plus the
        // repeat text; unknown ids are skipped.
        StringBuilder names = new StringBuilder();
        if (sameControlValues != null) {
            for (String controlId : sameControlValues) {
                WorksheetTemplateControl control = getControlAt(getPositionById(controlId));
                if (control != null) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(control.mControlName);
                }
            }
        }
        showMsg(names + ": " + getString(R.string.repeat));
    }

    /**
     * The saved values become the loaded ones; edit mode ends.
     */
    @Override
    public void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> isEmptys) {
        saveOriginControls();
        mUpdatePosLists.clear();
        mIsEditMode = false;
        showMsg(R.string.save_success);
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToEditMode(false);
        }
        if (mOnWorkSheetRowSubmitListener != null) {
            // The workflow listener serves one save only.
            mOnWorkSheetRowSubmitListener = null;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A recalculated value of an existing row is a change to save with the others.
     */
    @Override
    public void checkControlMoveDefault(WorksheetTemplateControl templateControl, boolean checkLoadDefaultAction) {
        // A new record is left out because createWorkSheetRow sends all controls anyway; an
        // existing row outside edit mode does not collect either.
        if (!isAddRecord() && mIsEditMode && !mUpdatePosLists.contains(templateControl)) {
            mUpdatePosLists.add(templateControl);
        }
    }

    @Override
    public void addRowNumError() {
        if (mCurrentCompany != null) {
            WorkSheetControlUtils.showRowNumOverDialog(mCurrentCompany, getActivity());
        }
    }

    @Override
    public String getUpdateControlsJson() {
        // The changed controls as one JSON array.
        return mGson.toJson(mUpdatePosLists);
    }

    @Override
    public void deletesSuccess(String deletRowFrom) {
        // Other open records of the same row close on this event through onEventDeleteRow.
        MDEventBus.getBus().post(new EventDeleteRow(mRowId));
        showMsg(R.string.delete_success);
        finishView();
    }

    @Override
    public void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener) {
        // The listener is set before the save, so both the no-change path and the request path can
        // answer it.
        mOnWorkSheetRowSubmitListener = listener;
        updateWorkSheetRow();
    }

    @Override
    public void formulaError() {
        showMsg(R.string.cannot_be_calculated);
    }

    /**
     * Opens the scanner for the current linked field: from its QR icon, and again after a scan that
     * found nothing to relate.
     */
    @Override
    public void checkAutoScanRelevance() {
        WorksheetTemplateControl control = getCurrentControl();
        // Only a relation field (type 29) opens the scanner; photoDisabledRelte is passed on as
        // the scanner's photo switch.
        if (control != null && control.mType == 29) {
            Bundler.qRCodeScannerActivity().isAddRelevanceRow(true).mId(mEventBusId)
                    .mClass(WorkSheetRecordDetailFragment.class).photoDisabled(control.photoDisabledRelte).start(getActivity());
        }
    }

    @Override
    public boolean checkRange() {
        for (WorksheetTemplateControl control : mControls) {
            // Hidden and read-only controls are not checked.
            if (!control.mCanEditable || control.isHide) {
                continue;
            }
            // The first control out of range stops the check, with its name and the range message.
            if (!WorkSheetControlUtils.checkRangePass(control, control.value)) {
                showMsg(control.mControlName + " " + WorkSheetControlUtils.getNumberRangeErrorMsg(control, control.value));
                return false;
            }
            // Type 10 also checks how many options are picked.
            if (control.mType == 10) {
                int count = getSelectedCount(control.value);
                if (!WorkSheetControlUtils.checkCheckBoxRange(control, count)) {
                    showMsg(control.mControlName + " " + WorkSheetControlUtils.getCheckBoxRangeErrorMsg(control, count));
                    return false;
                }
            }
        }
        return true;
    }

    private int getSelectedCount(String value) {
        // Counts keys in a JSON list: ["a","b"] gives 2; empty, "[]", null or unparsable gives 0.
        if (TextUtils.isEmpty(value) || "[]".equals(value)) {
            return 0;
        }
        try {
            List<String> keys = mGson.fromJson(value, new StringListTypeToken(this).getType());
            return keys == null ? 0 : keys.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean checkMustInput() {
        for (WorksheetTemplateControl control : mControls) {
            // A required, editable, visible, non-system control fails when its value is empty or
            // "[]"; the list scrolls to it.
            if (control.mRequired && control.mCanEditable && !control.isHide && !control.isSystemFiled
                    && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))) {
                showMsg(control.mControlName + " " + getString(R.string.error_field_required));
                mRecyclerViewCreate.scrollToPosition(mControls.indexOf(control));
                return false;
            }
        }
        return true;
    }

    /**
     * Records made from a scan join the relation control that scanned.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, WorkSheetRecordHistoryEntity historyEntity) {
        WorksheetTemplateControl control = getCurrentControl();
        if (control != null) {
            renderControlRelevanceEntities(control, addRowEntities, null);
        }
    }

    @Override
    public RowDetailData getRowDetailData() {
        return mRowDetailData;
    }

    @Override
    public void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> updateControls, String controlId) {
        // Each returned control is matched by id and written through setControlValue, so it counts
        // as a change and redraws.
        if (updateControls == null) {
            return;
        }
        for (WorksheetTemplateControl updated : updateControls) {
            int position = getPositionById(updated.mControlId);
            if (position >= 0) {
                setControlValue(mControls.get(position), updated.value, true);
            }
        }
    }

    /**
     * Adds the records to the relation control's value, skipping ones it already holds.
     */
    @Override
    public void renderControlRelevanceEntities(WorksheetTemplateControl templateControl, ArrayList<WorksheetRecordListEntity> addRowEntities, String[] rowIds) {
        if (templateControl == null || addRowEntities == null || addRowEntities.isEmpty()) {
            return;
        }
        // Existing links are read first, so adding keeps them.
        ArrayList<WorkSheetRelevanceRowData> rows = readRelevanceRows(templateControl);
        for (WorksheetRecordListEntity entity : addRowEntities) {
            WorkSheetRelevanceRowData data = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(entity);
            // Duplicates are skipped by sid: holding A and B, adding B and C gives A, B, C.
            if (!containsRow(rows, data.sid)) {
                rows.add(data);
            }
        }
        mIsChangeRelevanceRow = true;
        setControlValue(templateControl, mGson.toJson(rows), true);
    }

    private ArrayList<WorkSheetRelevanceRowData> readRelevanceRows(WorksheetTemplateControl control) {
        ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        // Only a value starting with '[' is parsed; anything else, or a parse error, gives an
        // empty list.
        if (!TextUtils.isEmpty(control.value) && control.value.startsWith("[")) {
            try {
                List<WorkSheetRelevanceRowData> list = mGson.fromJson(control.value, new WorkSheetRelevanceRowListTypeToken(this).getType());
                if (list != null) {
                    rows.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rows;
    }

    private boolean containsRow(List<WorkSheetRelevanceRowData> rows, String sid) {
        for (WorkSheetRelevanceRowData row : rows) {
            if (TextUtils.equals(row.sid, sid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row log, share and delete for a row; restore and delete for good in the bin.
     */
    @Override
    public void showMoreActionDialog() {
        final boolean fromBin = mSheetRecordType == SheetRecordDetailType.FromBin;
        // mTitles[2] is the log entry; delete is added only when isHasDeletePermission holds.
        final String[] items = fromBin
                ? new String[]{getString(R.string.restore), getString(R.string.remove_completely)}
                : isHasDeletePermission()
                ? new String[]{mTitles[2], getString(R.string.share), getString(R.string.delete)}
                : new String[]{mTitles[2], getString(R.string.share)};
        new MaterialDialog.Builder(getActivity())
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Positions follow the item arrays: in the bin 0 restores and 1 removes;
                        // otherwise 0 opens the log, 1 shares and 2 asks to delete.
                        if (fromBin) {
                            if (position == 0) {
                                mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, getViewId());
                            } else {
                                mPresenter.removeRowCompletely(mWorkSheetId, mRowId, mAppId, getViewId());
                            }
                        } else if (position == 0) {
                            Bundler.workSheetRowLogActivity(mWorkSheetId, mRowId).start(getActivity());
                        } else if (position == 1) {
                            shareRow();
                        } else {
                            askDeleteRow();
                        }
                    }
                })
                .show();
    }

    private void shareRow() {
        // shareRange 2 opens the share screen in group mode; without row data the group id and
        // title are empty.
        boolean isShareRangeGroup = mRowDetailData != null && mRowDetailData.shareRange == 2;
        Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, mEventBusId, mWorkSheetId, isShareRangeGroup, mAppId, getViewId(),
                mRowDetailData != null ? mRowDetailData.groupId : "")
                .mRowId(mRowId)
                .mWorksheetName(mRowDetailData != null ? mRowDetailData.titleName : "")
                .start(getActivity());
    }

    private void askDeleteRow() {
        // The row is deleted only after the confirm button.
        new com.lorbedor.presentation.util.view.DialogBuilder(getActivity())
                .title(R.string.delete_row_title)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        mPresenter.deleteRow(mWorkSheetId, mRowId, getViewId(), mAppId);
                    }
                })
                .show();
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowDataNew, ArrayList<WorksheetTemplateControl> updateControls) {
        // Joins the current control, skipping a row it already holds, then writes the other
        // controls the presenter returned.
        WorksheetTemplateControl control = getCurrentControl();
        if (control == null || relevanceRowDataNew == null) {
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> rows = readRelevanceRows(control);
        if (!containsRow(rows, relevanceRowDataNew.sid)) {
            rows.add(relevanceRowDataNew);
        }
        mIsChangeRelevanceRow = true;
        setControlValue(control, mGson.toJson(rows), true);
        renderRowsIdsValue(null, updateControls, control.mControlId);
    }

    @Override
    public CurUser getCurUser() {
        return getAppComponent().globalEntity().getCurUser();
    }

    @Override
    public void setOnRecordDetailActionListener(OnRecordDetailActionListener onRecordDetailActionListener) {
        mOnRecordDetailActionListener = onRecordDetailActionListener;
    }

    @Override
    public boolean isChangeRelevanceRow() {
        return mIsChangeRelevanceRow;
    }

    /**
     * A shared link names the row to show, or the record a scan relates.
     */
    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        if (mShareForRelevance) {
            // A scanned link for a relation control: only a row of the control's worksheet joins.
            mShareForRelevance = false;
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null && !TextUtils.isEmpty(workSheetShareIds.rowId)) {
                if (!TextUtils.equals(control.mDataSource, workSheetShareIds.worksheetId)) {
                    showMsg(R.string.relevance_row_not_in_view);
                } else {
                    mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 3,
                            workSheetShareIds.appId, control.viewId);
                }
            }
            return;
        }
        // A link opened for viewing replaces worksheet, row and app, and reloads through the
        // normal existing-row path.
        mWorkSheetId = workSheetShareIds.worksheetId;
        mRowId = workSheetShareIds.rowId;
        mAppId = workSheetShareIds.appId;
        if (!TextUtils.isEmpty(workSheetShareIds.viewId)) {
            mWorkSheetView = new WorkSheetView(workSheetShareIds.viewId);
        }
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null);
    }

    @Override
    public boolean isEditMode() {
        return mIsEditMode;
    }

    @Override
    public void updateOwnerAccount(Contact selectContact) {
        if (mRowDetailData != null) {
            mRowDetailData.ownerAccount = selectContact;
        }
        // The owner control has the fixed id "ownerid"; its value becomes a JSON list holding just
        // the new owner.
        int position = getPositionById("ownerid");
        if (position >= 0) {
            ArrayList<Contact> owners = new ArrayList<>();
            owners.add(selectContact);
            mControls.get(position).value = mGson.toJson(owners);
            mAdapter.notifyItemChanged(position);
        }
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshOwnerItem();
        }
    }

    @Override
    public void loadCurrentCompany(Company company) {
        mCurrentCompany = company;
    }

    @Override
    public boolean isHasDeletePermission() {
        return mRowDetailData != null && mRowDetailData.allowDelete;
    }

    /**
     * Fills the form from the template: every control that is not a system field, with the
     * stage the record was added in and the record it was added from already set.
     */
    @Override
    public void initAddRecordData() {
        // Rebuilt from the template each time, so "create and next" starts again from the
        // template's values.
        mControls.clear();
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                // Both the control's own flag and its id are checked for system fields.
                if (!control.isSystemFiled && !WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
                    // A clone shares the template's sub-rows; each new record starts with none of its own.
                    WorksheetTemplateControl copy = control.clone();
                    copy.mSunRows = new ArrayList<>();
                    mControls.add(copy);
                }
            }
        }
        if (mStageViewGroupControl != null) {
            int position = getPositionById(mStageViewGroupControl.mControlId);
            if (position >= 0 && !TextUtils.isEmpty(mStageViewGroupControl.value)) {
                mControls.get(position).value = mStageViewGroupControl.value;
                markUpdated(mControls.get(position));
            }
        }
        // Both ids must be set; the relation control then holds the source record alone.
        if (!TextUtils.isEmpty(mRelevanceSourceControlId) && !TextUtils.isEmpty(mReverseRelevanceRowId)) {
            int position = getPositionById(mRelevanceSourceControlId);
            if (position >= 0) {
                WorkSheetRelevanceRowData back = new WorkSheetRelevanceRowData();
                back.sid = mReverseRelevanceRowId;
                ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                rows.add(back);
                // The value is a one-entry list with just sid set, as JSON.
                mControls.get(position).value = mGson.toJson(rows);
                markUpdated(mControls.get(position));
            }
        }
        // The rebuilt list is handed to the adapter again.
        mAdapter.setDataList(mControls);
    }

    @Override
    public void refreshCalculateValue() {
        // Only the formula rows (31, and 38 that counts from them) take a new value here; rebinding
        // the others would take the focus from the field the user moved to.
        for (int i = 0; i < mControls.size(); i++) {
            if (mControls.get(i).mType == 31 || mControls.get(i).mType == 38) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public boolean isAddRecord() {
        // Three types count as a new form, the button-driven ones included; every other type shows
        // an existing row.
        return mSheetRecordType == SheetRecordDetailType.AddRecord || mSheetRecordType == SheetRecordDetailType.BtnAddRecord || mSheetRecordType == SheetRecordDetailType.BtnEditRow;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getUpdatePosLists() {
        return mUpdatePosLists;
    }

    @Override
    public void resetOcrIndexAndList() {
        mOcrIndex = 0;
        mOcrImagePaths.clear();
    }

    /**
     * Photographs a form; the recognised text comes back as EventOcrResult for mEventBusId.
     */
    @Override
    public void takeOCRPhoto() {
        // The adapter and the host both switch to the OCR look before the camera opens.
        mIsOcrMode = true;
        mAdapter.setOcrBlackMode(true);
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToOcrBlackMode(true);
        }
        Bundler.camera2RecordActivity(0, 1, WorkSheetRecordDetailFragment.class, mEventBusId, 4).start(getActivity());
    }

    @Override
    public void closeOcrMode() {
        // Also clears the pictures and redraws every row; the host is told separately by
        // onEventOCRResultSelect.
        mIsOcrMode = false;
        resetOcrIndexAndList();
        mAdapter.setOcrBlackMode(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isEdite true: the rules arrived for a new record, whose form is filled now.
     */
    @Override
    public void renderControlRules(List<WorkSheetControlRule> controlRules, boolean isEdite) {
        // null counts as no rules; isEdite false only redraws.
        mControlRules = controlRules == null ? new ArrayList<WorkSheetControlRule>() : controlRules;
        if (isEdite) {
            initAddRecordData();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRefresh() {
        // The refresh layout is null while views are not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    // ---- answers of the editors and screens this record opens ----

    /**
     * A picture deleted in the preview leaves the attachment control holding it.
     */
    @Subscribe
    public void onEventUpdateWorkSheetImagePreviewDelete(EventUpdateWorkSheetImagePreviewDelete event) {
        // Matched on the event's own id field against mEventBusId; nothing happens without a
        // deleted key.
        if (!TextUtils.equals(event.eventBusId, mEventBusId) || event.mDeleteInfo == null) {
            return;
        }
        for (WorksheetTemplateControl control : mControls) {
            // A plain substring test picks attachment controls that may hold the key before any
            // parsing.
            if (control.mType == 14 && !TextUtils.isEmpty(control.value) && !TextUtils.isEmpty(event.mDeleteInfo.key)
                    && control.value.contains(event.mDeleteInfo.key)) {
                try {
                    List<com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel> models = mGson.fromJson(control.value,
                            new TypeToken<List<com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel>>() {
                            }.getType());
                    Iterator<com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel> iterator = models.iterator();
                    while (iterator.hasNext()) {
                        // Every entry whose file_id equals the key is removed; the rest is written
                        // back and redrawn.
                        if (TextUtils.equals(iterator.next().file_id, event.mDeleteInfo.key)) {
                            iterator.remove();
                        }
                    }
                    setControlValue(control, mGson.toJson(models), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dialling code picked for the phone control being edited.
     */
    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        WorksheetTemplateControl control = getCurrentControl();
        // Only a current phone control (type 3) is redrawn.
        if (control != null && control.mType == 3 && event.getCountryCodeVM() != null) {
            mAdapter.notifyItemChanged(mControls.indexOf(control));
        }
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // Matched on this class and mEventBusId, and only with a place.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mLocation != null) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null && control.mType == 40) {
                // A location field holds the place as JSON (address, title, x, y), as its row reads it.
                setControlValue(control, mGson.toJson(event.mLocation), true);
            } else {
                applyQuickInput(QuickInputIntentUtils.getStringByLocation(event.mLocation));
            }
        }
    }

    /**
     * The value picked on the OCR result list for one control.
     */
    @Subscribe
    public void onEventSelectOcrControlResult(EventSelectOcrControlResult event) {
        // Matched on mEventBusId only; the current control takes the value.
        if (event.check(mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, event.value, true);
            }
        }
    }

    @Subscribe
    public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // The OCR control becomes current, so the next answer writes into it; all rows redraw.
            mCurrentControlId = event.ocrControlId;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recognised text goes, line by line, to the editable text controls in their order, then to
     * the result list where the user confirms or changes it.
     */
    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        if (!event.check(mEventBusId)) {
            return;
        }
        ArrayList<WorkSheetOcrControl> ocrControls = new ArrayList<>();
        // index counts detections used; only an editable text control consumes one.
        int index = 0;
        for (WorksheetTemplateControl control : mControls) {
            if (control.mCanEditable && isTextType(control.mType)) {
                WorkSheetOcrControl ocrControl = new WorkSheetOcrControl();
                ocrControl.mWorksheetTemplateControl = control;
                ocrControl.mControlId = control.mControlId;
                ocrControl.mControlName = control.mControlName;
                ocrControl.mType = control.mType;
                // Example: three detections and five editable text controls fill the first three
                // and leave two empty and unselected.
                if (event.mOCRTextDetections != null && index < event.mOCRTextDetections.size()) {
                    ocrControl.mValue = event.mOCRTextDetections.get(index).getDetectedText();
                    ocrControl.mIsSelected = true;
                    index++;
                }
                ocrControls.add(ocrControl);
            }
        }
        // The list and the worksheet go through WeakDataHolder; only ids are passed to the result
        // screen.
        WeakDataHolder.getInstance()
                .saveData(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity.WorkSheetOcrControlScanKey, ocrControls);
        WeakDataHolder.getInstance()
                .saveData(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetail);
        Bundler.oCRScanResultListActivity(mEventBusId, mAppId, mRowId, mWorkSheetId).start(getActivity());
    }

    /**
     * The confirmed OCR values fill their controls.
     */
    @Subscribe
    public void onEventOCRResultSelect(EventOCRResultSelect event) {
        if (!event.check(mEventBusId) || event.mSelectedControls == null) {
            return;
        }
        for (WorkSheetOcrControl ocrControl : event.mSelectedControls) {
            int position = getPositionById(ocrControl.mControlId);
            // Only entries still selected are written, each as a change.
            if (position >= 0 && ocrControl.mIsSelected) {
                setControlValue(mControls.get(position), ocrControl.mValue, true);
            }
        }
        // OCR mode ends for the adapter here and for the host just after.
        closeOcrMode();
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToOcrBlackMode(false);
        }
    }

    /**
     * A photo taken for the attachment control goes to the upload screen.
     */
    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        // Redraws the current control's row for a non-OCR photo aimed at this class.
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && getCurrentControl() != null && !event.mIsOcr) {
            mAdapter.notifyItemChanged(mControls.indexOf(getCurrentControl()));
        }
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.piclist != null) {
            // Paths are also kept in mOcrImagePaths.
            mOcrImagePaths.addAll(event.piclist);
            ArrayList<ImageFile> files = new ArrayList<>();
            for (String path : event.piclist) {
                files.add(new ImageFile(new java.io.File(path)));
            }
            WorksheetTemplateControl control = getCurrentControl();
            // Only an attachment control (type 14) moves on to the upload screen.
            if (control != null && control.mType == 14) {
                intoAttachmentUploadActivity(files, null, null, null, null, null, null);
            }
        }
    }

    /**
     * A scanned share link of a worksheet is resolved to its row (see renderShareInfo); any other
     * scanned text searches the related worksheet in the row picker.
     */
    @Subscribe
    public void onEventQrScanAddRelevanceResult(EventQrScanAddRelevanceResult event) {
        WorksheetTemplateControl control = getCurrentControl();
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId) || control == null || event.content == null) {
            return;
        }
        String shareUrl = event.content;
        // Only a worksheet share link without "row" in it is resolved; any other text becomes a
        // search key.
        if (shareUrl.contains("/worksheetshare") && !shareUrl.contains("row")) {
            // The 24 characters after "worksheetshare/" are the share id.
            int start = shareUrl.indexOf("worksheetshare/") + 15;
            // The id is cut only when the text is long enough: with "worksheetshare/" at index 20,
            // start is 35 and the text must reach 59 characters.
            if (shareUrl.length() >= start + 24) {
                // Marks the answer, so renderShareInfo relates the row instead of opening it.
                mShareForRelevance = true;
                mPresenter.getShareInfoByShareId(shareUrl.substring(start, start + 24));
            }
        } else {
            // The picker gets the control through WeakDataHolder, under the key allowAddRelevance
            // also uses.
            WeakDataHolder.getInstance().saveData(SelectRelevanceRowActivity.CONTROL_ID + mEventBusId, control);
            Bundler.selectRelevanceRowActivity(control.mDataSource, control.value, control.mEnumDefault == 1,
                    control.sourceEntityName, mEventBusId, WorkSheetRecordDetailFragment.class, mProjectId, mWorkSheetId,
                    control.mSourceContrilId, mAppId, control.viewId, mRowId, control.appId, control)
                    .mSearchKey(shareUrl).start(getActivity());
        }
    }

    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // The clipboard text goes through the same overwrite-or-append choice as other quick
            // input.
            applyQuickInput(QuickInputIntentUtils.getClipboardString(event.mSelectedString));
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            applyQuickInput(event.content);
        }
    }

    /**
     * Quick input text replaces or extends the current control's text, as the user picks.
     */
    private void applyQuickInput(final String text) {
        final WorksheetTemplateControl control = getCurrentControl();
        // Nothing to do without a current control or with empty text.
        if (control == null || TextUtils.isEmpty(text)) {
            return;
        }
        // An empty control takes the text without asking.
        if (TextUtils.isEmpty(control.value)) {
            setControlValue(control, text, true);
            return;
        }
        QuickInputIntentUtils.showOverOrStitchDialog(getActivity(), new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
            @Override
            public void onOverSelect() {
                setControlValue(control, text, true);
            }

            @Override
            public void onStitchSelect() {
                // Append example: "abc" plus "123" gives "abc123".
                setControlValue(control, control.value + text, true);
            }
        });
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // The picked value replaces the control's value and counts as a relation change.
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            int position = getPositionById(event.mControlId);
            if (position >= 0) {
                mIsChangeRelevanceRow = true;
                setControlValue(mControls.get(position), event.newValue, true);
            }
        }
    }

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            int position = getPositionById(event.mControlId);
            if (position >= 0) {
                setControlValue(mControls.get(position), event.mContent, true);
            }
        }
    }

    /**
     * The drawn signature joins its control as an attachment and goes up to the signature bucket (upload type 3);
     * onEventUploadWorksheetFileResult stores it with its key.
     */
    @Subscribe
    public void onEventWorkSheetSignatureEnd(EventWorkSheetSignatureEnd event) {
        if (TextUtils.equals(event.mId, mEventBusId) && event.mImage != null) {
            int position = getPositionById(event.mControlId);
            if (position >= 0) {
                ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                infos.add(event.mImage);
                // uploadType 3 and a fresh uploadUUID are set before the value is written, so the
                // stored entry already carries them.
                event.mImage.uploadType = 3;
                event.mImage.uploadUUID = UUID.randomUUID().toString();
                // The control shows the signature before its upload finishes.
                setControlValue(mControls.get(position), mGson.toJson(infos), true);
                uploadSignature(event.mControlId, event.mImage, false);
            }
        }
    }

    /**
     * Hands the signature to the upload service; a re-upload goes through the service's own re-upload of that entry.
     */
    private void uploadSignature(String controlId, AttachmentUploadInfo info, boolean reUpload) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        infos.add(info);
        // rowId is set to mEventBusId, so progress events come back under that id and pass the
        // checks in onEventUploadWorksheetFileResult and onEventUpdateWorkSheetUploading.
        info.controlId = controlId;
        info.rowId = mEventBusId;
        // Each try gets a new uploadTimesId.
        info.uploadTimesId = UUID.randomUUID().toString();
        Bundler.workSheetAttachmentUploadService().mRowId(mEventBusId)
                .mControlId(controlId)
                .isReUpload(reUpload)
                .reUploadInfo(info)
                .mUploadInfos(infos)
                .mPauseAll(false)
                .start(getActivity());
    }

    /**
     * A sub-row or related record created from this form joins the control it was made for; an
     * edited sub-row takes out the row at its position and keeps that row's id. A related record's
     * form (WorkSheetControlUtils.renderRelevanceWorkSheetDetail) answers under the control's
     * linked sheet id.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        WorksheetTemplateControl control = getCurrentControl();
        // Accepted when the event names mEventBusId, or the current control's linked sheet id for
        // a related record's form.
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId)
                && (control == null || !event.check(WorkSheetRecordDetailFragment.class, control.mDataSource))) {
            return;
        }
        if (control != null && event.mWorkSheetRecordHistoryEntity != null) {
            String rowId = null;
            if (control.mType == 34) {
                // The template comes from sunRelevanceDetail, set by allowAddSunRelevance.
                event.mWorkSheetRecordHistoryEntity.mTemplates = control.sunRelevanceDetail.template;
                // Example: editing sub-row 1 of three removes it and passes its id on, so the new
                // entry keeps that id; a new sub-row (-1) removes nothing.
                if (event.mIsAddSun && event.mUpdateSunPosition >= 0 && control.mSunRows.size() > event.mUpdateSunPosition) {
                    SunRowData edited = WorkSheetTableViewUtils.getSunRowData(control, event.mUpdateSunPosition);
                    rowId = edited.mRowId;
                    control.mSunRows.remove(edited);
                }
                // The upload beans from the event are kept on the control.
                control.controlBeans.add(event.mUploadControlBeans);
            }
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mControls.indexOf(control), rowId);
        }
    }

    /**
     * The full-screen sub-table hands back its control with the edited rows.
     */
    @Subscribe
    public void onEventSunRowFullExit(EventSunRowFullExit event) {
        if (event.check(mEventBusId) && event.mControl != null) {
            int position = getPositionById(event.mControl.mControlId);
            if (position >= 0) {
                // The returned control object replaces the one in the list; it counts as changed
                // only when the table reports edits.
                mControls.set(position, event.mControl);
                if (event.needShowUpdate) {
                    markUpdated(event.mControl);
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                // The picker lists only records the field does not hold, so a field of several records keeps its own.
                ArrayList<WorkSheetRelevanceRowData> rows = control.mEnumDefault == 1 ? new ArrayList<WorkSheetRelevanceRowData>() : readRelevanceRows(control);
                if (event.selectedList != null) {
                    // Each picked record's fields come in mSourceValue, in the order picked; the field's card reads them.
                    for (int i = 0; i < event.selectedList.size(); i++) {
                        WorkSheetRelevanceRowData row = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(event.selectedList.get(i));
                        if (event.mSourceValue != null && i < event.mSourceValue.size()) {
                            row.sourcevalue = event.mSourceValue.get(i);
                        }
                        rows.add(row);
                    }
                }
                // The picked records count as a relation change.
                mIsChangeRelevanceRow = true;
                setControlValue(control, mGson.toJson(rows), true);
            }
        }
    }

    @Subscribe
    public void onEventScanCreateRowSuccess(EventScanCreateRowSuccess event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class) && event.mWorkSheetRecordHistoryEntity != null) {
            mPresenter.handleRecord(event.mWorkSheetRecordHistoryEntity);
        }
    }

    @Subscribe
    public void onEventScanCreateRowUpdateValues(EventScanCreateRowUpdateValues event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            // Values the scan screen filled in go through renderRowsIdsValue, so each counts as a
            // change.
            renderRowsIdsValue(null, event.mControls, null);
        }
    }

    @Subscribe
    public void onEventCancelScanInput(EventCancelScanInput event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            hideInputBar();
        }
    }

    @Subscribe
    public void onEventWorkSheetFrontInputSkip(EventWorkSheetFrontInputSkip event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Skipping a field moves focus to the next text control.
            moveFocus(1);
        }
    }

    @Subscribe
    public void onEventWorkSheetAttachmentUpload(EventWorkSheetAttachmentUpload event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null && event.mAttachmentUploadInfos != null) {
                // The upload infos become the current control's JSON value.
                setControlValue(control, mGson.toJson(event.mAttachmentUploadInfos), true);
            }
        }
    }

    /**
     * A deleted project leaves nothing to show for a record of its worksheet.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted event) {
        if (event.isDelete && TextUtils.equals(event.projectId, mProjectId)) {
            finishView();
        }
    }

    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent event) {
        // A deleted schedule reloads an existing row; a new form is left alone.
        if (event.isDelete && !isAddRecord()) {
            loadRow();
        }
    }

    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mRelevanceControl != null) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                List<com.lorbedor.data.model.net.task.RelevanceControl> relevanceControls = new ArrayList<>();
                relevanceControls.add(event.mRelevanceControl);
                mIsChangeRelevanceRow = true;
                setControlValue(control, mGson.toJson(relevanceControls, new RelevanceControlListTypeToken(this).getType()), true);
            }
        }
    }

    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && !isAddRecord()) {
            loadRow();
        }
    }

    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && !isAddRecord()) {
            loadRow();
        }
    }

    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        onSelectKnowledgeResult(event);
    }

    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, "", true);
            }
        }
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mDepartments != null) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, mGson.toJson(event.mDepartments), true);
            }
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // The picked contacts become the value, replacing any members the picker started with.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mSelectedContactList != null) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, mGson.toJson(new ArrayList<>(event.mSelectedContactList)), true);
            }
        }
    }

    /**
     * Members taken off a multi-member control.
     */
    @Subscribe
    public void onEventMemberMultipleRemove(EventMemberMultipleRemove event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                List<Contact> remaining = event.mSelectedContactList == null ? new ArrayList<Contact>() : event.mSelectedContactList;
                // Removing the last member stores "" rather than "[]".
                setControlValue(control, remaining.isEmpty() ? "" : mGson.toJson(new ArrayList<>(remaining)), true);
            }
        }
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                // mLastCityId is cleared too, so a dialog closing afterwards does not write the
                // old path back.
                mLastCityId = "";
                control.cityId = "";
                setControlValue(control, "", true);
            }
        }
    }

    /**
     * Province, city and area each take the path one level deeper; when the dialog closes the
     * deepest id chosen is sent and the names chosen, joined by "/", are shown.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // Picking a province clears city and area, so a new province never keeps the old city's
        // name.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mCity = "";
            mArea = "";
            mLastCityId = event.mProvinceCity.id;
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mProvinceCity != null) {
            // A city clears only the area below it.
            mCity = event.mProvinceCity.name;
            mArea = "";
            mLastCityId = event.mProvinceCity.id;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mLastCityId = event.mProvinceCity.id;
        }
    }

    /**
     * Files picked for the attachment control are size-checked first; the upload screen follows.
     */
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && event.getSelectedImages() != null) {
            ArrayList<ImageFile> files = new ArrayList<>(event.getSelectedImages());
            // Total size of the picked files; File.length gives 0 for a missing file.
            long size = 0;
            for (ImageFile file : files) {
                size += new java.io.File(file.path).length();
            }
            // Only the size check starts here; no upload screen opens from this handler.
            mPresenter.checkSelectFileOver(size, mProjectId, files, event, null, null, null, null, null);
        }
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Knowledge nodes are passed with size 0.
            mPresenter.checkSelectFileOver(0, mProjectId, null, null, null, event, null, null, null);
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Matched on class only, with no id.
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass)) {
            ArrayList<ImageFile> files = event.imageSelectResultEvent != null && event.imageSelectResultEvent.getSelectedImages() != null
                    ? new ArrayList<>(event.imageSelectResultEvent.getSelectedImages()) : null;
            mPresenter.checkSelectFileOver(0, mProjectId, files, event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null, null);
        }
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            long size = new java.io.File(event.getSelectedFilePath()).length();
            mPresenter.checkSelectFileOver(size, mProjectId, null, null, event, null, null, null, null);
        }
    }

    @Subscribe
    public void onEventVideoRecordEnd(EventVideoRecordEnd event) {
        WorksheetTemplateControl control = getCurrentControl();
        // Only a current attachment control (type 14) takes the recorded video.
        if (control != null && control.mType == 14) {
            mPresenter.checkSelectFileOver(0, mProjectId, null, null, null, null, event, null, null);
        }
    }

    /**
     * A relation row taken off in the related-records screen leaves this form's control too.
     */
    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        // Matched on row id; the control is looked up by id in this form.
        if (!TextUtils.equals(event.mRowId, mRowId) || event.mControl == null) {
            return;
        }
        WorksheetTemplateControl control = getControlAt(getPositionById(event.mControl.mControlId));
        if (control != null) {
            ArrayList<WorkSheetRelevanceRowData> rows = readRelevanceRows(control);
            Iterator<WorkSheetRelevanceRowData> iterator = rows.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().sid, event.mDeleteRowId)) {
                    iterator.remove();
                }
            }
            mIsChangeRelevanceRow = true;
            // Written directly, so no formula recalculation or change mark follows; the counters
            // redraw as well.
            control.value = mGson.toJson(rows);
            mAdapter.notifyItemChanged(mControls.indexOf(control));
            renderRelevanceCounters();
        }
    }

    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        // No row check here: an add for a control with the same id in this form is applied,
        // skipping rows already held.
        if (event.mControl == null || event.mAddList == null) {
            return;
        }
        WorksheetTemplateControl control = getControlAt(getPositionById(event.mControl.mControlId));
        if (control != null) {
            ArrayList<WorkSheetRelevanceRowData> rows = readRelevanceRows(control);
            for (WorkSheetRelevanceRowData data : event.mAddList) {
                if (!containsRow(rows, data.sid)) {
                    rows.add(data);
                }
            }
            mIsChangeRelevanceRow = true;
            control.value = mGson.toJson(rows);
            mAdapter.notifyItemChanged(mControls.indexOf(control));
            renderRelevanceCounters();
        }
    }

    @Subscribe
    public void onEventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        if (!TextUtils.equals(event.mRowId, mRowId) || event.mControl == null) {
            return;
        }
        WorksheetTemplateControl control = getControlAt(getPositionById(event.mControl.mControlId));
        if (control != null) {
            // renderControlRelevanceEntities marks the control changed, unlike the add and delete
            // handlers above.
            renderControlRelevanceEntities(control, event.mAddList, null);
            renderRelevanceCounters();
        }
    }

    @Subscribe
    public void onEventCloseRelevanceActivity(EventCloseRelevanceActivity event) {
        if (TextUtils.equals(event.mRowId, mRowId) && !isAddRecord()) {
            loadRow();
        }
    }

    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            renderCommentCount(event.count);
        }
    }

    /**
     * A row button: a workflow button starts its process (after the confirm text when it has one);
     * a fill-in button edits this row or its related record.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (!event.check(mEventBusId, WorkSheetRecordDetailFragment.class) || event.mBtn == null) {
            return;
        }
        final WorkSheetRowBtn btn = event.mBtn;
        // clickType 1 starts at once, 2 after a confirm dialog with the button's own texts, 3
        // fills in fields.
        if (btn.clickType == 1) {
            startBtnProcess(btn);
        } else if (btn.clickType == 2) {
            new com.lorbedor.presentation.util.view.DialogBuilder(getActivity())
                    .title(btn.confirmMsg)
                    .positiveText(btn.sureName)
                    .negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            startBtnProcess(btn);
                        }
                    })
                    .show();
        } else if (btn.clickType == 3) {
            // writeType 1 edits this row's fields; otherwise the button's addRelationControl names
            // the relation control that gets a new record.
            if (btn.writeType == 1) {
                WorkSheetControlUtils.editCurrentRowFiled(btn, mControls, mWorkSheetDetail, mAppId, mWorkSheetId, mRowId, mGetType,
                        mWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), mRowDetailData);
            } else {
                WorksheetTemplateControl control = getControlAt(getPositionById(btn.addRelationControl));
                if (control != null) {
                    mCurrentControlId = control.mControlId;
                    mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, true, mRowDetailData);
                }
            }
        }
    }

    private void startBtnProcess(WorkSheetRowBtn btn) {
        ArrayList<String> rowIds = new ArrayList<>();
        rowIds.add(mRowId);
        // The button is marked disabled before the process starts; startProcessResult reloads the
        // row on success.
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, rowIds, btn);
    }

    @Subscribe
    public void onEventWortSheetRowShare(EventWorkSheetRowShare event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            shareRow();
        }
    }

    @Subscribe
    public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited event) {
        if (TextUtils.equals(event.rowId, mRowId) && !isAddRecord()) {
            loadRow();
        }
    }

    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        // Matched on this class and the row id, not mEventBusId.
        if (event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            mIsChangeRelevanceRow = true;
            loadRow();
        }
    }

    /**
     * Uploaded attachments become the value of the attachment control.
     */
    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, mGson.toJson(event.mUploadInfos), true);
            }
        }
    }

    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        // Closes an existing row that was deleted; a new form ignores the event.
        if (TextUtils.equals(event.rowId, mRowId) && !isAddRecord()) {
            finishView();
        }
    }

    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mRowId) && event.mNewOwner != null) {
            updateOwnerAccount(event.mNewOwner);
        }
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeRowShareRangeStatus event) {
        // Only the stored share range changes; shareRow reads it next time.
        if (mRowDetailData != null && event.check(mWorkSheetId, mRowId)) {
            mRowDetailData.shareRange = event.mShareStatus;
        }
    }

    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            WorksheetTemplateControl control = getCurrentControl();
            if (control != null) {
                setControlValue(control, event.value, true);
            }
        }
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            renderCommentCount(event.count);
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // A new comment on this row triggers a fresh count request.
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
        }
    }

    /**
     * A task linked from this record changed; the row is read again.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged event) {
        // Any task change reloads an existing row; the task is not matched to this record.
        if (!isAddRecord() && event.mTask != null) {
            loadRow();
        }
    }

    /**
     * Upload progress of an attachment control of this row redraws it; a finished upload sets its
     * value. A signature row draws its progress and failure from its value, so it takes the
     * upload's state.
     */
    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult event) {
        // Accepts either the row id or mEventBusId, the id uploadSignature gives its entries.
        if (!TextUtils.equals(event.mRowId, mRowId) && !TextUtils.equals(event.mRowId, mEventBusId)) {
            return;
        }
        int position = getPositionById(event.mControlId);
        if (position >= 0) {
            // Complete and not paused: two entries with mCompleteNum 2 set the value as a change;
            // with 1 done, only the row redraws.
            if (event.mUploadInfos != null && event.mCompleteNum >= event.mUploadInfos.size() && !event.mIsPaus) {
                setControlValue(mControls.get(position), mGson.toJson(event.mUploadInfos), true);
            } else {
                if (event.mUploadInfos != null && mControls.get(position).mType == 42) {
                    // A signature row (type 42) takes the in-progress entries as its value without
                    // a change mark.
                    mControls.get(position).value = mGson.toJson(event.mUploadInfos);
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetUploading(EventUpdateWorkSheetUploading event) {
        if (TextUtils.equals(event.rowId, mRowId) || TextUtils.equals(event.rowId, mEventBusId)) {
            int position = getPositionById(event.mControlId);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Workflow pushes raised by this record's buttons are shown while the record is in front.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        // Sticky, so a push posted before this screen registered is delivered on registration; it
        // is handled only while the fragment is resumed.
        if (isResumed()) {
            com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event,
                    WorkSheetRecordDetailFragment.class, getActivity(), mEventBusId);
        }
    }

    /**
     * A workflow step that ran on this row may have changed its values.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        // Reloads only for status 2 on this very row while the user is not editing, so
        // renderDetail does not replace unsaved edits.
        if (event.mSocketData != null && TextUtils.equals(event.mSocketData.mWorksheetId, mWorkSheetId)
                && TextUtils.equals(event.mSocketData.rowId, mRowId) && event.mSocketData.status == 2 && !mIsEditMode) {
            loadRow();
        }
    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        if (TextUtils.equals(event.worksheetId, mWorkSheetId) && TextUtils.equals(event.rowId, mRowId)) {
            showMsg(R.string.execute_success);
        }
    }
}
