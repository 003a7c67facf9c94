/*
 * Shows a worksheet's record history on two ViewPager pages: a record list fragment and a
 * statistics fragment, under a toolbar whose "more" button opens a bottom sheet of worksheet
 * actions that depends on the user's permission type. Launch values come from Bundler in
 * initInjector, or from an "entityid" intent extra read in onCreate. Once the window is ready,
 * getData asks the presenter for history, and timingStart subscribes to socket updates for this
 * worksheet. The record list fragment hands the worksheet detail and template back through
 * onInitWorkSheetInfo, which builds the sheet entries; until then the more button only opens the
 * detail screen. Event-bus subscribers reload, retitle or close the screen after changes made
 * elsewhere, and onDestroy unregisters and stops the timer.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as the view for IWorksheetRecordListPresenter, but most list-rendering callbacks are empty
 * here; the record list fragment reports worksheet info back through OnDetailInfoInitListener.
 */
@RequireBundler
public class WorkSheetRecordHistoryListActivity extends BaseActivity3V2 implements IWorksheetRecordListView, WorkSheetRecordHistroyListFragment.OnDetailInfoInitListener {
    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter; every
     * network action on this screen goes through it.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in setView with a fixed count of 2, which onEventChangeReportListIndex uses as the
     * upper bound for page indexes.
     */
    private FragmentPagerAdapter mViewPagerAdapter;
    /**
     * Created lazily by the adapter for page 0 and kept, so getItem returns the same instance; the
     * toolbar double-tap casts it back to WorkSheetRecordHistroyListFragment to scroll.
     */
    private IWorksheetRecordListView mRecordListFragment;
    private WorkSheetStasticFragment mWorkSheetStasticFragment;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;
    private IWorkSheetReportListView mWorkSheetReportPublicFragment;

    /**
     * Null until onInitWorkSheetInfo runs. The more button checks it before opening the sheet, and
     * the sheet's actions read its name, permission type, project id, share range and member.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    private WorksheetTemplateEntity mTemplateEntity;
    private MenuItem mFilterMenu;
    private MenuItem mMoreMenu;
    @Arg
    @Required(false)
    String mWorksheetId;
    /**
     * Defaults to 1 and is passed unchanged to the presenter, search, recycle bin and record list
     * fragment; entity-id launches set it to 3.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    @Arg
    @Required(false)
    boolean mIsFromAPK = false;
    /**
     * When true, every onInitWorkSheetInfo call also opens the worksheet detail screen.
     */
    @Arg()
    @Required(false)
    boolean mIntoSettingActivity;
    @Arg
    String mId;
    @Arg
    Class mClass;

    /**
     * Supplies the search type, sort value, filter string and unread flag to getData, and decides
     * the filter icon; eventUpdateFileTemplate resets it and the recycle bin receives it as is.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private String mEntityName;
    /**
     * Rebuilt by initMoreMenuData from the permission type; while empty, the more button opens the
     * detail screen instead of the sheet.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    /**
     * Only setMoreItemVisible changes it, and only for BATCH; it is applied each time the sheet is
     * built.
     */
    private boolean mBatchIsShow = true;
    private int mNewRowCount = 0;
    /**
     * One subscriber reused by timingStart for the ten-minute interval and unsubscribed in
     * onDestroy.
     */
    private Subscriber mTimingSubscribe;

