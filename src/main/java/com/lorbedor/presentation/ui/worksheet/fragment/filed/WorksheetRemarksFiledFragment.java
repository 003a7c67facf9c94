/*
 * Shows a remark field with the detail layout, hides the base title row, and supplies the remark
 * title and a text input prompt as defaults. WorksheetRemarksFiledFragmentBundler provides its
 * arguments, and it has no presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetRemarksFiledFragment extends BaseFiledFragment {

    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remark_filed_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the arguments; this fragment registers for no events.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // The title row is hidden only when the base class has bound one.
        if (mRlTitleFiled !=null){
            mRlTitleFiled.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.remark);
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the single remark fragment, this supplies a prompt string as the default value
        // instead of null.
        return getString(R.string.input_text_value);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
