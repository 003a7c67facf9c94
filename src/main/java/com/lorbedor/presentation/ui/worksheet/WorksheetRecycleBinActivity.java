/*
 * Lists the records in one worksheet's recycle bin and lets the user restore them, delete selected
 * ones for good, or empty the bin. Fetching goes through the presenter: getData sends the current
 * keyword and filter, and results come back through loadData, showError and the success callbacks.
 * A selection mode, toggled from the menu, makes taps add or drop records in mChooseList through
 * mChangeObservable; outside that mode a tap opens the record detail screen. Event-bus
 * subscriptions drop single rows restored or deleted elsewhere and refresh edited ones. The
 * register in initInjector is paired with the unregister in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

@RequireBundler
public class WorksheetRecycleBinActivity extends BaseActivityV2 implements IWorksheetRecycleBinView, ISearchCallback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    IWorksheetRecycleBinPresenter mPresenter;
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mWorksheetEntityName;
    @Arg
    String mWorksheetId;
    @Arg
    public String mAppId;
    @Arg
    int mPermissionTye;
    @Arg
    WorksheetRecordFilter mFilter;
    /**
     * Defaults to 1 when the caller does not set it, and is sent with every fetch.
     */
    @Arg
    int mGetType = 1;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @BindView(R.id.tv_restore)
    TextView mTvRestore;
    @BindView(R.id.tv_clear_all)
    TextView mTvClearAll;
    @BindView(R.id.tv_remove_completely)
    TextView mTvRemoveCompletely;
    @BindView(R.id.rl_action)
    RelativeLayout mRlAction;
    @BindView(R.id.tv_record_size)
    TextView mTvRecordSize;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    /**
     * Created in setView with load-more off. Its data list holds every row shown and is what the
     * selection, restore and event handlers read and modify; it is cleared in onDestroy.
     */
    private WorksheetRecordBatchAdapter mAdapter;

    /**
     * Carries each tapped record while in selection mode, and its subscriber in setView toggles
     * that record in mChooseList. It is set to null in onDestroy.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();

    /**
     * The selected records, sent to the presenter for restore and permanent removal. List
     * contains/remove decide membership, so the entity's equals defines a duplicate.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();

    /**
     * True while check boxes and the action bar are shown; only the last step of setEditStatus
     * flips it.
     */
    private boolean mIsEdit;

    /**
     * The search keyword sent with every fetch; it is empty when no search is active.
     */
    private String mKeyWords = "";

    private MenuItem mEditMenu;
    private MenuItem mSearchMenu;
    /**
     * Read in onPrepareOptionsMenu, and cleared while the search bar is open so the edit action is
     * hidden.
     */
    private boolean mShowEditMenu = true;

    private SearchCallback mSearchCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_recycle;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter first, then fills the @Arg fields from the intent extras, then
        // registers for bus events; the later setup relies on all three.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mEmptyLayout.setTitle(getString(R.string.no_record_history));
        mTvRecordSize.setText(getString(R.string.worksheet_recycle_hint, mWorksheetEntityName));
        mEmptyLayout.setTitle(getString(R.string.no_record_history, mWorksheetEntityName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, false);
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                WorksheetRecordListEntity recordEntity = mAdapter.getDataList().get(position);
                if (mIsEdit) {
                    mChangeObservable.onNext(mAdapter.getItem(position));
                    mAdapter.getItem(position).setChecked(!recordEntity.isChecked());
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (recordEntity.isUnread) {
                        recordEntity.isUnread = false;
                        mAdapter.notifyItemChanged(position, "update_read");
                    }
                    // The template reaches the detail screen through WeakDataHolder under a key
                    // built from the worksheet id, while the builder itself gets a null template.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 3)
                            .mWorksheetTemplateEntity(null)
                            .mGetType(6)
                            .mRowId(recordEntity.mRowId)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .start(WorksheetRecycleBinActivity.this);
                }

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                // Paging is requested only when at least 20 rows are loaded; with fewer rows
                // nothing is fetched.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity worksheetRecordEntity) {
                // A record already selected is removed and any other is added, then the title
                // shows the new count.
                if (mChooseList.contains(worksheetRecordEntity)) {
                    mChooseList.remove(worksheetRecordEntity);

                } else {
                    mChooseList.add(worksheetRecordEntity);

                }
                updateSelectTitle();
            }
        });

        // The empty-bin action stays visible only for permission types 1 and 2; every other value
        // hides it.
        if (mPermissionTye != 1 && mPermissionTye != 2) {
            mTvClearAll.setVisibility(View.GONE);
        }
        initClick();
        addSearchCallback(this);
    }

    private void updateSelectTitle() {
        // For example, three selected records give the selected_count string formatted with 3,
        // while zero clears the title.
        if (mChooseList.size() > 0) {
            String name = getString(R.string.selected_count, mChooseList.size());
            setTitle(name);
        } else {
            setTitle("");
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        RxViewUtil.clicks(mTvRestore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Nothing is sent when no record is selected.
                if (!mChooseList.isEmpty()) {
                    mPresenter.restoreWorksheetRows(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId);
                }
            }
        });
        RxViewUtil.clicks(mTvClearAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                removeAll();
            }
        });
        RxViewUtil.clicks(mTvRemoveCompletely).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The confirmation dialog appears only when at least one record is selected.
                if (!mChooseList.isEmpty()) {
                    showRemoveCompletelyDailog();

                }
            }
        });
    }

    /**
     * Asks for confirmation before the presenter deletes every selected record permanently; the
     * result arrives in removeWorksheetRowCompleteSuccess.
     */
    private void showRemoveCompletelyDailog() {
        new DialogBuilder(this)
                .title(getString(R.string.remove_completely_row, mWorksheetEntityName))
                .content(getString(R.string.remove_completely_row_hint, mWorksheetEntityName, mWorksheetEntityName))
                .positiveText(R.string.remove_completely)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.removeWorksheetRowComplete(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId);
                    }
                }).show();
    }

    /**
     * Confirms emptying the whole bin. The presenter call carries no row list, and
     * removeAllRowsSuccess reloads the list afterwards.
     */
    private void removeAll() {
        new DialogBuilder(this)
                .content(getString(R.string.remove_all_recycle_bin, mWorksheetEntityName))
                .positiveText(R.string.empty)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.removeAllRows(mWorksheetId, mAppId, mWorkSheetView.viewId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Resets the passed filter before the first fetch, because getData reads its search type,
        // sort, filter string and unread flag on every call.
        mFilter.reset();
        setTitle(getString(R.string.recycle_bin));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_recycle, menu);
        // Items are taken by position, so menu_worksheet_recycle must list search first and edit
        // second.
        mSearchMenu = menu.getItem(0);
        mEditMenu = menu.getItem(1);
        mSearchMenu.setVisible(!mIsSearchMode);
        mEditMenu.setVisible(!mIsSearchMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after invalidateOptionsMenu from the search callbacks, so the edit item
        // follows mShowEditMenu.
        menu.findItem(R.id.menu_edit).setVisible(mShowEditMenu);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                setEditStatus();
                break;
            case R.id.action_search:
                showSearch();
                break;
            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mSwipeRefresh.postRefreshing(true);

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }


    /**
     * Chooses the branch from the current mIsEdit and then flips it. Leaving selection hides the
     * check boxes and action bar, unchecks records, clears mChooseList, restores the title and
     * re-enables pull-to-refresh. Entering selection shows the check boxes and action bar and
     * disables pull-to-refresh. Both branches scroll to the top after 100 ms.
     */
    private void setEditStatus() {
        // The edit item is hidden while selecting, which leaves the back press as the way out of
        // selection mode.
        mEditMenu.setVisible(mIsEdit);
        if (mIsEdit) {
            mAdapter.setShowCheck(false);
            mRlAction.setVisibility(View.GONE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            // Check flags are reset and the whole list redrawn only when something was selected.
            if (!mChooseList.isEmpty()) {
                mChooseList.clear();
                for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                    if (entity.isChecked()) {
                        entity.setChecked(false);
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
            setTitle(getString(R.string.recycle_bin));
            mSwipeRefresh.setEnabled(true);
        } else {
            mAdapter.setShowCheck(true);
            mRlAction.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            setTitle("");
            mSwipeRefresh.setEnabled(false);
        }
        mIsEdit = !mIsEdit;
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // A template stored under the report_fragment key replaces the one passed in; if the
        // stored object has the wrong type, the cast error is caught and the passed template is
        // kept.
        Object object = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        if (object != null) {
            try {
                mTemplateEntity = (WorksheetTemplateEntity) object;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first fetch runs only here, after the window exists and the template is settled.
        getData(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector, so row events stop reaching this screen once it
        // is destroyed.
        MDEventBus.getBus().unregister(this);
        mChooseList.clear();
        mChangeObservable = null;
        mTemplateEntity = null;
        removeSearchCallback(this);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
    }

    @Override
    public void showError(Throwable throwable, String text) {
        // Any fetch error hides the list and shows the empty layout, and tapping that layout
        // fetches again.
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void getData(boolean isLoadMore) {

        // isLoadMore false asks for a fresh first page and true asks for the next page. The
        // remaining arguments are passed as written, and the presenter replies through loadData,
        // showError or showLoadMoreError.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mKeyWords, mFilter.mSearchType, 9, mFilter.getSortValue(), mFilter.getFilterString(),
                mFilter.mIsUnread, isLoadMore, mGetType, mAppId, "", mTemplateEntity);
    }

    @Override
    public void showLoadMoreError(boolean canLoading) {
        // A retryable failure shows a tap-to-reload footer; otherwise paging stops and the no-data
        // footer is shown.
        if (canLoading) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.setCanLoading(false);                // 不让继续刷新了
            mAdapter.showNoData();
        }
    }

    /**
     * After a batch restore or permanent removal, checked records with mAllowedit true leave the
     * list, while checked ones with mAllowedit false stay checked and go back into mChooseList.
     * For example, three checked rows where two allow edit leave one row selected and a title
     * count of 1.
     */
    @Override
    public void restoreWorksheetRowsSuccess() {
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        // An explicit iterator lets rows be removed while walking the list, which a for-each loop
        // would reject with ConcurrentModificationException.
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity entity = iterator.next();
            if (entity.isChecked()) {
                if (entity.mAllowedit) {
                    iterator.remove();
                } else {
                    mChooseList.add(entity);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateSelectTitle();
        // When no rows remain, the empty state replaces the list.
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        singleEvent(event.mRowId);
    }

    /**
     * 单独记录刷新、清除还原的记录
     */
    private void singleEvent(String rowId) {
        // Removes only the first record with the given id. Because equals is called on mRowId, a
        // null id in the list would throw.
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity entity = iterator.next();
            if (entity.mRowId.equals(rowId)) {
                iterator.remove();
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    @Subscribe
    public void onEventRemoveRow(EventRemoveRowCompletelySuccess event) {
        singleEvent(event.mRowId);
    }

    @Override
    public void removeWorksheetRowCompleteSuccess() {
        restoreWorksheetRowsSuccess();
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // Finds the first loaded record with the edited row id and hands its position and new
        // control values to the presenter, which answers through updateRow. TextUtils.equals
        // tolerates null ids.
        for (WorksheetRecordListEntity recordEntity : mAdapter.getDataList()) {
            if (TextUtils.equals(recordEntity.mRowId, event.mRowId)) {
                mPresenter.updateRow(mAdapter.getDataList().indexOf(recordEntity), recordEntity, event.mControlArrayList);
                break;
            }
        }
    }

    @Override
    public void removeAllRowsSuccess() {
        // Clears the selection and reloads the first page instead of editing the list locally.
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        getData(false);
        setTitle("");
    }

    @Override
    public void updateRow(int pos, WorksheetRecordListEntity recordEntity) {
        // Replaces the entry at the same position and redraws only that row; pos must lie within
        // the current list.
        mAdapter.getDataList().remove(pos);
        mAdapter.getDataList().add(pos, recordEntity);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> reportList, int pageIndex, boolean hasNext, boolean isReload) {
        L.d("size", reportList.size());
        // A reload replaces the list and brings it back if an error had hidden it, while other
        // pages are appended.
        if (isReload) {
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.setData(reportList);
        } else {
            mAdapter.addData(reportList);
        }
        // Load-more stays on only while the presenter reports a next page.
        mAdapter.setLoadMoreEnable(hasNext);
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
    }


    @Override
    public void onShowSearch() {
        // Hides the edit action while the search bar is open, so selection mode can't be entered
        // from the menu during a search.
        mShowEditMenu = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchTextChanged(String text) {

    }

    @Override
    public void onSearchTextSubmit(String text) {
        // Submitting a search reloads from the first page with that text; typing alone never
        // fetches.
        mKeyWords = text;
        getData(false);
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onSearchClose() {
        // Closing the search drops the keyword, reloads the full bin and brings the edit action
        // back.
        mKeyWords = "";
        getData(false);
        mShowEditMenu = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, then closes a showing progress dialog, and leaves the
        // screen only when neither applies.
        if (mIsEdit) {
            setEditStatus();
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                hideLoadingDialog();
            } else {
                super.onBackPressed();
            }
        }
    }
}
