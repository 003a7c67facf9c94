/*
 * Edits one ID-document field of a worksheet template. Four radio buttons choose the document
 * type, stored as mEnumDefault (1 to 4); one switch sets mValidate and another sets isUnique. The
 * ids and the template control arrive as fragment arguments through Bundler.inject. The UI
 * listeners write straight into that WorksheetTemplateControl, the same object getTemplateControl
 * returns to callers. When the type changes, the title and value texts switch to the new type's
 * defaults, but only while they still hold one of the four built-in texts.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
public class WorksheetCardFiledFragment extends BaseFiledFragment {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; mTemplateControl must
     * be non-null before initData and setView, which dereference it.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;
    @BindView(R.id.rb_id)
    DrawableBoundsRadioButton mRbId;
    @BindView(R.id.rb_passport)
    DrawableBoundsRadioButton mRbPassport;
    @BindView(R.id.rb_hk_pass)
    DrawableBoundsRadioButton mRbHkPass;
    @BindView(R.id.rb_tw_pass)
    DrawableBoundsRadioButton mRbTwPass;
    @BindView(R.id.rl_submit_confirm)
    RelativeLayout mRlSubmitConfirm;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_card;
    }

    @Override
    protected void initInjector() {

        // Copies the argument values found in getArguments() onto the @Arg fields.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is attached to this fragment.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // The saved type picks the starting radio button, and any value outside 1 to 4 leaves none
        // checked. This runs before the radio group listener is set, so the initial check does not
        // rewrite mTemplateControl or the title texts.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mRbId.setChecked(true);
                break;
            case 2:
                mRbPassport.setChecked(true);
                break;
            case 3:
                mRbHkPass.setChecked(true);
                break;
            case 4:
                mRbTwPass.setChecked(true);
                break;
        }

        // Set before the listener below is attached, so showing the saved flag does not trigger a
        // write-back.
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Types 1 and 2 keep the switch's current state as the validation flag; types 3
                // and 4 hide the switch and force validation off. Switching back to 1 or 2 shows
                // the row again.
                switch (checkedId) {
                    case R.id.rb_id:
                        mTemplateControl.mEnumDefault = 1;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_passport:
                        mTemplateControl.mEnumDefault = 2;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_hk_pass:
                        mTemplateControl.mEnumDefault = 3;
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                    case R.id.rb_tw_pass:
                        mTemplateControl.mEnumDefault = 4;
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                }
                // changeTitleAndValue is called only when the title field or the value field has
                // text; with both empty, nothing is rewritten.
                if (!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString()) || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString())) {

                    changeTitleAndValue();
                }
            }
        });
    }

    @Override
    protected void setView() {
        super.setView();
        // Same order as in initData: the saved isUnique value is shown before the listener that
        // stores user changes is attached.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Uses the mEnumDefault that the radio listener has just updated. Example: the title holds the
     * id_card string and the user picks the passport button; mEnumDefault becomes 2, the title is
     * replaced by the passport string, and the cursor moves to the end. A title the user typed is
     * left alone.
     */
    private void changeTitleAndValue() {

        if (TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.id_card))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.passport))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.hong_kong_macau_pass))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.taiwan_pass))) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }

        // The value text is checked against the four input prompts in the same way, whether or not
        // the title matched.
        if (TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_id_car))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_passport))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_hk_macau_pass))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_tw_pass))) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getDefaultTitle();
    }

    @Override
    public String getDefaultFiledValue() {
        return getDefaultValue();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    /**
     * Maps mEnumDefault to a title: 1 to 4 give the four document names, and any other value, such
     * as 0, falls back to the id_card string.
     */
    private String getDefaultTitle() {
        String title = "";
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                title = getString(R.string.id_card);
                break;
            case 2:
                title = getString(R.string.passport);
                break;
            case 3:
                title = getString(R.string.hong_kong_macau_pass);
                break;
            case 4:
                title = getString(R.string.taiwan_pass);
                break;
            default:
                title = getString(R.string.id_card);
                break;
        }
        return title;
    }

    /**
     * Same mapping as getDefaultTitle but to the input prompt strings, again falling back to
     * input_id_car for values outside 1 to 4.
     */
    private String getDefaultValue() {
        String value = "";
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                value = getString(R.string.input_id_car);
                break;
            case 2:
                value = getString(R.string.input_passport);
                break;
            case 3:
                value = getString(R.string.input_hk_macau_pass);
                break;
            case 4:
                value = getString(R.string.input_tw_pass);
                break;
            default:
                value = getString(R.string.input_id_car);
                break;
        }
        return value;
    }
}
