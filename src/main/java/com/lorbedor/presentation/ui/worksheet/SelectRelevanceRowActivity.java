/*
 * Lists the records of a related worksheet so the user can pick one or more of them and hand them
 * back to the calling screen through the event bus. The presenter loads pages of records using
 * sort and filter JSON that this activity builds from the chosen view and from the relevance
 * control's dynamic filters. It reports back through setList, setDatas and setOrginDatalist. Picks
 * are kept in mSelectList, and confirmSelect posts them with their matching raw JSON from mDatas,
 * then closes the screen. Records can also come from a search, a scanned QR code or share link, or
 * the add-row entry, whose creation event returns here and is selected automatically. Call order
 * matters: onBeforeLoadData and setView read shared data from WeakDataHolder, initData requests
 * the worksheet detail, and renderWorkSheetDetail starts the first page load.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectRelevanceRowAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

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
public class SelectRelevanceRowActivity extends BaseLoadMoreActivity<WorksheetRecordListEntityVM> implements ISelectRelevanceRowView {

    /**
     * Prefix joined with mId to form the WeakDataHolder key of the relevance control; setView
     * reads the control back under this key and replaces the mRelevancedControl argument with it.
     */
    public static final String CONTROL_ID = "control";
    /**
     * Prefix joined with mRowId to form the WeakDataHolder key of the caller's RowDetailData. For
     * example, mRowId "r1" gives "ROW_DETAIL_KEYr1", and an empty mRowId gives the bare prefix.
     */
    public static final String ROW_DETAIL_KEY = "ROW_DETAIL_KEY";
    @Inject
    ISelectRelevanceRowPresenter mPresenter;
    @Arg
    String mRelevanceWorkSheetId;
    @Arg
    String mRelevanceSourceControlId;
    @Arg
    String mWorkSheetId;
    @Arg
    boolean isSingleSelect;
    /**
     * Ids of rows the caller has already linked. They are preselected through the presenter, and a
     * scanned record whose sid is in this list is rejected. Every use checks it for null first.
     */
    @Arg
    @Required(false)
    public ArrayList<String> mSelectedIds = new ArrayList<>();
    @Arg
    String mRowId;
    @Arg
    String mId;
    @Arg
    Class mClass;
    /**
     * When it is non-blank after trimming, initData runs a search for it straight away in
     * scan-only mode, and a first page with exactly one hit is confirmed without a tap. Later
     * typed searches never write this field.
     */
    @Arg
    @Required(false)
    public String mSearchKey;
    @Arg
    String mViewId;
    @Arg
    String mAppId;
    /**
     * App of the related worksheet, as the opener names it.
     */
    @Arg
    @Required(false)
    String mRelevanceAppId;
    @Arg
    String mProjectId;
    /**
     * The relevance control being filled. It drives the dynamic filter, add-row visibility, the
     * row-count limit and item rendering, and setView overwrites it with the copy held in
     * WeakDataHolder.
     */
    @Arg
    WorksheetTemplateControl mRelevancedControl;
    /**
     * JSON of the rows already linked. setView may replace it with the string held under
     * SelectedRowJsonId, and then parses it into preselected ids.
     */
    @Arg
    String mSelectedRowJson;
    @Arg
    String entityName;
    /**
     * When true, a scanned worksheet share link is resolved on this screen into a record. When
     * false, the scan result is forwarded to the caller and this screen closes.
     */
    @Arg
    @Required(false)
    public boolean mOnlySelectRow;
    /**
     * When true and the add-row entry ends up visible, renderWorkSheetDetail opens the create form
     * once. It then resets the flag, so later detail renders do not reopen the form.
     */
    @Arg
    @Required(false)
    public boolean mShowContinueCreate;
    /**
     * Passed to the create form and sent back in EventSelectRelevanceRow; renderAddSuccess
     * overwrites it with the count reported by the creation result.
     */
    @Arg
    @Required(false)
    public int mAutoCount;

    /**
     * Snapshot of the last normal, non-search list; onSearchClose restores the adapter list from
     * it without reloading.
     */
    private List<WorksheetRecordListEntityVM> mOrginList = new ArrayList<>();
    /**
     * Relation controls from the presenter, posted unchanged with every selection.
     * setRelationControls ignores null, so this list is never null.
     */
    private ArrayList<WorksheetTemplateControl> mRelations = new ArrayList<>();
    /**
     * Entities currently picked, in pick order. It is assigned once and never reassigned, which
     * keeps the ArrayList cast in getSelectedList valid.
     */
    private List<WorksheetRecordListEntity> mSelectList = new ArrayList<>();
    private MenuItem mSearchItem, mQrSearchItem;
    /**
     * WeakDataHolder key under which a caller may leave selected-row JSON that takes precedence
     * over the mSelectedRowJson argument.
     */
    public static final String SelectedRowJsonId = "SelectedRowJson";

    /**
     * Set when the screen opens with a search key; onCreateOptionsMenu then hides both the search
     * item and the QR item.
     */
    private boolean mOnlyScanRelevance;
    private AppDetailData mAppDetailData;
    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetView mWorkSheetView;
    private SearchCallback mSearchCallBack;
    private Gson mGson;
    private WorksheetTemplateEntity mTemplates;
    /**
     * Random per-instance id handed to the create form as its source id, so onRowCreatedEvent
     * reacts only to records created from this instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Raw JSON string for each loaded record. setDatas and renderAddSuccess keep it in the same
     * order as the list, and getSelectedDatas matches picked rows against it by row id.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    private CommonEmptyLayout.EmptyOption mListEmptyOption;
    private CommonEmptyLayout.EmptyOption mSearchEmptyOption;
    /**
     * Record detail of the calling row. While it is null, dynamic filters that take values from
     * other controls resolve to empty values, and the create form gets no prefill.
     */
    private RowDetailData mRowDetail;
    /**
     * Auto-submit flag reported by the creation result; it is forwarded in
     * EventSelectRelevanceRow.
     */
    private boolean mIsAutoSubmit;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Runs before data loading. It gives the presenter every id it needs, marks the ids in
     * mSelectedIds as selected, and picks up the caller's row detail. Any exception is swallowed,
     * so the screen still loads without preselection or row detail.
     */
    @Override
    protected void onBeforeLoadData() {
        mPresenter.initNeedId(mWorkSheetId, mRelevanceWorkSheetId, mRowId, mId, mAppId, mViewId, mRelevancedControl);
        try {
            //通過數據來源傳入的選中項構造WorksheetRecordListEntity用于加载数据时候筛选已经选中的项目
            ArrayList<WorksheetRecordListEntity> datalist = new ArrayList<>();
            // Only the id list reaches the presenter; datalist is used just to test whether
            // anything was passed.
            ArrayList<String> selectIds = new ArrayList<>();
            if (mSelectedIds != null && mSelectedIds.size() > 0) {
                for (String rowID : mSelectedIds) {
                    WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
                    entity.mRowId = rowID;
                    datalist.add(entity);
                    selectIds.add(rowID);
                }
            }

            if (datalist.size() > 0) {
                mPresenter.setSelectedDataList(selectIds);
            }

            // Only a RowDetailData instance is accepted; any other object stored under the key is
            // ignored.
            Object obj = WeakDataHolder.getInstance().getData(ROW_DETAIL_KEY + (TextUtils.isEmpty(mRowId) ? "" : mRowId));
            if (obj != null) {
                if (obj instanceof RowDetailData) {
                    mRowDetail = (RowDetailData) obj;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the elements into its own list, so later clearing of the adapter list does not empty
     * the snapshot.
     */
    @Override
    public void setOrginDatalist(List<WorksheetRecordListEntityVM> list) {
        mOrginList.clear();
        mOrginList.addAll(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_relevance_row;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {
        mTemplates = templates;
    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
    }

    /**
     * Does not call super.initData. The first page load waits for renderWorkSheetDetail, so that
     * sort and filter JSON can use the view and template. With a launch search key, it opens the
     * search bar prefilled, searches, then hides the bar and header and switches to scan-only menu
     * mode.
     */
    @Override
    protected void initData() {
        if (mSearchKey != null) {
            mSearchKey = mSearchKey.trim();
        }
        if (!TextUtils.isEmpty(mSearchKey)) {
            showSearch(res().getString(R.string.search_record), mSearchKey);
            mAdapter.hideLoadMore();
            mPresenter.setSearchKey(mSearchKey);
            mPresenter.search();
            showHeadView(false);
            hideSearch();
            mOnlyScanRelevance = true;
            invalidateOptionsMenu();
        }
        // parseRelateRowStrDefault fills onlyQrCodeRelate from strDefault. The same parse runs
        // again wherever the flag is read.
        if (!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            if (mRelevancedControl.onlyQrCodeRelate) {
            }
        }
        // The result arrives in renderWorkSheetDetail, which is where loading continues.
        mPresenter.getWorkSheetDetailInfo(mAppId, mWorkSheetId);
    }


    /**
     * Clearing mIsSearchMode before rebuilding the menu brings the search and QR items back.
     */
    @Override
    public void onHideSearch() {
        super.onHideSearch();
        mIsSearchMode = false;
        invalidateOptionsMenu();
    }

    /**
     * Picks the first view whose viewId equals mViewId. If there is no mViewId or no match,
     * mWorkSheetView stays null and sorting and filtering fall back to defaults.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        if (!TextUtils.isEmpty(mViewId) && workSheetDetail.mWorkSheetViews != null && workSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(mViewId)) {
                    mWorkSheetView = view;
                    break;
                }
            }
        }
        // Add-row shows only when adding is allowed and mEnumDefault2 is not 1. The lines below
        // can still hide it. For example, allowAdd true, mEnumDefault2 0, onlyQrCodeRelate false
        // and an unexpired app leave it VISIBLE.
        mLlAddRow.setVisibility(mWorkSheetDetail.allowAdd ? (mRelevancedControl.mEnumDefault2 == 1 ? View.GONE : View.VISIBLE) : View.GONE);
        mTemplates = workSheetDetail.template;
        if (!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            if (mRelevancedControl.onlyQrCodeRelate) {
                mLlAddRow.setVisibility(View.GONE);
            }
        }
        if (isAppExpire()) {
            mLlAddRow.setVisibility(View.GONE);
        }
        // Opens the create form straight away when the caller asked to continue creating. It runs
        // before super.initData, so the list load and the create form start together.
        if (mShowContinueCreate && mLlAddRow.getVisibility() == View.VISIBLE) {
            mLlAddRow.performClick();
        }
        mShowContinueCreate = false;
        // Starts the first page load now that mWorkSheetView and mTemplates are known.
        super.initData();
    }

    /**
     * Sort order has three sources, in this order. First, the view's moreSortItems, each as
     * (controlId, isAsc). Second, the single sortCid, where sortType 1 gives a descending sort and
     * any other value an ascending one. Third, the WorksheetRecordFilter default. For example,
     * sortCid "c1" with sortType 1 serializes one bean for "c1" with ascending false.
     */
    @Override
    public String getSortJsonString() {
        String sortJson;
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView != null) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(workSheetSortBean);
                }
                sortJson = list.size() > 0 ? new Gson().toJson(list) : new WorksheetRecordFilter().getSortValue();
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                list.add(workSheetSortBean);
                sortJson = new Gson().toJson(list);
            } else {
                sortJson = new WorksheetRecordFilter().getSortValue();
            }
        } else {
            sortJson = new WorksheetRecordFilter().getSortValue();
        }
        return sortJson;
    }

    /**
     * The relevance control's dynamic filter wins: each item is resolved in place by
     * handleItemValues and all of them are serialized. Otherwise the view's filter items go
     * through WorkSheetCustomFilterUtil. With no view at all, the default filter string is used. A
     * view without filter items returns "".
     */
    @Override
    public String getFilterControlItemsJson() {
        String filter = "";
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mRelevancedControl.hasDynamicFilter() && mRelevancedControl.dynmicFilterItems != null && mRelevancedControl.dynmicFilterItems.size() > 0) {
            ArrayList<WorkSheetFilterItem> allItems = new ArrayList<>();
            for (WorkSheetFilterItem item : mRelevancedControl.dynmicFilterItems) {
                // Mutates the item objects inside mRelevancedControl.dynmicFilterItems, so the
                // resolved values stay on the control after this call.
                handleItemValues(item);
                WorksheetTemplateControl control = getControlById(item.controlId);
                if (control != null && (control.mType == 15 || control.mType == 16)) {
                    allItems.add(item);
                } else {
                    allItems.add(item);
                }
            }
            filter = mGson.toJson(allItems);
        } else if (mWorkSheetView != null) {
            if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
                filter = mGson.toJson(defaultItems);
            }
        } else {
            filter = new WorksheetRecordFilter().getFilterString();
        }
        return filter;
    }

    private boolean isAllValueIsEmpty(WorkSheetFilterItem item) {
        //值全部为空时返回true
        return !(item.filterType == 7 || item.filterType == 8)
                && TextUtils.isEmpty(item.minValue)
                && TextUtils.isEmpty(item.maxValue)
                && TextUtils.isEmpty(item.value)
                && (item.values == null || item.values.isEmpty());
    }

    /**
     * Items without mDefSources have their values converted for the listed control types. Items
     * with mDefSources have their values rebuilt from the caller's row through
     * getValueByControlId. The second path needs mWorkSheetDetail; without it the item is left as
     * it was.
     */
    private void handleItemValues(WorkSheetFilterItem item) {
        if (item.mDefSources == null || item.mDefSources.isEmpty()) {
            WorksheetTemplateControl control = getControlById(item.controlId);
            if (control != null) {
                switch (control.mType) {
                    case 19:
                    case 23:
                    case 24:
                    case 26:
                    case 27:
                    case 29:
                    case 35:
                        // Each stored value is parsed as a WorkSheetFilterMember JSON and replaced
                        // by its contactId. The list is swapped only after every entry parses, so
                        // a parse failure leaves item.values as it was.
                        try {
                            ArrayList<String> newValues = new ArrayList<>();
                            if (item.values != null && item.values.size() > 0) {
                                for (String value : item.values) {
                                    WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    newValues.add(workSheetFilterMember.contactId);
                                }
                            }
                            item.values = newValues;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            //有关联条件取值
            if (mWorkSheetDetail != null) {
                WorksheetTemplateControl relevanceControl = getControlById(item.controlId);
                if (relevanceControl != null) {
                    if (item.mDefSources != null) {
                        // item.values is replaced wholesale even when no source yields anything,
                        // which clears any earlier values.
                        ArrayList<String> values = new ArrayList<>();
                        String value = "";
                        // For example, with type 6 and sources a giving ["x"] and b giving
                        // ["y","z"], values become [x, y, z] and value becomes "y", the first
                        // value of the last source that produced any.
                        for (DefSource defSource : item.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                ArrayList<String> formatedValues = getValueByControlId(defSource.cid, relevanceControl);//可能为多个值，所以此处逐个添加，为空不进行添加
                                if ((relevanceControl.mType == 6
                                        || relevanceControl.mType == 15
                                ) && formatedValues != null && formatedValues.size() > 0) {
                                    value = formatedValues.get(0);//单选类型控件取第一个
                                }
                                if (formatedValues != null && formatedValues.size() > 0) {
                                    values.addAll(formatedValues);
                                }
                            }
                        }
                        item.values = values;
                        // item.value is overwritten only when a value was found, so an existing
                        // value survives empty sources.
                        if ((relevanceControl.mType == 6
                                || relevanceControl.mType == 15)
                                && !TextUtils.isEmpty(value)) {
                            item.value = value;
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search of the caller row's receiveControls by control id; the first match is
     * formatted. Returns an empty list, never null, when the row detail, its controls or a match
     * are missing.
     */
    private ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl relevanceControl) {
        if (mRowDetail != null && mRowDetail.receiveControls != null) {
            for (WorksheetTemplateControl control : mRowDetail.receiveControls) {
                if (control.mControlId.equals(cid)) {
                    return getFormattedControlValue(control, relevanceControl);
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Converts a control value from the caller's row into the strings a filter on relevanceControl
     * expects. It returns an empty list when the value is empty and there is no
     * reverseRelevanceList. Any exception ends the conversion and keeps the values collected so
     * far.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl relevanceControl) {
        ArrayList<String> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(control.value) || control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty()) {
            try {
                switch (control.mType) {
                    case 9:
                    case 10:
                    case 11: {
                        // Selected options are mapped to the keys of relevanceControl's options
                        // that have the same value text, and options the target lacks are dropped.
                        // For example, a selected value "Red" with a target option {key "k2",
                        // value "Red"} yields ["k2"].
                        List<SelectOptionValue> selectedOptions = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                        if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0 && selectedOptions != null && selectedOptions.size() > 0) {
                            for (SelectOptionValue value : selectedOptions) {
                                for (TaskProjectOption relevanceOption : relevanceControl.mOptions) {
                                    if (value.mValue.equals(relevanceOption.value)) {
                                        mValues.add(relevanceOption.key);
                                    }
                                }

                            }
                        }
                        break;
                    }
                    case 26:
                        try {
                            // A JSON array of contacts becomes their contactIds; the literal "[]"
                            // is skipped without parsing.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<Contact> contacts = mGson.fromJson(control.value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (contacts != null && contacts.size() > 0) {
                                    for (Contact contact : contacts) {
                                        mValues.add(contact.contactId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 27:
                        try {
                            // A JSON array of departments becomes their departmentIds; "[]" is
                            // skipped without parsing.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<SelectDepartment> departments = mGson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (departments != null && departments.size() > 0) {
                                    for (SelectDepartment department : departments) {
                                        mValues.add(department.departmentId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 29:
                        if (TextUtils.isEmpty(control.value) && control.reverseRelevanceList == null) {
                            break;
                        }
                        try {
                            ArrayList<WorkSheetRelevanceRowData> dataList = null;
                            // An in-memory reverseRelevanceList takes precedence over parsing
                            // value. Whatever the list size, only its first row contributes.
                            if (control.reverseRelevanceList != null) {
                                dataList = control.reverseRelevanceList;
                            } else {
                                dataList = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            }
                            if (dataList != null && dataList.size() > 0) {
                                if (dataList.get(0) != null) {
                                    //判断关联控件的类型（不是关联控件就取名字字段）
                                    if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                        mValues.add(dataList.get(0).sid);
                                    } else {
                                        mValues.add(dataList.get(0).name);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 35:
                        // Same single-row rule as the case above, but the rows always come from
                        // parsing value.
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> dataList = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (dataList != null && dataList.size() > 0) {
                                    if (dataList.get(0) != null) {
                                        //判断关联控件的类型（不是关联控件就取名字字段）
                                        if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                            mValues.add(dataList.get(0).sid);
                                        } else {
                                            mValues.add(dataList.get(0).name);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 40:
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                // A location becomes its title and address joined by one space,
                                // for example "Office" and "Main St" give "Office Main St".
                                WorkSheetLocation location = mGson.fromJson(control.value, WorkSheetLocation.class);
                                if (location != null) {
                                    mValues.add(location.title + " " + location.address);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        // For option-type targets, the raw value is matched against the target's
                        // option values and replaced by their keys. Any other target gets the raw
                        // value unchanged.
                        if (relevanceControl.mType == 9 || relevanceControl.mType == 11
                                || relevanceControl.mType == 10) {
                            if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0) {
                                for (TaskProjectOption relevanceOption : relevanceControl.mOptions) {
                                    if (control.value.equals(relevanceOption.value)) {
                                        mValues.add(relevanceOption.key);
                                    }
                                }
                            }
                        } else {
                            mValues.add(control.value);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mValues;
    }

    /**
     * Looks up a control in the current worksheet template by id and returns null if none is
     * found. mWorkSheetDetail must already be set.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                if (controlId.equals(control.mControlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    /**
     * Reports not expired until renderAppDetail supplies app data.
     */
    public boolean isAppExpire() {
        return mAppDetailData != null ? mAppDetailData.isExpire() : false;
    }

    /**
     * Sets list padding and replaces mSelectedRowJson and mRelevancedControl with the values
     * shared through WeakDataHolder. It also derives the preselected ids and wires the search
     * callbacks, empty views, add-row click and item selection.
     */
    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8.0F), 0, 0);

        try {
            // If nothing non-empty is held, the argument value stays. Exceptions, such as a failed
            // cast, are ignored.
            String selectJson = (String) WeakDataHolder.getInstance().getData(SelectedRowJsonId);
            if (!TextUtils.isEmpty(selectJson)) {
                mSelectedRowJson = selectJson;
            }
        } catch (Exception e) {
        }
        try {
            // For example, mId "m1" reads the key "controlm1".
            mRelevancedControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData(CONTROL_ID + mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<WorksheetRecordListEntity> datalist = new ArrayList<>();
        ArrayList<String> selectIds = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The JSON may come in two shapes. It is first read as WorksheetRecordListEntity. If
            // the first entry has no row id, it is reread as WorkSheetRelevanceRowData and each
            // sid is taken.
            datalist = gson.fromJson(mSelectedRowJson, new TypeToken<List<WorksheetRecordListEntity>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (datalist != null && datalist.size() > 0) {
            if (TextUtils.isEmpty(datalist.get(0).getRowId())) {
                try {
                    // datalist is emptied here because only selectIds is used after this point.
                    datalist = new ArrayList<>();
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> datalist2 = gson.fromJson(mSelectedRowJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (datalist2 != null && datalist2.size() > 0) {
                        for (WorkSheetRelevanceRowData rowData : datalist2) {
                            selectIds.add(rowData.sid);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (WorksheetRecordListEntity entity : datalist) {
                    selectIds.add(entity.mRowId);
                }
            }
        }
        // Called even when no ids were found, passing an empty list.
        mPresenter.setSelectedDataList(selectIds);
        mSearchCallBack = new SearchCallback() {

            // Entering search empties the visible list and hides the header until results arrive.
            @Override
            public void onShowSearch() {
                showHeadView(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.hideEmpty();
                mPresenter.setIsSearchMode(true);
            }

            @Override
            public void onSearchTextChanged(String searchText) {
                mPresenter.setSearchKey(searchText);
            }

            @Override
            public void onSearchTextSubmit(String searchText) {
                mPresenter.search();
            }

            @Override
            public void onSearchTextDebounceSubmit(String searchText) {

            }

            @Override
            public void onSearchClear() {
            }

            // Leaving search restores the snapshot instead of reloading, and shows the empty view
            // when the snapshot is empty.
            @Override
            public void onSearchClose() {
                mAdapter.hideEmpty();
                showHeadView(true);
                mPresenter.setIsSearchMode(false);
                mList.clear();
                mList.addAll(mOrginList);
                if (mOrginList.isEmpty()) {
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
            }
        };
        addSearchCallback(mSearchCallBack);
        setTitle(R.string.select_row);
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));
        String emptyValue;
        // The empty-list text differs when a dynamic filter is narrowing the records.
        if (mRelevancedControl.hasDynamicFilter()) {
            emptyValue = res().getString(R.string.add_no_matched_record_history, entityName);
        } else {
            emptyValue = res().getString(R.string.add_no_visiable_record_history, entityName);
        }
        mListEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(emptyValue)
                .mIconDrawableId(R.drawable.ic_record_empty);
        mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(res().getString(R.string.no_search_result))
                .mIconDrawableId(R.drawable.ic_search_null);
        mAdapter.setEmptyOption(mListEmptyOption);

        if (!TextUtils.isEmpty(entityName)) {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, entityName));
        } else {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, res().getString(R.string.work_sheet_row)));
        }

        // For show types 3 or 1, a control that already holds rows blocks creation once their
        // count reaches WorkSheetControlUtils.MaxRowNum. If the stored JSON fails to parse, the
        // check is skipped and creation proceeds.
        RxViewUtil
                .clicks(mLlAddRow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mRelevancedControl.mWorkSheetRowAdvanceSetting != null && (mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype == 3
                                ||  mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype == 1)
                                && mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)) {
                            String json = mRelevancedControl.value;
                            try {
                                Gson gson = new Gson();
                                List<WorkSheetRelevanceRowData> datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (datalist != null && datalist.size() >= WorkSheetControlUtils.MaxRowNum) {
                                    showMsg(R.string.max_add_rows_nums);
                                    return;
                                }

                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                        // Does nothing until mTemplates is known. The create form reads a trimmed
                        // template and the worksheet detail from WeakDataHolder under keys
                        // suffixed with mWorkSheetId, and the mEventBusId source id routes its
                        // creation event back here.
                        if (mTemplates != null) {
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, initTmplateControls());
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
                            Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, 1, 1)
                                    .mSourceId(mEventBusId)
                                    .mProjectId(mProjectId)
                                    .mClass(SelectRelevanceRowActivity.class)
                                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                                    .mAppId(mAppId)
                                    .mWorkSheetView(new WorkSheetView(mViewId))
                                    .mShowContinueCreate(mShowContinueCreate)
                                    .mAutoCount(mAutoCount)
                                    .mWorksheetTemplateEntity(null)
                                    .start(SelectRelevanceRowActivity.this);
                        }
                    }
                });

        // Single-select clears every flag and the selection, then picks the tapped row.
        // Multi-select toggles the row and keeps mSelectList in step by row id: no duplicate is
        // added, and every copy is removed on untoggle. The menu rebuild updates the confirm
        // item's enabled state.
        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM worksheetRecordListEntityVM, int position) {
                //单选 重置之前选择的 并清除选择列表
                if (isSingleSelect) {
                    for (WorksheetRecordListEntityVM vm : mList) {
                        vm.setSelected(false);
                    }
                    mSelectList.clear();
                    worksheetRecordListEntityVM.setSelected(true);
                    mSelectList.add(worksheetRecordListEntityVM.getData());
                } else {
                    worksheetRecordListEntityVM.setSelected(!worksheetRecordListEntityVM.isSelected());
                    if (worksheetRecordListEntityVM.isSelected()) {
                        boolean hasExist = false;
                        for (WorksheetRecordListEntity entity : mSelectList) {
                            if (entity.getRowId().equals(worksheetRecordListEntityVM.getData().getRowId())) {
                                hasExist = true;
                                break;
                            }
                        }
                        if (!hasExist) {
                            mSelectList.add(worksheetRecordListEntityVM.getData());
                        }
                    } else {
                        Iterator<WorksheetRecordListEntity> it = mSelectList.iterator();
                        while (it.hasNext()) {
                            WorksheetRecordListEntity entity = it.next();
                            if (entity.getRowId().equals(worksheetRecordListEntityVM.getData().getRowId())) {
                                it.remove();
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Closes this screen when the create form is cancelled for this worksheet and class.
     */
    @Subscribe
    public void onEventCancelCreateExitSelectRow(EventCancelCreateExitSelectRow event) {
        if (event.check(mWorkSheetId, SelectRelevanceRowActivity.class)) {
            finishView();
        }
    }

    /**
     * Builds the template handed to the create form. It clones only the non-null, non-system
     * controls, so edits there do not touch mTemplates. With a caller row, it prefills and locks
     * the control that links back to the caller's worksheet, then fills the controls that read
     * fields through it. Exceptions stop the prefill but still return what was built.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (mTemplates.mControls != null && !mTemplates.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mTemplates.mControls) {
                if (control == null) {
                    continue;
                }
                if (!control.checkIsSystemFiled()) {
                    templateEntity.mControls.add(control.clone());
                }
            }
        }
        templateEntity.mTemplateId = mTemplates.mTemplateId;
        templateEntity.mTemplateName = mTemplates.mTemplateName;
        templateEntity.mSourceId = mTemplates.mSourceId;
        templateEntity.mVersion = mTemplates.mVersion;
        try {
            if (mRowDetail == null) {
                return templateEntity;
            }
            for (WorksheetTemplateControl control : templateEntity.mControls) {
                if (TextUtils.isEmpty(control.mDataSource)) {
                    continue;
                }
                // The link-back control must point at mRelevanceWorkSheetId and have the id given
                // by mRelevancedControl.mSourceContrilId.
                if (!control.mDataSource.equals(mRelevanceWorkSheetId)) {
                    continue;
                }
                if (!control.mControlId.equals(mRelevancedControl.mSourceContrilId)) {
                    continue;
                }

                // The link-back control gets a one-row JSON list describing the caller's record
                // and becomes read-only.
                ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                data.name = mRowDetail.titleName;
                data.sid = mRowDetail.rowId;
                data.sourcevalue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(mRowDetail);
                datalist.add(data);
                control.value = mGson.toJson(datalist);
                control.mCanEditable = false;

                JsonObject jsonObject = new JsonParser().parse(data.sourcevalue).getAsJsonObject();

                // Controls whose mDataSource contains the link-back control id take their value
                // from the field of the caller's source value named by their own mSourceContrilId.
                for (WorksheetTemplateControl worksheetTemplateControl : templateEntity.mControls) {
                    if (TextUtils.isEmpty(worksheetTemplateControl.mDataSource)) {
                        continue;
                    }
                    if (worksheetTemplateControl.mDataSource.contains(control.mControlId)) {
                        if (!TextUtils.isEmpty(worksheetTemplateControl.mSourceContrilId)) {
                            if (jsonObject.has(worksheetTemplateControl.mSourceContrilId)) {
                                try {
                                    // The existing value is read as a string list and the caller's
                                    // field is appended. The first element is then kept: the old
                                    // first entry if one existed, otherwise the caller's field,
                                    // with "[]" turned into "".
                                    ArrayList<String> mOrginValue = mGson.fromJson(worksheetTemplateControl.value, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (mOrginValue == null) {
                                        mOrginValue = new ArrayList<>();
                                    }
                                    mOrginValue.add(getJsonString(worksheetTemplateControl.mSourceContrilId, jsonObject));
                                    try {
                                        worksheetTemplateControl.value = "[]".equals(mOrginValue.get(0)) ? "" : mOrginValue.get(0);

                                        ArrayList<RelevanceControl> datalist2 = null;
                                        try {
                                            Gson gson = new Gson();
                                            // If that string parses as a relevance-row list, the
                                            // value becomes the first row's name. Otherwise the
                                            // exception is caught and the string set above stays.
                                            datalist2 = gson.fromJson(worksheetTemplateControl.value, new TypeToken<List<RelevanceControl>>() {
                                            }.getType());
                                        } catch (Exception e) {
                                            L.e(e);
                                        }
                                        if (data != null) {
                                            worksheetTemplateControl.value = datalist2.get(0).name;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    L.d(e.getMessage());
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateEntity;
    }

    /**
     * Returns "" when the key is absent or its value cannot be read as a single string.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        String result = "";
        try {
            result = jsonObject.get(key).getAsString();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Shows the add-row entry under the same rules as renderWorkSheetDetail once detail is loaded.
     * Before that it simply follows show. It also switches the empty view between the list text
     * and the search text.
     */
    private void showHeadView(boolean show) {
        if (mWorkSheetDetail != null) {
            mLlAddRow.setVisibility(show ?
                    (mWorkSheetDetail.allowAdd ? (mRelevancedControl.mEnumDefault2 == 1 ? View.GONE : View.VISIBLE) : View.GONE) :
                    View.GONE);
            if (!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
                mRelevancedControl.parseRelateRowStrDefault();
                if (mRelevancedControl.onlyQrCodeRelate) {
                    mLlAddRow.setVisibility(View.GONE);
                }
            }
            if (isAppExpire()) {
                mLlAddRow.setVisibility(View.GONE);
            }
        } else {
            mLlAddRow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mAdapter.hideEmpty();
        mAdapter.setEmptyOption(show ? mListEmptyOption : mSearchEmptyOption);
    }

    /**
     * Every row item receives the relevance control and the worksheet id it renders against.
     */
    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new SelectRelevanceRowAdapterItem(mRelevancedControl, mWorkSheetId);
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Confirm is enabled only when something is selected. Search and QR are hidden while searching
     * and in scan-only mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_relrvance_row, menu);
        menu.findItem(R.id.menu_confirm).setEnabled(!getSelectedList().isEmpty());

        mSearchItem = menu.findItem(R.id.action_search);
        mQrSearchItem = menu.findItem(R.id.action_qr_code);
        mSearchItem.setVisible(!mIsSearchMode);
        mQrSearchItem.setVisible(!mIsSearchMode);
        if (mOnlyScanRelevance) {
            mSearchItem.setVisible(false);
            mQrSearchItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                confirmSelect();
                break;
            case R.id.action_search:
                showSearch();
                mAdapter.hideLoadMore();
                break;
            // The scanner is tagged with mId and this class, so its result comes back to
            // onEventQrScanAddRelevanceResult on this screen.
            case R.id.action_qr_code:
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true)
                        .mId(mId)
                        .mClass(SelectRelevanceRowActivity.class)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only scans tagged for this class and mId, and works on the UI thread. Content
     * holding "/worksheetshare" but no "row" is a share link. The share id starts 15 characters
     * after the index of "worksheetshare/", that string's length. Any other content is used as a
     * search key.
     */
    @Subscribe
    public void onEventQrScanAddRelevanceResult(final EventQrScanAddRelevanceResult event) {
        if (event.check(SelectRelevanceRowActivity.class, mId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = event.content;
                    if (content != null) {
                        content = content.trim();
                    }
                    if (content.contains("/worksheetshare") && !content.contains("row")) {
                        //分享链接中worksheetshare/之后的24位为分享id
                        int shareStart = content.indexOf("worksheetshare/") + 15;
                        String shareId = shareStart >= 15 && content.length() >= shareStart + 24 ? content.substring(shareStart, shareStart + 24) : null;
                        if (mOnlySelectRow) {
                            if (shareId != null) {
                                mPresenter.getShareInfoByShareId(shareId);
                            }
                        } else {
                            // Re-posts the scanned content addressed to mClass and mId and closes,
                            // leaving resolution to the calling screen.
                            MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content, mId, mClass));
                            finishView();
                        }
                    } else {
                        showSearch(res().getString(R.string.search_record), content);
                        mAdapter.hideLoadMore();
                        mPresenter.setSearchKey(content);
                        mPresenter.search();
                    }
                }
            });

        }
    }

    /**
     * Ignores share info without a rowId. It rejects rows whose worksheet differs from the
     * control's data source; otherwise it asks the presenter to fetch and check that row using the
     * control's view.
     */
    @Override
    public void renderShareInfo(final WorkSheetShareIds workSheetShareIds) {
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            if (!mRelevancedControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                showMsg(R.string.relevance_row_not_in_view);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 1, workSheetShareIds.appId, mRelevancedControl.viewId);
                    }
                });
            }
        }
    }

    /**
     * A row already in mSelectedIds is refused with a message. Otherwise a minimal entity holding
     * only the id and title is added and confirmed at once, together with any rows picked by
     * tapping.
     */
    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> receiveControls) {
        if (mSelectedIds != null && mSelectedIds.size() > 0) {
            boolean hasAdd = false;
            for (String rowID : mSelectedIds) {
                if (rowID.equals(rowData.sid)) {
                    hasAdd = true;
                    break;
                }
            }
            if (hasAdd) {
                showMsg(R.string.already_be_added_filter);
                return;
            }
        }
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        entity.mRowId = rowData.sid;
        entity.mTitle = rowData.name;
        mSelectList.add(entity);
        confirmSelect();
    }

    /**
     * The limit counts current picks plus rows already on the control. For example, 3 picks plus 3
     * linked rows against a MaxRowNum of 5 shows the message and keeps the screen open. Otherwise
     * it posts the selection, its raw JSON, relations, ids and auto-submit data, then finishes.
     */
    private void confirmSelect() {
        ArrayList<WorksheetRecordListEntity> list = getSelectedList();
        if (mRelevancedControl.mWorkSheetRowAdvanceSetting != null && (mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype == 3 || mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype == 1 )
                && mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)) {
            String json = mRelevancedControl.value;
            try {
                Gson gson = new Gson();
                List<WorkSheetRelevanceRowData> datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if ((list != null ? list.size() : 0) + (datalist != null ? datalist.size() : 0) > WorkSheetControlUtils.MaxRowNum) {
                    showMsg(R.string.max_add_rows_nums);
                    return;
                }
            } catch (Exception e) {
                L.e(e);
            }
        }
        MDEventBus.getBus().post(new EventSelectRelevanceRow(list, getSelectedDatas(), mRelations, mId, mClass,mIsAutoSubmit,mAutoCount));
        finishView();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers change the selection.
     */
    @Override
    public ArrayList<WorksheetRecordListEntity> getSelectedList() {
        return (ArrayList<WorksheetRecordListEntity>) mSelectList;
    }

    /**
     * For each picked row, every JSON in mDatas is parsed and kept when its row id matches, so
     * results follow pick order. Picks with no loaded JSON, such as scanned rows, contribute
     * nothing.
     */
    public ArrayList<String> getSelectedDatas() {
        ArrayList<String> results = new ArrayList<>();
        for (WorksheetRecordListEntity worksheetRecordListEntity : getSelectedList()) {
            for (String json : mDatas) {
                WorksheetRecordListEntity entity = new Gson().fromJson(json, WorksheetRecordListEntity.class);
                if (worksheetRecordListEntity.mRowId.equals(entity.getRowId())) {
                    results.add(json);
                }
            }
        }
        return results;
    }

    /**
     * Page 1 replaces the stored JSON and later pages append, keeping mDatas in step with the
     * paged list.
     */
    @Override
    public void setDatas(String[] datas, int current) {
        if (current == 1) {
            mDatas.clear();
            mDatas.addAll(Arrays.asList(datas));
        } else {
            mDatas.addAll(Arrays.asList(datas));
        }
    }

    /**
     * Only the first page is checked for the single-hit auto-confirm.
     */
    @Override
    public void setList(List<WorksheetRecordListEntityVM> list, int current) {
        if (current == 1) {
            checkHasOneAndConfirm(list);
        }
    }

    /**
     * Exactly one hit while a launch search key is set is treated as the wanted record: the
     * selection is replaced by it and confirmed.
     */
    private void checkHasOneAndConfirm(List<WorksheetRecordListEntityVM> list) {
        if (list != null && list.size() == 1 && !TextUtils.isEmpty(mSearchKey)) {
            mSelectList.clear();
            mSelectList.add(list.get(0).getData());
            confirmSelect();
        }
    }

    /**
     * A null list keeps the previous relations.
     */
    @Override
    public void setRelationControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            mRelations = controls;
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.tv_add_entity_name)
    TextView mTvAddEntityName;

    @BindView(R.id.ll_add_row)
    LinearLayout mLlAddRow;//新建记录入口


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTvAddEntityName and mLlAddRow after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Only creations from this instance, matched by mEventBusId, are handled. The current template
     * is attached before the presenter adds the record.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.check(SelectRelevanceRowActivity.class, mEventBusId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, event.mIsAutoSubmit, event.mAutoCount);
        }
    }

    /**
     * New records go to the top of the list, and their raw JSON goes to the front of mDatas,
     * keeping the two aligned. They are appended to the selection and confirmed at once with the
     * creation's auto-submit values. Nothing happens while the adapter is null.
     */
    @Override
    public void renderAddSuccess(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isAutoSubmit, int autoCount) {
        if (mAdapter != null) {
            mList.addAll(0, VMUtil.toVMList(workSheetRecordHistoryEntity.mRecordListEntities, WorksheetRecordListEntityVM.class));
            mDatas.addAll(0, Arrays.asList(workSheetRecordHistoryEntity.mDatas));
            if (mList.size() > 0) {
                mAdapter.hideEmpty();
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
            mSelectList.addAll(workSheetRecordHistoryEntity.mRecordListEntities);
            mIsAutoSubmit=isAutoSubmit;
            mAutoCount=autoCount;
            confirmSelect();
        }
    }

    @Override
    public void showNoPermission() {
        // Posted to the UI thread because this callback may arrive from elsewhere; shows the empty
        // view and hides the add-row entry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.showEmpty();
                mLlAddRow.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Tells the caller, addressed by mClass and mId, that selection was cancelled before the
        // default back handling closes the screen.
        MDEventBus.getBus().post(new EventCanelSelectRelevanceRow(mClass, mId));
        super.onBackPressed();
    }
}
