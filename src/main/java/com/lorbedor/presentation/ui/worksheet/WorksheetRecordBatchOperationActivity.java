/*
 * Lets the user pick worksheet records from a list and then edit, delete or mark as read the
 * picked set. In setView each tap on a row pushes that record into mChangeObservable. Its
 * subscriber keeps mChooseList, the unread count and the title in step, and invalidateOptionsMenu
 * then re-evaluates the toolbar actions. Pages are requested through getData, and the presenter
 * answers through loadData, showLoadMoreError and showError. After a delete or a mark-read,
 * deleteRowsSuccess drops the checked rows that allow editing and rebuilds the selection from the
 * checked rows that remain.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

@RequireBundler
public class WorksheetRecordBatchOperationActivity extends BaseActivityV2 implements IWorksheetBatchView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    /**
     * Not used here except to be passed unchanged to the batch edit screen in intoEditActivity.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    private WorksheetRecordBatchAdapter mAdapter;
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mEntityname;
    @Arg
    String mViewId;
    @Arg
    String mWorksheetId;
    @Arg
    Class mClass;
    @Arg
    boolean mCanEdit;
    @Arg
    boolean mCanRemove;
    @Arg
    String mAppId;
    @Arg
    WorksheetRecordFilter mFilter;
    /**
     * Defaults to 1 and is sent unchanged as a request argument in every getData call.
     */
    @Arg
    int mGetType = 1;
    @Inject
    IWorksheetBatchPresenter mPresenter;
    @Arg
    String mId;
    private Gson mGson;
    /**
     * Read only by onPrepareOptionsMenu to show or hide the mark-read item.
     */
    private boolean mMakeReadMenuItemShow = false;
    /**
     * Number of unread records now in mChooseList; when it drops back to 0 the mark-read item is
     * hidden.
     */
    private int mHasUnreadCount = 0;
    /**
     * Carries each tapped record to the subscriber set up in setView, which toggles that record's
     * membership in mChooseList.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    /**
     * Selected records in tap order; getSelectedRowIds maps them to row ids, and the three toolbar
     * actions return early while it is empty.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_batch;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch extras; setView reads mAppId, mWorkSheetView and
        // mEntityname, so this must run before it.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try{
            // A template saved under TEMPLATE_ID + appId + worksheetId replaces the one passed as
            // an argument; any exception, such as a failed cast, is printed and the argument is
            // kept.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.worksheetId);
            if (object != null) {
                mTemplateEntity = (WorksheetTemplateEntity) object;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty entity name falls back to the no_record_history string itself, which the next
        // line then uses as the format argument.
        if (TextUtils.isEmpty(mEntityname)) {
            mEntityname = getString(R.string.no_record_history);
        }
        mEmptyLayout.setTitle(res().getString(R.string.no_record_history, mEntityname));
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, mWorkSheetView, mAppId);
        // Load-more stays off until loadData receives hasMore from the first page.
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // The record is pushed before its checked flag flips; the subscriber uses only
                // list membership and isUnread, so this order does not change the result.
                mChangeObservable.onNext(mAdapter.getItem(position));
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                mAdapter.notifyItemChanged(position);
                // Re-runs onPrepareOptionsMenu so the menu items follow the new selection.
                invalidateOptionsMenu();
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                // Only asks for another page when at least 20 rows are shown, so a first page of,
                // for example, 12 rows never triggers a further request.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity data) {
                // Membership uses the entity's equals, so tapping the same record twice removes
                // it. For example, selecting two unread rows raises the count to 2 and shows
                // mark-read, removing one leaves 1 and keeps it shown, and removing the second
                // reaches 0 and hides it.
                if (mChooseList.contains(data)) {
                    mChooseList.remove(data);
                    if (data.isUnread) {
                        mHasUnreadCount--;
                        if (0 == mHasUnreadCount) {
                            mMakeReadMenuItemShow = false;
                            invalidateOptionsMenu();
                        }
                    }
                } else {
                    mChooseList.add(data);
                    if (data.isUnread) {
                        mHasUnreadCount++;
                        mMakeReadMenuItemShow = true;
                        invalidateOptionsMenu();
                    }
                }
                updateTitle();
            }
        });

        // Tapping the empty layout retries the first page.
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
    }

    /**
     * With 3 records picked the title becomes selected_count formatted with 3; with none it falls
     * back to batch_operation.
     */
    private void updateTitle() {
        if (mChooseList.size() > 0) {
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        } else {
            setTitle(R.string.batch_operation);
        }

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cooperation_post_pressed));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        // On API 21 and above the navigation drawable is tinted directly; older versions recolour
        // it through ImageUtil.changeDrawableColor.
        if(Build.VERSION.SDK_INT >= 21) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        }else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onDestroy resets this tint to the default colour, so the white tint is reapplied every
        // time this screen resumes.
        if(Build.VERSION.SDK_INT >= 21) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        }else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // The first page is loaded once the window is ready, with loadMore false.
        getData(false);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int totalSize, boolean hasMore, boolean isRefresh) {
        // A refresh replaces the list and brings the recycler back if showError had hidden it;
        // otherwise the page is appended. hasMore then decides whether more pages may be
        // requested.
        if (isRefresh) {
            if (mRecyclerView.getVisibility() == View.GONE) {
                mEmptyLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setLoadMoreEnable(hasMore);
    }


    @Override
    public void setTemplate(WorksheetTemplateEntity entity) {

    }

    @Override
    public void showLoadMoreError(boolean requestDataError) {
        // True puts click_to_reload in the footer, and footViewClick then loads again with
        // getData(true); false shows the no-data footer instead.
        if (requestDataError)
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        else
            mAdapter.showNoData();
    }

    @Override
    public void deleteRowsSuccess() {
        // Other views are told which view id lost rows before the local list is pruned.
        MDEventBus.getBus().post(new BatchDeleteRowSuccessEvent(mViewId));//通知其他视图删除行
        // The selection is rebuilt below from the checked rows that stay in the list.
        mChooseList.clear();
        mHasUnreadCount = 0;
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        boolean unread = false;
        while (iterator.hasNext()) {
            WorksheetRecordListEntity item = iterator.next();
            // Checked rows whose mAllowedit is set are removed. Checked rows without it stay
            // checked and are re-added to mChooseList, and if any of them is unread, mark-read
            // stays visible.
            if (item.isChecked()) {
                //添加完编辑权限后需要判断是否拥有编辑该记录的权限
                if(item.mAllowedit) {
                    iterator.remove();//删除
                }else {
                    if (item.isUnread) {
                        unread = true;
                        mHasUnreadCount++;
                    }
                    mChooseList.add(item);
                }
            }
        }
        // A full refresh is used because the removed rows can sit anywhere in the list.
        mAdapter.notifyDataSetChanged();
        updateTitle();

        mMakeReadMenuItemShow = unread;
        invalidateOptionsMenu();

        // When no rows are left, the screen switches to the empty layout through showError(null).
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }

    }

    @Override
    public void batchReadSuccess() {
        // Marking as read goes through the same pruning, so checked rows that allow editing are
        // also removed from this list after a read.
        deleteRowsSuccess();//处理逻辑一致，不再单独处理
    }

    @Override
    public void showError(Throwable throwable, String errorContent) {
        // The throwable and the message are ignored; the view only swaps to the empty layout,
        // which retries when tapped.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.cooperation_post));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_batch, menu);
        MenuItem mItemEdit = menu.findItem(R.id.menu_edit);
        MenuItem mItemDelete = menu.findItem(R.id.menu_delete);
        // Visibility of edit and delete is fixed here from mCanEdit and mCanRemove;
        // onPrepareOptionsMenu only changes whether they are enabled.
        mItemEdit.setVisible(mCanEdit);
        mItemDelete.setVisible(mCanRemove);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility follows the flag kept by the selection subscriber and by deleteRowsSuccess.
        menu.findItem(R.id.menu_make_read).setVisible(mMakeReadMenuItemShow);
        MenuItem itemEdit = menu.findItem(R.id.menu_edit);
        MenuItem itemDelete = menu.findItem(R.id.menu_delete);
        // Edit and delete are disabled while nothing is selected; their handlers also return early
        // on an empty selection.
        if (mChooseList.isEmpty()) {
            itemEdit.setEnabled(false);
            itemDelete.setEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                intoEditActivity();
                break;

            case R.id.menu_delete:
                showDeleteDialog();
                break;

            case R.id.menu_make_read:
                makeRowsRead();
                break;
            default:
                break;
        }
        // Every case, including the default, still returns the result of the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private void intoEditActivity() {
        if (mChooseList.isEmpty()) {
            return;
        }
        // The template is shared with the edit screen under a key built from mWorksheetId; setView
        // reads its key with mWorkSheetView.worksheetId instead.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
        // Starts the batch edit screen with the view's hidden control ids, the control
        // permissions, the project id and the selected row ids in tap order.
        Bundler.workSheetRowBatchOperationValueActivity(mWorksheetId, mViewId, mWorkSheetView.mHideControlIds, mAppId, null, mControlPermissions, mProjectId, getSelectedRowIds())
                .start(this);
    }

    private void makeRowsRead() {
        if (mChooseList.isEmpty()) {
            return;
        }

        // The whole current selection goes to the presenter in one call.
        mPresenter.batchReadRows(mWorksheetId, mChooseList);
    }

    private void showDeleteDialog() {
        if (mChooseList.isEmpty()) {
            return;
        }

        // The entity name fills both placeholders of the delete message; the rows are sent only
        // after the user confirms.
        new DialogBuilder(this)
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mEntityname, mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Sends mChooseList as it stands when the user confirms, together with the
                        // entity name, view id and app id.
                        mPresenter.deleteWorksheetRows(mWorksheetId, mChooseList, mEntityname, mViewId, mAppId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void getData(boolean loadMore) {
        // Always sends an empty keyword and 1 in the same position. loadMore decides whether the
        // result is appended, and the search type and unread flag come from mFilter.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "",
                mFilter.mSearchType, 1, getSortJsonString(), getFilterControlItemsJson(),
                mFilter.mIsUnread, loadMore, mGetType, mAppId, mViewId, mTemplateEntity, mWorkSheetView);
    }

    /**
     * Returns an empty string when the view has no filter items; otherwise the items are first
     * processed by WorkSheetCustomFilterUtil and then serialized with the shared Gson.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }

        String filterJson;
        if (mWorkSheetView.mFilterItems == null || mWorkSheetView.mFilterItems.isEmpty()) {
            filterJson = "";
        } else {
            ArrayList<WorkSheetFilterItem> workSheetFilterItemList =
                    WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            filterJson = mGson.toJson(workSheetFilterItemList);
        }

        return filterJson;
    }

    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // moreSortItems take priority over the single sortCid, and each item becomes
        // WorkSheetSortBean(controlId, isAsc). For the single sortCid, sortType 1 passes false in
        // that second position and any other value, such as 2, passes true. With neither set, an
        // empty string is returned.
        if (null != mWorkSheetView.moreSortItems && mWorkSheetView.moreSortItems.size() > 0) {
            ArrayList<WorkSheetSortBean> sortItemBeanArrayList = new ArrayList<>();
            for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                WorkSheetSortBean sortItemBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                sortItemBeanArrayList.add(sortItemBean);
            }
            if (sortItemBeanArrayList.size() > 0) {
                return new Gson().toJson(sortItemBeanArrayList);
            }
        } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
            ArrayList<WorkSheetSortBean> sortItemBeanArrayList = new ArrayList<>();
            WorkSheetSortBean sortItemBean = new WorkSheetSortBean(mWorkSheetView.sortCid,
                    mWorkSheetView.sortType != 1);
            sortItemBeanArrayList.add(sortItemBean);
            return new Gson().toJson(sortItemBeanArrayList);
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Puts the shared navigation icon back to toolbar_control_default, undoing the white tint
        // set in initToolbar and onResume.
        super.onDestroy();
        if(Build.VERSION.SDK_INT >= 21) {
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        }else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        }
        // Drops the selection and the subject, and the adapter's list is emptied below.
        mChooseList.clear();
        mChooseList = null;
        mChangeObservable = null;
        if (null != mAdapter) {
            mAdapter.getDataList().clear();
        }

    }

    @Override
    public void onBackPressed() {
        // While a progress dialog is showing, back only hides the dialog; a second press leaves
        // the screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            this.hideLoadingDialog();
        } else
            super.onBackPressed();
    }

    /**
     * Collects the row ids of the selection in tap order; it is passed to the batch edit screen.
     */
    public ArrayList<String> getSelectedRowIds() {
        ArrayList<String> idList = new ArrayList<>();
        for (WorksheetRecordListEntity entity : mChooseList) {
            idList.add(entity.getRowId());
        }
        return idList;
    }
}
