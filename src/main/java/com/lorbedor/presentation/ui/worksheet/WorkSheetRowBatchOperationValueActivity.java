/*
 * Lets the user pick one batch-editable field of a worksheet template and a single value, or a
 * clear, to apply to every row in mRowIds, then passes that choice to the presenter. setView
 * builds the list of editable controls from the template and selects the first one; the control
 * selector screen reports a different choice back through an EventBus event. Each control type
 * opens its own picker, dialog or input screen. Its result comes back through a listener or a
 * @Subscribe method that writes mNewValue and calls refreshIsSetShow, which sets mIsSetValue and
 * rebuilds the menu. The confirm item runs checkValueError before calling updateNewValue.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRowBatchOperationValueActivity extends BaseActivityV2 implements IWorkSheetRowBatchOperationValueView {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rb_clear_value)
    RadioButton mRbClearValue;
    @BindView(R.id.rb_set_new_value)
    RadioButton mRbSetNewValue;
    @BindView(R.id.rg_normal)
    RadioGroup mRgNormal;
    @BindView(R.id.tv_already_set)
    TextView mTvAlreadySet;
    /**
     * Holds the clear / set-new radio group. It is shown for every type except 36, and
     * refreshIsSetShow only shows the "already set" label while it is visible.
     */
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.rb_un_checked)
    RadioButton mRbUnChecked;
    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    /**
     * Two-choice group used only for type 36, whose value is always "1" or "0".
     */
    @BindView(R.id.rg_checkbox)
    RadioGroup mRgCheckbox;
    @BindView(R.id.ll_select_control)
    LinearLayout mLlSelectControl;

    @Arg
    String mViewId;
    @Arg
    public String mProjectId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    @Arg
    ArrayList<String> mHideControlIds;
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    @Arg
    public ArrayList<String> mRowIds;
    /**
     * setView replaces this with the template held in WeakDataHolder under TEMPLATE_ID + app id +
     * worksheet id whenever such an entry exists, so the bundled value is only a fallback.
     */
    @Arg
    WorksheetTemplateEntity mTemplateEntity;

    @Inject
    IWorkSheetRowBatchOperationValuePresenter mPresenter;

    /**
     * Value passed to updateNewValue; an empty string means cleared or not yet picked. Its form
     * depends on the type: "yyyy-MM-dd HH:mm" for dates, "1"/"0" for type 36, JSON for departments
     * and contacts, an area id for 19/23/24, and digits for 28.
     */
    private String mNewValue;
    /**
     * Control being edited. It is null until setView calls refreshControlValue, and
     * goToChangeValue returns early while it is null.
     */
    private WorksheetTemplateControl mUpdateControl;
    private boolean mNewCheckBoxChecked;
    /**
     * Enables the confirm item in onPrepareOptionsMenu; each method that changes it also calls
     * invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean mIsSetValue;
    /**
     * Recreated each time a date picker opens and then mutated by the listeners, so the time step
     * works on the calendar that the date step just set.
     */
    private Calendar mCalendar;

    private boolean mClearValue;


    /**
     * Names and ids of each area level picked in the area dialog; clearCityData empties them every
     * time the dialog opens.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    private String mProvinceId;
    private String mCityId;
    private String mAreaId;

    /**
     * Id of the deepest area level chosen so far. The dismiss listener copies it into mNewValue
     * only when it is non-empty.
     */
    private String mLastCityId;
    private String mNewCityId;
    /**
     * Slash-joined names of the chosen levels, for example province then city gives "P/C".
     */
    private String mCityValue;

    private SelectAreaDialogFragment mSelectAreaDialog;
    private SelectDepartmentDialogFragment mSelectDepart;

    /**
     * Controls offered in the selector screen and searched by getControlById. setView fills it
     * once, and the owner control always comes last.
     */
    private ArrayList<WorksheetTemplateControl> mCanEditControls = new ArrayList<>();

    private Gson mGson = new Gson();

    /**
     * Date-time flow: the date step stores the day on mCalendar and opens the time picker, and
     * only onTimeSet writes mNewValue. Clearing in the date step empties the value.
     */
    private DatePickerUtil.DateSetListener dateTimePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            DatePickerUtil.timePicker(getFragmentManager(), mCalendar, true, false,
                    timePickListener, mUpdateControl, WorkSheetRowBatchOperationValueActivity.this);
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };
    /**
     * One pattern for both flows, so a date-only value also carries the hour and minute held by
     * the calendar, taken from the current time or the parsed old value.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private DatePickerUtil.OnTimeSetListener timePickListener = new DatePickerUtil.OnTimeSetListener() {
        // Seconds are ignored; only hour and minute reach the calendar.
        @Override
        public void onTimeSet(int hourOfDay, int minute, int second) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mNewValue = mSdfDateTime.format(mCalendar.getTime());
            refreshIsSetShow();
        }
    };
    /**
     * Date-only flow: the value is written as soon as a day is picked.
     */
    private DatePickerUtil.DateSetListener datePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mNewValue = mSdfDateTime.format(mCalendar.getTime());
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_batch_operation_value;
    }

    @Override
    protected void initData() {

    }

    /**
     * Tints the toolbar back arrow. On Lollipop and later the drawable is tinted directly; older
     * versions go through ImageUtil.changeDrawableColor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Balances the register in initInjector so bus events no longer reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Result of the selector opened from initClick. check matches this worksheet id and this
     * class, so selections made for other screens are ignored. The chosen control resets all value
     * state through refreshControlValue.
     */
    @Subscribe
    public void onEventSelectWorksheetControl(EventSelectWorksheetControl event) {
        if (event.check(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class)) {
            refreshControlValue(event.mControl);
        }
    }

    /**
     * Inflates the confirm item each time the menu is prepared and enables it from mIsSetValue;
     * the invalidateOptionsMenu calls elsewhere trigger this method.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem mConfirItem = menu.findItem(R.id.action_confirm);
        mConfirItem.setEnabled(mIsSetValue);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm: {
                // Submits only when checkValueError returns true. On false the screen stays open,
                // and any message has already been shown.
                if (checkValueError(mUpdateControl, mNewValue)) {
                    mPresenter.updateNewValue(mWorkSheetId, mRowIds, mViewId, mAppId, mUpdateControl, mNewValue);
                }
            }
            break;
            default: {

            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the value may be submitted. A clear always passes; otherwise the trimmed
     * value must be non-empty, and types 4, 5 and 7 must also match a PatternUtils check, with a
     * message on failure. For example, "  " trims to "" and returns false with no message, while
     * any non-empty value of another type returns true.
     */
    public boolean checkValueError(WorksheetTemplateControl control, String value) {
        boolean isValid = true;
        if (mRbClearValue.isChecked()) {
            return true;
        }
        // The trim only changes the local copy; updateNewValue still receives mNewValue untrimmed.
        if (!TextUtils.isEmpty(value)) {
            value = value.trim();
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (control.mType == 3) {
            // phone numbers are not validated here
        } else if (control.mType == 4) {
            isValid = PatternUtils.patternLandLine(value);
            if (!isValid) {
                showMsg(R.string.please_input_land_line);
            }
        } else if (control.mType == 5) {
            isValid = PatternUtils.patternEmail(value);
            if (!isValid) {
                showMsg(R.string.please_input_correct_email);
            }
        } else if (control.mType == 7) {
            // For type 7, mEnumDefault picks the pattern: 3 and 4 share patternHKMT, and other
            // values are accepted unchecked.
            switch (control.mEnumDefault) {
                case 1: {
                    isValid = PatternUtils.patternIDnum(value);
                    if (!isValid) {
                        showMsg(R.string.please_input_correct_idcard);
                    }
                }
                break;
                case 2: {
                    isValid = PatternUtils.patternPassport(value);
                    if (!isValid) {
                        showMsg(R.string.please_input_correct_passport);
                    }
                }
                break;
                case 3:
                case 4: {
                    isValid = PatternUtils.patternHKMT(value);
                    if (!isValid) {
                        showMsg(R.string.please_input_correct_HMLP);
                    }
                }
                break;
                default:
                    break;
            }
        }
        return isValid;
    }

    @Override
    protected void setView() {
        setTitle(R.string.batch_operation);

        // Prefers the template held in WeakDataHolder. A missing entry leaves the bundled
        // mTemplateEntity, and a failed cast is caught and printed.
        try {
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null)
                mTemplateEntity = (WorksheetTemplateEntity) data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        initClick();
        try {
            // Works on a clone of the template's list, so the removals below leave
            // mTemplateEntity.mControls at its old length. Any exception in this block is printed
            // and may leave mCanEditControls partly filled; the owner control is still added
            // afterwards.
            ArrayList<WorksheetTemplateControl> newControls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
            if (newControls == null) {
                return;
            }
            //隐藏隐藏控件
            if (this.mHideControlIds != null) {
                // iterator.remove drops every control whose id is in mHideControlIds without
                // breaking the loop.
                for (Iterator<WorksheetTemplateControl> iterator = newControls.iterator(); iterator.hasNext(); ) {
                    WorksheetTemplateControl newControl = iterator.next();
                    WorksheetTemplateControl control = newControl.clone();
                    for (String hideId : this.mHideControlIds) {
                        if (control.mControlId.equals(hideId)) {
                            iterator.remove();
                        }
                    }
                }
            }


            for (Iterator<WorksheetTemplateControl> iterator = newControls.iterator(); iterator.hasNext(); ) {
                WorksheetTemplateControl newControl = iterator.next();
                // The clone, not the template's object, is trimmed and added to mCanEditControls.
                WorksheetTemplateControl control = newControl.clone();
                // option controls: drop deleted options
                if (control.mType == 9 ||
                        control.mType == 10 ||
                        control.mType == 11) {
                    if (control.mOptions != null) {
                        // After a removal, i-- keeps the index on the option that moved into the
                        // freed slot. For options [a(deleted), b], a is removed, i goes back to 0,
                        // and b is checked next.
                        for (int i = 0; i < control.mOptions.size(); i++) {
                            TaskProjectOption option = control.mOptions.get(i);
                            if (option.mIsDelete) {
                                control.mOptions.remove(option);
                                i--;
                            }
                        }
                    }
                }
                // A control is kept when canNotBatchChange returns false, unless a permission
                // entry with notEdit has the same id.
                if (!control.canNotBatchChange()) {
                    boolean hideThisControl = false;

                    if (mControlPermissions != null && mControlPermissions.size() > 0) {
                        for (WorkSheetControlPermission permission : mControlPermissions) {
                            if (permission.notEdit && permission.controlId.equals(control.mControlId)) {
                                hideThisControl = true;
                            }
                        }
                    }
                    if (!hideThisControl) {
                        mCanEditControls.add(control);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加默认参数
        WorksheetTemplateControl ownAccountControl = new WorksheetTemplateControl();
        // refreshControlValue tests the "ownerid" id to disable clearing. mEnumDefault 0 makes
        // goToChangeValue limit the contact picker to one person.
        ownAccountControl.mControlId = "ownerid";
        ownAccountControl.mControlName = ResUtil.getStringRes(R.string.owner);
        ownAccountControl.mType = 26;
        ownAccountControl.isSystemFiled = true;
        ownAccountControl.mEnumDefault = 0;
        mCanEditControls.add(ownAccountControl);
        // Index 0 always exists because the owner control was just added; it is selected only when
        // no template control survived.
        refreshControlValue(mCanEditControls.get(0));
    }

    private void initClick() {
        RxViewUtil.clicks(mLlSelectControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectWorkSheetControlsActivity(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class, mCanEditControls)
                        .start(WorkSheetRowBatchOperationValueActivity.this);
            }
        });

        // Any choice in the type 36 group counts as set: "1" for checked and "0" for unchecked.
        mRgCheckbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mNewCheckBoxChecked = checkedId == R.id.rb_checked;
                mNewValue = checkedId == R.id.rb_checked ? "1" : "0";
                mIsSetValue = true;
                refreshIsSetShow();
            }
        });

        mRgNormal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing clear sets an empty value but marks it as set, so confirm submits a
                // clear. Choosing set-new is handled by the click listener below.
                if (checkedId != R.id.rb_set_new_value) {
                    mNewValue = "";
                    mIsSetValue = true;
                    mTvAlreadySet.setVisibility(View.GONE);
                    invalidateOptionsMenu();
                }
            }
        });

        // Fires on every click, even when set-new is already checked. refreshIsSetShow first
        // recomputes the flag from the current value now that clear is off, and then the editor
        // for the type opens.
        RxViewUtil.clicks(mRbSetNewValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //因为需要重新赋值，所以需要刷新
                refreshIsSetShow();
                goToChangeValue();
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Routes mUpdateControl.mType to its editor. Types 1, 2 and 4–8 open the input screen and type
     * 3 opens the phone editor, both answering through EventRowInput. Unlisted types open nothing.
     */
    private void goToChangeValue() {
        if (mUpdateControl == null) return;
        switch (mUpdateControl.mType) {
            case 15: {
                showDatePicker(mUpdateControl);
            }
            break;
            case 9:
            case 11: {
                showRadioDialog(mUpdateControl);
            }
            break;
            case 10: {
                showCheckBoxDialog(mUpdateControl);
            }
            break;
            case 16: {
                showDateTimePicker(mUpdateControl);
            }
            break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                Bundler.taskControlInputActivity(null, mUpdateControl.mControlId, WorkSheetRowBatchOperationValueActivity.class)
                        .mWorksheetTemplateControl(mUpdateControl)
                        .start(this);
            }
            break;
            case 3:
                Bundler.editWorkSheetPhoneControlActivity("", WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId)
                        .start(this);
                break;
            case 19: {
                showSelectAreaWindow(19);
            }
            break;
            case 23: {
                showSelectAreaWindow(23);
            }
            break;
            case 24: {
                showSelectAreaWindow(24);
            }
            break;
            case 26: {
                // Type 26 with mEnumDefault 0 caps the picker at one contact and 1 leaves it
                // uncapped; any other value opens nothing. Results arrive in
                // onContactSelectResultEvent.
                if (mUpdateControl.mEnumDefault == 0) {
                    Bundler.addressBookSelectActivity(23, getClass(), mWorkSheetId)
                            .mMaxSelectableCount(1).start(this);
                } else if (mUpdateControl.mEnumDefault == 1) {
                    Bundler.addressBookSelectActivity(23, getClass(), mWorkSheetId).start(this);
                }
            }
            break;
            case 27: {
                showSelectDepartment(mUpdateControl);
            }
            break;

            case 28: {
                // Type 28 opens a star popup for mEnumDefault 1 and a seek bar for 2, both
                // anchored under the set-new button.
                switch (mUpdateControl.mEnumDefault) {
                    case 1: {
                        showSelectStarBar(mRbSetNewValue);
                    }
                    break;
                    case 2: {

                        showSelectSeekBar(mRbSetNewValue);
                    }
                    break;
                    default: {

                    }
                    break;
                }
            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * Opens the area dialog for the given type. On dismiss, the deepest chosen id becomes the
     * value; if nothing was chosen, the previous mNewValue is kept.
     */
    private void showSelectAreaWindow(int controlType) {
        mSelectAreaDialog =
                Bundler.selectAreaDialogFragment(controlType, mWorkSheetId, getClass())
                        .create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        // Resetting on each open means a dismiss only applies levels picked since this dialog
        // opened.
        clearCityData();
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                if (!TextUtils.isEmpty(mLastCityId)) {
                    mNewValue = mLastCityId;
                    mNewCityId = mLastCityId;
                    refreshIsSetShow();
                }
            }
        });
    }

    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    /**
     * Single-choice dialog for types 9 and 11. The neutral button clears the value, and an option
     * click stores the keys of the options the dialog marked selected.
     */
    private void showRadioDialog(WorksheetTemplateControl mControl) {
        SelectOptionDialog dialog = new SelectOptionDialog(this, mControl, 0);
        dialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onNeutralClick(int controlPosition) {
                clearValue();
            }

            @Override
            public void onOptionClick(int controlPosition, String selectedString) {
                try {
                    // The dialog marks the picked options on the control; the value is their keys as a JSON list.
                    mNewValue = mControl.getSelectedOptionKeysJson();
                    refreshIsSetShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Used for type 10 and handled the same way: the keys of every option SelectOptionDialog
     * marked selected are stored.
     */
    private void showCheckBoxDialog(WorksheetTemplateControl mControl) {
        SelectOptionDialog dialog = new SelectOptionDialog(this, mControl, 0);
        dialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onNeutralClick(int controlPosition) {
                clearValue();
            }

            @Override
            public void onOptionClick(int controlPosition, String selectedString) {
                try {
                    // The dialog marks the picked options on the control; the value is their keys as a JSON list.
                    mNewValue = mControl.getSelectedOptionKeysJson();
                    refreshIsSetShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        // Result from the input or phone editor. It is matched on this class and the current
        // control id, so a result meant for a different control is dropped.
        if (event.check(WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId)) {
            mNewValue = event.value;
            refreshIsSetShow();
        }
    }


    /**
     * Seeds the calendar from the control's value parsed with DateUtil.getDate, or with the
     * current time if the value is empty, then starts the two-step date-time flow.
     */
    private void showDateTimePicker(WorksheetTemplateControl mControl) {
        mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mControl.value)) {
            mCalendar.setTime(DateUtil.getDate(mControl.value, "yyyy-MM-dd HH:mm"));
        }
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, true, dateTimePickListener, mUpdateControl);
    }

    /**
     * Same seeding, but parsed with getDateFromAPI, and the date listener writes the value
     * directly.
     */
    private void showDatePicker(WorksheetTemplateControl mControl) {
        mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mControl.value)) {
            mCalendar.setTime(DateUtil.getDateFromAPI(mControl.value, "yyyy-MM-dd HH:mm"));
        }
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, true, datePickListener, mUpdateControl);
    }

    /**
     * Emptying the value marks it unset, unless clear is checked, in which case refreshIsSetShow
     * keeps it set.
     */
    private void clearValue() {
        mNewValue = "";
        refreshIsSetShow();
    }

    /**
     * With clear checked the flag is always true. Otherwise it follows whether mNewValue is
     * non-empty, except for type 36, whose group listener sets the flag. The menu is always
     * rebuilt.
     */
    private void refreshIsSetShow() {
        if (!mRbClearValue.isChecked()) {
            // checkbox controls keep the set state from the radio group
            if (mUpdateControl.mType != 36) {
                mIsSetValue = !TextUtils.isEmpty(mNewValue);
            }
            if (mLlNormal.getVisibility() == View.VISIBLE) {
                mTvAlreadySet.setVisibility(mIsSetValue ? View.VISIBLE : View.GONE);
            }
        } else {
            mIsSetValue = true;
        }

        invalidateOptionsMenu();
    }

    /**
     * Switches the screen to a control: resets the value and the flag, then sets up the radio
     * groups by type. A null control is ignored.
     */
    private void refreshControlValue(WorksheetTemplateControl control) {
        if (control != null) {
            mUpdateControl = control;
            mTvAlreadySet.setVisibility(View.GONE);
            mTvControlName.setText(control.mControlName);
            mNewValue = "";
            mIsSetValue = false;
            switch (mUpdateControl.mType) {
                // Type 14 can only be cleared: set-new is disabled, and clear is preselected and
                // counted as set.
                case 14: {
                    mLlNormal.setVisibility(View.VISIBLE);
                    mRgCheckbox.setVisibility(View.GONE);
                    mRbClearValue.setEnabled(true);
                    mRbSetNewValue.setEnabled(false);
                    mRbClearValue.setChecked(true);
                    mIsSetValue = true;
                    invalidateOptionsMenu();
                    break;
                }
                case 26: {
                    mLlNormal.setVisibility(View.VISIBLE);
                    mRgCheckbox.setVisibility(View.GONE);
                    // The owner control cannot be cleared, so it starts with nothing set until a
                    // contact is picked.
                    if (control.mControlId.equals("ownerid")) {
                        mRbClearValue.setEnabled(false);
                    } else {
                        mRbClearValue.setEnabled(true);
                        mRbClearValue.setChecked(true);
                        clearValue();
                    }
                    mRbSetNewValue.setEnabled(true);
                    break;
                }
                case 36: {
                    mLlNormal.setVisibility(View.GONE);
                    mRgCheckbox.setVisibility(View.VISIBLE);
                    // If the button was not already checked, the group listener fires and writes
                    // "1"; the value is also written here for when the button was already on.
                    mRbChecked.setChecked(true);
                    mNewCheckBoxChecked = true;
                    mNewValue = "1";
                    mIsSetValue = true;
                    break;
                }
                default: {
                    mLlNormal.setVisibility(View.VISIBLE);
                    mRgCheckbox.setVisibility(View.GONE);
                    mRbClearValue.setEnabled(true);
                    // Clear is preselected and clearValue counts it as set, so confirm is enabled
                    // at once to clear this field.
                    mRbClearValue.setChecked(true);
                    clearValue();
                    mRbSetNewValue.setEnabled(true);
                    break;
                }
            }

            // For a unique control in the normal group, set-new is disabled and only clearing
            // remains.
            if (control.isUnique && mLlNormal.getVisibility() == View.VISIBLE) {
                mRbSetNewValue.setEnabled(false);
            }
            // A required control cannot be cleared, so the flag is reset and confirm disabled,
            // even for types that preselected clear above.
            if (control.mRequired) {
                mRbClearValue.setEnabled(false);
                mIsSetValue = false;
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * The area dialog's remove action empties the value.
     */
    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue eventRemoveCityValue) {
        if (eventRemoveCityValue.check(getClass(), mWorkSheetId)) {
            clearValue();
        }
    }

    /**
     * A province starts a new path, which the city and area events then extend; each event keeps
     * mLastCityId at the deepest level chosen.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.check(getClass(), mWorkSheetId)) {
            if (event.mProvinceCity != null) {
                mProvince = event.mProvinceCity.name;
                mProvinceId = event.mProvinceCity.id;

                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.check(getClass(), mWorkSheetId)) {
            if (event.mProvinceCity != null) {
                mCity = event.mProvinceCity.name;
                mCityId = event.mProvinceCity.id;
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = event.mProvinceCity.id;
            } else {
                // A null city stops the path at the province, and the id falls back to the
                // province's.
                if (!TextUtils.isEmpty(mProvince)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                }
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.check(getClass(), mWorkSheetId)) {
            if (event.mProvinceCity != null) {
                mArea = event.mProvinceCity.name;
                mAreaId = event.mProvinceCity.id;
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = event.mProvinceCity.id;
            } else {
                // A null area falls back to the city if one is set, otherwise to the province.
                if (!TextUtils.isEmpty(mProvince)) {
                    if (TextUtils.isEmpty(mCity)) {
                        mCityValue = mProvince;
                        mLastCityId = mProvinceId;
                    } else {
                        mCityValue = mProvince + "/" + mCity;
                        mLastCityId = mCityId;
                    }
                }
            }
        }

    }

    /**
     * The seek bar starts at the control's current value, or 0 when it is empty. Both live changes
     * and the drag end write the progress as mNewValue.
     */
    private void showSelectSeekBar(View anchor) {
        TaskControlSeekBarPopupWindow seekBarWindow = null;
        int value = !TextUtils.isEmpty(mUpdateControl.value) ? Integer.parseInt(mUpdateControl.value) : 0;
        seekBarWindow = new TaskControlSeekBarPopupWindow(this, value);
        seekBarWindow.showPop(anchor, DisplayUtil.dp2Px(56));
        seekBarWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                mNewValue = String.valueOf(progress);
                refreshIsSetShow();
            }

            @Override
            public void onDragEnd(int progress) {
                mNewValue = String.valueOf(progress);
                refreshIsSetShow();
            }
        });
    }

    private void showSelectStarBar(View anchor) {
        TaskControlStarPopupWindow starWindow = null;
        float value = !TextUtils.isEmpty(mUpdateControl.value) ? Float.parseFloat(mUpdateControl.value) : 0;
        String des = mUpdateControl.mControlName;
        starWindow = new TaskControlStarPopupWindow(this, value, des);
        starWindow.showPop(anchor, DisplayUtil.dp2Px(56));
        starWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps the first character of the mark's text, so 3.5 becomes "3.5" and then "3".
                mNewValue = String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1)));
                refreshIsSetShow();
            }
        });
    }

    /**
     * Linear search of mCanEditControls by id; returns null when the list is empty or no id
     * matches.
     */
    public WorksheetTemplateControl getControlById(String controlId) {
        if (mCanEditControls == null || mCanEditControls.isEmpty()) {
            return null;
        }
        for (WorksheetTemplateControl control : mCanEditControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }


    /**
     * Opens a single-select department picker with the control's JSON value as the preselection,
     * where "[]" counts as empty. Does nothing without a project id.
     */
    private void showSelectDepartment(WorksheetTemplateControl mControl) {
        if (TextUtils.isEmpty(mProjectId)) {
            return;
        }
        boolean isMulitiple = false;

        boolean mHideSelectCurrentDepartment = true;
        ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<>();

        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            mSelectedDepartMents = mGson.fromJson(mControl.value, new TypeToken<List<SelectDepartment>>() {
            }.getType());
        }

        Bundler.newSelectDepartmentActivity(mProjectId, getClass(), mWorkSheetId, isMulitiple, mSelectedDepartMents)
                .mHideSelectCurrentDepartment(mHideSelectCurrentDepartment)
                .start(this);
    }

    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment eventRemoveDepartment) {
        if (eventRemoveDepartment.check(getClass(), mWorkSheetId)) {
            clearValue();
        }
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        if (eventDepartSelected.check(getClass(), mWorkSheetId)) {
            ArrayList<SelectDepartment> list = eventDepartSelected.mDepartments;

            // The chosen departments are stored as JSON; a null list leaves the value as it was.
            if (list != null) {
                mNewValue = mGson.toJson(list);
                refreshIsSetShow();
            }
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Matched on the event's class and id fields directly; the chosen contacts are copied into
        // a new list and serialised to JSON.
        if (this.getClass().equals(contactSelectResultEvent.mClass)
                && TextUtils.equals(mWorkSheetId, contactSelectResultEvent.mId)) {
            ArrayList<Contact> mList = new ArrayList<>();
            mList.addAll(contactSelectResultEvent.mSelectedContactList);
            mNewValue = mGson.toJson(mList);
            refreshIsSetShow();
        }
    }
}
