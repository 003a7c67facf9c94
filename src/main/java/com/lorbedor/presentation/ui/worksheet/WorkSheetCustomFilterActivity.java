/*
 * Builds and edits a list of worksheet filter conditions in one of three modes (Type): creating a
 * custom filter, editing a saved filter, or setting a view's filter. setView loads the worksheet
 * template from WeakDataHolder and adds four synthetic controls. It then drops conditions whose
 * control no longer exists and binds mItems to the adapter. Condition edits happen in dialogs and
 * pickers whose results come back as event-bus events; the @Subscribe handlers change mItems in
 * place and refresh the adapter and menu. mUpdateValueItem must be set before a value picker
 * opens, because its result handler writes into that item. Finishing either posts mItems on the
 * bus or goes through the presenter, whose success callbacks post events and close the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCustomFilterActivity extends BaseActivityV2 implements IWorkSheetCustomFilterView {

    @BindView(R.id.rl_empty_layout)
    LinearLayout mRlEmptyLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_add_filter_condition)
    LinearLayout mLlAddFilterCondition;
    @BindView(R.id.ll_save_filter)
    RelativeLayout mLlSaveFilter;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_save_or_change_public)
    TextView mTvSaveOrChangePublic;

    @BindView(R.id.sb_change_public)
    SwitchButton mSbChangePublic;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;

    //筛选
    @Arg
    int mType;
    /**
     * Used as the suffix of the WeakDataHolder key for the template and passed as the worksheet id
     * to every dialog and picker this screen opens.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * Controls three things: whether the save dialog offers the public toggle, whether the save
     * row shows in edit mode, and, through canEdit, whether a public filter (type 2) can be
     * changed.
     */
    @Arg
    boolean mCanSavePublic;

    /**
     * Replaced in setView by the copy held in WeakDataHolder; its mControls feed the adapter and
     * its mSourceId goes to the presenter and the condition dialogs.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Read only in edit mode and when deleting (name, type, creator, filterId); canEdit and
     * isCreater read its fields whenever mType is EDIT_WORKSHEET_FILTER.
     */
    @Arg
    @Required(false)
    WorkSheetFilterList mWorkSheetFilterList;
    /**
     * The working list of conditions, shared by reference with the adapter, so changes made in
     * place show after notifyDataSetChanged; the same list object is posted in the finish events.
     */
    @Arg
    @Required(false)
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();

    /**
     * Injected by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IWorkSheetCustomFilterPresenter mPresenter;

    /**
     * Null until setView builds it once; refreAdapterAndMenu guards against the null state.
     */
    private WorkSheetCustomFilterItemsAdapter mAdapter;
    /**
     * Name used when saving in edit mode: it starts as the saved filter's name and follows the
     * adapter's title callback. checkFinishOk refuses to finish in edit mode while it is blank.
     */
    private String mNewTitle = "";

    /**
     * Template controls plus the four synthetic ones; this is the lookup source for
     * getControlByID, removeDeleteControlsItems and getCanSelectControls.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();// 当前工作表的所有控件
    /**
     * Rebuilt only by getCanSelectControls when the add dialog opens; the other dialog launches
     * store whatever it holds at that moment under "can_select_controls_key".
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>(); // 可能够被选择的筛选控件

    /**
     * And/or join value kept on every item: it starts at 1, is taken from the first passed-in item
     * when there is one, and refreshItemSpliceType copies it onto all items after each condition
     * event, so new conditions match the rest.
     */
    private int mSpliceType = 1;

    /**
     * The item a value picker is currently filling; onAddValueClick sets it, and the contact and
     * relevance-row result handlers write into it.
     */
    private WorkSheetFilterItem mUpdateValueItem;

    /**
     * Random id unique to this instance, given to the multi-level selection dialog so that
     * onEventMultipleLevelRelevanceSelected accepts only results meant for this screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_custom_filter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);

        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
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
    protected void initData() {

    }

    /**
     * Sets up the screen for the current mode, builds the control lists and the adapter, and in
     * custom mode with no conditions opens the add dialog at once.
     */
    @Override
    protected void setView() {
        // The template stored under "report_fragment" plus the worksheet id replaces the argument;
        // showSelectFiledDialog stores it back under the same key. If the cast fails, the stack
        // trace is printed and the argument value stays.
        try {
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Seeds the join type from the incoming conditions; for example, items passed with
        // spliceType 2 mean later added conditions also get 2.
        if (mItems != null && mItems.size() > 0) {
            mSpliceType = mItems.get(0).spliceType;
        }

        // Each mode chooses the title and which of the save row, public switch and delete row are
        // visible.
        switch (mType) {
            case Type.CUSTOM_WORKSHEET_FILTER:
                setTitle(R.string.custom_filter);
                mTvSaveOrChangePublic.setText(R.string.save_as_filter);
                mSbChangePublic.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
            case Type.EDIT_WORKSHEET_FILTER:
                setTitle(R.string.edit_filter);
                mTvSaveOrChangePublic.setText(R.string.set_public_filter);
                mSbChangePublic.setVisibility(View.VISIBLE);
                // In edit mode the save row appears only when public saving is allowed; the switch
                // starts on for a type 2 filter, and the delete row shows only for the filter's
                // creator.
                mLlSaveFilter.setVisibility(mCanSavePublic ? View.VISIBLE : View.GONE);
                if (mWorkSheetFilterList != null) {
                    mSbChangePublic.setChecked(mWorkSheetFilterList.type == 2);
                    mNewTitle = mWorkSheetFilterList.name;
                    mLlDelete.setVisibility(isCreater() ? View.VISIBLE : View.GONE);
                }
                // Users who cannot edit the saved filter get no add-condition row.
                mLlAddFilterCondition.setVisibility(canEdit() ? View.VISIBLE : View.GONE);
                break;
            // View-filter mode has no save or delete row; the finish menu is hidden too, and the
            // conditions are returned when the user presses back.
            case Type.ADD_VIEW_FILTER:
                setTitle(R.string.filter);
                mLlSaveFilter.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
        }

        initClick();

        // 创建人、所有者、创建时间、最近修改时间 这四个控件数据是没有 所以我们模拟想在成一些数据
        WorksheetTemplateControl ownControl = new WorksheetTemplateControl();
        // The synthetic owner and creator controls get type 26, the dataType that onAddValueClick
        // sends to the contact picker; the two time controls get type 16.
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

        // 获取所有列表信息
        if (mWorksheetTemplateEntity.mControls == null) {
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        // The synthetic controls go only into mAllControls and not into the template list given to
        // the adapter, so lookups and stale-item removal still recognise conditions on them.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        mAllControls.add(ownControl);
        mAllControls.add(createUserControl);
        mAllControls.add(createTimeControl);
        mAllControls.add(updateTimeControl);


        // The adapter is built only once. Stale conditions are removed before it gets mItems, so
        // rows for deleted controls are never shown; its third argument is true for the custom and
        // view-filter modes.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            removeDeleteControlsItems(mWorksheetTemplateEntity.mControls, mItems);

            mAdapter = new WorkSheetCustomFilterItemsAdapter(
                    mWorksheetTemplateEntity.mControls, mItems,
                    mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER,
                    mWorkSheetFilterList, canEdit());
            mRecyclerView.setAdapter(mAdapter);

            initAdapterListener();
        }


        updateEmpty();

        // A new custom filter with no conditions opens the field picker straight away instead of
        // showing the empty layout alone.
        if (mType == Type.CUSTOM_WORKSHEET_FILTER && (mItems == null || mItems.isEmpty())) {
            showSelectFiledDialog();
        }
    }

    /**
     * Custom and view-filter modes are always editable. In edit mode a public filter (type 2)
     * needs mCanSavePublic and a private one needs the current user to be its creator. For
     * example, a type 1 filter made by someone else gives false, so every adapter callback ignores
     * taps and the finish item is hidden.
     */
    public boolean canEdit() {
        return mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER ? true : mWorkSheetFilterList.type == 2 ? mCanSavePublic : isCreater();
    }

    /**
     * Compares the filter's createAccountId with the current user's contactId from the presenter.
     */
    private boolean isCreater() {
        return mWorkSheetFilterList.createAccountId.equals(mPresenter.getCurUser().contactId);
    }

    /**
     * The empty layout is shown only in custom mode; in the other modes an empty list just leaves
     * the container as it was. Any non-empty list always shows the container.
     */
    private void updateEmpty() {
        if (mItems == null || mItems.isEmpty()) {
            if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                mLlContainer.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mRlEmptyLayout.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 去除已删除控件的筛选item
     */
    private void removeDeleteControlsItems(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetFilterItem> items) {
        // Each condition's controlId is checked against mAllControls, so conditions on the
        // synthetic ids survive. Removing through the iterator keeps the loop free of
        // ConcurrentModificationException. For example, a condition on a control that was removed
        // from the template is dropped here.
        Iterator<WorkSheetFilterItem> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            WorkSheetFilterItem workSheetFilterItem = itemIterator.next();
            boolean exist = false;
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.mControlId.equals(workSheetFilterItem.controlId)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                itemIterator.remove();
            }
        }
    }

    /**
     * Every callback below first checks canEdit, so a read-only saved filter ignores all taps on
     * its rows.
     */
    private void initAdapterListener() {
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int andOr) {
                if (canEdit()) {
                    // The chosen join value is written to the field and to every current item, so
                    // later conditions follow it through refreshItemSpliceType.
                    mSpliceType = andOr;
                    for (WorkSheetFilterItem item : mItems) {
                        item.spliceType = andOr;
                    }
                    mAdapter.setSpliceType(andOr);
                }
            }
        });

        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onFilterRulelClick(WorkSheetFilterItem workSheetFilterItem) {
                if (canEdit()) {
                    // The three dialog launches below differ only in mAddFilterType (1 for the
                    // rule tap, 2 for the value tap, 3 for the date-before tap); each stores the
                    // selectable controls first and passes the tapped item and its control.
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

                    AddWorkSheetFilterConditionContainerFragment fragment =
                            Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                    .mAddFilterType(1)
                                    .mWorkSheetFilterItem(workSheetFilterItem)
                                    .mProjectId(mProjectId)
                                    .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                                    .create();
                    fragment.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem workSheetFilterItem) {
                if (canEdit()) {
                    // Removal uses the item's equality; the empty layout is refreshed only when
                    // the last condition goes.
                    mItems.remove(workSheetFilterItem);
                    refreAdapterAndMenu();
                    if (mItems.size() == 0) {
                        updateEmpty();
                    }
                }
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                if (canEdit()) {
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

                    AddWorkSheetFilterConditionContainerFragment fragment =
                            Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                    .mAddFilterType(2)
                                    .mWorkSheetFilterItem(workSheetFilterItem)
                                    .mProjectId(mProjectId)
                                    .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                                    .create();
                    fragment.show(getSupportFragmentManager(), "");
                }

            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                if (canEdit()) {

                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

                    AddWorkSheetFilterConditionContainerFragment fragment =
                            Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                    .mAddFilterType(3)
                                    .mWorkSheetFilterItem(workSheetFilterItem)
                                    .mProjectId(mProjectId)
                                    .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                                    .create();
                    fragment.show(getSupportFragmentManager(), "");
                }

            }

            @Override
            public void onTitleChanged(String newTitle) {
                if (canEdit()) {
                    // The menu is invalidated so the finish item is re-checked, since a blank
                    // title disables it in edit mode.
                    mNewTitle = newTitle;
                    invalidateOptionsMenu();
                }
            }
        });

        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem item, int valuePosition) {
                if (canEdit()) {
                    // The same item is looked up in mItems; remove(int) then drops the value at
                    // that position, not a matching value.
                    int itemIndex = mItems.indexOf(item);
                    mItems.get(itemIndex).values.remove(valuePosition);
                    refreAdapterAndMenu();
                }
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem item) {
                if (canEdit()) {
                    // Remembered so the picker's result handler knows which condition gets the
                    // chosen values.
                    mUpdateValueItem = item;
                    // For dataType 26 the values are JSON WorkSheetFilterMember strings; they are
                    // turned into Contacts given to the address book as the preselected list, and
                    // onMemberSelected later replaces the values with the new selection.
                    if (item.dataType == 26) {
                        ArrayList<Contact> mShiledContacts = new ArrayList<>();
                        if (item != null && item.values != null) {
                            for (String workSheetFilterMemberJson : item.values) {
                                WorkSheetFilterMember member = new Gson().fromJson(workSheetFilterMemberJson, WorkSheetFilterMember.class);
                                Contact contact = new Contact();
                                contact.contactId = member.contactId;
                                contact.fullName = member.name;
                                contact.avatar = member.avatar;
                                mShiledContacts.add(contact);
                            }
                        }
                        Bundler.addressBookSelectActivity(24, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(mShiledContacts)
                                .start(WorkSheetCustomFilterActivity.this);
                    } else if (item.dataType == 29) {
                        // For dataType 29 with filterType 24 or 25, the stored row JSON is parsed
                        // for row ids to preselect, and values that fail to parse are skipped. The
                        // control is stored under "control" plus its id before the relevance-row
                        // picker starts; its result is appended in onEventSelectRelevanceRow.
                        if (item.filterType == 24 || item.filterType == 25) {
                            WorksheetTemplateControl mControl = getControlByID(item.controlId);
                            ArrayList<String> selectedIds = new ArrayList<>();
                            Gson gson = new Gson();
                            if (item.values != null && !item.values.isEmpty()) {
                                for (String value : item.values) {
                                    try {
                                        RelevanceRowFilterBean bean = gson.fromJson(value, RelevanceRowFilterBean.class);
                                        selectedIds.add(bean.mRowId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);

                            Bundler.selectRelevanceRowActivity(
                                    mControl.mDataSource, mControl.value, mControl.mEnumDefault == 1, mControl.sourceEntityName,
                                    mControl.mControlId, WorkSheetCustomFilterActivity.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId,
                                    mAppId, mControl.viewId, null, mControl.appId, null)
                                    .mSelectedIds(selectedIds)
                                    .mOnlySelectRow(true)
                                    .start(WorkSheetCustomFilterActivity.this);

                        } else {
                            // Other dataType 29 filter types use the ordinary value dialog.
                            WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

                            AddWorkSheetFilterConditionContainerFragment fragment =
                                    Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                            .mAddFilterType(2)
                                            .mWorkSheetFilterItem(item)
                                            .mProjectId(mProjectId)
                                            .mCurrentControl(getControlByID(item.controlId))
                                            .create();
                            fragment.show(getSupportFragmentManager(), "");
                        }
                    } else if (item.dataType == 35) {
                        switch (item.filterType) {
                            case 11:
                            case 12:
                                WorksheetTemplateControl mControl = getControlByID(item.controlId);
                                if (mControl != null) {
                                    // A clone is passed so that setting mAnyLevel to "0" on a
                                    // fresh advance setting leaves the shared control in
                                    // mAllControls unchanged.
                                    WorksheetTemplateControl newControl = mControl.clone();
                                    newControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                                    if (mControl.mWorkSheetRowAdvanceSetting != null) {
                                        newControl.mWorkSheetRowAdvanceSetting.mAnyLevel = mControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                                        newControl.mWorkSheetRowAdvanceSetting.mAllPath = mControl.mWorkSheetRowAdvanceSetting.mAllPath;
                                    }
                                    newControl.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";

                                    WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, newControl);
                                    // The detail entry for the control's data source is cleared to
                                    // null before the dialog opens.
                                    WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                                    DialogFragment fragment = Bundler.multipleLevelControlSelectDialogFragment(
                                            mAppId, mWorkSheetId, mControl.mControlId, mEventBusId, WorkSheetCustomFilterActivity.class)
                                            .create();
                                    fragment.show(getSupportFragmentManager(), "");
                                }
                                break;
                            case 24:
                            case 25: {
                                // 多关联列表的id
                                WeakDataHolder.getInstance().saveData("WorkSheetControl" + item.controlId, getControlByID(item.controlId));
                                // When the control is not found, the detail key gets an empty
                                // suffix.
                                WeakDataHolder.getInstance().saveData("WorkSheetDetail" + (getControlByID(item.controlId) != null ? getControlByID(item.controlId).mDataSource : ""), null);
                                DialogFragment fragment = Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, item.controlId, mEventBusId,
                                        WorkSheetCustomFilterActivity.class).create();
                                fragment.show(getSupportFragmentManager(), "");
                            }
                            break;

                        }
                    } else {
                        // All other data types edit their value in the ordinary condition dialog.
                        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

                        AddWorkSheetFilterConditionContainerFragment fragment =
                                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                        .mAddFilterType(2)
                                        .mWorkSheetFilterItem(item)
                                        .mProjectId(mProjectId)
                                        .mCurrentControl(getControlByID(item.controlId))
                                        .create();
                        fragment.show(getSupportFragmentManager(), "");
                    }
                }
            }
        });
    }

    /**
     * Only selections aimed at this class are accepted. Each record becomes RelevanceRowFilterBean
     * JSON, with a blank title replaced by the unnamed string, and is appended to
     * mUpdateValueItem's existing values rather than replacing them.
     */
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (WorkSheetCustomFilterActivity.class.equals(event.mClass)) {
            ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
            ArrayList<String> valuse = new ArrayList<>();
            for (WorksheetRecordListEntity entity : event.selectedList) {
                RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                bean.mRowName = TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle;
                bean.mRowId = entity.getRowId();
                valuse.add(new Gson().toJson(bean));
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(valuse);
            refreAdapterAndMenu();
        }
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Accepted only when the event carries this instance's id and class and a target item
        // exists. newValue is a JSON list whose sid and name become the bean's row id and row
        // name. For example, one entry with sid "a" and an empty name gives a bean with row id "a"
        // and the unnamed label. Parse errors add nothing, but the refresh still runs.
        if (event.check(mEventBusId, WorkSheetCustomFilterActivity.class) && mUpdateValueItem != null) {
            ArrayList<WorkSheetRelevanceRowData> selectedList = new ArrayList<>();
            ArrayList<String> valuse = new ArrayList<>();

            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    ArrayList<WorkSheetRelevanceRowData> valueList = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (valueList != null) {
                        for (WorkSheetRelevanceRowData entity : valueList) {
                            RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                            bean.mRowName = TextUtils.isEmpty(entity.name) ? getString(R.string.unnamed) : entity.name;
                            bean.mRowId = entity.sid;
                            valuse.add(new Gson().toJson(bean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(valuse);
            refreAdapterAndMenu();
        }
    }

    /**
     * Refreshes the whole list and invalidates the menu, because whether finishing is allowed
     * depends on the item values just changed.
     */
    private void refreAdapterAndMenu() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        invalidateOptionsMenu();
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // Matches the class and the empty tag passed when the address book was opened. Unlike the
        // relevance handlers, this replaces the item's values with the new selection.
        if (event.check(getClass(), "")) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> valuse = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember filterMember = new WorkSheetFilterMember();
                filterMember.name = contact.fullName;
                filterMember.contactId = contact.contactId;
                filterMember.avatar = contact.avatar;
                members.add(filterMember);
                valuse.add(new Gson().toJson(filterMember));
            }
            mUpdateValueItem.values = valuse;
            refreAdapterAndMenu();
        }
    }

    /**
     * 根据id获取控件
     */
    public WorksheetTemplateControl getControlByID(String controlId) {
        // Linear search through mAllControls, synthetic controls included; returns the first
        // control with a matching id, or null when none matches.
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Both the empty layout and the add row open the field picker; the delete button asks for
     * confirmation, and the save row acts only in custom mode once checkFinishOk passes.
     */
    private void initClick() {
        RxViewUtil.clicks(mRlEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        // The switch state is read only when saving, in saveExistFilterData, so this listener has
        // nothing to do on change.
        mSbChangePublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteFilter();
            }
        });

        RxViewUtil.clicks(mLlSaveFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                    if (checkFinishOk()) {
                        showCreateFilterDialog();
                    }
                }
            }
        });
    }

    /**
     * 创建过滤器弹窗
     */
    private void showCreateFilterDialog() {
        // A one-element array lets the anonymous click listener change the chosen type; each tap
        // toggles between 1 and 2 and swaps the check icon.
        final int[] type = {1}; // 1 as private  2 as  public
        View mView = LayoutInflater.from(this).inflate(R.layout.layout_custon_filter_save, null, false);
        final EditText mEtName = (EditText) mView.findViewById(R.id.et_name);
        final ImageView mIvPublic = (ImageView) mView.findViewById(R.id.iv_public);
        LinearLayout mLlPublic = (LinearLayout) mView.findViewById(R.id.ll_chage_public);

        // Without public-save rights the toggle is hidden, so the type stays 1.
        if (mCanSavePublic) {
            mLlPublic.setVisibility(View.VISIBLE);
        } else {
            mLlPublic.setVisibility(View.GONE);
        }

        RxViewUtil.clicks(mLlPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type[0] == 1) {
                    type[0] = 2;
                } else {
                    type[0] = 1;
                }

                mIvPublic.setImageResource(type[0] == 1 ? R.drawable.ic_work_filter_ok_gray : R.drawable.ic_work_filter_ok_bluemingdao);
            }
        });
        final MaterialDialog dialog = new DialogBuilder(this).title(R.string.save_as_filter)
                .customView(mView, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Second check for a blank name: the watcher below already keeps the
                        // button disabled until the trimmed text is non-empty. The untrimmed text
                        // is what goes to the presenter.
                        try {
                            if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                                Toastor.showToast(WorkSheetCustomFilterActivity.this, R.string.please_input_filter_name);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mPresenter.createFilter(mEtName.getText().toString(), mItems, type[0], mWorksheetTemplateEntity.mSourceId, mAppId);
                    }
                })
                .show();
        // The positive button starts disabled right after show and is re-enabled by the watcher
        // once a non-blank name is typed.
        final View positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Once the presenter reports the new filter, the conditions are posted as in plain finishing,
     * and an EventCreateFilter carrying the saved filter follows.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        saveCustomFilterItems();
        MDEventBus.getBus().post(new EventCreateFilter(workSheetFilterList));
    }


    /**
     * 删除过滤器
     */
    private void deleteFilter() {
        // The bottom sheet has one entry whose id is its string resource, so itemClick matches
        // that id before asking the presenter to delete by filterId.
        ArrayList<TitleBottomSheetEntity> entities = new ArrayList<>();
        TitleBottomSheetEntity delete = new TitleBottomSheetEntity(R.string.delete_filter, getString(R.string.delete_filter), 0, res().getColor(R.color.red_progress));
        entities.add(delete);
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetFilterList.name)
                .setEntityList(entities)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        switch (id) {
                            case R.string.delete_filter:
                                mPresenter.deleteFilter(mWorkSheetFilterList.filterId);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Tells listeners which filter was removed, then closes the screen.
     */
    @Override
    public void deleteFilterSuccess() {
        MDEventBus.getBus().post(new EventDeleteFilter(mWorkSheetFilterList));
        finishView();
    }

    // -----------------Select field dialog
    private void showSelectFiledDialog() {
        // The selectable controls are rebuilt, then the template and list are stored in
        // WeakDataHolder for the dialog. It opens with no item or source id, and a new condition
        // arrives in onFilterItemDismiss with selectType 0.
        getCanSelectControls();

        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);

        // 将需要的参数以及数据传递过去
        AddWorkSheetFilterConditionContainerFragment fragment =
                Bundler.addWorkSheetFilterConditionContainerFragment(null, null, mAppId, mWorkSheetId)
                        .mProjectId(mProjectId)
                        .create();
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Keeps only controls whose canNewFilter is true; the field is cleared first so repeated opens
     * do not pile up duplicates.
     */
    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        mCanSelectControls.clear();
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.canNewFilter()) {
                mCanSelectControls.add(control);
            }
        }
        return mCanSelectControls;
    }

    /**
     * The index is found before any change. selectType 0 appends the item and shows the list when
     * it becomes the first one; 1 copies the filterType if the item is found; 2 and 3 copy the
     * value if the item is found, turning null or empty into "". The join type is then reapplied
     * to all items.
     */
    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem event) {
        int index = mItems.indexOf(event.mWorkSheetFilterItem);
        switch (event.selectType) {
            case 0:
                mItems.add(event.mWorkSheetFilterItem);
                if (mItems.size() == 1) {
                    updateEmpty();
                }
                refreAdapterAndMenu();
                break;
            case 1:
                if (index != -1) {
                    mItems.get(index).filterType = event.mWorkSheetFilterItem.filterType;
                }
                refreAdapterAndMenu();
                break;
            case 2:
            case 3:
                if (index != -1) {
                    mItems.get(index).value = TextUtils.isEmpty(event.mWorkSheetFilterItem.value) ? "" : event.mWorkSheetFilterItem.value;
                }
                refreAdapterAndMenu();
                break;
        }

        refreshItemSpliceType();

        invalidateOptionsMenu();
    }

    /**
     * Copies mSpliceType onto every item, including ones just added with another value.
     */
    private void refreshItemSpliceType() {
        for (WorkSheetFilterItem item : mItems) {
            item.spliceType = mSpliceType;
        }
    }

    /**
     * The menu is cleared and inflated each time it is prepared after invalidateOptionsMenu. The
     * finish item is enabled by checkFinishOk, and it is hidden for read-only saved filters and in
     * view-filter mode.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_work_sheet_filter, menu);
        MenuItem finishItem = menu.findItem(R.id.menu_finish);
        boolean enable = checkFinishOk();

        finishItem.setEnabled(enable);

        if (mType == Type.EDIT_WORKSHEET_FILTER && !canEdit()) {
            finishItem.setVisible(false);
        }

        if (mType == Type.ADD_VIEW_FILTER) {
            finishItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // In view-filter mode, pressing back is how the conditions go back: incomplete ones are
        // removed and the rest are posted in EventAddWorksheetViewFilterItems.
        if (mType == Type.ADD_VIEW_FILTER) {
            filterEmptyItems();
            MDEventBus.getBus().post(new EventAddWorksheetViewFilterItems(mItems));
            finishView();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Incomplete conditions are removed first. Custom mode then posts the list and closes;
            // edit mode saves through the presenter and closes in saveFilterSuccess.
            case R.id.menu_finish:
                if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                    filterEmptyItems();
                    saveCustomFilterItems();
                } else if (mType == Type.EDIT_WORKSHEET_FILTER) {
                    filterEmptyItems();
                    saveExistFilterData();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 去除无效筛选条件
     */
    private void filterEmptyItems() {
        // The rule type comes from the item, or from its dataType when the item has 0. Conditions
        // with filterType 7 or 8 are always kept. Rules 1 and 3 need values; rule 2 needs min and
        // max for filterType 11 or 12, else a value; rule 5 needs a dateRange for 17 or 18, min
        // and max for 11 or 12, and a value for 13 or 15. Any other rule is kept. For example,
        // rule 2, filterType 11, min "5" and max " " is removed.
        Iterator<WorkSheetFilterItem> itemIterator = mItems.iterator();
        while (itemIterator.hasNext()) {
            WorkSheetFilterItem item = itemIterator.next();
            int ruleType = item.mRuleType != 0 ? item.mRuleType : WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.dataType);
            if (ruleType == 1 || ruleType == 3) {
                if (item.filterType != 8 && item.filterType != 7) {
                    if (item.values == null || item.values.isEmpty()) {
                        itemIterator.remove();
                    }
                }
            } else if (ruleType == 2) {
                if (item.filterType != 8 && item.filterType != 7) {
                    if (item.filterType == 11 || item.filterType == 12) {
                        if (item.minValue == null || TextUtils.isEmpty(item.minValue.trim())
                                || item.maxValue == null || TextUtils.isEmpty(item.maxValue.trim())) {
                            itemIterator.remove();
                        }
                    } else {
                        if (item.value == null || TextUtils.isEmpty(item.value.trim())) {
                            itemIterator.remove();
                        }
                    }
                }
            } else if (ruleType == 5) {
                if (item.filterType != 8 && item.filterType != 7) {
                    if (item.filterType == 17 || item.filterType == 18) {
                        if (item.dateRange == 0) {
                            itemIterator.remove();
                        }
                    } else if (item.filterType == 11 || item.filterType == 12) {
                        if (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue)) {
                            itemIterator.remove();
                        }
                    } else if (item.filterType == 13 || item.filterType == 15) {
                        if (TextUtils.isEmpty(item.value)) {
                            itemIterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存已经有的过滤器
     */
    private void saveExistFilterData() {
        // The switch maps to type 2 when on and 1 when off, and mNewTitle is sent as the name.
        mPresenter.saveFilterData(mWorkSheetFilterList, mItems, mSbChangePublic.isChecked() ? 2 : 1,
                mWorksheetTemplateEntity.mSourceId, mNewTitle, mAppId);
    }

    @Override
    public void saveFilterSuccess() {
        // Tells listeners the saved filter changed, then closes the screen.
        MDEventBus.getBus().post(new EventSaveFilterSuccess(mWorkSheetFilterList));
        finishView();
    }

    /**
     * 保存自定义的工作表筛选条件
     */
    private void saveCustomFilterItems() {
        // Posts the same mItems list the screen edited, then closes the screen.
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(mItems));
        finishView();
    }

    /**
     * Returns true as soon as any one condition is complete. It returns false for an empty list,
     * for a blank title in edit mode, or when no condition qualifies. Rules 6 and 7 are treated
     * like 1 and 3, rules 4 and 8 always count, and rule 5 with dateRange 10, 11 or 18 also needs
     * a value. For example, one condition with empty values followed by one with filterType 8
     * gives true.
     */
    private boolean checkFinishOk() {
        if (mItems != null && !mItems.isEmpty()) {
            if (mType == Type.EDIT_WORKSHEET_FILTER && TextUtils.isEmpty(mNewTitle.trim())) {
                return false;
            }
            for (WorkSheetFilterItem item : mItems) {
                int ruleType = item.mRuleType != 0 ? item.mRuleType : WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.dataType);
                if (ruleType == 1 || ruleType == 3 || ruleType == 6 || ruleType == 7) {

                    if (item.filterType != 8 && item.filterType != 7) {
                        if (item.values != null && !item.values.isEmpty()) {
                            return true;
                        }
                    } else {
                        return true;
                    }

                } else if (ruleType == 2) {
                    if (item.filterType != 8 && item.filterType != 7) {
                        if (item.filterType == 11 || item.filterType == 12) {
                            if (item.minValue != null && item.maxValue != null && !TextUtils.isEmpty(item.minValue.trim()) && item.maxValue != null && !TextUtils.isEmpty(item.maxValue.trim())) {
                                return true;
                            }
                        } else {
                            if (item.value != null && !TextUtils.isEmpty(item.value.trim())) {
                                return true;
                            }
                        }
                    } else {
                        return true;
                    }

                } else if (ruleType == 5) {
                    if (item.filterType != 8 && item.filterType != 7) {
                        if (item.filterType == 17 || item.filterType == 18) {
                            if (item.dateRange != 0) {
                                if (item.dateRange == 11 || item.dateRange == 10 || item.dateRange == 18) {
                                    if (!TextUtils.isEmpty(item.value)) {
                                        return true;
                                    }
                                } else {
                                    return true;
                                }
                            }
                        } else if (item.filterType == 11 || item.filterType == 12) {
                            if (!TextUtils.isEmpty(item.minValue) && !TextUtils.isEmpty(item.maxValue)) {
                                return true;
                            }
                        } else if (item.filterType == 13 || item.filterType == 15) {
                            if (!TextUtils.isEmpty(item.value)) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }

                } else if (ruleType == 4 || ruleType == 8) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Int constants for mType, with source retention only; setView, the menu and the back key each
     * branch on them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CUSTOM_WORKSHEET_FILTER = 1;
        int EDIT_WORKSHEET_FILTER = 2;
        int ADD_VIEW_FILTER = 3;
    }
}
