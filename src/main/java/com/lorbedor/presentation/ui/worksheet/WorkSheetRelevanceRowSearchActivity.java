/*
 * Lets the user search the rows linked to one record through a relation control, open a result,
 * and unlink a result after confirming. initInjector sets the presenter, unpacks the launch
 * arguments and registers for bus events, and setView then builds the adapter and listeners from
 * those arguments. Typing only updates mKeyWords and empties the list when the text is cleared.
 * The keyboard search action, pull-to-refresh and paging call the presenter, which answers through
 * renderRowEntity, showLoadMoreError or deleteNewRowSuccess. mDataList is shared by the adapter,
 * the change-event handler and the unlink path, and positions are resolved against it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRelevanceRowSearchActivity extends BaseActivityV2 implements IWorkSheetRelevanceRowSearchView
        , WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener {

    @Inject
    IWorkSheetRelevanceSearchPresenter mPresenter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.cl_root)
    LinearLayout mClRoot;

    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Created in setView; every list update after that goes through it.
     */
    private WorkSheetMultipleRelevanceRowAdapter mAdapter;
    /**
     * Starts empty so that setView can give the adapter a list before any search. A fresh result
     * replaces this reference and a further page is appended to it.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    /**
     * Last search text. Pull-to-refresh only queries when it is non-empty.
     */
    private String mKeyWords;
    /**
     * Last presenter result, handed back to the presenter when a row is unlinked.
     */
    private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    /**
     * Supplies the template sent with each search. It may come from WeakDataHolder in setView and
     * is overwritten by every result.
     */
    private WorkSheetDetail mWorkSheetDetail;

    @Arg
    WorksheetTemplateControl mControl;

    @Arg
    String mRowId;

    /**
     * Sent inside EventSearchRlevanceDelete after a successful unlink.
     */
    @Arg
    Class mClass;//从哪个界面过来的，结果回传时要对照

    @Arg
    String mProjectId;

    @Arg
    String mId;

    /**
     * Together with the control's cancel rule it decides whether rows offer unlinking. On its own
     * it gates the delete dialog.
     */
    @Arg
    boolean mHasPermission;

    @Arg
    String mViewId;

    @Arg
    String mWorkSheetId;

    @Arg
    String mAppId;

    /**
     * Optional, like mWorkId; both are only forwarded to the unlink call.
     */
    @Arg
    @Required(false)
    String mInstanceId;

    @Arg
    @Required(false)
    String mWorkId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_worksheet_relevance_row;
    }

    @Override
    protected void initInjector() {
        // Order matters here. Dagger sets mPresenter, Bundler then fills the @Arg fields, and only
        // after that does the activity register for events that read those fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WorkSheetRelevanceRowSearchActivity$$ViewBinder.
        // setView and all the listeners dereference them.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            // The detail is looked up under a key built from the control's data source. A missing
            // entry leaves mWorkSheetDetail null, so searchData sends a null template, and a
            // failed cast is caught and logged.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource);
            if (object != null) {
                mWorkSheetDetail = (WorkSheetDetail) object;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mIvQrcode.setVisibility(View.GONE);
        // The hint is the search-relevance string formatted with the control's name.
        mEtSearch.setHint(getString(R.string.search_relevance_title, mControl.mControlName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        WorkSheetView workSheetView = new WorkSheetView();
        workSheetView.worksheetId = mWorkSheetId;
        workSheetView.viewId = mViewId;
        mAdapter = new WorkSheetMultipleRelevanceRowAdapter(this, this, mControl.coverCid, workSheetView, mAppId, mControl.mType);
        // Paging starts switched off. renderRowEntity turns load-more on only when the presenter
        // reports another page.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        // Rows offer unlinking only when the caller granted permission and the control allows
        // cancelling relations.
        mAdapter.setDataList(mDataList, mHasPermission && mControl.allowCancelRelevance());
        // Adds 4dp spacing around items in a single column.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 1));
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh with no keyword has nothing to query, so it only stops the spinner.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
                mKeyWords = s.toString();
                // Clearing the box empties the list but sends no query. A new search waits for the
                // keyboard search action.
                if (TextUtils.isEmpty(mKeyWords)) {
                    resetSearchInitStatus();
                }

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action queries, and only with at least one character.
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = mEtSearch.getText().toString();
                    if (keyWords.length() >= 1) {
                        mKeyWords = keyWords.toString();
                        searchData(false);
                    }
                }
                return false;
            }
        });
        // Row taps arrive through onItemClickListener instead, so this listener serves only
        // paging. Both reaching the end and tapping the footer fetch the next page.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                searchData(true);
            }

            @Override
            public void footViewClick() {
                searchData(true);
            }


        });
    }

    /**
     * loadMore is passed straight through to the presenter. The template is sent only once a
     * detail is known, and the current mKeyWords is always the search text.
     */
    private void searchData(boolean loadMore) {
        mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, loadMore, mWorkSheetDetail != null ? mWorkSheetDetail.template : null, mKeyWords);
    }

    private void resetSearchInitStatus() {
        // Clears the adapter's own list in place. Paging is switched off so that an emptied list
        // cannot trigger loadMore.
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddRelevanceRowClick(int foolterPosition, boolean isLoadMore) {

    }

    @Override
    public void onItemClickListener(int position, String rowId, String workSheetId, int instanceId) {
        // Opens the tapped row's detail screen, passing this record as the source id and this
        // class as the caller.
        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2)
                .mRowId(rowId)
                .mSourceId(mRowId)
                .mAppId(mControl.appId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mClass(WorkSheetRelevanceRowSearchActivity.class)
                .start(this);
    }

    @Override
    public void onItemLongClickListener(int position, String rowId, String workSheetId, int instanceId, String path, WorksheetRecordListEntity worksheetRecordListEntity) {

    }


    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        // Only events whose check passes for the detail fragment class and this record's id are
        // applied. The changed row is found in mDataList by row id; if it is not shown or no
        // controls are listed, nothing is redrawn.
        if (event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            WorksheetRecordListEntity changeEntity = null;
            for (WorksheetRecordListEntity entity : mDataList) {
                if (entity.mRowId.equals(event.mChageRowId)) {
                    changeEntity = entity;
                    break;
                }
            }
            if (changeEntity != null && event.changedControls != null && !event.changedControls.isEmpty()) {
                // An exception anywhere in the loop stops the remaining controls from being
                // applied, but the list is still redrawn below.
                try {
                    for (WorksheetTemplateControl control : event.changedControls) {
                        // A control is compared against the title, sub and third slots separately,
                        // so one control can update more than one slot.
                        if (changeEntity.getTitleControl() != null && changeEntity.getTitleControl().mControlId.equals(control.mControlId)) {//更新标题
                            changeEntity.getTitleControl().value = control.value;
                            String title = control.value;
                            // For type 29 the value is parsed as a JSON list of relation-row data.
                            // For '[{"name":"A"},{"name":"B"}]' the title and both stored values
                            // become "A"; an empty list or a parse failure keeps the raw value.
                            if (control.mType == 29) {//更新关联控件

                                try {
                                    Gson gson = new Gson();
                                    List<WorkSheetRelevanceRowData> dataList = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (dataList != null && dataList.size() > 0) {
                                        control.value = dataList.get(0).name;
                                        changeEntity.getTitleControl().value = dataList.get(0).name;
                                        title = dataList.get(0).name;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // An empty title is shown as the unnamed string rather than blank.
                            if (TextUtils.isEmpty(title)) {
                                title = getString(R.string.unnamed);
                            }
                            changeEntity.setTitle(title);
                        }
                        // The entity gets the raw value first and is then handed to the presenter
                        // together with the control.
                        if (changeEntity.getSubControl() != null && changeEntity.getSubControl().mControlId.equals(control.mControlId)) {
                            changeEntity.setSubValue(control.value);
                            mPresenter.setSpecialSubValue(changeEntity, control);
                        }
                        if (changeEntity.getThirdControl() != null && changeEntity.getThirdControl().mControlId.equals(control.mControlId)) {
                            changeEntity.setThirdValue(control.value);

                            mPresenter.setThirdSpecialValue(changeEntity, control);
                        }
                        if (changeEntity.getSubControl() != null && changeEntity.getSubControl().mControlId.equals(control.mControlId)) {
                            changeEntity.setSubValue(control.value);
                            mPresenter.setFourSpecialValue(changeEntity, control);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteRowListener(int type, int position, String rowId) {
        // Without permission the request is dropped without any feedback.
        if (mHasPermission) {
            showDeleteRelationRowDialog(type, position, rowId);
        }
    }

    private void showDeleteRelationRowDialog(int type, int position, String rowId) {
        new DialogBuilder(this)
                .title(getString(R.string.confirm_delete_rel_row_content))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
                        // The row is read from mDataList when the user confirms, using the
                        // position captured when the dialog opened. The result comes back through
                        // deleteNewRowSuccess.
                        selectedList.add(mDataList.get(position));
                        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, selectedList, mViewId, mAppId, new ArrayList<>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId);
                    }
                })
                .show();
    }

    @Override
    public void onQrCodeClickListener(int position, WorksheetTemplateControl control) {

    }


    @Override
    public void showLoadMoreError(boolean canLoadMore) {
        // Stops the spinner. When more pages remain, the footer offers a reload tap, which
        // footViewClick answers with searchData(true); otherwise the no-data footer is shown.
        mSwipeRefresh.setRefreshing(false);
        if (canLoadMore) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean refresh, boolean hasNext) {
        // The result's detail, with its templates attached, becomes the template source for later
        // searches.
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mWorkSheetDetail = mWorkSheetRecordHistoryEntity.mWorkSheetDetail;
        mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;
        mSwipeRefresh.setRefreshing(false);
        if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mRecordListEntities != null) {
            // refresh false replaces mDataList with the returned list and updates the empty view.
            // refresh true appends, so 20 shown rows plus 20 returned gives 40, and the empty view
            // is left as it is.
            if (!refresh) {
                mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
                refreshEmpty();
                mAdapter.updateDataList(mDataList);
            } else {
                mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
                mAdapter.updateDataList(mDataList);
            }
        }
        // When hasNext is false, loading and paging are shut off and the no-data footer is shown.
        // When it is true, only load-more is enabled.
        if (!hasNext) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setLoadMoreEnable(true);
        }
    }

    private void refreshEmpty() {
        // A null list counts as empty. The list and the empty layout are never both visible.
        if (mDataList == null || mDataList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList) {
        // Other screens are told first, then the first selected row is located in mDataList by
        // equals. If it is found, its position and row id are posted before the adapter updates;
        // if not, only the first event goes out.
        if (selectedList.size() > 0) {
            MDEventBus.getBus().post(new EventSearchRlevanceDelete(selectedList, mClass, mControl.mControlId));
            int position = mDataList.indexOf(selectedList.get(0));
            if (position != -1) {
                String currentRowId = mDataList.get(position).getRowId();
                mDataList.remove(position);
                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, position, mRowId, currentRowId, false));
                mAdapter.updateDataList(mDataList);
            }
        }
        // The empty view is refreshed only once the list has become empty.
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
    }

}
