/*
 * Shows the controls filled in by a photo scan and lets the user choose which to keep. For
 * relevance controls, the user also chooses which matched record to link, and the choice is posted
 * back over the event bus. The scanned list and the worksheet detail come in through
 * WeakDataHolder, and ids come in as Bundler args. setView builds the list and the first
 * selection, and initData asks the presenter to search candidate rows for each type-29 control.
 * renderControlRelevanceEntities writes those candidates into the same WorkSheetOcrControl objects
 * the adapter shows. A picker screen returns its choice through EventSelectOcrRelevanceRow, and
 * confirm posts EventOCRResultSelect with mSelectedControls and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc:    拍照录入匹配结果列表
 */
@RequireBundler
public class OCRScanResultListActivity extends BaseActivityV2 implements IOCRScanResultListView {

    /**
     * Passed into the EventOCRResultSelect posted on confirm, so the screen that opened this one
     * can recognise its own answer.
     */
    @Arg String mEventBusId;
    @Arg String mAppId;
    @Arg String mRowId;
    /**
     * Used both as the suffix of the WeakDataHolder key for the worksheet detail and as an
     * argument of every row search.
     */
    @Arg String mRelevanceWorkSheetId;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @Inject IOCRScanResultListPresenter mPresenter;

    /**
     * Replaced in setView by the list taken from WeakDataHolder; the adapter, the event handlers
     * and the presenter callback all read and mutate these same objects in place.
     */
    public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();
    /**
     * Prefix only; the full key used in setView is this value followed by mRelevanceWorkSheetId.
     */
    public static String WorkSheetDetailKey = "WorkSheetDetailKey";
    private WorkSheetDetail mWorkSheetDetail;
    private OCRScanMatchResultListAdapter mAdapter;
    public static final String WorkSheetOcrControlScanKey = "WorkSheetOcrControlScanKey";
    private Gson mGson;
    /**
     * Random per instance; sent to the picker and checked again in onEventSelectOcrRelevanceRow,
     * so answers meant for another open instance are ignored.
     */
    String mChageRelevanceEventBusId = UUID.randomUUID().toString();
    /**
     * Holds the same object references as mDataList rather than copies, so later changes to mValue
     * or mSelectedRecords show up in what confirm posts.
     */
    private ArrayList<WorkSheetOcrControl> mSelectedControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocrscan_result_list;
    }

    @Override
    protected void initInjector() {
        // Dagger injection comes first, then Bundler copies the launch extras into the @Arg
        // fields; both run before setView and initData read them.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        // Registration is needed so picker answers arrive through onEventSelectOcrRelevanceRow;
        // onDestroy undoes it.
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
    protected void setView() {
        setTitle(R.string.auto_match);

        try {
            // Any failure, including a wrong type under the key, is swallowed, so mWorkSheetDetail
            // may stay null; initData and the picker launch both check for that.
            mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDetailKey + mRelevanceWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mDataList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlScanKey);
            // A missing or empty scan result closes the screen.
            if (mDataList == null || mDataList.isEmpty()) {
                finishView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDataList != null && mDataList.size() > 0) {
            // Every control enters mSelectedControls, but only those other than type 29 start with
            // mIsSelected set, so relevance controls are listed yet unticked until rows are
            // chosen.
            for (WorkSheetOcrControl control : mDataList) {
                // type 29: relevance control
                if (control.mType != 29) {
                    control.mIsSelected = true;
                }
                mSelectedControls.add(control);
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OCRScanMatchResultListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // A tap on a relevance control with no candidate rows changes nothing;
                    // otherwise the selection list follows the item's mIsSelected flag, and the
                    // menu is rebuilt.
                    if (mDataList.get(position).mType != 29 || (mDataList.get(position).mSearchRelevlaceRowsList != null && !mDataList.get(position).mSearchRelevlaceRowsList.isEmpty())) {
                        if (mDataList.get(position).mIsSelected) {
                            if (!mSelectedControls.contains(mDataList.get(position))) {
                                mSelectedControls.add(mDataList.get(position));
                            }
                        } else {
                            mSelectedControls.remove(mDataList.get(position));
                        }
                        invalidateOptionsMenu();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnSelectRelevanceRowClickListener(new OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener() {
            @Override
            public void onSelectRelevanceClick(WorkSheetOcrControl control) {
                // Nothing opens without candidates. Only ids travel in the intent, so the rows go
                // to the picker through WeakDataHolder under "SelectOCRRelevanceKey" plus the
                // control id. The boolean argument is true only when the template control's
                // mEnumDefault is 2. The worksheet id is null when no detail was loaded.
                if (control.mSearchRelevlaceRowsList != null && control.mSearchRelevlaceRowsList.size() > 0) {
                    WeakDataHolder.getInstance().saveData("SelectOCRRelevanceKey" + control.mControlId, control.mSearchRelevlaceRowsList);
                    Bundler.selectOcrRelevanceRowActivity(control.mControlId, mChageRelevanceEventBusId, OCRScanResultListActivity.class,
                            control.mWorksheetTemplateControl != null && control.mWorksheetTemplateControl.mEnumDefault == 2, mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : null).start(OCRScanResultListActivity.this);
                }
            }
        });
    }

    @Subscribe
    public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        // Accepts only events addressed to this class with this instance's
        // mChageRelevanceEventBusId.
        if (event.check(OCRScanResultListActivity.class, mChageRelevanceEventBusId)) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mControlId.equals(event.ocrControlId)) {
                    try {
                        // An empty or null position list clears the choice. Otherwise each
                        // position indexes the candidate list; for example, [0, 2] picks the first
                        // and third rows. An out-of-range position is caught, which skips the
                        // value rebuild, but the control is still marked selected below.
                        if (event.selectPosition == null || event.selectPosition.isEmpty()) {
                            control.mSelectedRecords.clear();
                        } else {
                            control.mSelectedRecords = new ArrayList<>();
                            for (Integer position : event.selectPosition) {
                                control.mSelectedRecords.add(control.mSearchRelevlaceRowsList.get(position));
                            }
                        }
                        formateRelevanceControlValue(control);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    control.mIsSelected = true;
                    if (!mSelectedControls.contains(control)) {
                        mSelectedControls.add(control);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Only type-29 controls are touched. Each chosen record becomes an entry with its title as
     * name, its row id as sid, and as sourcevalue the mDatas element at the record's index among
     * the candidates. A record that is third in the candidate list takes mDatas[2]. A failed
     * lookup is caught and leaves that entry's sourcevalue unset. No chosen records gives an empty
     * mValue.
     */
    private void formateRelevanceControlValue(WorkSheetOcrControl control) {
        if (control.mType == 29) {
            if (control.mSelectedRecords != null && control.mSelectedRecords.size() > 0) {
                ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                WorkSheetRelevanceRowData data;
                for (WorksheetRecordListEntity mSelectedRecord : control.mSelectedRecords) {
                    data = new WorkSheetRelevanceRowData();
                    data.name = mSelectedRecord.mTitle;
                    data.sid = mSelectedRecord.getRowId();
                    try {
                        data.sourcevalue = control.mDatas[control.mSearchRelevlaceRowsList.indexOf(mSelectedRecord)];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    datalist.add(data);
                }
                control.mValue = new Gson().toJson(datalist);
            } else {
                control.mValue = "";
            }
        }
    }

    @Override
    protected void initData() {
        // Handed over even when null, before any search is started.
        mPresenter.setWorkSheetDetail(mWorkSheetDetail);
        // Searches run only when a detail with a template is loaded. One request is sent per
        // type-29 control whose template control is found, with the control's current mValue as
        // the second argument. Results come back through renderControlRelevanceEntities.
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mDataList != null && mDataList.size() > 0) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mType == 29) {
                    WorksheetTemplateControl mControl = getControlById(control.mControlId);
                    if (mControl != null) {

                        mPresenter.getWorkSheetRowEntities(
                                mControl.mDataSource,
                                control.mValue,
                                1,
                                getSortJsonString(mControl),
                                getFilterControlItemsJson(mControl),
                                null,
                                1,
                                1,
                                Integer.MAX_VALUE,
                                false,
                                7,
                                null,
                                false,
                                mRelevanceWorkSheetId,
                                mRowId,
                                control.mControlId,
                                mAppId,
                                mControl.viewId,
                                mControl);
                    }

                }
            }
        }
    }

    /**
     * Looks for the worksheet view whose viewId matches the control's. If that view has
     * moreSortItems, each becomes a (controlId, isAsc) bean. Otherwise a sortCid gives one bean
     * whose second argument is true unless sortType is 1: sortCid "c1" with sortType 1 yields
     * ("c1", false). Any other case falls back to a fresh WorksheetRecordFilter's sort value.
     */
    public String getSortJsonString(WorksheetTemplateControl mControl) {
        WorkSheetView tempSheetView = null;
        String sort;
        if (mGson == null) {
            mGson = new Gson();
        }
        // mWorkSheetDetail is dereferenced without a null check; initData calls this only after
        // checking it.
        if (!TextUtils.isEmpty(mControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView mWorkSheetView : mWorkSheetDetail.mWorkSheetViews) {
                if (mWorkSheetView.viewId.equals(mControl.viewId)) {
                    tempSheetView = mWorkSheetView;
                    break;
                }
            }
        }
        if (tempSheetView != null) {
            if (tempSheetView.moreSortItems != null && tempSheetView.moreSortItems.size() > 0) {
                WorkSheetSortBean workSheetSortBean;
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem filterItem : tempSheetView.moreSortItems) {
                    workSheetSortBean = new WorkSheetSortBean(filterItem.controlId, filterItem.isAsc);
                    list.add(workSheetSortBean);
                }

                if (list.size() > 0) {
                    sort = new Gson().toJson(list);
                } else {
                    WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
                    sort = mFilter.getSortValue();
                }
            } else {
                if (!TextUtils.isEmpty(tempSheetView.sortCid)) {
                    ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(tempSheetView.sortCid, tempSheetView.sortType != 1);
                    list.add(workSheetSortBean);
                    sort = new Gson().toJson(list);
                } else {
                    WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
                    sort = mFilter.getSortValue();
                }
            }
        } else {
            WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
            sort = mFilter.getSortValue();
        }
        return sort;
    }

    /**
     * A matching view with filter items gives those items run through WorkSheetCustomFilterUtil
     * and serialised. A matching view without filters gives an empty string. Only when no view
     * matches does the default WorksheetRecordFilter string apply.
     */
    public String getFilterControlItemsJson(WorksheetTemplateControl mRelevancedControl) {
        WorkSheetView tempSheetView = null;
        String filterJson;
        if (mGson == null) {
            mGson = new Gson();
        }
        if (!TextUtils.isEmpty(mRelevancedControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView mWorkSheetView : mWorkSheetDetail.mWorkSheetViews) {
                if (mWorkSheetView.viewId.equals(mRelevancedControl.viewId)) {
                    tempSheetView = mWorkSheetView;
                    break;
                }
            }
        }
        if (tempSheetView != null) {
            if (tempSheetView.mFilterItems != null && !tempSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> mfilterList = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(tempSheetView.mFilterItems, mGson);
                filterJson = mGson.toJson(mfilterList);
            } else {
                filterJson = "";
            }
        } else {
            WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
            filterJson = mFilter.getFilterString();
        }
        return filterJson;
    }

    /**
     * Linear search that returns the first template control with this id. It returns null when the
     * detail or template is missing or nothing matches.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                if (control.mControlId.equals(controlId)) {
                    return control;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after every invalidateOptionsMenu call from a row click. The confirm item is
        // always enabled and its title is tinted through an HTML font tag.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);
        MenuItem confirItem = menu.findItem(R.id.menu_confirm);
        confirItem.setEnabled(true);
        confirItem.setTitle(Html.fromHtml("<font color='#2196f3'>" + res().getString(R.string.confirm) + "</font>"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                // The receiver gets mSelectedControls as it stands, including relevance controls
                // added in setView whether or not they were ticked later.
                MDEventBus.getBus().post(new EventOCRResultSelect(mEventBusId, mSelectedControls));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView through the generated binder, which throws if the layout lacks
        // recycler_view.
        ButterKnife.bind(this);
    }

    /**
     * Empty: this screen reads the worksheet detail from WeakDataHolder instead.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {

    }

    /**
     * Matches by control id and stores the candidates and their parallel datas array, resetting
     * any earlier choice. Exactly one candidate is chosen automatically and mValue is built.
     * Several candidates leave the control unticked for the user to pick, and none clears mValue.
     * The adapter is refreshed for each match.
     */
    @Override
    public void renderControlRelevanceEntities(
            WorksheetTemplateControl control,
            ArrayList<WorksheetRecordListEntity> recordListEntities,
            String[] datas) {
        for (WorkSheetOcrControl ocrControl : mDataList) {
            if (ocrControl.mControlId.equals(control.mControlId)) {
                ocrControl.mRelevanceRowLoadingStatus = 1;
                ocrControl.mSearchRelevlaceRowsList = recordListEntities;
                ocrControl.mDatas = datas;
                ocrControl.mSelectedRecords = new ArrayList<>();
                if (ocrControl.mSearchRelevlaceRowsList != null && ocrControl.mSearchRelevlaceRowsList.size() > 0) {
                    if (ocrControl.mSearchRelevlaceRowsList.size() == 1) {
                        ocrControl.mIsSelected = true;
                        ocrControl.mSelectedRecords.addAll(ocrControl.mSearchRelevlaceRowsList);
                        formateRelevanceControlValue(ocrControl);
                    } else {
                        ocrControl.mIsSelected = false;
                    }
                } else {
                    ocrControl.mValue = "";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
