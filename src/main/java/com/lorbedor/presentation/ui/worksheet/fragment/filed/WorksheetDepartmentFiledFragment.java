/*
 * Edits the department-selection field of a worksheet template, storing a single or multi choice
 * in a shared WorksheetTemplateControl. initInjector fills the @Arg fields from the fragment
 * arguments. setView hides the value row, the not-allow-same row and the divider, and wires the
 * radio group to mEnumDefault. initData checks the button that matches the stored value. The same
 * mTemplateControl instance is changed by the listener and returned by getResultTemplate; views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetDepartmentFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;


    @BindView(R.id.fengexian) View mDivider;
    @BindView(R.id.rb_single)
    DrawableBoundsRadioButton mRbSingle;
    @BindView(R.id.rb_multi)
    DrawableBoundsRadioButton mRbMulti;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_multi_select)
    LinearLayout mLlMultiSelect;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    /**
     * Holds what ButterKnife.bind returned, so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.department_selection);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_stuff;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; the fragment changes mTemplateControl directly.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // A department pick has no typed default value and no uniqueness option, so both rows are
        // hidden. The value preview loses its background and gets 4 dp of top and bottom padding
        // instead.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);

        mDivider.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));

        // Maps rb_single to 0 and any other id to 1, including rb_multi. The -1 that RadioGroup
        // passes when the check is cleared also maps to 1.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_single) {
                mTemplateControl.mEnumDefault = 0;
            } else {
                mTemplateControl.mEnumDefault = 1;
            }
        });

        mLlMultiSelect.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();

        mTvFiledTextValue.setText(getString(R.string.select_department));

        // Needs mTemplateControl to have been supplied through the arguments, or this read fails.
        // Example: a stored 0 checks single; 1, or any other value such as 2, checks multi. If the
        // listener is already attached, it writes back 0 or 1.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingle.setChecked(true);
        } else {
            mRbMulti.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so that the inflated view exists to search.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown, so the fragment keeps no references to
        // a destroyed view.
        unbinder.unbind();
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Sets the hint to the select-department text on every call. It returns the same instance
        // the radio listener edits, not a copy.
        mTemplateControl.mHint = getString(R.string.select_department);
        return mTemplateControl;
    }

}
