/*
 * Shows the detail screen for a signature worksheet field on top of BaseFiledFragment.
 * initInjector fills the three @Arg fields from the fragment arguments through Bundler.inject, and
 * getTemplateControl passes the injected control to the base class. onCreateView binds the views
 * with ButterKnife on the root view the base returns, and onDestroyView releases them. setView
 * hides the value area, the "not allow same" row and the title row after the base setup.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkSheetSignatureFiledDetailFragment extends BaseFiledFragment {


    @Arg
    String mId;

    @Arg
    Class mClass;

    @Arg
    WorksheetTemplateControl mTemplateControl;

    Unbinder unbinder;
    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;

    @Override
    public String getDefaultFiledTitle() {
        // When the control carries no title, the default title comes from the signature_filed
        // string resource.
        return getString(R.string.signature_filed);
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the rich-text field, this supplies a default value taken from the
        // add_signature_filed string resource.
        return getString(R.string.add_signature_filed);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_signature;
    }

    @Override
    protected void initInjector() {
        // Fills mId, mClass and mTemplateControl from the arguments through the matching Bundler's
        // Parser.into. Fields whose keys are absent keep their current values.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, because it binds against the root view the base returns.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field after the base has torn down the view.
        unbinder.unbind();
    }

    @Override
    protected void setView() {
        super.setView();
        // mLlValue and mRlTitleFiled are inherited from the base fragment. A null view raises a
        // NullPointerException that is printed and swallowed, and the calls after it are skipped.
        try {
            mLlValue.setVisibility(View.GONE);
            mLlNotAllowSame.setVisibility(View.GONE);
            mRlTitleFiled.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
