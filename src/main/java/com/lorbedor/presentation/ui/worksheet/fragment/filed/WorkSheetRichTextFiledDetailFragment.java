/*
 * Shows the detail screen for a rich-text worksheet field on top of BaseFiledFragment. Its three
 * @Arg fields are filled from the fragment arguments by Bundler.inject in initInjector.
 * getTemplateControl then hands the injected control to the base class. onCreateView binds the
 * views with ButterKnife after the base has built the root view, and onDestroyView releases them.
 * setView hides the "not allow same" row and the title row once the base setup has run.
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
public class WorkSheetRichTextFiledDetailFragment extends BaseFiledFragment {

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
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;

    @Override
    public String getDefaultFiledTitle() {
        // When the control has no title of its own, the default title comes from the rich_text
        // string resource.
        return getString(R.string.rich_text);
    }

    @Override
    public String getDefaultFiledValue() {
        // Rich text has no default value, so this returns null, unlike the signature field.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_rich_text;
    }

    @Override
    protected void initInjector() {
        // Copies mId, mClass and mTemplateControl out of the arguments through the matching
        // Bundler's Parser.into. A key missing from the arguments leaves its field unchanged.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding works on the root view returned by the base, so it must follow
        // super.onCreateView. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null after the base has torn down the view.
        unbinder.unbind();
    }

    @Override
    protected void setView() {
        super.setView();
        // mRlTitleFiled is inherited from the base fragment. If either view is still null, the
        // NullPointerException is printed and swallowed, and the remaining call is skipped.
        try {

            mLlNotAllowSame.setVisibility(View.GONE);
            mRlTitleFiled.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
