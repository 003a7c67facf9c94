/*
 * Edits a worksheet template field for a grade, where the user picks between a star-bar display
 * and a level list. Bundler fills the arguments in initInjector. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView. setView hides the base value row and the
 * not-allow-same row. It also installs a radio listener that writes mEnumDefault into the shared
 * template control and swaps which preview is visible. initData then checks the radio matching the
 * stored value; if the listener is already in place, that check fires it and sets the visibility.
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
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetLevelFiledFragment extends BaseFiledFragment {

    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;

    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.ll_level)
    LinearLayout mLlLevel;
    @BindView(R.id.rb_type1)
    DrawableBoundsRadioButton mRbType1;
    @BindView(R.id.rb_type2)
    DrawableBoundsRadioButton mRbType2;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_level;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null, so no presenter backs this screen.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // mLlValue is the base class's value row. It is hidden here, matching
        // getDefaultFiledValue, which returns an empty string.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_type1 counts as type 2. The value is stored on the
                // shared template control, so it persists beyond this view.
                if (checkedId == R.id.rb_type1) { // 星形
                    mTemplateControl.mEnumDefault = 1;
                    mLlLevel.setVisibility(View.GONE);
                    mStarBar.setVisibility(View.VISIBLE);
                } else {
                    mTemplateControl.mEnumDefault = 2;
                    mStarBar.setVisibility(View.GONE);
                    mLlLevel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Any value other than 1, such as 2 or 3, selects rb_type2. Checking a radio fires the
        // listener from setView, which rewrites mEnumDefault, so a stored 3 becomes 2.
        if(mTemplateControl.mEnumDefault == 1){ // 星形
            mRbType1.setChecked(true);
        }
        else{
            mRbType2.setChecked(true);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        // The default title comes from the grade string resource, while the default value stays
        // empty.
        return getString(R.string.grade);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so the inflated view exists. The unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields bound in onCreateView after the base class has torn down its view.
        unbinder.unbind();
    }
}
