/*
 * Shows a field in the worksheet template editor where the user picks which kind of item the field
 * links to, and stores that choice as a number in the shared WorksheetTemplateControl. Arguments
 * are injected first, views are bound in onCreateView and released in onDestroyView, and setView
 * hides the inherited rows this field does not use. initData turns the stored number into a
 * checked radio button, and the group listener turns a checked button back into the number.
 * Callers read the result through getTemplateControl, which hands back the same object the
 * listener changes.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetRelatedFiledFragment extends BaseFiledFragment {
    @Arg
    Class mClass;
    @Arg
    String mId;

    @BindView(R.id.fengexian)
    View mDivider;

    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rb_all)
    DrawableBoundsRadioButton mRbAll;
    @BindView(R.id.rb_task)
    DrawableBoundsRadioButton mRbTask;
    @BindView(R.id.rb_project)
    DrawableBoundsRadioButton mRbProject;
    @BindView(R.id.rb_schedule)
    DrawableBoundsRadioButton mRbSchedule;
    @BindView(R.id.rb_apply_list)
    DrawableBoundsRadioButton mRbApplyList;
    @BindView(R.id.rb_worksheet)
    DrawableBoundsRadioButton mRbWorksheet;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_hint)
    DrawableBoundsTextView mTvHint;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.rl_title_filed)
    RelativeLayout mRlTitleFiled;

    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_related;
    }

    @Override
    protected void initInjector() {
        // Bundler copies the argument bundle into the @Arg fields, so mTemplateControl is
        // available before initData reads it.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The fragment works without a presenter; all of its state lives in mTemplateControl.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // The value row, divider, duplicate rule row and title row of the base layout do not apply
        // to this field, so they are hidden, leaving only the preview and the radio group.
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRlTitleFiled.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        // Removing the background also drops its padding, so a 4dp top and bottom padding is set
        // in its place.
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4f), 0, DisplayUtil.dp2Px(4f));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to codes all 0, task 1, project 2, schedule 3, apply list 5,
                // worksheet 6; 4 is not used, and any other id leaves the stored code unchanged.
                switch (checkedId) {
                    case R.id.rb_all:
                        // This writes to the shared control directly, so the choice is kept
                        // without any save step.
                        mTemplateControl.mEnumDefault = 0;
                        break;
                    case R.id.rb_task:
                        mTemplateControl.mEnumDefault = 1;
                        break;
                    case R.id.rb_project:
                        mTemplateControl.mEnumDefault = 2;
                        break;
                    case R.id.rb_schedule:
                        mTemplateControl.mEnumDefault = 3;
                        break;
                    case R.id.rb_apply_list:
                        mTemplateControl.mEnumDefault = 5;
                        break;
                    case R.id.rb_worksheet:
                        mTemplateControl.mEnumDefault = 6;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // With R.string.relevance as the title, the text shows a plus sign and a space in front of
        // it.
        mTvFiledTextValue.setText("+ " + getDefaultFiledTitle());
        // This is the reverse of the listener mapping. If the listener is already attached,
        // checking a button here fires it, and it writes back the code just read. A code of 4 or
        // any other unmapped value leaves every button unchecked.
        switch (mTemplateControl.mEnumDefault) {
            case 0:
                mRbAll.setChecked(true);
                break;
            case 1:
                mRbTask.setChecked(true);
                break;
            case 2:
                mRbProject.setChecked(true);
                break;
            case 3:
                mRbSchedule.setChecked(true);
                break;
            case 5:
                mRbApplyList.setChecked(true);
                break;
            case 6:
                mRbWorksheet.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.relevance);
    }

    @Override
    public String getDefaultFiledValue() {
        // The empty default value matches the hidden value row; the chosen link type is stored in
        // mEnumDefault.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        // Returns the same object the listener changes, so the caller sees the current choice.
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound after the base class inflates the layout, because the @BindView
        // fields come from that view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so they are not kept after the view is destroyed; this assumes
        // onCreateView ran first, or unbinder is null.
        unbinder.unbind();
    }
}
