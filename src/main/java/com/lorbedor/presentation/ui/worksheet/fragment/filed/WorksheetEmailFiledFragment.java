/*
 * Edits an email-address field of a worksheet template, mirroring two switches into the shared
 * WorksheetTemplateControl. Bundler.inject in initInjector supplies mTemplateControl from the
 * fragment arguments. setView ties the not-allow-same switch to isUnique, and initData ties the
 * submit-confirm switch to mValidate. Each switch is set from the model before its listener is
 * attached, so that first setChecked is not written back; every later toggle writes straight into
 * mTemplateControl.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetEmailFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;


    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.email_address2);
    }

    @Override
    public String getDefaultFiledValue() {
        // This prompt is the default value shown for the field, not a stored address.
        return getString(R.string.input_email_address);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_email;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // Reads isUnique before the listener exists, so this does not trigger a write back into
        // the model.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> mTemplateControl.isUnique = isChecked);
    }

    @Override
    protected void initData() {
        super.initData();

        // Requires mTemplateControl from the arguments. Toggling this switch afterwards sets
        // mValidate to the new checked state, true or false.
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
        mSbSubmitConfirm.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> mTemplateControl.mValidate = isChecked);
    }

}
