/*
 * Shows a worksheet control's description full screen, titled with the control's name.
 * Bundler.inject fills mControl from the launch extras in initInjector. setView then writes its
 * name into the title and mDesc into mTvDesc, and onCreate binds mTvDesc after the base class
 * setup.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@SuppressWarnings("all")
@RequireBundler
public class WorkSheetDescDetailActivity extends BaseActivityV2 {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @Arg
    WorksheetTemplateControl mControl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_desc_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; the screen only displays the control passed in.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(mControl.mControlName);
        mTvDesc.setText(mControl.mDesc);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTvDesc from the tv_desc view.
        ButterKnife.bind(this);
    }
}
