/*
 * Edits a worksheet time field's settings: whether it holds a date or a date and time, and what
 * default value it starts with. The radio group writes the type into the template control. Each
 * type change or returned result rebuilds the default summary through setDefaultValue, which lets
 * the first stored default source override the control's own default fields. Tapping the default
 * row opens a separate screen seeded with the current choice. Its result comes back through
 * onActivityResult, is saved as a JSON default-source list on the control's advance setting, and
 * is then shown.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@RequireBundler
public class WorksheetTimeFiledFragment extends BaseFiledFragment {
    @BindView(R.id.rb_phone)
    DrawableBoundsRadioButton mRbPhone;
    @BindView(R.id.rb_landline)
    DrawableBoundsRadioButton mRbLandline;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.ll_default)
    RelativeLayout mLlDefault;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    Unbinder unbinder;

    /**
     * Request code for the default-value screen, matched again in onActivityResult.
     */
    private static final int RESULT_DEFAULT = 0;

    /**
     * Working copy of the fixed default date, shown in mTvSelected and passed to the default
     * screen. It is rebuilt by each setDefaultValue call.
     */
    private String mCurrentDefaultValue;
    /**
     * Default kind, as the switch in setDefaultValue displays it: 0 or 1 not set, 2 current date
     * or time, 3 next day or 24 hours later, 4 a fixed date held in mCurrentDefaultValue.
     */
    private int mCurrentEnumDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 15 is a date field, 16 a date-time field
                if (checkedId == R.id.rb_phone) {
                    mTemplateControl.mType = 15;
                } else {
                    mTemplateControl.mType = 16;
                }
                // Both the placeholder wording and the default summary's format depend on the type
                // just written, so both are refreshed here.
                mTvFiledTextValue.setText(getDefaultFiledValue());
                setDefaultValue();
            }
        });
        RxViewUtil.clicks(mLlDefault)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The default screen receives the current kind, the fixed value and the
                        // type, so it can open on the present choice.
                        Intent intent = Bundler
                                .worksheetTimeDefaultActivity(WorksheetTimeFiledFragment.class, null, mCurrentEnumDefault, mCurrentDefaultValue, mTemplateControl.mType)
                                .intent(getActivity());
                        startActivityForResult(intent, RESULT_DEFAULT);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Any type other than 15 checks the date-time button.
        if (mTemplateControl.mType == 15) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        setDefaultValue();
    }

    /**
     * Resolves the default in two steps: it starts from mEnumDefault and mDefault, then lets the
     * first default source's staticValue override them. For example, staticValue "3" gives kind 3,
     * shown as next day for type 15 or as 24 hours later for type 16. A missing setting, an empty
     * list or an empty staticValue keeps the control's own values.
     */
    private void setDefaultValue() {
        mCurrentEnumDefault = mTemplateControl.mEnumDefault;
        mCurrentDefaultValue = mTemplateControl.mDefault;
        if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
            mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
            if (mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList != null && mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                // Only the first default source counts; any further entries are ignored.
                DefSource defSource = mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defSource.staticValue)) {
                    try {
                        mCurrentEnumDefault = Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        // a non-numeric static value is a fixed date
                        mCurrentEnumDefault = 4;
                        mCurrentDefaultValue = defSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        switch (mCurrentEnumDefault) {
            case 4:
                // With no stored date, kind 4 leaves the previous text in place. Type 15 formats
                // as yyyy-MM-dd, and any other type adds hours and minutes.
                if (!TextUtils.isEmpty(mCurrentDefaultValue)) {
                    mTvSelected.setText(DateUtil.getDateStrFromAPI(mCurrentDefaultValue, mTemplateControl.mType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                }
                break;
            case 0:
            case 1:
                mTvSelected.setText(R.string.not_setting);
                break;
            case 2:
                mTvSelected.setText(mTemplateControl.mType == 15 ? getString(R.string.current): getString(R.string.current_time));
                break;
            case 3:
                mTvSelected.setText(mTemplateControl.mType == 15 ? getString(R.string.next_day): getString(R.string.hours_24_later));
                break;
            // Kinds outside 0 to 4 leave the summary text as it was.
            default:
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.schedule_time);
    }

    @Override
    public String getDefaultFiledValue() {
        return mTemplateControl.mType == 15 ? getString(R.string.select_date) : getString(R.string.select_date_time);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the parent has torn down its view.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_DEFAULT:
                    // A missing extra counts as kind 1, which stores no default.
                    int enumDefault = data.getIntExtra("enumDefault", 1);
                    String defaultValue = data.getStringExtra("default");
                    if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                        mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    }
                    List<DefSource> list = new ArrayList<>();
                    DefSource item = new DefSource();
                    // Kind 4 stores the fixed date text itself, and every other kind stores its
                    // number as text. For example, kind 2 becomes a one-item list whose
                    // staticValue is "2".
                    item.staticValue = enumDefault != 4 ? String.valueOf(enumDefault) : defaultValue;
                    list.add(item);
                    // Kind 1 saves an empty JSON array, so no default source is kept.
                    if (enumDefault == 1) {
                        list.clear();
                    }
                    // This overwrites any earlier default sources with the new list.
                    mTemplateControl.mWorkSheetRowAdvanceSetting.defSource = new Gson().toJson(list);
                    // Re-reads the updated control so the summary shows the new choice.
                    setDefaultValue();
                    break;
                default:
                    break;
            }
        }
    }
}
