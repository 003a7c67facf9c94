/*
 * Configures a phone-number field of a worksheet template: a radio group picks mobile or landline,
 * and two switches write mValidate and isUnique. All edits go straight into the injected
 * WorksheetTemplateControl, which getTemplateControl hands to the base fragment. Changing the type
 * also swaps the field's title and value back to the new type's defaults when they still hold
 * default text. initData selects the radio button from the stored type before the base
 * initialisation runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetPhoneFiledFragment extends BaseFiledFragment {

    /**
     * Must be non-null: the listeners, initData and the default-text methods all dereference it
     * without a check.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @Arg
    Class mClass;

    @Arg
    String mId;

    @BindView(R.id.rb_phone)
    DrawableBoundsRadioButton mRbPhone;

    @BindView(R.id.rb_landline)
    DrawableBoundsRadioButton mRbLandline;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;

    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;

    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_phone;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment's arguments, which has to happen before setView
        // or initData read mTemplateControl.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_phone) {
                    // 手机号码
                    mTemplateControl.mType = 3;
                    mTemplateControl.mControlName = getString(R.string.phone_mobile);
                } else {
                    // 固话号码
                    mTemplateControl.mType = 4;
                    mTemplateControl.mControlName = getString(R.string.landline);
                }
                // mControlName was just set from a string resource, so the title normally becomes
                // that name and the test below is then true, making changeTitleAndValue run after
                // each type change.
                String title = TextUtils.isEmpty(getTemplateControl().mControlName) ? getDefaultFiledTitle() : getTemplateControl().mControlName;
                mTvFiledTextTitle.setText(title);
                if (!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString())
                        || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString())) {
                    changeTitleAndValue();
                }

            }
        });
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });

        // Set before its listener is attached, so showing the stored flag does not write back
        // through the listener.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Replaces title and value with the current type's defaults when they still hold either type's
     * default text. For example, switching from mobile to landline while the value shows
     * input_phone_number turns it into input_landline_number, with the cursor moved to the end.
     */
    private void changeTitleAndValue() {
        // 下面代码是为了防止手机号和座机号的标题值与后面的类型不一致
        if (TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.register_phone_num))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.landline))) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }
        if (TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_phone_number))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_landline_number))) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
    }

    @Override
    protected void initData() {
        // Any type other than 3 selects the landline button. If setView has already attached the
        // group listener, this check fires it and rewrites mType and mControlName from the chosen
        // button.
        if (mTemplateControl.mType == 3) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        super.initData();
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
    }

    @Override
    public String getDefaultFiledTitle() {
        // Type 3 gives the mobile title; every other type, not only 4, falls back to the landline
        // title.
        return mTemplateControl.mType == 3 ? getString(R.string.register_phone_num) : getString(R.string.landline);
    }

    @Override
    public String getDefaultFiledValue() {
        return mTemplateControl.mType == 3 ? getString(R.string.input_phone_number) : getString(R.string.input_landline_number);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
