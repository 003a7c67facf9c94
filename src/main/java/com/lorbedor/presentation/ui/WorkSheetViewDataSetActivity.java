/*
 * Lets the user edit a worksheet view's data settings (filter items, hidden control ids and an
 * ordered list of sort items) and reports the result when the user goes back. setView loads the
 * template, preferring one stored in WeakDataHolder, and builds the control list used for lookups.
 * It then seeds the editable lists from the passed WorkSheetView and cleans up the sort list.
 * Clicks open other screens through Bundler builders, and their results come back through the
 * event-bus subscribers, which replace the lists and refresh the summary text. onBackPressed posts
 * an EventWorkSheetDataSet carrying every edited value, tagged with mClass and mId.
 */
package com.lorbedor.presentation.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectSortControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetViewDataSetActivity extends BaseActivityV2 {
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    String mId;

    @Arg
    String mWorkSheetId;

    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @BindView(R.id.tv_filter_value)
    TextView mTvFilterValue;
    @BindView(R.id.ll_select_filter)
    LinearLayout mLlSelectFilter;
    @BindView(R.id.tv_show_hide_value)
    TextView mTvShowHideValue;
    @BindView(R.id.ll_select_showhide)
    LinearLayout mLlSelectShowhide;
    @BindView(R.id.recycler_view_sort)
    RecyclerView mRecyclerViewSort;


    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    Class mClass;

    /**
     * Holds the template controls plus those added by addDefaultControl. getControlById searches
     * only this list, so setView drops any sort item whose id is not in it.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();
    /**
     * Mirrors the first sort item. refreshSortValue sets type 2 when that item is ascending and 1
     * otherwise, so the defaults "ctime" and 1 mean ctime descending.
     */
    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;

    /**
     * The ordered sort items shown by mSortAdapter. The adapter is given this same list object, so
     * changes here appear after notifyDataSetChanged.
     */
    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

    private WorkSheetViewMoreSortAdapter mSortAdapter;
    /**
     * Index of the sort item being edited. onEventSelectWorkSheetViewSortItem replaces the item at
     * this index when the returned item is not a new addition.
     */
    private int mClickPosition;
    @BindView(R.id.ll_add_sort)
    LinearLayout mLlAddSort;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view_data_set;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments before setView reads them.
        Bundler.inject(this);
        // Registering lets the subscribers below receive results from the screens this activity
        // opens; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // A template stored under the key built from TEMPLATE_ID, mAppId and mWorkSheetId
            // replaces the passed argument. Any failure, including a cast of the wrong type, is
            // printed and the argument is kept.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null)
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.data_set);
        // mWorksheetTemplateEntity must be non-null by now, from one source or the other, or this
        // line throws.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);

        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);

        mSortAdapter = new WorkSheetViewMoreSortAdapter(mNewSortItems, mAllControls);
        mRecyclerViewSort.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSort.setAdapter(mSortAdapter);

        if (mWorkSheetView != null) {
            mNewFilterItems.clear();
            mNewFilterItems.addAll(mWorkSheetView.mFilterItems);

            mNewHideControlIds.clear();
            if (mWorkSheetView.mHideControlIds != null)
                mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
            mNewSelectSortId = mWorkSheetView.sortCid;
            mNewSelectSortType = mWorkSheetView.sortType;

            // Cuts the view's name to its first 25 characters; for example, a 30-character name
            // keeps characters 0 to 24.
            if (mWorkSheetView.name != null && mWorkSheetView.name.length() > 25) {
                mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
            }

            WorkSheetFilterItem firstSort = new WorkSheetFilterItem();
            // With an empty sortCid the fallback is ctime descending. Otherwise isAsc is true only
            // for sortType 2, the reverse of the mapping in refreshSortValue.
            firstSort.controlId = TextUtils.isEmpty(mWorkSheetView.sortCid) ? "ctime" : mWorkSheetView.sortCid;
            firstSort.isAsc = !TextUtils.isEmpty(mWorkSheetView.sortCid) && mWorkSheetView.sortType == 2;


            // Saved moreSortItems take priority, and firstSort is used only when the view has
            // none.
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                mNewSortItems.addAll(mWorkSheetView.moreSortItems);
            } else {
                mNewSortItems.add(0, firstSort);
            }
            // Cleanup runs only for two or more items. It removes items that have no control id or
            // whose id is missing from mAllControls, and removing through the iterator keeps the
            // loop from failing with a ConcurrentModificationException.
            if (mNewSortItems.size() > 1) {
                Iterator<WorkSheetFilterItem> itemIterator = mNewSortItems.iterator();
                while (itemIterator.hasNext()) {
                    WorkSheetFilterItem item = itemIterator.next();
                    if (TextUtils.isEmpty(item.controlId)) {
                        itemIterator.remove();
                    } else {
                        if (getControlById(item.controlId) == null) {
                            itemIterator.remove();
                        }
                    }
                }
            }
            // If cleanup removed every item, a ctime descending item is added so the adapter still
            // shows one row.
            if (mNewSortItems.size() == 0) {
                addDefaultSortItem();
            }

            // A single item with an empty id becomes ctime descending, since cleanup skips
            // one-item lists.
            if (mNewSortItems.size() == 1 && TextUtils.isEmpty(mNewSortItems.get(0).controlId)) {
                mNewSortItems.get(0).controlId = "ctime";
                mNewSortItems.get(0).isAsc = false;
            }


            mSortAdapter.notifyDataSetChanged();
        }


        // These run whether or not mWorkSheetView was passed; without it the sort list stays
        // empty.
        refreshFilterView();
        refreshHideControlView();
        initClick();


    }

    private void addDefaultSortItem() {
        WorkSheetFilterItem firstSort = new WorkSheetFilterItem();
        firstSort.controlId = "ctime";
        firstSort.isAsc = false;
        mNewSortItems.add(firstSort);
    }

    private void initClick() {
        RxViewUtil.clicks(mLlSelectFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The view's worksheetId takes priority over mWorkSheetId. The filter screen gets
                // the template from WeakDataHolder under "report_fragment" plus that id, along
                // with the current filter items, and its result returns through
                // onEventAddWorksheetViewFilterItems.
                String worksheetId = mWorkSheetView != null ? mWorkSheetView.worksheetId : mWorkSheetId;
                WeakDataHolder.getInstance().saveData("report_fragment" + worksheetId, mWorksheetTemplateEntity);
                Bundler.workSheetCustomFilterActivity(null, 3, true, worksheetId)
                        .mProjectId(mProjectId)
                        .mItems(mNewFilterItems)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });

        RxViewUtil.clicks(mLlSelectShowhide).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The result returns through onEventSetWorksheetViewControlHide.
                Bundler.setWorkSheetViewControlHideActivity(mWorksheetTemplateEntity, mNewHideControlIds)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });

        if (mSortAdapter != null) {
            mSortAdapter.setOnItemActionListener(new WorkSheetViewMoreSortAdapter.OnItemActionListener() {
                @Override
                public void onDeleteClick(int position) {
                    try {
                        // A position outside the list throws and is only printed, leaving the list
                        // unchanged. Otherwise refreshSortValue re-reads the new first item.
                        mNewSortItems.remove(position);
                        mSortAdapter.notifyDataSetChanged();
                        refreshSortValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemClick(int position) {
                    // oriControlId keeps the id the item had before editing. The controls allowed
                    // for this item are left in WeakDataHolder under "CanSelectControls" plus mId,
                    // and mClickPosition lets the returned item replace this one.
                    mNewSortItems.get(position).oriControlId = mNewSortItems.get(position).controlId;
                    mClickPosition = position;
                    WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanEditSelectControls(mNewSortItems.get(position)));
                    Bundler.selectWorkSheetViewSortControlActivity(mNewSortItems.get(position), mId, mClass)
                            .start(WorkSheetViewDataSetActivity.this);
                }
            });
        }

        RxViewUtil.clicks(mLlAddSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Adding passes a null item, and the stored list excludes controls already in use.
                // The selection screen's result arrives in onEventSelectWorkSheetViewSortItem.
                WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanAddSelectControls());
                Bundler.selectWorkSheetViewSortControlActivity(null, mId, mClass)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });
    }

    /**
     * Builds the controls that the edited sortItem may switch to. It starts from the template's
     * sortable controls plus the default controls, removes ids held by other sort items, then
     * removes the type groups that getNeedFilterType(sortItem) reports in use.
     */
    private ArrayList<WorksheetTemplateControl> getCanEditSelectControls(WorkSheetFilterItem sortItem) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null) {
            if (mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
                for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                    if (control.canSort()) {
                        controls.add(control.clone());
                    }
                }
                WorkSheetCustomFilterUtil.addDefaultControl(controls);
            }
            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem item : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl templateControl = iterator.next();
                        // Each sort item's controlId must be non-null here. The control sortItem
                        // currently holds is kept, so its own choice stays selectable.
                        if (item.controlId.equals(templateControl.mControlId) && !item.controlId.equals(sortItem.controlId)) {
                            iterator.remove();
                        }
                    }
                }
            }

            // Example: if another item sorts a type 26 control while sortItem has type 9, the
            // result is [2], and every type 26 control is removed below.
            ArrayList<Integer> mNeedFilterType = getNeedFilterType(sortItem);
            if (mNeedFilterType != null && mNeedFilterType.size() > 0) {
                for (int type : mNeedFilterType) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl templateControl = iterator.next();
                        // Group 1 removes types 9, 10 and 11; group 2 removes type 26; group 3
                        // removes type 27. Types outside these groups are never removed here.
                        if (type == 1) {
                            if (templateControl.mType == 9 || templateControl.mType == 11 || templateControl.mType == 10) {
                                iterator.remove();
                                continue;
                            }
                        }
                        if (type == 2) {
                            if (templateControl.mType == 26) {
                                iterator.remove();
                            }
                            continue;
                        }
                        if (type == 3) {
                            if (templateControl.mType == 27) {
                                iterator.remove();
                            }
                            continue;
                        }
                    }
                }
            }
        }
        return controls;
    }

    /**
     * Builds the same candidates for a new sort item. Here no item is exempt: every group in use
     * is excluded, and every id already in the sort list is removed.
     */
    private ArrayList<WorksheetTemplateControl> getCanAddSelectControls() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null) {
            if (mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
                for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                    if (control.canSort()) {
                        controls.add(control.clone());
                    }
                }
                WorkSheetCustomFilterUtil.addDefaultControl(controls);
            }

            ArrayList<Integer> mNeedFilterType = getNeedFilterType();
            if (mNeedFilterType != null && mNeedFilterType.size() > 0) {
                for (int type : mNeedFilterType) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl templateControl = iterator.next();
                        if (type == 1) {
                            if (templateControl.mType == 9 || templateControl.mType == 11 || templateControl.mType == 10) {
                                iterator.remove();
                                continue;
                            }
                        }
                        if (type == 2) {
                            if (templateControl.mType == 26) {
                                iterator.remove();
                            }
                            continue;
                        }
                        if (type == 3) {
                            if (templateControl.mType == 27) {
                                iterator.remove();
                            }
                            continue;
                        }
                    }
                }
            }

            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem item : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl templateControl = iterator.next();
                        if (item.controlId.equals(templateControl.mControlId)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return controls;
    }

    private ArrayList<Integer> getNeedFilterType() {
        // Passing null exempts no item, so every sort item's type counts.
        return getNeedFilterType(null);
    }

    // Groups of control types already used for sorting: 1 = types 9/10/11, 2 = type 26, 3 = type 27
    private ArrayList<Integer> getNeedFilterType(WorkSheetFilterItem sortItem) {
        // Each sort item's type maps to a group, and each group is added once. When sortItem is
        // given, items of the same type as sortItem are skipped. Example: items of types 10, 26
        // and 9 with a null sortItem give [1, 2].
        ArrayList<Integer> mTypes = new ArrayList<>();
        if (mNewSortItems != null && mNewSortItems.size() > 0) {
            for (WorkSheetFilterItem item : mNewSortItems) {
                int type = getItemType(item);
                if (sortItem != null) {
                    int filteType = getItemType(sortItem);
                    if (type == filteType) {
                        continue;
                    }
                }
                if (type == 9 || type == 10 || type == 11) {
                    if (!mTypes.contains(1)) {
                        mTypes.add(1);
                    }
                } else if (type == 26) {
                    if (!mTypes.contains(2)) {
                        mTypes.add(2);
                    }
                } else if (type == 27) {
                    if (!mTypes.contains(3)) {
                        mTypes.add(3);
                    }
                }
            }
        }
        return mTypes;
    }

    private int getItemType(WorkSheetFilterItem item) {
        // The template's type for a control with a matching id wins; otherwise the item's own
        // dataType is used. Template controls must have non-null ids.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mControlId.equals(item.controlId)) {
                    return control.mType;
                }
            }
        }
        return item.dataType;
    }

    private void refreshSortValue() {
        if (mNewSortItems != null) {
            try {
                // On an empty list get(0) throws, which is caught and printed, leaving the
                // previous id and type in place.
                WorkSheetFilterItem firstSort = mNewSortItems.get(0);
                mNewSelectSortId = firstSort.controlId;
                mNewSelectSortType = firstSort.isAsc ? 2 : 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {

    }

    private void refreshFilterView() {
        if (mNewFilterItems.isEmpty()) {
            mTvFilterValue.setText(R.string.worksheet_view_filter_empty_tips);
        } else {
            // Shows the count of filter items through the num_of_filter format string.
            mTvFilterValue.setText(getString(R.string.num_of_filter, mNewFilterItems.size()));
        }
    }

    private void refreshHideControlView() {
        if (mNewHideControlIds.isEmpty()) {
            mTvShowHideValue.setText(R.string.worksheet_view_show_hide_empty_tips);
        } else {
            // Shows the count of hidden control ids through the num_of_hide format string.
            mTvShowHideValue.setText(getString(R.string.num_of_hide, mNewHideControlIds.size()));
        }
    }


    public WorksheetTemplateControl getControlById(String id) {
        // A linear search by exact id. It returns null when no control matches, which callers such
        // as the cleanup in setView rely on.
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(id)) {
                return control;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event carries the final filters, sort items, hidden ids and the first sort's id and
        // type; mClass and mId let a receiver tell which screen the result belongs to.
        MDEventBus.getBus().post(new EventWorkSheetDataSet(mNewFilterItems, mNewSortItems, mNewHideControlIds, mNewSelectSortId, mNewSelectSortType, mClass, mId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @BindView fields from the inflated layout through the view binder.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventAddWorksheetViewFilterItems(EventAddWorksheetViewFilterItems event) {
        // The filter screen's list replaces the current one wholesale, and the summary count is
        // updated.
        mNewFilterItems.clear();
        mNewFilterItems.addAll(event.mItems);
        refreshFilterView();
    }


    @Subscribe
    public void onEventSetWorksheetViewControlHide(EventSetWorksheetViewControlHide event) {
        // Replaces the hidden ids wholesale with those the hide screen sent.
        mNewHideControlIds.clear();
        mNewHideControlIds.addAll(event.mIds);
        refreshHideControlView();
    }

    @Subscribe
    public void onEventSelectSortControl(EventSelectSortControl event) {
        // Only a change of id resets the sort type, to that control's default. The new id must
        // exist in mAllControls, since getControlById's result is used directly.
        if (!TextUtils.equals(mNewSelectSortId, event.mControlId)) {
            mNewSelectSortId = event.mControlId;
            mNewSelectSortType = getControlById(mNewSelectSortId).getDefaultSortType();
        }
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem event) {
        // check(mId, mClass) passes only events meant for this screen. A newly added item is
        // appended at the end; any other item replaces the one at mClickPosition. Either way the
        // summary id and type re-read the first item.
        if (event.check(mId, mClass)) {
            if (event.mSortItem != null) {
                if (event.mSortItem.isNewAddSort) {
                    mNewSortItems.add(event.mSortItem);
                    mSortAdapter.notifyDataSetChanged();
                    refreshSortValue();
                } else {
                    try {
                        mNewSortItems.remove(mClickPosition);
                        mNewSortItems.add(mClickPosition, event.mSortItem);
                        mSortAdapter.notifyDataSetChanged();
                        refreshSortValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
