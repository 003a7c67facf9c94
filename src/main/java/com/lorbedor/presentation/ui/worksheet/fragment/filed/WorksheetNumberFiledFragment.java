/*
 * Edits a numeric field of a worksheet template: a unit with a live preview, and a decimal count
 * from 0 to 9. Its WorksheetTemplateControl comes from the fragment arguments via initInjector.
 * initData shows the stored unit, or a default from a string resource, together with the stored
 * digit count. The unit watcher and the digit dialog then write each change straight into
 * mTemplateControl as the user edits. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class WorksheetNumberFiledFragment extends BaseFiledFragment {

    /**
     * These are filled from the arguments by Bundler.inject. mTemplateControl is edited in place
     * by the watcher and the dialog.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_unit_preview)
    TextView mTvUnitPreview;
    @BindView(R.id.tv_unit)
    EditText mTvUnit;
    @BindView(R.id.tv_point)
    DrawableBoundsTextView mTvPoint;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    /**
     * After initData this holds "0" through "9", so a position in the list equals its digit.
     */
    ArrayList<String> mPointDot = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.number_value);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_number);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_number;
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
        // The mLlNotAllowSame row is hidden for number fields.
        mLlNotAllowSame.setVisibility(View.GONE);

        mTvUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the preview and mTemplateControl.mUnit follow every edit. An empty field
                // therefore stores an empty unit.
                mTvUnitPreview.setText(s.toString());
                mTemplateControl.mUnit = s.toString();
            }
        });

        RxViewUtil.clicks(mLlPoint)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChoosePointDialog();
                    }
                });
    }

    private void showChoosePointDialog() {
        new DialogBuilder(getContext())
                .items(mPointDot)
                .cancelable(true)
                .title(getString(R.string.decimal_point_dot))
                .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        mTvPoint.setText(mPointDot.get(i));
                        mTemplateControl.mDot = Integer.parseInt(mPointDot.get(i));
                        return true;
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i <= 9; i++) {
            mPointDot.add(String.valueOf(i));
        }
        // A null or empty stored unit is replaced by the default unit.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit) ? mTemplateControl.mUnit : getDefaultUnit());
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit() {
        return getString(R.string.individual);
    }

    private String getDefaultPointDot() {
        return String.valueOf(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPointDot.clear();
        mPointDot = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Stores the unbinder that onDestroyView uses to drop the bound views.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
