/*
 * A bottom-sheet dialog that builds one worksheet filter condition step by step: first a control,
 * then a rule, then a value. Each step is a child fragment stacked in fl_container. Child
 * fragments call back through the IAddWorkSheetFilterConditionContainer methods, and all of them
 * write into the shared mWorkSheetFilterItem. External pickers (contacts, departments, relevance
 * rows, areas, multi-level relevance) report back through event-bus subscriptions.
 * onActivityCreated chooses the first step from mAddFilterType. onDismiss commits any pending area
 * value and posts the finished item as an EventWorkSheetFilterItem, unless only the first control
 * page was ever shown or no control was picked. The bus is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AddWorkSheetFilterConditionContainerFragment extends BaseBottomSheetDialogFragment implements IAddWorkSheetFilterConditionContainer {

    /**
     * Key under which the selectable control list travels through WeakDataHolder instead of the
     * argument bundle; onCreate reads it, and the ADD_NEW branch writes it again for the child
     * fragment.
     */
    public static final String CAN_SELECT_CONTROLS_KEY = "can_select_controls_key";

    /**
     * Filter being edited and shared by every step; ADD_NEW replaces it with a fresh item, while
     * the other modes dereference it, so callers using those modes must supply it.
     */
    @Arg
    @Required(false)
    WorkSheetFilterItem mWorkSheetFilterItem;
    @Arg
    String mWorkSheetId;
    /**
     * One of AddFilterType; when not supplied it stays 0, which is ADD_NEW.
     */
    @Arg
    @Required(false)
    int mAddFilterType;
    @Arg
    @Required(false)
    WorksheetTemplateControl mCurrentControl;
    @Arg
    ArrayList<WorksheetTemplateControl> mCanSelectControls;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    String mSourceId;
    @Arg
    String mAppId;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private AddWorkSheetFilterConditionFragment mAddWorkSheetFilterConditionFragment;
    private SelectWorkSheetFilterRuleFragment mSelectRuleFragment;
    /**
     * Rule category of the current control, from getFilterRuleTypeByType; it selects the branch in
     * setTextValue that decides whether text goes into values or into value.
     */
    private int mControlRuleType;
    /**
     * Rule the user picked; goToInputDateValueFragment passes it to the date input page.
     */
    private int mSelectedRuleType;
    private SelectWorkSheetFilerDateRangeTypeFragment mSelectWorkSheetFilerDateRangeTypeFragment;
    private InputWorkSheetDateValueFragment mInputDateFragment;

    /**
     * Control last routed through goToSelectValueFragment; onEventMultipleLevelRelevanceSelected
     * ignores events while it is null.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Number of entries in values when the dialog opened; in ADD_VALUE mode setTextValue compares
     * against it to tell whether its own text entry has already been appended.
     */
    private int mValuesFirstSize;

    Unbinder unbinder;
    //省市区
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * Id of the deepest area level picked so far; a non-empty value means a pending area selection
     * that addCityValue will commit.
     */
    private String mLastCityId;

    /**
     * Display path of the pending area, built up as "province", "province/city" or
     * "province/city/area" by the selection events.
     */
    private String mCityValue;

    private String mTextValue;


    /**
     * Random id unique to this instance; it is handed to the multi-level selection dialog and
     * checked on its result event, so results meant for another instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Arg fields from the arguments; onViewCreated runs before onActivityCreated,
        // so the fields are set when that method reads them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
        try {
            // Unchecked cast from the holder; any exception is only logged, leaving the field as
            // it was.
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(CAN_SELECT_CONTROLS_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_add_work_filter_condition, container, false);
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mCurrentControl != null) {
            mControlRuleType = mCurrentControl.getFilterRuleTypeByType();
        }
        // The launch mode decides which step appears first.
        switch (mAddFilterType) {
            case AddFilterType.ADD_NEW:
                // A fresh item with an empty, non-null values list, so later callbacks can append
                // or clear without null checks.
                mWorkSheetFilterItem = new WorkSheetFilterItem();
                mWorkSheetFilterItem.values = new ArrayList<>();
                if (mAddWorkSheetFilterConditionFragment == null) {
                    // Stash the control list under the shared key so the control-list child can
                    // read it.
                    WeakDataHolder.getInstance().saveData(CAN_SELECT_CONTROLS_KEY, mCanSelectControls);
                    mAddWorkSheetFilterConditionFragment = Bundler.addWorkSheetFilterConditionFragment(null).create();
                    mAddWorkSheetFilterConditionFragment.setContainerView(this);
                }
                mAddWorkSheetFilterConditionFragment.setContainerView(this);
                // The root page is added without addToBackStack, so goBack can never pop it, and
                // onDismiss can recognise it as the only fragment.
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, mAddWorkSheetFilterConditionFragment)
                        .commitAllowingStateLoss();
                break;
            case AddFilterType.SELECT_FILTER_RULE:
                if (mCurrentControl != null) {
                    // back=false: this is the first page, so it shows no back button.
                    goToSelectRulesFragment(mCurrentControl, false);
                }
                break;
            case AddFilterType.ADD_VALUE:
                if (mCurrentControl != null) {
                    // ADD_VALUE opens the value editor directly, using the rule already stored in
                    // the item.
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, false);
                }
                break;
            case AddFilterType.DATE_BEFORE_VALUE:
                if (mCurrentControl != null) {
                    // Restore the selected rule for the date input page; before=true skips the
                    // range-type page and goes straight to goToInputDateValueFragment with the
                    // item's saved dateRange.
                    mSelectedRuleType = mWorkSheetFilterItem.filterType;
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, true);
                }
                break;
            default:
                break;
        }
        // Baseline for setTextValue's replace-last-entry logic in ADD_VALUE mode.
        if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
            mValuesFirstSize = mWorkSheetFilterItem.values.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding created in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void goToSelectRulesFragment(WorksheetTemplateControl control) {
        mCurrentControl = control;
        mControlRuleType = mCurrentControl.getFilterRuleTypeByType(control);
        mWorkSheetFilterItem.controlId = control.mControlId;
        mWorkSheetFilterItem.dataType = control.mType;
        mWorkSheetFilterItem.sourceControlType = control.mSourceControlType;
        mWorkSheetFilterItem.mRuleType = mControlRuleType;
        goToSelectRulesFragment(control, true);
    }

    public void goToSelectRulesFragment(WorksheetTemplateControl control, boolean back) {
        // Each step is added on top of the previous one and put on the back stack, so goBack
        // returns to the earlier step.
        mSelectRuleFragment = Bundler.selectWorkSheetFilterRuleFragment(control)
                .mWorkSheetFilterItem(mWorkSheetFilterItem)
                .mShowBack(back)
                .create();
        mSelectRuleFragment.setContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                mSelectRuleFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void goToInputValueFragment(int type, int rule, WorksheetTemplateControl control) {
        // Picking a different rule discards the old values, value and dateRange, because they
        // belong to the old rule; picking the same rule again keeps them. For example, switching
        // from rule 2 to rule 3 empties values.
        if (mWorkSheetFilterItem.filterType != rule) {
            mWorkSheetFilterItem.values = new ArrayList<>();
            mWorkSheetFilterItem.value = "";
            mWorkSheetFilterItem.dateRange = 0;
        }
        mWorkSheetFilterItem.filterType = rule;
        mSelectedRuleType = rule;
        goToSelectValueFragment(type, rule, control, true, false);
    }

    /**
     * Routes by rule type (type) and filter rule (rule) to the matching value editor. Rules 7 and
     * 8 never open an editor; for types 1, 2, 3 and 5 they fall through to the dismissal at the
     * end.
     */
    private void goToSelectValueFragment(int type, int rule, WorksheetTemplateControl control, boolean back, boolean before) {
        // Kept for later event handlers, which need the control that was routed.
        mControl = control;
        switch (type) {
            case 1:  //文本
                switch (rule) {
                    case 7:
                    case 8:
                        break;
                    default:
                        // The type 1 editor gets only the back flag; the type 2 editor below also
                        // receives the rule category and the rule.
                        WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment()
                                .mShowBack(back)
                                .create();
                        workSheetFilterTextInputFragment.setContainerView(this);
                        getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                workSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                        break;
                }
                break;
            case 2:
                switch (rule) {
                    case 7:
                    case 8:
                        break;
                    default:
                        WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment()
                                .mRuleType(type)
                                .mShowBack(back)
                                .mFilterType(rule)
                                .create();
                        workSheetFilterTextInputFragment.setContainerView(this);
                        getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                workSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                        break;
                }
                break;
            case 3:
                // for type 30 the picker depends on the source control's type
                int type2 = control.mType == 30 ? control.mSourceControlType : control.mType;
                switch (rule) {
                    case 7:
                    case 8:
                        break;
                    default:
                        // Picker by effective control type: 26 opens the contact picker, 27 the
                        // department picker, 19, 23 and 24 the area picker, and any other type the
                        // option list.
                        switch (type2) {
                            case 26:
                                // Existing values are WorkSheetFilterMember JSON strings; they are
                                // decoded into Contacts so the picker opens with them preselected.
                                // The result comes back through onMemberSelected.
                                ArrayList<Contact> shiledContacts = new ArrayList<>();
                                if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                                    for (String member : mWorkSheetFilterItem.values) {
                                        WorkSheetFilterMember filterMember = new Gson().fromJson(member, WorkSheetFilterMember.class);
                                        Contact contact = new Contact();
                                        contact.contactId = filterMember.contactId;
                                        contact.fullName = filterMember.name;
                                        contact.avatar = filterMember.avatar;
                                        shiledContacts.add(contact);
                                    }
                                }
                                Bundler.addressBookSelectActivity(24, AddWorkSheetFilterConditionFragment.class, control.mControlId)
                                        .mSelectedContactList(shiledContacts)
                                        .start(getActivity());
                                break;
                            case 27:
                                // Same decoding for departments, with the member's contactId used
                                // as the department id; the result arrives through
                                // onEventSelectFilterDepartment.
                                ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
                                if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                                    for (String member : mWorkSheetFilterItem.values) {
                                        WorkSheetFilterMember filterMember = new Gson().fromJson(member, WorkSheetFilterMember.class);
                                        SelectDepartment selectDepartment = new SelectDepartment();
                                        selectDepartment.departmentName = filterMember.name;
                                        selectDepartment.departmentId = filterMember.contactId;
                                        selectDepartments.add(selectDepartment);
                                    }
                                }
                                Bundler.newSelectDepartmentActivity(mProjectId, AddWorkSheetFilterConditionContainerFragment.class, mSourceId, true, selectDepartments)
                                        .mHideSelectCurrentDepartment(false)
                                        .start(getActivity());
                                break;
                            case 19:
                            case 23:
                            case 24:
                                // Area picker for levels 19, 23 and 24; the province, city and
                                // area events commit the value at the level matching
                                // mCurrentControl.mType.
                                SelectFilterAreaDialogFragment selectFilterAreaDialogFragment = Bundler.selectFilterAreaDialogFragment(type2, "", AddWorkSheetFilterConditionContainerFragment.class)
                                        .mShowBack(back)
                                        .create();
                                selectFilterAreaDialogFragment.setContainerView(this);
                                getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                        selectFilterAreaDialogFragment).addToBackStack(null).commitAllowingStateLoss();
                                break;
                            default:
                                // Option list editor; it receives the item so it can mark and
                                // change the current selections.
                                SelectWorkSheetFilterOptionValueFragment selectWorkSheetFilterOptionValueFragment = Bundler.selectWorkSheetFilterOptionValueFragment(control)
                                        .mShowBack(back)
                                        .mWorkSheetFilterItem(mWorkSheetFilterItem)
                                        .create();
                                selectWorkSheetFilterOptionValueFragment.setContainerView(this);
                                getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                        selectWorkSheetFilterOptionValueFragment).addToBackStack(null).commitAllowingStateLoss();
                                break;
                        }
                        break;
                }
                break;
            case 5: //时间
                switch (rule) {
                    case 7:
                    case 8:
                        break;
                    case 11:
                    case 12:
                        // Rules 11 and 12 go straight to date input with range type 0, without a
                        // range-type page.
                        mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(rule, 0).mShowBack(back).create();
                        mInputDateFragment.setContainerView(this);
                        getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                        break;
                    default:
                        // before=true reuses the stored range; otherwise the user chooses a range
                        // type first, and that page calls goToInputDateValueFragment.
                        if (before) {
                            goToInputDateValueFragment(mWorkSheetFilterItem.dateRange);
                        } else {
                            mSelectWorkSheetFilerDateRangeTypeFragment = Bundler.selectWorkSheetFilerDateRangeTypeFragment(0).mShowBack(back).create();
                            mSelectWorkSheetFilerDateRangeTypeFragment.setContainerView(this);
                            getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                                    mSelectWorkSheetFilerDateRangeTypeFragment).addToBackStack(null).commitAllowingStateLoss();
                        }
                        break;
                }
                break;
            case 6:
                switch (rule) {
                    case 24:
                    case 25:
                        // Rules 24 and 25 need a row picker: the control is stashed under
                        // "control" plus its id, the activity is started in select-only mode, and
                        // its result returns through onEventSelectRelevanceRow.
                        WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);
                        Bundler.selectRelevanceRowActivity(control.mDataSource, control.value, control.mEnumDefault == 1, control.sourceEntityName, control.mControlId,
                                AddWorkSheetFilterConditionContainerFragment.class, mProjectId, mWorkSheetId, control.mSourceContrilId,
                                mAppId, control.viewId, null, control.appId, null)
                                .mOnlySelectRow(true)
                                .start(getActivity());
                        break;
                    default:
                        // Every other rule reuses the type 1 text path; that recursive call also
                        // performs the rule 7 and 8 dismissal.
                        goToSelectValueFragment(1, rule, control, back, before);
                        break;
                }
                // Return rather than break, so the dismissal switch at the end does not run a
                // second time.
                return;
            case 7:
                switch (rule) {
                    case 11:
                    case 12: {
                        // Work on a clone so that forcing mAnyLevel to "0" leaves the caller's
                        // control untouched; mAllPath and mAnyLevel are copied over first, when
                        // present.
                        WorksheetTemplateControl newControl = mControl.clone();
                        newControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        if (mControl.mWorkSheetRowAdvanceSetting != null) {
                            newControl.mWorkSheetRowAdvanceSetting.mAnyLevel = mControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                            newControl.mWorkSheetRowAdvanceSetting.mAllPath = mControl.mWorkSheetRowAdvanceSetting.mAllPath;
                        }
                        newControl.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, newControl);
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                        // The dialog gets mEventBusId and this class so its result event passes
                        // the check in onEventMultipleLevelRelevanceSelected.
                        DialogFragment dialogFragment = Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, control.mControlId, mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)
                                .create();
                        dialogFragment.show(getChildFragmentManager(), "");
                        break;
                    }
                    case 24:
                    case 25: {
                        // Rules 24 and 25 pass the control unchanged, keeping its own advance
                        // settings.
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                        DialogFragment dialogFragment = Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, control.mControlId, mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)
                                .create();
                        dialogFragment.show(getChildFragmentManager(), "");
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 8:
                // Type 8 opens nothing but still reaches the dismissal for rules 7 and 8.
                break;
            default:
                // Unknown types return without dismissing.
                return;
        }
        // Rules 7 and 8 need no value, so the dialog closes at once and onDismiss posts the item.
        switch (rule) {
            case 7:
            case 8:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected (EventMultipleLevelRelevanceSelected event) {
        // Accept only events carrying this instance's id and class, and only after a control has
        // been routed.
        if (!event.check(mEventBusId, AddWorkSheetFilterConditionContainerFragment.class) || mControl == null) return;
        // In ADD_VALUE mode the stored values are kept; the dialog only closes.
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<String> valuse = new ArrayList<>();
            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    // newValue is a JSON list of rows; each row becomes RelevanceRowFilterBean
                    // JSON, and an empty row name becomes the "unnamed" string. If parsing fails,
                    // values become an empty list.
                    ArrayList<WorkSheetRelevanceRowData> valueList = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (valueList != null) {
                        for (WorkSheetRelevanceRowData row : valueList) {
                            RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                            bean.mRowName = TextUtils.isEmpty(row.name) ? getString(R.string.unnamed) : row.name;
                            bean.mRowId = row.sid;
                            valuse.add(new Gson().toJson(bean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setValues(valuse);
        }
        // Closing triggers onDismiss, which posts the updated item.
        dismiss();
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Only results addressed to this class are handled; each selected record becomes
        // RelevanceRowFilterBean JSON with its title, or "unnamed" when the title is empty.
        if (AddWorkSheetFilterConditionContainerFragment.class.equals(event.mClass)) {
            if (mAddFilterType != AddFilterType.ADD_VALUE) {
                ArrayList<String> valuse = new ArrayList<>();
                for (WorksheetRecordListEntity row : event.selectedList) {
                    RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                    bean.mRowName = TextUtils.isEmpty(row.mTitle) ? getString(R.string.unnamed) : row.mTitle;
                    bean.mRowId = row.getRowId();
                    valuse.add(new Gson().toJson(bean));
                }
                setValues(valuse);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * 邀请成员之后
     */
    @Subscribe
    public void onInviteWorkmateFinishEvent(InviteWorkmateFinishEvent event) {
        // After workmates are invited in ADD_VALUE mode, the dialog closes with its existing
        // values.
        if (mAddFilterType == AddFilterType.ADD_VALUE) {
            dismiss();
        }
    }

    /**
     * 选择日期范围
     */
    @Override
    public void goToInputDateValueFragment(int rangeType) {
        // The range is always recorded; only range types 10, 11 and 18 need an explicit date, so
        // only they open the input page.
        mWorkSheetFilterItem.dateRange = rangeType;
        switch (rangeType) {
            case 10:
            case 11:
            case 18:
                mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(mSelectedRuleType, rangeType).create();
                mInputDateFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                        mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // Outside ADD_VALUE, the selected contacts replace values as WorkSheetFilterMember JSON
        // holding name, id and avatar.
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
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
            setValues(valuse);
        }
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event) {
        // Departments always replace values, whatever the mode, using the department id as
        // contactId.
        ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
        ArrayList<String> valuse = new ArrayList<>();
        for (SelectDepartment department : event.mDataList) {
            WorkSheetFilterMember filterMember = new WorkSheetFilterMember();
            filterMember.name = department.departmentName;
            filterMember.contactId = department.departmentId;
            members.add(filterMember);
            valuse.add(new Gson().toJson(filterMember));
        }
        setValues(valuse);
        dismissAllowingStateLoss();
    }

    @Override
    public void removeAllCitys() {
        // Drops the pending area selection and empties the values list.
        clearCityData();
        if (mWorkSheetFilterItem != null) {
            mWorkSheetFilterItem.values.clear();
        }
    }

    @Override
    public void setDataRange(int type) {
        if (mWorkSheetFilterItem != null) {
            mWorkSheetFilterItem.dateRange = type;
        }
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // Ignore events for other classes and events without a province.
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "") ||
                event.mProvinceCity == null) return;
        mProvince = event.mProvinceCity.name;
        mProvinceId = event.mProvinceCity.id;
        mCityValue = mProvince;
        mLastCityId = event.mProvinceCity.id;
        // Only when the control type is 19 does the province alone become a value; types 23 and 24
        // wait for the city or area event.
        if (mCurrentControl.mType == 19) {
            addCityValue();
        }
    }

    @Override
    public void clearCityValue() {
        clearCityData();
    }

    private void clearCityData() {
        // Empty strings rather than nulls, so the TextUtils.isEmpty checks read them as "nothing
        // pending".
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    private void addCityValue() {
        // Commits the pending area as member JSON whose contactId is the deepest id and whose name
        // is the path. For example, province "A" and city "B" give name "A/B" with the city's id.
        // Clearing afterwards stops onDismiss from adding the same value again.
        if (!TextUtils.isEmpty(mLastCityId)) {
            WorkSheetFilterMember city = new WorkSheetFilterMember();
            city.contactId = mLastCityId;
            city.name = mCityValue;
            String cityJson = new Gson().toJson(city);
            mWorkSheetFilterItem.values.add(cityJson);
            clearCityData();
        }
    }

    @Override
    public void addCityValueAndDismiss() {
        addCityValue();
        dismiss();
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, ""))
            return;
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            // The path grows from the stored province, for example "A/B".
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 23) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, ""))
            return;
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 24) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {
            // A null area falls back to the city when one was picked, otherwise to the province.
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    @Override
    public void createFilterAndDismiss() {
        dismiss();
    }

    @Override
    public void setTextValue(String value) {
        mTextValue = value;
        // Rule categories 1 and 6 write into the values list; categories 2 and 5 overwrite the
        // single value field.
        switch (mControlRuleType) {
            case 1:
                if (mWorkSheetFilterItem.values == null) {
                    mWorkSheetFilterItem.values = new ArrayList<>();
                }
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    // In ADD_VALUE mode the first call appends, and later calls replace that last
                    // entry, so repeated edits never pile up. For example, with 2 existing values,
                    // typing "a" gives 3 entries, and typing "ab" removes index 2 and adds "ab".
                    // Blank text removes the entry without re-adding it.
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(value.trim()))
                            mWorkSheetFilterItem.values.add(value);
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(value.trim()))
                            mWorkSheetFilterItem.values.add(value);
                    }
                } else {
                    // In the other modes the list holds only the current text.
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(value.trim()))
                        mWorkSheetFilterItem.values.add(value);
                }
                break;
            case 2:
                mWorkSheetFilterItem.value = value;
                break;
            case 6:
                if (mWorkSheetFilterItem.values == null) {
                    mWorkSheetFilterItem.values = new ArrayList<>();
                }
                // Category 6 wraps the text as member JSON with an empty name; the JSON is never
                // blank, so the trim checks always pass.
                WorkSheetFilterMember row = new WorkSheetFilterMember();
                row.contactId = value;
                row.name = "";
                String s = new Gson().toJson(row);
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(s.trim()))
                            mWorkSheetFilterItem.values.add(s);
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(s.trim()))
                            mWorkSheetFilterItem.values.add(s);
                    }
                } else {
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(s.trim()))
                        mWorkSheetFilterItem.values.add(s);
                }
                break;
            case 5:
                mWorkSheetFilterItem.value = value;
                break;
            default:
                break;
        }
    }

    @Override
    public void setValues(ArrayList<String> values) {
        // Replaces the list reference outright; earlier entries are discarded.
        mWorkSheetFilterItem.values = values;
    }

    @Override
    public void setRuleType(int rule) {
        mSelectedRuleType = rule;
        mWorkSheetFilterItem.filterType = rule;
    }

    @Override
    public void goBack() {
        // Pops one step; the root page is not on the back stack, so it is never popped.
        int backStackCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Commit any pending area pick before the item is posted.
        if (!TextUtils.isEmpty(mLastCityId)) {
            addCityValue();
        }
        try {
            boolean isFirst = false;
            // isFirst marks the case where only the control list was ever shown, which means
            // nothing was chosen.
            if (getChildFragmentManager().getFragments() != null && !getChildFragmentManager().getFragments().isEmpty()) {
                ArrayList<Fragment> fragmentList = (ArrayList<Fragment>) getChildFragmentManager().getFragments();
                getChildFragmentManager().getBackStackEntryCount();
                if (fragmentList != null && fragmentList.size() == 1 && fragmentList.get(0) instanceof AddWorkSheetFilterConditionFragment) {
                    isFirst = true;
                }
            }
            // A controlId, set in goToSelectRulesFragment, is required before posting.
            if (!isFirst && !TextUtils.isEmpty(mWorkSheetFilterItem.controlId)) {
                if (mWorkSheetFilterItem.dataType == 36) {
                    // Items of data type 36 are posted with value "1".
                    mWorkSheetFilterItem.value = "1";
                }
                MDEventBus.getBus().post(new EventWorkSheetFilterItem(mWorkSheetFilterItem, mAddFilterType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The item is posted before the base class tears the dialog down.
        super.onDismiss(dialog);
    }

    @AddFilterType
    @Override
    public int getAddFilterType() {
        return mAddFilterType;
    }

    @Override
    public void clearMinAndMaxValue() {
        mWorkSheetFilterItem.minValue = "";
        mWorkSheetFilterItem.maxValue = "";
    }

    @Override
    public void setMinValue(String minValue) {
        mWorkSheetFilterItem.minValue = minValue;
    }

    @Override
    public void setMaxValue(String maxValues) {
        mWorkSheetFilterItem.maxValue = maxValues;
    }

    /**
     * Launch modes that pick the first step in onActivityCreated and change how value callbacks
     * treat existing values.
     */
    @IntDef({AddFilterType.ADD_NEW, AddFilterType.SELECT_FILTER_RULE, AddFilterType.ADD_VALUE, AddFilterType.DATE_BEFORE_VALUE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddFilterType {
        int ADD_NEW = 0;
        int SELECT_FILTER_RULE = 1;
        int ADD_VALUE = 2;
        int DATE_BEFORE_VALUE = 3;
    }
}
