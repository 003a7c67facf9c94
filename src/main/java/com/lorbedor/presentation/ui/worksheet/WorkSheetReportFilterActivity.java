/*
 * Edits the filter settings of a worksheet report: a list of filter conditions that all share one
 * and/or joining, a time granularity choice, and a date range. Bundler injects mItems and
 * mWorkSheetReport, and setView loads the template from WeakDataHolder, appends four system
 * controls to its controls, and hands both lists to the adapter. Conditions and values are edited
 * in a condition fragment, the address book or a relevance-row screen, and each result returns
 * over MDEventBus to a @Subscribe method that changes mItems and refreshes the adapter. Confirm
 * writes mItems into the report, posts EventConfirmReportFilter and finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetReportFilterActivity extends BaseActivityV2 {

    /**
     * Holds the conditions being edited; adds, deletes and value edits all change this list in
     * place, and confirm assigns it to mWorkSheetReport.filterControls.
     */
    @Arg
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();
    @Arg
    String mWorkSheetId;
    /**
     * Whatever value was passed in is replaced in setView by the entity stored in WeakDataHolder
     * under "report_fragment" plus mWorkSheetId.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * Its particleSizeType, rangeType and rangeValue are changed in place on this screen, and the
     * whole object is posted back on confirm.
     */
    @Arg
    WorkSheetReport mWorkSheetReport;

    @BindView(R.id.rb_month)
    DrawableBoundsRadioButton mRbMonth;
    @BindView(R.id.rb_week)
    DrawableBoundsRadioButton mRbWeek;
    @BindView(R.id.rb_day)
    DrawableBoundsRadioButton mRbDay;
    @BindView(R.id.rg_partsize)
    RadioGroup mRgPartsize;
    @BindView(R.id.ll_partsize)
    LinearLayout mLlPartsize;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add_filter_condition)
    LinearLayout mLlAddFilterCondition;
    @BindView(R.id.tv_date_range_value)
    TextView mTvDateRangeValue;
    @BindView(R.id.ll_date_range)
    LinearLayout mLlDateRange;

    /**
     * Created in setView, so it stays null until then; refreAdapterAndMenu checks for that.
     */
    private WorkSheetReportFilterAdapter mAdapter;

    //筛选条件Value为成员列表的时候更新的Item
    private WorkSheetFilterItem mUpdateValueItem;
    //ControlList的fragment传递值
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Only getCanSelectControls refills this list, so the edit dialogs save whatever it held after
     * the last add-condition dialog, or nothing if none was opened yet.
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    //筛选条件之间的拼接方式
    private int mSpliceType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_filter;
    }

    @Override
    protected void initInjector() {
        // Injection must come before setView, which reads the injected fields; registering lets
        // the @Subscribe methods below receive results from the screens opened here.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector so the bus stops delivering events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.filter);
        // The template comes from WeakDataHolder, so whoever opens this screen must have saved it
        // under the same key first.
        mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);

        // All items share one splice type, so the first item's value stands for the whole list; an
        // empty list keeps the default of 1.
        if (mItems != null && mItems.size() > 0) {
            mSpliceType = mItems.get(0).spliceType;
        }

        // The next four controls stand for system fields that aren't in the template's own
        // controls, so they can also be chosen as filter conditions.
        WorksheetTemplateControl ownControl = new WorksheetTemplateControl();
        ownControl.mControlId = "ownerid";
        ownControl.mType = 26;
        ownControl.mControlName = getString(R.string.owner);

        WorksheetTemplateControl createUserControl = new WorksheetTemplateControl();
        createUserControl.mControlId = "caid";
        createUserControl.mType = 26;
        createUserControl.mControlName = getString(R.string.founder);

        WorksheetTemplateControl createTimeControl = new WorksheetTemplateControl();
        createTimeControl.mControlId = "ctime";
        createTimeControl.mType = 16;
        createTimeControl.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl updateTimeControl = new WorksheetTemplateControl();
        updateTimeControl.mControlId = "utime";
        updateTimeControl.mType = 16;
        updateTimeControl.mControlName = getString(R.string.last_update_time);

        // ArrayList.addAll throws NullPointerException on a null collection, so a missing list is
        // swapped for an empty one first.
        if (mWorksheetTemplateEntity.mControls == null) {
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }

        // Template controls go first and the system ones after them; getControlByID returns the
        // first control with a matching id.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        mAllControls.add(ownControl);
        mAllControls.add(createUserControl);
        mAllControls.add(createTimeControl);
        mAllControls.add(updateTimeControl);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new WorkSheetReportFilterAdapter(mAllControls, mItems);
        mRecyclerView.setAdapter(mAdapter);

        // initView checks the saved granularity button before initListener attaches the change
        // listener, so the initial check doesn't run the listener.
        initView();
        initListener();
    }

    private void initListener() {
        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        RxViewUtil.clicks(mLlDateRange).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen range comes back as EventUpdateReportFilterType and is handled in
                // onEventUpdateReportFilterTypeOrValue.
                Bundler.selectWorkSheetReportDateRangeActivity(mWorkSheetReport).start(WorkSheetReportFilterActivity.this);
            }
        });

        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to particleSizeType: day 1, week 2, month 3; tapping
                // week, for example, stores 2. The same mapping is read back in initView.
                switch (checkedId) {
                    case R.id.rb_month:
                        mRbMonth.setChecked(true);
                        mWorkSheetReport.particleSizeType = 3;
                        break;
                    case R.id.rb_week:
                        mRbWeek.setChecked(true);
                        mWorkSheetReport.particleSizeType = 2;
                        break;
                    case R.id.rb_day:
                        mRbDay.setChecked(true);
                        mWorkSheetReport.particleSizeType = 1;
                        break;
                }
            }
        });

        // Changing and/or rewrites every item and the adapter, so all conditions always keep the
        // same joining.
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int andOr) {
                mSpliceType = andOr;
                for (WorkSheetFilterItem item : mItems) {
                    item.spliceType = andOr;
                }
                mAdapter.setSpliceType(andOr);
            }
        });

        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onFilterRulelClick(WorkSheetFilterItem workSheetFilterItem) {
                //弹出修改筛选规则
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                // Add filter type 1 edits the condition's rule; the fragment's result comes back
                // to onFilterItemDismiss with the matching selectType.
                AddWorkSheetFilterConditionContainerFragment fragment = Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(1)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create();
                fragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem workSheetFilterItem) {
                // Removal uses equals, so the first item equal to the tapped one is removed.
                mItems.remove(workSheetFilterItem);
                refreAdapterAndMenu();
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                //弹出选择值
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                // Type 2 edits the condition's value and type 3 below edits the date-before value;
                // both results come back to onFilterItemDismiss.
                AddWorkSheetFilterConditionContainerFragment fragment = Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(2)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create();
                fragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onTitleChanged(String title) {

            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                //弹出选择值
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                AddWorkSheetFilterConditionContainerFragment fragment = Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(3)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create();
                fragment.show(getSupportFragmentManager(), "");
            }
        });

        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem item, int valuePosition) {
                // Finds the item again in mItems by equals, then removes one value at
                // valuePosition from its values list.
                int itemIndex = mItems.indexOf(item);
                mItems.get(itemIndex).values.remove(valuePosition);
                refreAdapterAndMenu();
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem item) {
                // Remembers which item is being edited, because the results arrive later in
                // onMemberSelected or onEventSelectRelevanceRow, which write to this field.
                mUpdateValueItem = item;
                if (item.dataType == 26) {
                    //单独处理成员选择
                    //回填value的id数组
                    ArrayList<Contact> mShiledContacts = new ArrayList<>();

                    if (item != null && item.values != null) {
                        // Each stored value is a JSON WorkSheetFilterMember; it is turned into a
                        // Contact so the address book opens with those members already chosen.
                        for (String workSheetFilterMemberJson : item.values) {
                            WorkSheetFilterMember member = new Gson().fromJson(workSheetFilterMemberJson, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = member.contactId;
                            contact.fullName = member.name;
                            contact.avatar = member.avatar;
                            mShiledContacts.add(contact);
                        }
                    }
                    // The result comes back as a ContactSelectResultEvent; onMemberSelected
                    // accepts it only when it names this class and the same empty tag.
                    Bundler.addressBookSelectActivity(24, WorkSheetReportFilterActivity.class, "")
                            .mSelectedContactList(mShiledContacts)
                            .start(WorkSheetReportFilterActivity.this);
                } else if (item.dataType == 29) {
                    //单独使用关联记录选单选
                    WorksheetTemplateControl mControl = getControlByID(item.controlId);
                    // The control is saved under "control" plus its id in WeakDataHolder for the
                    // row-selection screen to read.
                    WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                    // Opens single-row selection for the control's linked source; the chosen rows
                    // come back as EventSelectRelevanceRow naming this class.
                    Bundler.selectRelevanceRowActivity(mControl.mDataSource,
                            mControl.value, mControl.mEnumDefault == 1 ? true : false,
                            mControl.sourceEntityName, mControl.mControlId,
                            WorkSheetReportFilterActivity.class,
                            mProjectId, mWorkSheetId, mControl.mSourceContrilId,
                            null, mControl.viewId,
                            null, mControl.appId,null)
                            .mOnlySelectRow(true)
                            .start(WorkSheetReportFilterActivity.this);
                } else {
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                    AddWorkSheetFilterConditionContainerFragment fragment = Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                            .mAddFilterType(2)
                            .mWorkSheetFilterItem(item)
                            .mProjectId(mProjectId)
                            .mCurrentControl(getControlByID(item.controlId))
                            .create();
                    fragment.show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    private void initView() {
        // With no report, neither the granularity section nor the range text is set.
        if (mWorkSheetReport != null) {
            // A particleSizeType of 0 hides the granularity section; any value other than 1 to 3
            // shows it with no button checked.
            if (mWorkSheetReport.particleSizeType == 0) {
                mLlPartsize.setVisibility(View.GONE);
            } else {
                mLlPartsize.setVisibility(View.VISIBLE);
                switch (mWorkSheetReport.particleSizeType) {
                    case 1:
                        mRbDay.setChecked(true);
                        break;
                    case 2:
                        mRbWeek.setChecked(true);
                        break;
                    case 3:
                        mRbMonth.setChecked(true);
                        break;
                }
            }
            int rangeType = mWorkSheetReport.rangeType;
            // Integer.parseInt throws NumberFormatException on non-numeric rangeValue; the catch
            // leaves the range text as it was.
            try {
                // For 18 and 19 the range label is followed by rangeValue formatted through
                // R.string.d_day, so a rangeValue of "7" passes 7 to that string.
                if (rangeType == 18 || rangeType == 19) {
                    String timeRange = WorkSheetReportUtils.getRangeTypeFilterStr(rangeType);
                    String dayValue = getString(R.string.d_day, Integer.parseInt(mWorkSheetReport.rangeValue));
                    mTvDateRangeValue.setText(timeRange + dayValue);
                } else if (rangeType == 20) {
                    // Type 20 shows rangeValue as stored, without any label.
                    mTvDateRangeValue.setText(mWorkSheetReport.rangeValue);
                } else {
                    String timeRange = WorkSheetReportUtils.getRangeTypeFilterStr(rangeType);
                    mTvDateRangeValue.setText(timeRange);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showSelectFiledDialog() {
        // Refreshes the selectable controls before they are saved for the fragment to read.
        getCanSelectControls();
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
        // Passing no filter type and no item opens the fragment to add a new condition, which
        // comes back as selectType 0.
        AddWorkSheetFilterConditionContainerFragment fragment = Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                .mProjectId(mProjectId)
                .create();
        fragment.show(getSupportFragmentManager(), "");
    }

    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        mCanSelectControls.clear();
        for (WorksheetTemplateControl allControl : mAllControls) {
            // Only controls whose canNewFilter is true are offered as new conditions.
            if (allControl.canNewFilter()) {
                mCanSelectControls.add(allControl);
            }
        }
        return mCanSelectControls;
    }

    /**
     * Searches mAllControls in order and returns the first control whose id equals controlId, or
     * null when none does; each control's mControlId must be non-null.
     */
    public WorksheetTemplateControl getControlByID(String controlId) {
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl next = iterator.next();
            if (next.mControlId.equals(controlId)) {
                return next;
            }
        }
        return null;
    }

    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem event) {
        //输入筛选结果之后刷新adapter  type 0新增条件 1筛选方式规则 2值 3日期之前的值
        int index = mItems.indexOf(event.mWorkSheetFilterItem);
        switch (event.selectType) {
            case 0:
                // Case 0 appends the new condition; its spliceType is set to the current one
                // below.
                mItems.add(event.mWorkSheetFilterItem);
                refreAdapterAndMenu();
                break;
            case 1:
                // Only the rule is copied over, and only when the item was found.
                if (index != -1)
                    mItems.get(index).filterType = event.mWorkSheetFilterItem.filterType;
                refreAdapterAndMenu();
                break;
            case 2:
                // A null or empty value is stored as an empty string.
                if (index != -1)
                    mItems.get(index).value = TextUtils.isEmpty(event.mWorkSheetFilterItem.value) ? "" : event.mWorkSheetFilterItem.value;
                refreAdapterAndMenu();
                break;
            case 3:
                if (index != -1)
                    mItems.get(index).value = TextUtils.isEmpty(event.mWorkSheetFilterItem.value) ? "" : event.mWorkSheetFilterItem.value;
                refreAdapterAndMenu();
                break;
        }
        // Runs after every case so an added condition also takes the shared and/or joining.
        refreshItemSpliceType();
    }

    private void refreshItemSpliceType() {
        for (WorkSheetFilterItem item : mItems) {
            item.spliceType = mSpliceType;
        }
    }

    private void refreAdapterAndMenu() {
        // Events can arrive before setView creates the adapter, so a null adapter is skipped.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // The edited list replaces the report's filterControls, and the whole report is
                // posted back to whoever listens for EventConfirmReportFilter.
                if (mItems != null){
                    mWorkSheetReport.filterControls = mItems;
                }
                MDEventBus.getBus().post(new EventConfirmReportFilter(mWorkSheetReport));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // check lets through only selections started by this class with the same empty tag, so
        // other screens' results are ignored.
        if (event.check(this.getClass(), "")) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> valuse = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember filterMember = new WorkSheetFilterMember();
                filterMember.name = contact.fullName;
                filterMember.contactId = contact.contactId;
                filterMember.avatar = contact.avatar;
                members.add(filterMember);
                // Each member is stored as JSON, the same form onAddValueClick reads back.
                valuse.add(new Gson().toJson(filterMember));
            }
            // The whole values list is replaced, so members removed in the address book are
            // dropped here.
            mUpdateValueItem.values = valuse;
            refreAdapterAndMenu();
        }
    }

    //关联记录的单独处理
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        //只处理属于当前类的请求
        if (!WorkSheetReportFilterActivity.class.equals(event.mClass)) {
            return;
        }

        ArrayList<RelevanceRowFilterBean> rows = new ArrayList<>();
        ArrayList<String> valuse = new ArrayList<>();
        for (WorksheetRecordListEntity entity : event.selectedList) {
            RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
            // Rows with an empty title get the unnamed label instead.
            bean.mRowName = TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle;
            bean.mRowId = entity.getRowId();
            valuse.add(new Gson().toJson(bean));
        }

        // The item may have no values list yet, so one is created before appending.
        if (mUpdateValueItem.values == null) {
            mUpdateValueItem.values = new ArrayList<>();
        }

        // Rows are appended to the existing values, so repeated selections build up and rows
        // already in the list are kept.
        mUpdateValueItem.values.addAll(valuse);
        refreAdapterAndMenu();
    }

    @Subscribe
    public void onEventUpdateReportFilterTypeOrValue(final EventUpdateReportFilterType event) {
        if (event.mWorkSheetReport != null) {
            // Only the range fields are copied, so granularity is left as it was; initView then
            // redraws the range text.
            mWorkSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            mWorkSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            initView();
        }
    }
}
