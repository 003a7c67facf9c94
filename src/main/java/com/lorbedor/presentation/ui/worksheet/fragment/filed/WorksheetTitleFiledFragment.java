/*
 * A template field fragment for a title control that adds nothing to its base class beyond its own
 * settings. It supplies its layout, has Bundler inject mId, mClass and mTemplateControl, and uses
 * no presenter. It reports its title from a string resource and an empty default value. Its
 * setView and initData only hand off to the base class.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetTitleFiledFragment extends BaseFiledFragment {

    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.fengexian)
    View mFengexian;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_title;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // With no presenter, this fragment does no presenter-driven loading.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.title);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        // This is the injected object itself; it stays null if the arguments had no
        // template-control key.
        return mTemplateControl;
    }
}