    @IntDef({MoreItemId.DETAIL, MoreItemId.SHARE, MoreItemId.BATCH,
            MoreItemId.COPY, MoreItemId.EDIT_FILED, MoreItemId.EDIT_ROLE,
            MoreItemId.RECYCLE, MoreItemId.DELETE, MoreItemId.SETTING,
            MoreItemId.VIEW_COMMENT, MoreItemId.SET_VIEW, MoreItemId.SHARE_VIEW,MoreItemId.COPY_VIEW,MoreItemId.DELETE_VIEW, MoreItemId.VIEW_PHOTO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoreItemId {
        int DETAIL = 0;
        int SHARE = 1;
        int BATCH = 2;
        int COPY = 3;
        int EDIT_FILED = 4;//编辑字段
        int EDIT_ROLE = 5;//编辑角色权限
        int RECYCLE = 6;
        int DELETE = 7;
        int SETTING = 8;//表设置
        int VIEW_COMMENT = 9;//查看备注
        int SET_VIEW = 10;//设置视图
        int SHARE_VIEW = 11;//视图分享
        int COPY_VIEW = 12;//复制视图
        int DELETE_VIEW = 13;//删除视图
        int VIEW_PHOTO = 14;
    }
    /**
     * Returns null before the fragment reports a template and again after eventUpdateFileTemplate
     * clears it.
     */
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_history;
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger fills mPresenter, Bundler then fills the @Arg fields from the
        // intent, and only then does registration start delivering @Subscribe events; onDestroy
        // undoes the registration.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_record, menu);
        mFilterMenu = menu.findItem(R.id.menu_filter);
        mMoreMenu = menu.findItem(R.id.menu_common_more);
        // Click handling is attached on each menu inflation, so the check below reads the fields
        // at click time, not at inflation time.
        RxViewUtil.menuClick(mMoreMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 未加载表信息前 点右上角的六个点 跳转表详情
                boolean showMoreSheet = mWorkSheetDetailInfo != null
                        && mWorkSheetDetailInfo.mInWorksheet
                        && !mMoreEntityList.isEmpty();
                // All three conditions are needed: the detail must be loaded, mInWorksheet must be
                // true and initMoreMenuData must have produced entries (an unknown permission type
                // leaves the list empty).
                if (showMoreSheet) {
                    showMoreBottomSheet();
                } else {
                    Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search passes the current template (possibly null) and mGetType; Filter opens the record
        // list's filter sheet, as its filter icon does. Every other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.menu_search:
                //跳转查询
                Bundler.worksheetRecordSearchActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, "", mTemplateEntity, mGetType, new WorkSheetView(), null, false).start(this);
                break;
            case R.id.menu_filter:
                mRecordListFragment.showFilterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caller has already checked that mWorkSheetDetailInfo is non-null. The sheet title is the
     * worksheet name, and the BATCH entry's status comes from mBatchIsShow.
     */
    private void showMoreBottomSheet() {
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetDetailInfo.mName)
                .setEntityList(mMoreEntityList)
                .setBottomSheetItemStatus(MoreItemId.BATCH,mBatchIsShow)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(@MoreItemId int id, BottomSheetDialog dialog) {
                        switch (id) {
                            case MoreItemId.DETAIL:
                                //表信息
                                Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.SHARE:
                                showShareDialog();
                                break;
                            case MoreItemId.COPY:
                                Bundler.copyWorkSheetActivity(mWorksheetId,null,null).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.EDIT_FILED:
                                // The template is stored in WeakDataHolder under
                                // NewWorkSheetViewRecordListFragment.TEMPLATE_ID joined to the
                                // template id, e.g. TEMPLATE_ID + "t1" for id "t1", only when both
                                // template and detail are present.
                                if (mTemplateEntity != null&&!TextUtils.isEmpty(mTemplateEntity.mTemplateId)) {
                                    if (mWorkSheetDetailInfo !=null) {
                                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateEntity.mTemplateId, mTemplateEntity);
                                    }
                                    String templateId = mTemplateEntity.mTemplateId;
                                    String projectId = mWorkSheetDetailInfo.mProjectId;
                                    // isLaboratory is true whenever the worksheet has a non-empty
                                    // project id, e.g. "p1" gives true and "" gives false.
                                    boolean isLaboratory = !TextUtils.isEmpty(mWorkSheetDetailInfo.mProjectId);
                                    Bundler.editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null, templateId, projectId,isLaboratory,null).start(WorkSheetRecordHistoryListActivity.this);
                                }
                                break;
                            case MoreItemId.EDIT_ROLE:
                                //跳转角色权限
                                Bundler.editMemberPermissionFirstActivity(WorkSheetRecordHistoryListActivity.class, null, mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.RECYCLE:
                                // The recycle bin receives the live filter, permission type, get
                                // type, entity name and template, so it opens with the same
                                // context as this list.
                                Bundler.worksheetRecycleBinActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, null,
                                        mFilter, mWorkSheetDetailInfo.mPermissionType, mGetType, mWorkSheetDetailInfo.mEntityname, mTemplateEntity,null,null)
                                        .start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.DELETE:
                                // Decided at click time: permission type 1 confirms deletion, and
                                // every other value confirms leaving. eventChangeCharger therefore
                                // switches this item to the exit path without rebuilding the menu.
                                if (mWorkSheetDetailInfo.mPermissionType == 1) {
                                    showDeleteWorksheetDialog();
                                } else {
                                    showExitWorksheetDialog();
                                }
                                break;
                        }
                        // Runs for every id, including ids without a case, so the sheet always
                        // closes after a tap.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showShareDialog() {
        String tempWorkSheetId = mWorksheetId;
        // sharePublish is true only when mShareRange equals 2; eventShareRangeStatusChange keeps
        // mShareRange current after changes made on the share screen.
        boolean sharePublish = mWorkSheetDetailInfo.mShareRange == 2;
        Bundler.worksheetShareActivity(WorkSheetRecordHistoryListActivity.class, null, tempWorkSheetId, sharePublish, "", "", "")
                .mWorksheetName(mWorkSheetDetailInfo.mName)
                .start(this);
    }

    @Override
    protected void setView() {
        // The drawer cannot be swiped open, but onBackPressed still closes it if code opened it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // On API 20 and below, the root and the drawer container are padded by the system
        // "status_bar_height" dimension; if the lookup throws, the error is logged and no padding
        // is added.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            mShadowView.setVisibility(View.VISIBLE);
            try {
                int statusHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(statusHeightResId);
                mClRoot.setPadding(0, statusBarHeight, 0, 0);
                mFlContainer.setPadding(0, statusBarHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        // A double tap on the toolbar scrolls the record list to the top; bindToDestroyEvent ends
        // the subscription when the activity is destroyed.
        RxViewUtil.doubleClick(mToolbar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mRecordListFragment != null) {
                            ((WorkSheetRecordHistroyListFragment) mRecordListFragment).scrollToTop();
                        }
                    }
                });
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment item = null;
                // Position 0 is the record list and 1 is statistics; other positions return null,
                // but getCount of 2 keeps the pager from asking for them.
                switch (position) {
                    case 0:
                        if (mRecordListFragment == null) {
                            mRecordListFragment = Bundler.workSheetRecordHistroyListFragment(mClass,mId).mWorksheetId(mWorksheetId)
                                    .mGetType(mGetType)
                                    .mIsFromAPK(mIsFromAPK)
                                    .create();
                        }
                        item = (Fragment) mRecordListFragment;
                        break;
                    case 1:
                        if (mWorkSheetStasticFragment == null) {
                            mWorkSheetStasticFragment = Bundler.workSheetStasticFragment(mWorksheetId).create();
                        }
                        item = mWorkSheetStasticFragment;
                        break;
                }
                return item;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    mRecordListFragment = (IWorksheetRecordListView) item;
                }
                return item;
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 with only two pages keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Subscribe
    public void onEventChangeReportListIndex(EventChangeReportListIndex event) {
        // Switches only to a different page that exists, e.g. index 1 from page 0 moves, while
        // index 2 is ignored because the count is 2.
        if (mViewPager.getCurrentItem() != event.index && event.index < mViewPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(event.index);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * First load and socket subscription start here rather than in the empty initData.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        getData(false);
        timingStart();
    }

    private void initMoreMenuData() {
        mMoreEntityList.clear();
        // Types 1 and 2 get setting, share, batch, edit fields, edit permissions and recycle bin;
        // types 3 and 5 get only setting, batch and recycle bin. Any other type leaves the list
        // empty, so the more button falls back to the detail screen.
        switch (mWorkSheetDetailInfo.mPermissionType) {
            case 1: {
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                // The red last entry is labelled delete for type 1 and exit for the others, and it
                // is left out when opened with mIsFromAPK; both labels lead to the DELETE case.
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.delete_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            }
            case 2: {
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_role_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            }
            case 3: {
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            }
            case 5: {
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            }
        }
    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        finish();
    }


    @Subscribe
    public void eventChatSendResult(final EventChatSelectResult event) {
        // Handles only results tagged for this class. With exactly one session it shows a snackbar
        // whose action opens that chat; with none or several it shows a plain message.
        if (event.check(WorkSheetRecordHistoryListActivity.class, null)) {
            if (event.mSessionList != null && event.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = event.mSessionList.get(0);
                        // Prefers the session stored locally by the socket manager and falls back
                        // to the one carried by the event when no local copy exists.
                        Session realSession = util().socketManager().getSessionFromLocal(session.id);
                        if (realSession == null) {
                            realSession = session;
                        }
                        Bundler.chatActivity(realSession).start(WorkSheetRecordHistoryListActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
    }

    /**
     * Non-cancelable, so only the buttons close it; confirming calls deleteWorksheet, and
     * showDeleteWorksheetSuccess finishes the screen on success.
     */
    private void showDeleteWorksheetDialog() {
        new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .content(R.string.delete_worksheet_hint)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheet(mWorksheetId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirming does not leave yet: it passes the id, permission type, member and entity name to
     * getOwnCount, and showTransferDialog offers the next step.
     */
    private void showExitWorksheetDialog() {
        new DialogBuilder(this)
                .content(R.string.exit_worksheet_hint)
                .positiveText(R.string.quit)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.getOwnCount(mWorksheetId, mWorkSheetDetailInfo.mPermissionType,
                                mWorkSheetDetailInfo.member, mWorkSheetDetailInfo.mEntityname);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows totalOwn and entityName (used twice) in the text. The positive button opens owner
     * selection with the current user as the contact to remove, tagged with this class; the
     * negative button leaves without moving records.
     */
    @Override
    public void showTransferDialog(Integer totalOwn, String entityName) {
        new DialogBuilder(this)
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, totalOwn, entityName, entityName))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The owner screen is tagged with this class and mWorksheetId, which
                        // changeAllRowOwner checks before calling exitWorksheet.
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null,
                                true, WorkSheetRecordHistoryListActivity.class, "", "")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(WorkSheetRecordHistoryListActivity.this);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Leaving directly deletes the worksheet for permission type 1 and exits
                        // it for every other type.
                        if (mWorkSheetDetailInfo.mPermissionType == 1) {
                            mPresenter.deleteWorksheet(mWorksheetId);
                        } else {
                            mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This and the other empty list callbacks do nothing here; the list itself is shown by the
     * record list fragment.
     */
    @Override
    public void updateRow(int index, WorksheetRecordListEntity entity) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> datas, int layout, boolean isLoadMore, boolean isReRenderData) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {
    }

    @Override
    public void showLoadMoreError(boolean isLoadMore) {

    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Posts the deleted id before finishing so screens that show this worksheet can react,
        // then shows a toast and closes.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> newAddList) {
    }

    private void refreshTitle() {
        // Requires a loaded detail; only eventUpdateWorksheetName calls it.
        setTitle(mWorkSheetDetailInfo.mName);
    }

    @Override
    public void onBackPressed() {
        // An open end drawer takes the back press first; otherwise finishView closes the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishView();
        }
    }

    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        // A confirm from a sort or filter screen tagged for this class acts like back, which
        // closes the drawer if it is open.
        if (event.check(WorkSheetRecordHistoryListActivity.class, "")) {
            onBackPressed();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // The template is dropped and the filter reset before reloading, so the request is made
        // with a null template and the default filter.
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent event) {
        getData(false);
    }

    @Subscribe
    public void eventChangeCharger(EventChangerCharge event) {
        if (mWorkSheetDetailInfo != null) {
            // Sets permission type 2 and the new charge account on the loaded detail; the sheet
            // entries are not rebuilt here.
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = event.mNewChargerContact;
        }
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus event) {
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mShareRange = event.mShareStatus;
        }
    }

    @Override
    public void setMoreItemVisible(int id, boolean visible) {
        // Other ids are ignored.
        if (id == MoreItemId.BATCH) {
            mBatchIsShow = visible;
        }
    }

    private void getData(boolean isLoadMore) {
        // The new-row counter is reset on every request.
        mNewRowCount = 0;
        // Always asks for page 1; every caller here passes false for isLoadMore.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mFilter.mSearchType, 1,
                mFilter.getSortValue(), mFilter.getFilterString(), mFilter.mIsUnread,
                isLoadMore, mGetType, null, null,null, mTemplateEntity,"");
        // The menu may not be inflated yet on the first call. The default icon shows while the
        // filter is in its first state, and the blue icon shows once anything is set.
        if (mFilterMenu != null) {
            mFilterMenu.setIcon(mFilter.isFirstStatus() ? R.drawable.ic_filter_n : R.drawable.ic_filter_n_blue);
        }

    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        // Only rows created for this class and worksheet are handled; the current template is
        // attached to the entity before the presenter adds it.
        if (eventWorkSheetRecordCreated.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity);
        }
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event){
        // Reached after all rows have been handed to a new owner from showTransferDialog; leaving
        // then proceeds.
        if(event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId) && mWorkSheetDetailInfo != null){
            mPresenter.exitWorksheet(mWorksheetId,mWorkSheetDetailInfo.member);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow eventDeleteRow) {

    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess eventRestoreRowSuccess) {
            // Restored rows trigger a full reload from page 1 with the current filter.
            getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow eventRestoreRow) {
            getData(false);
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow eventUpdateRow) {

    }

    private void timingStart() {
        // The subscriber is created once and reused if this runs again.
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        // Subscribes immediately because interval first emits only after ten minutes, then renews
        // the subscription every ten minutes on RxJava's computation scheduler.
        util().socketManager().subscribeWorksheet(mWorksheetId);
        Observable.interval(10, TimeUnit.MINUTES).subscribe(mTimingSubscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        ProjectSocketOutData projectSocketOutData = event.data;
        // Only messages for this worksheet id with type "worksheet" are handled; each item is
        // routed by its event name, and unknown names are ignored.
        if (TextUtils.equals(projectSocketOutData.id, mWorksheetId) && TextUtils.equals(projectSocketOutData.type, "worksheet")) {
            for (ProjectSocketData projectSocketData : projectSocketOutData.data) {
                switch (projectSocketData.event) {
                    case "add_rows":
                        showNewRecord(projectSocketData.mAccountId);
                        break;
                    case "del_rows":
                        updateDeletedRow(projectSocketData.rowId);
                        break;
                    case "upt_data":
                        updateRow(projectSocketData.rowId);
                        break;
                    case "res_rows":
                        restoreRow(projectSocketData.rowId);
                        break;
                }
            }

        }
    }

    private void restoreRow(String rowId) {

    }

    private void updateRow(String rowId) {

    }

    private void updateDeletedRow(String rowId) {

    }

    @SuppressLint("StringFormatMatches")
    private void showNewRecord(String accountId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the event bus registered in initInjector, then drops menu, template and
        // detail references and stops the ten-minute timer.
        MDEventBus.getBus().unregister(this);
        mTemplateEntity = null;
        mMoreMenu = null;
        mFilterMenu = null;
        mWorkSheetDetailInfo = null;
        mMoreEntityList.clear();
        mMoreEntityList = null;
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn sourceRowBtn, boolean isReadOnly, RowDetailData rowDetailData) {
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowId, WorkSheetRowBtn workSheetRowBtn) {
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowId) {
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {

    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {

    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> value, int countNum) {

    }

    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn rowBtn) {

    }
    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate event) {
        // Compares against the loaded detail's own id and updates the stored name before
        // refreshing the title.
        if (mWorkSheetDetailInfo != null && event.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = event.name;
            refreshTitle();
        }
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        updateEntityName(event.mRowName);
    }

    @Override
    public void toolbarTextClick() {
        // A tap on the toolbar text opens the worksheet detail screen, like the DETAIL sheet
        // entry.
        Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
    }

    @Override
    public void intoErrorActivity(int status, String entityName) {
        // Opens the error screen with the status, worksheet id and entity name, then finishes, so
        // back does not return to this list.
        Bundler.workSheetRowErrorActivity(status).mWorksheetId(mWorksheetId).mEntityName(entityName).start(this);
        finish();
    }
    @Override
    public void updateEntityName(String entityName) {
        // Stored from presenter callbacks and EventUpdateRowName.
        mEntityName = entityName;
    }

    @Override
    public void updateValue(int position, int row_layout, WorksheetRecordListEntity entity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, which sets the layout from getLayoutId.
        ButterKnife.bind(this);
        // Opened with an entity id in the intent: show that worksheet and go on to its settings
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
            mWorksheetId = getIntent().getStringExtra("entityid");
            mClass = NotificationManagerImpl.class;
            // An entity-id launch uses get type 3, tags the launch with
            // NotificationManagerImpl.class and turns on the detail-screen jump in
            // onInitWorkSheetInfo.
            mGetType =3;
            mIntoSettingActivity = true;
        }
    }

    @Override
    public void onInitWorkSheetInfo(WorkSheetDetail workSheetDetailInfo, WorksheetTemplateEntity templateEntity) {
        // Stores the detail and template reported by the record list fragment, then rebuilds the
        // sheet entries for the reported permission type; with mIntoSettingActivity still true,
        // each call opens the detail screen again.
        mWorkSheetDetailInfo = workSheetDetailInfo;
        mTemplateEntity = templateEntity;
        initMoreMenuData();
        if (mIntoSettingActivity)
            Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
    }
}
