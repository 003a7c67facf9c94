/*
 * Shows a grouped list of the field types that can be added to a worksheet template. When one is
 * tapped, it builds a new template control with defaults for that type, posts it on the event bus
 * and closes. initInjector injects dependencies, copies the launch arguments into the @Arg fields
 * and registers on the bus, and onDestroy unregisters. initData loads the field catalogue for the
 * company flag, splits it into three lists by mFiledType and hands them to the adapter. The tap
 * handler sends the new control in an AddWorksheetFiledEvent together with mClass and mId,
 * unchanged.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.util.AddFieldUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新增字段页面
 */
@RequireBundler
public class AddFieldActivity extends BaseActivityV2 {

    /**
     * Assigned by the view binder from R.id.recycler_view and set back to null when it unbinds.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private NewAddFieldGroupAdapter mAdapter;

    /**
     * The full catalogue from AddFieldUtils; the three lists below hold the same entries split by
     * group.
     */
    private List<WorkSheetField> mFileList = new ArrayList<>();

    /**
     * Filled by groupFiledList: mFiledType 0 goes here, 1 to the advanced list and 2 to the
     * special list; the adapter receives these same list instances.
     */
    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();
    /**
     * Launch arguments copied in by Bundler.inject. mClass and mId travel unchanged in the posted
     * event, and mHasCompany chooses which catalogue AddFieldUtils returns.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    boolean mHasCompany;

    private String mEventBusId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject reads the intent extras into the @Arg fields. Registering here pairs with
        // the unregister in onDestroy; without it the bus would keep a reference to the finished
        // activity.
        DaggerWorkSheetComponent.builder()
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

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound: everything shown comes from local data in initData.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_field));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult evt) {
        if (evt.check(mEventBusId)) {

        }
    }

    @Override
    protected void initData() {
        // The returned list replaces the initial empty one; if it is null, groupFiledList does
        // nothing and all three groups stay empty.
        mFileList = AddFieldUtils.getWorkSheetField(mHasCompany);
        groupFiledList(mFileList);


        mAdapter = new NewAddFieldGroupAdapter(mCommonFiledList, mAdvancedFiledList, mSpecialFiledList);
        mRecyclerView.setAdapter(mAdapter);
        // A tap turns the chosen field into a new control. Its type selects the defaults, and its
        // icon background is carried over. The activity finishes right after posting, so each
        // launch adds at most one field.
        mAdapter.setOnRecyclerClickListener(filed -> {
            WorksheetTemplateControl control = new WorksheetTemplateControl(filed.type);
            control.isNewControl = true;
            control.mFieldBg = filed.icon_bg;
            addControlDefault(control);
            MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
            finish();
        });
    }

    //分组字段类型
    private void groupFiledList(List<WorkSheetField> fileList) {
        // The groups are cleared first so a repeated call does not duplicate entries. Entries
        // whose mFiledType is not 0, 1 or 2 end up in no group.
        if (fileList != null) {
            mCommonFiledList.clear();
            mAdvancedFiledList.clear();
            mSpecialFiledList.clear();
            for (WorkSheetField model : fileList) {
                if (model.mFiledType == 0) {
                    mCommonFiledList.add(model);
                } else if (model.mFiledType == 1) {
                    mAdvancedFiledList.add(model);
                } else if (model.mFiledType == 2) {
                    mSpecialFiledList.add(model);
                }
            }
        }
    }

    /**
     * Fills in the name, hint and type-specific defaults, keyed by control.mType. Types with no
     * case here keep whatever the WorksheetTemplateControl constructor set. Types 1 and 2 share
     * the plain-text defaults.
     */
    private void addControlDefault(WorksheetTemplateControl control) {
        switch (control.mType) {
            case 1:
            case 2:
                control.mControlName = getString(R.string.text);
                control.mHint = getString(R.string.input_text_value);
                break;
            case 3:
                control.mControlName = getString(R.string.phone);
                control.mHint = getString(R.string.input_phone_number);
                // Phone, email and ID-card controls start with mValidate switched on; the other
                // cases leave it as constructed.
                control.mValidate = true;
                break;
            case 5:
                control.mControlName = getString(R.string.mailbox);
                control.mHint = getString(R.string.input_email_address);
                control.mValidate = true;
                break;
            case 6:
                control.mControlName = getString(R.string.number_value);
                control.mHint = getString(R.string.input_number);
                control.mUnit = getString(R.string.individual);
                // Number and money controls both default to two decimals (mDot 2), each with its
                // own unit string.
                control.mDot = 2;
                break;
            case 7:
                control.mControlName = getString(R.string.id_card);
                control.mHint = getString(R.string.input_id_car);
                control.mEnumDefault = 1;
                control.mValidate = true;
                break;
            case 8:
                control.mControlName = getString(R.string.money);
                control.mHint = getString(R.string.input_money);
                control.mUnit = getString(R.string.yuan);
                control.mDot = 2;
                break;
            case 15:
                control.mControlName = getString(R.string.time);
                control.mHint = getString(R.string.select_date);
                control.mEnumDefault = 1;
                break;
            case 17:
                control.mControlName = getString(R.string.time_range);
                // Time range has an explicit empty hint rather than a string resource.
                control.mHint = "";
                control.mEnumDefault = 1;
                control.mEnumDefault2 = 0;
                break;
            case 41:
                control.mControlName = getString(R.string.rich_text);
                break;
            case 28:
                control.mControlName = getString(R.string.grade);
                control.mEnumDefault = 1;
                break;
            case 24:
                control.mControlName = getString(R.string.area);
                control.mHint = getString(R.string.province_city_county);
                break;
            case 14:
                control.mControlName = getString(R.string.attachment);
                break;
            case 33:
                control.mControlName = getString(R.string.auto_number);
                break;
            case 42:
                control.mControlName = getString(R.string.signature_filed);
                break;
            case 40:
                control.mControlName = getString(R.string.location_filed);
                break;
            case 25:
                control.mControlName = getString(R.string.capital_amount);
                control.mUnit = getString(R.string.yuan);
                break;
            case 10: {
                control.mControlName = getString(R.string.multi_choice);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                // Choice controls start with three enabled options labelled from option_x with
                // "1", "2" and "3", numbered 1 to 3. The list goes through handleEmptyColorOptions
                // before it is stored on the control.
                ArrayList<TaskProjectOption> options = new ArrayList<>();
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                WorkSheetControlUtils.handleEmptyColorOptions(options);
                control.mOptions = options;
                break;
            }
            case 9: {
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> options = new ArrayList<>();
                // Unlike multi-choice, single select passes an extra true for option 1 only.
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                WorkSheetControlUtils.handleEmptyColorOptions(options);
                control.mOptions = options;
                break;
            }
            case 36: {
                control.mControlName = getString(R.string.checkbox_control);
                break;
            }
            case 11: {
                // Type 11 gets the same name, hint and option setup as type 9.
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> options = new ArrayList<>();
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                options.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                WorkSheetControlUtils.handleEmptyColorOptions(options);
                control.mOptions = options;
                break;
            }
            case 21:
                control.mControlName = getString(R.string.relevance_default_name);
                break;
            case 26:
                control.mControlName = getString(R.string.member);
                control.mEnumDefault = 0;
                //default-field user permission fixed to 1
                control.userPermission = 1;
                //default-notice  user item fixed to 1
                control.noticeItem = 1;
                break;
            case 10010:
                control.mControlName = getString(R.string.remark);
                break;
            case 22:
                // Type 22 gets an empty name instead of a string resource.
                control.mControlName = "";
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one after a field is picked; 0 as the enter resource
        // means no animation for the screen shown underneath.
        overridePendingTransition(0, R.anim.window_exit_to_bottom);
    }
}
