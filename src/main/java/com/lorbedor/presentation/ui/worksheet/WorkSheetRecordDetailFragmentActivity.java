/*
 * Hosts the screen for creating, viewing or editing one worksheet record, handing the content and
 * its actions to a detail fragment while it keeps the toolbar, the options menu and back
 * navigation. onCreate first takes record ids and options from intent extras, either a JSON
 * extraMap or plain extras, before the base creation runs. setView then turns mSheetRecordType
 * into mode flags and reads the cached template, detail and long-pressed entity from
 * WeakDataHolder. It builds the detail fragment and, for edit, bin and workflow modes, wraps it in
 * a tab fragment. The fragment calls back through OnRecordDetailActionListener to switch edit or
 * OCR styling and to rebuild the menu. The menu, item clicks and back key read the mode flags and
 * pass saves, updates and prompts to mWorkSheetRecordDetailView.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Type;
import java.util.Map;

@RequireBundler
public class WorkSheetRecordDetailFragmentActivity extends BaseActivityV2
        implements WorkSheetRecordDetailFragment.OnRecordDetailActionListener {

    /**
     * Key prefix: setView appends mWorkSheetId to it to read a cached WorksheetTemplateEntity from
     * WeakDataHolder, so each worksheet has its own slot.
     */
    public static final String CONTROLS_TEMPLATE_ENTITY_ID = "WorkSheetRecordDetailFragmentActivity";
    /**
     * Same prefix scheme for the long-pressed list entity, which is read into mLongClickEntity.
     */
    public static final String LONG_CLICK_ENTITY = "WorkSheetRecordDetailFragmentActivityLongClickEntity";
    /**
     * Same prefix scheme for a cached WorkSheetDetail; when one is present it replaces
     * mWorkSheetDetail.
     */
    public static final String WORK_SHEET_DETAIL_ID = "WorkSheetRecordDetailFragmentActivityDetail";

    /**
     * Bundler requires this argument, but onCreate may overwrite it from an entityid extra.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mRowId;

    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;
    @Arg
    @Required(false)
    String mMasterRowId;
    @Arg
    @Required(false)
    String mMasterControlId;
    @Arg
    @Required(false)
    String mSunRowId;
    /**
     * Mode code that setView turns into one boolean flag; a value outside 1 to 6 sets no flag and
     * leaves the screen on the non-add, non-edit path.
     */
    @Arg
    @Required
    public int mSheetRecordType;
    @Arg
    @Required(false)
    public int mAutoCount;
    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    @Required(false)
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    @Required(false)
    Class mClass;
    @Arg
    @Required(false)
    String mSourceId;
    @Arg
    @Required(false)
    boolean mNeedUploadSunRelevance;
    @Arg
    @Required(false)
    String mSunRowTitle;
    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission;
    @Arg
    @Required(false)
    boolean mIsAddSunRelevance;
    @Arg
    @Required(false)
    String mSunRelevanceControlName;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mRelevanceWorkSheetId;
    @Arg
    @Required(false)
    String mRelevanceSourceControlId;
    @Arg
    @Required(false)
    String mSourceWorkSheetId;
    @Arg
    @Required(false)
    public String mBtnId;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    public WorkSheetRowBtn mWorkSheetRowBtn;
    @Arg
    @Required(false)
    WorkSheetView mWorkSheetView;
    @Arg
    @Required(false)
    String mSharedUrl;
    @Arg
    @Required(false)
    WorksheetTemplateControl mStageViewGroupControl;
    @Arg
    @Required(false)
    public boolean mShowContinueCreate;
    @Arg
    @Required(false)
    boolean isFromHistoryList;
    /**
     * -1 means no existing sub-row is being updated; any value of 0 or more switches the title,
     * the back key and the save item to sub-row update behaviour.
     */
    @Arg
    @Required(false)
    int mUpdateSunRowPosition = -1;
    /**
     * Defaults to 1; the extraMap can set it, and a plain entityid extra forces it to 3.
     */
    @Arg
    int mGetType = 1;
    @Arg
    @Required(false)
    public String mReverseRelevanceRowId;

    @Arg
    @Required(false)
    boolean mIntoCommentActivity;

    /**
     * Created in setView and used by almost every method here; it is typed as the view interface
     * but cast to WorkSheetRecordDetailFragment when it is placed in a transaction.
     */
    IWorkSheetRecordDetailFragmentView mWorkSheetRecordDetailView;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordTabDetailView;
    private MenuItem mOwnerMenuItem;
    private MenuItem mMoreActionMenuItem;
    private MenuItem mUpdateMenuItem;

    /**
     * Mode flags; setView sets at most one of them from mSheetRecordType.
     */
    private boolean mIsAddRecord;
    private boolean mIsEditRow;
    private boolean mIsFromBin;
    /**
     * True while the OCR capture styling is shown; changeToOcrBlackMode sets it, and onBackPressed
     * clears it when leaving OCR.
     */
    private boolean mIsOcrBlackMode;
    private boolean mIsFromWorkFlow;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;

    public WorksheetRecordListEntity mLongClickEntity;

    /**
     * Toolbar navigation icon captured in setView before any replacement, so that leaving OCR mode
     * can restore it.
     */
    private Drawable mDefaultBackIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_record_detail_frame_layout;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the intent extras written by Bundler.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter here; the fragment does the data work.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String summary = intent.getStringExtra("summary");
            String extraMap = intent.getStringExtra("extraMap");
            // The TypeToken keeps the generic type, so Gson builds a Map<String, String> and not a
            // raw map.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // Gson returns null for a null extraMap string, so an intent without that extra falls
            // through to the plain-extras branch below.
            Map<String, String> keyValueMap = new Gson().fromJson(extraMap, type);
            if (keyValueMap != null) {
                for (String item : keyValueMap.keySet()) {
                    if (item.equals("entityid")) {
                        // The value holds the worksheet id and the row id joined by a pipe, so
                        // "ws1|row9" gives mWorkSheetId "ws1" and mRowId "row9"; split takes a
                        // regex, which is why the pipe is escaped.
                        String[] entityids = keyValueMap.get(item).split("\\|");
                        mWorkSheetId = entityids[0];
                        mRowId = entityids[1];
                    } else if (item.equals("getType")) {
                        // A value that is not a number leaves mGetType at its current value.
                        try {
                            mGetType = Integer.parseInt(keyValueMap.get(item));
                        } catch (NumberFormatException e) {
                            // keep the current value
                        }
                    } else if (item.equals("appId")) {
                        mAppId = keyValueMap.get(item);
                    } else if (item.equals("viewId")) {
                        // Only the view id is known here, so the WorkSheetView is built from that
                        // id alone.
                        mWorkSheetView = new WorkSheetView(keyValueMap.get(item));
                    } else if (item.equals("intoCommentActivity")) {
                        // Boolean.parseBoolean yields true only for "true" in any letter case;
                        // every other value gives false.
                        mIntoCommentActivity = Boolean.parseBoolean(keyValueMap.get(item));
                    }
                }
            } else {
                // A plain entityid extra always means getType 3 and opening the comment area,
                // whereas the extraMap path takes both from their own keys.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    String[] entityids = getIntent().getStringExtra("entityid").split("\\|");
                    mWorkSheetId = entityids[0];
                    mRowId = entityids[1];
                    mGetType = 3;
                    mIntoCommentActivity = true;
                }

                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))) {
                    mAppId = getIntent().getStringExtra("appId");
                }

                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))) {
                    mWorkSheetView = new WorkSheetView(getIntent().getStringExtra("viewId"));
                }
            }
        }

        // Runs after the extras are applied, so everything the base creation triggers sees the
        // final ids.
        super.onCreate(savedInstanceState);
    }

    private boolean isAddRecord() {
        // Button-driven edits (type 6) also count as add mode, so they share the add title, the
        // add menu and the add back handling.
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    @Override
    protected void setView() {
        switch (mSheetRecordType) {
            case 1://新建
                mIsAddRecord = true;
                break;
            case 2://编辑
                mIsEditRow = true;
                break;
            case 3://回收站
                mIsFromBin = true;
                break;
            case 4://工作流审批中
                mIsFromWorkFlow = true;
                break;
            case 5://添加一行的按钮
                mIsBtnAddRow = true;
                break;
            case 6://编辑一行的按钮
                mIsBtnEditRow = true;
                break;
            default:
                break;
        }
        // Saved before the sub-relevance exit icon may replace it, so changeToOcrBlackMode can put
        // the default icon back later.
        mDefaultBackIcon = mToolbar.getNavigationIcon();
        if (mIsAddSunRelevance) mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
        if (isAddRecord()) {
            if (mIsAddSunRelevance) {
                // Updating an existing sub-row shows an empty title; creating one formats create_s
                // with the sub-relevance control name.
                if (mUpdateSunRowPosition >= 0) setTitle("");
                else setTitle(getString(R.string.create_s, mSunRelevanceControlName));
            } else setTitle(getString(R.string.add_record));

            // A row button's name overrides any title chosen above.
            if (mWorkSheetRowBtn != null) {
                setTitle(mWorkSheetRowBtn.name);
            }
        }

        Object object = WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        Object detial = WeakDataHolder.getInstance().getData(WORK_SHEET_DETAIL_ID + mWorkSheetId);
        Object longclickEntity = WeakDataHolder.getInstance().getData(LONG_CLICK_ENTITY + mWorkSheetId);
        // The casts run in order inside one try, so a value of the wrong type throws
        // ClassCastException and leaves the later fields unassigned as well.
        try {
            if (object != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
            }

            if (detial != null) {
                mWorkSheetDetail = (WorkSheetDetail) detial;
            }

            if (longclickEntity != null) {
                mLongClickEntity = (WorksheetRecordListEntity) longclickEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built only once per activity instance; the fragment receives null as its template, not
        // the cached entity read above.
        if (mWorkSheetRecordDetailView == null) {
            mWorkSheetRecordDetailView = Bundler.workSheetRecordDetailFragment(mWorkSheetId, mGetType, mSheetRecordType)
                    .mProjectId(mProjectId)
                    .mRowId(mRowId)
                    .isFromHistoryList(isFromHistoryList)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mSourceId)
                    .mClass(mClass)
                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                    .mIntoCommentActivity(mIntoCommentActivity)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .mStageViewGroupControl(mStageViewGroupControl)
                    .mWorkSheetRowBtn(mWorkSheetRowBtn)
                    .mBtnId(mBtnId)
                    .mReverseRelevanceRowId(mReverseRelevanceRowId)
                    .mShowContinueCreate(mShowContinueCreate)
                    .mAutoCount(mAutoCount)
                    .mSourceWorkSheetId(mSourceWorkSheetId)
                    .mIsAddSunRelevance(mIsAddSunRelevance)
                    .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                    .mMasterRowId(mMasterRowId)
                    .mMasterControlId(mMasterControlId)
                    .mUpdateSunRowPosition(mUpdateSunRowPosition)
                    .mSunRowTitle(mSunRowTitle)
                    .mHasEditSunRowPermission(mHasEditSunRowPermission)
                    .mMasterRecord(mMasterRecord)
                    .mSunRowId(mSunRowId)
                    .mSharedUrl(mSharedUrl)
                    .create();
        }
        // Gives the fragment the toolbar, so it can change the toolbar's title and actions itself.
        mWorkSheetRecordDetailView.setToolbar(mToolbar);

        // Edit, bin and workflow views (types 2, 3 and 4) wrap the detail fragment in a tab
        // fragment built from the same arguments; every other mode shows the detail fragment
        // directly.
        if (mIsEditRow || mIsFromBin || mIsFromWorkFlow) {
            mWorkSheetRecordTabDetailView = Bundler.workSheetRecordDetailTabFragment(mWorkSheetId, mGetType, mSheetRecordType)
                    .mProjectId(mProjectId)
                    .mRowId(mRowId)
                    .isFromHistoryList(isFromHistoryList)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mSourceId)
                    .mClass(mClass)
                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                    .mIntoCommentActivity(mIntoCommentActivity)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .mStageViewGroupControl(mStageViewGroupControl)
                    .mWorkSheetRowBtn(mWorkSheetRowBtn)
                    .mBtnId(mBtnId)
                    .mReverseRelevanceRowId(mReverseRelevanceRowId)
                    .mShowContinueCreate(mShowContinueCreate)
                    .mAutoCount(mAutoCount)
                    .mSourceWorkSheetId(mSourceWorkSheetId)
                    .mIsAddSunRelevance(mIsAddSunRelevance)
                    .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                    .mMasterRowId(mMasterRowId)
                    .mMasterControlId(mMasterControlId)
                    .mUpdateSunRowPosition(mUpdateSunRowPosition)
                    .mSunRowTitle(mSunRowTitle)
                    .mHasEditSunRowPermission(mHasEditSunRowPermission)
                    .mMasterRecord(mMasterRecord)
                    .mSunRowId(mSunRowId)
                    .mSharedUrl(mSharedUrl)
                    .create();
            // The tab fragment receives the detail fragment that already exists instead of making
            // its own; the cast needs the Bundler-created view to be that fragment class.
            mWorkSheetRecordTabDetailView.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRecordDetailView);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, mWorkSheetRecordTabDetailView);
            transaction.commit();
            hideShadow();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, (Fragment) mWorkSheetRecordDetailView);
            transaction.commit();
        }
        // Attached in both branches. commit only schedules the transaction, so the listener is in
        // place before the fragment can call back.
        mWorkSheetRecordDetailView.setOnRecordDetailActionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.d("拍照记录详情Activity:onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Add-mode back handling runs first; the view and edit modes are handled in the else
        // branch.
        if (isAddRecord()) {
            // Row-button screens and sub-row updates leave at once, with no prompt.
            if (mWorkSheetRowBtn != null) {
                super.onBackPressed();
            } else if (mUpdateSunRowPosition >= 0) {
                super.onBackPressed();
            } else {
                // In OCR mode the first back press only leaves OCR and restores the styling; a
                // second press reaches the give-up prompt.
                if (mIsOcrBlackMode) {
                    mIsOcrBlackMode = false;
                    mWorkSheetRecordDetailView.closeOcrMode();
                    changeToOcrBlackMode(false);
                } else {
                    mWorkSheetRecordDetailView.askGiveUpAddRow();
                }
            }
        } else {
            // Unsaved edits in an existing row bring up the fragment's give-up prompt instead of
            // closing the screen.
            if (mWorkSheetRecordDetailView.isEditMode()) {
                mWorkSheetRecordDetailView.askGiveUpUpdate();
            } else {
                boolean isChangeRelevanceRow = mWorkSheetRecordDetailView.isChangeRelevanceRow();
                // The row is broadcast only if relevance rows changed or some positions were
                // updated, and only if the control list is not empty; for example, one updated
                // position with an empty control list posts nothing.
                if ((isChangeRelevanceRow || (mWorkSheetRecordDetailView.getUpdatePosLists() != null && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0))
                        && mWorkSheetRecordDetailView.getControls() != null
                        && !mWorkSheetRecordDetailView.getControls().isEmpty()) {
                    // A null view sends an empty view id.
                    MDEventBus.getBus().post(new EventUpdateRow(mRowId, mWorkSheetRecordDetailView.getControls(), mWorkSheetView == null ? "" : mWorkSheetView.viewId, isChangeRelevanceRow));
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void changeToEditMode(boolean b) {
        // mUpdateMenuItem and mMoreActionMenuItem come from onPrepareOptionsMenu; the add menu
        // never assigns mUpdateMenuItem, and while it is null the catch ends the method before any
        // styling is applied.
        try {
            mUpdateMenuItem.setVisible(b);
            mMoreActionMenuItem.setVisible(!b);
            mToolbar.setBackgroundColor(b ?
                    ContextCompat.getColor(this, R.color.blue_lorbedor) :
                    ContextCompat.getColor(this, R.color.toolbar_default));
            // SRC_IN replaces the icon's own colour with the tint: white on the blue edit toolbar
            // and the default control colour otherwise.
            mToolbar.getNavigationIcon().setColorFilter(b ?
                            Color.WHITE :
                            ContextCompat.getColor(this, R.color.toolbar_control_default),
                    PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(b ?
                    Color.WHITE :
                    ContextCompat.getColor(this, R.color.text_main));
            StatusBarUtils.setColor(this, b
                    ? ContextCompat.getColor(this, R.color.blue_lorbedor) :
                    ContextCompat.getColor(this, R.color.toolbar_default));
            // The save label is coloured through a span: white on blue in edit mode, gray
            // otherwise.
            SpannableString spannableString = new SpannableString(getString(R.string.save));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(b ? Color.WHITE : ContextCompat.getColor(this, R.color.text_gray_3));
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mUpdateMenuItem.setTitle(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeToOcrBlackMode(boolean b) {
        // The flag is set first, so that the menu rebuild at the end and onBackPressed both see
        // the new mode.
        mIsOcrBlackMode = b;
        try {
            if (b) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
            } else {
                // Leaving OCR restores the exit icon for sub-row creation and the saved default
                // icon in all other cases; if no default icon was captured, the current icon
                // stays.
                if (mDefaultBackIcon != null) {

                    if (mIsAddSunRelevance)
                        mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                    else
                        mToolbar.setNavigationIcon(mDefaultBackIcon);

                }
                // The fragment's OCR progress is reset only when OCR mode is left.
                mWorkSheetRecordDetailView.resetOcrIndexAndList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The styling below sits outside the try and follows mIsOcrBlackMode: a dark toolbar and
        // status bar with white text in OCR mode, and the default colours otherwise.
        mToolbar.setBackgroundColor(mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) :
                ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.getNavigationIcon().setColorFilter(mIsOcrBlackMode ? Color.WHITE :
                        ContextCompat.getColor(this, R.color.toolbar_control_default),
                PorterDuff.Mode.SRC_IN);
        mToolbar.setTitleTextColor(mIsOcrBlackMode ? Color.WHITE :
                ContextCompat.getColor(this, R.color.text_main));
        mToolbar.setSubtitleTextColor(!mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) :
                Color.WHITE);
        StatusBarUtils.setColor(this, mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) :
                ContextCompat.getColor(this, R.color.toolbar_default));
        // Only OCR mode shows a subtitle; leaving it sets an empty one.
        mToolbar.setSubtitle(mIsOcrBlackMode ? res().getString(R.string.create_worksheet_ocr_subtitle) : "");
        // Rebuilding the menu switches the take-photo icon between white and gray and hides
        // sharing while OCR is active.
        refreshMenu();
    }

    @Override
    public void refreshMenu() {
        // Android then rebuilds the menu, so onPrepareOptionsMenu runs again with the current
        // flags.
        invalidateOptionsMenu();
    }

    @Override
    public void toolbarTextClick() {
        mWorkSheetRecordDetailView.onToolBarTextClick();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Add modes use the create menu. All other modes use the update menu, with owner, more and
        // update hidden until invalidateMoreActionMenu or changeToEditMode shows them. The menu
        // is cleared first, as this runs again on each overflow open.
        menu.clear();
        if (isAddRecord()) {
            getMenuInflater().inflate(R.menu.menu_create_worksheet, menu);
            MenuItem takePhotoMenuItem = menu.findItem(R.id.menu_take_photo);

            MenuItem createShareMenuItem = menu.findItem(R.id.menu_create_share);
            MenuItem menuCreate = menu.findItem(R.id.menu_save);

            // Sharing is offered only for a plain new record (type 1) outside OCR mode, with no
            // row button and no sub-relevance.
            createShareMenuItem.setVisible(!mIsOcrBlackMode && !mIsFromBin && mIsAddRecord && mWorkSheetRowBtn == null && !mIsAddSunRelevance);
            menuCreate.setVisible(false);
            takePhotoMenuItem.setVisible(true);
            // Taking a photo is hidden for row buttons with writeType 1 and for sub-row updates;
            // in all other add cases it stays visible.
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
                takePhotoMenuItem.setVisible(false);
            }
            if (mUpdateSunRowPosition >= 0) {
                takePhotoMenuItem.setVisible(false);
            }
            // A white icon on the dark OCR toolbar, a gray one on the default toolbar.
            takePhotoMenuItem.setIcon(mIsOcrBlackMode ? R.drawable.ic_ocr_white :
                    R.drawable.ic_ocr_gray);
            // Save is visible only for a row button with writeType 1 that has at least one
            // editable control, or for a sub-row update with edit permission; for example,
            // position 2 without that permission keeps it hidden.
            if (mWorkSheetRowBtn != null) {
                if (mWorkSheetRowBtn.writeType == 1) {
                    if (isAllControlCanNotEditAble()) {
                        menuCreate.setVisible(false);
                    } else {
                        menuCreate.setVisible(true);
                    }
                } else {
                    menuCreate.setVisible(false);
                }
            } else {
                menuCreate.setVisible(false);
            }
            if (mUpdateSunRowPosition >= 0) {
                menuCreate.setVisible(true);
                if (!mHasEditSunRowPermission) menuCreate.setVisible(false);
            }

            // In add mode the more item is fetched only so it can be hidden here.
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mMoreActionMenuItem.setVisible(false);
        } else {
            getMenuInflater().inflate(R.menu.menu_update, menu);
            mOwnerMenuItem = menu.findItem(R.id.menu_owner);
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mUpdateMenuItem = menu.findItem(R.id.menu_update);
            mOwnerMenuItem.setVisible(false);
            mMoreActionMenuItem.setVisible(false);
            mUpdateMenuItem.setVisible(false);
            // While editing, the rebuilt menu shows Save again.
            if (mWorkSheetRecordDetailView.isEditMode()) changeToEditMode(true);
        }
        // Runs after the defaults above, so it can reveal the more item depending on the
        // fragment's edit mode and delete permission.
        invalidateMoreActionMenu();
        refreshOwnerItem();
        // The return value comes from the base onCreateOptionsMenu.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true when no control can be edited, including when the template or its control list
     * is null or empty; the first editable control ends the scan with false.
     */
    private boolean isAllControlCanNotEditAble() {
        boolean ret = true;

        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && mWorksheetTemplateEntity.mControls.size() > 0) {
            for (WorksheetTemplateControl item : mWorksheetTemplateEntity.mControls) {
                if (item.mCanEditable) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_take_photo:
                if (isAddRecord()) {
                    mWorkSheetRecordDetailView.takeOCRPhoto();
                }
                break;
            case R.id.menu_create_share:
                mWorkSheetRecordDetailView.publicShare();
                break;
            case R.id.menu_save:
                // Save needs add mode and both checks, and checkRange runs only when
                // checkMustInput passes. Then writeType 1 updates the row, any other row button
                // creates one, a sub-row position calls updateSunRow, and everything else creates
                // a row.
                if (isAddRecord() && checkMustInput() && checkRange()) {
                    if (mWorkSheetRowBtn != null) {
                        if (mWorkSheetRowBtn.writeType == 1) {
                            mWorkSheetRecordDetailView.updateWorkSheetRow();
                        } else {
                            mWorkSheetRecordDetailView.createWorkSheetRow();
                        }
                    } else {
                        if (mUpdateSunRowPosition >= 0) {
                            mWorkSheetRecordDetailView.updateSunRow();
                        } else {
                            mWorkSheetRecordDetailView.createWorkSheetRow();
                        }
                    }
                }
                break;
            case R.id.menu_more:
                mWorkSheetRecordDetailView.showMoreActionDialog();
                break;
            case R.id.menu_owner:
                // Opens the owner screen only when the fragment's row detail has an owner account;
                // getRowDetail asks the fragment again on every call.
                if (getRowDetail() != null && getRowDetail().ownerAccount != null) {
                    Bundler.workSheetRowOwnerActivity(getRowDetail().ownerAccount, getWorkSheetDetail(),
                            mRowId, mWorkSheetRecordDetailView.getCurUser(), mAppId, mWorkSheetView == null ? "" : mWorkSheetView.viewId)
                            .mFromBin(mIsFromBin).start(this);
                }
                break;
            case R.id.menu_update:
                // Updating an existing row needs the same two checks in the same short-circuit
                // order.
                if (checkMustInput() && checkRange()) {
                    mWorkSheetRecordDetailView.updateWorkSheetRow();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both checks are passed to the fragment, which holds the controls and their values.
     */
    private boolean checkMustInput() {
        return mWorkSheetRecordDetailView.checkMustInput();
    }

    private boolean checkRange() {
        return mWorkSheetRecordDetailView.checkRange();
    }

    /**
     * Empty, so the owner item stays as onPrepareOptionsMenu left it: hidden.
     */
    @Override
    public void refreshOwnerItem() {
    }

    /**
     * From the bin, the more item is shown only with delete permission (with a null guard); for a
     * row being viewed but not edited it is always shown; every other mode keeps it as
     * onPrepareOptionsMenu set it.
     */
    private void invalidateMoreActionMenu() {
        if (mIsFromBin) {
            if (mMoreActionMenuItem != null) {
                mMoreActionMenuItem.setVisible(hasDeletePermission());
            }
        } else if (mIsEditRow && !mWorkSheetRecordDetailView.isEditMode()) {
            mMoreActionMenuItem.setVisible(true);
        }
    }

    /**
     * Delete permission comes from the fragment, so it reflects the row data the fragment has
     * loaded.
     */
    public boolean hasDeletePermission() {
        return mWorkSheetRecordDetailView.isHasDeletePermission();
    }

    /**
     * Row detail comes from the fragment and can be null before it has loaded, which the owner
     * item check allows for.
     */
    public RowDetailData getRowDetail() {
        return mWorkSheetRecordDetailView.getRowDetailData();
    }

    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetRecordDetailView.getWorkSheetDetail();
    }
}
